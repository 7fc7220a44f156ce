/*
 * Shows the health track for one order: a list of track entries plus the patient's and doctor's
 * names and round avatars. initView puts an empty list into a HealthTrackAdapter inside a vertical
 * RecyclerView. initEventAndData reads the "orderId" extra and makes one request. A successful
 * reply refills that same list and fills the header views. Tapping an entry's text opens a
 * HealthTrackDialog for that entry. The reply handler uses list and adapter, so initView must have
 * run before a reply arrives.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.rendazo.mylibrary.imageloader.GlideLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.HealthTrackAdapter;
import alsatix.com.easyhomedoctor.bean.HealthTrackBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.HealthTrackDialog;

public class HealthTrackAct extends BaseRxActivity {
    @BindView(R.id.img_patient_head)
    ImageView imgPatientHead;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.img_doc_head)
    ImageView imgDocHead;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private HealthTrackAdapter adapter;
    /**
     * The adapter keeps this exact list, so replies change its contents in place and never replace
     * the reference.
     */
    private List<HealthTrackBean.HealthTrackItem> list;

    @Override
    protected void initView() {
        mTitle.setText("健康轨迹");
        list = new ArrayList<>();
        adapter = new HealthTrackAdapter(this, R.layout.item_health_track, list);

        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setTextClickListener(new HealthTrackAdapter.TextClickListener() {
            @Override
            public void OnClickLisstener(HealthTrackBean.HealthTrackItem bean) {
                showDialog(bean);
            }
        });
    }

    /**
     * Each tap builds a new dialog, hands it the tapped entry and shows it with the activity's
     * fragment manager.
     */
    private void showDialog(HealthTrackBean.HealthTrackItem bean) {
        HealthTrackDialog dialog = new HealthTrackDialog();
        dialog.setBean(bean);
        dialog.show(getFragmentManager(), "dialog");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_health_track;
    }

    @Override
    protected void initEventAndData() {
        request(getIntent().getStringExtra("orderId"));
    }

    /**
     * The loading dialog opens before the call, and both the success and the error path close it.
     */
    private void request(String orderId) {
        showLoadingDialog();
        Map<String, String> param = new HashMap<>();
        // The map is turned into a JSON string by getGson() and sent with the action name
        // "findJkgj".
        param.put("orderid", orderId);
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().requestHealthTack("findJkgj", getGson().toJson(param))
                .compose(RxUtil.<HealthTrackBean>rxSchedulerHelper())
                .compose(this.<HealthTrackBean>bindToLifecycle())
                .subscribe(result -> {
                    hideLoadingDialog();
                    // A respCode of 0 means success; any other code shows the server's respMsg and
                    // leaves the list as it was.
                    if (result.getRespCode() == 0) {
                        // Clearing and refilling the list the adapter already holds, and not
                        // swapping in a new one, is what lets notifyDataSetChanged show the new
                        // rows.
                        list.clear();
                        list.addAll(result.getJkgjs());
                        adapter.notifyDataSetChanged();
                        setViewData(result);
                    } else {
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> {
                    // Any failure, including a network error, shows one fixed toast.
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }

    /**
     * Loads both avatars as circles through GlideLoader from the image fields of the reply.
     */
    private void setViewData(HealthTrackBean bean) {
        tvPatientName.setText(bean.getName());
        GlideLoader.displayCirclrImage(this, bean.getHztx(), imgPatientHead);
        tvDocName.setText(bean.getRealname());
        GlideLoader.displayCirclrImage(this, bean.getYstx(), imgDocHead);
    }
}
