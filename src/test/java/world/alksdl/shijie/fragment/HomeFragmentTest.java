/*
 * Checks the home page of MainActivity. The top list is a three-column grid of three items and the
 * lower list a nine-item list that is not a grid. Cells show titles from HomeModel's static data
 * along with the placeholder image, and tapping a cell opens HomeTopArticleDetailActivity carrying
 * that model. page and checkCell are package-level so that Tab2FragmentTest can reuse them.
 */
package world.alksdl.shijie.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import world.alksdl.shijie.MainActivity;
import world.alksdl.shijie.R;
import world.alksdl.shijie.TestSupport;
import world.alksdl.shijie.activty.HomeTopArticleDetailActivity;
import world.alksdl.shijie.entity.HomeModel;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Builds a fresh MainActivity on each call and returns its first attached fragment of the
     * requested type, failing with the type's name if there is none.
     */
    static <T> T page(Class<T> type) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        for (Object f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type);
    }

    static void checkCell(RecyclerView list, int pos, int titleId, String title) {
        // findViewByPosition returns null for a position that is not laid out, so pos must fall
        // within the visible rows.
        android.view.View cell = list.getLayoutManager().findViewByPosition(pos);
        assertEquals(title, ((TextView) cell.findViewById(titleId)).getText().toString());
        ImageView img = cell.findViewById(R.id.img);
        // Compares the resource the drawable was created from, not the drawable object.
        assertEquals(R.drawable.placeholder, shadowOf(img.getDrawable()).getCreatedFromResId());
    }

    private void open(HomeFragment f, RecyclerView list, int pos, HomeModel m) {
        list.getLayoutManager().findViewByPosition(pos).performClick();
        TestSupport.idle();
        // The model arrives as a Serializable extra under "homeModel".
        Intent next = TestSupport.started(f.requireActivity(), HomeTopArticleDetailActivity.class);
        HomeModel sent = (HomeModel) next.getSerializableExtra("homeModel");
        // Only url and title1 are compared against the tapped model.
        assertEquals(m.url, sent.url);
        assertEquals(m.title1, sent.title1);
    }

    @Test
    public void showsListsAndOpensTappedArticle() {
        TestSupport.resetAds(true, 0);
        HomeFragment f = page(HomeFragment.class);
        assertEquals(3, f.list1.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) f.list1.getLayoutManager()).getSpanCount());
        assertEquals(9, f.list2.getAdapter().getItemCount());
        assertFalse(f.list2.getLayoutManager() instanceof GridLayoutManager);
        // Index 2 of the top data and index 1 of the lower data pick the expected models out of
        // the same static lists the adapters show.
        HomeModel top = HomeModel.getTopData().get(2), down = HomeModel.getDownData().get(1);
        checkCell(f.list1, 2, R.id.title1, top.title1);
        checkCell(f.list2, 1, R.id.title1, down.title1);
        checkCell(f.list2, 1, R.id.title2, down.title2);
        open(f, f.list1, 2, top);
        open(f, f.list2, 1, down);
    }
}
