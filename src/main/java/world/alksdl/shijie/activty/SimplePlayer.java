/*
 * Plays one video in a player under a titled top bar, with banner ads below. start puts the
 * display name and source string on the intent, and initViews reads them, configures the native
 * player with a controller and starts playback at once. Back first leaves full screen. Destroying
 * the screen releases the player held by the shared manager.
 */
package world.alksdl.shijie.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import world.alksdl.shijie.R;
import world.alksdl.shijie.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * rawId is passed unchanged to the player as its source, with no headers.
     */
    public static void start(Context context, String name, String rawId) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("name", name);
        intent.putExtra("rawId", rawId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        topBar.addLeftImageButton(R.mipmap.back_black_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        playVideo();
        showAds(bannerView, findViewById(R.id.bannerView2));
    }

    private void playVideo() {
        String stringExtra = getIntent().getStringExtra("name");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(stringExtra);
        // The back button added in initViews has this id, so this call swaps its listener for one
        // with the same effect of finishing.
        topBar.findViewById(R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(stringExtra);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }


    @Override
    protected void onDestroy() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void handleBackPressed() {
        // While the player is full screen, back leaves full screen and the screen stays open;
        // otherwise normal back handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.handleBackPressed();
    }

    private void onBackClick(View view) {
        finish();
    }
}
