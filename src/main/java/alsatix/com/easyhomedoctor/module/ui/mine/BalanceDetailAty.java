/*
 * Lists the account's bill entries for the current ddId in a RecyclerView. On start it sets up the
 * list and requests findMyBill with an empty years value. The 筛选 button in the title bar opens
 * DatePicker2Dialog, and each confirm re-requests with the string the dialog returns. A reply with
 * respCode 0 replaces the whole list; any other code toasts the server message, and a failed
 * request is only logged.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.BalanceDetailAdapter;
import alsatix.com.easyhomedoctor.bean.ReqBalanceBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.DatePicker2Dialog;

/**
 * 明细
 */

public class BalanceDetailAty extends BaseRxActivity {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    /**
     * Same list instance handed to the adapter; doResult refills it in place instead of assigning
     * a new list.
     */
    private List<ReqBalanceBean.ClistBean> mData;
    private BalanceDetailAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_balance_detail_aty;
    }

    @Override
    protected void initEventAndData() {
        // The list and adapter must exist before the request, because doResult writes into mData
        // and notifies mAdapter.
        initRecyclerView();
        requestBillDetail("");
    }

    @Override
    protected void initView() {
        mTitle.setText("明细");
        mRightRes.setVisibility(View.VISIBLE);
        mRightRes.setText("筛选");
        mRightRes.setOnClickListener(view -> {
            DatePicker2Dialog datePicker2Dialog=DatePicker2Dialog.newInstance();
            // A new dialog is made per tap, and every confirm triggers a fresh request whose
            // result replaces what is shown.
            datePicker2Dialog.setOnCertainClickListenerk(s -> {
                requestBillDetail(s);
            });
            datePicker2Dialog.show(getSupportFragmentManager(),"datePicker2");
        });
    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        mAdapter = new BalanceDetailAdapter(this, R.layout.item_balance_detail, mData);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
    }

    /**
     * 请求账单数据
     */
    private void requestBillDetail(String years) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        params.put("years", years);
        RetrofitHelper.getInstance(this).getApi().fetchBill("findMyBill",
                getGson().toJson(params))
                .compose(RxUtil.<ReqBalanceBean>rxSchedulerHelper())
                .compose(this.<ReqBalanceBean>bindToLifecycle())
                .subscribe(result -> {
                            if (result.getRespCode() == 0)
                                doResult(result);
                            else
                                ToastUtils.showShortToast(result.getRespMsg());
                        },
                        throwable -> {
                            Logger.d(throwable.getMessage());
                        });
    }

    private void doResult(ReqBalanceBean data) {
        // Clearing before addAll means only the latest response is shown, so changing the filter
        // never accumulates entries; notifyDataSetChanged then redraws all rows.
        mData.clear();
        mData.addAll(data.getClist());
        mAdapter.notifyDataSetChanged();
    }
}
