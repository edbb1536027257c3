/* Stand-in for the ad SDK's full-screen video (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd): a full-screen placeholder dialog that closes after PLAY_MILLIS. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class TTFullScreenVideoAd {
    public static final long PLAY_MILLIS = 1000;
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Dialog dialog = null;
        if (activity != null && !activity.isFinishing()) {
            // This stub shows a dialog over the given activity, unlike the SDK, which opens its
            // own full-screen activity; onSkippedVideo is never called here.
            dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            View view = TTAdNative.placeholder(activity, 0xFF333333, null, null);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdVideoBarClick();
            });
            dialog.setContentView(view);
            dialog.show();
        }
        Dialog shown = dialog;
        TTAdSdk.post(() -> {
            if (listener != null) listener.onAdShow();
        }, 0);
        TTAdSdk.post(() -> {
            if (listener != null) listener.onVideoComplete();
            if (shown != null && shown.isShowing()) shown.dismiss();
            if (listener != null) listener.onAdClose();
        }, PLAY_MILLIS);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
