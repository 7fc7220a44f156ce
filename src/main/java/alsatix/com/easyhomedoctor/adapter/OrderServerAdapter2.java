/*
 * Shows an expandable list of orders. A delegate is picked for each item by its level, and
 * ItemViewDelegate1 draws items whose level is ONE. That header shows name, order name in its own
 * colour, avatar, VIP icon, an unread badge and, when collapsed, the latest message preview. Its
 * arrow button opens or closes the item by inserting its child list into the shared mDatas right
 * after it, or removing it, then refreshing everything. Each item's imgRes records which arrow
 * drawable it last showed, so the rotation plays only when the open state actually changed.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ServiceOrderBean2;

public class OrderServerAdapter2 extends MultiItemTypeAdapter<ServiceOrderBean2> {

    public OrderServerAdapter2(Context context, List<ServiceOrderBean2> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate1());
        addItemViewDelegate(new ItemViewDelegate2());
        addItemViewDelegate(new ItemViewDelegate3());
    }

    class ItemViewDelegate1 implements ItemViewDelegate<ServiceOrderBean2> {
        private int IMG_IS_UP = 1;

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_order_server_1;
        }

        @Override
        public boolean isForViewType(ServiceOrderBean2 item, int position) {
            return item.getLevel() == ServiceOrderBean2.ONE;
        }

        @Override
        public void convert(ViewHolder holder, ServiceOrderBean2 data, int position) {
            holder.setText(R.id.tv_name, data.getNickname());
            holder.setText(R.id.tv_server_name, "(" + data.getOrdername() + ")");
            TextView textView=holder.getView(R.id.tv_server_name);
            // Color.parseColor throws IllegalArgumentException unless font is a valid colour
            // string such as "#RRGGBB".
            textView.setTextColor(Color.parseColor(data.getFont()));


            GlideLoader.displayCirclrImage(mContext, data.getHeadimgurl(), holder.getView(R.id.img_head));
            GlideLoader.displayImageNotDefaule(mContext, data.getIcon(), holder.getView(R.id.img_vip));
            // A count of zero or less hides the badge.
            if (data.getNumber() > 0) {
                holder.getView(R.id.tv_msg_num).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_msg_num, "" + data.getNumber());
            } else {
                holder.getView(R.id.tv_msg_num).setVisibility(View.GONE);
            }

            if (data.isOpen()) {
                holder.getView(R.id.line_msg).setVisibility(View.GONE);
                // Only a change from icon_down to icon_up animates; an imgRes of 0 means the item
                // was never bound, so the arrow is just set without rotating.
                if (data.getImgRes() != 0 && data.getImgRes() == R.drawable.icon_down) {
                    holder.setImageResource(R.id.img_open, R.drawable.icon_up);
                    data.setImgRes(R.drawable.icon_up);
                    animation(-180.0f, 0.0f, holder.getView(R.id.img_open));

                } else {
                    holder.setImageResource(R.id.img_open, R.drawable.icon_up);
                    data.setImgRes(R.drawable.icon_up);
                }
            } else {
                // When collapsed, the preview line shows only if wdxs is non-empty.
                if (!TextUtils.isEmpty(data.getWdxs())) {
                    holder.getView(R.id.line_msg).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_msg, data.getWdxs());
                    holder.setText(R.id.tv_time, data.getTime());

                } else {
                    holder.getView(R.id.line_msg).setVisibility(View.GONE);
                }
                // Mirror of the open case: only a change from icon_up to icon_down rotates the
                // arrow.
                if (data.getImgRes() != 0 && data.getImgRes() == R.drawable.icon_up) {
                    holder.setImageResource(R.id.img_open, R.drawable.icon_down);
                    data.setImgRes(R.drawable.icon_down);
                    animation(180.0f, 0.0f, holder.getView(R.id.img_open));
                } else {
                    holder.setImageResource(R.id.img_open, R.drawable.icon_down);
                    data.setImgRes(R.drawable.icon_down);
                }
            }
            // Opening inserts the children at position + 1, so a header at position 2 with 3
            // children gets them at 3 to 5. Closing uses removeAll, which drops every entry equal
            // to any child. The full refresh rebinds the header, and its changed imgRes triggers
            // the arrow rotation.
            holder.getView(R.id.img_open).setOnClickListener(v -> {
                data.setOpen(!data.isOpen());
                if (data.isOpen()) {
                    if (data.getList() != null) {
                        mDatas.addAll(position + 1, data.getList());
                    }
                    notifyDataSetChanged();
                } else {
                    if (data.getList() != null) {

                        mDatas.removeAll(data.getList());
                    }
                    notifyDataSetChanged();
                }
            });

        }
    }
    /**
     * Rotating from 180 or -180 back to 0 makes the newly set arrow drawable look as if it turned
     * from its old direction into the new one.
     */
    private void animation(float x,float y, ImageView view){
        RotateAnimation rotate = new RotateAnimation(x, y,//从 x 度旋转到 y 度
                Animation.RELATIVE_TO_SELF, 0.5f, //相对于自身 X轴 50%
                Animation.RELATIVE_TO_SELF, 0.5f);//相对于自身 Y轴 50%
        rotate.setDuration(200);
        rotate.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        view.startAnimation(rotate);
    }
}
