/*
 * Row type for entries at level MORE, inflating msg_item_more.
 */
package alsatix.com.easyhomedoctor.adapter;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ServiceOrderBean2;

class ItemViewDelegate3 implements ItemViewDelegate<ServiceOrderBean2> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.msg_item_more;
    }

    @Override
    public boolean isForViewType(ServiceOrderBean2 item, int position) {
        return item.getLevel() == ServiceOrderBean2.MORE;
    }

    /**
     * Binds nothing, so the row shows its layout exactly as inflated.
     */
    @Override
    public void convert(ViewHolder holder, ServiceOrderBean2 serviceOrderBean2, int position) {

    }
}
