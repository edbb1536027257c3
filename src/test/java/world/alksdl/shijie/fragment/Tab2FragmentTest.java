/*
 * Checks both grids of Tab2Fragment. It also checks that tapping a cell opens SimplePlayer with
 * the cell's title as "name" and its URL as "rawId", the same extras SimplePlayerTest feeds in.
 */
package world.alksdl.shijie.fragment;

import static org.junit.Assert.*;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import world.alksdl.shijie.R;
import world.alksdl.shijie.TestSupport;
import world.alksdl.shijie.activty.SimplePlayer;
import world.alksdl.shijie.entity.Tab2Model;

@RunWith(RobolectricTestRunner.class)
public class Tab2FragmentTest {

    @Test
    public void showsGridsAndOpensTappedVideo() {
        TestSupport.resetAds(true, 0);
        Tab2Fragment f = HomeFragmentTest.page(Tab2Fragment.class);
        RecyclerView[] lists = {f.list1, f.list2};
        // Each row is {item count, span count}: four items in two columns for the top list and
        // nine items in three columns for the lower one.
        int[][] shape = {{4, 2}, {9, 3}};
        Tab2Model[] items = {Tab2Model.getTopData().get(3), Tab2Model.getDownData().get(2)};
        for (int i = 0; i < 2; i++) {
            RecyclerView list = lists[i];
            assertEquals(shape[i][0], list.getAdapter().getItemCount());
            assertEquals(shape[i][1], ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            // Position 3 is the last top cell and position 2 the third lower cell, matching the
            // model indexes taken above.
            int pos = i == 0 ? 3 : 2;
            HomeFragmentTest.checkCell(list, pos, R.id.title, items[i].title);
            list.getLayoutManager().findViewByPosition(pos).performClick();
            TestSupport.idle();
            Intent next = TestSupport.started(f.requireActivity(), SimplePlayer.class);
            assertEquals(items[i].title, next.getStringExtra("name"));
            assertEquals(items[i].url, next.getStringExtra("rawId"));
        }
    }
}
