/*
 * Lets the user set three service prices and submit them together: a tap on tv_certain sends the
 * consult, cure and phone amounts under the action "upServicePrice", shows the reply's message,
 * and closes the screen only when the reply code is 0.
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

/**
 * @describe 服务价格设置
 */

public class HomeFeeAty extends BaseRxActivity {
    @BindView(R.id.et_consultMoney)
    EditText etConsultMoney;
    @BindView(R.id.et_cureMoney)
    EditText etCureMoney;
    @BindView(R.id.et_phoneMoney)
    EditText etPhoneMoney;

    @Override
    protected void initView() {
        mTitle.setText("服务价格设置");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home_fee_aty;
    }

    @Override
    protected void initEventAndData() {

    }


    @OnClick(R.id.tv_certain)
    public void onClick() {
        requestPriceSetting();
    }

    private void requestPriceSetting() {
        HashMap<String,Object> params= new HashMap<>();

        params.put("ddId",MyApplication.getInstance().getDdid());
        // Amounts go as raw strings, not parsed numbers, so input such as "50" or "" is passed on
        // unchanged; no check is done here.
        params.put("cureMoney",etCureMoney.getText().toString());
        params.put("consultMoney",etConsultMoney.getText().toString());
        params.put("phoneMoney",etPhoneMoney.getText().toString());

        RetrofitHelper.getInstance(this);
        // changeInfo is shared with the other profile screens; only the action name and the JSON
        // keys differ.
        RetrofitHelper.getApi().changeInfo("upServicePrice",getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe((ReqVerifyCodebean result) -> {

                    ToastUtils.showShortToast(result.getRespMsg());
                    // Nonzero codes keep the screen open; a failed request is only logged.
                    if (result.getRespCode()==0){
                        ActivityManager.getInstance(this).finishActivity(this);
                    }

                }, (Throwable throwable) -> Logger.d(throwable.getMessage()));


    }
}
