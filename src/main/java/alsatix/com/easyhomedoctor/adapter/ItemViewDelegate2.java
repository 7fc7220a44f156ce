/*
 * Row type for message entries at level TWO, showing title, time and a read-state icon. The
 * adapter picks it through isForViewType.
 */
package alsatix.com.easyhomedoctor.adapter;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ServiceOrderBean2;

class ItemViewDelegate2 implements ItemViewDelegate<ServiceOrderBean2> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.msg_item_chile;
    }

    @Override
    public boolean isForViewType(ServiceOrderBean2 item, int position) {
        // Chosen by the item's level alone, whatever its position in the list.
        return item.getLevel() == ServiceOrderBean2.TWO;
    }

    @Override
    public void convert(ViewHolder holder, ServiceOrderBean2 data, int position) {
        holder.setText(R.id.tv_msg_content, data.getTitle());
        holder.setText(R.id.tv_msg_time, data.getTime());
        // State 0 shows the unread icon; any other value counts as read.
        if (data.getState() == 0) {
            holder.setImageResource(R.id.img_state, R.drawable.iocn_un_read);
        } else {
            holder.setImageResource(R.id.img_state, R.drawable.icon_read);
        }
    }
}
