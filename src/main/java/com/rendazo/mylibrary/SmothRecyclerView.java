/*
 * RecyclerView that ignores its parent's height limit when measuring, so it grows to fit its
 * items. It also has a switch that turns vertical scrolling off, on top of what the base class
 * allows.
 */
package com.rendazo.mylibrary;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class SmothRecyclerView extends RecyclerView {
    private boolean canScrollVertically = true;

    public SmothRecyclerView(Context context) {
        super(context);
    }

    public SmothRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmothRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so the size must fit in the low 30
        // bits; the shift gives 536870911, large enough to act as no limit.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        //重新计算控件的测量高度
        super.onMeasure(widthSpec, expandSpec);
    }
    //给个开关，在外部可以设置RecycelView是否可以滑动
    public void setCanScrollVertically(boolean canScrollVertically){
        this.canScrollVertically = canScrollVertically;
    }
    @Override
    public boolean canScrollVertically(int direction) {
        // Scrolling is reported only when the switch is on and the base class would also allow it
        // in that direction.
        return canScrollVertically && super.canScrollVertically(direction);
    }
}
