/*
 * Base for wheel item sources. Subclasses supply the count and the text of each index, and this
 * class holds the shared text colour and size.
 */
package alsatix.com.easyhomedoctor.weidgt.Wheel.adapter;

import android.content.Context;
import android.graphics.Color;

/**
 * The items a WheelView shows, as text, with the colour and size (in sp) they are drawn in.
 */
public abstract class WheelTextAdapter {
    protected final Context context;
    private int textColor = Color.BLACK;
    /**
     * Given in sp. WheelView converts it to pixels and makes each row twice as tall. These setters
     * do not redraw a wheel by themselves.
     */
    private int textSize = 20;

    protected WheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
