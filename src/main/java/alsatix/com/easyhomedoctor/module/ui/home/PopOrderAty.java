package alsatix.com.easyhomedoctor.module.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqVerifyCodebean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.receiver.CallBrocast;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

/**
 * 新订单提醒页面，订单数据取自 Intent 中的推送信息
 */
public class PopOrderAty extends BaseRxActivity{

    /**
     * Divider under the title bar; initView gives it a light grey colour.
     */
    @BindView(R.id.iv_line)
    ImageView iv_line;

    /**
     * The back icon is hidden, so this screen offers only the accept and refuse actions.
     */
    @Override
    protected void initView() {
        mTitle.setText("新订单提醒");
        mBack.setVisibility(View.GONE);
        mTitle.setTextColor(getResources().getColor(R.color.content_background_color));
        iv_line.setBackgroundColor(getResources().getColor(R.color.md_grey_300_color_code));

    }



    @Override
    protected int getLayout() {
        return R.layout.activity_pop_order_aty;
    }

    @Override
    protected void initEventAndData() {
        // The dialog must exist before a click calls showLoadingDialog.
        loadingDialog = LoadingDialog.newInstance("回复中..");
        initData();//获取推送数据
        initViewData();//填充数据显示页面
    }


    @OnClick({R.id.tv_access, R.id.tv_refuse})
    public void onClick(View view){

        switch (view.getId()){


            case R.id.tv_access:
                showLoadingDialog();
                requestAccessOrDeline("1");

                break;

            case R.id.tv_refuse://拒绝

                showLoadingDialog();
                requestAccessOrDeline("0");

                break;




        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, including after a reply or a non-1 action closes the screen. It
        // tells CallBrocast open=1.
        Intent intent = new Intent(getApplicationContext().getApplicationContext(), CallBrocast.class);
        intent.putExtra("open", 1);
        sendBroadcast(intent);
    }

    /**
     * Only initData sets these. A key missing from the payload leaves the field at its previous
     * value, which is null on first load.
     */
    private String userName,docid,cid,age,sex,action,desc;

    private void initViewData(){

        tvName.setText("姓名: "+userName);
        tvAge.setText("年龄: "+age);
        tvSex.setText("性别: "+sex);
        tvDisease.setText(desc);
        // Any action other than "1", a missing one included, closes the screen right after its
        // text was filled.
        if (!"1".equals(action)){
            ActivityManager.getInstance(this).finishActivity(this);
        }

    }

    /**
     * Parses the JPush EXTRA_EXTRA string as the order JSON and ignores unknown keys. If it does
     * not parse, the fields keep their old values, so a first message that does not parse leaves
     * action null and closes the screen.
     */
    private void initData(){

        // The launching intent must carry a "push_info" bundle. Only JSONException is caught
        // below.
        Bundle bundle = getIntent().getBundleExtra("push_info");

        try {
            JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
            Iterator<String> it = json.keys();
            while(it.hasNext()){
                String myKey = it.next().toString();
                switch (myKey){
                    case "userName":
                        userName = json.optString(myKey);
                        break;

                    case "docid":
                        docid = json.optString(myKey);
                        break;

                    case "cid":
                        cid = json.optString(myKey);
                        break;

                    case "age":
                        age = json.optString(myKey);
                        break;

                    case "sex":
                        sex = json.optString(myKey);
                        break;

                    case "action":
                        action = json.optString(myKey);
                        break;

                    case "desc":
                        desc = json.optString(myKey);
                        break;
                }

            }
        }catch (JSONException e){

        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed so that initData, through getIntent, reads the new push and not the first one.
        setIntent(intent);
        initData();
        initViewData();
    }

    @BindView(R.id.tv_disease)
    TextView tvDisease;


    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    /**
     * 请求接口.
     *
     * @param typestr the typestr
     */
    private void requestAccessOrDeline(String typestr) {

        // The body is these three values serialized as one JSON string. typestr is "1" to accept
        // and "0" to refuse. docid and cid go out as stored, null if the payload lacked them.
        Map<String, String> params = new HashMap<>();
        params.put("docid", docid);
        params.put("cid", cid);
        params.put("typestr", typestr);



        RetrofitHelper.getInstance(this).getApi().changeInfo("orderInterface", getGson().toJson(params))
                .compose(RxUtil.<ReqVerifyCodebean>rxSchedulerHelper())
                .subscribe(result -> {
                    hideLoadingDialog();


                    // Both branches show the server's message, and the screen closes whatever the
                    // code is.
                    if (result.getRespCode() == 0) {
                        ToastUtils.showShortToast(result.getRespMsg());

                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());

                    }
                    ActivityManager.getInstance(this).finishActivity(this);

                }, (Throwable throwable) -> {
                    // On a failure the screen stays open, so the doctor can answer again.
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");


                });
    }

}
