/*
 * Fills SplashAty's banner, button and splash image fields from the source through the Finder
 * after the base binding has bound its own views, and clears them again on unbind.
 */
package alsatix.com.easyhomedoctor.module.ui.login;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.stx.xhb.xbanner.XBanner;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class SplashAty_ViewBinding<T extends SplashAty> extends BaseRxActivity_ViewBinding<T> {
  public SplashAty_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup is required and typed, so a missing id or a view of the wrong type fails here at
    // bind time.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);
    target.tvGo = finder.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.ivSplash = finder.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    // target is read into a local before the base unbind runs, then these fields are nulled.
    super.unbind();

    target.mBanner = null;
    target.tvGo = null;
    target.ivSplash = null;
  }
}
