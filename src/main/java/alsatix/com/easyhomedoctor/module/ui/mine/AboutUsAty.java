/*
 * Static about-us screen: supplies its layout to BaseActivity and sets the inherited title view to
 * the page name.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseActivity;

/**
 * 关于我们
 */

public class AboutUsAty extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_about_us_aty;
    }

    @Override
    protected void initEventAndData() {
        mTitle.setText("关于我们");
    }
}
