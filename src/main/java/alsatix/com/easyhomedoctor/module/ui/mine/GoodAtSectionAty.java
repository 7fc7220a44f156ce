/*
 * Lets the user submit the department they specialize in: a tap on tv_certain sends the et_content
 * text under the action "upAttending", shows the reply's message, and closes the screen only when
 * the reply code is 0. It reuses the disease screen's layout.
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
 * @describe 擅长科室
 */

public class GoodAtSectionAty extends BaseRxActivity {

    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void initView() {
        mTitle.setText("擅长科室");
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
        requestChangeDepartment();
    }

    private void requestChangeDepartment() {
        // Sent as one JSON string, e.g. {"ddId":…,"attending":"cardiology"}; empty input is sent
        // as "".
        HashMap<String,Object> params= new HashMap<>();

        params.put("ddId",MyApplication.getInstance().getDdid());
        params.put("attending",etContent.getText().toString());

        RetrofitHelper.getInstance(this);
        // bindToLifecycle ties the callbacks to this activity; on failure the error is only
        // logged, with no toast shown.
        RetrofitHelper.getApi().changeInfo("upAttending",getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe((ReqVerifyCodebean result) -> {

                    ToastUtils.showShortToast(result.getRespMsg());

                    // Nonzero codes leave the screen open with the server's message shown.
                    if (result.getRespCode()==0){
                        ActivityManager.getInstance(this).finishActivity(this);
                    }
                }, (Throwable throwable) -> Logger.d(throwable.getMessage()));

    }

}
