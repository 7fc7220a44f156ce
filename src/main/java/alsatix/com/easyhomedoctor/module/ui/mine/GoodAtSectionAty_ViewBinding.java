/*
 * Binds the section screen's text field into the activity and sends debounced taps on tv_certain
 * to onClick; unbind clears both again.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class GoodAtSectionAty_ViewBinding<T extends GoodAtSectionAty> extends BaseRxActivity_ViewBinding<T> {
  private View tvCertain;

  public GoodAtSectionAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_certain, "method 'onClick'");
    tvCertain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so its field can still be cleared afterwards.
    final T target = this.target;
    super.unbind();

    target.etContent = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    tvCertain.setOnClickListener(null);
    tvCertain = null;
  }
}
