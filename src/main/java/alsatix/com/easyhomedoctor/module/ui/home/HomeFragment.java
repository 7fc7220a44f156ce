/*
 * Builds the doctor's home dashboard from two requests. requestHotNews fills the news list once
 * when the view is created. requestIndexInfo refreshes the counters each time the tab becomes
 * visible. Both send a JSON map of parameters through RetrofitHelper, switch threads with RxUtil
 * and stop with the fragment's lifecycle. A nonzero respCode shows the server message as a toast,
 * while a failure is only logged. Taps on the dashboard entries open the matching screens, except
 * the unread-chat entry, which asks MainActivity to switch tabs.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.HotNewsAdapter;
import alsatix.com.easyhomedoctor.bean.ReqDiscoveryBean;
import alsatix.com.easyhomedoctor.bean.ReqIndexInfoBean;
import alsatix.com.easyhomedoctor.module.base.BaseFragment;
import alsatix.com.easyhomedoctor.module.ui.MainActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;

/**
 * 首页工作台: the doctor's figures and the counts of the work lists (findIndexInfo), the entries to
 * those lists and a short list of hot news.
 */
public class HomeFragment extends BaseFragment {
    /** Rows of the hot-news list, taken from the first page of medical news. */
    private static final int HOT_NEWS_COUNT = 3;

    /**
     * Title-bar views from this fragment's own layout, separate from the activity toolbar that
     * MainActivity hides.
     */
    @BindView(R.id.iv_leftRes)
    protected ImageView mBack;
    @BindView(R.id.tv_title)
    protected TextView mTitle;
    @BindView(R.id.tv_sum_fans)
    TextView tvSumFans;
    @BindView(R.id.tv_day_fans)
    TextView tvDayFans;
    @BindView(R.id.tv_month_fans)
    TextView tvMonthFans;
    @BindView(R.id.tv_zans)
    TextView tvZans;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_phone_check_num)
    TextView tvPhoneCheckNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pe_num)
    TextView tvPeNum;
    @BindView(R.id.tv_chat_num)
    TextView tvChatNum;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    /**
     * mDatas is handed to the adapter by reference, so requestHotNews changes it in place and then
     * notifies.
     */
    private HotNewsAdapter mAdapter;
    private List<ReqDiscoveryBean.ArticlesBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        // No back arrow is shown on a top-level tab.
        mBack.setVisibility(View.GONE);
        mTitle.setText("工作台");
        initRecyclerView();
        requestHotNews();
    }

    /**
     * The figures reload whenever the tab comes back into view: on resume (also after a screen
     * opened from here closes) and when the tab is shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // If the fragment is hidden while being resumed, it skips the request here;
        // onHiddenChanged(false) loads it once the tab is shown.
        if (!isHidden()) requestIndexInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Needed because hiding and showing a fragment does not pass through onResume, so a tab
        // switch alone would not reload the figures.
        if (!hidden) requestIndexInfo();
    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        mAdapter = new HotNewsAdapter(getActivity(), R.layout.item_hot_news, mDatas);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mDatas, the adapter's list, and that row's article url goes to
                // NewsDetailAty as the "url" extra.
                ActivityManager.getInstance(getActivity()).starActivityExtraString(NewsDetailAty.class, "url", mDatas.get(position).getUrl());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void requestIndexInfo() {
        HashMap<String, String> params = new HashMap<>();
        // The only parameter is the app's ddId. The shared Gson turns the map into a one-key JSON
        // object sent as a single string argument.
        params.put("ddId", MyApplication.getInstance().getDdid());
        // getInstance is called before the static getApi() and its result is discarded, so it runs
        // only for whatever setup it does.
        RetrofitHelper.getInstance(getActivity());
        RetrofitHelper.getApi().fetchIndexInfo("findIndexInfo", getGson().toJson(params))
                .compose(RxUtil.<ReqIndexInfoBean>rxSchedulerHelper())
                .compose(this.<ReqIndexInfoBean>bindToLifecycle())
                .subscribe(result -> {
                    // A respCode of 0 means success; any other code shows respMsg in a short
                    // toast.
                    if (result.getRespCode() == 0) {
                        doResult(result);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> Logger.d(throwable.getMessage()));
    }

    private void doResult(ReqIndexInfoBean data) {
        tvPhoneCheckNum.setText(data.getPhoneInterrogation());
        tvOrderNum.setText(data.getHomeOrder());
        tvPeNum.setText(data.getPeProgram());
        tvChatNum.setText(data.getNotReadChat());
        tvSumFans.setText(data.getSumFans());
        tvDayFans.setText(data.getDayFans());
        tvMonthFans.setText(data.getMonthFans());
        // zans and shareNum are turned into strings by concatenation, so setText cannot read a
        // number as a resource id.
        tvZans.setText("" + data.getZans());
        tvShareNum.setText("" + data.getShareNum());
        tvGiftNum.setText(data.getGiftNum());
        // Money gets a full-width yen sign in front: a value of 12.5 shows as ￥12.5.
        tvMoney.setText("￥" + data.getMoney());
    }

    private void requestHotNews() {
        HashMap<String, String> params = new HashMap<>();
        // Requests page 1 of findArticle with cid "0"; only the first HOT_NEWS_COUNT articles are
        // kept.
        params.put("cid", "0");
        params.put("pageNum", "1");
        RetrofitHelper.getInstance(getActivity());
        RetrofitHelper.getApi().getFindArticle("findArticle", getGson().toJson(params))
                .compose(RxUtil.<ReqDiscoveryBean>rxSchedulerHelper())
                .compose(this.<ReqDiscoveryBean>bindToLifecycle())
                .subscribe(result -> {
                    if (result.getRespCode() == 0) {
                        mDatas.clear();
                        List<ReqDiscoveryBean.ArticlesBean> articles = result.getArticles();
                        // Keeps at most three: 10 articles give subList(0, 3), 2 give subList(0,
                        // 2), and none give an empty list, so short pages do not throw.
                        mDatas.addAll(articles.subList(0, Math.min(HOT_NEWS_COUNT, articles.size())));
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> Logger.d(throwable.getMessage()));
    }

    /**
     * HomeFragment_ViewBinding sets listeners on exactly these six ids, so an id added here needs
     * a listener there too.
     */
    @OnClick({R.id.ll_phone_check, R.id.ll_order_server, R.id.ll_order_server2, R.id.ll_pe_plan, R.id.ll_industry_info,
            R.id.ll_not_read_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_phone_check://电话问诊
                ActivityManager.getInstance(getActivity()).starActivity(PhoneCheckAty.class);
                break;
            case R.id.ll_order_server://上门订单
                ActivityManager.getInstance(getActivity()).starActivity(OrderServerAty.class);
                break;
            case R.id.ll_order_server2://服务订单
                ActivityManager.getInstance(getActivity()).starActivity(OrderServerAty2.class);
                break;
            case R.id.ll_pe_plan://体检方案
                ActivityManager.getInstance(getActivity()).starActivity(ExaminationPlanAty.class);
                break;
            case R.id.ll_industry_info://行业资讯
                ActivityManager.getInstance(getActivity()).starActivity(IndustryInfoAty.class);
                break;
            // The unread entry opens no screen; the host MainActivity switches to the Patients tab
            // and shows its conversation page.
            case R.id.ll_not_read_chat://未读消息
                ((MainActivity) getActivity()).showConversations();
                break;
        }
    }
}
