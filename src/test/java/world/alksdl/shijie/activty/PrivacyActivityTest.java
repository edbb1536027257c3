/*
 * Tests where PrivacyActivity gets its text. For the default channel it loads the bundled asset
 * pages and never calls the server. For another channel it POSTs to getPolicy and shows the
 * returned HTML, falling back to the bundled page when obj lacks privContent, when code is not
 * 200, or on an HTTP error. pageFinished swaps in a web view that records evaluateJavascript
 * calls, then fires the real client's onPageFinished to capture the fill scripts.
 */
package world.alksdl.shijie.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import world.alksdl.shijie.R;
import world.alksdl.shijie.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * The bundled page expected for type 0, the privacy policy.
     */
    private static final String BUNDLED = "file:///android_asset/privacy_policy.html";
    /**
     * The two fill scripts expected first after every finished page load, whatever the source.
     */
    private static final List<String> FILLED = Arrays.asList("setCompany('文明世界工作室')", "textModify('文明世界')");
    @Rule
    public final TestSupport.ApiServer api = new TestSupport.ApiServer();
    private final MockWebServer server = api.server;

    // Built for another store channel: the channel is a string resource.
    public static class Huawei extends PrivacyActivity {
        /**
         * Created lazily on the first call and then reused, so every call returns the same
         * Resources object.
         */
        private Resources res;

        @Override
        public Resources getResources() {
            if (res == null) {
                // Only getString for R.string.channel is overridden, to report "huawei"; every
                // other id falls through to the normal lookup.
                res = new Resources(getClassLoader()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.channel ? "huawei" : super.getString(id);
                    }
                };
                // setImpl shares the real implementation, so every resource except the channel
                // string resolves exactly as in a normal activity.
                res.setImpl(super.getResources().getImpl());
            }
            return res;
        }
    }

    @Before
    public void setUp() {
        TestSupport.resetAds(true, 0);
    }

    /**
     * The "type" extra selects the page: 0 gives the privacy policy and 1 the user agreement, as
     * the vivo test shows.
     */
    private static PrivacyActivity open(Class<? extends PrivacyActivity> type, int kind) {
        PrivacyActivity a = Robolectric.buildActivity(type, new Intent().putExtra("type", kind)).setup().get();
        ShadowWebView web = shadowOf(a.webView);
        // Waits for either kind of load: a URL load for a bundled page or a data load for HTML
        // from the server.
        TestSupport.idleUntil(() -> web.getLastLoadedUrl() != null || web.getLastLoadDataWithBaseURL() != null);
        return a;
    }

    // Finishes the page load as the web view would and returns the JavaScript the page was given.
    private static List<String> pageFinished(PrivacyActivity a) {
        List<String> js = new ArrayList<>();
        WebView shown = a.webView;
        // Replacing the field after the load sends the activity's later scripts to this recorder,
        // while the original view's client still handles the finish.
        a.webView = new WebView(a) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                js.add(script);
            }
        };
        // Calls the client's onPageFinished directly with the shown view and its last loaded URL,
        // as the web view itself would when a load completes.
        shadowOf(shown).getWebViewClient().onPageFinished(shown, shadowOf(shown).getLastLoadedUrl());
        return js;
    }

    @Test
    public void vivoShowsBundledPagesWithNotice() {
        PrivacyActivity a = open(PrivacyActivity.class, 0);
        assertEquals(BUNDLED, shadowOf(a.webView).getLastLoadedUrl());
        List<String> js = pageFinished(a);
        // Bundled pages receive the two fill scripts followed by a setNotice call.
        assertEquals(FILLED, js.subList(0, 2));
        assertTrue(js.get(2).startsWith("setNotice('"));
        PrivacyActivity b = open(PrivacyActivity.class, 1);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(b.webView).getLastLoadedUrl());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void otherChannelAsksServerAndFallsBackToBundled() throws Exception {
        // privContent arrives HTML-escaped and is expected to be unescaped once, so "&amp;amp;"
        // ends up as "&amp;" in the shown data.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"obj\":{\"privContent\":\"&lt;p&gt;条款&amp;amp;&lt;/p&gt;\"}}"));
        PrivacyActivity a = open(Huawei.class, 0);
        assertEquals("<p>条款&amp;</p>", shadowOf(a.webView).getLastLoadDataWithBaseURL().data);
        RecordedRequest request = server.takeRequest();
        assertEquals("/m/api/getPolicy", request.getPath());
        // The request body sends the package name under the field umengid.
        assertEquals("umengid=world.alksdl.shijie", request.getBody().readUtf8());
        // HTML from the server receives only the two fill scripts and no setNotice.
        assertEquals(FILLED, pageFinished(a));

        // Three failing answers queued in order: obj without privContent, code 0, and HTTP 500.
        // Each new open is expected to fall back to the bundled page.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"obj\":{}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"obj\":{\"privContent\":\"x\"}}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        for (int i = 0; i < 3; i++) assertEquals(BUNDLED, shadowOf(open(Huawei.class, 0).webView).getLastLoadedUrl());
        // One request for the first open plus one for each of the three fallbacks, so no open made
        // a second request.
        assertEquals(4, server.getRequestCount());
    }
}
