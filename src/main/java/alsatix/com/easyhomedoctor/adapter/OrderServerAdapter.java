/*
 * Binds service-order rows showing avatar, name, disease, time and price. The call button opens
 * the chat screen for the order's IM name. The finish button hands the order id and both phone
 * numbers to an outside listener.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ServiceOrderBean;
import alsatix.com.easyhomedoctor.imchat.ui.ChatActivity;

public class OrderServerAdapter extends CommonAdapter<ServiceOrderBean> {
    private OnPhoneBackListener mlistener;

    public OrderServerAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, ServiceOrderBean data, int position) {
        GlideLoader.displayCirclrImage(mContext, data.getIcon(), holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_content, data.getDisease());
        holder.setText(R.id.tv_date, (data.getTime()));
        TextView tv_money = holder.getView(R.id.tv_money);
        // The amount is shown exactly as returned, prefixed with the yuan sign.
        tv_money.setText("￥" + data.getMoeny());
        holder.getView(R.id.tv_call).setOnClickListener(view -> {
            Intent i = new Intent(mContext, ChatActivity.class);
            i.putExtra("userId", data.getIMname());
            mContext.startActivity(i);
        });
        holder.getView(R.id.tv_finish).setOnClickListener(view -> {
          // setMlistener must be called before any finish button is tapped, since the listener is
          // invoked directly.
          mlistener.onClick(data.getOid(),data.getPatientPhone(),data.getDocPhone());

        });
    }

    public void setMlistener(OnPhoneBackListener mlistener) {
        this.mlistener = mlistener;
    }

    /**
     * Implemented by the screen owning the list so it can act on the chosen order's id and phone
     * numbers.
     */
    public interface OnPhoneBackListener{
       void onClick(String oid,String patientPhone,String docPhone);
    }
}
