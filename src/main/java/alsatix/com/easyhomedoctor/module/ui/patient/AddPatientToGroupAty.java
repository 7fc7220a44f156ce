/*
 * Shows the patients fetched from the server in a selectable list and sends the chosen ones back
 * on RxBus when the title bar's right button is pressed. initEventAndData sets up the side bar and
 * list, then loads every row with an empty search term; the search icon reloads with the typed
 * text. mDatas is the single list shared by the adapter, the scroll listener and the side bar
 * listener, and it is refilled in place. A side bar jump scrolls in up to two steps:
 * smoothMoveToPosition starts it, and when the row was below the screen the scroll listener aligns
 * it to the top once scrolling stops.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.SelectPatientAdapter;
import alsatix.com.easyhomedoctor.bean.ContactorBean;
import alsatix.com.easyhomedoctor.bean.ReqAllFriendsBean;
import alsatix.com.easyhomedoctor.bean.SelectPatientEvent;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxBus;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;
import alsatix.com.easyhomedoctor.weidgt.SideBar;

public class AddPatientToGroupAty extends BaseRxActivity {

    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.et_search)
    EditText etSearch;

    private SelectPatientAdapter mAdapter;
    /**
     * Passed to the adapter at construction and later cleared and refilled rather than replaced,
     * so the adapter, the side bar lookup and the scroll listener all see the same rows.
     */
    private List<ContactorBean> mDatas;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set only when a jump target lies below the visible rows; the scroll listener clears it after
     * doing the final alignment.
     */
    private boolean move = false;
    /**
     * Adapter position of the row the latest side bar jump is aiming at.
     */
    private int mIndex = 0;
    /**
     * Letter index last sent to the side bar, 'A' = 0.
     */
    private int currentPos = 0;

    @Override
    protected void initView() {
        sideBar.setDialogText(this, R.layout.dialog_siderbar);
        mTitle.setText("选择患者");
        mRightRes.setText("确定");
        mRightRes.setVisibility(View.VISIBLE);
        // Publishes whatever the adapter holds as selected, then closes this screen.
        mRightRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPatientEvent event = new SelectPatientEvent();
                event.setList(mAdapter.getmSelectList());
                RxBus.getDefault().post(event);
                ActivityManager.getInstance(AddPatientToGroupAty.this).finishActivity(AddPatientToGroupAty.this);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_patient_to_group_aty;
    }

    @Override
    protected void initEventAndData() {
        initSiderContorl();
        // The dialog is created and shown before the request; both request callbacks hide it.
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
        // Must run before fetchAllFriends so that mDatas and mAdapter exist when the result
        // arrives.
        initRecycleView();
        fetchAllFriends("");
    }

    private void initRecycleView() {
        mDatas = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mAdapter = new SelectPatientAdapter(this, R.layout.item_contactor_select, mDatas);
        mRecycleView.setLayoutManager(mLinearLayoutManager);
        mRecycleView.addOnScrollListener(new RecyclerViewListener());
        mRecycleView.setAdapter(mAdapter);
    }

    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            int position = mLinearLayoutManager.findFirstVisibleItemPosition();
            // Side bar index of the first visible item's initial letter ('A' = 0). An empty list
            // (position -1) or a row with no first name leaves the side bar as it is.
            if (position >= 0 && !StringUtils.isEmpty(mDatas.get(position).getFirstName())) {
                // Example: a first name of "C" gives 67 - 65 = 2.
                currentPos = mDatas.get(position).getFirstName().toCharArray()[0] - 65;
                sideBar.setSelectPos(currentPos);
            }

            // A row scrolled into view from below stops at the bottom edge. Example: target 30
            // with first visible row 25 gives child 5, and scrolling by that child's top puts row
            // 30 at the top. The range check skips rows that are not attached.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < mRecycleView.getChildCount()) {
                    int top = mRecycleView.getChildAt(n).getTop();
                    mRecycleView.smoothScrollBy(0, top);
                }
            }
        }
    }

    /**
     * Row at or above the first visible one: smoothScrollToPosition brings it in at the top. Row
     * on screen: scroll by its child's top offset. Row below the last visible one: scroll until it
     * appears, then set move so the listener finishes the alignment.
     */
    private void smoothMoveToPosition(int n) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecycleView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecycleView.getChildAt(n - firstItem).getTop();
            mRecycleView.smoothScrollBy(0, top);
        } else {
            mRecycleView.smoothScrollToPosition(n);
            move = true;
        }
    }

    private void move(int n) {
        mIndex = n;
        // Stopping first keeps a running fling from fighting the new scroll and makes the visible
        // positions read next stable.
        mRecycleView.stopScroll();
        smoothMoveToPosition(mIndex);
    }

    @OnClick(R.id.iv_search)
    public void onClick() {
        fetchAllFriends(etSearch.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the dialog setup made on the side bar in initView.
        sideBar.removeDialogText(this);
    }

    private void initSiderContorl() {
        sideBar.setOnIndexChangeListener(new SideBar.onIndexChangeListener() {
            @Override
            public void onChange(int nextPos) {
                // nextPos is the touched letter ('A' = 0), not a row. The list goes to the first
                // row filed under that letter, or to the top when no row is.
                String letter = String.valueOf((char) ('A' + nextPos));
                // Stays 0 when no row matches, so the list goes to the top.
                int nextIndex = 0;
                for (int i = 0; i < mDatas.size(); i++) {
                    // Only a first name equal to the single letter matches.
                    if (StringUtils.equals(mDatas.get(i).getFirstName(), letter)) {
                        nextIndex = i;
                        break;
                    }
                }
                move(nextIndex);
            }
        });
    }


    /**
     * Sends the doctor's ddId and the search term as one JSON string under the request type
     * findAllCustomer. A respCode of 0 fills the list; any other code shows respMsg as a toast.
     * Errors are only logged. bindToLifecycle ties the subscription to this activity, so results
     * are not delivered after it ends.
     */
    private void fetchAllFriends(String searchContent) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        params.put("search", searchContent);
        // Called before getApi(); its return value is not used.
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().getAllFriends("findAllCustomer", getGson().toJson(params))
                .compose(RxUtil.<ReqAllFriendsBean>rxSchedulerHelper())
                .compose(this.<ReqAllFriendsBean>bindToLifecycle())
                .subscribe(new Action1<ReqAllFriendsBean>() {
                    @Override
                    public void call(ReqAllFriendsBean result) {
                        if (result.getRespCode() == 0) {
                            doFriendResult(result);
                        } else {
                            ToastUtils.showShortToast(result.getRespMsg());
                        }
                        hideLoadingDialog();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.d(throwable.getMessage());
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Each customer row is a list of strings read by position: 1 IM user name, 2 relationship id,
     * 4 nick name, 5 icon URL, 6 first name. Other positions are ignored, and a short row leaves
     * the later fields unset.
     */
    private void doFriendResult(ReqAllFriendsBean data) {
        // Clearing first makes each search replace the list instead of adding to it.
        mDatas.clear();
        for (int i = 0; i < data.getCustomerList().size(); i++) {
            ContactorBean user = new ContactorBean();
            for (int j = 0; j < data.getCustomerList().get(i).size(); j++) {
                switch (j) {
                    case 1:
                        user.setImUserName(data.getCustomerList().get(i).get(j));
                        break;
                    case 4:
                        user.setNickName(data.getCustomerList().get(i).get(j));
                        break;
                    case 5:
                        user.setIconUrl(data.getCustomerList().get(i).get(j));
                        break;
                    case 6:
                        user.setFirstName(data.getCustomerList().get(i).get(j));
                        break;
                    case 2:
                        user.setRelationshipId(data.getCustomerList().get(i).get(j));
                        break;
                }
            }
            mDatas.add(user);
        }
        // The adapter gets the refilled list before it is told to redraw.
        mAdapter.traverseList(mDatas);
        mAdapter.notifyDataSetChanged();
    }

}
