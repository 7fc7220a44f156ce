/*
 * Keeps a list of views and marks selection among them. select by id or by position sets selected
 * on the matches and clears it on every other view.
 */
package alsatix.com.easyhomedoctor.uitls;

import android.view.View;

import java.util.ArrayList;

/**
 * 组件状态管理类，用于对组件的切换
 */

public class SelectorManager {
    private ArrayList<View> views = new ArrayList<View>();

    public SelectorManager(View...view) {
        addView(view);
    }

    /**
     * Views are appended in the given order, which fixes the positions used by selectPosition.
     * Adding the same view twice gives it two positions.
     */
    public void addView(View...view) {
        for (View in : view) {
            views.add(in);
        }
    }

    public void select(View view) {
        select(view.getId());
    }

    /**
     * Every view whose id matches is selected. An id matching none clears them all.
     */
    public void select(int id) {
        if (views != null && views.size() > 0) {
            for (View v : views) {
                if (v.getId() == id) {
                    v.setSelected(true);
                } else {
                    v.setSelected(false);
                }
            }
        }
    }

    /**
     * A position outside 0..size-1 clears every view.
     */
    public void selectPosition(int position) {
        if (views != null && views.size() > 0) {
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                if (i == position) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
        }
    }
}
