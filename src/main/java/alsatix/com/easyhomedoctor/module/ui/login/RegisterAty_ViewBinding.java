/*
 * Looks up the registration screen's views in the source through the finder and stores them in the
 * activity's fields. Taps on the fetch-code and join buttons reach the activity's onClick through
 * debouncing listeners. unbind undoes this: it clears the fields and detaches both listeners,
 * which is why the two clickable views are kept in fields here.
 */
package alsatix.com.easyhomedoctor.module.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class RegisterAty_ViewBinding<T extends RegisterAty> extends BaseRxActivity_ViewBinding<T> {
  private View fetchVerificationView;

  private View joinNowView;

  public RegisterAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etPhoneNum = finder.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.etVerification = finder.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    View view;
    // The fetch-code view is both a field and a click source. It is found untyped first, then cast
    // to TextView for the field, and the same view gets the listener.
    view = finder.findRequiredView(source, R.id.tv_fetch_verification, "field 'tv_verification' and method 'onClick'");
    target.tv_verification = finder.castView(view, R.id.tv_fetch_verification, "field 'tv_verification'", TextView.class);
    fetchVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCompany = finder.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etSection = finder.findRequiredViewAsType(source, R.id.et_section, "field 'etSection'", EditText.class);
    target.rgSex = finder.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    // The join button has no field; only its listener is attached, and it is kept in joinNowView
    // so unbind can detach it.
    view = finder.findRequiredView(source, R.id.tv_join_now, "method 'onClick'");
    joinNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the superclass unbind runs, and that local is then
    // used to clear each bound field.
    T target = this.target;
    super.unbind();

    target.etPhoneNum = null;
    target.etVerification = null;
    target.tv_verification = null;
    target.etName = null;
    target.etCompany = null;
    target.etSection = null;
    target.rgSex = null;

    fetchVerificationView.setOnClickListener(null);
    fetchVerificationView = null;
    joinNowView.setOnClickListener(null);
    joinNowView = null;
  }
}
