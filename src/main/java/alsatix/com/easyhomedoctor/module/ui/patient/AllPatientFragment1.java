/*
 * Shows a list of patients under a row of patient groups, and reloads both each time the fragment
 * becomes visible. Showing the fragment fetches the groups, and that reply starts the patient
 * fetch. Groups are parsed on the main thread; patient rows are built on an io thread, stored as
 * chat contacts, then copied into the adapter's list and marked with section letters. Both lists
 * are shared by reference with the adapter and keep a blank item at index 0. The fields
 * observable, reStar and friendResult track a running build, so a newer reply restarts that build
 * instead of starting a second one.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.hyphenate.easeui.domain.EaseUser;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.AllPatientAdapter1;
import alsatix.com.easyhomedoctor.bean.ContactorBean;
import alsatix.com.easyhomedoctor.bean.GroupBean;
import alsatix.com.easyhomedoctor.bean.ReqAllFriendsBean;
import alsatix.com.easyhomedoctor.bean.ReqAllGroupBean;
import alsatix.com.easyhomedoctor.imchat.DemoHelper;
import alsatix.com.easyhomedoctor.imchat.db.UserDao;
import alsatix.com.easyhomedoctor.imchat.ui.ChatActivity;
import alsatix.com.easyhomedoctor.module.base.BaseFragment;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

public class AllPatientFragment1 extends BaseFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private AllPatientAdapter1 mAllPatientAdapter;
    /**
     * The same instance the adapter holds, so it is only cleared and refilled, never reassigned.
     * Index 0 is a blank placeholder, so the patient at response row i sits at position i + 1.
     */
    private List<ContactorBean> mPatientData;
    /**
     * Index 0 is a blank placeholder that opens group management when clicked. The field is typed
     * ArrayList so it can be put as a parcelable array extra.
     */
    private ArrayList<GroupBean> mPatientGroupDatas;
    /**
     * Set before the group editor opens, so the next onResume reloads groups and patients once.
     */
    private boolean isrequest = false;
    private int notifySize = 30;
    /**
     * Non-null while a patient build is running; doFriendResult tests it to decide between
     * starting a build and flagging a restart.
     */
    Observable observable = null;
    /**
     * Set when a friend result arrives during a running build; the running loop then clears the
     * list and starts over from friendResult.
     */
    private volatile boolean reStar = false;
    /** The latest friend result; a build, and each restart of it, reads its rows from here. */
    private volatile ReqAllFriendsBean friendResult;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_patient1;
    }

    @Override
    protected void initEventAndData() {
        // Must run before initRecyclerView, because the adapter is handed references to these two
        // lists.
        initData();
        initRecyclerView();
    }

    private void initData() {
        mPatientGroupDatas = new ArrayList<>();
        mPatientData = new ArrayList<>();
        mPatientGroupDatas.add(new GroupBean());
    }

    private void initRecyclerView() {
        mAllPatientAdapter = new AllPatientAdapter1(getActivity(), mPatientData, mPatientGroupDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAllPatientAdapter);
        mAllPatientAdapter.setGroupItemClickListener(new AllPatientAdapter1.GroupItemClickListener() {
            @Override
            public void onGroupItemClikListener(int position) {
                // Position 0 is the placeholder row and opens management with the whole group
                // list. Other positions index mPatientGroupDatas directly, so group n in the reply
                // is position n.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), GroupManageAty.class);
                    intent.putParcelableArrayListExtra("Group", mPatientGroupDatas);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), GroupEditorAty.class);
                    intent.putExtra("gid", mPatientGroupDatas.get(position).getgId());
                    intent.putExtra("name", mPatientGroupDatas.get(position).getgName());
                    // Makes onResume reload after the editor closes.
                    isrequest = true;
                    startActivityForResult(intent, 100);
                }

            }
        });
        mAllPatientAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position 0 is the blank placeholder and has no chat target. Other positions
                // index mPatientData directly and pass the IM user name, relationship id and
                // patient id to the chat screen.
                if (position != 0)
                    ActivityManager.getInstance(getActivity()).starActivityExtraString(ChatActivity.class,
                            "userId", mPatientData.get(position).getImUserName(), "toPatientId",
                            mPatientData.get(position).getRelationshipId(), "PatientId", mPatientData.get(position).getPatientId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mAllPatientAdapter.setHeadClickListener(new AllPatientAdapter1.HeadClickListener() {
            @Override
            public void onHeadClickListerer(ContactorBean bean) {
                showDialog(bean);
            }
        });

    }

    private void showDialog(ContactorBean bean) {
        PatientRecordDialog dialo = new PatientRecordDialog();
        // The dialog is keyed by the patient id, not by the relationship id.
        dialo.setCusid(bean.getPatientId());
        dialo.show(getActivity().getFragmentManager(), "ss");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment becomes visible, a new loading dialog is shown and the
        // group-then-patient chain starts. The dialog is hidden when the patient list is emitted
        // or on any failure path.
        if (!hidden) {
            loadingDialog = LoadingDialog.newInstance("加载中..");
            showLoadingDialog();
            fetchGroupList();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isrequest) {
            // Reuses the visibility reload; the flag is cleared after it so later resumes do not
            // reload again.
            onHiddenChanged(false);
            isrequest = false;
        }
    }


    /**
     * Sends ddId and the search text as JSON under the action findAllCustomer. The group fetch
     * passes an empty string, and the search button passes the field text. The loading dialog
     * stays up after a code-0 reply until the build emits.
     */
    private void fetchAllFriends(String searchContent) {
        Map<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        params.put("search", searchContent);
        RetrofitHelper.getInstance(getActivity()).getApi().getAllFriends("findAllCustomer", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.getRespCode() == 0) {
                        doFriendResult(result);
                    } else {
                        hideLoadingDialog();
                        ToastUtils.showShortToast(result.getRespMsg());
                    }

                }, throwable -> {
                    // On a transport error the current list is left as it is.
                    hideLoadingDialog();
                });
    }

    private void fetchGroupList() {
        Map<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(getActivity())
                .getApi()
                .getAllGroup("groupingManage", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // The patient fetch starts before the group code is checked, so patients load
                    // even when the group reply reports failure. Only a transport error on the
                    // group call stops it.
                    fetchAllFriends("");
                    if (result.getRespCode() == 0) {
                        doGroupResult(result);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> {
                    hideLoadingDialog();
                });
    }

    /**
     * Each inner list is one group: element 0 is the id and element 1 the name; further elements
     * are ignored, and a shorter row leaves fields unset. For example, [["7","VIP"]] gives [blank,
     * {gId 7, gName VIP}].
     */
    private void doGroupResult(ReqAllGroupBean data) {
        mPatientGroupDatas.clear();
        // Put the placeholder back first, so click positions stay aligned after the rebuild.
        mPatientGroupDatas.add(new GroupBean());
        GroupBean group;
        for (int i = 0; i < data.getGList().size(); i++) {
            group = new GroupBean();
            for (int j = 0; j < data.getGList().get(i).size(); j++) {
                switch (j) {
                    case 0:
                        group.setgId(data.getGList().get(i).get(j));
                        break;
                    case 1:
                        group.setgName(data.getGList().get(i).get(j));
                        break;
                }
            }
            mPatientGroupDatas.add(group);
        }
        mAllPatientAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the patient list on the io scheduler into a list of its own, and hands it to the
     * adapter's list on the main thread. If a build is already running, it only sets reStar.
     */
    private void doFriendResult(ReqAllFriendsBean result) {
        // Stored before the running check, so a running loop that sees reStar reads this newer
        // reply.
        friendResult = result;
        if (observable == null) {
            observable = Observable.create(new Observable.OnSubscribe<List<ContactorBean>>() {
                @Override
                public void call(Subscriber<? super List<ContactorBean>> subscriber) {
                    List<ContactorBean> built = new ArrayList<>();
                    // Placeholder at index 0, matching the blank row the adapter shows first.
                    built.add(new ContactorBean());
                    // A local snapshot: the loop keeps reading these rows even if friendResult
                    // changes, until a restart swaps in the new reply.
                    ReqAllFriendsBean data = friendResult;
                    for (int i = 0; i < data.getCustomerList().size(); i++) {
                        // Checked before every row. A restart consumes the flag and drops
                        // everything built so far.
                        if (reStar) {
                            reStar = false;
                            built.clear();
                            built.add(new ContactorBean());
                            data = friendResult;
                            // The loop's i++ makes this 0, so the first row is read again.
                            i = -1;
                        } else {
                            ContactorBean user = new ContactorBean();
                            // Column 0 is ignored; columns 1 to 6 are the IM user name,
                            // relationship id, patient id, nickname, icon URL and first name. So
                            // ["x","u1","r1","p1","Ann","url","A"] gives a user with first name A;
                            // extra columns are skipped.
                            for (int j = 0; j < data.getCustomerList().get(i).size(); j++) {
                                switch (j) {
                                    case 1:
                                        user.setImUserName(data.getCustomerList().get(i).get(j));
                                        break;
                                    case 2:
                                        user.setRelationshipId(data.getCustomerList().get(i).get(j));
                                        break;
                                    case 3:
                                        user.setPatientId(data.getCustomerList().get(i).get(j));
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
                                }
                            }
                            built.add(user);
                            // Each contact is stored as soon as its row is built, so rows built
                            // before a restart are stored again and replace the earlier entries by
                            // IM user name.
                            saveInfoToLoacal(user);
                        }
                    }
                    // Contacts are marked synced and listeners told once for the whole list.
                    DemoHelper.getInstance().getModel().setContactSynced(true);
                    DemoHelper.getInstance().notifyContactsSyncListener(true);
                    // The whole list is emitted once, after the loop has finished with no pending
                    // restart.
                    subscriber.onNext(built);
                    subscriber.onCompleted();
                }
            });
            // Emits once with the built list. Completion clears observable so the next result
            // starts a fresh build, and starts one at once for a result that came too late for
            // the running loop.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                                // Runs on the main thread, the only place that touches the
                                // adapter's list.
                                hideLoadingDialog();
                                mPatientData.clear();
                                // Copies into the existing instance, so the adapter sees the new
                                // rows without being handed a new list.
                                mPatientData.addAll((List<ContactorBean>) list);
                                // Section headers are computed only after the whole list is in
                                // place, so positions match what the adapter shows.
                                traverseList(mPatientData);
                                mAllPatientAdapter.notifyDataSetChanged();
                            }, throwable -> hideLoadingDialog(),
                            () -> {
                                observable = null;
                                if (reStar) {
                                    reStar = false;
                                    doFriendResult(friendResult);
                                }
                            });
        } else reStar = true;

    }


    /**
     * 对List进行遍历，以确定标志那些元素为第一次出现的特定前缀的元素。
     */
    public void traverseList(List<ContactorBean> mDatas) {
        // Stays null for an empty list, and the adapter then receives null.
        Map<Integer, String> mIndexMap = null;
        boolean isFirstItemLetter = true;
        if (mDatas.size() > 0) {
            String currentletter = mDatas.get(0).getFirstName();
            mIndexMap = new HashMap<>();
            for (int i = 0; i < mDatas.size(); i++) {
                String tempstring = mDatas.get(i).getFirstName();
                // Null or empty first names are skipped and do not change currentletter.
                if (!TextUtils.isEmpty(tempstring)) {
                    if (tempstring.equals(currentletter)) {
                        // The seed is row 0's name, so a name equal to it is marked only if it is
                        // the first non-empty one. For [blank, A, A, B], A at 1 differs from the
                        // blank seed and is marked, 2 is not, and B at 3 is, giving {1:A, 3:B}.
                        if (isFirstItemLetter) {
                            mIndexMap.put(i, tempstring);
                        }
                    } else {
                        currentletter = mDatas.get(i).getFirstName();
                        mIndexMap.put(i, tempstring);
                    }
                    isFirstItemLetter = false;
                }
            }
        }
        mAllPatientAdapter.setmIndexMap(mIndexMap);
    }

    @OnClick(R.id.iv_search)
    public void onClick() {
        // Re-runs only the patient fetch with the typed text; groups are not reloaded and no
        // loading dialog is created here.
        fetchAllFriends(etSearch.getText().toString());
    }

    /**
     * Stores one patient as a chat contact both in the in-memory map and in the database. A
     * repeated IM user name replaces the earlier entry. The relationship id goes into patientId
     * and the patient id into appPatientId. The build marks the contacts synced once it is done.
     */
    private void saveInfoToLoacal(ContactorBean user) {
        EaseUser easeUser = new EaseUser(user.getImUserName());
        easeUser.setAvatar(user.getIconUrl());
        easeUser.setNick(user.getNickName());
        easeUser.setPatientId(user.getRelationshipId());
        easeUser.setAppPatientId(user.getPatientId());
        DemoHelper.getInstance().getContactList().put(user.getImUserName(), easeUser);
        // saveContactList takes a list, so each contact is saved through a one-element list and
        // its own dao.
        UserDao dao = new UserDao(mContext);
        List<EaseUser> users = new ArrayList<EaseUser>();
        users.add(easeUser);
        dao.saveContactList(users);
    }
}
