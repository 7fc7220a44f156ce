/*
 * Shows the doctor's praise count and a list of patient comments fetched once when the screen sets
 * up. The server sends each comment as a list of strings. doResult maps those strings by position
 * into CommentsBean objects held in mData, which PatientAccessAdapter renders.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.PatientAccessAdapter;
import alsatix.com.easyhomedoctor.bean.CommentsBean;
import alsatix.com.easyhomedoctor.bean.ReqPatientAccessBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

//患者评价
public class PatientAccessAty extends BaseRxActivity {
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    /**
     * Filled only by doResult; the adapter holds this same list, so it must not be reassigned
     * after initRecyclerView.
     */
    private List<CommentsBean> mData;
    private PatientAccessAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_patient_access_aty;
    }

    @Override
    protected void initEventAndData() {
        // The dialog is shown and the list built before the request starts, since the reply hides
        // the dialog and writes into mData.
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
        initRecyclerView();
        // Unlike the wallet and bank card screens, this fetch is not repeated on resume.
        requestPaintAccess();
    }


    @Override
    protected void initView() {
        mTitle.setText("患者评价");
    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        mAdapter = new PatientAccessAdapter(this, R.layout.item_patient_access, mData);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);

    }

    //请求网络获取评价
    private void requestPaintAccess() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("ddId", MyApplication.getInstance().getDdid());
        RetrofitHelper.getInstance(this)
                .getApi()
                .getPatientEvaluate("findPatientEvaluate", getGson().toJson(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    if (result.getRespCode() == 0) {
                        doResult(result);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }

    /**
     * Each comment maps by index: 0 oid, 1 name, 2 time, 3 content, 4 type, 5 icon. For example, a
     * 4-string entry sets oid through content and never sets type or icon. Entries beyond index 5
     * are ignored.
     */
    private void doResult(ReqPatientAccessBean data) {
        tvPraiseNum.setText(data.getZans()+"");
        // Clearing first makes a repeated reply replace the rows instead of appending.
        mData.clear();
        for (int i=0;i<data.getComments().size();i++){
            CommentsBean comment = new CommentsBean();
            for (int j=0;j<data.getComments().get(i).size();j++){
                switch (j){
                    case 0:
                        comment.setOid(data.getComments().get(i).get(j));
                        break;
                    case 1:
                        comment.setName(data.getComments().get(i).get(j));
                        break;
                    case 2:
                        comment.setTime(data.getComments().get(i).get(j));
                        break;
                    case 3:
                        comment.setContent(data.getComments().get(i).get(j));
                        break;
                    case 4:
                        comment.setType(data.getComments().get(i).get(j));
                        break;
                    case 5:
                        comment.setIcon(data.getComments().get(i).get(j));
                        break;
                }
            }
            mData.add(comment);
        }
        // One full refresh after all rows are built, rather than a notify call per row.
        mAdapter.notifyDataSetChanged();
    }
}
