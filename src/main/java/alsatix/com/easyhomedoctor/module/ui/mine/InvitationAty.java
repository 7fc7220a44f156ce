/*
 * Invitation screen: shows how many doctors were recommended and how many were certified, lists
 * the recommended doctors in a grid, and offers a lucky-draw link and a share button.
 * initEventAndData starts the findInvitePeers request before initRecyclerView, so it relies on the
 * response arriving after mData and mAdapter exist. The share button fetches share content through
 * findRecommendDoc only on first use and builds a ShareDialog whose WeChat and Moments actions
 * reuse that content. It then clicks itself again so the dialog just built is shown, and later
 * clicks show that same dialog without another request.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;
import com.alsatix.mobshare.utils.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.InvitationAdapter;
import alsatix.com.easyhomedoctor.bean.ReqInviteBean;
import alsatix.com.easyhomedoctor.bean.ShareBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;
import alsatix.com.easyhomedoctor.weidgt.ShareDialog;

public class InvitationAty extends BaseRxActivity {
    @BindView(R.id.tv_recommend_num)
    TextView tvRecommendNum;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_identification_num)
    TextView tvIdentificationNum;

    /**
     * Handed to the adapter once; initView refills this same list in place instead of replacing
     * it, so the adapter keeps seeing the current data.
     */
    private List<ReqInviteBean.DoctorDetail> mData;
    private InvitationAdapter mAdapter;

    /**
     * Same prefix as in IntegrationExchangeAty; the ddId is appended at click time.
     */
    String drawUrl = "http://www.clinic-app.example:8898/integral/toIntegralDraw.do?ddid=";
    @BindView(R.id.btn_1)
    TextView btn1;
    @BindView(R.id.btn_2)
    TextView btn2;
    @BindView(R.id.activity_invitation_aty)
    LinearLayout activityInvitationAty;

    @Override
    protected int getLayout() {
        return R.layout.activity_invitation_aty;
    }

    @Override
    protected void initEventAndData() {
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
        requestInvitePeers();
        // Must run before the peers response is handled, because initView writes into mData and
        // mAdapter.
        initRecyclerView();
    }

    @Override
    protected void initView() {
        mTitle.setText("邀请有礼");
    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        mAdapter = new InvitationAdapter(this, R.layout.item_invitation, mData);
        // Five items per row, so e.g. 12 doctors fill two full rows and leave 2 on a third.
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecycleView.setAdapter(mAdapter);
    }


    /**
     * 请求邀请的推荐人
     */
    private void requestInvitePeers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(this).getApi().getInviteInfo("findInvitePeers", getGson().toJson(params)).compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {

                            // Only respCode 0 fills the counts and the grid; other codes just
                            // toast the server message.
                            if (result.getRespCode() == 0) {
                                initView(result);
                            } else {
                                ToastUtils.showShortToast(result.getRespMsg());
                            }
                            hideLoadingDialog();
                        },
                        throwable -> {
                            Logger.d(throwable.getMessage());
                            hideLoadingDialog();
                            ToastUtils.showShortToast("网络不给力");
                        }

                );
    }

    private void initView(ReqInviteBean data) {
        tvRecommendNum.setText("" + data.getCount());    //推荐人数
        tvIdentificationNum.setText("" + data.getAudicount());  //认证人数
        // Clearing first makes a repeated response replace the list rather than append to it;
        // addAll expects a non-null recommend list.
        mData.clear();
        mData.addAll(data.getRecommendList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_1, R.id.btn_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                ActivityManager.getInstance(this).starActivityExtraString(LuckeyDrawAty.class, "url", drawUrl + MyApplication.getInstance().getDdid(), "title", "幸运大抽奖");
                break;
            case R.id.btn_2:
                // A null shareDialog means no share content has been fetched successfully yet.
                if (shareDialog != null) {
                    shareDialog.show(getSupportFragmentManager(), "share");
                } else {/*分享逻辑*/
                    loadingDialog = LoadingDialog.newInstance("获取中..");
                    showLoadingDialog();
                    fetchShareInfo();
                    // Tells initShareDialog to replay this click once the dialog is ready.
                    isSecondClick = true;
                }

                break;
        }
    }

    /**
     * Filled only after a successful findRecommendDoc call and then reused by every later share
     * click.
     */
    private ShareDialog shareDialog;
    private boolean isSecondClick = false;

    private void fetchShareInfo() {

        HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());

        RetrofitHelper.getInstance(this).getApi().getShareMsg("findRecommendDoc", getGson().toJson(params)).compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                            // On a non-zero code or an error the loading dialog closes and
                            // shareDialog stays null, so the next click fetches again.
                            if (result.getRespCode() == 0) {
                                initShareDialog(result);
                            } else {
                                hideLoadingDialog();
                                ToastUtils.showShortToast(result.getRespMsg());
                            }
                        },
                        throwable -> hideLoadingDialog()

                );
    }

    private void initShareDialog(ShareBean data) {

        shareDialog = ShareDialog.newInstance();
        // The lambdas capture data, so both share targets use the title, description, link and
        // image from the fetch that built this dialog.
        shareDialog.setmWechatListener(() -> ShareHelper.getInstance().wechatShare(data.getTitle(), data.getDesc(), data.getUrl(), data.getImgUrl()));
        shareDialog.setmWechatMovementListener(() -> ShareHelper.getInstance().wechatMomentsShare(data.getTitle(), data.getDesc(), data.getUrl(), data.getImgUrl()));
        if (isSecondClick) {
            hideLoadingDialog();
            // Replays the share click; shareDialog is now set, so onClick takes the show branch
            // instead of fetching again.
            btn2.performClick();
        }

    }

}
