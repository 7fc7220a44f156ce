/*
 * Binds balance detail rows showing item name, amount and date, with an icon marking the type of
 * each entry.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqBalanceBean;

public class BalanceDetailAdapter extends CommonAdapter<ReqBalanceBean.ClistBean> {

    public BalanceDetailAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReqBalanceBean.ClistBean data, int position) {
        holder.setText(R.id.tv_name,data.getCoatname());
        // Concatenating with an empty string turns the amount into text whatever its type.
        holder.setText(R.id.tv_money,""+data.getCoatmoeny());
        holder.setText(R.id.tv_date,data.getDate());
        ImageView  iv_type = holder.getView(R.id.iv_type);
        // Type "1" shows the subtract icon; any other value, including null, shows the plus icon.
        if (StringUtils.equals(data.getType(),"1")){
            iv_type.setImageResource(R.drawable.subtract);
        }else {
            iv_type.setImageResource(R.drawable.plus);
        }
    }
}
