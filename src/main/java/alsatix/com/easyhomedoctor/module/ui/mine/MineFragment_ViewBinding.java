/*
 * Binds MineFragment's view fields and click handlers from the given source, and clears them again
 * in unbind. The constructor looks up each required view by id, casts it to the field's type and
 * attaches click listeners on the avatar, wallet and integration views that forward to
 * target.onClick. It keeps those three clickable views so unbind can detach their listeners.
 * unbind nulls every field and the target, so calling it a second time throws.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  private View ivAvatarView;

  private View llWalletView;

  private View llIntegrationView;

  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is absent or has
    // the wrong type.
    target.mBack = finder.findRequiredViewAsType(source, R.id.iv_leftRes, "field 'mBack'", ImageView.class);
    target.mRightRes = finder.findRequiredViewAsType(source, R.id.tv_rightRes, "field 'mRightRes'", TextView.class);
    target.mRightImg = finder.findRequiredViewAsType(source, R.id.iv_rightRes, "field 'mRightImg'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    // The avatar is both a field and a click target, so it is found once and then cast, with a
    // description naming both uses.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first click, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBelongLevel = finder.findRequiredViewAsType(source, R.id.tv_belong_level, "field 'tvBelongLevel'", TextView.class);
    target.tvOrganization = finder.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvIsAuth = finder.findRequiredViewAsType(source, R.id.tv_is_auth, "field 'tvIsAuth'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvIntegration = finder.findRequiredViewAsType(source, R.id.tv_integration, "field 'tvIntegration'", TextView.class);
    // The wallet view has no field on the fragment; only its click listener is bound.
    view = finder.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integration, "method 'onClick'");
    llIntegrationView = view;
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
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mRightRes = null;
    target.mRightImg = null;
    target.mTitle = null;
    target.toolbar = null;
    target.mRecycleView = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvBelongLevel = null;
    target.tvOrganization = null;
    target.tvIsAuth = null;
    target.tvMoney = null;
    target.tvIntegration = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the fragment.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llIntegrationView.setOnClickListener(null);
    llIntegrationView = null;

    this.target = null;
  }
}
