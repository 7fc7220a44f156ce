/*
 * Connects ServerSettingAty to its layout: the constructor fills eight view fields on the activity
 * and attaches a click listener to seven views, each of which calls the activity's onClick with
 * the tapped view, so that method must tell them apart by id. unbind undoes both halves, nulling
 * the activity's fields and detaching each listener. Every lookup throws when a required id is
 * missing from the layout.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class ServerSettingAty_ViewBinding<T extends ServerSettingAty> extends BaseRxActivity_ViewBinding<T> {
  /**
   * Click-wired views are kept here as well as on the activity so unbind can detach their
   * listeners; four of them, rlHomeFeeView, rlBelongCompanyView, rlDocRankView and
   * rlGoodAtSectionView, are held only here.
   */
  private View ivPhotoView;

  private View rlGoodAtDiseaseView;

  private View tvUploadPhotoView;

  private View rlHomeFeeView;

  private View rlBelongCompanyView;

  private View rlDocRankView;

  private View rlGoodAtSectionView;

  public ServerSettingAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // A view that is both a field and a click target is found once and then cast; castView throws
    // if iv_photo is not an ImageView.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a field but no listener.
    target.tvHomeFee = finder.findRequiredViewAsType(source, R.id.tv_homeFee, "field 'tvHomeFee'", TextView.class);
    target.tvGoodDisease = finder.findRequiredViewAsType(source, R.id.tv_good_disease, "field 'tvGoodDisease'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_good_at_disease, "field 'rlGoodAtDisease' and method 'onClick'");
    // Cast to LinearLayout, so changing this view's type in the layout makes binding throw.
    target.rlGoodAtDisease = finder.castView(view, R.id.rl_good_at_disease, "field 'rlGoodAtDisease'", LinearLayout.class);
    rlGoodAtDiseaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrganization = finder.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvGoodDoc = finder.findRequiredViewAsType(source, R.id.tv_good_doc, "field 'tvGoodDoc'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_upload_photo, "field 'tvUploadPhoto' and method 'onClick'");
    target.tvUploadPhoto = finder.castView(view, R.id.tv_upload_photo, "field 'tvUploadPhoto'", TextView.class);
    tvUploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only, with no activity field, so this view is reachable only through rlHomeFeeView.
    view = finder.findRequiredView(source, R.id.rl_home_fee, "method 'onClick'");
    rlHomeFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_belong_company, "method 'onClick'");
    rlBelongCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_doc_rank, "method 'onClick'");
    rlDocRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_good_at_section, "method 'onClick'");
    rlGoodAtSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the activity's fields can still be cleared through the
    // local afterwards.
    T target = this.target;
    super.unbind();

    target.ivPhoto = null;
    target.tvHomeFee = null;
    target.tvGoodDisease = null;
    target.rlGoodAtDisease = null;
    target.tvOrganization = null;
    target.tvLevel = null;
    target.tvGoodDoc = null;
    target.tvUploadPhoto = null;

    // Listeners are detached through the stored views because the activity fields are already
    // null; calling unbind a second time would hit a null here and throw.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    rlGoodAtDiseaseView.setOnClickListener(null);
    rlGoodAtDiseaseView = null;
    tvUploadPhotoView.setOnClickListener(null);
    tvUploadPhotoView = null;
    rlHomeFeeView.setOnClickListener(null);
    rlHomeFeeView = null;
    rlBelongCompanyView.setOnClickListener(null);
    rlBelongCompanyView = null;
    rlDocRankView.setOnClickListener(null);
    rlDocRankView = null;
    rlGoodAtSectionView.setOnClickListener(null);
    rlGoodAtSectionView = null;
  }
}
