/*
 * Binds MessagePushAty's RecyclerView to mRecycleView after the base binding has run, and fails if
 * the layout lacks a RecyclerView with that id. On unbind it nulls the field after the base class
 * unbinds.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class MessagePushAty_ViewBinding<T extends MessagePushAty> extends BaseRxActivity_ViewBinding<T> {
  public MessagePushAty_ViewBinding(T target, Finder finder, Object source) {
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
