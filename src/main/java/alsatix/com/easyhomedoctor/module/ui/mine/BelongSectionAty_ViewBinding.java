/*
 * Connects BelongSectionAty to its layout through ButterKnife. The constructor looks up the
 * EditText and the confirm view, and fails if either is missing. It then sends debounced clicks on
 * the confirm view to target.onClick. unbind runs the base unbind, clears the field and the click
 * listener, and drops the stored view reference.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class BelongSectionAty_ViewBinding<T extends BelongSectionAty> extends BaseRxActivity_ViewBinding<T> {
  private View tvCertainView;

  public BelongSectionAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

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

    tvCertainView.setOnClickListener(null);
    tvCertainView = null;
  }
}
