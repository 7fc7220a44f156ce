/*
 * Shows a selectable contact list with a letter header above the first contact of each
 * first-letter run. traverseList, run by the constructor, records in mIndexMap the positions where
 * the first letter changes. convert shows the header only when the map holds the row's own letter
 * at its position. Check boxes add contacts to mSelectList and remove them from it, and
 * getmSelectList returns that same list. Headers assume that contacts sharing a letter are
 * adjacent, since a letter that reappears later starts a new run.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.StringUtils;
import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ContactorBean;

/**
 * 患者列表的适配器
 */

public class SelectPatientAdapter extends CommonAdapter<ContactorBean> {

    private Map<Integer, String> mIndexMap;  //index map 保存拼音首字母以及对应的索引
    /**
     * True only while traverseList handles index 0, then cleared. It is set back to true at the
     * end, so the next call also records index 0.
     */
    private boolean isFirstItemLetter = true; //便于记录每个拼音首字母对应的索引

    /**
     * Holds no duplicates, because the check listener tests contains before adding. contains and
     * remove rely on ContactorBean's equals.
     */
    private List<ContactorBean> mSelectList = new ArrayList<>();

    public SelectPatientAdapter(Context context, int layoutId, List<ContactorBean> datas) {
        super(context, layoutId, datas);
        traverseList(datas);
    }

    @Override
    protected void convert(ViewHolder holder, ContactorBean data, int position) {

        RelativeLayout rl_index = holder.getView(R.id.rl_index);
        TextView tv_firstName = holder.getView(R.id.tv_firstName);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(data.getNickName());
        GlideLoader.displayCirclrImage(mContext, data.getIconUrl(), holder.getView(R.id.iv_avatar));
        // mIndexMap is null only if traverseList has not yet seen a non-empty list.
        if (mIndexMap != null) {
            // Positions missing from the map give null, so rows that have a first name hide the
            // header there.
            if (StringUtils.equals(mIndexMap.get(position), data.getFirstName())) {
                rl_index.setVisibility(View.VISIBLE);
                tv_firstName.setText(data.getFirstName());
            } else {
                rl_index.setVisibility(View.GONE);
            }
        }

        CheckBox cbIsCheck = holder.getView(R.id.cb_isCheck);
        // A recycled row still has the previous patient's listener and check mark, so the
        // listener is dropped before the mark is set from the selection.
        cbIsCheck.setOnCheckedChangeListener(null);
        cbIsCheck.setChecked(mSelectList.contains(data));
        cbIsCheck.setOnCheckedChangeListener((buttonView, isChecked)->{
           // Checking a row whose contact is already selected adds nothing, and unchecking an
           // unselected one removes nothing.
           if(isChecked){
               if(!mSelectList.contains(data)){
                   mSelectList.add(data);
               }
           }else{
               if(mSelectList.contains(data)){
                   mSelectList.remove(data);
               }
           }
        });

    }

    /**
     * 做这一步是为了获得相同字母的第一项位置
     *
     * @param mDatas
     */
    public void traverseList(List<ContactorBean> mDatas) {
        // For first letters A, A, B, B, C the loop puts 0→A, skips 1, puts 2→B, skips 3 and puts
        // 4→C. For A, B, A it puts all three positions. An empty list builds nothing and leaves
        // any earlier map in place. The positions only match while the adapter's list keeps this
        // order, so run this again after reordering or replacing it.
        if (mDatas.size() > 0) {
            String currentletter = mDatas.get(0).getFirstName();
            mIndexMap = new HashMap<>();
            for (int i = 0; i < mDatas.size(); i++) {
                String tempstring = mDatas.get(i).getFirstName();
                // A row with no first name compares equal only to another without one.
                if (StringUtils.equals(tempstring, currentletter)) {
                    if (isFirstItemLetter) {
                        mIndexMap.put(i, tempstring);
                    }
                } else {
                    currentletter = mDatas.get(i).getFirstName();
                    mIndexMap.put(i, tempstring);

                }
                isFirstItemLetter = false;
            }
        }
        isFirstItemLetter = true;
    }

    public List<ContactorBean> getmSelectList() {
        return mSelectList;
    }
}
