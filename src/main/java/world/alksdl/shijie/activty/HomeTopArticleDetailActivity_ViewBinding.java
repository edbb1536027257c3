/*
 * Assigns HomeTopArticleDetailActivity's top bar, first banner container and ProgressWebView by id
 * from the given root, each lookup failing on a missing id or a wrong view type. The second banner
 * container is not bound here, and unbind leaves every field set.
 */
package world.alksdl.shijie.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import world.alksdl.shijie.R;
import world.alksdl.shijie.view.ProgressWebView;

public class HomeTopArticleDetailActivity_ViewBinding implements Unbinder {
  public HomeTopArticleDetailActivity_ViewBinding(HomeTopArticleDetailActivity target,
      View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
  }
}
