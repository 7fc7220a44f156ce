/*
 * Shows a patient's health plans in a vertical list and opens the page of the plan the user taps.
 * initEventAndData first builds the RecyclerView over the shared datas list, then requests plans
 * for the patientId intent extra. A successful response replaces the contents of datas in place
 * and notifies the adapter. Tapping a row starts PEAty1 with that row's url and title.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.HealthPlanListAdapter;
import alsatix.com.easyhomedoctor.bean.HealthPlanListBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;

public class HealthPlanListAct extends BaseRxActivity {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private HealthPlanListAdapter adapter;
    /**
     * The adapter holds this same list, so it must be changed in place with clear and addAll; if
     * it were reassigned, the adapter would keep showing the old list.
     */
    private List<HealthPlanListBean.HealthPlanInfo> datas;

    @Override
    protected void initView() {
        mTitle.setText("健康方案");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_health_plan_list;
    }

    @Override
    protected void initEventAndData() {
        initRecycleView();
        // This runs after initRecycleView because the response callback writes into datas and
        // notifies adapter, so both must exist first.
        request(getIntent().getStringExtra("patientId"));
    }


    private void initRecycleView() {
        datas = new ArrayList<>();
        adapter = new HealthPlanListAdapter(this, R.layout.item_health_plan, datas);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes datas directly, which works because the list and the adapter
                // share one instance; the url and title go out as string extras under those keys.
                ActivityManager.getInstance(HealthPlanListAct.this)
                        .starActivityExtraString(PEAty1.class,
                                "url", datas.get(position).getUrl(), "title", datas.get(position).getTitle());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void request(String id) {
        // Every outcome of the subscription (success, an error code, or a thrown error) hides this
        // dialog again.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        // The server receives the patient id under the key rid, inside a single JSON string built
        // with getGson; for example, id 7 is sent as {"rid":"7"}.
        params.put("rid", id);
        // getInstance is called with this activity before the static getApi, and its result is not
        // kept.
        RetrofitHelper.getInstance(this);
        // bindToLifecycle ends the subscription with the activity's lifecycle, so the callbacks
        // below do not outlive it.
        RetrofitHelper.getApi().requestHealtnPlans("findHealthPlanType", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A respCode of 0 means success; any other code shows respMsg as a short toast
                    // and leaves the current rows as they are.
                    if (result.getRespCode() == 0) {
                        // A success with a null types list also keeps the previous rows instead of
                        // clearing them.
                        if (result.getTypes() != null) {
                            datas.clear();
                            datas.addAll(result.getTypes());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                    hideLoadingDialog();
                }, throwable -> hideLoadingDialog());
    }

}
