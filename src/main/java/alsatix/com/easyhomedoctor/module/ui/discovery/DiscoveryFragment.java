/*
 * Shows three article categories (cid 0, 1, 2) in one RecyclerView, with a tab for each, a search
 * box and a tap-to-load footer. Each category keeps its own cache list, next page number,
 * can-load-more flag and in-flight flag. mDatas, the list the adapter draws, is refilled from the
 * current category's cache whenever the tab changes or a response for that category arrives.
 * requestArticle appends a page through doResult, while requestSearch replaces the cache through
 * doSearch. Both send cid, pageNum and searchKey as one JSON string and advance that category's
 * page on success. More pages load on scrolling to the bottom or tapping the footer.
 */
package alsatix.com.easyhomedoctor.module.ui.discovery;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.MedicalInfoAdapter;
import alsatix.com.easyhomedoctor.bean.ReqDiscoveryBean;
import alsatix.com.easyhomedoctor.module.base.BaseFragment;
import alsatix.com.easyhomedoctor.module.ui.home.NewsDetailAty;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

public class DiscoveryFragment extends BaseFragment {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_medical_info)
    TextView tvMedicalInfo;
    @BindView(R.id.tv_clinical_guidelines)
    TextView tvClinicalGuidelines;
    @BindView(R.id.tv_selected_cases)
    TextView tvSelectedCases;
    @BindView(R.id.iv_leftRes)
    protected ImageView mBack;
    @BindView(R.id.tv_title)
    protected TextView mTitle;
    @BindView(R.id.tv_rightRes)
    protected TextView mRightRes;
    @BindView(R.id.iv_rightRes)
    protected ImageView mRightImg;
    @BindView(R.id.toolbar)
    protected RelativeLayout toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * The adapter's backing list, always a copy of the current category's cache and never the
     * cache itself, so clearing it loses no cached pages; item clicks index into it.
     */
    private List<ReqDiscoveryBean.ArticlesBean> mDatas;
    private MedicalInfoAdapter mAdapter;
    private HeaderAndFooterWrapper mWrapperAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private int mUnselectColor;
    private int mSelectColor;
    /**
     * Index of the shown category, 0 to 2, also used to index pageIndex, canLoadMoreList and
     * requesting.
     */
    private int currentCid;
    /**
     * Per-category caches for cid 0, 1 and 2; doResult appends to them, doSearch replaces them.
     */
    private List<ReqDiscoveryBean.ArticlesBean> mDatas0;
    private List<ReqDiscoveryBean.ArticlesBean> mDatas1;
    private List<ReqDiscoveryBean.ArticlesBean> mDatas2;

    //当前需要请求到第几页数据
    private List<Integer> pageIndex;

    //是否还可以加载更多
    private List<Boolean> canLoadMoreList;

    //哪些分类的请求还没有回来，到底部时不再重复请求
    private boolean[] requesting=new boolean[3];

    /**
     * Sent with every request, requestArticle included, so after a search the scroll and footer
     * paths fetch further pages of that same search.
     */
    private String searchKey="";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected void initEventAndData() {
        // initRecycleView must run first: initView ends in goMedical, which uses mAdapter,
        // mWrapperAdapter and mDatas0 created there.
        initRecycleView();
        initView();
        mBack.setVisibility(View.GONE);
        mTitle.setText("发现");
    }

    private void initView() {
        // Tab text colours, swapped by goMedical, goGuide and goCase to highlight the current
        // category.
        mSelectColor=getResources().getColor(R.color.colorPrimary);
        mUnselectColor=getResources().getColor(R.color.textcolor_content);
        loadingDialog = LoadingDialog.newInstance("加载中..");
        // One dialog covers the three initial requests; each response or error calls
        // hideLoadingDialog, so the first to come back closes it.
        showLoadingDialog();
        pageIndex=new ArrayList<>();
        canLoadMoreList=new ArrayList<>();
        // Each category starts at page 1 with loading-more off until its first response; all three
        // are fetched at once so later tab switches can show cached data without a request.
        for (int i = 0; i < 3; i++) {
            pageIndex.add(1);
            canLoadMoreList.add(false);
            requestArticle(""+i,""+pageIndex.get(i));
        }
        // Shows cid 0 while its cache is still empty; its response refills mDatas later because
        // currentCid is then 0.
        goMedical();
    }

    private void initRecycleView() {
        mDatas=new ArrayList<>();
        mDatas0=new ArrayList<>();
        mDatas1=new ArrayList<>();
        mDatas2=new ArrayList<>();
        mAdapter=new MedicalInfoAdapter(getActivity(),R.layout.item_medical_info,mDatas);
        // The wrapper adds the footer around mAdapter, so every data change below is announced on
        // mWrapperAdapter, whose positions include the footer.
        mWrapperAdapter = new HeaderAndFooterWrapper<>(mAdapter);
        View footer= LayoutInflater.from(getActivity()).inflate(R.layout.item_load_more,null,false);
        // The footer is inflated with no parent, so it gets its layout params here to span the
        // list width.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footer.setLayoutParams(params);
        footer.setOnClickListener(v->{
            // Tapping the footer asks for the next page of the current category, at the page
            // number pageIndex holds for it.
            if (canLoadMoreList.get(currentCid)) {
                showLoadingDialog();
                requestArticle(""+currentCid,""+pageIndex.get(currentCid));
            } else {
                ToastUtils.showShortToast("没有更多了..");
            }
        });
        mWrapperAdapter.addFootView(footer);

        mLinearLayoutManager=new LinearLayoutManager(getActivity());
        mRecycleView.setLayoutManager(mLinearLayoutManager);
        mRecycleView.setAdapter(mWrapperAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // position comes from the inner adapter, so it indexes mDatas directly; the
                // article's url is passed to the detail screen under the extra "url".
                ActivityManager.getInstance(getActivity()).starActivityExtraString(NewsDetailAty.class,"url", mDatas.get(position).getUrl());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {//添加滑动监听器
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This runs on every scroll callback while at the bottom, so the in-flight flag is
                // what stops repeated requests for the same page.
                if (isSlideToBottom(recyclerView)) {
                    // Once a category's last page came back empty, scrolling no longer requests
                    // more; nor while its last request is still on its way.
                    if (canLoadMoreList.get(currentCid) && !requesting[currentCid]) {
                        showLoadingDialog();
                        requestArticle(""+currentCid,""+pageIndex.get(currentCid));
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_medical_info, R.id.ll_clinical_guidelines, R.id.ll_selected_cases,R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_medical_info:
                goMedical();
                break;
            case R.id.ll_clinical_guidelines:
                goGuide();
                break;
            case R.id.ll_selected_cases:
                goCase();
                break;
            case R.id.iv_search:
                // A search restarts the current category at page 1; other categories keep their
                // pages.
                pageIndex.set(currentCid,1);
                searchKey=etSearch.getText().toString();
                if(!StringUtils.isEmpty(searchKey)){
                    // A non-empty key replaces the category's cache with the first search page in
                    // doSearch.
                    requestSearch(""+currentCid,""+pageIndex.get(currentCid));
                }else{
                    // With an empty key, the current category's plain articles are reloaded from
                    // page 1; the other categories keep theirs.
                    Arrays.asList(mDatas0, mDatas1, mDatas2).get(currentCid).clear();
                    requestArticle(""+currentCid,""+pageIndex.get(currentCid));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches to cid 0 without a request: the cache is copied into mDatas, the wrapper is
     * refreshed and the tab colours are set. goGuide and goCase do the same for cid 1 and 2.
     */
    private void goMedical() {
        currentCid =0;
        mAdapter.setmType("医疗资讯");
        mDatas.clear();
        mDatas.addAll(mDatas0);
        mWrapperAdapter.notifyDataSetChanged();
        tvMedicalInfo.setTextColor(mSelectColor);
        tvClinicalGuidelines.setTextColor(mUnselectColor);
        tvSelectedCases.setTextColor(mUnselectColor);
    }

    private void goGuide() {
        // Same switch as goMedical, for cid 1 and its cache mDatas1.
        currentCid =1;
        mAdapter.setmType("临床指南");
        mDatas.clear();
        mDatas.addAll(mDatas1);
        mWrapperAdapter.notifyDataSetChanged();
        tvMedicalInfo.setTextColor(mUnselectColor);
        tvClinicalGuidelines.setTextColor(mSelectColor);
        tvSelectedCases.setTextColor(mUnselectColor);
    }

    private void goCase() {
        // Same switch as goMedical, for cid 2 and its cache mDatas2.
        currentCid =2;
        mAdapter.setmType("精选病例");
        mDatas.clear();
        mDatas.addAll(mDatas2);
        mWrapperAdapter.notifyDataSetChanged();
        tvMedicalInfo.setTextColor(mUnselectColor);
        tvClinicalGuidelines.setTextColor(mUnselectColor);
        tvSelectedCases.setTextColor(mSelectColor);
    }

    protected boolean isSlideToBottom(RecyclerView recyclerView) {		//判断是否滑到最低部
        if (recyclerView == null) return false;
        // True when the visible extent plus the scrolled offset reaches the full range. For
        // example, extent 800 plus offset 1200 against range 2000 is at the bottom. A list shorter
        // than the view also counts, since its extent already covers the range.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >=
                recyclerView.computeVerticalScrollRange();
    }

    private void requestSearch(String cid,String pageNum) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("pageNum", pageNum);
        params.put("search", searchKey);
        // Marked in flight before subscribing and cleared on both success and error, so a failed
        // call never leaves the scroll path blocked.
        requesting[Integer.parseInt(cid)]=true;
        // getInstance is called first, its result unused, and the API is then reached through the
        // static getApi; this order is kept.
        RetrofitHelper.getInstance(getActivity());
        // The parameters go as one JSON string beside the action name; bindToLifecycle ties the
        // subscription to this fragment's lifecycle.
        RetrofitHelper.getApi().getFindArticle("findArticle", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe((ReqDiscoveryBean result) -> {
                    requesting[Integer.parseInt(cid)]=false;
                    // Only respCode 0 counts as success; otherwise the server message is shown and
                    // the page number stays put.
                    if (result.getRespCode() == 0) {
                        doSearch(result.getArticles(),pageNum,cid);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                    hideLoadingDialog();
                }, throwable -> {
                    // On a network error the page and can-load-more flag are unchanged, so the
                    // next attempt asks for the same page.
                    requesting[Integer.parseInt(cid)]=false;
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }

    private void requestArticle(String cid,String pageNum) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("pageNum", pageNum);
        params.put("search", searchKey);
        // Same request as requestSearch, but the result is appended by doResult instead of
        // replacing the cache.
        requesting[Integer.parseInt(cid)]=true;
        RetrofitHelper.getInstance(getActivity());
        RetrofitHelper.getApi().getFindArticle("findArticle", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe((ReqDiscoveryBean result) -> {
                    requesting[Integer.parseInt(cid)]=false;
                    // On a non-zero respCode the server message is shown and neither cache nor
                    // page changes.
                    if (result.getRespCode() == 0) {
                       doResult(result.getArticles(),pageNum,cid);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                    hideLoadingDialog();
                }, throwable -> {
                    // As in requestSearch, an error leaves page and flags as they were, so a retry
                    // repeats the same page.
                    requesting[Integer.parseInt(cid)]=false;
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }


    /**
     * Replaces the category's cache with the first search page and moves its page to 2, so the
     * next scroll or footer load goes through requestArticle and appends page 2 of the same
     * search.
     */
    private void doSearch(List<ReqDiscoveryBean.ArticlesBean> ls_data, String pageNum, String cid) {
        switch (cid){
            case "0":
                mDatas0.clear();
                mDatas0.addAll(ls_data);
                //显示出来，除非用户已换到别的分类
                if(currentCid==0){
                    mAdapter.setmType("医疗资讯");
                    mDatas.clear();
                    mDatas.addAll(mDatas0);
                }
                pageIndex.set(0,(pageIndex.get(0)+1));
                break;
            case "1":
                mDatas1.clear();
                mDatas1.addAll(ls_data);
                //显示出来，除非用户已换到别的分类
                if(currentCid==1){
                    mAdapter.setmType("临床指南");
                    mDatas.clear();
                    mDatas.addAll(mDatas1);
                }
                pageIndex.set(1,(pageIndex.get(1)+1));
                break;

            case "2":
                mDatas2.clear();
                mDatas2.addAll(ls_data);
                //显示出来，除非用户已换到别的分类
                if(currentCid==2){
                    mAdapter.setmType("精选病例");
                    mDatas.clear();
                    mDatas.addAll(mDatas2);
                }
                pageIndex.set(2,(pageIndex.get(2)+1));
                break;
            default:
                break;
        }
        // Fewer than 6 results are taken as the last page. For example, 4 results turn
        // loading-more off, while 6 leave it on.
        if (ls_data.size() < 6) {
            ToastUtils.showShortToast("没有更多了..");
            canLoadMoreList.set(Integer.parseInt(cid),false);
        } else {
            canLoadMoreList.set(Integer.parseInt(cid),true);
        }

        // The wrapper is refreshed even when the response was for a hidden category.
        mWrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one page to the category's cache. The page number advances even when the page is
     * empty, and only an empty page ends loading. For example, at page 3 a page of 5 items is
     * appended, the page becomes 4 and loading stays on. A following empty page turns it off and
     * sets the page to 5.
     */
    private void doResult(List<ReqDiscoveryBean.ArticlesBean> ls_data, String pageNum, String cid) {
        switch (cid){
            case "0":
                mDatas0.addAll(ls_data);
                //显示出来，除非用户已换到别的分类
                if(currentCid==0){
                    mAdapter.setmType("医疗资讯");
                    mDatas.clear();
                    mDatas.addAll(mDatas0);
                }
                pageIndex.set(0,(pageIndex.get(0)+1));
                break;
            case "1":
                mDatas1.addAll(ls_data);
                //显示出来，除非用户已换到别的分类
                if(currentCid==1){
                    mAdapter.setmType("临床指南");
                    mDatas.clear();
                    mDatas.addAll(mDatas1);
                }
                pageIndex.set(1,(pageIndex.get(1)+1));
                break;

            case "2":
                mDatas2.addAll(ls_data);
                //显示出来，除非用户已换到别的分类
                if(currentCid==2){
                    mAdapter.setmType("精选病例");
                    mDatas.clear();
                    mDatas.addAll(mDatas2);
                }

                pageIndex.set(2,(pageIndex.get(2)+1));
                break;
            default:
                break;
        }
        // Only a completely empty page stops loading here, unlike the under-6 rule doSearch uses
        // for search pages.
        if (ls_data.size() == 0) {
            ToastUtils.showShortToast("没有更多了..");
            canLoadMoreList.set(Integer.parseInt(cid),false);
        } else {
            canLoadMoreList.set(Integer.parseInt(cid),true);
        }

        mWrapperAdapter.notifyDataSetChanged();
    }



}
