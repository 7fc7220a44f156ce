/*
 * Screen for adding a bank card. A confirm tap shows a loading dialog and sends the typed bank
 * name and card number, together with the current ddId from MyApplication, as JSON to changeInfo
 * under the action addBankcard. Every server reply has its message toasted, and a respCode of 0
 * closes the screen through ActivityManager. A failed request shows a network message instead.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqVerifyCodebean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

/**
 * 添加银行卡
 */

public class AddBankCardAty extends BaseRxActivity {

    @BindView(R.id.et_bankName)
    EditText etBankName;
    @BindView(R.id.et_bankNumber)
    EditText etBankNumber;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_bank_card_aty;
    }

    @Override
    protected void initEventAndData() {
        // Created once per screen; each tap shows it before the request, and any server reply or
        // failed request hides it.
        loadingDialog = LoadingDialog.newInstance("添加中..");
    }

    @Override
    protected void initView() {
        mTitle.setText("添加银行卡");
    }

    /**
     * Bound to tv_certain by the view binding; the dialog is shown before the request so it covers
     * the whole round trip.
     */
    @OnClick(R.id.tv_certain)
    public void onClick() {
        showLoadingDialog();
        requestAddBankcard();
    }

    /**
     * 添加银行卡
     */
    private void requestAddBankcard() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        params.put("bankName", etBankName.getText().toString());
        params.put("cardNumber", etBankNumber.getText().toString());
        // bindToLifecycle ties the subscription to this activity, so a reply arriving after the
        // screen is destroyed is not delivered to these lambdas.
        RetrofitHelper.getInstance(this).getApi().changeInfo("addBankcard",
                getGson().toJson(params))
                .compose(RxUtil.<ReqVerifyCodebean>rxSchedulerHelper())
                .compose(this.<ReqVerifyCodebean>bindToLifecycle())
                .subscribe(result -> {
                            ToastUtils.showShortToast(result.getRespMsg());
                            hideLoadingDialog();
                            // Only respCode 0 counts as success; any other code leaves the screen
                            // open with the form as entered.
                            if (result.getRespCode() == 0) {
                                ActivityManager.getInstance(this).finishActivity(this);
                            }
                        },
                        throwable -> {
                            Logger.d(throwable.getMessage());
                            hideLoadingDialog();
                            ToastUtils.showShortToast("网络不给力");
                        });
    }
}
