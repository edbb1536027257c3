/*
 * Wires FeedBackActivity's views by id. The top bar and text box are assigned directly, while
 * check1, check2 and the submit button each get a DebouncingOnClickListener that calls the
 * activity's onViewClick. Each check is looked up once as a plain view, so the same instance is
 * both cast into its field and given the listener. unbind does nothing, so fields and listeners
 * stay in place.
 */
package world.alksdl.shijie.activty;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import world.alksdl.shijie.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.check1, "field 'check1' and method 'onViewClick'");
    target.check1 = Utils.castView(view, R.id.check1, "field 'check1'", CheckBox.class);
    // ButterKnife's debouncing listener ignores clicks that arrive before its reset runs on the
    // main thread, so a quick double tap toggles a check only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check2, "field 'check2' and method 'onViewClick'");
    target.check2 = Utils.castView(view, R.id.check2, "field 'check2'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The submit button gets only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
