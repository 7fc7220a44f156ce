/*
 * Shows a group's patients as tiles, where the last two list entries act as a delete-mode toggle
 * and an add-patient tile rather than members. Each row's look is chosen from its position
 * relative to the list size. The shared isDeleteState flag is flipped by the toggle tile and read
 * while binding member tiles. Tapping a member's delete icon opens a confirmation dialog whose
 * callback removes that entry and refreshes the list.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ContactorBean;
import alsatix.com.easyhomedoctor.imchat.ui.ChatActivity;
import alsatix.com.easyhomedoctor.module.ui.patient.AddPatientToGroupAty;
import alsatix.com.easyhomedoctor.module.ui.patient.GroupEditorAty;
import alsatix.com.easyhomedoctor.weidgt.CertainDialog;

public class MemberAdapter extends CommonAdapter<ContactorBean> {
    private boolean isDeleteState = false;
    private CertainDialog dialog;
    private FragmentManager fm;

    public MemberAdapter(Context context, int layoutId, List datas, FragmentManager fm) {
        super(context, layoutId, datas);
        this.fm = fm;
        // One dialog instance serves every row; each delete tap replaces its callback, so
        // confirming removes the row that was tapped last.
        dialog=CertainDialog.newInstance("是否将该患者从分组中移除");
    }

    @Override
    protected void convert(ViewHolder holder, ContactorBean data, int position) {
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        TextView tv_name = holder.getView(R.id.tv_name);
        iv_delete.setOnClickListener(view->{
              dialog.setCallBackListener(()->{
                  // position is the one captured when this row was bound; the full refresh that
                  // follows rebinds every row, so later taps capture current positions.
                  mDatas.remove(position);
                  notifyDataSetChanged();
              });
              dialog.show(fm,"certain");

        });
        // With 5 entries, positions 0 to 2 are members, 3 is the delete toggle and 4 is the add
        // tile; a list of one entry shows only the add tile.
        if (position < mDatas.size() - 2) {
            holder.getConvertView().setOnClickListener(view->{
                // The chat screen receives the member's IM user name as "userId" and the
                // relationship id as "toPatientId".
                ActivityManager.getInstance((Activity)mContext).starActivityExtraString(ChatActivity.class,"userId",data.getImUserName(),"toPatientId",data.getRelationshipId());
            });
            tv_name.setText(data.getNickName());
            GlideLoader.displayCirclrImage(mContext, data.getIconUrl(), holder.getView(R.id.iv_avatar));
            if (isDeleteState) {
                iv_delete.setVisibility(View.VISIBLE);
            } else {
                iv_delete.setVisibility(View.GONE);
            }
        }
        if (position == mDatas.size() - 1) {
            iv_delete.setVisibility(View.GONE);
            tv_name.setText("");
            holder.setImageResource(R.id.iv_avatar, R.drawable.add);
            holder.getConvertView().setOnClickListener(view -> {
                mContext.startActivity(new Intent(mContext, AddPatientToGroupAty.class));
            });

        }
        if (position == mDatas.size() - 2) {
            iv_delete.setVisibility(View.GONE);
            tv_name.setText("");
            holder.setImageResource(R.id.iv_avatar, R.drawable.delect);
            holder.getConvertView().setOnClickListener(view -> {
                // Refreshing every row is needed so all member tiles show or hide their delete
                // icon at once.
                isDeleteState = !isDeleteState;
                notifyDataSetChanged();
            });
        }

    }
}
