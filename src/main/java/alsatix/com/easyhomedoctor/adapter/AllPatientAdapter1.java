/*
 * Patient list with two view types chosen by position. Row 0 is a strip of group entries built
 * from the GroupBean list, and every other row is a contact with avatar, nickname and an optional
 * letter header. The contact stored at position 0 is never displayed, so real contacts start at
 * position 1. Letter headers come from a position-to-letter map supplied through setmIndexMap
 * rather than computed here. Clicks are reported through two callback interfaces: one gets a group
 * entry index, the other a tapped contact avatar.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.StringUtils;
import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ContactorBean;
import alsatix.com.easyhomedoctor.bean.GroupBean;

public class AllPatientAdapter1 extends MultiItemTypeAdapter<ContactorBean> {
    /**
     * Keys are adapter positions that count the group row at 0, so the first contact's header key
     * is 1.
     */
    private Map<Integer, String> mIndexMap;
    //是否是第一个字母
    private boolean isFirstItemLetter = true;
    /**
     * Held by reference, so changes to the caller's list show up the next time row 0 is bound.
     */
    private List<GroupBean> groupBeen;

    private GroupItemClickListener listener;

    private HeadClickListener headClickListener;

    public void setHeadClickListener(HeadClickListener headClickListener) {
        this.headClickListener = headClickListener;
    }

    public AllPatientAdapter1(Context context, List<ContactorBean> datas, ArrayList<GroupBean> groupBeens) {
        super(context, datas);
        this.groupBeen = groupBeens;
        // Delegate for row 0 only.
        addItemViewDelegate(new ItemViewDelegate<ContactorBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.layout_linearlayout;
            }

            @Override
            public boolean isForViewType(ContactorBean item, int position) {
                return position == 0;
            }

            @Override
            public void convert(ViewHolder holder, ContactorBean contactorBean, int position) {
                // Entries are filled only if the bound view carries the "group_tag" tag; otherwise
                // the strip stays as laid out.
                if ("group_tag".equals(holder.getConvertView().getTag())) {
                    final LinearLayout layout = (LinearLayout) holder.getConvertView().findViewById(R.id.lin_group);
                    // Cleared first because rebinding would otherwise append a second set of
                    // entries.
                    layout.removeAllViews();
                    for (int i = 0; i < groupBeen.size(); i++) {
                        final int finalI = i;
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_patient_group, layout, false);
                        // Checked at bind time, so a listener set after row 0 is bound takes
                        // effect only after a rebind. The callback receives the entry index, where
                        // 0 is the management entry.
                        if (listener != null) {
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //监听事件
                                    listener.onGroupItemClikListener(finalI);
                                }
                            });
                        }
                        TextView tvname = (TextView) view.findViewById(R.id.tv_name);
                        ImageView imageView = (ImageView) view.findViewById(R.id.iv_avatar);
                        layout.addView(view);
                        // Entry 0 is always the management entry with the create icon, whatever
                        // its GroupBean holds. Entries from index 1 on show the group name.
                        if (i == 0) {
                            tvname.setText("分组管理");
                            imageView.setImageResource(R.drawable.group_create);
                        } else {
                            tvname.setText(groupBeen.get(i).getgName());
                            imageView.setImageResource(R.drawable.normal_group);
                        }
                    }

                }
            }
        });
        // Delegate for every position other than 0.
        addItemViewDelegate(new ItemViewDelegate<ContactorBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_contactor;
            }

            @Override
            public boolean isForViewType(ContactorBean item, int position) {
                return position != 0;
            }

            @Override
            public void convert(ViewHolder holder, final ContactorBean contactorBean, int position) {
                RelativeLayout rl_index = holder.getView(R.id.rl_index);
                TextView tv_firstName = holder.getView(R.id.tv_firstName);
                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(contactorBean.getNickName());
                GlideLoader.displayCirclrImage(mContext, contactorBean.getIconUrl(), holder.getView(R.id.iv_avatar));
                // The listener field is read at click time, so it may be set after binding. The
                // callback receives the contact bound to this row.
                holder.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headClickListener != null) {
                            headClickListener.onHeadClickListerer(contactorBean);
                        }
                    }
                });
                // The header is visible only when the map's value at this position equals the
                // contact's first name. With no map set, visibility is left untouched.
                if (mIndexMap != null) {
                    if (StringUtils.equals(mIndexMap.get(position), contactorBean.getFirstName())) {
                        rl_index.setVisibility(View.VISIBLE);
                        tv_firstName.setText(contactorBean.getFirstName());
                    } else {
                        rl_index.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void setGroupItemClickListener(GroupItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder, itemView);
    }

    public void setmIndexMap(Map<Integer, String> mIndexMap) {
        this.mIndexMap = mIndexMap;
    }

    public interface GroupItemClickListener {
        void onGroupItemClikListener(int postion);
    }

    public interface HeadClickListener {
        void onHeadClickListerer(ContactorBean contactorBean);
    }
}
