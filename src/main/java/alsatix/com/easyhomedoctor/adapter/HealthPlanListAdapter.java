/*
 * Binds health plan rows that show only an image, loaded from each item's image URL through the
 * shared GlideLoader helper.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;

import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.HealthPlanListBean;

public class HealthPlanListAdapter extends CommonAdapter<HealthPlanListBean.HealthPlanInfo> {

    public HealthPlanListAdapter(Context context, int layoutId, List<HealthPlanListBean.HealthPlanInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HealthPlanListBean.HealthPlanInfo data, int position) {
        // No text is bound, so the row's other views keep their layout content.
        GlideLoader.displayImageNotDefaule(mContext, data.getImage(), holder.getView(R.id.img_item));
    }
}
