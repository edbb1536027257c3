/*
 * Binds the launcher screen's splash container into the activity's field, looked up by id in the
 * given root view. unbind leaves the field set.
 */
package world.alksdl.shijie.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import world.alksdl.shijie.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field \'mSplashContainer\'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
