/*
 * Builds every row in code as a bare TextView, padded by 12dp on each side, and fills it with the
 * string at its position. The click listener is attached at bind time and forwards taps to the
 * listener given through setOnItemClickLitener. Taps are dropped while no listener is set. The
 * position sent is the one RecyclerView reports when the tap happens, not the one the row was
 * bound with.
 */
package com.rendazo.mylibrary.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The rows of SelectDialog: one text each; a tap reports the row's position.
 */
public class SelectDialogAdapter extends RecyclerView.Adapter<SelectDialogAdapter.Holder> {
    private final Context context;
    private final List<String> data;
    private OnItemClickLitener listener;

    public SelectDialogAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // Converts 12dp to pixels using the screen density. For example, density 3.0 gives 36 px.
        // The int cast truncates, so 1.5 × 12 = 18 stays 18 and 2.625 × 12 = 31.5 becomes 31.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read inside the click, so a row that has moved since it
                // was bound still reports its current place.
                if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.listener = listener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
