/*
 * Exercises the ad layer through real screens. It covers banner pairs and the interstitial on
 * NodeActivity, the custom dislike dialog, the watch-ad gate that MainActivity list taps pass
 * through, and AdSdk init together with the personalised-ads setting. Ad behaviour is set through
 * TestSupport.adsOn or resetAds and through the static fields AdActivity.lastAdTimeMillis,
 * AdActivity.showAdPrompt and AdConfig.adMode. Those fields carry over between activities within
 * one test, so the order of steps inside a test matters. The helpers build activities and idle the
 * main looper so that posted ad work has run before anything is asserted.
 */
package world.alksdl.shijie.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import world.alksdl.shijie.App;
import world.alksdl.shijie.MainActivity;
import world.alksdl.shijie.R;
import world.alksdl.shijie.TestSupport;
import world.alksdl.shijie.activty.HomeTopArticleDetailActivity;
import world.alksdl.shijie.activty.NodeActivity;
import world.alksdl.shijie.fragment.HomeFragment;
import world.alksdl.shijie.fragment.Tab2Fragment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void blockingRateLimitBannersAndInterstitial() {
        TestSupport.resetAds(true, 1);
        // Under these reset settings, neither banner nor any dialog appears.
        assertBanners(node(), false);
        assertNull(ShadowDialog.getLatestDialog());

        TestSupport.adsOn(1);
        // Mode 1 fills both banners and also shows an interstitial dialog.
        assertBanners(node(), true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The count is kept so the last step can prove that no further dialog appeared.
        int shown = ShadowDialog.getShownDialogs().size();
        // A second screen opened straight after gets no banners, since the last ad time is still
        // recent.
        assertBanners(node(), false);

        // Clearing the last ad time lifts that limit. Mode 0 then brings the banners back without
        // an interstitial, so the dialog count stays the same.
        AdActivity.lastAdTimeMillis = 0;
        AdConfig.adMode = 0;
        assertBanners(node(), true);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void dislikeListsFlattenedReasonsAndRemovesBanner() {
        TestSupport.adsOn(0);
        Activity a = node();
        ViewGroup box = a.findViewById(R.id.bannerView);
        // The "×" in the first banner opens the dislike dialog.
        TestSupport.find(box, "×").performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DislikeDialog);
        ListView lv = d.findViewById(R.id.lv_dislike_custom);
        List<CharSequence> names = new ArrayList<>();
        // Reads each row through the adapter so the check covers the reasons as the list shows
        // them, in order.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            names.add(((TextView) lv.getAdapter().getView(i, null, lv)).getText());
        }
        assertEquals(Arrays.asList("不感兴趣", "内容质量差", "屏蔽此类广告", "屏蔽该广告主"), names);
        // Picks position 2, which is "屏蔽此类广告".
        lv.performItemClick(null, 2, 2);
        TestSupport.idle();
        assertFalse(d.isShowing());
        // Only the disliked banner is removed; the second container keeps its child.
        assertEquals(0, box.getChildCount());
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.bannerView2)).getChildCount());
    }

    @Test
    public void gateOutsideModeTwoGoesOnAtOnce() {
        TestSupport.adsOn(1);
        MainActivity m = main();
        tap(m, HomeFragment.class);
        // Outside mode 2 there is no prompt, and the article opens at once.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertOpened(m, HomeTopArticleDetailActivity.class);
    }

    @Test
    public void gateInModeTwoAsksThenShowsVideoAndReachesOnlyRequester() {
        TestSupport.adsOn(2);
        MainActivity m = main();
        tap(m, Tab2Fragment.class);
        // Declining the prompt starts nothing and leaves the prompt enabled for the next tap.
        prompt(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(m).getNextStartedActivity());
        assertTrue(AdActivity.showAdPrompt);

        tap(m, HomeFragment.class);
        prompt(DialogInterface.BUTTON_POSITIVE);
        // Accepting shows a video dialog, and the article opens only after one second of looper
        // time has passed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(m).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The declined Tab2 tap is not replayed, because assertOpened checks that nothing else was
        // started after the article.
        assertOpened(m, HomeTopArticleDetailActivity.class);
        // After one watched video, the prompt is switched off.
        assertFalse(AdActivity.showAdPrompt);

        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        tap(m, HomeFragment.class);
        // A later tap therefore shows no new alert and opens the article directly.
        assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
        assertOpened(m, HomeTopArticleDetailActivity.class);
    }

    @Test
    public void sdkInitOnceAndPersonalAdsPreference() {
        TestSupport.resetAds(false, 0);
        int[] calls = new int[2];
        AdSdk.init(callback(calls, 0));
        AdSdk.init(callback(calls, 1));
        TestSupport.idle();
        // Only the first callback ran, and it reported one success. A failure would have added 10,
        // and a call on the second init's callback would have set slot 1.
        assertArrayEquals(new int[]{1, 0}, calls);
        assertTrue(AdSdk.isAdNoticeOpen());
        // Personalised ads start switched on here, which appears as personal_ads_type "1" in the
        // SDK config data.
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", TTAdSdk.getConfig().getData());

        AdSdk.setAdNoticeOpen(false);
        // Turning it off is both stored under "isOpen" in "ADNotice" and pushed to the SDK config
        // as "0".
        assertFalse(App.getContext().getSharedPreferences("ADNotice", 0).getBoolean("isOpen", true));
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.getConfig().getData());
    }

    /**
     * Records a success as +1 and a failure as +10 in slot i, so one int shows both how often and
     * how the callback ran; for example, a single failure leaves 10.
     */
    private static TTAdSdk.InitCallback callback(int[] calls, int i) {
        return new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                calls[i]++;
            }

            @Override
            public void fail(int code, String message) {
                calls[i] += 10;
            }
        };
    }

    /**
     * Idling after setup lets posted ad loading finish before the caller asserts.
     */
    private static Activity node() {
        Activity a = Robolectric.buildActivity(NodeActivity.class).setup().get();
        TestSupport.idle();
        return a;
    }

    private static MainActivity main() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        return m;
    }

    /**
     * Checks that both banner containers agree. Shown means one child containing the text "广告";
     * not shown means no children and no such text.
     */
    private static void assertBanners(Activity a, boolean shown) {
        for (int id : new int[]{R.id.bannerView, R.id.bannerView2}) {
            ViewGroup box = a.findViewById(id);
            assertEquals(shown ? 1 : 0, box.getChildCount());
            assertEquals(shown, TestSupport.find(box, "广告") != null);
        }
    }

    /**
     * Clicks the first row of list1 in every attached fragment of the given type; if none is
     * attached, the call only idles.
     */
    private static void tap(MainActivity m, Class<? extends Fragment> page) {
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                ((RecyclerView) f.getView().findViewById(R.id.list1)).getChildAt(0).performClick();
            }
        }
        TestSupport.idle();
    }

    /**
     * Asserts that the latest alert is the showing watch-ad prompt with its two labels, presses
     * the given button and checks that the prompt closed.
     */
    private static void prompt(int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("观看广告", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        d.getButton(button).performClick();
        TestSupport.idle();
        assertFalse(d.isShowing());
    }

    /**
     * The started activity must be this screen, and no other start may be pending after it.
     */
    private static void assertOpened(Activity a, Class<?> screen) {
        TestSupport.started(a, screen);
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
