/*
 * Shows the doctor's personal center: a toolbar, a fixed eight-entry menu list and profile fields
 * that are filled from a network response. initEventAndData builds the menu from a string array
 * and an icon table, then attaches the adapter. The profile views stay empty until freshNetData
 * runs: it checks connectivity, shows a loading dialog and requests the person data, and initView
 * fills the views from a successful reply. When there is no connection it shows a retry dialog
 * that calls freshNetData again. The balance from the reply is kept in account for the wallet
 * screen, and the draw URL is rebuilt from drawUrl plus the current ddid on each click.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.PersonalItemAdapter;
import alsatix.com.easyhomedoctor.bean.PersonalItemBean;
import alsatix.com.easyhomedoctor.bean.ReqPersonBean;
import alsatix.com.easyhomedoctor.imchat.ui.ChatActivity;
import alsatix.com.easyhomedoctor.module.base.BaseFragment;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_leftRes)
    protected ImageView mBack;
    @BindView(R.id.tv_rightRes)
    protected TextView mRightRes;
    @BindView(R.id.iv_rightRes)
    protected ImageView mRightImg;
    @BindView(R.id.tv_title)
    protected TextView mTitle;
    @BindView(R.id.toolbar)
    protected RelativeLayout toolbar;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_belong_level)
    TextView tvBelongLevel;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv_is_auth)
    TextView tvIsAuth;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_integration)
    TextView tvIntegration;

    private PersonalItemAdapter mAdapter;
    private List<PersonalItemBean> mDatas;
    /**
     * Text passed to the wallet screen; it keeps this failure message until a successful reply
     * reaches initView, so opening the wallet before then passes the message instead of a balance.
     */
    private String account = "获取余额失败";
    /**
     * Prefix only; the current ddid is appended at click time, so each click uses whatever ddid
     * the application holds at that moment.
     */
    String drawUrl = "http://app.clinic.example:8898/integral/toIntegralDraw.do?ddid=";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initEventAndData() {
        mBack.setVisibility(View.GONE);
        mTitle.setText("个人中心");
        // initData must run before initRecyclerView because the adapter is built with mDatas;
        // reversing them would hand the adapter null.
        initData();
        initRecyclerView();

    }

    /**
     * Runs only for replies with respCode 0; belong and level are joined with two spaces, so
     * belong "A" and level "B" show as "A  B".
     */
    private void initView(ReqPersonBean data) {
        GlideLoader.displayCirclrImage(getActivity(), data.getImage(), ivAvatar);

        tvName.setText(data.getRealname());
        tvBelongLevel.setText(data.getBelong() + "  " + data.getDoclevel());
        tvOrganization.setText(data.getOrganization());

        // Default label that stays if auditstate falls outside 0..3, so a value of 5 shows the
        // same label as 0.
        String isAuth = "未审核";
        switch (data.getAuditstate()) {
            // 审核状态：0未审核，1通过，2不通过，3审核中
            case 0:
                isAuth = "未审核";
                break;
            case 1:
                isAuth = "通过";
                break;
            case 2:
                isAuth = "不通过";
                break;
            case 3:
                isAuth = "审核中";
                break;
        }
        tvIsAuth.setText(isAuth);
        tvMoney.setText("￥" + data.getMoney());
        // The wallet gets the raw value with no currency sign; if money is 12.5, tvMoney shows
        // "￥12.5" and account becomes "12.5".
        account = "" + data.getMoney();
        tvIntegration.setText("" + data.getPoint());
    }

    /**
     * Pairs the i-th string of person_item with the i-th icon; the string array needs at least
     * eight entries or items[i] throws ArrayIndexOutOfBoundsException.
     */
    private void initData() {
        mDatas = new ArrayList<>();
        String[] items = getResources().getStringArray(R.array.person_item);
        int[] iconRes = new int[]{
                R.drawable.invite,
                R.drawable.integration,
                R.drawable.access,
                R.drawable.message,
                R.drawable.protect,
                R.drawable.setting,
                R.drawable.service,
                R.drawable.about};

        // The count of 8 matches the icon table and the eight click cases in initRecyclerView, so
        // all three must change together.
        for (int i = 0; i < 8; i++) {
            PersonalItemBean item = new PersonalItemBean();
            item.setIconRes(iconRes[i]);
            item.setName(items[i]);
            mDatas.add(item);
        }
    }

    private void initRecyclerView() {
        mAdapter = new PersonalItemAdapter(getActivity(), R.layout.item_personal_item, mDatas);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions follow the list order built in initData; reordering the strings or
                // icons without this switch opens the wrong screens, and a position above 7 does
                // nothing.
                switch (position) {
                    case 0://邀请医生
                        ActivityManager.getInstance(getActivity()).starActivity(InvitationAty.class);
                        break;
                    case 1://我的积分
                        // Same screen and extras as the ll_integration click in onClick.
                        ActivityManager.getInstance(getActivity()).starActivityExtraString(LuckeyDrawAty.class, "url",
                                drawUrl + MyApplication.getInstance().getDdid(), "title", "幸运大抽奖");
                        break;
                    case 2://患者接入
                        ActivityManager.getInstance(getActivity()).starActivity(PatientAccessAty.class);
                        break;
                    case 3://消息推送
                        ActivityManager.getInstance(getActivity()).starActivity(MessagePushAty.class);
                        break;
                    case 4://积分兑换
                        ActivityManager.getInstance(getActivity()).starActivity(IntegrationExchangeAty.class);
                        break;
                    case 5://服务器设置
                        ActivityManager.getInstance(getActivity()).starActivity(ServerSettingAty.class);
                        break;
                    case 6://联系客服
                        // Extras are passed as key/value pairs, and toPatientId is sent as null.
                        ActivityManager.getInstance(getActivity()).starActivityExtraString(ChatActivity.class, "userId", "9999", "toPatientId", null);
                        break;
                    case 7://关于我们
                        ActivityManager.getInstance(getActivity()).starActivity(AboutUsAty.class);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    /**
     * One handler serves the three views whose listeners are attached in MineFragment_ViewBinding.
     */
    @OnClick({R.id.iv_avatar, R.id.ll_wallet, R.id.ll_integration})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                ActivityManager.getInstance(getActivity()).starActivity(DocAuthAty.class);
                break;
            case R.id.ll_wallet://我的钱包
                // Passes the balance string from the last successful reply, or the failure message
                // from the field's initial value.
                ActivityManager.getInstance(getActivity()).starActivityExtraString(MyWalletAty.class, "account", account);
                break;
            case R.id.ll_integration://幸运大抽奖
                ActivityManager.getInstance(getActivity()).starActivityExtraString(LuckeyDrawAty.class, "url",
                        drawUrl + MyApplication.getInstance().getDdid(), "title", "幸运大抽奖");
                break;
        }
    }

    /**
     * 获取个人信息的数据
     */
    private void fetchPersonData() {
        // The request body is a JSON object with the single key ddId mapped to the current ddid.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("ddId", MyApplication.getInstance().getDdid());

        // getInstance is called with the activity and its return value is ignored, ahead of the
        // static getApi call.
        RetrofitHelper.getInstance(getActivity());
        // bindToLifecycle ties the subscription to this fragment's lifecycle, and both handlers
        // hide the loading dialog. A non-zero respCode shows respMsg as a toast and leaves the
        // views unchanged, and an error only hides the dialog without any message.
        RetrofitHelper.getApi().fetchPersonData("findUserInfo", getGson().toJson(paramsMap))
                .compose(RxUtil.<ReqPersonBean>rxSchedulerHelper())
                .compose(this.<ReqPersonBean>bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    if (result.getRespCode() == 0) {
                        initView(result);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> {
                    hideLoadingDialog();
                });

    }


    /**
     * Each online call creates a new LoadingDialog before showing it; offline, the retry dialog is
     * built on the given activity.
     */
    public void freshNetData(Activity activity) {
        if (isConnected()) {
            loadingDialog = LoadingDialog.newInstance("加载中..");
            showLoadingDialog();
            fetchPersonData();
        } else {
            showDialog(activity);
        }
    }

    /**
     * Refresh dismisses the dialog and calls freshNetData again, so retrying while still offline
     * opens a new dialog each time until the user leaves it.
     */
    private void showDialog(final Activity activity) {
        AlertDialog.Builder build = new AlertDialog.Builder(activity);
        build.setTitle("网络不给力");
        build.setMessage("世上最远的距离，莫过于网络不给力");
        build.setNegativeButton("刷新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                freshNetData(activity);
            }
        });
        build.create().show();
    }

    /**
     * 判断网络是否连接
     */
    public boolean isConnected() {
        // Reads connectivity through the application object rather than the fragment's activity.
        ConnectivityManager connectivity = (ConnectivityManager)
                MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        // 获取当前激活的网络连接信息
        NetworkInfo info = connectivity.getActiveNetworkInfo();

        // 判断网络连接是否已经连接或正在连接
        return info != null && info.isConnectedOrConnecting();
    }
}
