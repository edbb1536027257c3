/* Stand-in for the ad SDK's express (banner) ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd): a placeholder strip with a "×" that opens the dislike dialog. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private final DislikeInfo dislikeInfo = new DislikeInfo(Arrays.asList(
            new FilterWord("不感兴趣", null),
            new FilterWord("内容质量差", null),
            new FilterWord("屏蔽", Arrays.asList(new FilterWord("屏蔽此类广告", null), new FilterWord("屏蔽该广告主", null)))),
            new PersonalizationPrompt());
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /** One placeholder per ad, so there is nothing to slide. */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public void render() {
        float width = slot.getExpressViewAcceptedWidth();
        float height = slot.getExpressViewAcceptedHeight();
        View view = TTAdNative.placeholder(context, 0xFFFF9800, "×", v -> {
            if (dislikeDialog != null) dislikeDialog.show();
        });
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, height > 0 ? (int) (height * density) : -2));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        // onRenderSuccess is called at once inside render() in this stub and onRenderFail never
        // is, unlike the SDK, which renders asynchronously.
        if (listener != null) listener.onRenderSuccess(view, width, height);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
