/*
 * Robolectric tests of MainActivity's four-tab layout and its banner ads. Each test first puts the
 * process-wide ad state back to a fresh start through TestSupport. It then starts the activity and
 * drains the main looper, so work posted during setup has run before any assertion.
 */
package world.alksdl.shijie;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import world.alksdl.shijie.fragment.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume; idling afterwards runs whatever
     * those steps posted to the main looper.
     */
    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        return c;
    }

    @Test
    public void tabsSwitchPagesAndPagerDoesNotSwipe() {
        TestSupport.resetAds(true, 0);
        MainActivity a = start().get();
        ViewPager pager = a.findViewById(R.id.pager);
        ViewGroup tabs = a.findViewById(R.id.tabs);
        assertEquals(4, tabs.getChildCount());
        // Builds a right-to-left drag across most of the pager's width at mid height, a gesture
        // that a swipeable ViewPager would turn into a page change.
        int w = pager.getWidth(), y = pager.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        // Four events 20 ms apart: DOWN at 90% of the width, MOVEs at 60% and 30%, and UP at 5%.
        float[] xs = {w * 0.9f, w * 0.6f, w * 0.3f, w * 0.05f};
        for (int i = 0; i < xs.length; i++) {
            int act = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, act, xs[i], y, 0));
        }
        TestSupport.idle();
        // Staying on page 0 after the drag shows that the pager ignored the swipe.
        assertEquals(0, pager.getCurrentItem());
        Class<?>[] pages = {HomeFragment.class, Tab2Fragment.class, Tab3Fragment.class, SettingFragment.class};
        // The tabs are clicked out of order, so every switch jumps to a page that is not simply
        // the next one.
        for (int i : new int[] {2, 1, 3, 0}) {
            tabs.getChildAt(i).performClick();
            TestSupport.idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = null;
            // Among all fragments the manager holds, the test treats the BaseFragment whose menu
            // is visible as the page currently shown.
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof world.shijie.base.BaseFragment && f.isMenuVisible()) shown = f;
            assertEquals(pages[i], shown.getClass());
        }
    }

    @Test
    public void bannersOnlyWhenAdsOnAndDestroySafeWhenBlocked() {
        // Ads on in mode 1 with the SDK initialised: both banner containers must then hold a view
        // whose text contains the ad word.
        TestSupport.adsOn(1);
        ActivityController<MainActivity> c = start();
        assertTrue(TestSupport.hasText(c.get().findViewById(R.id.bannerView), "广告"));
        assertTrue(TestSupport.hasText(c.get().findViewById(R.id.bannerView2), "广告"));
        // The first activity is destroyed before the state reset, so the second run starts with
        // nothing left over from the first.
        c.destroy();

        // Second run with ads blocked: neither banner may show the ad word, and destroy must still
        // complete without error.
        TestSupport.resetAds(true, 0);
        c = start();
        assertFalse(TestSupport.hasText(c.get().findViewById(R.id.bannerView), "广告"));
        assertFalse(TestSupport.hasText(c.get().findViewById(R.id.bannerView2), "广告"));
        c.destroy();
    }
}
