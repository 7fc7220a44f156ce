/*
 * Lists the user's bank cards and lets each one be deleted. Every resume asks the server for the
 * cards and replaces the whole list with the reply. A delete tap sends the card id and removes
 * that row only if the server reports success. Both paths share mData, which the adapter renders,
 * so rows only change through this list followed by an adapter notify call.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqBankcardBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;
import alsatix.com.easyhomedoctor.weidgt.remove_recyclerview.ItemRemoveRecyclerView;
import alsatix.com.easyhomedoctor.weidgt.remove_recyclerview.MyAdapter;
import alsatix.com.easyhomedoctor.weidgt.remove_recyclerview.OnItemClickListener;

//我的银行卡
public class MyBankcardAty extends BaseRxActivity {
    @BindView(R.id.mRecycleView)
    ItemRemoveRecyclerView mRecycleView;
    /**
     * Backing list handed to MyAdapter, so its indices are the adapter positions used by delete
     * taps and notifyItemRemoved.
     */
    private ArrayList<ReqBankcardBean.Bank>mData;
    private MyAdapter mAdapter;
    @Override
    protected int getLayout() {
        return R.layout.activity_my_bankcard_aty;
    }

    /**
     * Builds the list before any fetch can fill it. The loading dialog shown here is hidden when a
     * fetch reply arrives or the fetch fails.
     */
    @Override
    protected void initEventAndData() {
        initRecyclerView();
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
    }

    @Override
    protected void initView() {
        mTitle.setText("我的银行卡");
        mRightRes.setVisibility(View.VISIBLE);
        mRightRes.setText("添加");
        // Opens the add-card screen; on return, onResume fetches again so a new card shows up.
        mRightRes.setOnClickListener(v -> ActivityManager.getInstance(this).starActivity(AddBankCardAty.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the list tracks changes made on other screens.
        fetchBankcard();
    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        mAdapter = new MyAdapter(this,mData);
     mRecycleView.setLayoutManager(new LinearLayoutManager(this));
     mRecycleView.setAdapter(mAdapter);
     mRecycleView.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public void onItemClick(View view, int position) {

         }

         @Override
         public void onDeleteClick(int position) {
             // Replaces the dialog field with a new instance carrying delete text; the delete
             // reply or failure hides it.
             loadingDialog = LoadingDialog.newInstance("删除中..");
             showLoadingDialog();
             // The id is concatenated with "" because the request params map only holds strings.
             requestDeleteBankcard(mData.get(position).getId()+"",position);
         }
     });
    }
    //请求网络获取银行卡
    private void fetchBankcard(){
        final HashMap<String,String>params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
       RetrofitHelper.getInstance(this)
               .getApi()
               .fetchBankcard("findMyBankcard",getGson().toJson(params))
               .compose(RxUtil.rxSchedulerHelper())
               .compose(bindToLifecycle())
               .subscribe(result -> {
             hideLoadingDialog();
       // On respCode 0 the list is cleared before adding, so repeated resumes replace the cards
       // rather than appending duplicates.
       if (result.getRespCode()==0){
           mData.clear();
           mData.addAll(result.getBankList());
           mAdapter.notifyDataSetChanged();
       }else {
           ToastUtils.showShortToast(result.getRespMsg());
       }
       }, throwable -> {
           // On failure the current rows are kept; only a log line and a toast result.
           Logger.d(throwable.getMessage());
           hideLoadingDialog();
           ToastUtils.showShortToast("网络不给力");
       });
    }
    //请求网络删除银行卡
    private void requestDeleteBankcard(String bankcardId,int position){
        final HashMap<String,String>params = new HashMap<>();
        params.put("id", bankcardId);
        RetrofitHelper.getInstance(this)
                .getApi()
                .changeInfo("delBankcard",getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Any reply toasts the server message; only respCode 0 removes the row at the
                    // tapped position.
                    hideLoadingDialog();
                    ToastUtils.showShortToast(result.getRespMsg());
                    if (result.getRespCode() == 0) {
                        // Uses the position captured at tap time: with 4 cards and a tap on
                        // position 2, success leaves 3 cards and animates only that row out.
                        mData.remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }
}
