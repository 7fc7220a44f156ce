/*
 * Draws its adapter's items as text rows around the current index, which changes by drag or tap.
 * Row height comes from the adapter's text size, so measuring, drawing and touch handling all call
 * itemHeight and middleTop to agree on the geometry. Every index change goes through
 * setCurrentItem, which clamps the index into the item range and notifies the changing listeners
 * only on a real change.
 */
package alsatix.com.easyhomedoctor.weidgt.Wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import alsatix.com.easyhomedoctor.weidgt.Wheel.adapter.WheelTextAdapter;

/**
 * A vertical picker: shows visibleItems rows of its adapter's items, the current item in the
 * middle row. Dragging moves the items a row at a time; tapping a row above or below the middle
 * makes that row's item the current one.
 */
public class WheelView extends View {
    private WheelTextAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    private Drawable wheelBackground;
    private Drawable wheelForeground;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * lastY is where the current drag last advanced by whole rows. dragged tells an up event
     * whether it ends a drag or a tap.
     */
    private float lastY;
    private boolean dragged;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A new adapter keeps the current index where it still fits, else the last item. */
    public void setViewAdapter(WheelTextAdapter adapter) {
        this.adapter = adapter;
        // Re-clamps the old index against the new item count. For example, index 7 with a new
        // five-item adapter becomes 4, and the listeners hear 7 to 4.
        setCurrentItem(currentItem);
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the index (kept within the items) and tells the changing listeners. */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // With no items, count-1 is -1, and the max turns it into 0.
        int item = Math.max(0, Math.min(index, count - 1));
        if (item != currentItem) {
            int old = currentItem;
            currentItem = item;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, item);
            }
        }
        invalidate();
    }

    /** The drawable (or colour) resource behind all rows. */
    public void setWheelBackground(int resource) {
        wheelBackground = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    /** The drawable (or colour) resource marking the middle row. */
    public void setWheelForeground(int resource) {
        wheelForeground = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int itemHeight() {
        // Also sets the paint's text size, which onMeasure and onDraw rely on before measuring or
        // drawing text.
        float size = adapter == null ? 20 : adapter.getTextSize();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        // Twice the text size in pixels: 20sp at density 2 gives 40-pixel text and an 80-pixel
        // row.
        return (int) (paint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight = itemHeight();
        float widest = 0;
        for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
            widest = Math.max(widest, paint.measureText(adapter.getItemText(i).toString()));
        }
        // An extra row height of width leaves room around the widest item's text.
        int width = (int) widest + itemHeight + getPaddingLeft() + getPaddingRight();
        // Five visible rows of 80 pixels ask for 400 pixels plus padding. resolveSize then yields
        // to the parent's constraints.
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int middleTop() {
        // With 80-pixel rows, a 400-pixel view puts the top of the middle row at 160.
        return (getHeight() - itemHeight()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        int middleTop = middleTop();
        if (wheelBackground != null) {
            wheelBackground.setBounds(0, 0, getWidth(), getHeight());
            wheelBackground.draw(canvas);
        }
        if (wheelForeground != null) {
            wheelForeground.setBounds(0, middleTop, getWidth(), middleTop + itemHeight);
            wheelForeground.draw(canvas);
        }
        if (adapter == null) return;
        paint.setColor(adapter.getTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        // The offset from a row's top to the baseline that centres the glyphs vertically; ascent
        // is negative and descent is positive.
        float centre = itemHeight / 2f - (paint.descent() + paint.ascent()) / 2;
        // With five visible items, half is 2, so rows -2 to 2 are drawn around the middle.
        int half = visibleItems / 2;
        for (int row = -half; row <= half; row++) {
            int index = currentItem + row;
            // Rows before the first item or past the last are left empty, so the first item shows
            // with blank rows above it.
            if (index < 0 || index >= adapter.getItemsCount()) continue;
            // Rows away from the middle are drawn fainter.
            paint.setAlpha(row == 0 ? 255 : 110);
            canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f, middleTop + row * itemHeight + centre, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up by a row brings the next item to the middle.
                int steps = (int) ((lastY - event.getY()) / itemHeight);
                if (steps != 0) {
                    dragged = true;
                    // Moving lastY by whole rows only carries the leftover 10 pixels into the next
                    // move event.
                    lastY -= steps * itemHeight;
                    setCurrentItem(currentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // Uses floor, not a cast, so taps above the middle round away from it. With
                    // middleTop 160, y 50 gives -1.375, which floors to -2, two items back. A tap
                    // in the middle row gives 0 and changes nothing.
                    setCurrentItem(currentItem + (int) Math.floor((event.getY() - middleTop()) / itemHeight));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
