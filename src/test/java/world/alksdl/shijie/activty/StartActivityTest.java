/*
 * Covers the first-run consent gate. StartActivity shows a terms-and-privacy dialog; agreeing
 * stores a flag in the "privacy" preferences, opens LauncherActivity and finishes, while
 * disagreeing only finishes. Once the flag is stored, a later start opens LauncherActivity without
 * showing any dialog.
 */
package world.alksdl.shijie.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import world.alksdl.shijie.App;
import world.alksdl.shijie.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Checks that the latest dialog is the showing consent dialog with its title and both button
     * labels, then clicks the given button and lets posted work run. It returns the dialog so
     * callers can check that it closed.
     */
    private AlertDialog consent(int button) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("用户协议和隐私政策", shadowOf(d).getTitle());
        assertEquals("同意", d.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("不同意", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        d.getButton(button).performClick();
        TestSupport.idle();
        return d;
    }

    private boolean agreed() {
        // Defaults to false, so a missing key reads as not agreed.
        return App.getContext().getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("agreed", false);
    }

    @Test
    public void firstStartAgreeGoesOnAndLaterStartsSkipTheDialog() {
        assertSame(RuntimeEnvironment.getApplication(), App.getContext());
        // Analytics pre-init has already happened in App, before any activity is built.
        assertTrue(UMConfigure.isPreInited());

        StartActivity a = start();
        // No activity starts while the dialog waits for an answer.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(consent(AlertDialog.BUTTON_POSITIVE).isShowing());
        assertTrue(agreed());
        TestSupport.started(a, LauncherActivity.class);
        assertTrue(a.isFinishing());

        StartActivity b = start();
        // ShadowDialog keeps every dialog shown during this test, so a count still at 1 means the
        // second start showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        TestSupport.started(b, LauncherActivity.class);
        assertTrue(b.isFinishing());
    }

    @Test
    public void disagreeClosesAndStartsNothing() {
        StartActivity a = start();
        consent(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(agreed());
    }
}
