/* Stand-in for the ad SDK's splash ad (com.bytedance.sdk.openadsdk.TTSplashAd): a placeholder shown for SHOW_MILLIS, or until "跳过" is tapped. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final Context context;
    private View view;
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public View getSplashView() {
        if (view == null) {
            view = TTAdNative.placeholder(context, 0xFF3F51B5, "跳过", v -> end(true));
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, getInteractionType());
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Posted, so a listener set right after addView still hears it.
                    TTAdSdk.post(() -> {
                        if (!ended && listener != null) listener.onAdShow(v, getInteractionType());
                    }, 0);
                    TTAdSdk.post(() -> end(false), SHOW_MILLIS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    ended = true;
                }
            });
        }
        return view;
    }

    private void end(boolean skipped) {
        if (ended) return;
        ended = true;
        if (listener == null) return;
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    /** Placeholder ads download nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
