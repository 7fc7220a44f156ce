/*
 * Binds seven ExaminationDetailAty view fields by id on top of the base activity binding, and
 * clears them on unbind. The recycler view is looked up as SmothRecyclerView to match the field's
 * type. A missing id or a wrong class fails during construction.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.rendazo.mylibrary.SmothRecyclerView;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class ExaminationDetailAty_ViewBinding<T extends ExaminationDetailAty> extends BaseRxActivity_ViewBinding<T> {
    public ExaminationDetailAty_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPlanName = finder.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
        target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvIsBuy = finder.findRequiredViewAsType(source, R.id.tv_is_buy, "field 'tvIsBuy'", TextView.class);
        target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", SmothRecyclerView.class);
        target.tvItemList = finder.findRequiredViewAsType(source, R.id.tv_item_list, "field 'tvItemList'", TextView.class);
    }

    @Override
    public void unbind() {
        // Target is read into a local before super.unbind() so these fields can still be cleared
        // even if the base drops its own reference to the activity.
        T target = this.target;

        super.unbind();

        target.tvTime = null;
        target.tvName = null;
        target.tvPlanName = null;
        target.tvPrice = null;
        target.tvIsBuy = null;
        target.mRecycleView = null;
        target.tvItemList = null;
    }
}
