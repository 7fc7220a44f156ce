/*
 * Connects HealthTrackAct's five annotated fields to views in its layout, and releases them again
 * on unbind.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class HealthTrackAct_ViewBinding<T extends HealthTrackAct> extends BaseRxActivity_ViewBinding<T> {
  public HealthTrackAct_ViewBinding(T target, Finder finder, Object source) {
    // The base binding runs first, and then this class's own views are looked up.
    super(target, finder, source);

    // findRequiredViewAsType finds each view by id and casts it to the given class; if a view is
    // missing it throws, and the quoted field name appears in the message.
    target.imgPatientHead = finder.findRequiredViewAsType(source, R.id.img_patient_head, "field 'imgPatientHead'", ImageView.class);
    target.tvPatientName = finder.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvDocName = finder.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.imgDocHead = finder.findRequiredViewAsType(source, R.id.img_doc_head, "field 'imgDocHead'", ImageView.class);
    target.recycleview = finder.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is saved in a local before super.unbind() so that its fields can still be reached
    // and cleared after the base class has unbound.
    T target = this.target;
    super.unbind();

    // Setting the fields to null means the activity no longer holds these views after unbinding.
    target.imgPatientHead = null;
    target.tvPatientName = null;
    target.tvDocName = null;
    target.imgDocHead = null;
    target.recycleview = null;
  }
}
