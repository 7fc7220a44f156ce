/*
 * Attaches nine views of a business card screen to fields on the activity after the base class has
 * bound its own views, and clears them again on unbind. The constructor looks up each view by id
 * in the source and casts it to ImageView or TextView. The quoted field name only describes the
 * field if a view is missing or has the wrong type. unbind() releases the base bindings first and
 * then sets every field to null.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class BusinessCardAty_ViewBinding<T extends BusinessCardAty> extends BaseRxActivity_ViewBinding<T> {
  public BusinessCardAty_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.ivCode = finder.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBelongLevel = finder.findRequiredViewAsType(source, R.id.tv_belong_level, "field 'tvBelongLevel'", TextView.class);
    target.tvCompany = finder.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvIsAuth = finder.findRequiredViewAsType(source, R.id.tv_is_auth, "field 'tvIsAuth'", TextView.class);
    target.tvGoodDoc = finder.findRequiredViewAsType(source, R.id.tv_good_doc, "field 'tvGoodDoc'", TextView.class);
    target.tvGoodDisease = finder.findRequiredViewAsType(source, R.id.tv_good_disease, "field 'tvGoodDisease'", TextView.class);
    target.tvDescription = finder.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields below can still be
    // reached whatever the base class does with its stored reference.
    T target = this.target;
    super.unbind();

    target.ivCode = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvBelongLevel = null;
    target.tvCompany = null;
    target.tvIsAuth = null;
    target.tvGoodDoc = null;
    target.tvGoodDisease = null;
    target.tvDescription = null;
  }
}
