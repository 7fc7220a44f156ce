/*
 * Serves a fixed array to a WheelView, one item per element, with the array length as the count.
 */
package alsatix.com.easyhomedoctor.weidgt.Wheel.adapter;

import android.content.Context;

/**
 * The items of an array, shown through their toString().
 */
public class ArrayWheelAdapter<T> extends WheelTextAdapter {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        // String.valueOf turns a null element into the text "null" rather than failing.
        return String.valueOf(items[index]);
    }
}
