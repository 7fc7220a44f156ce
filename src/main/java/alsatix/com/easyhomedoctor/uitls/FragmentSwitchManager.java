/*
 * Shows one fragment at a time in R.id.fl_container. It hides every fragment it created and then
 * shows the chosen one, each step in its own committed transaction. Passing null with a class
 * creates and adds a new instance. Callers must keep the returned fragment to switch back to it
 * later without creating a duplicate.
 */
package alsatix.com.easyhomedoctor.uitls;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import alsatix.com.easyhomedoctor.R;

/**
 * Fragment管理类，
 */

public class FragmentSwitchManager {
    private FragmentManager fragmentManager;
    private List<Fragment> list;
    public Fragment currentFragment;

    public FragmentSwitchManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        list = new ArrayList<>();
    }

    //隐藏所有fragment
    public void hideAllFragment() {
        for (int i = 0; i < list.size(); i++) {
            // Only fragments created by selectFragment are in the list. A non-null fragment passed
            // in from outside is shown, but is never hidden here.
            fragmentManager.beginTransaction().hide(list.get(i)).commit();
        }
    }

    public Fragment selectFragment(Fragment fragment, Class nameClass) {
        if (fragment == null) {
            try {
                // Needs an accessible no-argument constructor. On failure, the exception is
                // swallowed and fragment stays null.
                fragment = (Fragment) nameClass.newInstance();
                list.add(fragment);
                fragmentManager.beginTransaction().add(R.id.fl_container, fragment).commit();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        hideAllFragment();
        fragmentManager.beginTransaction().show(fragment).commit();
        // Recorded even when creation failed, so it can be null.
        currentFragment = fragment;
        return fragment;
    }


    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }
}
