/*
 * Lists home-visit orders for the ddId stored in MyApplication and lets the user search them, open
 * one, or request a call-back. On start it wires the RecyclerView to the mData list and requests
 * orders with an empty search term. The search button repeats that request with the text field's
 * content. doResult rebuilds mData from the positional rows in the reply and refreshes the
 * adapter. Tapping a row opens OrderDetailAty with that row's oid. The adapter's call-back
 * listener shows a dialog and posts to "findPhoneBack2", whose successful reply also refills the
 * list.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.OrderServerAdapter;
import alsatix.com.easyhomedoctor.bean.ReqServiceOrderBean;
import alsatix.com.easyhomedoctor.bean.ServiceOrderBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

public class OrderServerAty extends BaseRxActivity {


    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * This list is handed to the adapter and then cleared and refilled in place, never reassigned.
     * Each refill is followed by notifyDataSetChanged.
     */
    private List<ServiceOrderBean> mData;
    private OrderServerAdapter mAdapter;

    @Override
    protected int getLayout() {
        // Reuses the phone-check layout, so it must contain mRecycleView, et_search and
        // iv_search.
        return R.layout.activity_phone_check_aty;
    }

    @Override
    protected void initEventAndData() {

        initRecyclerView();

        // No dialog is shown for this first request, although both of its handlers call
        // hideLoadingDialog.
        requestOrder("");
    }

    @Override
    protected void initView() {
        mTitle.setText("服务订单");
        // Hides the soft keyboard when the screen opens, since the layout contains the et_search
        // field.
        KeyboardUtils.hideSoftInput(this);
    }


    private void initRecyclerView() {
        mData = new ArrayList<>();
        mAdapter = new OrderServerAdapter(this, R.layout.item_order_server, mData);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mData directly; this matches the rows because the adapter was
                // built on the same list. The oid goes out as the "oid" extra that OrderDetailAty
                // reads.
                ActivityManager.getInstance(OrderServerAty.this).starActivityExtraString(OrderDetailAty.class,"oid",mData.get(position).getOid());

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
        // The adapter calls this listener with a cid and two phone numbers. The dialog is shown
        // before the request starts, and either handler of requestCallBack closes it.
        mAdapter.setMlistener((cid,telPhone,docPhone) -> {
            loadingDialog = LoadingDialog.newInstance("回拨中..");
            showLoadingDialog();
            requestCallBack(cid, telPhone, docPhone);
        });

    }

    private void requestCallBack(String cid, String telPhone, String docPhone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("telPhone", telPhone);
        params.put("docPhone", docPhone);
        // Uses fetchOrder, so the reply is a ReqServiceOrderBean. When its code is 0, its rows
        // replace the list through doResult. The server message is toasted whatever the code is.
        RetrofitHelper.getInstance(this).getApi().fetchOrder("findPhoneBack2", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    ToastUtils.showShortToast(result.getRespMsg());
                    if (result.getRespCode() == 0) {
                        doResult(result);
                    }
                }, throwable -> {
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }

    private void requestOrder(String searchContent) {
        HashMap<String, String> params = new HashMap<>();
        // The ddId from MyApplication selects whose orders come back; search narrows them by the
        // given term.
        params.put("ddId", MyApplication.getInstance().getDdid());
        params.put("search", searchContent);
        RetrofitHelper.getInstance(this).getApi().fetchOrder("findToDoorOrder", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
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


    // Each row is a positional list of order fields.
    private void doResult(ReqServiceOrderBean data) {
        // Clearing first makes the list show only the rows of the latest successful reply. An
        // empty date list leaves the screen empty.
        mData.clear();
        for (int i = 0; i < data.getDate().size(); i++) {
            ServiceOrderBean order = new ServiceOrderBean();
            for (int j = 0; j < data.getDate().get(i).size(); j++) {
                // Columns are matched to fields by index, from 0 oid through 9 IMname. For
                // example, a row of three values sets only oid, name and time and leaves the other
                // fields unset. Any value past index 9 matches no case and is ignored.
                switch (j) {
                    case 0:
                        order.setOid(data.getDate().get(i).get(j));
                        break;
                    case 1:
                        order.setName(data.getDate().get(i).get(j));
                        break;
                    case 2:
                        order.setTime(data.getDate().get(i).get(j));
                        break;
                    case 3:
                        order.setState(data.getDate().get(i).get(j));
                        break;
                    case 4:
                        order.setDisease(data.getDate().get(i).get(j));
                        break;
                    case 5:
                        order.setMoeny(data.getDate().get(i).get(j));
                        break;
                    case 6:
                        order.setIcon(data.getDate().get(i).get(j));
                        break;
                    case 7:
                        order.setPatientPhone(data.getDate().get(i).get(j));
                        break;
                    case 8:
                        order.setDocPhone(data.getDate().get(i).get(j));
                        break;
                    case 9:
                        order.setIMname(data.getDate().get(i).get(j));
                        break;
                }

            }
            mData.add(order);
        }
        // A single full refresh runs after all rows are built, rather than one per row.
        mAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.iv_search)
    public void onClick() {
        // Closed by requestOrder's success and failure handlers.
        loadingDialog = LoadingDialog.newInstance("搜索中..");
        showLoadingDialog();
        // The field's current text is sent as the search term. An empty field sends "", the same
        // term as the first load.
        requestOrder(etSearch.getText().toString());
    }
}
