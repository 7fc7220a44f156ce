/*
 * Shows a doctor's service settings, lets the doctor pick a new rank and uploads a photo for the
 * rank as a Base64 string. Each resume calls requestDoctorData, which fills the text fields and
 * then calls fetchDocLevel; that builds the rank dialog whose choice goes to
 * requestChangeDocLevel. A photo tap creates file_auth, initPhotoConfig sets compression and crop,
 * and the popup starts camera or gallery; TakePhoto reports through onActivityResult to
 * takeSuccess, which shows, encodes and uploads the image. The takePhoto field is used directly by
 * initPhotoConfig and the popup, so getTakePhoto must have run first, which onCreate ensures.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.zhouwei.library.CustomPopWindow;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqDocAuthBean;
import alsatix.com.easyhomedoctor.bean.ReqDocLevelBean;
import alsatix.com.easyhomedoctor.bean.ReqImageBean;
import alsatix.com.easyhomedoctor.bean.ReqVerifyCodebean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.DocLevelDialog;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

/**
 * 服务设置
 */

public class ServerSettingAty extends BaseRxActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Fields bound to layout views by ButterKnife; tvUploadPhoto also anchors the picker popup,
     * and ivPhoto shows the picked image once takeSuccess runs.
     */
    @BindView(R.id.tv_homeFee)
    TextView tvHomeFee;
    @BindView(R.id.tv_good_disease)
    TextView tvGoodDisease;
    @BindView(R.id.rl_good_at_disease)
    LinearLayout rlGoodAtDisease;
    @BindView(R.id.tv_good_doc)
    TextView tvGoodDoc;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_upload_photo)
    TextView tvUploadPhoto;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    /**
     * Created lazily by getTakePhoto; other methods read this field directly and rely on onCreate
     * having created it.
     */
    private TakePhoto takePhoto;
    /**
     * Set only when a permission check returned WAIT, so onRequestPermissionsResult can resume
     * that pending picker call.
     */
    private InvokeParam invokeParam;
    /**
     * Output file for the current pick, replaced on every photo tap and read by takeSuccess for
     * display and upload.
     */
    private File file_auth;
    private CustomPopWindow mPopSelector;
    /**
     * Stays null until fetchDocLevel gets a successful rank list; each resume replaces it with a
     * freshly built dialog.
     */
    private DocLevelDialog mDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_server_setting_aty;
    }

    @Override
    protected void initEventAndData() {
        // Reuses an existing dialog if one is set; it is hidden by fetchDocLevel's result or by an
        // error in either request.
        if (loadingDialog == null)
            loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the fields after returning from the screens opened in
        // onClick, and also rebuilds the rank dialog.
        requestDoctorData();
    }

    @Override
    protected void initView() {
        mTitle.setText("服务设置");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state from the bundle, and file_auth is read back so a
        // result arriving after recreation still has its target file.
        getTakePhoto().onCreate(savedInstanceState);
        if (savedInstanceState != null) file_auth = (File) savedInstanceState.getSerializable("file_auth");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        //将申请到的相机的路径通过TakePhoto保存，以至于不会被回收
        getTakePhoto().onSaveInstanceState(outState);
        // file_auth is kept too, so a result that arrives after recreation still finds the file.
        outState.putSerializable("file_auth", file_auth);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto finishes its capture or pick, crop and compress steps here, then calls
        // takeSuccess once the image is in file_auth, the file chosen by the click that opened
        // the picker.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //以下代码为处理Android6.0、7.0动态权限所需
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the invokeParam stored by invoke to continue the waiting picker call or report the
        // denial.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {

        // Checks the permissions needed by the TakePhoto method being invoked; WAIT means a
        // request is now pending.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @OnClick({R.id.rl_home_fee, R.id.rl_good_at_disease, R.id.rl_belong_company, R.id.rl_doc_rank, R.id.rl_good_at_section, R.id.tv_upload_photo, R.id.iv_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_home_fee:
                ActivityManager.getInstance(this).starActivity(HomeFeeAty.class);
                break;
            case R.id.rl_good_at_disease:
                ActivityManager.getInstance(this).starActivity(GoodAtDiseaseAty.class);
                break;
            case R.id.rl_belong_company:
                ActivityManager.getInstance(this).starActivity(BelongCompanyAty.class);

                break;
            case R.id.rl_doc_rank:
                // The rank list may have failed or not arrived yet, in which case only a toast is
                // shown.
                if (mDialog !=  null){
                    mDialog.show(getSupportFragmentManager(), "doc_rank");
                }else{
                    ToastUtils.showShortToast("获取职级列表失败!");
                }
                break;
            case R.id.rl_good_at_section:
                ActivityManager.getInstance(this).starActivity(GoodAtSectionAty.class);

                break;
            case R.id.tv_upload_photo:
                // A millisecond timestamp gives each pick a new file under temp on external
                // storage; the image tap below does exactly the same.
                file_auth = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                initPhotoConfig(file_auth);

                break;
            case R.id.iv_photo:
                file_auth = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                initPhotoConfig(file_auth);

                break;
        }
    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes TakePhoto calls through invoke() so permissions are checked before
            // the camera or gallery opens.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        ivPhoto.setVisibility(View.VISIBLE);
        // Loads the image from the path in file_auth, the Uri handed to TakePhoto in
        // initPopSelect.
        Glide.with(this).load(file_auth.getAbsolutePath()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().centerCrop().into(ivPhoto);
        // Reading and encoding run in an Observable composed with RxUtil's scheduler helper and
        // bound to the activity lifecycle, so the chain is dropped if the activity is destroyed.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Emits a single value and never calls onCompleted; the encoded string goes
                // straight to onNext.
                subscriber.onNext(getImageStr(file_auth.getAbsolutePath()));
            }
        }).compose(RxUtil.<String>rxSchedulerHelper())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Replaces loadingDialog with an upload dialog that requestUploadLeve
                        // hides on success or error.
                        loadingDialog = LoadingDialog.newInstance("上传中..");
                        showLoadingDialog();
                        requestUploadLeve(s);
                    }
                });
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }


    private void initPhotoConfig(File file) {

        // Creates the temp directory on first use so the camera or crop step can write the file.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

        Uri imageUri = Uri.fromFile(file);
        //图片压缩配置
        CompressConfig config = new CompressConfig.Builder().setMaxPixel(1000).setMaxSize(50 * 1024).create();
        //图片剪切配置
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(3).setAspectY(2).setOutputX(480).setOutputY(320).create();

        takePhoto.onEnableCompress(config, true);//启动压缩

        initPopSelect(imageUri, cropOptions);
    }

    private void initPopSelect(Uri imageUri, CropOptions cropOptions) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_photo, null);
        // Both options write to the same Uri with the same crop, then close the popup.
        contentView.findViewById(R.id.tv_from_photo).setOnClickListener(view -> {
            takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
            mPopSelector.dissmiss();
        });


        contentView.findViewById(R.id.tv_from_album).setOnClickListener(view -> {
            takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
            mPopSelector.dissmiss();
        });


        // Full-screen popup shown below the upload text, 20 pixels down.
        mPopSelector = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(tvUploadPhoto, 0, 20);
    }

    private void requestDoctorData() {
        HashMap<String, String> params = new HashMap<>();
        // The doctor id from the application object identifies whose data is fetched; every
        // request below sends it the same way.
        params.put("ddId", MyApplication.getInstance().getDdid());
        // Called with its result unused before the static getApi(); each request in this class
        // repeats this pair.
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().fetchDoctorAuthData("findDocProve", getGson().toJson(params))
                .compose(RxUtil.<ReqDocAuthBean>rxSchedulerHelper())
                .compose(this.<ReqDocAuthBean>bindToLifecycle())
                .subscribe(result -> {
                    // Runs whatever the respCode, so the loading dialog stays up until the rank
                    // list answers; on a network error here it is never called and the dialog is
                    // hidden instead.
                    fetchDocLevel();
                    if (result.getRespCode() == 0) {
                        initView(result);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> {

                    hideLoadingDialog();
                });

    }

    private void initView(ReqDocAuthBean data) {
        // Joins level and money with the path separator, which is "/" on Android: level "A" and
        // money "100" show as "A/100".
        tvHomeFee.setText(data.getLevel() + File.separator + data.getMoney());
        tvGoodDisease.setText(data.getIllness());
        tvGoodDoc.setText(data.getAttending());
        tvOrganization.setText(data.getOrganization());
        tvLevel.setText(data.getDoclevel());

    }

    private void fetchDocLevel() {
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().getDocLevel("findDocleveList", "")
                .compose(RxUtil.<ReqDocLevelBean>rxSchedulerHelper())
                .compose(this.<ReqDocLevelBean>bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    if (result.getRespCode() == 0) {
                        // Collects the type text of each rank entry, in server order, into the
                        // array the dialog lists.
                        ArrayList<String> templs = new ArrayList<String>();
                        for (ReqDocLevelBean.DocLevel data : result.getDocLeveList()) {
                            templs.add(data.getType());
                        }
                        String[] data = templs.toArray(new String[templs.size()]);
                        mDialog = DocLevelDialog.newInstance(data);
                        // A choice is sent at once; tvLevel is not updated here, so the new rank
                        // shows only after the next resume refresh.
                        mDialog.setlistener(item -> {
                            requestChangeDocLevel(item);
                        });
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> {
                    hideLoadingDialog();
                });
    }

    private void requestChangeDocLevel(String doclevel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        params.put("doclevel", doclevel);
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().changeInfo("upDocleve", getGson().toJson(params))
                .compose(RxUtil.<ReqVerifyCodebean>rxSchedulerHelper())
                .compose(this.<ReqVerifyCodebean>bindToLifecycle())
                .subscribe(result -> {
                    // Shows the server's message whatever its respCode.
                    ToastUtils.showShortToast(result.getRespMsg());

                }, throwable -> {
                    ToastUtils.showShortToast("网络不给力");
                });

    }

    private void requestUploadLeve(String leveimage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        params.put("leveimage", leveimage);
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().uploadImage("upLeveimage", getGson().toJson(params))
                .compose(RxUtil.<ReqImageBean>rxSchedulerHelper())
                .compose(this.<ReqImageBean>bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    ToastUtils.showShortToast(result.getRespMsg());
                }, throwable -> {
                    // Logs the failure before clearing the dialog and showing a generic network
                    // toast.
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }

    //图片转成string
    public String getImageStr(String file) {
        String imgFile = file;
        byte[] data = null;
        //读取图片字节数组
        try {
            InputStream in = new FileInputStream(imgFile);
            // The buffer is sized by available(), taken as the file length, and filled by one read
            // call.
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //对字节数组Base64编码
        String s = Base64.encodeToString(data, Base64.DEFAULT);
        // Logs the full Base64 text, which can be large for a 51200-byte image.
        Logger.d(s);

        // The string is sent as the leveimage field by requestUploadLeve.
        return s;
    }


}
