/*
 * Lets a doctor withdraw money to one of their bank cards. On start, a loading dialog covers the
 * screen while the withdrawal info for the current ddId is fetched. On success, doResult writes
 * the maximum amount into the amount hint and builds a card-number-to-bank-id map, plus a picker
 * that writes the chosen number into tvCardNum. The confirm button checks the card and the amount
 * and asks for confirmation; only then does it post the withdrawal, using the map to turn the
 * shown card number into a bank id.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqCashInfoBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.CertainDialog;
import alsatix.com.easyhomedoctor.weidgt.DocLevelDialog;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

/**
 * 取现
 */

public class CashOutAty extends BaseRxActivity {
    @BindView(R.id.tv_cardNum)
    TextView tvCardNum;
    @BindView(R.id.et_money)
    EditText etMoney;
    private CertainDialog mCertainDialog;
    private DocLevelDialog dialog;
    /**
     * Maps the card number shown in tvCardNum to its bank id. It is null until the info request
     * succeeds, and the withdrawal lookup depends on it.
     */
    private Map<String, String> mBankMap;

    @Override
    protected int getLayout() {
        return R.layout.activity_cash_out_aty;
    }

    @Override
    protected void initEventAndData() {
        // The loading dialog stays up until the bank info request answers or fails.
        loadingDialog = LoadingDialog.newInstance("加载中");
        showLoadingDialog();
        tvCardNum.setOnClickListener(view -> {
            // The picker exists only after doResult, so taps before the info arrives, or after the
            // request failed, do nothing.
            if (dialog != null) {
                dialog.show(getSupportFragmentManager(), "bankcard");
            }
        });
        requesBankInfo();
    }

    @Override
    protected void initView() {
        mTitle.setText("取现");
    }


    @OnClick(R.id.tv_certain)
    public void onClick() {
        if (StringUtils.isEmpty(tvCardNum.getText().toString())) {
            ToastUtils.showShortToast("请输入正确的银行卡号");
            return;
        }
        // isNum accepts plain decimals: "250" and "100.5" pass, while "-5", ".5", "100." and "1e3"
        // fail and get this toast.
        if (StringUtils.isEmpty(etMoney.getText().toString().trim()) || !isNum(etMoney.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入要提现的金额");
        } else {
            // The minimum is inclusive: "100" opens the confirmation, while "99.99" gets the
            // minimum-amount toast.
            if (Double.parseDouble(etMoney.getText().toString()) >= 100) {
                mCertainDialog = CertainDialog.newInstance("请您确认好要提现的账号和金额？");
                mCertainDialog.setCallBackListener(() -> {
                    // The withdrawal is sent only after the user confirms, under a new loading
                    // dialog that the request callbacks hide.
                    loadingDialog = LoadingDialog.newInstance("操作中..");
                    showLoadingDialog();
                    requesCashout();
                });
                mCertainDialog.show(getSupportFragmentManager(), "certain");
            } else {
                ToastUtils.showShortToast("单次提现金额必须不小于100");
            }


        }
    }

    private boolean isNum(String str) {
        Pattern pattern = Pattern.compile("^[0-9]+(\\.[0-9]+)?$");
        return pattern.matcher(str).matches();
    }


    private void requesBankInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(this);
        // The action name and the JSON-encoded ddId go to the server. bindToLifecycle() ties the
        // subscription to this activity's lifecycle, so the callbacks stop with it.
        RetrofitHelper.getApi().fetchCashInfo("findWithdrawals", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    // A non-zero respCode leaves the picker and the map unset, and this class
                    // makes no second request, so no card can be chosen.
                    if (result.getRespCode() == 0) {
                        doResult(result);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }

    private void requesCashout() {
        Map<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        // The key is the displayed card number, which the picker set from the same list that
        // filled mBankMap.
        params.put("bankId", mBankMap.get(tvCardNum.getText().toString()));
        params.put("money", etMoney.getText().toString());
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().changeInfo("applyWithdrawals", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    // The server message is toasted on success and on failure; only respCode 0
                    // closes the screen.
                    ToastUtils.showShortToast(result.getRespMsg());
                    if (result.getRespCode() == 0) {
                        ActivityManager.getInstance(this).finishActivity(this);
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }

    private void doResult(ReqCashInfoBean data) {
        etMoney.setHint("本次最多可提现：" + data.getMoney() + "元");
        List<String> temls = new ArrayList<>();
        mBankMap = new HashMap<>();
        // If two entries share a card number, both appear in the picker, but the map keeps the id
        // of the later one.
        for (int i = 0; i < data.getBankList().size(); i++) {
            temls.add(data.getBankList().get(i).getCarnumber());
            mBankMap.put(data.getBankList().get(i).getCarnumber(), data.getBankList().get(i).getId() + "");
        }
        String[] info = temls.toArray(new String[temls.size()]);
        dialog = DocLevelDialog.newInstance(info);
        dialog.setlistener(new DocLevelDialog.OnCertainClickListener() {
            @Override
            public void onClick(String item) {
                tvCardNum.setText(item);
            }
        });
    }

}
