/*
 * Shows the wallet balance and links to the bank card, cash-out and balance-detail screens. The
 * balance first comes from the launching intent and is then replaced by the server value fetched
 * on each resume. A failed or non-zero reply leaves whatever balance is already shown and toasts a
 * message.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqMoneyBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

public class MyWalletAty extends BaseRxActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @Override
    protected int getLayout() {
        return R.layout.activity_my_wallet_aty;
    }

    @Override
    protected void initEventAndData() {
    }

    /**
     * Shows the balance passed in the "account" extra until the server value arrives. The dialog
     * is hidden by fetchMoney's reply or failure.
     */
    @Override
    protected void initView() {
        mTitle.setText("我的钱包");
        // If the "account" extra is absent, getStringExtra returns null and the text stays blank
        // until the fetch succeeds.
        tvMoney.setText(getIntent().getStringExtra("account"));
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the balance updates after returning from cash-out or other
        // screens.
        fetchMoney();
    }

    /**
     * One handler serves all three rows; it switches on the clicked view's id to pick the screen
     * to open.
     */
    @OnClick({R.id.rl_bankcard, R.id.rl_cash_out, R.id.rl_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bankcard:
               ActivityManager.getInstance(this).starActivity(MyBankcardAty.class);
                break;
            case R.id.rl_cash_out:
                ActivityManager.getInstance(this).starActivity(CashOutAty.class);
                break;
            case R.id.rl_detail:
              ActivityManager.getInstance(this).starActivity(BalanceDetailAty.class);
                break;
        }
    }
   //请求网络获取余额
    private void fetchMoney() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(this)
                .getApi()
                .getMoney("findMyMoney", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    if (result.getRespCode() == 0) {
                        // Calls the overloaded initView(ReqMoneyBean), not the no-argument
                        // override, so only the balance text changes.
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

    private void initView(ReqMoneyBean data) {
       // Appending "" turns the money value into text for setText.
       tvMoney.setText(data.getMoney()+"");
    }
}
