/*
 * Lets ButterKnife bind a NewsDetailAty's views by building a NewsDetailAty_ViewBinding and
 * returning it as the Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDetailAty_ViewBinder implements ViewBinder<NewsDetailAty> {
  @Override
  public Unbinder bind(Finder finder, NewsDetailAty target, Object source) {
    return new NewsDetailAty_ViewBinding<>(target, finder, source);
  }
}
