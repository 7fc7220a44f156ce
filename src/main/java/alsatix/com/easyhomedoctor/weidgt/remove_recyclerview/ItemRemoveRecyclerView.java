/*
 * Tracks one gesture at a time over the list's rows. Down finds the row and its delete width and
 * closes any other open row. Move decides whether the gesture is a horizontal swipe and scrolls
 * the row's content. Up either snaps the row open or shut, or treats a short touch as a tap. At
 * most one row is open at once, and every event also goes to RecyclerView so vertical scrolling
 * keeps working.
 */
package alsatix.com.easyhomedoctor.weidgt.remove_recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import alsatix.com.easyhomedoctor.R;

/**
 * A list whose rows slide left under the finger to show their delete action (the row's
 * tv_delete, laid out past its right edge). Tapping an open row's delete action calls
 * onDeleteClick, tapping elsewhere on it closes it; tapping a closed row calls onItemClick.
 */
public class ItemRemoveRecyclerView extends RecyclerView {
    private OnItemClickListener mListener;
    /**
     * How far, in pixels, a finger may drift before a touch stops counting as a tap, and how far
     * it must travel before a swipe can start.
     */
    private final int mTouchSlop;
    /** The row under the finger and its adapter position. */
    private View mItem;
    private int mPosition;
    /** The row left open by the last swipe, or null. */
    private View mOpenItem;
    private int mDeleteWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mSwiping;

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = y;
                mSwiping = false;
                mItem = findChildViewUnder(x, y);
                if (mOpenItem != null && mOpenItem != mItem) {
                    mOpenItem.scrollTo(0, 0);
                    mOpenItem = null;
                }
                if (mItem != null) {
                    mPosition = getChildAdapterPosition(mItem);
                    // Each row must contain a tv_delete view, and that view's width is how far the
                    // row can slide.
                    mDeleteWidth = mItem.findViewById(R.id.tv_delete).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mItem != null && !mSwiping && Math.abs(x - mDownX) > mTouchSlop
                        && Math.abs(x - mDownX) > Math.abs(y - mDownY)) {
                    mSwiping = true;
                }
                if (mSwiping) {
                    int scroll = (int) (mItem.getScrollX() + mLastX - x);
                    // The scroll follows the finger and is clamped to 0..mDeleteWidth. With width
                    // 200 and scrollX 50, moving left 30 pixels gives 80.
                    mItem.scrollTo(Math.max(0, Math.min(mDeleteWidth, scroll)), 0);
                }
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
                if (mSwiping) {
                    // The row snaps open when dragged past half the action's width.
                    boolean open = mItem.getScrollX() > mDeleteWidth / 2;
                    mItem.scrollTo(open ? mDeleteWidth : 0, 0);
                    mOpenItem = open ? mItem : null;
                } else if (mItem != null && mPosition != NO_POSITION && mListener != null
                        && Math.abs(x - mDownX) <= mTouchSlop && Math.abs(y - mDownY) <= mTouchSlop) {
                    if (mItem == mOpenItem) {
                        mItem.scrollTo(0, 0);
                        mOpenItem = null;
                        // The open row is closed first. The delete action covers the row's
                        // rightmost mDeleteWidth pixels, so with right 1080 and width 200, taps at
                        // x 880 or more call onDeleteClick.
                        if (x >= mItem.getRight() - mDeleteWidth) {
                            mListener.onDeleteClick(mPosition);
                        }
                    } else {
                        mListener.onItemClick(mItem, mPosition);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
