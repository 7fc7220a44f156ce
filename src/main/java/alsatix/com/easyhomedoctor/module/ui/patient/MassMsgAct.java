/*
 * Sends one typed text to several chat recipients at once. initData reads recipient chat names and
 * matching patient ids from the intent, and closes the screen when no names arrived. On a send
 * click, sendMsg checks the text. It then, on an io thread, sends a Hyphenate text message to each
 * name and posts a copy to the server for each index that also has a patient id. The outcome is
 * shown on the main thread.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.rendazo.mylibrary.activitymanager.ActivityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.FilterEmojiUtil;
import alsatix.com.easyhomedoctor.uitls.RxUtil;

public class MassMsgAct extends BaseRxActivity {

    @BindView(R.id.edit_mass_msg)
    EditText editMassMsg;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Recipient chat names; patientIds pairs with this by index, so the i-th id belongs to the
     * i-th name.
     */
    private ArrayList<String> imNames;
    private ArrayList<String> patientIds;

    @Override
    protected void initView() {
        mTitle.setText("群发消息");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mass_msg;
    }

    @Override
    protected void initEventAndData() {
        initData();
        initEditText();
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        sendMsg();
    }

    private void initData() {
        Intent intent = getIntent();
        imNames = intent.getStringArrayListExtra("IMNAMES");
        patientIds = intent.getStringArrayListExtra("PATIENTID");
        // Null or empty means nobody to send to, so the screen asks to be finished;
        // initEventAndData still calls initEditText afterwards.
        if (imNames == null || imNames.size() == 0) {
            ActivityManager.getInstance(this).finishActivity(this);
        }
    }

    private void initEditText() {
        //限制emoji无法输入
        InputFilter[] filters = {FilterEmojiUtil.getInputFilterProhibitEmoji()};
        editMassMsg.setFilters(filters);
    }


    private void sendMsg() {
        String msgValue = editMassMsg.getText().toString().trim();
        // The check uses the trimmed text, so input made only of spaces is rejected with a toast.
        if (TextUtils.isEmpty(msgValue)) {
            ToastUtils.showShortToast("发送信息不能为空");
        } else {
            showLoadingDialog();
            Observable.create(subscriber -> {
                for (int i = 0; i < imNames.size(); i++) {
                    // The body is read again untrimmed, so recipients get any leading or trailing
                    // spaces that the emptiness check ignored.
                    String content = editMassMsg.getText().toString();
                    EMMessage txtmessage = EMMessage.createTxtSendMessage(content, imNames.get(i));
                    EMClient.getInstance().chatManager().sendMessage(txtmessage);
                    //把消息同步一份到服务器
                    if (i < patientIds.size()) {
                        requestSendMsg(patientIds.get(i), content);
                    }
                }
                // A single "ok" is emitted only after the loop has passed every recipient, so the
                // success toast and cleared field happen once rather than per message.
                subscriber.onNext("ok");
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (Object o) -> {
                                hideLoadingDialog();
                                editMassMsg.setText("");
                                ToastUtils.showShortToast("发送成功");
                            },
                            (Throwable throwable) -> {
                                hideLoadingDialog();
                                ToastUtils.showShortToast("发送失败");
                            },
                            () -> {
                                hideLoadingDialog();
                            });

        }
    }

    /**
     * Posts a copy under the sendTempHeaProg action with the current ddId, the patient as cusid
     * and the text; its result and errors are ignored, so they never change what sendMsg reports.
     */
    private void requestSendMsg(String patientId, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        params.put("cusid", patientId);
        params.put("coutent", content);
        RetrofitHelper.getInstance(this);
        RetrofitHelper
                .getApi()
                .changeInfo("sendTempHeaProg", MyApplication.gson.toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                }, throwable -> {
                });
    }
}
