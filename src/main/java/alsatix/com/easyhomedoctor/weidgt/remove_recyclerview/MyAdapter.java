/*
 * Shows a list of ReqBankcardBean.Bank entries, one row per entry, each row inflated from
 * item_remove_bankcard. The ViewHolder looks up its two TextViews once, when the row is created.
 * onBindViewHolder then puts the bank name and card number into them after resetting the row's
 * scroll offset. The adapter keeps the caller's list as passed and reads its size and entries on
 * every call, so the adapter sees any change the caller makes to that list.
 */
package alsatix.com.easyhomedoctor.weidgt.remove_recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqBankcardBean;

/**
 * The doctor's bank cards, one row each: bank name and card number, with the delete action
 * past the row's right edge.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<ReqBankcardBean.Bank> mList;

    public MyAdapter(Context context, ArrayList<ReqBankcardBean.Bank> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the layout's own layout params are applied.
        return new ViewHolder(mInflater.inflate(R.layout.item_remove_bankcard, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReqBankcardBean.Bank bank = mList.get(position);
        // A recycled row may still be swiped open.
        holder.itemView.scrollTo(0, 0);
        holder.tvBankName.setText(bank.getBankname());
        holder.tvCardNumber.setText(bank.getCarnumber());
    }

    @Override
    public int getItemCount() {
        // Row count is the live size of the list. An empty list gives no rows.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBankName;
        TextView tvCardNumber;

        ViewHolder(View itemView) {
            super(itemView);
            tvBankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            tvCardNumber = (TextView) itemView.findViewById(R.id.tv_card_number);
        }
    }
}
