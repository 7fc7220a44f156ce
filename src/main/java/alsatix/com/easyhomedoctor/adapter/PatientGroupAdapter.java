/*
 * Binds group rows where position 0 always shows the group-management entry, whatever its data
 * holds; later rows show the group name.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.GroupBean;

public class PatientGroupAdapter extends CommonAdapter<GroupBean> {
    public PatientGroupAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GroupBean data, int position) {
             // The first entry's GroupBean is never read, so the list needs a placeholder there.
             if(position==0){
                 holder.setText(R.id.tv_name,"分组管理");
                 holder.setImageResource(R.id.iv_avatar,R.drawable.group_create);
             }else {
                 holder.setText(R.id.tv_name,data.getgName());
                 holder.setImageResource(R.id.iv_avatar,R.drawable.normal_group);
             }
    }
}
