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
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;

/**
 * 修姓名
 */

public class ChangeNameAty extends BaseRxActivity {
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected void initView() {
        mTitle.setText("姓名");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_name_aty;
    }

    /**
     * Runs once when the screen is created, so edits stay after returning to this screen. A
     * non-empty "name" extra fills the field and the cursor is placed at the end; a missing or
     * empty extra leaves the field unchanged.
     */
    @Override
    protected void initEventAndData() {
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            etName.setSelection(name.length());
        }
    }

    @OnClick(R.id.tv_certain)
    public void onClick() {
        requestChangeName();
    }

    /**
     * Sends the name exactly as typed. The server's message is shown either way, and the screen
     * closes only on respCode 0. A network failure is toasted.
     */
    private void requestChangeName() {
        Map<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        params.put("name", etName.getText().toString());
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().changeInfo("upName", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    ToastUtils.showShortToast(result.getRespMsg());
                    if (result.getRespCode() == 0) {
                        ActivityManager.getInstance(this).finishActivity(this);
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    ToastUtils.showShortToast("网络不给力");
                });
    }
}
