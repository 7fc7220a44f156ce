/*
 * After the base binding, connects IndustryInfoAty's mRecycleView to the required view with that
 * id and casts it to RecyclerView. On unbind it clears the field once the base class has unbound.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class IndustryInfoAty_ViewBinding<T extends IndustryInfoAty> extends BaseRxActivity_ViewBinding<T> {
  public IndustryInfoAty_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mRecycleView = null;
  }
}
