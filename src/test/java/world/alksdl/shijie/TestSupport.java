package world.alksdl.shijie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.commonsdk.UMConfigure;

import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import world.alksdl.shijie.ad.AdActivity;
import world.alksdl.shijie.ad.AdConfig;
import world.alksdl.shijie.ad.AdManager;
import world.alksdl.shijie.ad.AdSdk;

import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

/** Shared by the tests: process-wide state back to a fresh start, and waiting on the main looper. */
public final class TestSupport {

    /**
     * Static ad settings as a fresh process has them, with the given blocking and mode: the ad and
     * analytics SDKs not initialised, and no screen of an earlier test still subscribed to events.
     */
    public static void resetAds(boolean blocked, int mode) {
        setStaticField(AdSdk.class, "initialized", false);
        setStaticField(AdManager.class, "instance", null);
        setStaticField(TTAdSdk.class, "initSuccess", false);
        setStaticField(UMConfigure.class, "inited", false);
        Map<Object, ?> subscribers = getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        AdConfig.adsBlocked = blocked;
        AdConfig.adMode = mode;
        AdConfig.setAppId("YOUR_APP_ID");
        AdConfig.setSplashCodeId("YOUR_SPLASH_CODE_ID");
        AdActivity.pendingAdClassName = null;
        AdActivity.showAdPrompt = true;
        AdActivity.adIntervalMillis = 120000;
        AdActivity.lastAdTimeMillis = 0;
        // A click whose re-enable message was dropped with an earlier test's looper would
        // otherwise swallow every later ButterKnife click.
        setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Ads on, with the ad SDK initialised through the app's own AdSdk. */
    public static void adsOn(int mode) {
        resetAds(false, mode);
        AdSdk.init(new com.bytedance.sdk.openadsdk.TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String message) {
            }
        });
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work on other threads may post to it). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen that a started, checked to be of this class. */
    public static Intent started(Activity a, Class<?> screen) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The text view under v that shows exactly this word, or null. */
    public static TextView find(View v, String word) {
        if (v instanceof TextView && word.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), word);
            if (t != null) return t;
        }
        return null;
    }

    public static TextView inDialog(String word) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), word);
    }

    /** Whether some view under v shows text containing s. */
    public static boolean hasText(View v, String s) {
        ArrayList<View> found = new ArrayList<>();
        v.findViewsWithText(found, s, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** A MockWebServer on loopback that the app's API address points at during a test. */
    public static class ApiServer extends ExternalResource {
        public final MockWebServer server = new MockWebServer();
        private String oldUrl;

        @Override
        protected void before() throws IOException {
            server.start();
            oldUrl = System.setProperty("api.baseUrl", server.url("/m/").toString());
        }

        @Override
        protected void after() {
            if (oldUrl == null) System.clearProperty("api.baseUrl");
            else System.setProperty("api.baseUrl", oldUrl);
            try {
                server.shutdown();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private TestSupport() {
    }
}
