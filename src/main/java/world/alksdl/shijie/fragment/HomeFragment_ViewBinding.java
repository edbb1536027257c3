package world.alksdl.shijie.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import world.alksdl.shijie.R;

public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * The layout must contain views with the ids list1, list2 and topbar. Each one is assigned to
     * the field of the same name.
     */
    public HomeFragment_ViewBinding(HomeFragment fragment, View view) {
        fragment.list1 = c.c(view, R.id.list1, "field 'list1'", RecyclerView.class);
        fragment.list2 = c.c(view, R.id.list2, "field 'list2'", RecyclerView.class);
        fragment.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }
}
