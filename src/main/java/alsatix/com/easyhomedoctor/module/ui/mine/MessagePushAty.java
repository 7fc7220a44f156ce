/*
 * Lists pushed articles in a RecyclerView, fetching them page by page from the findArticle API
 * with cid "4" and appending each page to mData. The first page is requested once the list is
 * built. Later pages come either from scrolling to the bottom while canLoadMore is true or from
 * tapping the load-more footer. index holds the next page number and advances only when a page
 * returns articles. Tapping an item opens NewsDetailAty with that article's url.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.MessagePushAdapter;
import alsatix.com.easyhomedoctor.bean.ReqDiscoveryBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.module.ui.home.NewsDetailAty;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

public class MessagePushAty extends BaseRxActivity {
    private List<ReqDiscoveryBean.ArticlesBean> mData;
    private MessagePushAdapter mAdapter;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    private HeaderAndFooterWrapper mWrapperAdapter;
    /**
     * Page numbers start at 1 and are sent as strings.
     */
    private int index=1;
    /**
     * Gates loading triggered by scrolling. It is true once a page has returned articles, and false
     * while a request is out and once a page comes back empty.
     */
    private boolean  canLoadMore;
    @Override
    protected int getLayout() {
        return R.layout.activity_message_push_aty;
    }

    @Override
    protected void initEventAndData() {
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
        // The list and both adapters must exist before the first request, because its callback
        // appends to mData and notifies mWrapperAdapter.
        initRecyclerView();
        requestArticle("4",""+index);


    }

    @Override
    protected void initView() {
        mTitle.setText("消息推送");
    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        mAdapter = new MessagePushAdapter(this, R.layout.item_message, mData);
        // The footer lives in this wrapper, so change notifications go to mWrapperAdapter, not the inner
        // adapter.
        mWrapperAdapter = new HeaderAndFooterWrapper<>(mAdapter);
        addFooter();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mWrapperAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                ActivityManager.getInstance(MessagePushAty.this)
                        .starActivityExtraString(NewsDetailAty.class,"url",mData.get(position).getUrl());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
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
                // onScrolled fires many times per gesture. requestArticle clears canLoadMore
                // before the call goes out, so only one request runs until that page returns.
                // After a failure or an error code the flag stays false, and only a footer tap
                // asks again.
                if (isSlideToBottom(recyclerView)&&canLoadMore) {
                    showLoadingDialog();
                    requestArticle("4",""+index);
                }
            }
        });
    }

    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The list is at the bottom when the visible height plus the scrolled distance reaches the
        // total content height. For example, extent 800 plus offset 1200 against range 2000 counts
        // as the bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;

        return false;
    }

    private void requestArticle(String cid, String pageNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid",cid);
        params.put("pageNum",pageNum);
        canLoadMore=false;
        RetrofitHelper.getInstance(this);
        // params travels as a JSON string next to the method name. bindToLifecycle drops the
        // result if the activity's lifecycle ends first.
        RetrofitHelper.getApi().getFindArticle("findArticle",  getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(new Action1<ReqDiscoveryBean>() {
                    @Override
                    public void call(ReqDiscoveryBean result) {
                        hideLoadingDialog();
                        // respCode 0 means success. Any other code shows the server's respMsg and
                        // leaves index unchanged.
                        if (result.getRespCode()==0){
                            // An empty page stops loading by scroll and leaves index where it is,
                            // so a footer tap asks for the same page again.
                            if (result.getArticles().size()>0) {
                                mData.addAll(result.getArticles());
                                mWrapperAdapter.notifyDataSetChanged();
                                // index advances only here, so a page that failed is requested
                                // again with the same number.
                                index++;
                                canLoadMore=true;
                            }else {
                                canLoadMore=false;
                                ToastUtils.showShortToast("没有更多消息了..");
                            }
                        } else {
                            ToastUtils.showShortToast(result.getRespMsg());
                        }
                        hideLoadingDialog();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        //请求失败
                        hideLoadingDialog();
                        ToastUtils.showShortToast("网络不给力");
                    }
                });

    }

    private void addFooter() {
        // The footer is inflated without a parent, so its layout params are set by hand below.
        View footer = LayoutInflater.from(this).inflate(R.layout.item_load_more, null, false);
        // The footer takes the full width and its own height.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        footer.setLayoutParams(params);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The footer requests the current index whatever canLoadMore says, so it still
                // works after an empty page or a failure.
                requestArticle("4",""+index);

            }
        });
        mWrapperAdapter.addFootView(footer);
    }
}
