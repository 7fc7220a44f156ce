/*
 * Keeps the host Context from attach, creates a loading dialog on first use, and hands out the
 * app-wide Gson. Because of the lifecycle order, mContext and the bound views are both set by the
 * time a subclass's initEventAndData() runs. The dialog methods can be called any number of times;
 * the isAdded checks keep one dialog shown at most.
 */
package alsatix.com.easyhomedoctor.module.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxFragment;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

/**
 * Base of the tab fragments: inflates getLayoutId(), binds its views, then calls
 * initEventAndData().
 */
public abstract class BaseFragment extends RxFragment {
    protected LoadingDialog loadingDialog;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreateView, so subclass setup in initEventAndData can rely on it.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must precede initEventAndData(), which reads the bound fields.
        ButterKnife.bind(this, view);
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    public void showLoadingDialog() {
        // One dialog per fragment, made on first use. The isAdded() check stops a second call from
        // adding it twice under the child fragment manager.
        if (loadingDialog == null) loadingDialog = LoadingDialog.newInstance("加载中..");
        if (!loadingDialog.isAdded()) loadingDialog.show(getChildFragmentManager(), "loading");
    }

    public void hideLoadingDialog() {
        // dismissAllowingStateLoss lets this run even after the fragment's state has been saved,
        // for example when a request completes while the app is in the background.
        if (loadingDialog != null && loadingDialog.isAdded()) loadingDialog.dismissAllowingStateLoss();
    }

    public Gson getGson() {
        return MyApplication.gson;
    }
}
