/*
 * Shows the doctor's orders in a list and copies the customer list into the chat contact store. At
 * start the activity builds the list, then requests orders and customers with an empty search. The
 * search icon requests only the orders again, using the typed text. Order JSON is parsed off the
 * main thread into top-level rows, each holding its child entries and a closing "more" entry, and
 * these are swapped into mData in one step. Customers become EaseUser records that are saved one
 * at a time, and the contact-sync flag is raised. Tapping a row opens a screen chosen by the row's
 * level.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.domain.EaseUser;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.OrderServerAdapter2;
import alsatix.com.easyhomedoctor.bean.ContactorBean;
import alsatix.com.easyhomedoctor.bean.ReqAllFriendsBean;
import alsatix.com.easyhomedoctor.bean.ServiceOrderBean2;
import alsatix.com.easyhomedoctor.imchat.DemoHelper;
import alsatix.com.easyhomedoctor.imchat.db.UserDao;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

public class OrderServerAty2 extends BaseRxActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Backing list shared with mAdapter. It is assigned only in initRecyclerView and is afterwards
     * only cleared and refilled, so the adapter keeps reading the same instance.
     */
    private List<ServiceOrderBean2> mData;
    private OrderServerAdapter2 mAdapter;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    /**
     * Current customer-sync run. doFriendResult unsubscribes it if it is still active before
     * starting a new run.
     */
    private Subscriber subscriber;
    /**
     * Current order-parse run. doResult unsubscribes one that is still active, so an older parse
     * cannot overwrite the list built for a newer request.
     */
    private Subscriber orderSubscriber;

    @Override
    protected int getLayout() {
        // This layout must contain et_search, mRecycleView and iv_search, because the view binding
        // looks all three up as required views.
        return R.layout.activity_phone_check_aty;
    }

    @Override
    protected void initEventAndData() {
        // The adapter and mData must exist before requestOrder runs, because doResult's onNext
        // clears mData and notifies mAdapter.
        initRecyclerView();
        requestOrder("");
        // Customers are fetched only here, once, with an empty search. The search button does not
        // repeat this request.
        fetchAllFriends("");
    }

    @Override
    protected void initView() {
        mTitle.setText("服务订单");
        KeyboardUtils.hideSoftInput(this);
    }

    @OnClick(R.id.iv_search)
    public void onClick() {
        loadingDialog = LoadingDialog.newInstance("搜索中..");
        // Searches reuse requestOrder with the field's text. For example, typing "li" sends
        // pm="li", while an empty field sends an empty pm, the same as the first load.
        requestOrder(etSearch.getText().toString());
    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        mAdapter = new OrderServerAdapter2(this, mData);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only levels ONE and MORE react. Any other level, such as TWO, leaves the click
                // without effect.
                if (mData.get(position).getLevel() == ServiceOrderBean2.ONE) {
                    ServiceOrderBean2 data = mData.get(position);
                    Intent intent = new Intent(OrderServerAty2.this, PatientServerOrderAct.class);
                    intent.putExtra("vipurl", data.getIcon());
                    intent.putExtra("headdurl", data.getHeadimgurl());
                    // Both "cid" and "PatientId" carry the same value, the order's cid.
                    intent.putExtra("cid", data.getCid());
                    // The int order id is sent as a string, so 42 becomes "42". The MORE branch
                    // below converts it the same way.
                    intent.putExtra("orderid", "" + data.getOrderid());
                    intent.putExtra("servername", data.getOrdername());
                    intent.putExtra("userId", data.getHzzh());
                    intent.putExtra("toPatientId", data.getRelid());
                    intent.putExtra("PatientId", data.getCid());
                    intent.putExtra("cusPhone", data.getHzdh());
                    intent.putExtra("docPhone", data.getYsdh());
                    startActivity(intent);

                } else if (mData.get(position).getLevel() == ServiceOrderBean2.MORE) {
                    ActivityManager.getInstance(OrderServerAty2.this).starActivityExtraString(HealthTrackAct.class, "orderId", "" + mData.get(position).getOrderid());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    private void requestOrder(String searchContent) {
        // The dialog shown here is closed either in the failure branches below or by the
        // subscriber in doResult.
        showLoadingDialog();
        Map<String, String> param = new HashMap<>();
        param.put("ddId", MyApplication.getInstance().getDdid());
        param.put("pm", searchContent);
        RetrofitHelper
                .getInstance(this)
                .getApi()
                .fetchOrderNew("findFamilyOrder", getGson().toJson(param))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe(result -> {
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                // optInt yields 0 when respCode is absent, so a reply without it
                                // takes the success path.
                                if (jsonObject.optInt("respCode") == 0) {
                                    doResult(jsonObject.optJSONArray("orders"));
                                } else {
                                    // This path never reaches doResult, so it must close the
                                    // dialog itself.
                                    hideLoadingDialog();
                                    ToastUtils.showShortToast(jsonObject.optString("respMsg"));
                                }
                            } catch (JSONException e) {
                                hideLoadingDialog();
                                e.printStackTrace();
                            }
                        }
                        , throwable -> {
                            // Network errors only log and close the dialog. The list keeps its
                            // previous rows.
                            Logger.d(throwable.getMessage());
                            hideLoadingDialog();
                        }
                );
    }

    /**
     * Rebuilds mData from the "orders" array. Parsing into a list of its own runs on an io thread;
     * mData is replaced by that list and the adapter refreshed together on the main thread. The
     * loading dialog closes on every outcome of this run.
     */
    private void doResult(JSONArray jsonArray) throws JSONException {
        if (null != orderSubscriber && !orderSubscriber.isUnsubscribed()) {
            orderSubscriber.unsubscribe();
        }
        List<ServiceOrderBean2> rows = new ArrayList<>();
        orderSubscriber = new Subscriber() {
            @Override
            public void onCompleted() {
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
            }

            @Override
            public void onNext(Object o) {
                hideLoadingDialog();
                // Replaced here, on the main thread, so stale rows never mix with the new result
                // and the adapter learns of the change at once.
                mData.clear();
                mData.addAll(rows);
                mAdapter.notifyDataSetChanged();
            }
        };
        Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        ServiceOrderBean2 bean = new ServiceOrderBean2();
                        // The bean is added before its fields are set. This is harmless because
                        // rows reach mData only after the whole loop.
                        rows.add(bean);
                        // Top-level rows are always level ONE. An order's work items go into the
                        // bean's own list, not into rows.
                        bean.setLevel(ServiceOrderBean2.ONE);
                        bean.setCid(object.optString("cid"));
                        bean.setOrderid(object.optInt("orderid"));
                        bean.setNickname(object.optString("nickname"));
                        bean.setHeadimgurl(object.optString("headimgurl"));
                        bean.setOrdername(object.optString("ordername"));
                        bean.setHzzh(object.optString("hzzh"));
                        bean.setHzdh(object.optString("hzdh"));
                        bean.setDdid(object.optString("ddid"));
                        bean.setYszh(object.optString("yszh"));
                        bean.setYsdh(object.optString("ysdh"));
                        bean.setRelid(object.optString("relid"));
                        bean.setNumber(object.optInt("number"));
                        bean.setWdxs(object.optString("wdxs"));
                        bean.setTime(object.optString("time"));
                        bean.setIsProg(object.optString("isProg"));
                        bean.setFont(object.optString("font"));
                        bean.setIcon(object.optString("icon"));
                        JSONArray array = object.optJSONArray("wList");
                        List<ServiceOrderBean2> lists = new ArrayList<>();
                        bean.setList(lists);
                        // Each wList item becomes a level TWO child that copies orderid, cid and
                        // ddid from its parent. For example, an order with three items gets three
                        // TWO children plus one MORE entry, four in its list.
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject childObject = array.optJSONObject(j);
                            ServiceOrderBean2 childBean = new ServiceOrderBean2();
                            lists.add(childBean);
                            childBean.setOrderid(bean.getOrderid());
                            childBean.setCid(bean.getCid());
                            childBean.setDdid(bean.getDdid());
                            childBean.setLevel(ServiceOrderBean2.TWO);
                            childBean.setId(childObject.optInt("id"));
                            childBean.setTitle(childObject.optString("title"));
                            childBean.setTime(childObject.optString("time"));
                            childBean.setState(childObject.optInt("state"));
                        }
                        // Trailing "more" entry of each order
                        ServiceOrderBean2 moreBean = new ServiceOrderBean2();
                        moreBean.setOrderid(bean.getOrderid());
                        moreBean.setCid(bean.getCid());
                        moreBean.setDdid(bean.getDdid());
                        moreBean.setLevel(ServiceOrderBean2.MORE);
                        lists.add(moreBean);
                    }
                    // A single signal is sent after the loop. The subscriber ignores the value and
                    // copies rows in onNext.
                    subscriber.onNext("ok");
                    subscriber.onCompleted();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderSubscriber);
    }

    /**
     * Sends {ddId, search} to findAllCustomer. Failures are dropped silently, and a non-zero
     * respCode only shows respMsg.
     */
    private void fetchAllFriends(String searchContent) {
        Map<String, String> param = new HashMap<>();
        param.put("ddId", MyApplication.getInstance().getDdid());
        param.put("search", searchContent);
        RetrofitHelper
                .getInstance(this)
                .getApi()
                .getAllFriends("findAllCustomer", getGson().toJson(param))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe(result -> {
                            if (result.getRespCode() == 0) {
                                doFriendResult(result);
                            } else {
                                ToastUtils.showShortToast(result.getRespMsg());
                            }
                        }
                        , throwable -> {
                        }
                );
    }

    private void doFriendResult(ReqAllFriendsBean data) {
        // Cancels a still-active earlier sync so that only one run writes contacts at a time.
        if (null != subscriber && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        subscriber = new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                // Runs after every customer has been saved. It raises the sync flag once more
                // after the per-customer calls in saveInfoToLoacal.
                DemoHelper.getInstance().getModel().setContactSynced(true);
                DemoHelper.getInstance().notifyContactsSyncListener(true);
            }

        };
        // Inside this lambda, subscriber is the lambda parameter, which shadows the field of the
        // same name.
        Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
            for (int i = 0; i < data.getCustomerList().size(); i++) {
                ContactorBean user = new ContactorBean();
                // Each customer is a positional list of fields; index 0 is not used
                for (int j = 0; j < data.getCustomerList().get(i).size(); j++) {
                    switch (j) {
                        case 1: {
                            user.setImUserName(data.getCustomerList().get(i).get(j));
                            break;
                        }
                        case 2: {
                            user.setRelationshipId(data.getCustomerList().get(i).get(j));
                            break;
                        }
                        case 3: {
                            user.setPatientId(data.getCustomerList().get(i).get(j));
                            break;
                        }
                        case 4: {
                            user.setNickName(data.getCustomerList().get(i).get(j));
                            break;
                        }
                        case 5: {
                            user.setIconUrl(data.getCustomerList().get(i).get(j));
                            break;
                        }
                        case 6: {
                            user.setFirstName(data.getCustomerList().get(i).get(j));
                            break;
                        }
                    }
                }
                // Customers are stored one by one as they are parsed, not as one batch after the
                // loop.
                saveInfoToLoacal(user);
            }
            subscriber.onNext(1);
            subscriber.onCompleted();
        }).compose(RxUtil.rxSchedulerHelper())
                .subscribe(subscriber);
    }

    private void saveInfoToLoacal(ContactorBean user) {
        // The IM user name is both the EaseUser's name and its key in the shared contact map, so a
        // repeated name replaces the earlier entry there.
        EaseUser easeUser = new EaseUser(user.getImUserName());
        easeUser.setAvatar(user.getIconUrl());
        easeUser.setNick(user.getNickName());
        // The EaseUser's patient id is filled from the relationship id, not from the customer's
        // patient id.
        easeUser.setPatientId(user.getRelationshipId());
        DemoHelper.getInstance().getContactList().put(user.getImUserName(), easeUser);
        UserDao dao = new UserDao(this);
        List<EaseUser> userList = new ArrayList<EaseUser>();
        userList.add(easeUser);
        // The DAO receives a one-element list for each customer.
        dao.saveContactList(userList);
        // The sync flag and listener fire for every saved customer, and again in the run's onNext.
        DemoHelper.getInstance().getModel().setContactSynced(true);
        DemoHelper.getInstance().notifyContactsSyncListener(true);
    }
}
