/*
 * Maps wheel indices to consecutive integers starting at minValue.
 */
package alsatix.com.easyhomedoctor.weidgt.Wheel.adapter;

import android.content.Context;

/**
 * The whole numbers from minValue to maxValue, both included; index 0 is minValue.
 */
public class NumericWheelAdapter extends WheelTextAdapter {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Both ends count: 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        // For example, index 3 over 1 to 12 shows "4". The index is not range-checked here,
        // because WheelView only asks for indices below the count.
        return String.valueOf(minValue + index);
    }
}
