/*
 * Lazily created singleton that wraps the ad SDK's TTAdNative and shows interstitial, full-screen
 * video and banner ads. Ads appear in whichever Activity was last passed to withActivity, so
 * callers chain getInstance().withActivity(activity) before each show call. Results reach screens
 * through EventBus. AdCloseEvent is posted when a full-screen video closes, when a video that was
 * to be shown fails to load, or when ads are switched off. AdDialogCloseEvent is posted when an
 * interstitial is refused. A closed video starts a silent reload kept in fullScreenVideoAd, which
 * showFullScreenVideo uses when present. AdSdk.init must run first.
 */
package world.alksdl.shijie.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import world.alksdl.shijie.App;
import world.alksdl.shijie.R;

// 单例
public class AdManager {
    /**
     * Video from a silent preload; null means none is ready, and showFullScreenVideo will then
     * load one itself.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Replaced by each withActivity call; every load, dialog and show uses the most recent value.
     */
    private Activity activity;
    private static AdManager instance;// 单例静态实例
    private TTAdNative adNative;

    /**
     * AdSdk.getAdManager throws here if the SDK has not been initialized.
     */
    private AdManager() {
        // 初始化 TTAdNative
        adNative = AdSdk.getAdManager().createAdNative(App.getContext());
    }

    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    // 获取单例实例的方法，确保只创建一个 AdManager 对象
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        // adNative 为空时重新创建
        if (instance.adNative == null) {
            instance.adNative = AdSdk.getAdManager().createAdNative(App.getContext());
        }

        return instance;
    }

    // 有预加载的广告则直接展示，否则加载后展示
    private void showFullScreenVideo() {
        // Both branches end in AdCloseEvent, through the close callback below or through the
        // show=true path's own close and error handling.
        if (fullScreenVideoAd == null) {  // 如果没有预加载的广告则自己load然后展示
            loadFullScreenVideoAd(true);
        } else {  // 如果有预加载的广告则拉出来直接show
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {  //视频广告展示的回调。
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() { //广告的下载bar点击回调
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() { //广告关闭的回调。
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // Cleared before the reload so a played ad is never shown twice; the
                    // show=false reload fills it again.
                    fullScreenVideoAd = null;
                    postAdCloseEvent();  // 将广告关闭的事件传递给eventbus
                    loadFullScreenVideoAd(false); // 关闭后重新预加载一个广告
                }

                @Override
                public void onVideoComplete() {// 广告素材播放完成时的回调。
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");

                }

                @Override
                public void onSkippedVideo() {  //跳过视频时的回调。
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");

                }

            });
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * Drops the singleton and its cached ad, so the next getInstance builds a fresh manager and
     * loader. A caller still holding this object sees adNative null, which loadInterstitialAd and
     * showWatchAdDialog treat as a refusal.
     */
    public void reset() {
        fullScreenVideoAd = null;
        adNative = null;
        instance = null;
    }

    public void loadInterstitialAd() {
        if (adNative == null
                || !AdConfig.adsEnabled
                || AdConfig.adsBlocked
        ) {
            // Clears AdActivity.adShowing, which loadFullScreenAd set just before this call.
            postAdDialogCloseEvent();
            return;
        }

        // Uses the full-screen video API with the interstitial code id. No interaction listener is
        // attached below, so closing this ad posts no AdCloseEvent.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialCodeId())
                .setExpressViewAcceptedSize(500, 500)   //期望模板渲染的view大小
                .setSupportDeepLink(true)
                .setOrientation(1)  // 竖屏广告
                .build();

        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "插屏广告，" + code + " : " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // 加载完成后直接展示
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

        });
    }

    /**
     * With show=true the ad plays as soon as it loads, under a listener that posts AdCloseEvent on
     * close. With show=false the loaded ad is only stored in fullScreenVideoAd for
     * showFullScreenVideo.
     */
    public void loadFullScreenVideoAd(boolean show) {
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenVideoCodeId())
                .build();

        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // A fragment waiting on the prompt still gets onAdDismissed when the ad cannot
                // load, while a failed silent preload stays quiet and leaves fullScreenVideoAd
                // null.
                if (show) {
                    postAdCloseEvent(); // 需要展示时加载失败也发出关闭事件
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                // 不显示，只保存预加载的广告
                if (!show) {
                    // Overwrites any earlier preload.
                    fullScreenVideoAd = ad;
                    return;
                }

                // 显示
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {  //视频广告展示的回调。
                        Log.d("广告TAG", "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() { //广告的下载bar点击回调
                        Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() { //广告关闭的回调。
                        Log.d("广告TAG", "Callback --> FullVideoAd close");
                        // This path never set fullScreenVideoAd, so only the reload below touches
                        // it.
                        postAdCloseEvent();  // 将广告关闭的事件传递给eventbus
                        loadFullScreenVideoAd(false); // 关闭后重新预加载一个广告
                    }

                    @Override
                    public void onVideoComplete() {// 广告素材播放完成时的回调。
                        Log.d("广告TAG", "Callback --> FullVideoAd complete");

                    }

                    @Override
                    public void onSkippedVideo() {  //跳过视频时的回调。
                        Log.d("广告TAG", "Callback --> FullVideoAd skipped");

                    }

                });

                ad.showFullScreenVideoAd(activity);

            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * Returns this so calls chain, as in getInstance().withActivity(a).showWatchAdDialog().
     */
    public AdManager withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void showBannerAd(ViewGroup container) {
        if (!AdConfig.adsEnabled || AdConfig.adsBlocked) {
            return;
        }

        // Up to 3 ads of 600x90 are requested, but only the first is rendered below.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量
                .setExpressViewAcceptedSize(600, 90)//期望模板广告view的size
                .build();

        //调用loadBannerExpressAd()方法请求广告
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }

                TTNativeExpressAd ad = ads.get(0);
                // 3 * 1000 gives a 3000 ms slide interval.
                ad.setSlideIntervalTime(3 * 1000);

                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clearing first leaves one banner after repeated showAds calls instead of
                        // stacking them. A null container renders but is never attached.
                        if (container != null) {
                            // 移除已显示的广告布局
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });

                // dislike设置
                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                // With no filter words there is nothing for the custom dialog to list, so the ad
                // renders without one.
                if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                    ad.render();
                    return;
                }

                // The dialog is bound to the Activity current at load time; picking any reason
                // empties the banner container.
                final DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                dislikeDialog.setListener(new DislikeDialog.OnFilterWordSelectedListener() {
                    @Override
                    public void onFilterWordSelected(FilterWord filterWord) {
                        container.removeAllViews();
                    }
                });
                dislikeDialog.setDislikeDialogListener(new DislikeDialog.DislikeDialogListener() {
                });
                ad.setDislikeDialog(dislikeDialog);

                ad.render();
            }

        });

    }

    public void showWatchAdDialog() {
        // Both refusal paths post AdCloseEvent, so the fragment that set pendingAdClassName
        // continues through onAdDismissed without an ad.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsBlocked) {
            postAdCloseEvent();
            return;
        }

        // showAdPrompt is static and turns false after the first accepted prompt, so later calls
        // post the close event at once unless something sets it back.
        if (!AdActivity.showAdPrompt) {
            postAdCloseEvent();
            return;
        }

        new AlertDialog.Builder(activity).setTitle("提示").setMessage("观看广告可以解锁所有功能哦！").setIcon(R.mipmap.ic_launcher).setCancelable(false)  // 不可取消
                .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AdActivity.showAdPrompt = false; // 点击过一次就不显示了
                        showFullScreenVideo();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling posts no event, so pendingAdClassName stays set and
                        // onAdDismissed does not run.
                        dialog.cancel();
                    }
                }).create()
                .show();
    }
}
