/*
 * Custom title bar built by inflating a fixed layout into this FrameLayout. Getters expose its
 * title, left and right text views and left and right image views, so screens set text, icons and
 * click handlers on them directly. All constructors chain to the three-argument one, so a bar made
 * in code or from XML gets the same children.
 */
package com.rendazo.mylibrary.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendazo.mylibrary.R;

/**
 * {@link FrameLayout}
 * <p>
 * Toolbar布局
 * <p>
 */
public class BaseToolbar extends FrameLayout {

    private RelativeLayout mToolBarView;//ToolBar容器
    private ImageView mLeftIv, mRightIv;//左边/右边ImageView
    private TextView mLeftTv, mRightTv, mTitle;//左边/右边TextView 标题TextView
    private LayoutInflater mLayoutInflater;

    public BaseToolbar(Context context) {
        this(context, null);
    }

    public BaseToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mLayoutInflater = LayoutInflater.from(context);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // With attachToRoot false, the view still gets layout params from this FrameLayout but is
        // not added yet; addView below attaches it.
        View view = mLayoutInflater.inflate(R.layout.view_base_toolbar, this, false);
        mToolBarView = (RelativeLayout) view.findViewById(R.id.toolbar);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mLeftTv = (TextView) view.findViewById(R.id.tv_leftRes);
        mLeftIv = (ImageView) view.findViewById(R.id.iv_leftRes);
        mRightTv = (TextView) view.findViewById(R.id.tv_rightRes);
        mRightIv = (ImageView) view.findViewById(R.id.iv_rightRes);

        addView(view);
    }

    /**
     * The getters return the views found once in init, so changes made through them apply to the
     * bar on screen.
     */
    public TextView getmTitle() {
        return mTitle;
    }

    public TextView getmLeftTv() {
        return mLeftTv;
    }

    public TextView getmRightTv() {
        return mRightTv;
    }

    public ImageView getmLeftIv() {
        return mLeftIv;
    }

    public ImageView getmRightIv() {
        return mRightIv;
    }

    public RelativeLayout getmToolBarView() {
        return mToolBarView;
    }
}
