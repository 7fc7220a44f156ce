/*
 * Wires PatientRecordDialog's views through Butter Knife without a base binding class, so it holds
 * the target itself. The constructor fills a loading indicator, a scroll container, the patient
 * and relative texts, and a close text. A tap on the close text calls the dialog's
 * onViewClicked(). unbind clears every field, detaches that listener and forgets the target, after
 * which the binding cannot be used again.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.victor.loading.rotate.RotateLoading;

import alsatix.com.easyhomedoctor.R;

public class PatientRecordDialog_ViewBinding<T extends PatientRecordDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the close button's click listener.
   */
  private View tvCloseView;

  public PatientRecordDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required and checked against the field's type, so a missing or mismatched id
    // throws IllegalStateException naming the field.
    target.rotateloading = finder.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
    target.tvPatientName = finder.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = finder.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.tvPatientSex = finder.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'tvPatientSex'", TextView.class);
    target.tvPatientTel = finder.findRequiredViewAsType(source, R.id.tv_patient_tel, "field 'tvPatientTel'", TextView.class);
    target.tvPatientAddress = finder.findRequiredViewAsType(source, R.id.tv_patient_address, "field 'tvPatientAddress'", TextView.class);
    target.tvClanName = finder.findRequiredViewAsType(source, R.id.tv_clan_name, "field 'tvClanName'", TextView.class);
    target.tvClanTel = finder.findRequiredViewAsType(source, R.id.tv_clan_tel, "field 'tvClanTel'", TextView.class);
    target.tvPatentComplaint = finder.findRequiredViewAsType(source, R.id.tv_patent_complaint, "field 'tvPatentComplaint'", TextView.class);
    target.tvPatentHPC = finder.findRequiredViewAsType(source, R.id.tv_patent_HPC, "field 'tvPatentHPC'", TextView.class);
    target.tvPatentAnamnesis = finder.findRequiredViewAsType(source, R.id.tv_patent_anamnesis, "field 'tvPatentAnamnesis'", TextView.class);
    target.groupContent = finder.findRequiredViewAsType(source, R.id.group_content, "field 'groupContent'", ScrollView.class);
    // This single lookup supplies both the tvClose field and the click target, hence the separate
    // castView type check.
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no view, so this listener drops the clicked one; debouncing ignores
        // repeat taps until the next frame.
        target.onViewClicked();
      }
    });
    target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and the call fails before
    // touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rotateloading = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientSex = null;
    target.tvPatientTel = null;
    target.tvPatientAddress = null;
    target.tvClanName = null;
    target.tvClanTel = null;
    target.tvPatentComplaint = null;
    target.tvPatentHPC = null;
    target.tvPatentAnamnesis = null;
    target.groupContent = null;
    target.tvClose = null;
    target.tvMessage = null;

    // Removing the listener ends the view's hold on the dialog, which the anonymous class
    // captured.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;

    this.target = null;
  }
}
