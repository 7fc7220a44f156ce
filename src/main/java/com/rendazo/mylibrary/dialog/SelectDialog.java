/*
 * Shows a titled list of strings in a dialog, hands the tapped string to a callback, then closes.
 * newInstance stores the title and array in the arguments, and onCreateDialog reads them back to
 * fill a RecyclerView through SelectDialogAdapter. A tap calls the listener's one-argument
 * getData. The listener must be set through setCallBackListener before a tap, and the first one
 * set is kept.
 */
package com.rendazo.mylibrary.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendazo.mylibrary.R;

import java.util.Arrays;

public class SelectDialog extends DialogFragment {

    private CallBackListener listener;

    /**
     * The fragment keeps its arguments Bundle across recreation, under the keys "title" and "data"
     * that onCreateDialog reads.
     */
    public static SelectDialog newInstance(String title, String[] data){
        SelectDialog dialog = new SelectDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("data",data);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is not saved with the arguments: a dialog the system recreates (after a
        // rotation, say) has none, so it closes and its screen opens a new one when asked.
        if (savedInstanceState != null && listener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is already built here because DialogFragment creates the dialog before the
        // view. The transparent window leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // No parent is given because the builder's setView attaches the view to the dialog.
        View view = inflater.inflate(R.layout.dialog_select, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView mRecyclerView =  (RecyclerView) view.findViewById(R.id.mRecycleView);
        String title = getArguments().getString("title");
        final String data[] = getArguments().getStringArray("data");
        // Arrays.asList wraps the same array, so adapter positions match indexes into data. A null
        // array throws here.
        final SelectDialogAdapter dialogAdapter = new SelectDialogAdapter(getContext(),Arrays.asList(data));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(dialogAdapter);
        dialogAdapter.setOnItemClickLitener(new SelectDialogAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.getData(data[position]);
                dismiss();
            }
            
        });
        tv_title.setText(title);
        builder.setView(view);
        return builder.create();
    }
    
    public interface CallBackListener{
        void getData(String data);
        void getData(String data, int position);
        
    }
    /**
     * 回调监听器初始化，在这里让接口赋值
     *
     * @param listener 回调监听
     */
    public void setCallBackListener(CallBackListener listener) {
        // Only the first non-null listener is kept; later calls leave it unchanged.
        if (this.listener == null) {
            this.listener = listener;
        }
    }
}
