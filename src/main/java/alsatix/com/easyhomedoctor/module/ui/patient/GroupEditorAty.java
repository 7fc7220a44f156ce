/*
 * Screen for editing one patient group: it loads the group's members, merges in patients chosen on
 * a selection screen, and can send a rename-and-membership update, delete the group, or open a
 * mass-message screen. mDatas is the list behind MemberAdapter. It starts with two blank
 * ContactorBean entries, and both loaded and newly selected members are inserted ahead of them, so
 * every action reads all but the last two entries. The group id and name come from the launching
 * Intent. The name field undoes any insertion that holds a character outside the ranges
 * isNonEmojiCharacter accepts.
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

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.MemberAdapter;
import alsatix.com.easyhomedoctor.bean.ContactorBean;
import alsatix.com.easyhomedoctor.bean.ReqGroupMemBean;
import alsatix.com.easyhomedoctor.bean.ReqVerifyCodebean;
import alsatix.com.easyhomedoctor.bean.SelectPatientEvent;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxBus;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

/**
 * 描    述： 编辑分组
 */
public class GroupEditorAty extends BaseRxActivity {

    @BindView(R.id.et_groupName)
    EditText etGroupName;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    /**
     * Backs MemberAdapter by reference, so after initData it is only cleared and refilled, never
     * reassigned.
     */
    private List<ContactorBean> mDatas;
    private MemberAdapter mAdapter;//群组成员 编辑
    private String gid,groupName;
    /**
     * Set while the watcher restores the text itself, so the resulting setText pass is neither
     * saved nor checked; it is cleared on that pass's onTextChanged.
     */
    private boolean resetText;//过滤提示
    private int cursorPos;
    /**
     * Copy of the text as it was before the current edit, used to undo an edit that brought in an
     * emoji.
     */
    private String inputAfterText;

    @Override
    protected int getLayout() {
        return R.layout.activity_group_editor_aty;
    }

    @Override
    protected void initEventAndData() {
        // initData must run before initRecyclerView because the adapter is built over mDatas;
        // requestGroupMember uses the gid read from the Intent in initView.
        initData();
        initEditText();
        initRecyclerView();
        getDataFromSelect();
        requestGroupMember(gid);
    }

    private void initEditText() {
        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!resetText) {
                    cursorPos = etGroupName.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就失败了
                    inputAfterText = s.toString();
                }
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {//限制用户的输入表情要求不严格,例如被过滤的表情图片占了多个字符时，光标位置可能会不对
                    if (count - before >= 2) {//表情符号的字符长度最小为2
                        // Takes the inserted part beyond the replaced length; e.g. typing a
                        // two-char emoji at position 3 gives start=3, before=0, count=2, so chars
                        // 3 to 5 are checked.
                        CharSequence input = s.subSequence(start + before, start + count);
                        if (containsEmoji(input.toString())) {
                            resetText = true;
                            ToastUtils.showShortToast("不支持emoji表情");
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            etGroupName.setText(inputAfterText);
                            CharSequence text = etGroupName.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                // Puts the cursor after the last character of the restored text.
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initView() {
        gid = getIntent().getStringExtra("gid");
        groupName = getIntent().getStringExtra("name");
        mTitle.setText(groupName);
        etGroupName.setText(groupName);
    }
    //从选择入组好友页面 得到数据
    private void getDataFromSelect() {
        RxBus.getDefault().toObservable(SelectPatientEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe(selectPatientEvent -> {
                    // removeDuplicates returns mDatas itself, so its result is copied out before
                    // mDatas is cleared; clearing first would empty the returned list as well.
                    List<ContactorBean> temp=new ArrayList<>();
                    temp.addAll(removeDuplicates(mDatas,selectPatientEvent.getList()));
                    mDatas.clear();
                    mDatas.addAll(temp);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {

                });

    }

    private void initData() {
        mDatas=new ArrayList<>();
        // These two blank entries stay at the end; the loops in onClick and starMassMsg stop two
        // short of the size to skip them.
        for (int i = 0; i < 2; i++) {
            mDatas.add(new ContactorBean());
        }
    }

    private void initRecyclerView() {
        mAdapter = new MemberAdapter(this,R.layout.item_member_list,mDatas,getSupportFragmentManager());
        // Members are laid out five per row.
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

    @OnClick({R.id.tv_delete, R.id.tv_mass_msg,R.id.tv_certain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_certain://确定 更改
                StringBuilder sb=new StringBuilder();
                // Joins the relationship ids of the real members, e.g. ids 7 and 9 give "7,9," and
                // the trailing comma is then cut to leave "7,9".
                for (int i = 0; i < mDatas.size()-2; i++) {
                    sb.append(mDatas.get(i).getRelationshipId());
                    sb.append(",");
                }
                // An empty builder means only the two blank entries remain, so no request is sent.
                if(sb.toString().length()>0) {
                    String temp = sb.toString().substring(0, sb.toString().length() - 1);
                    loadingDialog = LoadingDialog.newInstance("修改中..");
                    showLoadingDialog();
                    requestModifyGroup(gid, etGroupName.getText().toString(), temp);
                }else{
                    ToastUtils.showLongToast("分组至少要有一个以上的成员!");
                }

                break;
            case R.id.tv_mass_msg://群发消息
                starMassMsg();
                break;
            case R.id.tv_delete://删除
                loadingDialog = LoadingDialog.newInstance("删除中..");
                showLoadingDialog();
                requestDeleteGroup(gid);
                break;
            default:
                break;
        }
    }

    private void starMassMsg() {
        ArrayList<String> imNames=new ArrayList<>();
        ArrayList<String> patientIds=new ArrayList<>();
        for (int i = 0; i < mDatas.size()-2; i++) {
            imNames.add(mDatas.get(i).getImUserName());
            patientIds.add(mDatas.get(i).getPatientId());
        }
        // The IM names and patient ids go as two parallel lists in the same member order.
        ActivityManager.getInstance(this).starActivityStringArraylists(MassMsgAct.class,"IMNAMES",imNames,"PATIENTID",patientIds);
    }

    private void requestModifyGroup(String gId,String gName,String cusList){
        HashMap<String,String> params=new HashMap<>();
        params.put("gId",gId);
        params.put("gName",gName);
        params.put("cusList",cusList);
        // The action name selects the server operation; the parameters travel as one JSON string.
        RetrofitHelper.getInstance(this).getApi().changeInfo("upGrouping",getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.<ReqVerifyCodebean>bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    ToastUtils.showShortToast(result.getRespMsg());
                    // Only code 0 closes the screen; any other code just shows the server message.
                    if (result.getRespCode()==0) {
                        ActivityManager.getInstance(this).finishActivity(this);
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });

    }

    private void requestDeleteGroup(String gId){
        HashMap<String,String> params=new HashMap<>();
        params.put("gId",gId);
        RetrofitHelper.getInstance(this).getApi().changeInfo("delGrouping",getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.<ReqVerifyCodebean>bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    ToastUtils.showShortToast(result.getRespMsg());
                    if (result.getRespCode()==0) {
                        ActivityManager.getInstance(this).finishActivity(this);
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });

    }

    //分组成员
    private void requestGroupMember(String Gid){
        HashMap<String,String> params=new HashMap<>();
        params.put("gId",Gid);
        RetrofitHelper.getInstance(this).getApi().getGroupMember("groupingFriend",getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.<ReqGroupMemBean>bindToLifecycle())
                .subscribe(result -> {
                    // Without the members a save would replace them, so the page closes when
                    // they cannot be fetched.
                    if (result.getRespCode()==0) {
                        doGroupMember(result);
                    }else {
                        ToastUtils.showShortToast(result.getRespMsg());
                        ActivityManager.getInstance(this).finishActivity(this);
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    ToastUtils.showShortToast("网络不给力");
                    ActivityManager.getInstance(this).finishActivity(this);
                });

    }

    private void doGroupMember(ReqGroupMemBean data) {
        List<ContactorBean> tempList =new ArrayList<>();
        // Each friend is a list of strings read by position: index 0 is skipped and 1 to 5 fill IM
        // name, relationship, patient id, nickname and icon; a shorter row leaves the later fields
        // unset.
        for (int i = 0; i < data.getGroupFriendList().size(); i++) {
            ContactorBean user = new ContactorBean();
            for (int j = 0; j <data.getGroupFriendList().get(i).size() ; j++) {
                switch (j){
                    case 1://环信名字
                        user.setImUserName(data.getGroupFriendList().get(i).get(j));
                        break;
                    case 2://与医生关系
                        user.setRelationshipId(data.getGroupFriendList().get(i).get(j));
                        break;
                    case 3://患者id
                        user.setPatientId(data.getGroupFriendList().get(i).get(j));
                        break;
                    case 4://患者昵称
                        user.setNickName(data.getGroupFriendList().get(i).get(j));
                        break;
                    case 5://头像
                        user.setIconUrl(data.getGroupFriendList().get(i).get(j));
                        break;
                    default:break;
                }
            }
            tempList.add(user);
        }
        // Loaded members go in front of whatever mDatas already holds, which keeps the two blank
        // entries last.
        tempList.addAll(mDatas);
        mDatas.clear();
        mDatas.addAll(tempList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 去除2个集合间的重复元素
     * @param list1 集合1
     * @param list2 集合2
     * @return cleanList [list2 - (list1∩list2)]∪list1
     */
    private List<ContactorBean> removeDuplicates(List<ContactorBean> list1, List<ContactorBean> list2) {
        boolean flag;
        // 用来存储2个集合中的相同元素
        List<ContactorBean> temp = new ArrayList<>();
        // An entry of list2 counts as a duplicate when its relationship id matches any entry of
        // list1 by StringUtils.equals.
        for (ContactorBean user : list2) {
            for (int i=0;i<list1.size();i++){
                flag = StringUtils.equals(user.getRelationshipId(),list1.get(i).getRelationshipId());
                if (flag) {
                    temp.add(user);
                    break;
                }
            }
        }
        // Removes the duplicates from list2 itself, so the event's list is changed too.
        list2.removeAll(temp);// 求两个集合的差集
        List<ContactorBean> clone = new ArrayList<>();
        clone.addAll(list1); // 把列表1克隆给clone对象
        // list1 is refilled in place with the new entries first and its old entries after, e.g.
        // list1 [A, blank, blank] and list2 [B, A] give [B, A, blank, blank].
        list1.clear();
        list1.addAll(list2);// 添加差集结果到列表1
        list1.addAll(clone);// 添加列表1的原有元素
        return list1;
    }

    /**
     *检测是否有emoji表情
     * @param source
     * @return
     */
    public static boolean containsEmoji(String source) {
        // Returns true as soon as one char falls outside the ranges isNonEmojiCharacter accepts. An
        // empty string gives false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // A two-char emoji is stored as two surrogate chars, and the first of them already
            // fails the check.
            if (!isNonEmojiCharacter(codePoint)) {
                //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    private static boolean isNonEmojiCharacter(char codePoint) {
        // Accepts NUL, tab, LF, CR, 0x20 to 0xD7FF and 0xE000 to 0xFFFD; a surrogate half (0xD800
        // to 0xDFFF) fails the check, as do 0xFFFE, 0xFFFF and the other control chars below 0x20.
        return ((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }
}
