/*
 * Sets up the application process. MultiDex is installed as soon as the base context is attached.
 * onCreate then stores the application as a static context and initializes the debug switch,
 * LitePal, swipe-back activity tracking, networking, and Umeng pre-initialization with the app key
 * and channel string.
 */
package world.alksdl.shijie;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import androidx.multidex.MultiDex;
import vendor.debug.config.DebugSwitch;
import world.alksdl.shijie.ad.AdConfig;
import world.alksdl.shijie.util.NetworkInitializer;

public class App extends Application {

    private static Context appContext;

    public static Context getContext() {
        // Returns null until onCreate has run.
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();

        appContext = this;

        DebugSwitch.setEnabled(true);

        LitePal.initialize(this);

        QMUISwipeBackActivityManager.init(this);

        NetworkInitializer.init(this);

        UMConfigure.preInit(this, AdConfig.appKey, getString(R.string.channel));
    }
}
