/*
 * Switches the bottom tabs. onClick marks the tapped tab in SelectorManager, then passes the
 * stored fragment (null the first time) and its class to FragmentSwitchManager and keeps the
 * fragment it returns. The four fragment fields are filled lazily, so code that reads one must
 * check for null or select its tab first. Before a method is called on a fragment just selected,
 * showConversations and the Mine tab force pending fragment transactions to run, so the fragment
 * is attached first.
 */
package alsatix.com.easyhomedoctor.module.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.module.ui.home.HomeFragment;
import alsatix.com.easyhomedoctor.module.ui.discovery.DiscoveryFragment;
import alsatix.com.easyhomedoctor.module.ui.mine.MineFragment;
import alsatix.com.easyhomedoctor.module.ui.patient.PatientFragment;
import alsatix.com.easyhomedoctor.uitls.FragmentSwitchManager;
import alsatix.com.easyhomedoctor.uitls.SelectorManager;

/**
 * The app's tab host: Home, Patients, Discovery and Mine in a bottom bar; the chosen tab's fragment
 * is shown in fl_container.
 */
public class MainActivity extends BaseRxActivity {
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_patient)
    LinearLayout llPatient;
    @BindView(R.id.ll_discovery)
    LinearLayout llDiscovery;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;

    /**
     * Set in initEventAndData during onCreate; onResume reads it afterwards.
     */
    private FragmentSwitchManager mSwitchManager;
    private SelectorManager mSelectorManager;
    private HomeFragment mHomeFragment;
    private Fragment mDiscoveryFragment;
    private MineFragment mMineFragment;
    private PatientFragment mPatientFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Hidden here; the Home tab shows a title bar of its own.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initEventAndData() {
        mSwitchManager = new FragmentSwitchManager(getSupportFragmentManager());
        mSelectorManager = new SelectorManager(llHome, llPatient, llDiscovery, llMine);
        // Home is shown first through the same path as a tap, so its fragment and selector state
        // are set up the same way.
        onClick(llHome);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a child screen (a name change, a cash-out), the Mine tab loads its header again.
        if (mMineFragment != null && mSwitchManager.getCurrentFragment() == mMineFragment) mMineFragment.freshNetData(this);
    }

    /**
     * The Patients tab on its latest-conversations page (the Home tab's unread-chats entry).
     */
    public void showConversations() {
        onClick(llPatient);
        // Runs the tab switch now so PatientFragment is attached before goCurrentCoversation is
        // called on it. onClick has just set mPatientFragment.
        getSupportFragmentManager().executePendingTransactions();
        mPatientFragment.goCurrentCoversation();
    }

    @OnClick({R.id.ll_home, R.id.ll_patient, R.id.ll_discovery, R.id.ll_mine})
    public void onClick(View view) {
        mSelectorManager.select(view);
        switch (view.getId()) {
            case R.id.ll_home:
                // The result is stored back, so the next tap on Home passes the existing instance
                // instead of null.
                mHomeFragment = (HomeFragment) mSwitchManager.selectFragment(mHomeFragment, HomeFragment.class);
                break;
            case R.id.ll_patient:
                mPatientFragment = (PatientFragment) mSwitchManager.selectFragment(mPatientFragment, PatientFragment.class);
                break;
            case R.id.ll_discovery:
                // Kept as a plain Fragment because no DiscoveryFragment-specific method is called
                // on it.
                mDiscoveryFragment = mSwitchManager.selectFragment(mDiscoveryFragment, DiscoveryFragment.class);
                break;
            case R.id.ll_mine:
                mMineFragment = (MineFragment) mSwitchManager.selectFragment(mMineFragment, MineFragment.class);
                // The profile header loads each time the tab is shown, once the fragment is attached.
                getSupportFragmentManager().executePendingTransactions();
                mMineFragment.freshNetData(this);
                break;
        }
    }
}
