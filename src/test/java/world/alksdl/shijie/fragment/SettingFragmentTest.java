/*
 * Drives the settings tab, which is tab index 3 of MainActivity. Its rows open FeedBackActivity
 * and PrivacyActivity, the latter with type 0 or 1, and the qib_user_notice icon toggles
 * personalised ads. Each toggle must change the icon, the AdSdk flag and the TTAdSdk config data,
 * and must show a toast; assertSwitch checks all four together.
 */
package world.alksdl.shijie.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static world.alksdl.shijie.TestSupport.idle;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import world.alksdl.shijie.MainActivity;
import world.alksdl.shijie.R;
import world.alksdl.shijie.TestSupport;
import world.alksdl.shijie.activty.FeedBackActivity;
import world.alksdl.shijie.activty.PrivacyActivity;
import world.alksdl.shijie.ad.AdSdk;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private MainActivity main;
    private View page;

    /**
     * Clicks the view, runs posted work and then takes the next started intent off the shadow's
     * queue, so each call sees only what its own click started. Returns null if nothing was
     * started.
     */
    private Intent tap(int id) {
        page.findViewById(id).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void rowsOpenScreensAndVivoSwitchFlipsIconFlagConfigAndToast() {
        TestSupport.resetAds(true, 0);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reuses Tab3FragmentTest's tab switcher, which also returns the fragment's view.
        page = Tab3FragmentTest.tab(main, 3);
        assertEquals(new ComponentName(main, FeedBackActivity.class), tap(R.id.feedback).getComponent());
        Intent privacy = tap(R.id.layoutPrivacy);
        assertEquals(new ComponentName(main, PrivacyActivity.class), privacy.getComponent());
        // Using -1 as the default makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, privacy.getIntExtra("type", -1));
        assertEquals(1, tap(R.id.policy).getIntExtra("type", -1));

        assertEquals(View.VISIBLE, page.findViewById(R.id.qib_user_notice).getVisibility());
        // Starting from on, the first tap turns the switch off and the second turns it back on.
        tap(R.id.qib_user_notice);
        assertSwitch(false, "个性化推荐已关闭");
        tap(R.id.qib_user_notice);
        assertSwitch(true, "个性化推荐已开启");
    }

    private void assertSwitch(boolean open, String toast) {
        ImageView icon = page.findViewById(R.id.qib_user_notice);
        assertEquals(open ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close,
                shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(open, AdSdk.isAdNoticeOpen());
        // Matches the value digit, which is 1 when on and 0 when off.
        assertTrue(TTAdSdk.getConfig().getData().contains("\"value\":\"" + (open ? 1 : 0) + "\""));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
