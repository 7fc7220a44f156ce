/*
 * Lists the examination plans for the current ddId and opens a plan's detail screen when a row is
 * tapped. initEventAndData first builds the adapter on mData, then sends the request. doResult
 * rebuilds mData in place from the reply's combo rows and notifies the adapter. A tap reads the
 * row's oid from mData at the tapped position, so the list and what the adapter shows must stay in
 * step.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.ExaminationPlanAdapter;
import alsatix.com.easyhomedoctor.bean.PEBean;
import alsatix.com.easyhomedoctor.bean.ReqPEBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;

/**
 * 体检方案管理页
 */
public class ExaminationPlanAty extends BaseRxActivity {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    private ExaminationPlanAdapter mAdapter;
    /**
     * Also the adapter's backing list; it is cleared and refilled but never reassigned after
     * initRecyclerView.
     */
    private List<PEBean> mData;

    @Override
    protected int getLayout() {
        return R.layout.activity_examination_plan_aty;
    }


    @Override
    protected void initEventAndData() {
        initRecyclerView();
        requestExamintion();
    }

    @Override
    protected void initView() {
        mTitle.setText("体检方案管理");
    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        mAdapter = new ExaminationPlanAdapter(this,R.layout.item_examination_plan,mData);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Passes the plan's oid under the key peid, the same key ExaminationDetailAty
                // reads from its intent to load that plan.
                ActivityManager.getInstance(ExaminationPlanAty.this)
                        .starActivityExtraString(ExaminationDetailAty.class, "peid", mData.get(position).getOid());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    private void requestExamintion() {
        Map<String, Object> params = new HashMap<>();
        // The body is this map as JSON, for example {"ddId":"7"}, sent with the method name
        // findPeScheme.
        params.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi()
                .fetchPE("findPeScheme", getGson().toJson(params))
                .compose(RxUtil.<ReqPEBean>rxSchedulerHelper())
                .compose(this.<ReqPEBean>bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    if (result.getRespCode() == 0) {
                        doResult(result);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    // A row that failed to parse may have left the list half rebuilt.
                    mAdapter.notifyDataSetChanged();
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }

    private void doResult(ReqPEBean data) {
        // Clearing first makes each reply replace the list rather than add to it.
        mData.clear();
        // Each combo row is a list of strings read by position. Columns past index 8 are ignored,
        // and missing trailing columns leave those fields unset. For a row
        // ["31","Basic","199",...,"1",...] the plan gets oid "31", name "Basic", price "199" and
        // state 1.
        for (int i=0;i<data.getComboList().size();i++){
            PEBean  order = new PEBean();
            for (int j=0;j<data.getComboList().get(i).size();j++){
                switch (j){
                    case 0:
                        order.setOid(data.getComboList().get(i).get(j));
                        break;
                    case 1:
                        order.setName(data.getComboList().get(i).get(j));
                        break;
                    case 2:
                        order.setPrice(data.getComboList().get(i).get(j));
                        break;
                    case 3:
                        order.setCoverUrl(data.getComboList().get(i).get(j));
                        break;
                    case 4:
                        order.setDate(data.getComboList().get(i).get(j));
                        break;
                    case 5:
                        order.setHot(data.getComboList().get(i).get(j));
                        break;
                    case 6:
                        order.setUsername(data.getComboList().get(i).get(j));
                        break;
                    case 7:
                        // Only the state column is parsed to an int; a non-numeric value throws
                        // NumberFormatException here.
                        order.setState(Integer.parseInt(data.getComboList().get(i).get(j)));
                        break;
                    case 8:
                        order.setIcon(data.getComboList().get(i).get(j));
                        break;
                }

            }
            mData.add(order);
        }
        mAdapter.notifyDataSetChanged();
    }
}
