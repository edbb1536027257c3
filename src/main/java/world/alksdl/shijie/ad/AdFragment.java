/*
 * Fragment-side version of AdActivity's ad hook. showAd writes this class name into
 * AdActivity.pendingAdClassName and, only in adMode 2, asks AdManager to show the watch-ad prompt.
 * In any other mode, or when ads are blocked, onAdDismissed runs at once. The fragment listens on
 * the default EventBus from onCreate to onDestroy. An AdCloseEvent triggers onAdDismissed only
 * while the pending name matches this class.
 */
package world.alksdl.shijie.ad;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import world.shijie.base.BaseFragment;

/**
 * 广告基类
 * <p>
 * 1. 展示广告时需要调用 showAd 方法，
 * <p>
 * 2. 广告关闭后的逻辑在 onAdDismissed 方法中，
 * 子类重写该方法即可。
 */

public abstract class AdFragment extends BaseFragment {
    private boolean adDialogShowing = false;  // 是否显示看广告的dialog

    protected void onAdDismissed() {
    }

    protected void showAd() {
        if (AdConfig.adsBlocked) {
            onAdDismissed();
        } else {
            // Set before the prompt so that any later AdCloseEvent reaches this fragment, whether
            // it comes from a refusal, a failed load or the ad closing.
            AdActivity.pendingAdClassName = this.getClass().getName();
            if (AdConfig.adMode == 2) {
                AdManager.getInstance().withActivity(requireActivity()).showWatchAdDialog();
            } else {
                onAdDismissed();
            }
        }
    }

    //region eventbus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(AdActivity.pendingAdClassName)) {
            AdActivity.pendingAdClassName = null;
            onAdDismissed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
