/*
 * Checks the launch splash under server answers that differ only in the closeAd flag. With 0, a
 * splash ad is shown and the app moves on to MainActivity either after three seconds or at once on
 * skip. With 1, no splash is added, MainActivity opens right away and the analytics SDK is left
 * uninitialized. Each test launches LauncherActivity against a MockWebServer owned by the
 * ApiServer rule and ends by checking that MainActivity was started and the launcher is finishing.
 */
package world.alksdl.shijie.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.commonsdk.UMConfigure;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import world.alksdl.shijie.MainActivity;
import world.alksdl.shijie.R;
import world.alksdl.shijie.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public final TestSupport.ApiServer api = new TestSupport.ApiServer();
    /**
     * Field initializers run in declaration order, so this must stay below api or it would
     * dereference a null rule.
     */
    private final MockWebServer server = api.server;

    @Before
    public void setUp() {
        TestSupport.resetAds(false, 1);
    }

    /**
     * Serves one config response in which only closeAd varies; for example, 1 yields 'closeAd':1
     * inside the same JSON.
     */
    private LauncherActivity launch(int closeAd) {
        return LauncherActivityTest.launch(server,
                LauncherActivityTest.json("{'code':200,'closeAd':" + closeAd + ",'vacation':1,'obj':{'vivo':'1.0'}}"));
    }

    /**
     * Fails, naming the word, unless exactly one view in the splash container carries that text;
     * otherwise returns that view.
     */
    private View splashWord(LauncherActivity a, String word) {
        ArrayList<View> found = new ArrayList<>();
        a.findViewById(R.id.splash_container).findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(word, 1, found.size());
        return found.get(0);
    }

    private void assertWentToMain(LauncherActivity a) {
        TestSupport.started(a, MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void splashShownUntilTimeOverThenMain() {
        LauncherActivity a = launch(0);
        assertTrue(UMConfigure.isInited());
        assertTrue(TTAdSdk.isInitSuccess());
        ViewGroup box = a.findViewById(R.id.splash_container);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(1, box.getChildCount());
        splashWord(a, "广告");
        assertFalse(a.isFinishing());
        // Nothing may be started before the splash time runs out.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Advancing the main looper clock by three seconds is what ends the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertWentToMain(a);
    }

    @Test
    public void skipGoesOnAtOnce() {
        LauncherActivity a = launch(0);
        splashWord(a, "跳过").performClick();
        TestSupport.idle();
        assertWentToMain(a);
    }

    @Test
    public void blockedGoesStraightToMain() {
        LauncherActivity a = launch(1);
        assertWentToMain(a);
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.splash_container)).getChildCount());
        // With closeAd 1, analytics init is skipped along with the ad.
        assertFalse(UMConfigure.isInited());
    }
}
