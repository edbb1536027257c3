/*
 * Fills the player screen's top bar, video player and first banner container from the given root
 * view by id. A missing or wrongly typed view fails the lookup, and unbind clears nothing.
 */
package world.alksdl.shijie.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import world.alksdl.shijie.R;

public class SimplePlayer_ViewBinding implements Unbinder {
  public SimplePlayer_ViewBinding(SimplePlayer target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field \'topBar\'", QMUITopBarLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field \'videoPlayer\'", NiceVideoPlayer.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field \'bannerView\'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
