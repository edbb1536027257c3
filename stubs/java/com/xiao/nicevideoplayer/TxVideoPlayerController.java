/* Stand-in for NiceVideoPlayer's controller (com.xiao.nicevideoplayer.TxVideoPlayerController): title, state text, full-screen button. */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Only a title, a state text and a full-screen button exist here, unlike TxVideoPlayerController,
 * which also has play, pause and seek controls, so nothing in this view starts playback.
 */
public class TxVideoPlayerController extends FrameLayout {

    NiceVideoPlayer player;
    private final TextView title;
    private final TextView status;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        addView(title, new LayoutParams(-1, -2, Gravity.TOP));
        status = new TextView(context);
        status.setTextColor(0xFFFFFFFF);
        addView(status, new LayoutParams(-2, -2, Gravity.CENTER));
        Button full = new Button(context);
        full.setText("全屏");
        full.setOnClickListener(v -> {
            if (player != null) {
                player.enterFullScreen();
            }
        });
        addView(full, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void onStateChanged(int state) {
        switch (state) {
            case NiceVideoPlayer.STATE_PREPARING:
                status.setText("正在加载…");
                break;
            case NiceVideoPlayer.STATE_ERROR:
                status.setText("播放出错");
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                status.setText("播放完毕");
                break;
            default:
                status.setText("");
        }
    }
}
