/*
 * Base screen that subclasses extend by supplying a layout id and an initViews step. onCreate runs
 * in a fixed order: store self references, play the enter animation, set the layout, extend
 * content under a light status bar, bind ButterKnife views, then call initViews. Helpers show a
 * loading dialog and short success or fail tip dialogs. Each dialog kind lives in one field, so a
 * new dialog replaces the old one, and onDestroy cancels both and unregisters from EventBus.
 */
package world.shijie.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import world.alksdl.shijie.R;

public abstract class BaseActivity extends QMUIActivity {

    protected Activity activity;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // The layout must be set before ButterKnife.bind, which looks up views inside it.
        setContentView(getLayoutId());
        //内容延伸到状态栏下方，状态栏字体和图标为暗色调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only on API 23 and up, where the light status bar flag exists; older versions keep
            // the default status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);
        // Runs last, so subclasses see bound views and a set layout.
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public void finish() {
        super.finish();
        // Plays the back animation after finish, pairing with the enter animation set in onCreate.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    //吐司提示
    private QMUITipDialog toastDialog;

    /**
     * Each call dismisses the current toast and replaces toastDialog. A pending 1000 ms timer
     * dismisses whichever toast is current, not the one it was posted for.
     */
    public void showSuccessToast(View view, String msg) {
        dismissToast();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(msg);
        toastDialog = builder.create();
        toastDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissToast();
            }
        }, 1000);
    }

    /**
     * Same flow as showSuccessToast but with the fail icon; the same shared 1000 ms timer rule
     * applies.
     */
    public void showFailToast(View view, String msg) {
        dismissToast();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        toastDialog = builder.create();
        toastDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissToast();
            }
        }, 1000);
    }

    private void dismissToast() {
        // Does nothing when no tip has been shown yet or it is already hidden.
        if (toastDialog != null && toastDialog.isShowing()) {
            toastDialog.dismiss();
        }
    }

    //loading
    private QMUITipDialog loadingDialog;

    /**
     * The dialog is not cancelable, so only dismissLoading closes it. A second call closes the
     * earlier dialog before showing the new one.
     */
    public void showLoading(String msgAction) {
        dismissLoading();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msgAction);
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * The field is kept after dismissal, so a second call dismisses the same dialog again.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        //销毁对话框
        if (toastDialog != null) {
            // Cancelling and clearing both fields drops the dialogs, which were built with this
            // activity as context.
            toastDialog.cancel();
            toastDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
