/*
 * Shows the logged-in doctor's phone consultation orders in a list, and lets the doctor search
 * them, request a call-back, or end a consultation. Each request posts a method name and a JSON
 * map of params through RetrofitHelper.getApi(), uses RxUtil's schedulers and is bound to the
 * activity lifecycle. requestOrder reloads the list on every onStart and after an end is
 * confirmed, and doResult turns each row of strings into a PhoneCheckBean by position. Ending a
 * consultation takes two steps: endInquiry opens a dialog, and only when that reply has code 0
 * does the dialog's confirm send endInquiryConfirm.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.PhoneCheckAdapter;
import alsatix.com.easyhomedoctor.bean.PhoneCheckBean;
import alsatix.com.easyhomedoctor.bean.ReqPhoneCheckBean;
import alsatix.com.easyhomedoctor.bean.ReqVerifyCodebean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;
import alsatix.com.easyhomedoctor.weidgt.ServerOver3Dialog;
import alsatix.com.easyhomedoctor.weidgt.ServerOverDialog;

/**
 * 电话问诊
 */

public class PhoneCheckAty extends BaseRxActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    /**
     * doResult clears and refills this list in place and then notifies mAdapter, which
     * initRecyclerView built with it.
     */
    private PhoneCheckAdapter mAdapter;
    private List<PhoneCheckBean> mData;
    /**
     * Set from each successful order response and sent as docPhone with call-back requests; it
     * stays null until the first load succeeds.
     */
    private String mDoctorPhone;//当前登录医生手机号码

    @Override
    protected int getLayout() {
        return R.layout.activity_phone_check_aty;
    }

    @Override
    protected void initEventAndData() {
        // loadingDialog is an inherited field, and onClick assigns a new instance to it before
        // each search.
        loadingDialog = LoadingDialog.newInstance("加载中..");
        // mData and mAdapter are created here, and doResult uses both, so they must exist before
        // any order response arrives.
        initRecyclerView();

    }

    @Override
    protected void initView() {
        mTitle.setText("电话问诊");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads with an empty search each time the screen becomes visible, so coming back from
        // another screen drops any earlier search filter.
        requestOrder("");
    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        mAdapter = new PhoneCheckAdapter(this, R.layout.item_phone_check, mData,getSupportFragmentManager());
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        // This only starts the endInquiry step; the consultation ends only when the dialog from
        // requestFinishCheck is confirmed.
        mAdapter.setMonFinishListener(cid -> requestFinishCheck(cid));//结束问诊
        // mDoctorPhone is read when the call fires, not when the listener is set, so it carries
        // the value from the latest loaded response.
        mAdapter.setmOnCallListener((cid, phone) -> requestCallBack(cid, phone, mDoctorPhone));
    }

    /**
     * 电话回拨
     */
    private void requestCallBack(String cid, String usetelPhone, String docPhone) {
        // If no order response has succeeded yet, the docPhone entry holds null.
        HashMap<String, String> params = new HashMap<>();
        params.put("callid", cid);
        params.put("telPhone", usetelPhone);
        params.put("docPhone", docPhone);

        RetrofitHelper.getInstance(this);
        // Success, a failure code and a failed request all use the same dialog under tag "over".
        RetrofitHelper.getApi()
                .changeInfo("findPhoneBack", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    // Code 0 shows the server's own message, and any other code shows a fixed
                    // failure text.
                    if (result.getRespCode() == 0) {//电话回拨成功 弹出对话框
                        ServerOver3Dialog mDialog = new ServerOver3Dialog();
                        mDialog.setValue(result.getRespMsg());
                        mDialog.show(getSupportFragmentManager(), "over");
                        hideLoadingDialog();
                    } else {
                        ServerOver3Dialog mDialog = new ServerOver3Dialog();
                        mDialog.setValue("电话回拨失败!");
                        mDialog.show(getSupportFragmentManager(), "over");
                        hideLoadingDialog();
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ServerOver3Dialog mDialog = new ServerOver3Dialog();
                    mDialog.setValue("电话回拨失败!");
                    mDialog.show(getSupportFragmentManager(), "over");
                });
    }

    /**
     * Second step of ending a consultation, run from the ServerOverDialog confirm; only callid is
     * sent.
     */
    private void requestFinishCertain(String cid, String isLoveClinic) {
        HashMap<String, String> params = new HashMap<>();
        params.put("callid", cid);
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi()
                .changeInfo("endInquiryConfirm", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    // The server message is toasted for every code, but the list reloads only on
                    // code 0; a request error is only logged, so the user sees no message.
                    ToastUtils.showShortToast(result.getRespMsg());
                    if (result.getRespCode() == 0) {

                        requestOrder("");
                    }
                }, throwable -> Logger.d(throwable.getMessage()));
    }

    private void requestFinishCheck(String cid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("callid", cid);
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi()
                .changeInfo("endInquiry", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    // The dialog shows the server message for every code; its confirm action is
                    // chosen below.
                    ServerOverDialog mDialog = ServerOverDialog.newInstance(result.getRespMsg());
                    mDialog.show(getSupportFragmentManager(), "service_over");
                    // Only a code 0 reply wires confirmation to endInquiryConfirm; for other codes
                    // the confirm listener is set to null.
                    if (result.getRespCode() == 0) {
                        //确认后结束问诊
                        mDialog.setmOnCertainListener(() -> requestFinishCertain(cid, ""));
                    } else {
                        mDialog.setmOnCertainListener(null);
                    }
                }, throwable -> Logger.d(throwable.getMessage()));
    }

    /**
     * Fetches orders for the ddId held by MyApplication; searchContent is empty from onStart and
     * after a confirmed end, or the typed text from onClick.
     */
    private void requestOrder(String searchContent) {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        params.put("search", searchContent);
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi()
                .fetchPhoneCheck("findPhoneInquiry", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    // Only code 0 replaces the list, so on other codes or errors mData keeps its
                    // previous rows.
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

    /**
     * Each docList entry is a list of strings whose position picks the field: 0 oid, 1 name, 2
     * phone, 3 disease, 4 time, 5 state, 7 money, 8 icon. Index 6 and any index past 8 fall to
     * default and are dropped. A shorter row leaves later fields unset; for example, a row of 6
     * strings fills oid through state and leaves money and icon unset.
     */
    private void doResult(ReqPhoneCheckBean data) {
        // Taken from the response root rather than from a row.
        mDoctorPhone=data.getPhone();//当前登录医生电话号码
        // Cleared first so each response replaces the rows instead of appending to them.
        mData.clear();

        for (int i = 0; i < data.getDocList().size(); i++) {
            PhoneCheckBean order = new PhoneCheckBean();
            for (int j = 0; j < data.getDocList().get(i).size(); j++) {
                switch (j) {
                    case 0:
                        order.setOid(data.getDocList().get(i).get(j));
                        break;
                    case 1:
                        order.setName(data.getDocList().get(i).get(j));
                        break;
                    case 2:
                        order.setPhoneNum(data.getDocList().get(i).get(j));
                        break;
                    case 3:
                        order.setDisease(data.getDocList().get(i).get(j));
                        break;
                    case 4:
                        order.setTime(data.getDocList().get(i).get(j));
                        break;
                    case 5:
                        order.setState(data.getDocList().get(i).get(j));
                        break;
                    case 7:
                        order.setMoeny(data.getDocList().get(i).get(j));
                        break;
                    case 8:
                        order.setIcon(data.getDocList().get(i).get(j));
                        break;

                    default:
                        break;
                }
            }
            mData.add(order);
        }
        // One full refresh after all rows are built.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_search)
    public void onClick() {
        // A new dialog gives the search its own message, and the field keeps this instance for
        // later loads.
        loadingDialog = LoadingDialog.newInstance("搜索中..");
        // The text is sent as typed, with no trimming; an empty box sends the same request as
        // onStart.
        requestOrder(etSearch.getText().toString());
    }
}
