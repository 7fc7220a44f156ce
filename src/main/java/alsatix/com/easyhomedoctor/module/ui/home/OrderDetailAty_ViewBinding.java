/*
 * Looks up OrderDetailAty's nine TextViews by id in source and stores them in the target's fields;
 * unbind clears them again. The superclass constructor runs first, so the base activity's own
 * views are bound before these.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.widget.TextView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class OrderDetailAty_ViewBinding<T extends OrderDetailAty> extends BaseRxActivity_ViewBinding<T> {
  public OrderDetailAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws, naming the field in its message, if the layout lacks the id
    // or the view is not a TextView. Each id must therefore exist in activity_order_detai_aty.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvSymptom = finder.findRequiredViewAsType(source, R.id.tv_symptom, "field 'tvSymptom'", TextView.class);
    target.tvPatientAddress = finder.findRequiredViewAsType(source, R.id.tv_patient_address, "field 'tvPatientAddress'", TextView.class);
    target.tvCheckResult = finder.findRequiredViewAsType(source, R.id.tv_check_result, "field 'tvCheckResult'", TextView.class);
    target.tvDiseaseCheck = finder.findRequiredViewAsType(source, R.id.tv_disease_check, "field 'tvDiseaseCheck'", TextView.class);
    target.tvDocSay = finder.findRequiredViewAsType(source, R.id.tv_doc_say, "field 'tvDocSay'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(). This lets the fields below still be
    // cleared if the base unbind drops its own reference.
    T target = this.target;

    super.unbind();

    // Nulling every bound field releases the views, so the activity no longer references them
    // after unbind.
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvSymptom = null;
    target.tvPatientAddress = null;
    target.tvCheckResult = null;
    target.tvDiseaseCheck = null;
    target.tvDocSay = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
