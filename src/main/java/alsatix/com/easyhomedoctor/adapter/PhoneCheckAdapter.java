/*
 * Binds each PhoneCheckBean to a row showing the avatar, name, disease text, time, the amount
 * prefixed with the yuan sign, and a state label. The row's buttons pass the order's oid to two
 * listeners that the host sets through the setters. The call button also passes the phone number.
 * When the state is "2", the finish button instead opens a ServerOver2Dialog through the
 * FragmentManager given at construction.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.blankj.utilcode.utils.StringUtils;
import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.PhoneCheckBean;
import alsatix.com.easyhomedoctor.weidgt.ServerOver2Dialog;

/**
 * 转接到电话的adpater
 */

public class PhoneCheckAdapter extends CommonAdapter<PhoneCheckBean> {

    /**
     * Called by the call button with the row's oid and phone number.
     */
    private onCallListener mOnCallListener;
    /**
     * Called by the finish button, but only for rows whose state is not "2".
     */
    private onFinishListener mOnFinishListener;

    public interface onFinishListener{
        public void onFinishCheck(String oid);
    }

    public interface onCallListener{
        public void onCallBack(String oid, String phoneNum);
    }

    /**
     * Passed to ServerOver2Dialog.show for rows whose state is "2".
     */
    FragmentManager fm;

    public PhoneCheckAdapter(Context context, int layoutId, List datas, FragmentManager fm) {
        super(context, layoutId, datas);
        this.fm = fm;
    }

    @Override
    protected void convert(ViewHolder holder, PhoneCheckBean data, int position) {
        GlideLoader.displayCirclrImage(mContext, data.getIcon(), holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_content, data.getDisease());
        holder.setText(R.id.tv_date, data.getTime());
        TextView tv_money = holder.getView(R.id.tv_money);
        tv_money.setText("￥" + data.getMoeny());
        TextView tv_state = holder.getView(R.id.tv_state);

        // Both handlers are set on every bind, which also resets a recycled row's finish handler
        // before the state check below may replace it. The listeners are called without a null
        // check, so the setters must run before any row can be clicked.
        holder.setOnClickListener(R.id.tv_finish, v->{mOnFinishListener.onFinishCheck(data.getOid());});
        holder.setOnClickListener(R.id.tv_call, v->{mOnCallListener.onCallBack(data.getOid(), data.getPhoneNum());});



        // StringUtils.equals accepts a null state, and a null state falls into the in-service
        // branch.
        if(StringUtils.equals(data.getState(), "2")){
            tv_state.setText("问诊结束");

            ServerOver2Dialog dialog = ServerOver2Dialog.newInstance();
            // Setting the finish handler again replaces the one set above, so for state "2" the
            // finish listener is not called. A new dialog instance is made each time such a row is
            // bound.
            holder.setOnClickListener(R.id.tv_finish,v->{ dialog.show(fm,"over");});
        }else{
            tv_state.setText("服务中");
        }



    }

    public onCallListener getmOnCallListener() {
        return mOnCallListener;
    }

    public void setmOnCallListener(onCallListener mOnCallListener) {
        this.mOnCallListener = mOnCallListener;
    }

    public void setMonFinishListener(onFinishListener mOnFinishListener){
        this.mOnFinishListener = mOnFinishListener;
    }

}
