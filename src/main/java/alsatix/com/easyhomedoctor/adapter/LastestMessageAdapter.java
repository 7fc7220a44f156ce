/*
 * Binds a list of plain strings to rows of the given layout: the base adapter inflates layoutId
 * for each row, and convert writes that row's string into its tv_message view.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;

/**
 * Rows of the latest messages list: one text each.
 */
public class LastestMessageAdapter extends CommonAdapter<String> {
    public LastestMessageAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String data, int position) {
        holder.setText(R.id.tv_message, data);
    }
}
