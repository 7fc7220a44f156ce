/*
 * Form for changing the account's organization (所属机构). A confirm tap sends the text field's
 * content, together with the current ddId, as JSON to changeInfo under the action upOrganization.
 * The server message is toasted on every reply, and a respCode of 0 closes the screen. A failed
 * request is only logged.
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

public class BelongCompanyAty extends BaseRxActivity {

    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void initView() {
        mTitle.setText("所属机构");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_belong_section_aty;
    }

    /**
     * No initial data is fetched; all work starts from the confirm tap.
     */
    @Override
    protected void initEventAndData() {

    }

    @OnClick(R.id.tv_certain)
    public void onClick() {
        requestChangeInfo();
    }

    private void requestChangeInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        params.put("organization",etContent.getText().toString());
        // bindToLifecycle drops the reply if the activity is destroyed first, so the finish call
        // below never runs on a dead screen.
        RetrofitHelper.getInstance(this).getApi().changeInfo("upOrganization",
                getGson().toJson(params))
                .compose(RxUtil.<ReqVerifyCodebean>rxSchedulerHelper())
                .compose(this.<ReqVerifyCodebean>bindToLifecycle())
                .subscribe(result -> {
                            ToastUtils.showShortToast(result.getRespMsg());
                            if (result.getRespCode() == 0) {
                                ActivityManager.getInstance(this).finishActivity(this);
                            }
                        },
                        throwable -> {
                            Logger.d(throwable.getMessage());
                        });
    }
}
