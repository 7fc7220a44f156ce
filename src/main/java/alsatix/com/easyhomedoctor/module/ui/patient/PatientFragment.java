/*
 * Patient tab screen with a title bar and three child screens (recent conversations, all patients,
 * add patient), opening on the conversation screen. On setup it also loads the signed-in doctor's
 * customer list from the server. Each row becomes an EaseUser that is written both to DemoHelper's
 * in-memory contact map and to the local UserDao store. Contacts are then marked as synced and
 * listeners are told. The loading dialog opened by freshNetData is closed by the result paths of
 * the fetch and of the conversion.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ContactorBean;
import alsatix.com.easyhomedoctor.bean.ReqAllFriendsBean;
import alsatix.com.easyhomedoctor.imchat.DemoHelper;
import alsatix.com.easyhomedoctor.imchat.db.UserDao;
import alsatix.com.easyhomedoctor.imchat.ui.ConversationListFragment;
import alsatix.com.easyhomedoctor.module.base.BaseFragment;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.FragmentSwitchManager;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

/**
 * 患者主界面
 */

public class PatientFragment extends BaseFragment {
    @BindView(R.id.iv_leftRes)
    protected ImageView mBack;
    @BindView(R.id.tv_rightRes)
    protected TextView mRightRes;
    private ReqAllFriendsBean oldBean;
    @BindView(R.id.iv_rightRes)
    protected ImageView mRightImg;
    @BindView(R.id.tv_title)
    protected TextView mTitle;
    @BindView(R.id.toolbar)
    protected RelativeLayout toolbar;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_latest_news)
    TextView tvLatestNews;
    @BindView(R.id.tv_all_patient)
    TextView tvAllPatient;
    @BindView(R.id.tv_add_patient)
    TextView tvAddPatient;
    /**
     * Cached child screens: each go* method passes its cached instance to selectFragment and keeps
     * the one returned, so switching back hands the same instance in again.
     */
    private AddPatientFragment mAddPatientFragment;


    private AllPatientFragment1 mAllPatientFragment;

    private ConversationListFragment mLastestMessageFragment;

    private FragmentSwitchManager mFragmentSwitchManager;

    /**
     * Selected and unselected label colors, read once in initView; every go* method depends on
     * them being set first.
     */
    private int mSelectColor;
    private int mUnselectColor;
    /**
     * Set by the first doFriendResult call and never cleared, so the conversion and the synced
     * notification run at most once per fragment instance; later successful responses skip the
     * whole block.
     */
    private Observable observable;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_patient;
    }

    @Override
    protected void initEventAndData() {
        mBack.setVisibility(View.GONE);
        mTitle.setText("患者");
        initView();
        freshNetData();


    }


    /**
     * Colors and the switch manager must exist before goCurrentCoversation runs, because it uses
     * both; the manager works on the child fragment manager, so the tab screens live inside this
     * fragment.
     */
    private void initView() {
        mSelectColor = getResources().getColor(R.color.colorPrimary);
        mUnselectColor = getResources().getColor(R.color.textcolor_content);
        mFragmentSwitchManager = new FragmentSwitchManager(getChildFragmentManager());
        goCurrentCoversation();

    }

    /**
     * Unlike the other tabs, this one makes its screen reload data every time it is chosen, not
     * only the first time.
     */
    private void goAddPatient() {
        tvLatestNews.setTextColor(mUnselectColor);
        tvAllPatient.setTextColor(mUnselectColor);
        tvAddPatient.setTextColor(mSelectColor);
        mAddPatientFragment = (AddPatientFragment) mFragmentSwitchManager.selectFragment(mAddPatientFragment, AddPatientFragment.class);
        // The fragment must be attached before freshNetData shows its loading dialog.
        getChildFragmentManager().executePendingTransactions();
        mAddPatientFragment.freshNetData();

    }

    private void goAllPatient() {
        tvLatestNews.setTextColor(mUnselectColor);
        tvAllPatient.setTextColor(mSelectColor);
        tvAddPatient.setTextColor(mUnselectColor);
        mAllPatientFragment = (AllPatientFragment1) mFragmentSwitchManager.selectFragment(mAllPatientFragment, AllPatientFragment1.class);
    }

    public void goCurrentCoversation() {
        tvLatestNews.setTextColor(mSelectColor);
        tvAllPatient.setTextColor(mUnselectColor);
        tvAddPatient.setTextColor(mUnselectColor);
        mLastestMessageFragment = (ConversationListFragment) mFragmentSwitchManager.selectFragment(mLastestMessageFragment, ConversationListFragment.class);
    }


    /**
     * The click targets are the ll_* container layouts, while the recolored labels are the tv_*
     * views; an id outside the three cases does nothing.
     */
    @OnClick({R.id.ll_latest_news, R.id.ll_all_patient, R.id.ll_add_patient})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_latest_news:
                goCurrentCoversation();
                break;
            case R.id.ll_all_patient:
                goAllPatient();
                break;
            case R.id.ll_add_patient:
                goAddPatient();
                break;
        }
    }





    /**
     * 获取所有
     */

    private void fetchAllFriends(String searchContent) {
        // The current user's ddId and the search text are sent as one JSON string under the action
        // findAllCustomer; freshNetData passes an empty search to ask for the full list.
        final HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        params.put("search", searchContent);
        // A reply with respCode 0 goes on to doFriendResult; any other code closes the dialog and
        // shows respMsg; a request error closes it with no message.
        RetrofitHelper.getInstance(getActivity()).getApi().getAllFriends("findAllCustomer", getGson().toJson(params))
                .compose(RxUtil.<ReqAllFriendsBean>rxSchedulerHelper())
                .compose(this.<ReqAllFriendsBean>bindToLifecycle())
                .subscribe(new Action1<ReqAllFriendsBean>() {
                               @Override
                               public void call(final ReqAllFriendsBean data) {
                                   if (data.getRespCode() == 0) {
                                       doFriendResult(data);
                                   } else {
                                       hideLoadingDialog();
                                       ToastUtils.showShortToast(data.getRespMsg());
                                   }
                               }
                           },

                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                hideLoadingDialog();
                            }
                        });

    }

    /**
     * 对结果进行解析
     */

    private void doFriendResult(final ReqAllFriendsBean data) {
        if (observable == null) {
            oldBean = data;
            // The conversion is a deferred Observable run on an io thread and observed on the main
            // thread, keeping the per-row database writes off the UI thread; it emits a single 1
            // after the last row is saved.
            observable = Observable.create(new Observable.OnSubscribe<Integer>() {
                @Override
                public void call(Subscriber<? super Integer> subscriber) {
                    for (int i = 0; i < data.getCustomerList().size(); i++) {

                        ContactorBean user = new ContactorBean();
                        if (data != oldBean) {
                            i = 0;
                            oldBean = data;
                        }

                        // Each row is a list of strings read by position: 1 IM user name, 2
                        // relationship id, 3 patient id, 4 nickname, 5 icon URL, 6 first name;
                        // index 0 and anything past 6 are ignored. A 4-item row sets only the user
                        // name, relationship id and patient id.
                        for (int k = 0; k < data.getCustomerList().get(i).size(); k++) {
                            switch (k) {
                                case 1:
                                    user.setImUserName(data.getCustomerList().get(i).get(k));
                                    break;
                                case 2:
                                    user.setRelationshipId(data.getCustomerList().get(i).get(k));
                                    break;
                                case 3:
                                    user.setPatientId(data.getCustomerList().get(i).get(k));
                                    break;
                                case 4:
                                    user.setNickName(data.getCustomerList().get(i).get(k));
                                    break;
                                case 5:
                                    user.setIconUrl(data.getCustomerList().get(i).get(k));
                                    break;
                                case 6:
                                    user.setFirstName(data.getCustomerList().get(i).get(k));
                                    break;
                            }

                        }
                        // Rows are saved one at a time, so rows already written stay stored if a
                        // later row throws and the error callback runs.
                        saveInfoToLoacal(user);
                    }
                    subscriber.onNext(1);
                    subscriber.onCompleted();

                }
            });
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    // On the main thread after the single emission, the model records the sync,
                    // listeners are told it succeeded, and the dialog closes.
                    DemoHelper.getInstance().getModel().setContactSynced(true);
                    DemoHelper.getInstance().notifyContactsSyncListener(true);
                    hideLoadingDialog();

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    hideLoadingDialog();
                }
            });
        }


    }


    //从登录人好友列表里获取信息
    private synchronized void saveInfoToLoacal(ContactorBean user) {
        // Relationship id goes into setPatientId and patient id into setAppPatientId; first name
        // is not copied. The map is keyed by IM user name, so a repeated name replaces the earlier
        // entry.
        EaseUser easeUser = new EaseUser(user.getImUserName());
        easeUser.setAvatar(user.getIconUrl());
        easeUser.setNick(user.getNickName());
        easeUser.setPatientId(user.getRelationshipId());
        easeUser.setAppPatientId(user.getPatientId());
        DemoHelper.getInstance().getContactList().put(user.getImUserName(), easeUser);
        // A new UserDao and a one-element list are built per user, so each row is its own
        // saveContactList call.
        UserDao dao = new UserDao(mContext);
        List<EaseUser> users = new ArrayList<>();
        users.add(easeUser);
        dao.saveContactList(users);
    }

    public void freshNetData() {
        // A new LoadingDialog replaces the field on every call before it is shown.
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
        fetchAllFriends("");

    }

}
