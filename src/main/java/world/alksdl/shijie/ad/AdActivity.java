/*
 * Base activity that rate-limits and shows ads. showAds returns early when ads are blocked or
 * fewer than adIntervalMillis have passed since lastAdTimeMillis. Otherwise it stamps the time and
 * asks the shared AdManager for a full-screen ad and a banner in each of the two containers. Each
 * instance is registered on the default EventBus from onCreate to onDestroy. An AdCloseEvent runs
 * onAdDismissed only when this subclass's class name equals pendingAdClassName, which is cleared
 * first so a later event does not repeat it. The static fields are shared by every instance and
 * are also read and written by AdFragment and AdManager.
 */
package world.alksdl.shijie.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import world.shijie.base.BaseActivity;

/**
 * 广告基类
 * <p>
 * 1. 展示广告时需要调用 showAds 方法，
 * <p>
 * 2. 广告关闭后的逻辑在 onAdDismissed 方法中，
 * 子类重写该方法即可。
 */
public abstract class AdActivity extends BaseActivity {
    public static String pendingAdClassName;   // 当前要看广告的class
    public static boolean showAdPrompt = true;   // 是否显示广告提醒
    public static long adIntervalMillis = 120000;  // 广告间隔时间
    public static long adStartTimeMillis = 0;
    public static long lastAdTimeMillis = 0;  // 上次显示广告的时间戳

    protected boolean adShowing = false;  // 广告全屏展示

    //region ad

    // 全屏广告
    // 这里需要注意：adMode = 0不显示
    private void loadFullScreenAd() {
        // Mode 0 skips the interstitial and leaves adShowing false, but showAds still requests
        // both banners.
        if (AdConfig.adMode == 0) return;

        adShowing = true;
        AdManager adManager = AdManager.getInstance();
        adManager.withActivity(this);
        adManager.loadInterstitialAd();
    }

    // banner广告
    private void loadBannerAd(ViewGroup container) {
        AdManager adManager = AdManager.getInstance();
        adManager.withActivity(this);
        adManager.showBannerAd(container);
    }

    protected void onAdDismissed() {
    }

    protected void showAds(ViewGroup container1, ViewGroup container2) {
        if (AdConfig.adsBlocked) return;
        // With the default 120000 ms interval, a call 60 s after the previous ad returns here,
        // while a call at 130 s goes on.
        if (System.currentTimeMillis() - lastAdTimeMillis < adIntervalMillis) return;

        lastAdTimeMillis = System.currentTimeMillis();
        loadFullScreenAd();
        loadBannerAd(container1);
        loadBannerAd(container2);
    }

    //endregion

    //region eventbus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(pendingAdClassName)) {
            pendingAdClassName = null;
            onAdDismissed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing) {
            adShowing = false;
        }
    }

    //endregion


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
