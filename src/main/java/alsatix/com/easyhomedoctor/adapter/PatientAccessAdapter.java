/*
 * Binds patient comment rows with avatar, name, date and text, plus a label chosen from the
 * comment's numeric type.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;

import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.CommentsBean;

public class PatientAccessAdapter extends CommonAdapter<CommentsBean> {
    public PatientAccessAdapter(Context context, int layoutId, List<CommentsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CommentsBean data, int position) {
        GlideLoader.displayCirclrImage(mContext, data.getIcon(), holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_date, data.getTime());
        holder.setText(R.id.tv_content, data.getContent());
        // Integer.parseInt throws NumberFormatException when type is null or not a number. A type
        // of 0 gives the default-comment label, and any other number gives the phone-consultation
        // label.
        if (Integer.parseInt(data.getType()) == 0) {
            holder.setText(R.id.tv_type, "默认评论");
        } else {
            holder.setText(R.id.tv_type, "电话问诊评论");
        }

    }
}
