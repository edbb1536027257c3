package world.alksdl.shijie.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import world.alksdl.shijie.R;

/**
 * The privacy consent shown at first start. Agreeing is stored, so later starts skip the dialog.
 */
public class PrivacyDialog {

    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Returns false when consent is already stored; otherwise shows the dialog and returns true.
     */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        String appName = activity.getString(R.string.app_name);
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用" + appName + "！我们依据《用户协议》和《隐私政策》处理您的个人信息，"
                        + "用于提供文章、视频、记录等服务和展示广告。您可在“我的”页面随时查看两份文件。"
                        + "请您阅读并同意后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    callback.onConfirm();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onCancel())
                .show();
        return true;
    }
}
