/*
 * Drives the video screen end to end under Robolectric. It opens SimplePlayer with a title and a
 * media URL, then checks that the title appears and that the player's MediaPlayer was given that
 * URL and is playing. It then walks through full screen, two back presses and destruction. The
 * steps depend on their order, because the second back press finishes the activity only after full
 * screen has been left.
 */
package world.alksdl.shijie.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import java.util.ArrayList;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import world.alksdl.shijie.R;
import world.alksdl.shijie.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SimplePlayerTest {

    @Test
    public void playsTitledVideoBackLeavesFullScreenDestroyReleases() {
        TestSupport.resetAds(true, 0);
        String url = "http://127.0.0.1/v.mp4";
        // Registers the URL with ShadowMediaPlayer (1000 ms duration, no preparation delay) so the
        // shadow can prepare it; a data source that was never registered would not play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<SimplePlayer> c = Robolectric.buildActivity(SimplePlayer.class,
                new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                        .putExtra("name", "古埃及").putExtra("rawId", url)).setup();
        SimplePlayer a = c.get();
        TestSupport.idle();
        assertTrue(TestSupport.hasText(a.findViewById(R.id.topbar), "古埃及"));
        NiceVideoPlayer player = a.findViewById(R.id.video_player);
        // Read by reflection because the player keeps its MediaPlayer in a private field.
        MediaPlayer mp = ReflectionHelpers.getField(player, "mediaPlayer");
        assertEquals(DataSource.toDataSource(url), shadowOf(mp).getDataSource());
        assertTrue(mp.isPlaying());

        ArrayList<View> full = new ArrayList<>();
        player.findViewsWithText(full, "全屏", View.FIND_VIEWS_WITH_TEXT);
        full.get(0).performClick();
        assertTrue(player.isFullScreen());
        // The first back press only leaves full screen, and the activity keeps running.
        a.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        c.destroy();
        // END is the state the shadow reports after release(), so destroying the activity must
        // have released the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
    }
}
