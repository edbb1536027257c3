/*
 * Robolectric test that HomeAdapter builds a view holder from the layout registered for an item's
 * view type, and throws IllegalArgumentException for a view type that has no registered layout.
 */
package app.ui.adapter;

import static org.junit.Assert.*;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import world.alksdl.shijie.R;
import world.alksdl.shijie.entity.HomeModel;
import world.shijie.adapter.HomeAdapter;

@RunWith(RobolectricTestRunner.class)
public class BaseMultiItemAdapterTest {

    @Test
    public void registeredTypeInflatesItsLayoutUnknownTypeThrows() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        // The two items differ in their last constructor argument (2 and 3); the test expects the
        // first item's view type to be registered and the second's not.
        HomeAdapter adapter = new HomeAdapter(new ArrayList<>(Arrays.asList(
                new HomeModel(null, "a", "b", "home/4.txt", 2), new HomeModel(null, "c", "home/1.txt", 3))));
        list.setAdapter(adapter);

        // onCreateViewHolder is called directly with the type that getItemViewType reports, so no
        // layout pass of the list is needed to reach it.
        BaseViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        assertNotNull(holder.itemView.findViewById(R.id.title2));
        assertThrows(IllegalArgumentException.class,
                () -> adapter.onCreateViewHolder(list, adapter.getItemViewType(1)));
    }
}
