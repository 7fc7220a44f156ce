/*
 * Binds invitation rows for invited doctors, each with a circular avatar loaded from the image URL
 * and the doctor's real name.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;

import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqInviteBean;

public class InvitationAdapter extends CommonAdapter<ReqInviteBean.DoctorDetail> {

    public InvitationAdapter(Context context, int layoutId, List<ReqInviteBean.DoctorDetail> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReqInviteBean.DoctorDetail data, int position) {
        GlideLoader.displayCirclrImage(mContext, data.getImage(), holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, data.getRealname());
    }
}
