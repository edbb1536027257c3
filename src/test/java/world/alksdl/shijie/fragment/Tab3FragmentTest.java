/*
 * Tests the notes tab, which is index 2 of MainActivity, against the LitePal database. Notes saved
 * before launch show newest first, and both the top-bar button and row taps start NodeActivity for
 * a result. The editor's result updates both the stored rows and the list, a long press deletes a
 * note after confirmation, and empty text is refused. The editor runs as a separate activity fed a
 * parcelled copy of the started intent, and its result is handed back to MainActivity by hand.
 * Each test therefore relies on the order start, edit, then receiveResult.
 */
package world.alksdl.shijie.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static world.alksdl.shijie.TestSupport.find;
import static world.alksdl.shijie.TestSupport.idle;
import static world.alksdl.shijie.TestSupport.inDialog;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import world.alksdl.shijie.MainActivity;
import world.alksdl.shijie.R;
import world.alksdl.shijie.TestSupport;
import world.alksdl.shijie.activty.NodeActivity;
import world.alksdl.shijie.entity.NodeModel;

@RunWith(RobolectricTestRunner.class)
public class Tab3FragmentTest {
    private MainActivity main;
    private RecyclerView list;
    private View page;

    /**
     * Notes are saved before MainActivity is built so the tab loads them on creation. They are
     * saved in argument order, so the last one gets the highest id.
     */
    private void host(String... notes) {
        TestSupport.resetAds(true, 0);
        for (String text : notes) {
            NodeModel n = new NodeModel();
            n.setContent(text);
            n.save();
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = tab(main, 2);
        list = page.findViewById(R.id.list);
    }

    static View tab(MainActivity main, int i) {
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(i).performClick();
        idle();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", which
        // locates the page just selected.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
    }

    private View row(int i) {
        idle();
        // Idles first so that a pending adapter update is laid out; a position without a holder
        // would throw here.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private List<String> shown() {
        List<String> s = new ArrayList<>();
        // Each row's item view is itself a TextView.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) s.add(((TextView) row(i)).getText().toString());
        return s;
    }

    private static List<String> stored() {
        List<String> s = new ArrayList<>();
        // Ordering by id descending gives the same newest-first order the list is expected to
        // show.
        for (NodeModel n : LitePal.order("id desc").find(NodeModel.class)) s.add(n.getContent());
        return s;
    }

    // Intents cross processes as parcels: extras arrive as copies.
    private static Intent parcelled(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(p);
    }

    private NodeActivity add(String text) {
        page.findViewById(R.id.topbar_right_btn).performClick();
        idle();
        // peek leaves the request queued for edit, and position -1 marks a new note.
        assertEquals(-1, shadowOf(main).peekNextStartedActivityForResult().intent.getIntExtra("position", 0));
        return edit(text);
    }

    // The editor the fragment started: type, save, result back.
    private NodeActivity edit(String text) {
        // Taking the request off the queue here leaves a clean queue for later checks.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(new ComponentName(main, NodeActivity.class), started.intent.getComponent());
        // Built from a parcelled copy so the editor gets its own NodeModel rather than the
        // fragment's object.
        NodeActivity node = Robolectric.buildActivity(NodeActivity.class, parcelled(started.intent)).setup().get();
        ((TextView) node.findViewById(R.id.content)).setText(text);
        node.findViewById(R.id.topbar_right_btn1).performClick();
        // The result goes back only when saving finished the editor; a refused save leaves
        // MainActivity untouched.
        if (node.isFinishing())
            shadowOf(main).receiveResult(started.intent, shadowOf(node).getResultCode(), parcelled(shadowOf(node).getResultIntent()));
        return node;
    }

    @Test
    public void addPutsNewNoteOnTop() {
        host("旧");
        add("新");
        assertEquals(Arrays.asList("新", "旧"), stored());
        // The adapter must match the database, with the new note first.
        assertEquals(stored(), shown());
    }

    @Test
    public void newestFirstEditUpdatesByIdDeleteRemovesRowAndItem() {
        host("a", "b");
        assertEquals(Arrays.asList("b", "a"), shown());
        row(0).performClick();
        idle();
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals("b", ((NodeModel) started.getSerializableExtra("nodeModel")).getContent());
        // Position 0 tells the fragment which row to replace when the result comes back.
        assertEquals(0, started.getIntExtra("position", -1));
        edit("b2");
        // There are still two rows, so the edit updated "b" by id instead of adding a note.
        assertEquals(Arrays.asList("b2", "a"), stored());
        assertEquals(stored(), shown());

        // Row 1 holds "a", and confirming the dialog removes it from both the database and the
        // list.
        row(1).performLongClick();
        inDialog("确定").performClick();
        assertEquals(Arrays.asList("b2"), stored());
        assertEquals(stored(), shown());
    }

    @Test
    public void emptyViewAndEmptyTextRefused() {
        host();
        // With no notes, the list's single row is an empty view carrying this hint.
        assertNotNull(find(row(0), "暂无记录，点击右上角添加"));
        NodeActivity node = add("");
        // Saving empty text keeps the editor open and shows a dialog instead.
        assertFalse(node.isFinishing());
        assertTrue(inDialog("内容不能为空哦！").isShown());
        assertTrue(stored().isEmpty());
    }
}
