/*
 * Year–month–day picker dialog whose day wheel follows the chosen month and year. It swaps among
 * four prebuilt day adapters of 28, 29, 30 and 31 days whenever the year or month wheel changes.
 * onCreateDialog first sets END_YEAR to the current year, then sets up the year, month and day
 * wheels in that order. initDay builds the adapters that the other two wheels' change listeners
 * use, which works because it runs before the user can scroll. Confirm sends an unpadded
 * "year-month-day" string to the listener set by setlistener, then dismisses.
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

import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.weidgt.Wheel.OnWheelChangedListener;
import alsatix.com.easyhomedoctor.weidgt.Wheel.WheelView;
import alsatix.com.easyhomedoctor.weidgt.Wheel.adapter.NumericWheelAdapter;

public class DatePickerDialog extends DialogFragment {

    private WheelView wheelYear;
    private WheelView wheelMonth;
    private WheelView wheelDay;
    /**
     * START_YEAR stays 1920. The 2100 here is replaced by the current year in onCreateDialog
     * before the year wheel is built.
     */
    private int START_YEAR = 1920, END_YEAR = 2100;
    private OnCertainClickListener mlistener;
    /**
     * One day adapter per month length. They are created in initDay and only switched onto the day
     * wheel by the year and month listeners.
     */
    private NumericWheelAdapter adapter28;
    private NumericWheelAdapter adapter29;
    private NumericWheelAdapter adapter30;
    private NumericWheelAdapter adapter31;

    /**
     * 31-day and 30-day months, stored as strings so a month number is tested with String.valueOf
     * in contains. February is the month found in neither list, which sends it to the leap-year
     * branch.
     */
    private String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
    private String[] months_little = {"4", "6", "9", "11"};

    final List<String> list_big = Arrays.asList(months_big);
    final List<String> list_little = Arrays.asList(months_little);

    public static DatePickerDialog newInstance() {
        return new DatePickerDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Calendar c = Calendar.getInstance();
        // Must come before initYear, which builds the wheel's range and its middle start item from
        // END_YEAR.
        END_YEAR = c.get(Calendar.YEAR); //获取当前年份

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_date_picker, null);

        wheelYear = (WheelView) view.findViewById(R.id.wheel_year);
        wheelMonth = (WheelView) view.findViewById(R.id.wheel_month);
        wheelDay = (WheelView) view.findViewById(R.id.wheel_day);

        TextView tvCertain = (TextView) view.findViewById(R.id.tv_certain);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);


        initYear(wheelYear);
        initMonth(wheelMonth);
        initDay(wheelDay);

        tvCertain.setOnClickListener(v -> {
            // Wheel items are zero-based: item i means year START_YEAR + i, month i + 1 and day i
            // + 1.
            int year = wheelYear.getCurrentItem() + START_YEAR;
            int month = wheelMonth.getCurrentItem() + 1;
            int day = wheelDay.getCurrentItem() + 1;

            // Year item 100, month item 1 and day item 8 give "2020-2-9"; no field is zero-padded.
            String date = year + "-" + month + "-" + day;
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
        wheel.setWheelBackground(R.color.background_color);
        wheel.setWheelForeground(R.color.md_grey_300_color_code);
        wheel.setVisibleItems(3);
        wheel.setViewAdapter(adapter);
        // Starts mid-range. If END_YEAR is 2020, (2020 - 1920) / 2 = 50, so the wheel opens on
        // 1970.
        wheel.setCurrentItem((END_YEAR - START_YEAR) / 2);
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int year_num = newValue + START_YEAR;
                Logger.d("year:   " + oldValue + "   new   " + newValue);

                // Only February depends on the year, but the month is re-read on every year
                // change. This way the day wheel gets the matching adapter whichever branch
                // applies.
                if (list_big.contains(String.valueOf(wheelMonth.getCurrentItem() + 1))) {
                    wheelDay.setViewAdapter(adapter31);
                } else if (list_little.contains(String.valueOf(wheelMonth.getCurrentItem() + 1))) {
                    wheelDay.setViewAdapter(adapter30);
                } else {
                    // Gregorian leap rule: 2000 is leap because it divides by 400, 1900 is not
                    // because it divides by 100 but not 400, and 2024 is leap.
                    if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0)
                        wheelDay.setViewAdapter(adapter29);
                    else
                        wheelDay.setViewAdapter(adapter28);
                }
            }
        });
    }

    //初始化月
    private void initMonth(WheelView wheel) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(getActivity(), 1, 12);
        adapter.setTextColor(getResources().getColor(R.color.colorPrimary));
        wheel.setWheelBackground(R.color.background_color);
        wheel.setWheelForeground(R.color.md_grey_300_color_code);
        wheel.setVisibleItems(3);
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(2);

        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                Logger.d("month:   " + oldValue + "   new   " + newValue);
                // newValue is the new month index, so index 1 means February and picks the 28- or
                // 29-day adapter below.
                int month_num = newValue + 1;
                // The year is read from the other wheel, so February in a leap year such as 2024
                // gets 29 days.
                int year_num = wheelYear.getCurrentItem() + START_YEAR;

                if (list_big.contains(String.valueOf(month_num))) {
                    wheelDay.setViewAdapter(adapter31);
                } else if (list_little.contains(String.valueOf(month_num))) {
                    wheelDay.setViewAdapter(adapter30);
                } else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0)
                        wheelDay.setViewAdapter(adapter29);
                    else
                        wheelDay.setViewAdapter(adapter28);
                }
            }
        });
    }


    //初始化日
    private void initDay(WheelView wheel) {
        // Each of the four adapters covers days 1 to its length. They are built once here and then
        // reused by both change listeners.
        adapter28 = new NumericWheelAdapter(getActivity(), 1, 28);
        adapter29 = new NumericWheelAdapter(getActivity(), 1, 29);
        adapter30 = new NumericWheelAdapter(getActivity(), 1, 30);
        adapter31 = new NumericWheelAdapter(getActivity(), 1, 31);

        adapter28.setTextColor(getResources().getColor(R.color.colorPrimary));
        adapter29.setTextColor(getResources().getColor(R.color.colorPrimary));
        adapter30.setTextColor(getResources().getColor(R.color.colorPrimary));
        adapter31.setTextColor(getResources().getColor(R.color.colorPrimary));

        wheel.setWheelBackground(R.color.background_color);
        wheel.setWheelForeground(R.color.md_grey_300_color_code);
        wheel.setVisibleItems(3);
        // Starts with 31 days to match the month wheel's start item 2, March, which is in the
        // 31-day list.
        wheel.setViewAdapter(adapter31);
        // Day item 2 is the 3rd of the month.
        wheel.setCurrentItem(2);
    }


    private void setDay() {

    }

    /**
     * Wraps the view in a buttonless AlertDialog without decor padding, stretched to full screen
     * width with height fitted to content.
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
    public void setlistener(OnCertainClickListener listener) {
        // The confirm handler calls this listener directly, so it has to be set before the dialog
        // is shown.
        mlistener = listener;
    }

    public interface OnCertainClickListener {
        void onClick(String date);
    }

}
