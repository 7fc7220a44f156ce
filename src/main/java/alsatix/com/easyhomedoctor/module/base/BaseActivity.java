package alsatix.com.easyhomedoctor.module.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import android.support.v7.app.AppCompatActivity;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

/**
 * Base of the screens that need no Rx lifecycle: sets getLayout() as content, binds the views (every layout holds the
 * five toolbar views), registers the screen with ActivityManager, then calls initView() and
 * initEventAndData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected ImageView mBack;
    protected TextView mRightRes;
    protected ImageView mRightImg;
    protected TextView mTitle;
    protected RelativeLayout toolbar;
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        ActivityManager.getInstance(this).addActivity(this);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        initEventAndData();
    }

    protected abstract int getLayout();

    protected void initView() {
    }

    protected abstract void initEventAndData();

    public void showLoadingDialog() {
        if (loadingDialog == null) loadingDialog = LoadingDialog.newInstance("加载中..");
        if (!loadingDialog.isAdded()) loadingDialog.show(getSupportFragmentManager(), "loading");
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isAdded()) loadingDialog.dismissAllowingStateLoss();
    }

    public Gson getGson() {
        return MyApplication.gson;
    }
}
