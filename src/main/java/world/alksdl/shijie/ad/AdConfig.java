/*
 * Process-wide static holder for the ad SDK identifiers and switches that AdManager, AdSdk,
 * AdActivity and AdFragment read. The identifier strings are private and reached through getters
 * and setters, so they can be replaced at runtime before ads are requested. The app name, the
 * per-store strings and the boolean and mode flags are public fields. AdManager checks adsEnabled
 * and adsBlocked before loading, and adMode decides whether an interstitial loads and whether the
 * watch-ad prompt appears.
 */
package world.alksdl.shijie.ad;

public class AdConfig {

    //region init

    public static String appKey = "YOUR_APP_KEY";

    private static String appId = "YOUR_APP_ID";    //  穿山甲的APPID
    private static String splashCodeId = "YOUR_SPLASH_CODE_ID";           //  开屏广告 CodeId
    private static String fullScreenVideoCodeId = "YOUR_FULL_SCREEN_VIDEO_CODE_ID";    //  全屏视频广告CodeId
    private static String interstitialCodeId = "YOUR_INTERSTITIAL_CODE_ID";        //  插屏广告 CodeId
    private static String bannerCodeId = "YOUR_BANNER_CODE_ID";          //  banner广告 CodeId

    public static String getAppId() {
        return appId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static String getFullScreenVideoCodeId() {
        return fullScreenVideoCodeId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static void setPlaceholderCodeId(String placeholderCodeId) {
    }

    public static void setInterstitialCodeId(String interstitialCodeId) {
        AdConfig.interstitialCodeId = interstitialCodeId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        AdConfig.splashCodeId = splashCodeId;
    }

    public static void setFullScreenVideoCodeId(String fullScreenVideoCodeId) {
        AdConfig.fullScreenVideoCodeId = fullScreenVideoCodeId;
    }

    // App name and per-store values from the remote config
    public static String appName;
    public static String huawei;
    public static String vivo;
    public static String xiaomi;
    public static String oppo;
    public static String three;

    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AdConfig.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AdConfig.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AdConfig.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AdConfig.oppo = oppo;
    }

    public static void setThree(String three) {
        AdConfig.three = three;
    }


    //endregion

    public static boolean adsEnabled = true;    // 广告是否开启
    /**
     * When true, AdActivity.showAds returns at once and AdFragment.showAd goes straight to
     * onAdDismissed, whatever adsEnabled says.
     */
    public static boolean adsBlocked = false;    // 广告屏蔽
    /**
     * AdActivity skips the interstitial at 0, AdFragment shows the prompt only at 2, and AdSdk
     * adds directDownloadNetworkType to the SDK config at 0; any other value takes the non-zero
     * branches.
     */
    public static int adMode = 0;    // 广告模式,0-不显示插屏广告,2-看广告前先弹出提示
}
