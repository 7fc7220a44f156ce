/*
 * Binds message rows with title and time, plus a read-state icon chosen from the message's state.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.MessageInfoBean;

public class MsgListAdapter extends CommonAdapter<MessageInfoBean.MsgInfo> {

    public MsgListAdapter(Context context, int layoutId, List< MessageInfoBean.MsgInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MessageInfoBean.MsgInfo msgInfo, int position) {

        holder.setText(R.id.tv_msg_content,msgInfo.getTitle());
        holder.setText(R.id.tv_msg_time,msgInfo.getTime());
        // Only state 0 counts as unread; any other value shows the read icon.
        if(msgInfo.getState()==0){
            holder.setImageResource(R.id.img_state,R.drawable.iocn_un_read);
        }else{
            holder.setImageResource(R.id.img_state,R.drawable.icon_read);
        }

    }
}
