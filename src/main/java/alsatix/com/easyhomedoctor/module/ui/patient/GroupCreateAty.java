/*
 * Screen for building a new patient group: the user types a name, adds members that arrive as
 * SelectPatientEvent messages on RxBus, and confirms to send the group to the server. mDatas is
 * the one list shared by the adapter, the event handler and the confirm handler. It starts with
 * two blank ContactorBean entries, and merging puts new members in front of them, so the blanks
 * stay at the end. A TextWatcher on the name field rolls back any edit that inserts emoji. On
 * confirm, the relationship ids of all entries but the last two are joined with commas and posted
 * with the name under the action addNewGroup, and a response code of 0 closes the screen.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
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
import alsatix.com.easyhomedoctor.adapter.MemberAdapter;
import alsatix.com.easyhomedoctor.bean.ContactorBean;
import alsatix.com.easyhomedoctor.bean.ReqVerifyCodebean;
import alsatix.com.easyhomedoctor.bean.SelectPatientEvent;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxBus;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

/**
 * 创建分组
 *
 */

public class GroupCreateAty extends BaseRxActivity {


    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.et_groupName)
    EditText etGroupName;


    /**
     * Handed to MemberAdapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ContactorBean> mDatas;
    private MemberAdapter mAdapter;
    private int cursorPos;
    /**
     * True while the watcher restores the old text itself, so the change that setText causes is
     * neither filtered again nor recorded as the last good text.
     */
    private boolean resetText;
    /**
     * Text as it was before the current edit; this is what the field is rolled back to when emoji
     * are found.
     */
    private String inputAfterText;

    @Override
    protected int getLayout() {
        return R.layout.activity_group_create_aty;
    }

    @Override
    protected void initEventAndData() {
        // Order matters: the adapter is built on mDatas, so initData must run first, and the event
        // handler calls mAdapter, so the subscription must come after initRecyclerView.
        initData();
        initEditText();
        initRecyclerView();
        getDataFromSelect();
    }

    @Override
    protected void initView() {
        mTitle.setText("创建分组");
    }


    private void initEditText() {

        etGroupName.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!resetText) {
                    cursorPos = etGroupName.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就失败了
                    inputAfterText = s.toString();
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    // One character above U+FFFF is a surrogate pair, so typing it gives count 2
                    // and before 0, and chars start to start+2 are the ones tested.
                    if (count - before >= 2) {//表情符号的字符长度最小为2
                        CharSequence input = s.subSequence(start + before, start + count);
                        if (containsEmoji(input.toString())) {
                            resetText = true;
                            //将内容设置为上一次的正常的内容
                            ToastUtils.showShortToast("不支持emoji表情");
                            // setText fires this watcher again; because resetText is set, the
                            // nested calls skip the check and onTextChanged clears the flag.
                            etGroupName.setText(inputAfterText);
                            CharSequence text = etGroupName.getText();
                            if (text instanceof Spannable) {
                                //调整光标位置
                                Spannable spanText = (Spannable) text;
                                // Puts the cursor after the last char of the restored text.
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getDataFromSelect() {
        // Runs on the threads chosen by rxSchedulerHelper and stops with the activity's lifecycle
        // through bindToLifecycle.
        RxBus.getDefault().toObservable(SelectPatientEvent.class).compose(RxUtil.rxSchedulerHelper()).compose(bindToLifecycle()).subscribe(selectPatientEvent -> {
            // removeDuplicates returns mDatas itself, so its result is copied into temp before
            // mDatas is cleared; clearing first would empty the returned list as well.
            List<ContactorBean> temp = new ArrayList<>();
            temp.addAll(removeDuplicates(mDatas, selectPatientEvent.getList()));
            mDatas.clear();
            mDatas.addAll(temp);
            mAdapter.notifyDataSetChanged();
        }, throwable -> {
        });
    }

    private void initData() {
        // These two blank entries stay at the end of the list, and onClick leaves out the last two
        // items when it collects ids.
        mDatas = new ArrayList<>();
        //初始化RecycleView
        for (int i = 0; i < 2; i++) {
            mDatas.add(new ContactorBean());
        }
    }

    private void initRecyclerView() {
        mAdapter = new MemberAdapter(this, R.layout.item_member_list, mDatas, getSupportFragmentManager());
        // Five members per row.
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    @OnClick(R.id.tv_certain)
    public void onClick() {
        // Example: beans with ids 3 and 7 plus the two blanks give "3,7,", and the trailing comma
        // is cut to "3,7"; with only the blanks, sb stays empty and the warning toast is shown.
        StringBuilder sb = new StringBuilder();
        String temp = new String();
        for (int i = 0; i < mDatas.size() - 2; i++) {
            sb.append(mDatas.get(i).getRelationshipId()).append(",");
        }
        if (sb.toString().length() > 0) {
            temp = sb.toString().substring(0, sb.toString().length() - 1);
            loadingDialog = LoadingDialog.newInstance("创建中..");
            showLoadingDialog();
            requestCreateGroup(etGroupName.getText().toString(), temp);
        } else {
            ToastUtils.showLongToast("分组至少要有一个以上的成员!");
        }
    }

    private void requestCreateGroup(String groupName, String groupMem) {
        Map<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        params.put("gName", groupName);
        params.put("cusList", groupMem);
        // The params map travels as one JSON string together with the action name addNewGroup.
        RetrofitHelper.getInstance(this).getApi().changeInfo("addNewGroup", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    ToastUtils.showShortToast(result.getRespMsg());
                    // respMsg is shown for every response, but only code 0 finishes this activity.
                    if (result.getRespCode() == 0)//创建成功
                        ActivityManager.getInstance(this).finishActivity(this);
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });

    }


    /**
     * 集合去重
     */
    private List<ContactorBean> removeDuplicates(List<ContactorBean> ls1, List<ContactorBean> ls2) {
        // Changes both lists: ls2 loses each bean whose relationshipId matches one in ls1, then
        // ls1 is refilled with what is left of ls2 followed by its old contents, and ls1 itself is
        // returned. Example: ls1 [A, blank, blank] and ls2 [A, B] leave ls2 as [B] and ls1 as [B,
        // A, blank, blank].
        List<ContactorBean> temp = new ArrayList<ContactorBean>();
        for (ContactorBean user : ls2) {
            for (int i = 0; i < ls1.size(); i++) {
                if (StringUtils.equals(user.getRelationshipId(), ls1.get(i).getRelationshipId())) {
                    temp.add(user);
                    break;
                }
            }
        }
        ls2.removeAll(temp);
        List<ContactorBean> tmpls = new ArrayList<>();
        tmpls.addAll(ls1);
        ls1.clear();
        ls1.addAll(ls2);
        ls1.addAll(tmpls);
        return ls1;
    }


    /**
     * 检测是否有emoji表情
     *
     * @return 含有则返回true
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // isNonEmojiCharacter is true for ordinary characters, so the first char outside its
            // ranges makes the whole string count as emoji.
            if (!isNonEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为非Emoji的普通字符
     *
     * @param codePoint 比较的单个字符
     */
    private static boolean isNonEmojiCharacter(char codePoint) {
        // A char is at most 0xFFFF, so the surrogate halves 0xD800–0xDFFF that encode every
        // character above U+FFFF, emoji included, pass none of these tests and return false.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }


}
