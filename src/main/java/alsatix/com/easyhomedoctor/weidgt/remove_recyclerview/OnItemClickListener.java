/*
 * Two callbacks: a tap on a row, with its view and position, and a tap on the row's delete action,
 * with the position only.
 */
package alsatix.com.easyhomedoctor.weidgt.remove_recyclerview;

import android.view.View;

/**
 * Taps on the rows of an ItemRemoveRecyclerView: a row itself, or its revealed delete action.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onDeleteClick(int position);
}
