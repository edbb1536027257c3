/*
 * Tests ArticleDetailActivity against a MockWebServer. The HTML handed to the web view must hold
 * only the cleaned con_main block. When the fetch fails, the failure dialog must be showing and
 * the loading dialog must not. Opening and loading go through the shared helpers in
 * HomeTopArticleDetailActivityTest.
 */
package world.alksdl.shijie.activty;

import static org.junit.Assert.*;

import android.app.Dialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import world.alksdl.shijie.TestSupport;
import world.alksdl.shijie.entity.HomeModel;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    /**
     * Type 2 model with the given URL; load checks that the model's title1 appears in the top bar.
     */
    private static HomeModel model(String url) {
        return new HomeModel("", "文章", url, 2);
    }

    /**
     * Searches every dialog ever shown but counts only those still showing, so a dismissed dialog
     * with the same text does not match.
     */
    private static boolean showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && TestSupport.hasText(d.getWindow().getDecorView(), text)) return true;
        return false;
    }

    @Test
    public void showsOnlyCleanedConMain() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                "<html><body><p>外部</p><div class=\"con_main\"><p>正文</p><img src=\"a.jpg\">"
                        + "<a href=\"http://x/y\">链接</a><iframe src=\"http://v\"></iframe>"
                        + "<p>相关文章：</p><a href=\"/r\">相关一</a></div><p>页脚</p></body></html>"));
        server.start();
        String html = HomeTopArticleDetailActivityTest.load(ArticleDetailActivity.class,
                model(server.url("/a").toString()));
        server.shutdown();
        assertTrue(html.contains("<p>正文</p>"));
        // Images are expected to gain a full-width attribute, and links are expected to keep their
        // text but lose their href.
        assertTrue(html.contains("width=\"100%\""));
        assertTrue(html.contains("<a>链接</a>"));
        // The iframe, the related-articles part from its heading onward, and all text outside
        // con_main must be gone; each missing word is used as its own failure message.
        for (String gone : new String[] {"iframe", "相关", "外部", "页脚", "href"})
            assertFalse(gone, html.contains(gone));
    }

    /**
     * Starting and then shutting down a server gives a URL that refuses connections, so the
     * activity's fetch fails with an I/O error.
     */
    private static ArticleDetailActivity openUnreachable() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String url = server.url("/a").toString();
        server.shutdown();
        ArticleDetailActivity activity = HomeTopArticleDetailActivityTest.open(ArticleDetailActivity.class, model(url));
        // Pumps the looper until the load-failed dialog is showing, which also proves the failure
        // path was reached.
        TestSupport.idleUntil(() -> showing("加载失败，请重试！"));
        return activity;
    }

    @Test
    public void ioErrorShowsLoadFailed() throws Exception {
        openUnreachable();
        assertFalse(showing("加载中..."));
    }

    /**
     * Opens two loading dialogs back to back; a single dismissLoading must close the earlier one
     * as well as the latest.
     */
    @Test
    public void dismissLoadingClosesAnEarlierLoadingDialogToo() throws Exception {
        ArticleDetailActivity activity = openUnreachable();
        activity.showLoading("第一次");
        activity.showLoading("第二次");
        activity.dismissLoading();
        assertFalse(showing("第一次"));
        assertFalse(showing("第二次"));
    }
}
