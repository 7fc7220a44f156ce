/*
 * Shows a paged list of articles with a load-more footer, and opens the tapped article's url in
 * NewsDetailAty. The RecyclerView shows a HeaderAndFooterWrapper around IndustryInfoAdapter, which
 * holds mDatas. A page is requested from a scroll callback that reaches the bottom, or from a tap
 * on the footer. requestArticle sends pageIndex, and doResult appends the rows and advances the
 * index. An empty page stops loads from scrolling. The loading flag lets only one request run at a
 * time. initEventAndData issues no request itself.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.IndustryInfoAdapter;
import alsatix.com.easyhomedoctor.bean.ReqDiscoveryBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

public class IndustryInfoAty extends BaseRxActivity {
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    /**
     * Rows are only ever appended here and never cleared, so they build up across pages.
     */
    private List<ReqDiscoveryBean.ArticlesBean> mDatas;
    private IndustryInfoAdapter mAdapter;
    //分页
    private int pageIndex = 1;
    /**
     * The RecyclerView shows this wrapper, not mAdapter, so changes are announced on the wrapper;
     * the footer takes the position after the last article.
     */
    private HeaderAndFooterWrapper mWrapperAdapter;

    //标识是否还有更多的列表数据可以加载
    private Boolean canLoadMoreList = true;
    //标识是否有一页正在请求
    private boolean loading;

    @Override
    protected void initView() {
        mTitle.setText("行业资讯");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_industry_info_aty;
    }

    @Override
    protected void initEventAndData() {
        // The dialog must be created here, because the scroll listener calls showLoadingDialog.
        loadingDialog = LoadingDialog.newInstance("加载中..");
        initRecyclerView();
    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        mAdapter = new IndustryInfoAdapter(this, R.layout.item_industry, mDatas);
        mWrapperAdapter = new HeaderAndFooterWrapper(mAdapter);
        // The view is inflated with a null parent, so the root's layout params are lost; the
        // explicit MATCH_PARENT width set below makes the footer span the list.
        View footer = LayoutInflater.from(this).inflate(R.layout.item_load_more, null, false);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footer.setLayoutParams(params);
        mWrapperAdapter.addFootView(footer);
        // A footer tap requests the current pageIndex without checking canLoadMoreList and without
        // showing the loading dialog; it is ignored while a page is on its way.
        footer.setOnClickListener(view -> requestArticle("3",""+pageIndex));
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mWrapperAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens NewsDetailAty with the tapped article's url passed as the "url" string
                // extra.
                ActivityManager.getInstance(IndustryInfoAty.this).starActivityExtraString(NewsDetailAty.class, "url", mDatas.get(position).getUrl());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves a long press unhandled.
                return false;
            }
        });
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Runs on a scroll callback that reaches the end while more pages may remain and no
                // page is on its way.
                if (isSlideToBottom(recyclerView)&&canLoadMoreList&&!loading) {
                    showLoadingDialog();
                    requestArticle("3", "" + pageIndex);
                }
            }
        });
    }

    /**
     * Reports the bottom when the visible extent plus the scroll offset reaches the total range;
     * for example, 800 + 1200 >= 2000 is true. Content shorter than the view, such as 500 + 0 >=
     * 500, also counts as the bottom.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }

        return false;
    }

    private void requestArticle(String cid, String pageNum) {
        // Extra triggers are dropped while a request runs, so the same page is never asked for
        // twice at once; both handlers clear the flag.
        if (loading) return;
        loading = true;
        Map<String, String> params = new HashMap<>();
        // The page number is sent as a string inside the JSON params, and cid is always the
        // constant "3".
        params.put("cid", cid);
        params.put("pageNum", pageNum);
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().getFindArticle("findArticle", getGson().toJson(params))
                .compose(RxUtil.<ReqDiscoveryBean>rxSchedulerHelper())
                .compose(this.<ReqDiscoveryBean>bindToLifecycle())
                .subscribe(result -> {
                    // The flag is cleared on success and on error alike, so a failed page can be
                    // asked for again with the same pageIndex.
                    loading = false;
                    if (result.getRespCode() == 0) {
                        doResult(result.getArticles());
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                    hideLoadingDialog();
                }, throwable -> {
                    loading = false;
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }

    /**
     * If page 1 and page 2 both return rows, pageIndex ends at 3. If page 3 then returns no rows,
     * canLoadMoreList turns false and pageIndex stays at 3.
     */
    private void doResult(List<ReqDiscoveryBean.ArticlesBean> ls_data) {
        if (ls_data.size()>0){
            mDatas.addAll(ls_data);
            pageIndex++;
            // The wrapper is notified, because it maps the adapter positions that include the
            // footer.
            mWrapperAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast("没有更多了..");
            canLoadMoreList = false;
        }

    }
}
