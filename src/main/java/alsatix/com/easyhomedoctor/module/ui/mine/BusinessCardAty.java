/*
 * Shows a doctor's card for the ddId that MyApplication holds, and lets the card be shared to
 * WeChat. On start, a loading dialog covers a chain of three requests. Doctor info fills the text
 * and avatar views, share info builds the share dialog, and the barcode reply loads the code image
 * and hides the dialog. The share button opens the dialog once it exists. Otherwise it runs the
 * share-info request again, which requests the barcode again too, and sets isSecondClick so that
 * the dialog built from that reply opens at once.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.orhanobut.logger.Logger;
import com.alsatix.mobshare.utils.ShareHelper;

import java.util.HashMap;
import java.util.Map;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqBarcodeBean;
import alsatix.com.easyhomedoctor.bean.ReqDoctorInfoBean;
import alsatix.com.easyhomedoctor.bean.ReqShareInfoBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;
import alsatix.com.easyhomedoctor.weidgt.ShareDialog;

/**
 * 我的名片页面
 */

public class BusinessCardAty extends BaseRxActivity {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_belong_level)
    TextView tvBelongLevel;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_good_doc)
    TextView tvGoodDoc;
    @BindView(R.id.tv_good_disease)
    TextView tvGoodDisease;
    /**
     * Receives the image at the URL returned by the barcode request.
     */
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * Shows the audit label chosen in initView(ReqDoctorInfoBean).
     */
    @BindView(R.id.tv_is_auth)
    TextView tvIsAuth;
    /**
     * Becomes true when share is tapped before a dialog exists, and nothing sets it back to false.
     * From then on, every share-info reply with code 0 hides the loading dialog and clicks the
     * share button again.
     */
    private boolean isSecondClick = false;

    @Override
    protected void initView() {
        mRightRes.setVisibility(View.VISIBLE);
        mRightRes.setText("分享");
        // A non-null shareDialog means a share-info reply with code 0 has already arrived, so the
        // dialog can open without a request.
        mRightRes.setOnClickListener(v -> {
            if (shareDialog != null) {
                shareDialog.show(getSupportFragmentManager(), "share");
            } else {
                // A new loading dialog replaces the one from start-up before it is shown for this
                // request.
                loadingDialog = LoadingDialog.newInstance("获取中..");
                showLoadingDialog();
                fetchShareInfo();
                isSecondClick = true;
            }
        });
        mTitle.setText("我的名片");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_business_card_aty;
    }

    @Override
    protected void initEventAndData() {
        // Loading runs as a chain: doctor info, then share info, then barcode. The barcode
        // response hides this dialog, as does a failed request anywhere in the chain.
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
        requestDoctorInfo();
    }

    /**
     * Stays null until a share-info reply carries code 0. While it is null, a share tap takes the
     * fetch path.
     */
    private ShareDialog shareDialog;

    /**
     * 获取分享信息
     */
    private void fetchShareInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().fetchShareInfo("findShareInfo", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe((ReqShareInfoBean result) -> {
                    // The barcode is requested before the code is checked, so it loads whatever
                    // the share-info code is. A network error skips the barcode and hides the
                    // loading dialog instead.
                    requestBarcode();
                    if (result.getRespCode() == 0) {
                        initShareDialog(result);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }

    private void initShareDialog(ReqShareInfoBean data) {
        shareDialog = ShareDialog.newInstance();
        // Both listeners capture this reply's title, description, page URL and image URL. A later
        // tap shares those values and does not fetch again.
        shareDialog.setmWechatListener(() ->ShareHelper.getInstance()
                .wechatShare(data.getTitle(), data.getDesc(), data.getUrl(), data.getImgUrl()));
        shareDialog.setmWechatMovementListener(() ->ShareHelper.getInstance()
                .wechatMomentsShare(data.getTitle(), data.getDesc(), data.getUrl(), data.getImgUrl()));
        // After a share tap, this hides the loading dialog and clicks the button again. Because
        // shareDialog is now set, that click opens the dialog. If the flag is still false during
        // start-up, the dialog waits for the user.
        if (isSecondClick) {
            hideLoadingDialog();
            mRightRes.performClick();
        }
    }

    /**
     * 请求二维码
     */
    private void requestBarcode() {
        Map<String, Object> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().getBarCode("barCode", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe((ReqBarcodeBean result) -> {
                    // This is the last step of the chain, so the loading dialog is hidden on any
                    // reply, whether the code is 0 or not.
                    hideLoadingDialog();
                    if (result.getRespCode() == 0) {
                        GlideLoader.displayImage(this, result.getCodeUrl(), ivCode);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }

    /**
     * 请求医生信息
     */
    private void requestDoctorInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().fetchDoctorInfo("findDocInfo", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe((ReqDoctorInfoBean result) -> {
                    // Share info is fetched even when the doctor info code is not 0. A network
                    // error ends the chain, so the later steps are not requested.
                    fetchShareInfo();
                    if (result.getRespCode() == 0) {
                        // Calls the overload that fills the card. The no-argument initView only
                        // sets up the title bar.
                        initView(result);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }

    /**
     * 根据数据设置名片信息
     *
     * @param data 名片信息
     */
    private void initView(ReqDoctorInfoBean data) {
        // The avatar loads only when the image URL is not empty. Otherwise ivAvatar keeps what it
        // showed before.
        if (!StringUtils.isEmpty(data.getDoctorDetail().getImage())) {
            GlideLoader.displayCirclrImage(this, data.getDoctorDetail().getImage(),ivAvatar);
        }
        tvName.setText(data.getDoctorDetail().getRealname());
        // Belong and level share one line, joined by three spaces. For example, belong 内科 with
        // level 主治医师 shows "内科   主治医师".
        tvBelongLevel.setText(data.getDoctorDetail().getBelong() + "   " + data.getDoctorDetail().getDoclevel());
        tvCompany.setText(data.getDoctorDetail().getOrganization());
        tvDescription.setText("个人简介:  " + data.getDoctorDetail().getResume());
        tvGoodDoc.setText("擅长专业:  " + data.getDoctorDetail().getAttending());
        tvGoodDisease.setText("擅长疾病:  " + data.getDoctorDetail().getIllness());
        // Audit state 0 maps to 未审核, 1 to 通过, 2 to 不通过 and 3 to 审核中. Any other value keeps this
        // default, so 3 shows 审核中 and 5 shows 未审核.
        String isAuth = "未审核";
        switch (data.getDoctorDetail().getAuditstate()) {
            case 0:
                isAuth = "未审核";
                break;
            case 1:
                isAuth = "通过";
                break;
            case 2:
                isAuth = "不通过";
                break;
            case 3:
                isAuth = "审核中";
                break;
        }
        tvIsAuth.setText(isAuth);
    }
}
