/*
 * Edits one free-text field and submits it: initEventAndData pre-fills the box from the launching
 * intent, a confirm click calls requestChangeInfo, and that sends ddId plus the text as JSON under
 * the action upExperience. Every server reply is shown as a toast, but only response code 0 closes
 * the screen, so a rejected or failed request leaves the typed text in place.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.text.TextUtils;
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

public class PersonalExpAty extends BaseRxActivity {

    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void initView() {
        mTitle.setText("个人经历");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_exp_aty;
    }

    @Override
    protected void initEventAndData() {

        // Filled once when the screen is created, so unsaved edits stay when the user returns.
        String experience=getIntent().getStringExtra("experience");
        // isEmpty is true for a missing extra (null) as well as for an empty string, and either
        // way the box keeps its layout content.
        if(!TextUtils.isEmpty(experience))
        {
            etContent.setText(experience);
            // Moves the cursor to the end, e.g. an 8-character text gets selection index 8.
            etContent.setSelection(experience.length());
        }
    }

    @OnClick(R.id.tv_certain)
    public void onClick() {

        requestChangeInfo();
    }

    private void requestChangeInfo()
    {

        HashMap<String, Object> params= new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        // Sent as typed with no check, so a cleared box uploads an empty string.
        params.put("experience", etContent.getText().toString());
        RetrofitHelper.getInstance(this).getApi().changeInfo("upExperience", getGson().toJson(params))
                .compose(RxUtil.<ReqVerifyCodebean> rxSchedulerHelper())
                .compose(this.<ReqVerifyCodebean> bindToLifecycle())
                .subscribe(result -> {
                    ToastUtils.showShortToast(result.getRespMsg());
                    if(result.getRespCode()==0)
                    {
                        ActivityManager.getInstance(this).finishActivity(this);
                    }


                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    ToastUtils.showShortToast("网络不给力");
                });

    }
}
