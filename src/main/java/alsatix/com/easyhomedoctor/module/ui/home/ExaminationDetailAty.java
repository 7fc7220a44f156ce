/*
 * Shows one examination plan's details: it reads a peid string from the launching intent, asks the
 * server for that plan and fills text views plus a list from the reply. initEventAndData starts
 * the request and builds the list adapter. The reply's buy-info rows are appended to mDatas, the
 * list the adapter was built on, and the item names are flattened into one text view. A server
 * error code or a network failure hides the loading dialog and shows a toast.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.SmothRecyclerView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.PeDetailAdapter;
import alsatix.com.easyhomedoctor.bean.ReqPEDetail;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;

/**
 * 体检方案管理详情页
 */
public class ExaminationDetailAty extends BaseRxActivity {

    @BindView(R.id.mRecycleView)
    SmothRecyclerView mRecycleView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_is_buy)
    TextView tvIsBuy;
    @BindView(R.id.tv_item_list)
    TextView tvItemList;
    private PeDetailAdapter mAdapter;
    /**
     * Shared with mAdapter: doResult adds to this same list and then notifies the adapter, so it
     * must not be replaced after initRecyclerView.
     */
    private List<ReqPEDetail.BuyInfoBean> mDatas;

    @Override
    protected int getLayout() {
        return R.layout.activity_examination_detail_aty;
    }


    @Override
    protected void initEventAndData() {
        String peid = getIntent().getStringExtra("peid");
        requestExamintion(peid);
        initRecyclerView();

    }

    @Override
    protected void initView() {
        mTitle.setText("体检方案管理");
    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        mAdapter = new PeDetailAdapter(this, R.layout.item_pe_detail, mDatas);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
    }

    private void requestExamintion(String id) {
        // Sent as a JSON string, so an id of "12" goes out as {"id":"12"} under the method name
        // findPeSchemeDetailed.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi()
                .fetchPeDetail("findPeSchemeDetailed", getGson().toJson(params))
                .compose(RxUtil.<ReqPEDetail>rxSchedulerHelper())
                .compose(this.<ReqPEDetail>bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    // A respCode of 0 marks success; any other code shows the server's respMsg
                    // instead.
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

    private void doResult(ReqPEDetail data) {
        tvTime.setText(data.getCreateDate());
        tvName.setText(data.getNickname());
        tvPlanName.setText(data.getComNam());
        tvPrice.setText("￥" + data.getComPrice());
        tvIsBuy.setText(data.getState());
        // Rows are appended to whatever mDatas already holds.
        mDatas.addAll(data.getBuyInfo());
        mAdapter.notifyDataSetChanged();
        tvItemList.setText(format(data.getXmList().toString()));

    }

    /**
     * Turns a list's bracketed text into one item per line. replace keeps the length, since each
     * comma becomes one newline, so substring(1, length-1) still cuts off just the brackets. For
     * "[Blood, Urine]" the result is "Blood\n Urine", with the space after each comma kept.
     */
    private String format(String str) {
       return str.replace(",","\n").substring(1,str.length()-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
