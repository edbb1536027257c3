/*
 * Provides the open and load helpers that the article-detail tests share, and tests that the
 * home-top article screen shows a cleaned content block built from the bundled home/4.txt.
 */
package world.alksdl.shijie.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import world.alksdl.shijie.R;
import world.alksdl.shijie.TestSupport;
import world.alksdl.shijie.entity.HomeModel;

@RunWith(RobolectricTestRunner.class)
public class HomeTopArticleDetailActivityTest {

    /**
     * Passes the model under the extra key "homeModel" and runs the activity through setup to the
     * resumed state.
     */
    static <T extends android.app.Activity> T open(Class<T> type, HomeModel m) {
        return Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type).putExtra("homeModel", m)).setup().get();
    }

    /**
     * Checks that the top bar shows the model's title1, then waits until the web view has received
     * data through loadDataWithBaseURL and returns that HTML.
     */
    static String load(Class<? extends android.app.Activity> type, HomeModel m) {
        android.app.Activity a = open(type, m);
        assertTrue(TestSupport.hasText(a.findViewById(R.id.topbar), m.title1));
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
        TestSupport.idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsCleanedContentBlock() {
        TestSupport.resetAds(true, 0);
        HomeModel m = HomeModel.getDownData().get(0);
        // Guards the test's premise: the first entry of the bundled list must point at home/4.txt.
        assertEquals("home/4.txt", m.url);
        String html = load(HomeTopArticleDetailActivity.class, m);
        assertTrue(html.contains("<h2>" + m.title1 + "</h2>"));
        assertTrue(html.contains(m.title2));
        // Report links, follow prompts, reply and read markers, and the page's title and body tags
        // must all be stripped out.
        for (String gone : new String[] {"举报/反馈", "点击“蓝字”发现惊喜", "reply-read", "阅读", "<title>", "<body"})
            assertFalse(gone, html.contains(gone));
    }
}
