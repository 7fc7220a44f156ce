/*
 * Ties DocAuthAty to its layout through Butter Knife. The constructor fills the activity's avatar
 * image and five text fields from required lookups. It then attaches a debouncing listener to each
 * of eight views. All of them call the same onClick(View), so the activity must branch on the view
 * it receives. The eight views are stored only in this binding. unbind clears the activity's
 * fields and removes every listener, so it must run when the screen goes away and only after the
 * constructor has finished.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

/**
 * Binds the avatar and the five profile texts; the eight rows and buttons all call
 * target.onClick(View).
 */
public class DocAuthAty_ViewBinding<T extends DocAuthAty> extends BaseRxActivity_ViewBinding<T> {
  private View rlAvatarView;

  private View rlNameView;

  private View rlAgeView;

  private View rlCodeView;

  private View rlSectionView;

  private View rlPersonExperienceView;

  private View rlResumeView;

  private View tvExitView;

  public DocAuthAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // absent or is not an ImageView or TextView, so layout and field types must agree.
    target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvBelong = finder.findRequiredViewAsType(source, R.id.tv_belong, "field 'tvBelong'", TextView.class);
    target.tvExperience = finder.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvResume = finder.findRequiredViewAsType(source, R.id.tv_resume, "field 'tvResume'", TextView.class);
    // The row containers are click targets only; the activity holds no field for them.
    view = finder.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    rlAvatarView = view;
    // The debouncing listener lets one click through and ignores others until the next frame, so
    // fast taps on two different rows reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_name, "method 'onClick'");
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_age, "method 'onClick'");
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_code, "method 'onClick'");
    rlCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_section, "method 'onClick'");
    rlSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_person_experience, "method 'onClick'");
    rlPersonExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_resume, "method 'onClick'");
    rlResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit text is bound the same way as the rows and shares the same onClick.
    view = finder.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken before the base unbind runs, since the activity's fields are cleared
    // afterwards through this local reference.
    T target = this.target;
    super.unbind();

    target.ivAvatar = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvBelong = null;
    target.tvExperience = null;
    target.tvResume = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener,
    // which captured target.
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    rlCodeView.setOnClickListener(null);
    rlCodeView = null;
    rlSectionView.setOnClickListener(null);
    rlSectionView = null;
    rlPersonExperienceView.setOnClickListener(null);
    rlPersonExperienceView = null;
    rlResumeView.setOnClickListener(null);
    rlResumeView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
