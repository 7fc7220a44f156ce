/*
 * Binds each personal-menu entry's icon resource and name into its row.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.PersonalItemBean;

public class PersonalItemAdapter extends CommonAdapter<PersonalItemBean> {

    public PersonalItemAdapter(Context context, int layoutId, List<PersonalItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PersonalItemBean personalItemBean, int position) {
        // getIconRes must return a valid drawable resource id, since it is passed straight to
        // setImageResource.
        holder.setImageResource(R.id.iv_avatar, personalItemBean.getIconRes());
        holder.setText(R.id.tv_name, personalItemBean.getName());
    }
}
