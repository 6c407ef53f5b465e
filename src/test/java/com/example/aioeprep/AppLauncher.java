/*
 * Starts the app's launcher activity under Robolectric, waits on each screen for the next activity
 * start, a dialog or a ten-second limit, and follows internal starts in turn. At the end it prints
 * the last activity, its visible texts and any dialog still showing.
 */
package com.example.aioeprep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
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
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Not a test: starts the app in Robolectric as Android does (the manifest's Application, then the
 * launcher activity), follows the screens it opens and prints the one it ends on. The README's
 * start command runs it with the app server's stand-in up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The launch Intent comes from the manifest, so the same entry activity starts as on a
        // device.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The loop goes on while the last screen started another activity inside the app. An
        // Intent with no component, or none at all, stops it.
        while (intent != null && intent.getComponent() != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            System.out.println("Started: " + activity.getClass().getName());
            long end = System.currentTimeMillis() + 10000;
            intent = null;
            // idle runs the tasks queued on the main looper, and the sleep gives background
            // threads, such as a network check, time to post their results.
            while (intent == null && ShadowAlertDialog.getLatestAlertDialog() == null
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(50);
            }
            // An implicit Intent leaves the app, so it is reported rather than built as an
            // activity.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("Opened outside the app: " + intent);
            }
        }
        System.out.println("Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(activity.getWindow().getDecorView());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage());
        }
    }

    /**
     * Walks the view tree depth first and prints every non-empty text in it. A hidden view is
     * skipped together with all its children.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
