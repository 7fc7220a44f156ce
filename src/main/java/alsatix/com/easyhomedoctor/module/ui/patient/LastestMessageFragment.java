/*
 * Shows a vertical list of ten fixed strings, "0" through "9", through LastestMessageAdapter.
 * initEventAndData fills the data first and then attaches the adapter and layout manager to the
 * bound RecyclerView.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.adapter.LastestMessageAdapter;
import alsatix.com.easyhomedoctor.module.base.BaseFragment;

public class LastestMessageFragment extends BaseFragment {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    /**
     * Raw list; initData fills it with strings, and the adapter receives it unparameterized.
     */
    private List mDatas;
    private LastestMessageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lastest_message;
    }

    @Override
    protected void initEventAndData() {
        initData();
        initRecyclerView();

    }

    private void initData() {

        mDatas = new ArrayList();
        for (int i = 0; i < 10; i++) {
            mDatas.add("" + i);
        }

    }

    private void initRecyclerView() {

        // Needs mDatas from initData, and uses the host activity as the context for the adapter
        // and the layout manager.
        mAdapter = new LastestMessageAdapter(getActivity(), R.layout.item_lastest_message, mDatas);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(mAdapter);

    }

}
