/*
 * Checks that the about screen shows its title in the top bar and the version text, and that the
 * top bar's right button finishes the activity.
 */
package world.alksdl.shijie.activty;

import static org.junit.Assert.*;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import world.alksdl.shijie.R;
import world.alksdl.shijie.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTitleAndVersionAndBackFinishes() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertNotNull(TestSupport.find(a.findViewById(R.id.topbar), "关于我们"));
        // The version text is compared exactly, so any change to the shown version string breaks
        // this assertion.
        assertEquals("V1.4", ((TextView) a.findViewById(R.id.tvVersion)).getText().toString());
        a.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
