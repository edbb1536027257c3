/*
 * Lays out six items in a three-column RecyclerView grid decorated with GridSpacingDecoration(3,
 * 14, 30) and checks the offsets it gives each child.
 */
package world.shijie.decoration;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import world.alksdl.shijie.TestSupport;
import world.alksdl.shijie.entity.HomeModel;
import world.shijie.adapter.HomeAdapter;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingDecorationTest {

    @Test
    public void splitsSpacingOverColumnsAndOffsetsLaterRows() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new GridLayoutManager(a, 3));
        GridSpacingDecoration decoration = new GridSpacingDecoration(3, 14, 30);
        list.addItemDecoration(decoration);
        List<HomeModel> items = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            items.add(new HomeModel(null, "t" + i, "home/1.txt", 1));
        }
        list.setAdapter(new HomeAdapter(items));
        a.setContentView(list);
        TestSupport.idle();

        // All six children must be attached for getChildAt to reach every item.
        assertEquals(6, list.getChildCount());
        // Each column's left plus right is 20, which is two thirds of 30. Column c gets left 10c
        // and right 20 - 10c; for example, column 1 gets 10 and 10.
        int[] left = {0, 10, 20};
        int[] right = {20, 10, 0};
        for (int i = 0; i < 6; i++) {
            View child = list.getChildAt(i);
            Rect r = new Rect();
            decoration.getItemOffsets(r, child, list, null);
            // Only the second row (i from 3 to 5) gets the top offset of 14, and the bottom offset
            // is always 0.
            assertEquals(new Rect(left[i % 3], i < 3 ? 0 : 14, right[i % 3], 0), r);
        }
    }
}
