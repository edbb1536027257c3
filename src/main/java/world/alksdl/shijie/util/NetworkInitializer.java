package world.alksdl.shijie.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.e_2;
import k.f.i.p;

import okhttp3.OkHttpClient;

public class NetworkInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        // Cookies are kept under the external cache directory, next to the RxHttpCache folder
        // below, so clearing the app cache removes both.
        File cookiePath = new File(application.getExternalCacheDir(), "RxHttpCookie");
        p.m(new
                OkHttpClient
                .Builder()
                //使用内置cookie管理 可以实现全局管理cookie
                .cookieJar(new k.f.e.a(cookiePath))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());
        p.p(true, true);
        e_2.h(new File(application.getExternalCacheDir(),"RxHttpCache"),100000,k.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }

}
