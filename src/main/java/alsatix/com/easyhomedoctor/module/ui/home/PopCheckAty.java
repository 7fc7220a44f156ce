/*
 * Screen that only supplies activity_pop_check_aty to the base activity; it sets no title, views
 * or data of its own.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;

public class PopCheckAty extends BaseRxActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pop_check_aty;
    }

    @Override
    protected void initEventAndData() {

    }
}
