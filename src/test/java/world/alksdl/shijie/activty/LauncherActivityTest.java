/*
 * Tests how LauncherActivity applies the remote config answer. It covers the POST to
 * queryConfigByKey, which key the request sends, and how closeAd, vacation and the per-channel
 * values in obj set AdConfig.adsBlocked, AdConfig.adMode and AdActivity.adIntervalMillis. The
 * ApiServer rule points the API base URL at a local MockWebServer, and setUp resets the ad state
 * with ads unblocked in mode 1. launch queues the answers, starts the activity and advances the
 * clock until the launcher has moved on.
 */
package world.alksdl.shijie.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import world.alksdl.shijie.MainActivity;
import world.alksdl.shijie.R;
import world.alksdl.shijie.TestSupport;
import world.alksdl.shijie.ad.AdActivity;
import world.alksdl.shijie.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Rule
    public final TestSupport.ApiServer api = new TestSupport.ApiServer();
    final MockWebServer server = api.server;

    @Before
    public void setUp() {
        TestSupport.resetAds(false, 1);
    }

    /**
     * Lets the tests write JSON with single quotes, each of which is swapped for a double quote
     * before the body is served.
     */
    static MockResponse json(String s) {
        return new MockResponse().setBody(s.replace('\'', '"'));
    }

    /** Launches with these answers queued; runs until the launcher has moved on (splash shown or finishing). */
    static LauncherActivity launch(MockWebServer server, MockResponse... answers) {
        for (MockResponse r : answers) server.enqueue(r);
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class, new Intent()).setup().get();
        ViewGroup box = a.findViewById(R.id.splash_container);
        TestSupport.idleUntil(() -> {
            // Each round advances the looper clock by 500 ms, so delayed posts such as retries or
            // waits can fire. The loop stops once the activity is finishing or the splash
            // container has a child.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return a.isFinishing() || box.getChildCount() > 0;
        });
        return a;
    }

    /**
     * Sets adsBlocked to the opposite of the expected value first, so a run that never writes the
     * field fails the check. The answer string doubles as the assertion message.
     */
    private void check(String answer, boolean blocked, int mode) {
        AdConfig.adsBlocked = !blocked;
        launch(server, json(answer));
        assertEquals(answer, blocked, AdConfig.adsBlocked);
        assertEquals(answer, mode, AdConfig.adMode);
    }

    @Test
    public void byAppIdAppliesChannelRules() throws Exception {
        // closeAd 1 with vivo 1.0 in obj is expected to block ads in mode 2 and set a 300000 ms ad
        // interval.
        check("{'code':200,'closeAd':1,'vacation':2,'obj':{'vivo':'1.0','baidu':'5'}}", true, 2);
        // The recorded request shows the wire format: a form-encoded POST to queryConfigByKey
        // whose key is the configured app id.
        RecordedRequest q = server.takeRequest();
        assertEquals("POST", q.getMethod());
        assertEquals("/m/api/queryConfigByKey", q.getPath());
        assertTrue(q.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("key=YOUR_APP_ID", q.getBody().readUtf8());
        assertEquals(300000, AdActivity.adIntervalMillis);
        // closeAd 0 with vivo 1.4 and meizu 1 is expected to leave ads on in mode 1, and the
        // interval stays at 300000 ms.
        check("{'code':200,'closeAd':0,'vacation':2,'obj':{'vivo':'1.4','meizu':'1','baidu':'x'}}", false, 1);
        assertEquals(300000, AdActivity.adIntervalMillis);
        // closeAd -1 with meizu 2 is expected to block ads in mode 2, and status 0 is expected to
        // block them in mode 0.
        check("{'code':200,'closeAd':-1,'vacation':0,'obj':{'vivo':'1.4','meizu':'2'}}", true, 2);
        check("{'code':200,'closeAd':0,'vacation':2,'obj':{'vivo':'1.4','status':'0'}}", true, 0);
    }

    @Test
    public void withoutObjOrWithOtherCodeCloseAdAloneDecides() {
        // Without obj, or with a code other than 200, only closeAd is expected to decide: 1
        // blocks, while 0 and -1 leave ads on, and the mode keeps the 1 set in setUp.
        check("{'code':200,'closeAd':1,'vacation':2}", true, 1);
        check("{'code':500,'closeAd':0,'vacation':2,'obj':{'vivo':'1.4','status':'0'}}", false, 1);
        check("{'code':200,'closeAd':-1}", false, 1);
    }

    @Test
    public void byPackageNameSetsAppNameAndStoreValues() throws Exception {
        // With app id "1", the recorded body is expected to carry the package name as its key
        // instead of the app id.
        AdConfig.setAppId("1");
        check("{'code':200,'closeAd':-1,'vacation':2,'obj':{'appName':'史界','huawei':'h','vivo':'1.4',"
                + "'xiaomi':'x','oppo':'o','three':'t','status':'0','meizu':'1','baidu':'3'}}", true, 1);
        assertEquals("key=world.alksdl.shijie", server.takeRequest().getBody().readUtf8());
        // The store values from obj are expected in the matching AdConfig fields; joining them
        // with spaces compares all six in one assertion.
        assertEquals("史界 h 1.4 x o t", String.join(" ", AdConfig.appName, AdConfig.huawei, AdConfig.vivo,
                AdConfig.xiaomi, AdConfig.oppo, AdConfig.three));
        assertEquals(180000, AdActivity.adIntervalMillis);

        // With the original app id restored but the splash code id empty, the query is again
        // expected to use the package name. This answer is expected to leave ads blocked and to
        // start MainActivity.
        AdConfig.setAppId("YOUR_APP_ID");
        AdConfig.setSplashCodeId("");
        LauncherActivity a = launch(server, json("{'code':200,'closeAd':0,'obj':{'appName':'新名'}}"));
        assertEquals("key=world.alksdl.shijie", server.takeRequest().getBody().readUtf8());
        assertEquals("新名", AdConfig.appName);
        assertTrue(AdConfig.adsBlocked);
        TestSupport.started(a, MainActivity.class);
    }

    /**
     * The answers are 500, a dropped connection and 500 again. The fourth answer is never
     * requested, so the launcher stops after three failed tries and moves on with ads still
     * blocked.
     */
    @Test
    public void threeFailedRequestsThenGoesOn() {
        TestSupport.resetAds(true, 1);
        LauncherActivity a = launch(server, new MockResponse().setResponseCode(500),
                new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START),
                new MockResponse().setResponseCode(500), json("{'code':200,'closeAd':0}"));
        assertEquals(3, server.getRequestCount());
        assertTrue(AdConfig.adsBlocked);
        assertTrue(a.isFinishing());
        TestSupport.started(a, MainActivity.class);
        // No splash view was added to the container before the launcher moved to MainActivity.
        assertFalse(((ViewGroup) a.findViewById(R.id.splash_container)).getChildCount() > 0);
    }
}
