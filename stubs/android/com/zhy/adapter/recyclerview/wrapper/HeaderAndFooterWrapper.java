/* Stand-in for com.zhy's base-adapter library: wraps an adapter and adds footer views after its rows. */
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's wrapper, this stub has no header views and does not override
 * onAttachedToRecyclerView, so footers get no full-row span under a GridLayoutManager.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> footViews = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    public void addFootView(View view) {
        footViews.add(view);
    }

    private int getRealItemCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= getRealItemCount()) return BASE_ITEM_TYPE_FOOTER + position - getRealItemCount();
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= BASE_ITEM_TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(footViews.get(viewType - BASE_ITEM_TYPE_FOOTER)) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getRealItemCount()) innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + footViews.size();
    }
}
