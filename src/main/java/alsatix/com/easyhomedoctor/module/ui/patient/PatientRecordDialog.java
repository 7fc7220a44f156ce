/*
 * Shows one customer's record in a frameless dialog. Each time the dialog starts, it sends the id
 * given to setCusid under the action findCusInfo. It then maps the positional cusInfo array of the
 * reply into a PatientRecordBean and fills the labelled text views. A non-zero respCode only shows
 * the server message. A failed request waits one second through the handler, then shows an error
 * toast and closes the dialog. Stopping the dialog cancels the request and any queued message.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.victor.loading.rotate.RotateLoading;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.PatientRecordBean;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;

public class PatientRecordDialog extends DialogFragment {
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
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
    @BindView(R.id.group_content)
    ScrollView groupContent;
    @BindView(R.id.tv_close)
    TextView tvClose;
    /**
     * Filled by parseJson; initView writes nothing while it is still null.
     */
    private PatientRecordBean bean;
    /**
     * Replaced on each request; onStop unsubscribes whichever one is current.
     */
    private Subscriber subscriber;
    /**
     * Must be set through setCusid before the dialog starts, since onStart sends it right away.
     */
    private String cusid;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient_record, container, false);
        ButterKnife.bind(this, view);
        // The spinner starts with the view; the record content is made visible only by initView
        // after a successful parse.
        rotateloading.start();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        request();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The request and a pending error message end with the dialog's visible life; onStart
        // starts a new request.
        subscriber.unsubscribe();
        handle.removeCallbacksAndMessages(null);
    }

    private void request() {

        subscriber = new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error goes through the handler after one second, so onStop can still remove
                // it before it dismisses anything.
                handle.sendEmptyMessageDelayed(1, 1000);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // body.string() reads the whole body; a read failure or malformed JSON is only
                    // logged.
                    JSONObject object = new JSONObject(body.string());
                    if (object.optInt("respCode") == 0) {
                        JSONArray arry = object.optJSONArray("cusInfo");
                        parseJson(arry);
                    } else {
                        ToastUtils.showShortToast(object.optString("respMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        Map<String, String> map = new HashMap<>();
        map.put("cusid", cusid);
        // unsubscribeOn moves the work of the unsubscribe called from onStop onto an io thread.
        RetrofitHelper.getInstance(getActivity()).getApi().requestPatientRecord("findCusInfo", new Gson().toJson(map)).compose(RxUtil.<ResponseBody>rxSchedulerHelper()).unsubscribeOn(Schedulers.io()).subscribe(subscriber);
    }

    /**
     * Fields come by position: 0 record number, 1 name, 2 sex, 3 phone, 4 age, 5 address, 6
     * relative's name, 7 relative's phone, 8 complaint, 9 present illness, 10 past history, 11
     * relation. Indexes past 11 are ignored, and a shorter array leaves the later setters
     * uncalled.
     */
    private void parseJson(JSONArray arry) {
        bean = new PatientRecordBean();
        int len = arry.length();
        for (int i = 0; i < len; i++) {
            switch (i) {
                case 0:
                    bean.setRecordNo(arry.optString(i));
                    break;
                case 1:
                    bean.setPatientName(arry.optString(i));
                    break;
                case 2:
                    bean.setPatientSex(arry.optString(i));
                    break;
                case 3:
                    bean.setPatientTel(arry.optString(i));
                    break;
                case 4:
                    bean.setPatientAge(arry.optString(i));
                    break;
                case 5:
                    bean.setAddress(arry.optString(i));
                    break;
                case 6:
                    bean.setKinsfolkName(arry.optString(i));
                    break;
                case 7:
                    bean.setKinsfolkTel(arry.optString(i));
                    break;
                case 8:
                    bean.setPatentComplaint(arry.optString(i));
                    break;
                case 9:
                    bean.setPatientHPC(arry.optString(i));
                    break;
                case 10:
                    bean.setPatientanamnesis(arry.optString(i));
                    break;
                case 11:
                    bean.setKinsfolkRelation(arry.optString(i));
                    break;
            }
        }
        initView();
    }

    private void initView() {
        if (bean != null) {
            tvPatientName.setText("患者姓名：" + bean.getPatientName());
            tvPatientAge.setText("年龄：" + bean.getPatientAge());
            tvPatientSex.setText("性别：" + bean.getPatientSex());
            tvPatientTel.setText("电话：" + bean.getPatientTel());
            tvPatientAddress.setText("地址：" + bean.getAddress());
            // The relation follows the contact name in brackets: name "A" with relation "B" gives
            // "联系人：A(B)".
            tvClanName.setText("联系人：" + bean.getKinsfolkName() + "(" + bean.getKinsfolkRelation() + ")");
            tvClanTel.setText("联系人电话:" + bean.getKinsfolkTel());
            tvPatentComplaint.setText("主诉：" + bean.getPatentComplaint());
            tvPatentHPC.setText("现病史：" + bean.getPatientHPC());
            tvPatentAnamnesis.setText("既往病史：" + bean.getPatientanamnesis());
            groupContent.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Read when onStart runs, so a change made after the dialog has started takes effect on the
     * next start.
     */
    public void setCusid(String cusid) {
        this.cusid = cusid;
    }

    //请求出错时提示并关闭对话框
    Handler handle = new Handler() {
        // Every message ends the dialog, because the what value is never checked. The handler is
        // created when the field is initialised, so it runs on the looper of the thread that
        // builds the dialog.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtils.showShortToast("数据获取出错");
            dismiss();
        }
    };
}
