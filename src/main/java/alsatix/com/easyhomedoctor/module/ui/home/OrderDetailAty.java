/*
 * Loads and shows the details of one order. initEventAndData reads the "oid" intent extra, sends
 * it as the "id" field of a JSON body for the "findOrderDetails" call, and shows a loading dialog.
 * If the response code is 0, doResult copies the bean's fields into nine text views. Any other
 * code shows the server message as a toast. A network error logs its message and shows a generic
 * toast. Every outcome hides the dialog.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqOrderDetailBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

public class OrderDetailAty extends BaseRxActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_symptom)
    TextView tvSymptom;
    @BindView(R.id.tv_patient_address)
    TextView tvPatientAddress;
    @BindView(R.id.tv_check_result)
    TextView tvCheckResult;
    @BindView(R.id.tv_disease_check)
    TextView tvDiseaseCheck;
    @BindView(R.id.tv_doc_say)
    TextView tvDocSay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;


    @Override
    protected void initView() {
        mTitle.setText("上门订单详情");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detai_aty;
    }

    @Override
    protected void initEventAndData() {
        // OrderServerAty puts this extra when one of its rows is tapped. getStringExtra returns
        // null if the extra is missing.
        String oid = getIntent().getStringExtra("oid");
        requestDetail(oid);
        // The request is already running here. The dialog is hidden again when it succeeds or
        // fails.
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
    }

    private void requestDetail(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The params map becomes a JSON string that is passed with the method name.
        // bindToLifecycle ties the subscription to the activity's lifecycle, so a reply that
        // arrives after the activity has gone does not touch the unbound views.
        RetrofitHelper.getInstance(this).getApi().fetchOrderDetail("findOrderDetails", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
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

    private void doResult(ReqOrderDetailBean data) {
        tvName.setText(data.getPatientname());
        tvPhoneNum.setText(data.getPhone());
        tvSymptom.setText(data.getIllness());
        tvPatientAddress.setText(data.getOaddress());
        tvCheckResult.setText(data.getExamination());
        tvDiseaseCheck.setText(data.getDiagnose());
        tvDocSay.setText(data.getMedicalAdvice());
        tvTime.setText(data.getServlettime());
        // Concatenating with an empty string makes the argument a String whatever type getMoney
        // returns. This keeps setText from taking the int overload, which reads its value as a
        // resource id.
        tvMoney.setText(data.getMoney() + "");
    }
}
