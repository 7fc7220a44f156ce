/*
 * Binds a contact list in which each row shows a nickname and a circular avatar. A letter header
 * appears only on the first row of each run of equal first names. The constructor calls
 * traverseList to map those row positions to their letter, and convert shows the header when the
 * map entry for the position matches the row's first name. Calling traverseList again after the
 * data changes rebuilds the map.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.StringUtils;
import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ContactorBean;

public class AllPatientAdapter extends CommonAdapter<ContactorBean> {

    /**
     * Keys are adapter positions and values are the first name that starts a group. Stays null
     * until a non-empty list is traversed.
     */
    private Map<Integer, String> mIndexMap;
    //是否是第一个字母
    private boolean isFirstItemLetter = true;

    public AllPatientAdapter(Context context, int layoutId, List<ContactorBean> datas) {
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
        // With no map, header visibility is left unchanged.
        if (mIndexMap != null) {
            if (StringUtils.equals(mIndexMap.get(position), data.getFirstName())) {
                rl_index.setVisibility(View.VISIBLE);
                tv_firstName.setText(data.getFirstName());
            } else {
                rl_index.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs the list grouped by first name, with non-null names. For example A,A,B,C,C gives {0:A,
     * 2:B, 3:C}. An empty list leaves the existing map untouched.
     */
    public void traverseList(List<ContactorBean> mDatas) {
        if (mDatas.size() > 0) {
            String currentletter = mDatas.get(0).getFirstName();
            mIndexMap = new HashMap<Integer, String>();
            for (int i = 0; i < mDatas.size(); i++) {
                String tempstring = mDatas.get(i).getFirstName();
                if (tempstring.equals(currentletter)) {
                    // Only index 0 enters through this branch, since the flag is cleared after the
                    // first pass.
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
        // Reset so that the next call again records index 0.
        isFirstItemLetter = true;
    }

}
