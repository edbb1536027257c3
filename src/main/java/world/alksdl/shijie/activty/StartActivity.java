/*
 * Acts as the entry screen. It asks PrivacyDialog whether to show its dialog and opens the
 * launcher screen on confirm or when no dialog is needed. It closes itself on confirm, on cancel
 * and when no dialog is shown, staying open only while the dialog waits.
 */
package world.alksdl.shijie.activty;

import android.content.Intent;

import world.alksdl.shijie.R;
import world.shijie.base.BaseActivity;
import world.alksdl.shijie.view.PrivacyDialog;

public class StartActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {

        // When no dialog is shown, go straight on to the launcher
        if (!PrivacyDialog.showIfNeeded(this, new PrivacyDialog.Callback() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
