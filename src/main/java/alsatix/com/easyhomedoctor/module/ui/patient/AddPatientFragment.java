/*
 * Shows the current user's profile card, review status, QR code and a share entry, and loads them
 * through a chain of three requests that each send the application's ddId as JSON. freshNetData
 * opens a loading dialog and calls fetchPersonData; its success path calls fetchShareInfo, whose
 * success path calls requestBarcode, which closes the dialog, and every error path closes it too.
 * A share tap made before shareDialog exists starts fetchShareInfo and sets isSecondClick, so
 * initShareDialog replays the tap once the dialog is built. onStart reads a stored flag to show or
 * hide linearNot.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.alsatix.mobshare.utils.ShareHelper;

import java.util.HashMap;
import java.util.Map;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqBarcodeBean;
import alsatix.com.easyhomedoctor.bean.ReqPersonBean;
import alsatix.com.easyhomedoctor.bean.ReqShareInfoBean;
import alsatix.com.easyhomedoctor.module.base.BaseFragment;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;
import alsatix.com.easyhomedoctor.weidgt.ShareDialog;

/**
 * 我要添加患者
 */
public class AddPatientFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_belong_level)
    TextView tvBelongLevel;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.iv_2dCode)
    ImageView iv2dCode;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.linear_not)
    LinearLayout linearNot;
    @BindView(R.id.tv_is_auth)
    TextView tvIsAuth;

    // 点击分享时分享数据尚未返回，获取到后自动弹出分享框
    private boolean isSecondClick = false;
    /**
     * Stays null until a successful share-info response reaches initShareDialog; onClick treats
     * null as "not loaded yet".
     */
    private ShareDialog shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmet_add_patient;
    }

    @Override
    protected void initEventAndData() {

    }



    /**
     * Runs notShare on every start, so returning to the fragment re-reads the stored flag.
     */
    @Override
    public void onStart() {
        super.onStart();

        notShare();
    }

    /**
     * Reads "norz" from the "easy_home" preferences: any integer other than 1 shows linearNot, 1
     * hides it, and an empty value leaves visibility unchanged, so "0" shows it. A non-numeric
     * value makes Integer.parseInt throw.
     */
    private void notShare() {

        SPUtils spUtils = new SPUtils("easy_home");
        String norz = spUtils.getString("norz");
        if (!TextUtils.isEmpty(norz)) {

            if (Integer.parseInt(norz) != 1) {
                linearNot.setVisibility(View.VISIBLE);
            } else {
                linearNot.setVisibility(View.GONE);
            }
        }
    }

    private void initView(ReqPersonBean bean) {
        GlideLoader.displayCirclrImage(getActivity(), bean.getImage(), ivAvatar);
        tvName.setText(bean.getRealname());
        // Belong and doclevel are joined with two spaces.
        tvBelongLevel.setText(bean.getBelong() + "  " + bean.getDoclevel());
        tvOrganization.setText(bean.getOrganization());


        // Auditstate codes 0 to 3 map to not reviewed, passed, rejected and under review. Any
        // other code keeps this default, so 7 also shows "未审核".
        String auth = "未审核";
        switch (bean.getAuditstate()) {
            case 0:
                auth = "未审核";
                break;
            case 1:
                auth = "通过";
                break;
            case 2:
                auth = "不通过";
                break;
            case 3:
                auth = "审核中";
                break;
            default:
                break;
        }
        tvIsAuth.setText(auth);


    }

    /**
     * 获取个人中心信息
     */
    private void fetchPersonData() {
        Map<String, String> mPersonMap = new HashMap<>();
        mPersonMap.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(getActivity()).getApi().fetchPersonData("findUserInfo", getGson().toJson(mPersonMap))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe(resp -> {
                            // Share info is requested before respCode is checked, so the chain
                            // goes on even after an error response. This success path does not
                            // close the loading dialog; a later step does.
                            fetchShareInfo();

                            if (resp.getRespCode() == 0) {
                                initView(resp);

                            } else {
                                ToastUtils.showShortToast(resp.getRespMsg());
                            }
                        },
                        e -> {
                            hideLoadingDialog();
                            ToastUtils.showShortToast("网络不给力");
                        });
    }


    /**
     * Last link of the chain: closes the loading dialog whatever respCode says, then loads the QR
     * image from codeUrl only on respCode 0. A network error closes the dialog without a toast.
     */
    private void requestBarcode() {
        Map<String, String> maps = new HashMap<>();
        maps.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(getActivity()).getApi().getBarCode("barCode", getGson().toJson(maps))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe(resp -> {
                            hideLoadingDialog();

                            if (resp.getRespCode() == 0) {
                                GlideLoader.displayImage(getActivity(), resp.getCodeUrl(), iv2dCode);

                            } else {
                                ToastUtils.showShortToast(resp.getRespMsg());
                            }
                        },
                        e -> {
                            hideLoadingDialog();


                        });

    }

    /**
     * Called from fetchPersonData and from a share tap; either way a network success calls
     * requestBarcode, which closes the loading dialog the tap opened.
     */
    private void fetchShareInfo() {
        Map<String, String> maps = new HashMap<>();
        maps.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(getActivity()).getApi().fetchShareInfo("findShareInfo", getGson().toJson(maps))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe(resp -> {

                            requestBarcode();

                            if (resp.getRespCode() == 0) {

                                initShareDialog(resp);

                            } else {
                                ToastUtils.showShortToast(resp.getRespMsg());
                            }
                        },
                        e -> {
                            hideLoadingDialog();


                        });
    }

    /**
     * Builds a fresh dialog whose two listeners capture resp, so WeChat chat and Moments shares
     * use this response's title, description, page URL and image URL.
     */
    private void initShareDialog(ReqShareInfoBean resp) {
        shareDialog = ShareDialog.newInstance();

        shareDialog.setmWechatListener(()
                -> ShareHelper.getInstance()
                .wechatShare(resp.getTitle(), resp.getDesc(), resp.getUrl(), resp.getImgUrl()));
        shareDialog.setmWechatMovementListener(()
                -> ShareHelper.getInstance()
                .wechatMomentsShare(resp.getTitle(), resp.getDesc(), resp.getUrl(), resp.getImgUrl()));

        // The pending tap is replayed with performClick; shareDialog is now non-null, so onClick
        // shows the dialog instead of fetching again.
        if (isSecondClick) {
            hideLoadingDialog();
            tvShare.performClick();
        }
    }

    /**
     * Both share views take the same path: show the cached dialog, or show a loading dialog
     * reading "获取中..", request share info and mark the tap as pending.
     */
    @OnClick({R.id.iv_share, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                if (shareDialog != null) {
                    shareDialog.show(getChildFragmentManager(), "share");
                } else {
                    loadingDialog = LoadingDialog.newInstance("获取中..");
                    showLoadingDialog();
                    fetchShareInfo();

                    isSecondClick = true;
                }
                break;
            case R.id.tv_share:
                if (shareDialog != null) {
                    shareDialog.show(getChildFragmentManager(), "share");
                } else {
                    loadingDialog = LoadingDialog.newInstance("获取中..");
                    showLoadingDialog();
                    fetchShareInfo();

                    isSecondClick = true;
                }
                break;
        }

    }

    /**
     * initEventAndData is empty, so the profile views stay unfilled until this is called.
     */
    public void freshNetData() {
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
        fetchPersonData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated fields and click handlers from the root view; this must run before
        // onStart, where notShare uses linearNot.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
