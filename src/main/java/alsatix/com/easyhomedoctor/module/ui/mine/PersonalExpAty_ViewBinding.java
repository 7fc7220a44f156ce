/*
 * Binds PersonalExpAty's text box and confirm button, sends button clicks to onClick, and clears
 * both references on unbind.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class PersonalExpAty_ViewBinding<T extends PersonalExpAty> extends BaseRxActivity_ViewBinding<T> {
  private View tvCertainView;

  public PersonalExpAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if et_content is missing or is not an EditText, and the quoted
    // text names the field in that error.
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_certain, "method 'onClick'");
    tvCertainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.etContent = null;

    // unbind may run only once, because a second call finds tvCertainView already null and throws
    // here.
    tvCertainView.setOnClickListener(null);
    tvCertainView = null;
  }
}
