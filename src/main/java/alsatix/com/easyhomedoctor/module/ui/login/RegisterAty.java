/*
 * Registration screen: collects phone, verification code, name, organization, department and
 * gender, validates them, and posts them as one JSON string to the register endpoint. The
 * fetch-code button starts a 60-second countdown and requests a code. The gender radio group
 * writes a shared string field that both validation and the request read.
 */
package alsatix.com.easyhomedoctor.module.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqRegisterBean;
import alsatix.com.easyhomedoctor.bean.ReqVerifyCodebean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.CountDownUtils;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

/**
 * 注册界面
 */
public class RegisterAty extends BaseRxActivity {
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_fetch_verification)
    TextView tv_verification;
    @BindView(R.id.et_section)
    EditText etSection;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    /**
     * Gender code sent to the server: "0" means nothing chosen yet and makes verifyInput fail; the
     * listener sets "1" or "2".
     */
    private String mGender = "0";
    private CountDownUtils mCountDownUtils;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register_aty;
    }

    @Override
    protected void initEventAndData() {
        loadingDialog = LoadingDialog.newInstance("注册中..");
        // Counts down 60000 ms in 1000 ms ticks (60 ticks) and drives tv_verification while it
        // runs.
        mCountDownUtils = new CountDownUtils(60 * 1000, 1000, tv_verification);
        initGenderListener();
    }

    private void initGenderListener() {
        // Any checked id other than rb_female maps to "1"; the value stays "0" until the first
        // check.
        rgSex.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.rb_female) {
                mGender = "2";
            } else {
                mGender = "1";
            }
        });
    }

    @OnClick({R.id.tv_join_now, R.id.tv_fetch_verification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_join_now:
                // The loading dialog is shown only after validation passes; both request callbacks
                // hide it again.
                if (verifyInput()) {
                    showLoadingDialog();
                    requestRegister();
                }
                break;
            case R.id.tv_fetch_verification:
                if (verifyPhone()) {
                    // isCounting blocks a second code request while a countdown runs. It is set
                    // after start, so a second tap during the same countdown only shows a toast.
                    if (!mCountDownUtils.isCounting) {
                        mCountDownUtils.start();
                        fetchVerifyCode();
                        mCountDownUtils.isCounting = true;
                    } else {
                        ToastUtils.showShortToast(R.string.sending_verification);
                    }
                }
                break;
        }
    }

    /**
     * Unlike verifyInput, this checks the phone against the exact mobile-number regex, not just
     * for emptiness.
     */
    private boolean verifyPhone() {
        boolean isSuccess = true;
        if (!RegexUtils.isMobileExact(etPhoneNum.getText().toString())) {
            isSuccess = false;
            ToastUtils.showShortToast("请输入正确手机号码");
        }
        return isSuccess;
    }

    /**
     * Checks fields in a fixed order and toasts only the first failure, so an empty name and an
     * empty company report only the name. Returns true only when every field is filled and gender
     * is not "0".
     */
    private boolean verifyInput() {
        if (StringUtils.isEmpty(etPhoneNum.getText().toString())) {
            ToastUtils.showShortToast("请您填写正确的手机号码");
        } else if (StringUtils.isEmpty(etVerification.getText().toString())) {
            ToastUtils.showShortToast("请您填写正确的验证码");
        } else if (StringUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showShortToast("请您填写正确的用户名");
        } else if (StringUtils.isEmpty(etCompany.getText().toString())) {
            ToastUtils.showShortToast("请您填写正确的机构");
        } else if (StringUtils.isEmpty(etSection.getText().toString())) {
            ToastUtils.showShortToast("请您填写正确的科室");
        } else if (StringUtils.equals(mGender, "0")) {
            ToastUtils.showShortToast("请您选择性别");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 注册
     */
    private void requestRegister() {
        // Every value, gender included, is a string under the server's field names; getGson
        // serializes the map into one JSON string.
        Map<String, String> params = new HashMap<>();
        params.put("phone", etPhoneNum.getText().toString());
        params.put("code", etVerification.getText().toString());
        params.put("realname", etName.getText().toString());
        params.put("gender", mGender);
        params.put("organization", etCompany.getText().toString());
        params.put("belong", etSection.getText().toString());
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi()
                .register("register", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(reqRegisterBean -> {
                            hideLoadingDialog();
                            ToastUtils.showShortToast(reqRegisterBean.getRespMsg());
                            // The response message is toasted in every case; only respCode 0
                            // closes this screen through the activity manager.
                            if (reqRegisterBean.getRespCode() == 0) {
                                ActivityManager.getInstance(RegisterAty.this)
                                        .finishActivity(RegisterAty.this);
                            }
                        },
                        throwable -> {
                            // A failure only hides the dialog and logs the message; the user sees
                            // no toast.
                            hideLoadingDialog();
                            Logger.d(throwable.getMessage());
                        });

    }

    /**
     * 获取验证码
     */
    private void fetchVerifyCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", etPhoneNum.getText().toString());
        // The countdown has already started before this request, whether or not it succeeds.
        params.put("type", "1");
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi()
                .getPhoneCode("getVerifyCode", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> ToastUtils.showShortToast(result.getRespMsg()),
                        throwable -> Logger.d(throwable.getMessage()));
    }
}
