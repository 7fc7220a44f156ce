package alsatix.com.easyhomedoctor.module.ui.mine;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqVerifyCodebean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;

/**
 * 所属科室页面
 */

public class BelongSectionAty extends BaseRxActivity {
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void initView() {
        mTitle.setText("所属科室");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_belong_section_aty;
    }

    @Override
    protected void initEventAndData() {
        // Filled once when the page is created, so an unsaved edit stays when the user leaves
        // the page and comes back.
        String section = getIntent().getStringExtra("section");
        if (!TextUtils.isEmpty(section)) {
            etContent.setText(section);
            // Moves the cursor to the end of the prefilled text so typing appends to it.
            etContent.setSelection(section.length());
        }
    }

    @OnClick(R.id.tv_certain)
    public void onClick() {
        requestChangeDepartment();
    }

    /**
     * 修改所属科室
     */
    private void requestChangeDepartment() {
        Map<String, Object> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        // The text is sent as typed; an empty name is not rejected here.
        params.put("depName", etContent.getText().toString());
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().changeInfo("upDep", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe((ReqVerifyCodebean result) -> {
                    ToastUtils.showShortToast(result.getRespMsg());
                    // Only code 0 closes the page. Other codes show the server message and keep
                    // the input. A network error keeps the input too and says so.
                    if (result.getRespCode() == 0) {
                        ActivityManager.getInstance(this).finishActivity(this);
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    ToastUtils.showShortToast("网络不给力");
                });
    }
}
