/*
 * With doctor 1 logged in, MainActivity opens with the Home tab view selected. A click on
 * Discovery must select it and leave Home, Patient and Mine unselected, so exactly one tab is
 * selected at a time.
 */
package alsatix.com.easyhomedoctor.module.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;

public class MainActivityTest extends AppTestCase {
    @Test
    public void showsFourTabsAndSwitchesTheSelectedOne() {
        loginAsSeedDoctor();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.ll_home).isSelected());
        click(main, R.id.ll_discovery);
        assertTrue(main.findViewById(R.id.ll_discovery).isSelected());
        assertFalse(main.findViewById(R.id.ll_home).isSelected());
        assertFalse(main.findViewById(R.id.ll_patient).isSelected());
        assertFalse(main.findViewById(R.id.ll_mine).isSelected());
    }
}
