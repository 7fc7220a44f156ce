/*
 * Lets the user submit the illnesses they are good at: a tap on tv_certain sends the et_content
 * text under the action "upIllness", shows the reply's message, and closes the screen only when
 * the reply code is 0. The views must be bound before onClick runs.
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
 * @describe 擅长疾病
 */

public class GoodAtDiseaseAty extends BaseRxActivity {

    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void initView() {
        mTitle.setText("擅长疾病");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_belong_section_aty;
    }

    @Override
    protected void initEventAndData() {

    }


    @OnClick(R.id.tv_certain)
    public void onClick() {
        requestChangeInfo();
    }

    private void requestChangeInfo() {
        // The map is turned into one JSON string, e.g. {"ddId":…,"illness":"asthma"}; an empty
        // field is sent as "".
        HashMap<String,Object> params= new HashMap<>();

        params.put("ddId",MyApplication.getInstance().getDdid());
        params.put("illness",etContent.getText().toString());

        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().changeInfo("upIllness",getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe((ReqVerifyCodebean result) -> {

                    ToastUtils.showShortToast(result.getRespMsg());

                    // Any nonzero code keeps the screen open so the user can edit the text and
                    // retry.
                    if (result.getRespCode()==0){
                        ActivityManager.getInstance(this).finishActivity(this);
                    }

                }, (Throwable throwable) -> {
                    // A failed request is logged and shows a fixed network-error toast, and the
                    // screen stays open.
                    Logger.d(throwable.getMessage());
                    ToastUtils.showShortToast("网络不给力");
                });

    }
}
