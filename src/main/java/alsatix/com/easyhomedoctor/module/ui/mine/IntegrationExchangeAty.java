/*
 * Shows the user's point totals and opens the lucky-draw page. On start, initEventAndData shows a
 * loading dialog and posts the stored ddId as JSON under the findExchange action. A response code
 * of 0 fills the two counters; any other code toasts the server message, and the dialog is closed
 * on success, on a non-zero code and on a network error. The draw button starts LuckeyDrawAty with
 * an address built from baseUrl plus the current ddId. A second chain posts startLuckDraw and,
 * when its go value allows, follows it with upDelIntegral; every request is bound to the activity
 * lifecycle through bindToLifecycle.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqIntegrationBean;
import alsatix.com.easyhomedoctor.bean.ReqLuckDrawBean;
import alsatix.com.easyhomedoctor.bean.ReqVerifyCodebean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

/**
 * 描述：积分兑换
 */
public class IntegrationExchangeAty extends BaseRxActivity {

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_canUse)
    TextView tvCanUse;

    /**
     * Only a prefix: the ddId is appended when the button is clicked, so the address always
     * carries the id current at that moment, e.g. id 42 makes it end in ddid=42.
     */
    String baseUrl = "http://www.clinic-app.example:8898/integral/toIntegralDraw.do?ddid=";

    @Override
    protected int getLayout() {
        return R.layout.activity_integration_exchange_aty;
    }

    @Override
    protected void initEventAndData() {
        // The dialog must exist before showLoadingDialog runs, and only requestIntegration's
        // callbacks close it again.
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
        requestIntegration();
    }

    @Override
    protected void initView() {
        mTitle.setText("积分兑换");

    }


    @OnClick(R.id.tv_starDraw)
    public void onClick() {
        // Passes two string extras, url and title, to LuckeyDrawAty; if getDdid returned null,
        // string concatenation would append the text null to the address.
        ActivityManager.getInstance(this).starActivityExtraString(LuckeyDrawAty.class, "url", baseUrl + MyApplication.getInstance().getDdid(), "title", "幸运大抽奖");

    }


    private void requestLuckDraw() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());

        RetrofitHelper.getInstance(this).getApi().starLuckDraw("startLuckDraw", getGson().toJson(params)).compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                            ToastUtils.showShortToast(result.getRespMsg());
                            hideLoadingDialog();
                            // A go value of 0 or more chains the upDelIntegral request, e.g. go 0
                            // still triggers it, while a negative go stops after the toast.
                            if (result.getGo() >= 0) {      //扣除积分
                                requestUpdateIntegration();
                            }
                        },
                        throwable -> {
                            Logger.d(throwable.getMessage());
                        }

                );
    }

    private void requestUpdateIntegration() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());

        RetrofitHelper.getInstance(this).getApi().changeInfo("upDelIntegral", getGson().toJson(params)).compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                            ToastUtils.showShortToast(result.getRespMsg());
                        },
                        throwable -> {
                            Logger.d(throwable.getMessage());
                        }

                );
    }

    private void requestIntegration() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());

        RetrofitHelper.getInstance(this).getApi().getIntegration("findExchange", getGson().toJson(params)).compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                            // Only respCode 0 counts as success; the counters keep their layout
                            // text otherwise.
                            if (result.getRespCode() == 0) {
                                initView(result);
                            } else {
                                ToastUtils.showShortToast(result.getRespMsg());
                            }
                            // Placed after both branches so a non-zero code also closes the
                            // dialog.
                            hideLoadingDialog();
                        },
                        throwable -> {
                            Logger.d(throwable.getMessage());
                            hideLoadingDialog();
                            ToastUtils.showShortToast("网络不给力");
                        }

                );
    }

    /**
     * Overload taking the bean; the no-argument initView override only sets the title.
     * Concatenating with a string literal turns each value into text, since a bare int passed to
     * setText would be read as a resource id.
     */
    private void initView(ReqIntegrationBean result) {
        tvTotal.setText(result.getRest() + "");
        tvCanUse.setText(result.getScore() + "");
    }

}
