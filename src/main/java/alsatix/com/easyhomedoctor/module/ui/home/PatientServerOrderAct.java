/*
 * Shows one patient's service order. Intent extras supply ids, phone numbers and image URLs, and
 * two requests then run side by side: one for the patient record, one for the order's message
 * list. Both share a single loading dialog, which the toggle in isHideLodingDialog closes only
 * after each request has reported once. The record comes back as a positional JSON array; it is
 * copied into a PatientRecordBean and from there into the text views. Clicks collapse or expand
 * two sections behind a rotating arrow, open the chat, health record or health track screens, or
 * start a delayed phone-callback request whose reply is shown in a dialog.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.rendazo.mylibrary.imageloader.GlideLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.MsgListAdapter;
import alsatix.com.easyhomedoctor.bean.MessageInfoBean;
import alsatix.com.easyhomedoctor.bean.PatientRecordBean;
import alsatix.com.easyhomedoctor.imchat.ui.ChatActivity;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.ServerOver3Dialog;

public class PatientServerOrderAct extends BaseRxActivity {

    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_server)
    TextView tvPatientServer;
    @BindView(R.id.tv_send_msg)
    TextView tvSendMsg;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private String serverName;
    private String id;//服务档案Id
    private MsgListAdapter adapter;
    private List<MessageInfoBean.MsgInfo> list;
    private String orderId;
    private String vipUrl = "";
    private String headUrl = "";
    private PatientRecordBean bean;

    @BindView(R.id.tv_patient_age)
    TextView tvPatientAge;
    @BindView(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @BindView(R.id.tv_patient_tel)
    TextView tvPatientTel;
    @BindView(R.id.tv_patient_address)
    TextView tvPatientAddress;
    @BindView(R.id.tv_clan_name)
    TextView tvClanName;
    @BindView(R.id.tv_clan_tel)
    TextView tvClanTel;
    @BindView(R.id.tv_patent_complaint)
    TextView tvPatentComplaint;
    @BindView(R.id.tv_patent_HPC)
    TextView tvPatentHPC;
    @BindView(R.id.tv_patent_anamnesis)
    TextView tvPatentAnamnesis;
    @BindView(R.id.img_label1)
    ImageView imgLabel1;
    @BindView(R.id.img_label2)
    ImageView imgLabel2;
    @BindView(R.id.lin_base_msg)
    LinearLayout linBaseMsg;
    @BindView(R.id.lin_health_msg)
    LinearLayout linHealthMsg;
    @BindView(R.id.group_content)
    NestedScrollView groupContent;
    /**
     * False means the section is expanded, so the first click sets it true and collapses.
     */
    private boolean close1; // 缩放控制
    private boolean close2; // 缩放控制

    private String userId;
    private String toPatientId;
    private String PatientId;
    private String cusPhone;//客户电话
    private String docPhone;//医生电话

    @Override
    protected void initView() {
        mTitle.setText("患者服务订单");
        mRightRes.setVisibility(View.VISIBLE);
        mRightRes.setText("健康轨迹");
        mRightRes.setTextColor(Color.parseColor("#CDA255"));
        // requestMsgList clears and refills this same list object rather than replacing it, so the
        // adapter built on it only needs notifyDataSetChanged.
        list = new ArrayList<>();
        bean = new PatientRecordBean();
        /**
         * 消息列表
         */
        adapter = new MsgListAdapter(this, R.layout.msg_item_child_1, list);
        recycleview.setAdapter(adapter);
        // With nested scrolling off, the list scrolls together with the enclosing NestedScrollView
        // instead of on its own.
        recycleview.setNestedScrollingEnabled(false);
        recycleview.setLayoutManager(new LinearLayoutManager(this));

        /*
         * 健康轨迹
         */
        mRightRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderId is read when the click happens, so it picks up the value set later in
                // initEventAndData.
                ActivityManager.getInstance(PatientServerOrderAct.this).starActivityExtraString(HealthTrackAct.class, "orderId", orderId);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_patient_server_oreder;
    }

    @Override
    protected void initEventAndData() {
        // A missing extra yields null, and string concatenation then shows the word "null", e.g.
        // "套餐：null" when servername is absent.
        vipUrl = getIntent().getStringExtra("vipurl");
        headUrl = getIntent().getStringExtra("headdurl");
        id = getIntent().getStringExtra("cid");
        orderId = getIntent().getStringExtra("orderid");
        serverName = getIntent().getStringExtra("servername");
        userId = getIntent().getStringExtra("userId");
        toPatientId = getIntent().getStringExtra("toPatientId");
        PatientId = getIntent().getStringExtra("PatientId");
        cusPhone = getIntent().getStringExtra("cusPhone");
        docPhone = getIntent().getStringExtra("docPhone");
        //加载图片
        GlideLoader.displayImageNotDefaule(this, vipUrl, imgVip);
        GlideLoader.displayCirclrImage(this, headUrl, imgHead);
        // The one dialog covers both requests below; each reports its end exactly once through
        // isHideLodingDialog.
        showLoadingDialog();
        requestRecord(id);
        requestMsgList(orderId);
    }

    private void requestRecord(String cusid) {
        // The request body is the JSON text of this map, e.g. {"cusid":"…"}.
        Map map = new HashMap();
        map.put("cusid", cusid);
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().requestPatientRecord("findCusInfo", getGson().toJson(map))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .unsubscribeOn(Schedulers.io())
                .subscribe(response -> {
                    try {
                        // response.string() reads the whole body and can throw IOException; a
                        // malformed body throws JSONException.
                        JSONObject object = new JSONObject(response.string());
                        // On a non-zero respCode only respMsg is toasted, the record fields keep
                        // their earlier values and the request counts as finished.
                        if (object.optInt("respCode") == 0) {
                            // On success, parseCusJson reports the request's end itself.
                            parseCusJson(object.optJSONArray("cusInfo"));
                        } else {
                            ToastUtils.showShortToast(object.optString("respMsg"));
                            isHideLodingDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        isHideLodingDialog();
                    } catch (IOException e) {
                        e.printStackTrace();
                        isHideLodingDialog();
                    }
                }, throwable -> isHideLodingDialog());
    }

    private void requestMsgList(String orderid) {
        Map map = new HashMap();
        map.put("orderid", orderid);
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().requestMsgList("findOrderMsg", getGson().toJson(map))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .unsubscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // Success and error both fall through to the single completion report below.
                    if (response.getRespCode() == 0) {
                        list.clear();
                        list.addAll(response.getNews());
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShortToast(response.getRespMsg());
                    }
                    isHideLodingDialog();
                }, throwable -> isHideLodingDialog());
    }

    /**
     * Starts false and flips on every call: the first call only sets it true, and the second hides
     * the dialog and resets it to false for a later pair.
     */
    private boolean hidedialog;

    // Hides the loading dialog only on the second call, once both requests have finished
    private void isHideLodingDialog() {
        if (hidedialog) {
            hideLoadingDialog();
        }
        hidedialog = !hidedialog;
    }

    /**
     * 0:档案编号
     * 1:姓名
     * 2:性别
     * 3:电话
     * 4:年龄
     * 5:地址
     * 6:联系人
     * 7:联系人电话
     * 8:现有症状及体征
     * 9:现病史
     * 10:既往病史
     * 11:联系人关系
     */
    private void parseCusJson(JSONArray array) {
        // Each index is mapped by position. A shorter array leaves the remaining fields as they
        // were, e.g. five elements set only the record number, name, sex, phone and age. Entries
        // past index 11 are ignored.
        int length = array.length();
        for (int i = 0; i < length; i++) {
            switch (i) {
                case 0:
                    bean.setRecordNo(array.optString(i));
                    break;
                case 1:
                    bean.setPatientName(array.optString(i));
                    break;
                case 2:
                    bean.setPatientSex(array.optString(i));
                    break;
                case 3:
                    bean.setPatientTel(array.optString(i));
                    break;
                case 4:
                    bean.setPatientAge(array.optString(i));
                    break;
                case 5:
                    bean.setAddress(array.optString(i));
                    break;
                case 6:
                    bean.setKinsfolkName(array.optString(i));
                    break;
                case 7:
                    bean.setKinsfolkTel(array.optString(i));
                    break;
                case 8:
                    bean.setPatentComplaint(array.optString(i));
                    break;
                case 9:
                    bean.setPatientHPC(array.optString(i));
                    break;
                case 10:
                    bean.setPatientanamnesis(array.optString(i));
                    break;
                case 11:
                    bean.setKinsfolkRelation(array.optString(i));
                    break;
            }
        }
        // The end is reported before the views are filled, so the dialog may close while
        // setViewData runs.
        isHideLodingDialog();
        setViewData();
    }

    private void setViewData() {
        tvPatientName.setText(bean.getPatientName());
        // The package name comes from the intent extra, not from the record.
        tvPatientServer.setText("套餐：" + serverName);
        tvPatientAge.setText("年龄：" + bean.getPatientAge());
        tvPatientSex.setText("性别：" + bean.getPatientSex());
        tvPatientTel.setText("电话：" + bean.getPatientTel());
        tvPatientAddress.setText("地址：" + bean.getAddress());
        // The relation is appended in brackets, e.g. name "A" and relation "B" give "联系人：A(B)".
        tvClanName.setText("联系人：" + bean.getKinsfolkName() + "(" + bean.getKinsfolkRelation() + ")");
        tvClanTel.setText("联系人电话:" + bean.getKinsfolkTel());
        tvPatentComplaint.setText("主诉：" + bean.getPatentComplaint());
        tvPatentHPC.setText("现病史：" + bean.getPatientHPC());
        tvPatentAnamnesis.setText("既往病史：" + bean.getPatientanamnesis());
    }

    @OnClick({R.id.img_label1, R.id.img_label2, R.id.tv_send_msg, R.id.tv_call,
            R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_label1:
                // Flipping before the test means each click alternates between collapsing and
                // expanding.
                close1 = !close1;
                if (close1) {
                    closeAnimation(imgLabel1, linBaseMsg);
                } else {
                    openAnimation(imgLabel1, linBaseMsg);
                }
                break;
            case R.id.img_label2:
                close2 = !close2;
                if (close2) {
                    closeAnimation(imgLabel2, linHealthMsg);
                } else {
                    openAnimation(imgLabel2, linHealthMsg);
                }
                break;
            case R.id.tv_send_msg:
                ActivityManager.getInstance(PatientServerOrderAct.this).starActivityExtraString(ChatActivity.class, "userId", userId, "toPatientId", toPatientId, "PatientId", PatientId);
                break;
            case R.id.tv_call:
                // The dialog stays up for the one-second delay and until callTell's response hides
                // it.
                showLoadingDialog();
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
            case R.id.tv_record:
                // The text views' contents are passed with their label prefixes (e.g. "主诉：…"), not
                // the bare bean values.
                ActivityManager.getInstance(PatientServerOrderAct.this)
                        .starActivityExtraString(HealthRecordAct.class,
                                "orderid", orderId,
                                "complaint", tvPatentComplaint.getText().toString().trim(),
                                "HPC", tvPatentHPC.getText().toString().trim(),
                                "anamnesis", tvPatentAnamnesis.getText().toString().trim());
                break;
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that builds the activity;
     * handleMessage ignores msg.what, so any message starts the callback request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            callTell();
        }
    };

    private void callTell() {
        Map<String, String> param = new HashMap<>();
        param.put("orderid", orderId);
        param.put("cusPhone", cusPhone);
        param.put("docPhone", docPhone);
        RetrofitHelper.getInstance(this);
        // The body carries the order id and both phone numbers as JSON.
        RetrofitHelper.getApi().callTel("phoneBack", getGson().toJson(param)).compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .unsubscribeOn(Schedulers.io())
                .subscribe(response -> {
                            // The server's respMsg is shown whatever respCode it carries.
                            ServerOver3Dialog dialog = new ServerOver3Dialog();
                            dialog.setValue(response.getRespMsg());
                            dialog.show(getSupportFragmentManager(), "over");
                            hideLoadingDialog();
                        }
                        , throwable -> {
                            // Any transport or parse error shows a fixed failure text instead.
                            ServerOver3Dialog dialog = new ServerOver3Dialog();
                            dialog.setValue("电话回拨失败!");
                            dialog.show(getSupportFragmentManager(), "over");
                            hideLoadingDialog();
                        });
    }

    private void closeAnimation(View view, View groupview) {
        // The visibility change takes effect at once, without waiting for the 200 ms rotation.
        animation(0, -180, view);
        groupview.setVisibility(View.GONE);
    }

    private void openAnimation(View view, View groupview) {
        animation(-180, 0, view);
        groupview.setVisibility(View.VISIBLE);
    }

    /**
     * 动画设置
     */
    private void animation(float from, float to, View view) {
        // Both pivots at 0.5 of the view's own size rotate the arrow about its centre.
        RotateAnimation rotateAnimation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(200);
        // Keeping the final state leaves the arrow at its end angle; otherwise it would snap back
        // after 200 ms.
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }
}
