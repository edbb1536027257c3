/*
 * Initializes the ad SDK once per process and hands out its manager. init builds a config from
 * AdConfig's app id and adMode, adds personalization JSON derived from a preference that defaults
 * to true, and marks the class initialized. getAdManager throws until init has run, which is why
 * AdManager must not be created first. setAdNoticeOpen persists the preference and pushes the new
 * personalization data to the running SDK.
 */
package world.alksdl.shijie.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import world.alksdl.shijie.App;

/*
这个类负责和广告sdk相关的初始化逻辑
1. 构建config并初始化sdk
2. 获取ad管理器
3. 个性化推荐设置
 */
public class AdSdk {
    /**
     * Set right after TTAdSdk.init is called, not when its callback reports success, so a second
     * init is ignored even while the first is pending.
     */
    private static boolean initialized = false;  // 只初始化一次广告管理器

    private static TTAdConfig buildConfig() {
        TTAdConfig.Builder builder;
        boolean adNoticeOpen = isAdNoticeOpen();
        String jsonArrayStr = buildPersonalAdsJson(adNoticeOpen);

        // 根据 adMode 选择不同的配置
        if (AdConfig.adMode == 0) {
            // The mode-0 builder also calls directDownloadNetworkType with no arguments; otherwise
            // both builders set the same options.
            builder = new TTAdConfig.Builder()
                    .appId(AdConfig.getAppId()) // APP在穿山甲平台上的ID
                    .directDownloadNetworkType() // 设置允许直接下载的网络状态集合
                    .data(jsonArrayStr) // 个性化推荐设置
                    .useTextureView(true) // 使用TextureView控件播放视频
                    .allowShowNotify(true) // 是否允许SDK展示通知栏提示
                    .debug(false); // 关闭调试日志
        } else {
            builder = new TTAdConfig.Builder()
                    .appId(AdConfig.getAppId())
                    .data(jsonArrayStr) // 个性化推荐设置
                    .useTextureView(true) // 使用TextureView控件播放视频
                    .debug(false) // 关闭调试日志
                    .allowShowNotify(true); // 是否允许SDK展示通知栏提示
        }
        // 不支持多进程

        return builder.supportMultiProcess(false).build();
    }

    private static void initSdk(TTAdSdk.InitCallback initCallback) {
        if (!initialized) {
            TTAdSdk.init(App.getContext(), buildConfig(), initCallback);
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    private static String buildPersonalAdsJson(boolean adNoticeOpen) {
        // Example: true yields [{"name":"personal_ads_type","value":"1"}]. If building the JSON
        // throws, this initial value is what gets returned.
        String jsonStr = "";
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("name", "personal_ads_type");
            jsonObj.put("value", adNoticeOpen ? "1" : "0");
            jsonArray.put(jsonObj);
            jsonStr = jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    public static boolean isAdNoticeOpen() {
        // 持久化，默认为true
        return App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", true);
    }

    public static void init(TTAdSdk.InitCallback initCallback) {
        initSdk(initCallback);
    }

    public static void setAdNoticeOpen(boolean adNoticeOpen) {
        // 持久化存储是否开启个性化推荐
        App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).edit().putBoolean("isOpen", adNoticeOpen).apply();

        // Only the data field is rebuilt here; the other options from buildConfig are not repeated
        // in this update.
        String json = buildPersonalAdsJson(adNoticeOpen);
        // 更新个性化推荐设置
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(json)
                .build());
    }
}
