/*
 * Checks the feedback screen: each of the two check views toggles its selected state on every
 * click, and submitting shows the success dialog, clears the text and finishes the activity.
 */
package world.alksdl.shijie.activty;

import static org.junit.Assert.*;
import static world.alksdl.shijie.TestSupport.idle;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import world.alksdl.shijie.R;
import world.alksdl.shijie.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void checksToggleAndSubmitClearsAndFinishes() {
        TestSupport.resetAds(true, 0);
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        for (int id : new int[]{R.id.check1, R.id.check2}) {
            View check = a.findViewById(id);
            check.performClick();
            // Idling after each click lets ButterKnife's debounce post its re-enable; without it,
            // the second click on the same view would be swallowed.
            idle();
            assertTrue(check.isSelected());
            check.performClick();
            idle();
            assertFalse(check.isSelected());
        }
        TextView text = a.findViewById(R.id.etContent1);
        text.setText("建议");
        a.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(TestSupport.inDialog("提交成功"));
        assertEquals("", text.getText().toString());
        assertTrue(a.isFinishing());
    }
}
