/* Stand-in for the ad SDK entry (com.bytedance.sdk.openadsdk.TTAdSdk): no service, init answers on the main thread. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    private static boolean initSuccess;
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        post(() -> {
            if (TextUtils.isEmpty(adConfig.getAppId())) {
                callback.fail(4000, "appId 为空");
                return;
            }
            initSuccess = true;
            Log.i("TTAdSdk", "init " + adConfig.getAppId());
            callback.success();
        }, 0);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
        Log.i("TTAdSdk", "update data " + adConfig.getData());
    }

    /** The config last given to init or updateAdConfig. */
    public static TTAdConfig getConfig() {
        return config;
    }

    static void post(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
