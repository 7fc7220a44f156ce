/*
 * Shows a full-width dialog with a year wheel and a month wheel, and reports the chosen pair as
 * one string to a listener. onCreateDialog inflates the layout, sets up both wheels, wires the
 * confirm and cancel texts, and wraps the view in an AlertDialog. onCreateView then clears the
 * window background. The listener must be set through setOnCertainClickListenerk before confirm is
 * tapped, because the confirm handler calls it directly.
 */
package alsatix.com.easyhomedoctor.weidgt;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.weidgt.Wheel.WheelView;
import alsatix.com.easyhomedoctor.weidgt.Wheel.adapter.NumericWheelAdapter;

public class DatePicker2Dialog extends DialogFragment {

    private WheelView wheelYear;
    private WheelView wheelMonth;
    /**
     * Year bounds are used both to fill the year wheel and to turn its item index back into a
     * year: item i stands for START_YEAR + i.
     */
    private int START_YEAR = 2000, END_YEAR = 2100;
    private OnCertainClickListener mlistener;


    public static DatePicker2Dialog newInstance() {
        return new DatePicker2Dialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists here, since onCreateDialog runs first. Making its window
        // transparent leaves only the inflated layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The default returns no view, so the dialog keeps the content that createDialog gave it.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_date_picker2, null);

        wheelYear = (WheelView) view.findViewById(R.id.wheel_year);
        wheelMonth = (WheelView) view.findViewById(R.id.wheel_month);

        TextView tvCertain = (TextView) view.findViewById(R.id.tv_certain);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);


        initYear(wheelYear);
        initMonth(wheelMonth);

        tvCertain.setOnClickListener(v -> {
            // Java evaluates this left to right, so the two ints are added before the month string
            // is appended. For example, year item 5 and month item 2 give 2005 followed by "03",
            // which makes "200503".
            String date = wheelYear.getCurrentItem() + START_YEAR + String.format("%02d", wheelMonth.getCurrentItem() + 1);
            mlistener.onClick(date);
            dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });


        return createDialog(view);
    }

    //初始化年
    private void initYear(WheelView wheel) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(getActivity(), START_YEAR, END_YEAR);
        adapter.setTextColor(getResources().getColor(R.color.colorPrimary));
        adapter.setTextSize(26);

        wheel.setWheelBackground(R.color.background_color);
        wheel.setWheelForeground(R.color.md_grey_300_color_code);
        wheel.setVisibleItems(3);
        wheel.setViewAdapter(adapter);
        // Starts on item 2, which is 2002 given START_YEAR 2000.
        wheel.setCurrentItem(2);
    }

    //初始化月
    private void initMonth(WheelView wheel) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(getActivity(), 1, 12);
        adapter.setTextColor(getResources().getColor(R.color.colorPrimary));
        adapter.setTextSize(26);

        wheel.setWheelBackground(R.color.background_color);
        wheel.setWheelForeground(R.color.md_grey_300_color_code);
        wheel.setVisibleItems(3);
        wheel.setViewAdapter(adapter);
        // Item 2 on this 1–12 wheel is March.
        wheel.setCurrentItem(2);
    }


    /**
     * Builds a buttonless AlertDialog around the view. It then drops the decor padding and sets
     * MATCH_PARENT width and WRAP_CONTENT height, so the picker spans the screen width.
     */
    private Dialog createDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Dialog dialog = builder.setView(view).create();
        Window win = dialog.getWindow();

        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        return dialog;
    }


    // 设置确定按钮的回调
    public void setOnCertainClickListenerk(OnCertainClickListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        mlistener = listener;
    }

    public interface OnCertainClickListener {
        void onClick(String date);
    }

}
