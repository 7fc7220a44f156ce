/*
 * Connects LoginAty to its layout with Butter Knife. The constructor looks up the phone and code
 * inputs and the code-request text, and stores them in the activity's fields. It sends taps on
 * four views to the activity's single onClick(View). unbind later nulls those fields and detaches
 * the listeners, so the views stop referencing the activity. Every lookup is required, so a layout
 * missing any of these ids fails at bind time with an IllegalStateException that names the field
 * or method.
 */
package alsatix.com.easyhomedoctor.module.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class LoginAty_ViewBinding<T extends LoginAty> extends BaseRxActivity_ViewBinding<T> {
  /**
   * Click-only views are kept here, not in the activity, only so that unbind can remove their
   * listeners.
   */
  private View fetchVerificationView;

  private View loginView;

  private View registerView;

  private View userAgreementView;

  public LoginAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.etPhoneNum = finder.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.etVerification = finder.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    // One lookup serves both the field and the click, and castView then checks that the view
    // really is a TextView.
    view = finder.findRequiredView(source, R.id.tv_fetch_verification, "field 'tv_verification' and method 'onClick'");
    target.tv_verification = finder.castView(view, R.id.tv_fetch_verification, "field 'tv_verification'", TextView.class);
    fetchVerificationView = view;
    // Butter Knife's debouncing listener drops further clicks until the next frame, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.etPhoneNum = null;
    target.etVerification = null;
    target.tv_verification = null;

    fetchVerificationView.setOnClickListener(null);
    fetchVerificationView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
