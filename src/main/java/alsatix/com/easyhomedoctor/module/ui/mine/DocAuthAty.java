/*
 * Shows the signed-in doctor's profile and lets the user change the avatar and birthday, open
 * editor screens for the other fields, open the business card, or log out. fetchPersonData runs
 * when the screen is set up and on every onResume, and initView(ReqPersonDataBean) copies its
 * result into the text views. For the avatar, a click creates a temp file, initPhotoConfig sets
 * compression and a square crop, and a popup starts camera or gallery through TakePhoto. TakePhoto
 * writes the image to file_avatar and calls takeSuccess, which Base64-encodes it for upLoadAvatar
 * and then refetches the profile. Logout confirms in a dialog, logs out of the Hyphenate client,
 * then the server, and then clears preferences and returns to LoginAty.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.rendazo.mylibrary.imageloader.GlideLoader;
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
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqPersonDataBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.module.ui.login.LoginAty;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.CertainDialog;
import alsatix.com.easyhomedoctor.weidgt.DatePickerDialog;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

/**
 * Implements TakePhoto's result listener for capture and crop outcomes, and InvokeListener so the
 * library's permission checks call back into this activity.
 */
public class DocAuthAty extends BaseRxActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_belong)
    TextView tvBelong;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_resume)
    TextView tvResume;
    /**
     * Target file of the current capture and crop. It is replaced on each avatar click, read in
     * takeSuccess, and carried across recreation through the saved-state bundle.
     */
    private File file_avatar;
    private TakePhoto takePhoto;
    private CustomPopWindow mPopSelector;
    /**
     * The TakePhoto call that is waiting on a permission request. It is stored only when invoke
     * gets WAIT and is handed back to the library in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    private DatePickerDialog datePickerDialog;
    /**
     * Kept as a field so requestLogout can dismiss the confirm dialog once the server accepts the
     * logout.
     */
    private CertainDialog exitDialog;

    @Override
    protected void initView() {
        mTitle.setText("医师认证");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_doc_auth_aty;
    }

    @Override
    protected void initEventAndData() {
        // The dialog opened here is closed by fetchPersonData's success or error handler.
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
        fetchPersonData();
        initDatePicker();//初始化生日选择器
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTakePhoto creates the proxied TakePhotoImpl and lets it restore its own state.
        // file_avatar comes back from the key that onSaveInstanceState writes.
        getTakePhoto().onCreate(savedInstanceState);
        if (savedInstanceState != null) file_avatar = (File) savedInstanceState.getSerializable("file_avatar");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto keeps its pending capture or crop state in the bundle, and file_avatar is
        // kept beside it, so a result that arrives after the activity was recreated can still be
        // handled.
        getTakePhoto().onSaveInstanceState(outState);
        outState.putSerializable("file_avatar", file_avatar);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the result; once its capture or pick and crop have written the
        // image to file_avatar it calls takeSuccess, which shows and uploads it.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so values saved in ChangeNameAty and the other
        // editor screens are fetched again and shown.
        fetchPersonData();//请求医师信息
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type and passes it, with the stored
        // invokeParam, back to the library.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The TakePhoto proxy calls this before a method that needs permissions. WAIT means a
        // request is outstanding, so the call is kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @OnClick({R.id.rl_avatar, R.id.rl_name, R.id.rl_age, R.id.rl_code, R.id.rl_section, R.id.rl_person_experience, R.id.rl_resume, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_avatar://头像
                // A new file named from the current time in milliseconds is made on each click,
                // giving a path like <external storage>/temp/<millis>.jpg. Each pick therefore
                // writes a fresh file.
                file_avatar = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                initPhotoConfig(file_avatar);
                break;
            case R.id.rl_name://姓名修改
                ActivityManager.getInstance(this).starActivityExtraString(ChangeNameAty.class, "name", tvName.getText().toString().trim());
                break;
            case R.id.rl_age://生日修改
                datePickerDialog.show(getSupportFragmentManager(), "age");
                break;
            case R.id.rl_code://我的二维码
                // When the stored status is empty or missing, nothing happens and no toast is
                // shown. "1" opens the card, and any other number shows the toast. A non-numeric
                // value makes Integer.parseInt throw.
                String norz = new SPUtils("easy_home").getString("norz");//认证状态
                if (!TextUtils.isEmpty(norz)) {
                    if (Integer.parseInt(norz) == 1) {//已认证
                        ActivityManager.getInstance(this).starActivity(BusinessCardAty.class);
                    } else {
                        Toast.makeText(getApplicationContext(), "未完善资料，请去个人中心完善资料", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.rl_section://所属科室
                ActivityManager.getInstance(this).starActivityExtraString(BelongSectionAty.class, "section", tvBelong.getText().toString().trim());
                break;
            case R.id.rl_person_experience://个人经历
                ActivityManager.getInstance(this).starActivityExtraString(PersonalExpAty.class, "experience", tvExperience.getText().toString().trim());
                break;
            case R.id.rl_resume://个人简介
                ActivityManager.getInstance(this).starActivityExtraString(PersonalResumeAty.class, "resume", tvResume.getText().toString().trim());
                break;
            case R.id.tv_exit://退出
                exitDialog = CertainDialog.newInstance("确定退出?");
                // Confirming calls logoutEase. The dialog stays on screen until requestLogout gets
                // respCode 0.
                exitDialog.setCallBackListener(() -> logoutEase());
                exitDialog.show(getSupportFragmentManager(), "exit");
                break;
        }
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The handler wraps the impl in a proxy, so permission-checked methods go through
            // invoke first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        //显示新头像并上传
        GlideLoader.displayCirclrImage(this, file_avatar.getAbsolutePath(), ivAvatar);
        // The TResult is not read; the image is taken from file_avatar, the Uri the crop was
        // given. The observable emits one Base64 string and never calls onCompleted, and
        // bindToLifecycle ties the subscription to this activity.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(getImageStr(file_avatar.getAbsolutePath()));
            }
        }).compose(RxUtil.rxSchedulerHelper()).compose(bindToLifecycle()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                // A new "uploading" dialog is opened. It is closed by fetchPersonData after the
                // upload or by the upload error handler.
                loadingDialog = LoadingDialog.newInstance("上传中..");
                showLoadingDialog();
                upLoadAvatar(s);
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
        // Creates the temp directory on first use; the result of mkdirs is not checked.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // Compression limits the image to 1000 pixels and to 50 * 1024 = 51200 bytes.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxPixel(1000)
                .setMaxSize(50 * 1024)
                .create();
        // The crop is fixed at a 1:1 aspect ratio and outputs 320 x 320.
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX(320).setOutputY(320).create();
        // The field is used directly. It is non-null because onCreate already called getTakePhoto.
        takePhoto.onEnableCompress(config, true);
        initPopSelect(imageUri, cropOptions);
    }

    private void initPopSelect(Uri imageUri, CropOptions cropOptions) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_photo, null);
        // Both choices write to the same imageUri with the same crop, then close the popup.
        contentView.findViewById(R.id.tv_from_photo).setOnClickListener(view -> {//拍照
            takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
            mPopSelector.dissmiss();
        });
        contentView.findViewById(R.id.tv_from_album).setOnClickListener(view -> {//相册
            takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
            mPopSelector.dissmiss();
        });
        // The popup fills the screen and is shown as a drop-down below ivAvatar, offset by 20
        // pixels.
        mPopSelector = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(ivAvatar, 0, 20);
    }

    private void initDatePicker() {
        datePickerDialog = DatePickerDialog.newInstance();
        // The chosen birthday string goes straight to the server. The age shown only changes after
        // the refetch in requestChangeAge.
        datePickerDialog.setlistener(item -> {
            Logger.d(item);
            requestChangeAge(item);
        });
    }

    /**
     * 获取医师用户基本信息
     */
    private void fetchPersonData() {
        HashMap<String, String> params = new HashMap<>();
        // The doctor is identified by the application's ddId, and the map is sent as a JSON string
        // beside the action name.
        params.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().fetchDoctorData("findMyData", getGson().toJson(params)).compose(RxUtil.rxSchedulerHelper()).compose(bindToLifecycle()).subscribe(result -> {
            // A respCode of 0 means success and fills the views. Any other code shows the server's
            // message.
            if (result.getRespCode() == 0) {
                initView(result);
            } else {
                ToastUtils.showShortToast(result.getRespMsg());
            }
            // The dialog is hidden whenever a response arrives, whatever its respCode. It also
            // closes the upload dialog opened in takeSuccess.
            hideLoadingDialog();
        }, throwable -> {
            Logger.d(throwable.getMessage());
            hideLoadingDialog();
        });
    }

    private void initView(ReqPersonDataBean data) {
        if (!StringUtils.isEmpty(data.getImage())) {
            GlideLoader.displayCirclrImage(this, data.getImage(), ivAvatar);
        }
        tvName.setText(data.getRealname());
        // Concatenation with an empty string turns getAge's value into text for the view.
        tvAge.setText("" + data.getAge());
        tvBelong.setText(data.getBelong());
        tvExperience.setText(data.getExperience());
        tvResume.setText(data.getResume());
    }

    /**
     * 上传新头像
     */
    private void upLoadAvatar(String data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        // The image is sent as the Base64 text built by getImageStr.
        params.put("image", data);
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().uploadAvatar("upImage", getGson().toJson(params)).compose(RxUtil.rxSchedulerHelper()).compose(bindToLifecycle()).subscribe(result -> {
            // The message is shown and the profile refetched whatever the respCode. That refetch
            // is what closes the "uploading" dialog.
            ToastUtils.showShortToast(result.getRespMsg());
            fetchPersonData();//刷新医师数据
        }, throwable -> {
            Logger.d(throwable.getMessage());
            hideLoadingDialog();
            ToastUtils.showShortToast("网络不给力");
        });
    }

    private void requestChangeAge(String birthday) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        // The key is sent exactly as written here, matching the action name "upBerthday".
        params.put("berthday", birthday);
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().changeInfo("upBerthday", getGson().toJson(params)).compose(RxUtil.rxSchedulerHelper()).compose(bindToLifecycle()).subscribe(result -> {
            ToastUtils.showShortToast(result.getRespMsg());
            // This flow opens no loading dialog. A refetch happens only when respCode is 0.
            if (result.getRespCode() == 0) {
                fetchPersonData();//刷新医师数据
            }
        }, throwable -> {
            Logger.d(throwable.getMessage());
            ToastUtils.showShortToast("网络不给力");
        });
    }

    /**
     * ease退出登陆
     */
    private void logoutEase() {
        // The server logout starts only after the IM client logout succeeds. On error, the SDK's
        // message is shown and the server session is left alone.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                requestLogout();//请求服务器注销
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.showShortToast(s);
            }
        });
    }

    /**
     * 请求服务器注销
     */
    private void requestLogout() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().logout("closeLogin", getGson().toJson(params)).compose(RxUtil.rxSchedulerHelper()).compose(bindToLifecycle()).subscribe(result -> {
            ToastUtils.showShortToast(result.getRespMsg());
            if (result.getRespCode() == 0) {
                // The dialog is dismissed and the session cleared only on respCode 0; otherwise
                // just the message is shown.
                exitDialog.dismiss();
                SPUtils sp = new SPUtils("easy_home");
                sp.clear();//clear shareed
                // After clear, is_first_load is written back as false, so it is the only key left
                // in "easy_home".
                sp.putBoolean("is_first_load", false);
                // Every activity is finished first and then LoginAty is started, leaving the login
                // screen alone on the stack.
                ActivityManager.getInstance(this).finishAllActivity();
                ActivityManager.getInstance(this).starActivity(LoginAty.class);//回到登陆页
            }
        }, throwable -> {
            Logger.d(throwable.getMessage());
            ToastUtils.showShortToast("网络不给力");
        });
    }

    /**
     * 图片转成string
     */
    public String getImageStr(String file) {
        String imgFile = file;
        InputStream in = null;
        byte[] data = null;
        // 读取图片字节数组
        try {
            in = new FileInputStream(imgFile);
            // The array is sized from available() and filled by a single read call.
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 对字节数组Base64编码
        String s = Base64.encodeToString(data, Base64.DEFAULT);//返回Base64编码过的字节数组字符串
        // The whole encoded image is written to the log.
        Logger.d(s);
        return s;
    }
}
