/*
 * Runs the whole app once as a console check rather than an assertion test. It starts
 * ConfigServer, points the app's API base URL at it through a system property, builds the
 * manifest's launcher activity and drains due main-looper work. It then prints the activity's
 * visible texts, any dialog still showing and the next activity started, and it stops the server
 * in every case.
 */
package world.alksdl.shijie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ConfigServer;

/**
 * Starts the app under Robolectric as Android would: the config/policy stand-in server on a
 * loopback port, the manifest's launcher activity through the real App, then the main looper runs.
 * Prints the activity and dialog on screen with their visible texts. Run it with the README's
 * start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ConfigServer server = ConfigServer.start(0);
        // Set before any activity exists so that requests made during launch already use this
        // server.
        System.setProperty("api.baseUrl", server.baseUrl());
        try {
            // Resolved from the manifest's launcher entry, so whichever activity the manifest
            // names is the one started.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // asSubclass throws ClassCastException if the launcher class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Runs tasks already due on the main looper; delayed ones are not advanced, so timed
            // screens are printed as they stand at launch.
            shadowOf(Looper.getMainLooper()).idle();

            System.out.println("Activity: " + activity.getClass().getSimpleName()
                    + (activity.isFinishing() ? " (finishing)" : ""));
            System.out.println("  texts: " + texts(activity.getWindow().getDecorView()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog that is still showing is printed; one already dismissed is ignored.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + dialog.getClass().getSimpleName());
                System.out.println("  texts: " + texts(dialog.getWindow().getDecorView()));
            }
            // Only the first queued start is reported.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("Started: " + next.getComponent().getClassName());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the view tree depth first, parent before children, and appends " [text]" for each
     * shown TextView with non-empty text. For example, a layout holding a visible "A" and a hidden
     * "B" gives " [A]". Buttons are TextViews, so their labels are included.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
