/*
 * Binds medical information article rows with a shared type label, title and date. When an icon is
 * present, Glide loads it into a circular crop, using find_default while loading and on failure.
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

public class MedicalInfoAdapter extends CommonAdapter<ReqDiscoveryBean.ArticlesBean> {
    /**
     * One label shown on every row; set through setmType.
     */
    private String mType;
    public MedicalInfoAdapter(Context context, int layoutId, List<ReqDiscoveryBean.ArticlesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReqDiscoveryBean.ArticlesBean data, int position) {
        // Every row gets the same mType, so rows bound before a change keep the old label until
        // they are rebound.
        holder.setText(R.id.tv_type, mType);
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_date, data.getRq());
        // A null or empty icon skips the load.
        if (!StringUtils.isEmpty(data.getIcon())) {
            Glide.with(mContext).load(data.getIcon())
                    .placeholder(R.drawable.find_default).error(R.drawable.find_default)
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into((ImageView) holder.getView(R.id.iv_avatar));
        }
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }
}
