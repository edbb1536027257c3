/*
 * Assigns Tab3Fragment's list and topBar fields from the inflated view by id. Each lookup throws,
 * naming the field, if the view is missing or of the wrong type.
 */
package world.alksdl.shijie.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import world.alksdl.shijie.R;

public class Tab3Fragment_ViewBinding implements Unbinder {

    public Tab3Fragment_ViewBinding(Tab3Fragment fragment, View view) {
        fragment.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        fragment.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
