/*
 * Single-wheel picker over a string array passed in through newInstance's arguments. Confirm hands
 * the selected string to the listener and closes; cancel only closes. The array travels in the
 * arguments bundle under "data", while the listener is a plain field set through setlistener.
 * onCreateDialog reads the array, sets up the wheel and wraps the layout in a full-width
 * AlertDialog, and onCreateView then clears the window background.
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
import alsatix.com.easyhomedoctor.weidgt.Wheel.adapter.ArrayWheelAdapter;

public class DocLevelDialog extends DialogFragment {


    private OnCertainClickListener mlistener;

    /**
     * Storing the array in arguments rather than a field lets the fragment framework restore it
     * when it re-creates the fragment.
     */
    public static DocLevelDialog newInstance(String[] data) {
        DocLevelDialog f = new DocLevelDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArray("data", data);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is not saved with the arguments: a dialog the system recreates (after a
        // rotation, say) has none, so it closes and its screen opens a new one when asked.
        if (savedInstanceState != null && mlistener == null) {
            dismiss();
        }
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
        // Depends on the bundle set in newInstance. A DocLevelDialog made with its plain
        // constructor has no arguments to read here.
        String[] data = getArguments().getStringArray("data");
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_doc_level, null);
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_level);
        TextView tvCertain = (TextView) view.findViewById(R.id.tv_certain);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        initView(wheelView, data);
        tvCertain.setOnClickListener(v -> {
            // The wheel's current item indexes straight into data, so item 1 of {"A","B","C"}
            // reports "B".
            mlistener.onClick(data[wheelView.getCurrentItem()]);
            dismiss();
        });
        tvCancel.setOnClickListener(v -> dismiss());
        return createDialog(view);
    }


    private void initView(WheelView wheel, String[] data) {
        // The adapter shows the strings in array order, which is what lets the wheel index map
        // back into data.
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<>(getActivity(), data);
        adapter.setTextColor(getResources().getColor(R.color.colorPrimary));
        adapter.setTextSize(22);
        wheel.setWheelBackground(R.color.background_color);
        wheel.setWheelForeground(R.color.md_grey_300_color_code);
        wheel.setVisibleItems(3);
        wheel.setViewAdapter(adapter);
        // Starts on index 2, the third entry of data.
        wheel.setCurrentItem(2);
    }


    /**
     * Same full-width, padding-free AlertDialog wrapper as the date pickers use.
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
        // Must be called after newInstance and before confirm is tapped; a later call replaces the
        // earlier listener.
        mlistener = listener;
    }

    public interface OnCertainClickListener {
        void onClick(String certain);
    }

}
