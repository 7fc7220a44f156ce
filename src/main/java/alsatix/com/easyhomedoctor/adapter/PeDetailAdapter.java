/*
 * Binds each purchase record's buy date into its row.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Map;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqPEDetail;

public class PeDetailAdapter extends CommonAdapter<ReqPEDetail.BuyInfoBean> {
    private boolean isFirstItemLetter = true;
    private Map<Integer, String> mIndexMap;
    public PeDetailAdapter(Context context, int layoutId, List<ReqPEDetail.BuyInfoBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReqPEDetail.BuyInfoBean data, int position) {
              holder.setText(R.id.tv_buy_time,data.getBuyDate());


    }
    /**
     * Turns commas into line breaks, then drops the first and last characters. For example "[a,b]"
     * becomes "a\nb". Input shorter than two characters makes substring throw.
     */
    private String format(String s){
            return s.replace(",","\n").substring(1,s.length()-1);
    }
}
