/*
 * Shows findArticle's ArticlesBean entries in a list: the base adapter inflates layoutId for each
 * row, and convert copies three of the bean's strings into that row's text views.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqDiscoveryBean;

/**
 * Pushed messages: title, summary and date of each.
 */
public class MessagePushAdapter extends CommonAdapter<ReqDiscoveryBean.ArticlesBean> {
    public MessagePushAdapter(Context context, int layoutId, List<ReqDiscoveryBean.ArticlesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReqDiscoveryBean.ArticlesBean data, int position) {
        // getZy fills the content view and getRq the date view; the bean's url and icon are not
        // read here.
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_content, data.getZy());
        holder.setText(R.id.tv_date, data.getRq());
    }
}
