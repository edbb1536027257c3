/*
 * Fills the note editor's text view, top bar and first banner container from the given root view
 * by id. A missing or wrongly typed view fails the lookup, and unbind clears nothing.
 */
package world.alksdl.shijie.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import world.alksdl.shijie.R;

public class NodeActivity_ViewBinding implements Unbinder {
  public NodeActivity_ViewBinding(NodeActivity target, View source) {
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field \'content\'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field \'topBar\'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field \'bannerView\'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
