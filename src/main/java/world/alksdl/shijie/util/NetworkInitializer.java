/*
 * Configures the shared RxHttp client for the application. It sets an OkHttp client with a
 * file-backed cookie store and 10-second timeouts, turns on debug logging, and sets up a response
 * cache under the external cache directory.
 */
package world.alksdl.shijie.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class NetworkInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        File cookiePath = new File(application.getExternalCacheDir(), "RxHttpCookie");
        RxHttp.init(new
                OkHttpClient
                .Builder()
                //使用内置cookie管理 可以实现全局管理cookie
                .cookieJar(new CookieStore(cookiePath))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());
        RxHttp.setDebug(true, true);
        // The cache is capped at 100000 bytes. In this mode a request goes to the network and
        // falls back to cached data when the request fails.
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(),"RxHttpCache"),100000,CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // A parameter named time is left out of cache keys, so requests that differ only in that
        // parameter share one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }

}
