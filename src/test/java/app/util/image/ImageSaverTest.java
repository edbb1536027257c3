/*
 * Drives ImageSaver.saveImage against a local MockWebServer and checks both the toasts it shows
 * and what ends up in MediaStore. A successful download must produce exactly one image row with
 * the expected MIME type, relative path and display-name extension, and the stored bytes must
 * equal the served ones. A 404 must leave MediaStore empty and show the failure toast.
 */
package app.util.image;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import world.alksdl.shijie.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {

    /**
     * Each test enqueues exactly one response on this server before calling save, so the single
     * download gets that answer.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Shutting the server down after each test releases its port before the next test starts its
     * own server.
     */
    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void savesPngThroughMediaStore() throws Exception {
        // The body is longer than the 12 bytes SuffixUtil reads and begins with the bytes it
        // checks for png; the remaining bytes only pad the file.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 1, 2, 3};
        server.enqueue(new MockResponse().setBody(new Buffer().write(png)));
        ContentResolver resolver = save("/a.png", "图片已保存至 Pictures/shijie");
        try (Cursor c = resolver.query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media._ID, Media.MIME_TYPE, Media.RELATIVE_PATH, Media.DISPLAY_NAME}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("image/png", c.getString(1));
            assertEquals("Pictures/shijie/", c.getString(2));
            assertTrue(c.getString(3).endsWith(".png"));
            // The row's content URI is rebuilt from its _ID so the stored file can be read back
            // and compared byte for byte.
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, c.getLong(0)))) {
                assertArrayEquals(png, in.readAllBytes());
            }
        }
    }

    @Test
    public void failedDownloadSavesNothing() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        ContentResolver resolver = save("/missing.png", "图片保存失败");
        try (Cursor c = resolver.query(Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    /**
     * Runs one save. The first toast must already be showing when saveImage returns; the outcome
     * toast comes later, so the looper is pumped until it appears.
     */
    private ContentResolver save(String path, String outcome) {
        Context app = RuntimeEnvironment.getApplication();
        ImageSaver.saveImage(app, server.url(path).toString());
        assertEquals("图片下载中…", ShadowToast.getTextOfLatestToast());
        // A count of 2 means the start toast plus the outcome toast; idleUntil fails the test
        // after 10 s if the second toast never shows.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(outcome, ShadowToast.getTextOfLatestToast());
        return app.getContentResolver();
    }
}
