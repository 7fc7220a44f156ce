/*
 * Binds hot news article rows with a title and a summary. When the article has an icon URL, Glide
 * loads it into a circular crop.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqDiscoveryBean;

public class HotNewsAdapter extends CommonAdapter<ReqDiscoveryBean.ArticlesBean> {
    public HotNewsAdapter(Context context, int layoutId, List<ReqDiscoveryBean.ArticlesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReqDiscoveryBean.ArticlesBean data, int position) {
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_content, data.getZy());
        // An empty or null icon skips the load entirely.
        if (!StringUtils.isEmpty(data.getIcon())) {
            // find_default is shown while loading and also if the load fails.
            Glide.with(mContext).load(data.getIcon()).
                    placeholder(R.drawable.find_default).error(R.drawable.find_default).
                    bitmapTransform(new CropCircleTransformation(mContext)).into((ImageView) holder.getView(R.id.iv_avatar));
        }
    }
}
