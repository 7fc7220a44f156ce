/*
 * Shows the groups fetched for the current ddId in a vertical list, with an empty first row that
 * opens group creation and every later row opening the editor for one group. initEventAndData
 * builds the list and adapter once. Each onResume then requests all groups from the server, and on
 * success doGroupResult rebuilds mDatas and refreshes the adapter. Because of this, groups created
 * or edited on the other screens appear when the user comes back.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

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
import alsatix.com.easyhomedoctor.adapter.GroupManageAdapter;
import alsatix.com.easyhomedoctor.bean.GroupBean;
import alsatix.com.easyhomedoctor.bean.ReqAllGroupBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;

public class GroupManageAty extends BaseRxActivity {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    /**
     * Row data shared with the adapter; index 0 always holds an empty GroupBean for the "create"
     * row, and real groups start at index 1.
     */
    private List<GroupBean> mDatas;
    private GroupManageAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_group_manage_aty;
    }

    @Override
    protected void initEventAndData() {

        // The list must exist before initRecyclerView hands it to the adapter, so these two calls
        // keep this order.
        initData();
        initRecyclerView();
    }

    @Override
    protected void initView() {

        mTitle.setText("分组管理");

    }

    private void initData() {

        mDatas = new ArrayList<>();
        // Runs once, so before the first fetch returns the list shows only the empty create row.
        for (int i = 0; i < 1; i++) {
            mDatas.add(new GroupBean());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than once at start reloads the groups each time the screen becomes
        // visible again, including after returning from GroupCreateAty or GroupEditorAty.
        fetchGroupList();

    }

    private void initRecyclerView() {

        mAdapter = new GroupManageAdapter(this, R.layout.item_patient_group, mDatas);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Position 0 is the empty row added in initData and doGroupResult, so it leads to
                // creation; any other position reads the id and name from the same index of
                // mDatas.
                if (position == 0) {
                    ActivityManager.getInstance(GroupManageAty.this).starActivity(GroupCreateAty.class);
                } else {
                    ActivityManager.getInstance(GroupManageAty.this).starActivityExtraString(GroupEditorAty.class, "gid", mDatas.get(position).getgId()
                            , "name", mDatas.get(position).getgName());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {

                return false;
            }
        });
    }

    private void fetchGroupList() {

        // The request body is the ddId map serialized to JSON, sent with the groupingManage action
        // name.
        Map<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(this);
        RetrofitHelper
                .getApi()
                .getAllGroup("groupingManage", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.getRespCode() == 0) {
                        doGroupResult(result);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                });

    }

    /**
     * Each entry of getGList is a list of strings read by position: element 0 becomes the group
     * id, element 1 the name, and any later elements are skipped. For example ["7", "Family"]
     * gives gId "7" and gName "Family", while a one-element entry gives a group with only an id.
     */
    private void doGroupResult(ReqAllGroupBean data) {

        // The list is cleared and refilled in place, and the empty create row is put back first so
        // position 0 keeps its meaning in the click handler.
        mDatas.clear();
        mDatas.add(new GroupBean());
        for (int i = 0; i < data.getGList().size(); i++) {
            GroupBean groupBean = new GroupBean();
            for (int j = 0; j < data.getGList().get(i).size(); j++) {
                switch (j) {
                    case 0:
                        groupBean.setgId(data.getGList().get(i).get(j));
                        break;
                    case 1:
                        groupBean.setgName(data.getGList().get(i).get(j));
                        break;
                    default:
                        break;
                }
            }
            mDatas.add(groupBean);
        }

        mAdapter.notifyDataSetChanged();
    }

}
