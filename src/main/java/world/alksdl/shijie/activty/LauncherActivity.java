/*
 * Runs the splash screen, which settles whether ads run and then opens MainActivity. initViews
 * sends one of two requests to the same queryConfigByKey endpoint, and each response sets static
 * AdConfig and AdActivity fields, retrying on error before calling proceedAfterConfig. After 500
 * ms on the handler, ads are either off and MainActivity opens, or Umeng and the ad SDK start and
 * a splash ad loads into mSplashContainer. A load error, timeout, skip, countdown end or unusable
 * view each ends in startMainActivity, which also finishes this activity.
 */
package world.alksdl.shijie.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

import world.alksdl.shijie.MainActivity;
import world.alksdl.shijie.R;
import world.alksdl.shijie.ad.AdActivity;
import world.alksdl.shijie.ad.AdConfig;
import world.alksdl.shijie.ad.AdSdk;
import world.alksdl.shijie.ad.ScreenUtil;
import world.shijie.base.BaseActivity;
import world.alksdl.shijie.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity{



    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    private TTAdNative adNative;
    /**
     * Shared by both config requests: starting at 1, the first error raises it to 2 and retries,
     * the second to 3 and retries, and the third goes on to proceedAfterConfig, so at most three
     * requests are sent.
     */
    private int retryCount = 1;
    /**
     * When true, loadSplashAd asks for a splash 4/5 of the screen height.
     */
    private boolean shrinkAdSize = false;
    /**
     * Built while the activity is constructed on the main thread, so the delayed launch runs on
     * the main looper and onDestroy can cancel it.
     */
    private final Handler handler = new Handler();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // When the launch intent only brings an existing task forward, the splash closes at once
        // so config requests and the ad do not repeat over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets AdActivity's static prompt flag and ad start time on each launch that gets this
        // far.
        AdActivity.showAdPrompt = true;
        AdActivity.adStartTimeMillis = 0;

        // An app id of "1" or an empty splash code id selects the request keyed by the fixed
        // package-style string; otherwise the request is keyed by the app id itself.
        if("1".equals(AdConfig.getAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())){
            fetchAppConfig();
        }else {
            fetchChannelConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations remove the exit transition when the splash hands over to MainActivity.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置该Activity全屏，需要在super.onCreate前调用
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        if (mSplashContainer != null) {
            // Detaches the splash ad view so the container does not keep it after destruction.
            mSplashContainer.removeAllViews();
        }
        // A launch still waiting on its 500 ms delay does not go on after the splash is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Posts the fixed key and applies the response to AdConfig; RxLife.toMain delivers the
     * callbacks on the main thread and drops them once this activity is destroyed.
     */
    private void fetchAppConfig(){
        RxHttp.postForm("api/queryConfigByKey")
                .add("key","world.alksdl.shijie")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // Only a 200 code with a non-null obj map updates the store strings, mode
                        // and interval; any other response sets only adsBlocked from closeAd.
                        if(adConfigModel.getCode() == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                String appName = obj.get("appName");
                                AdConfig.setAppName(appName);

                                String huawei = obj.get("huawei");
                                AdConfig.setHuawei(huawei);
                                String vivo = obj.get("vivo");
                                AdConfig.setVivo(vivo);
                                String xiaomi = obj.get("xiaomi");
                                AdConfig.setXiaomi(xiaomi);
                                String oppo = obj.get("oppo");
                                AdConfig.setOppo(oppo);
                                String three = obj.get("three");
                                AdConfig.setThree(three);


                                String channel = getString(R.string.channel);
                                //华为、VIVO 关闭广告由后台的closeAd控制（closeAd为-1时除外）
                                if(("huawei".equals(channel) || "vivo".equals(channel)) && adConfigModel.getCloseAd() != -1){
                                    AdConfig.adsBlocked = adConfigModel.getCloseAd() ==1;
                                }else {
                                    // Outside the huawei/vivo closeAd rule, ads are blocked only
                                    // when the map entry named by this build's channel equals
                                    // "1.4" ignoring case; e.g. channel xiaomi with
                                    // {"xiaomi":"1.4"} blocks them, while "1.3" or no entry does
                                    // not.
                                    AdConfig.adsBlocked = "1.4".equalsIgnoreCase(obj.get(LauncherActivity.this.getString(R.string.channel)));
                                }

                                // adMode starts from vacation, status "0" then forces 0, and a
                                // meizu value of "1" or "2" overrides both; e.g. vacation 2,
                                // status "0", meizu "1" ends at 1.
                                AdConfig.adMode = adConfigModel.getVacation();

                                String status = obj.get("status");

                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                }

                                //存在此字段值需要覆盖掉开关状态
                                String meizuOpen = obj.get("meizu");
                                if ("1".equals(meizuOpen)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(meizuOpen)) {
                                    AdConfig.adMode = 2;
                                }

                                //获取广告显示间隔时间（分钟）
                                String baiduIntervalMins = obj.get("baidu");
                                // The minutes value becomes milliseconds: "5" gives 5*60*1000 =
                                // 300000. A non-numeric value leaves adIntervalMillis as it was,
                                // and values above 35791 overflow int in the multiplication.
                                if (!TextUtils.isEmpty(baiduIntervalMins)) {
                                    try {
                                        AdActivity.adIntervalMillis = Integer.parseInt(baiduIntervalMins) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }


                            } else {
                                AdConfig.adsBlocked = adConfigModel.getCloseAd() == 1;
                            }

                        }else {
                            AdConfig.adsBlocked = adConfigModel.getCloseAd() == 1;
                        }

                        // Runs after every branch, so the launch continues even on a non-200
                        // response.
                        proceedAfterConfig();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors never touch AdConfig, so after the third failure the launch works
                        // from whatever AdConfig already holds.
                        if(retryCount > 2){
                            proceedAfterConfig();
                        }else {
                            retryCount ++;
                            //再次获取
                            fetchAppConfig();
                        }
                    }
                });
    }




    /**
     * Sends the same request keyed by AdConfig.getAppId. Unlike fetchAppConfig it stores no app
     * name or store strings, and status "0" together with a "1.4" entry under this build's channel
     * blocks ads outright, before the huawei/vivo closeAd rule is checked.
     */
    private void fetchChannelConfig(){
        RxHttp.postForm("api/queryConfigByKey")
            .add("key",AdConfig.getAppId())
            .asClass(AdConfigModel.class)
            .to(RxLife.toMain(this))
            .subscribe(new DisposableObserver<AdConfigModel>() {
                @Override
                public void onNext(AdConfigModel adConfigModel) {
                    if(adConfigModel.getCode() == 200) {
                        Map<String, String> obj = adConfigModel.getObj();
                        if (obj != null) {
                            String status = obj.get("status");
                            String selfOpen = obj.get(LauncherActivity.this.getString(R.string.channel));
                            if ("0".equals(status) && "1.4".equalsIgnoreCase(selfOpen)) {
                                AdConfig.adsBlocked = true;
                            } else {
                                String channel = getString(R.string.channel);
                                //华为、VIVO 关闭广告由后台的closeAd控制（closeAd为-1时除外）
                                if (("huawei".equals(channel) || "vivo".equals(channel)) && adConfigModel.getCloseAd() != -1) {
                                    AdConfig.adsBlocked = adConfigModel.getCloseAd() == 1;
                                } else {
                                    AdConfig.adsBlocked = "1.4".equalsIgnoreCase(obj.get(LauncherActivity.this.getString(R.string.channel)));
                                }
                            }

                            // Same adMode precedence as in fetchAppConfig: vacation first, then
                            // status "0", then meizu.
                            AdConfig.adMode = adConfigModel.getVacation();

                            if ("0".equals(status)) {
                                AdConfig.adMode = 0;
                            }

                            //存在此字段值需要覆盖掉开关状态
                            String meizuOpen = obj.get("meizu");
                            if ("1".equals(meizuOpen)) {
                                AdConfig.adMode = 1;
                            } else if ("2".equals(meizuOpen)) {
                                AdConfig.adMode = 2;
                            }

                            //获取广告显示间隔时间（分钟）
                            String baiduIntervalMins = obj.get("baidu");
                            if (!TextUtils.isEmpty(baiduIntervalMins)) {
                                try {
                                    AdActivity.adIntervalMillis = Integer.parseInt(baiduIntervalMins) * 60 * 1000;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            AdConfig.adsBlocked = adConfigModel.getCloseAd() == 1;
                        }

                    }else {
                        AdConfig.adsBlocked = adConfigModel.getCloseAd() == 1;
                    }

                    // Like the other request, the launch goes on whatever the response code was.
                    proceedAfterConfig();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    if(retryCount > 2){
                        proceedAfterConfig();
                    }else {
                        retryCount ++;
                        //再次获取
                        fetchChannelConfig();
                    }
                }
            });
    }

    private void proceedAfterConfig(){

        // An empty splash code id forces ads off whatever the server said, so loadSplashAd is
        // never reached without a code id.
        if(TextUtils.isEmpty(AdConfig.getSplashCodeId())){
            AdConfig.adsBlocked = true;
        }

        //延时500毫秒
        handler.postDelayed(() -> {
            initAdSdkAndShowAd();
        },500);
    }

    private void initUmeng(){
        UMConfigure.init(this,AdConfig.appKey,getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE,"");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdkAndShowAd(){
        if(!AdConfig.adsBlocked){

            // Analytics start only on the ads-enabled path; when ads are blocked the flow goes
            // straight to MainActivity without them.
            initUmeng();

            Log.i("广告TAG", "开始初始化");
            // If the ad SDK already reports a successful init, the splash loads at once; otherwise
            // AdSdk.init runs first and its callback either loads the splash or opens
            // MainActivity.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdk.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");

                        //初始化失败当关闭
                        AdConfig.adsBlocked = true;
                        startMainActivity();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        }else{
            startMainActivity();
        }
    }

    /**
     * Requests a full-screen splash: the width in dp and the pixel height converted to dp size the
     * express view, and the raw pixel size is given for image ads.
     */
    private void loadSplashAd() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        float expressViewWidth = ScreenUtil.getScreenWidthDp(this);
        int width = ScreenUtil.getScreenWidth(this);
        int height = ScreenUtil.getScreenHeight(this);
        float expressViewHeight = ScreenUtil.pxToDp(this, height);
        //缩小广告尺寸为4/5
        if (shrinkAdSize) {
            // e.g. a 2400 px height becomes 1920 px, and its dp value is cut by the same 4/5.
            expressViewHeight = expressViewHeight * 4 / 5;
            height = (int) (height * 4 / 5f);

        }
        adNative = AdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();

        // The 3000 ms argument is the load timeout; once it passes, onTimeout opens MainActivity.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("广告TAG", String.valueOf(s));
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d("广告TAG", "开屏广告请求成功");
                // A null ad returns here without attaching listeners or opening MainActivity.
                if (ttSplashAd == null) {
                    return;
                }
                View view = ttSplashAd.getSplashView();
                // The ad view is attached only while the activity is not finishing and both views
                // exist; otherwise MainActivity opens at once, and the listeners below are still
                // set on the ad.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);

                    //如果完全禁用，则设置为不可点击
                    if(AdConfig.adsBlocked){
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    startMainActivity();
                }


                // Skip and countdown end each lead to startMainActivity; click and show only log.
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        startMainActivity();
                    }
                });
                // The download listener is attached only for ads whose interaction is an app
                // download; its callbacks only set the local hasShow flag.
                if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }
        }, 3000);
    }

    /**
     * context here is inherited from BaseActivity; finishing right after startActivity removes the
     * splash from the back stack, so Back from MainActivity does not return here.
     */
    private void startMainActivity(){
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
