/*
 * Binds physical examination plan rows. Each row shows circular avatar and cover images, name,
 * date, price, username, and a state label mapped from a numeric code.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;

import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.PEBean;

public class ExaminationPlanAdapter extends CommonAdapter<PEBean> {

    public ExaminationPlanAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PEBean data, int position) {
        GlideLoader.displayCirclrImage(mContext, data.getIcon(), holder.getView(R.id.iv_avatar));
        GlideLoader.displayCirclrImage(mContext, data.getCoverUrl(), holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_date, data.getDate());
        // A price of 120 is shown as "¥120".
        holder.setText(R.id.tv_money, "¥" + data.getPrice());
        holder.setText(R.id.tv_username, data.getUsername());
        // Default used for codes outside 0 to 3. The mapping is 0 not purchased, 1 purchased, 2
        // booked, 3 used.
        String state="未购买";
        switch (data.getState()){
            case 0:
                state="未购买";
                break;
            case 1:
                state="已购买";
                break;
            case 2:
                state="已预约";
                break;
            case 3:
                state="已使用";
                break;
        }
        holder.setText(R.id.tv_is_pay,state);
    }
}
