/* Stand-in for Umeng's analytics setup (com.umeng.commonsdk.UMConfigure): no service, remembers that (pre)init ran. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean preInited;
    private static boolean inited;

    public static void preInit(Context context, String appKey, String channel) {
        preInited = true;
        Log.i("UMConfigure", "preInit " + appKey + " " + channel);
    }

    /**
     * Only sets a flag and logs here; Umeng's init starts its analytics service.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        inited = true;
        Log.i("UMConfigure", "init " + appKey + " " + channel);
    }

    public static boolean isPreInited() {
        return preInited;
    }

    public static boolean isInited() {
        return inited;
    }
}
