/*
 * Exercises AppIntegrityChecker against a MockWebServer whose address is passed in through the
 * server.url system property. Some tests launch the app from the splash screen into the history
 * screen, which starts the check itself. Others call verifyServerIntegrity directly through
 * verify(). Because the check completes asynchronously, each waits with await() for the callback
 * or dialog. Every answer() queues one response for one request, so answers must be queued before
 * the launch or call that consumes them. The cases cover the posted request body, the dialogs for
 * deprecated, update_required and tampered statuses, HTTP errors, an empty list, a missing
 * network, and the local hash and version helpers.
 */
package com.example.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;

import com.example.aioeprep.NotificationHistoryActivity;
import com.example.aioeprep.SplashActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The launch's server integrity check, the app hash and version. */
@RunWith(RobolectricTestRunner.class)
public class AppIntegrityCheckerTest {
    /**
     * JUnit makes a new instance for each test, so each test starts and shuts down its own server.
     */
    private final MockWebServer server = new MockWebServer();
    private Activity activity;

    @Before
    public void startServer() throws Exception {
        server.start();
        // Set after start() because url() needs the bound port, and cleared in stopServer so no
        // later test sees a closed address.
        System.setProperty("server.url", server.url("/").toString());
        // The plain activity that verify() and the helper methods run against.
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("server.url");
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, and idles the main looper each round
        // so posted callbacks run; on timeout it returns quietly and the assertion that follows
        // fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void answer(boolean valid, boolean updateRequired, String status) {
        // A list with a single item whose message is always "Msg", which the callback string then
        // carries.
        server.enqueue(new MockResponse().setBody("{\"item_integrity_list\":[{\"valid\":" + valid
                + ",\"update_required\":" + updateRequired + ",\"status\":\"" + status + "\",\"message\":\"Msg\"}]}"));
    }

    /** Runs the check on the test's activity; returns isValid, updateRequired, message and status. */
    private String verify() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        AppIntegrityChecker.verifyServerIntegrity(activity, new Method(activity),
                (isValid, updateRequired, message, status) ->
                        result.set(isValid + " " + updateRequired + " " + message + " " + status));
        await(() -> result.get() != null);
        // One more idle after the callback lets a dialog posted after it show before the caller
        // reads its title.
        shadowOf(Looper.getMainLooper()).idle();
        return result.get();
    }

    private static String dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when there is no dialog or the latest one has been dismissed, so callers
        // can either wait for a title or check that the dialog closed.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getTitle().toString() : null;
    }

    /** Launches the app as Android does: the splash, then the history screen that it opens. */
    private static NotificationHistoryActivity launch() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash finishes at once, and its next started intent goes to the history screen;
        // building from that intent keeps its extras.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(NotificationHistoryActivity.class, next).setup().get();
    }

    @Test
    public void launchGoesOnToTheHistoryThatPostsVersionAndHashAndStaysAfterDeprecatedAndLater() throws Exception {
        answer(true, false, "valid");
        NotificationHistoryActivity history = launch();
        // takeRequest blocks until the history screen's check has posted its form, a single data=
        // field.
        String form = server.takeRequest().getBody().readUtf8();
        // Decoding reverses the encoding: strip "data=", URL-decode, Base64-decode, then read the
        // JSON as UTF-8.
        String json = new String(Base64.decode(URLDecoder.decode(form.substring("data=".length()),
                StandardCharsets.UTF_8), Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(json, json.contains("\"app_version\":\"1\""));
        assertTrue(json, json.contains("\"app_hash\":\"" + AppIntegrityChecker.calculateAppHash(history) + "\""));
        assertTrue(json, json.contains("\"package_name\":\"com.example.aioeprep\""));

        answer(true, false, "deprecated");
        NotificationHistoryActivity deprecated = launch();
        // Each launch consumes the answer queued just before it; a deprecated status shows "Update
        // Recommended".
        await(() -> dialogTitle() != null);
        assertEquals("Update Recommended", dialogTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        answer(true, true, "update_required");
        NotificationHistoryActivity later = launch();
        await(() -> "Update Available".equals(dialogTitle()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's base context is the latest screen, so the dialog is attached to the screen
        // that ran the check.
        assertSame(later, ((ContextWrapper) dialog.getContext()).getBaseContext());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogTitle());
        // Neither the positive choice on the recommended update nor the negative one on the
        // available update finishes a screen, and nothing new is started.
        assertFalse(deprecated.isFinishing() || later.isFinishing());
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void tamperedLaunchShowsUpdateRequiredThatClosesTheApp() throws Exception {
        // valid false produces "Update Required"; its positive button finishes the screen and
        // opens the store page for the package.
        answer(false, false, "tampered");
        NotificationHistoryActivity history = launch();
        await(() -> dialogTitle() != null);

        assertEquals("Update Required", dialogTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history.isFinishing());
        assertEquals("market://details?id=com.example.aioeprep",
                shadowOf(history).getNextStartedActivity().getDataString());
    }

    @Test
    public void deprecatedAndUpdateRequiredStayValidAndShowTheirDialogs() throws Exception {
        answer(true, false, "deprecated");
        // Deprecated and update_required statuses still report isValid true, while updateRequired
        // follows the server's flag.
        assertEquals("true false Msg deprecated", verify());
        assertEquals("Update Recommended", dialogTitle());

        answer(true, true, "update_required");
        assertEquals("true true Msg update_required", verify());
        assertEquals("Update Available", dialogTitle());
    }

    @Test
    public void aScreenLeftBeforeTheAnswerGetsNoDialog() throws Exception {
        // The screen is finishing before the answer arrives: the callback still runs, but no
        // dialog is shown.
        activity.finish();
        answer(true, false, "deprecated");

        assertEquals("true false Msg deprecated", verify());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void httpErrorAndEmptyListComeBackInvalid() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        // A 500 reports "Server error: 500" with status "invalid"; the next queued answer, an
        // empty list, reports "Invalid response".
        assertEquals("false false Server error: 500 invalid", verify());

        server.enqueue(new MockResponse().setBody("{\"item_integrity_list\":[]}"));
        assertEquals("false false Invalid response invalid", verify());
    }

    @Test
    public void noNetworkComesBackValidWithoutACall() throws Exception {
        // With no active network the check skips the request and reports valid with "No network",
        // so the server sees no request.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        assertEquals("true false No network valid", verify());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void appHashIsNotTheFallbackAndLocalIntegrityPasses() throws Exception {
        // SHA-256 of the package name, the version code and "fallback"; the computed app hash must
        // differ from it.
        byte[] fallback = MessageDigest.getInstance("SHA-256").digest("com.example.aioeprep1fallback".getBytes());
        StringBuilder hex = new StringBuilder();
        for (byte b : fallback) {
            // %02x keeps leading zeros, so 32 digest bytes give 64 hex characters, the length
            // checked for the app hash.
            hex.append(String.format("%02x", b));
        }

        assertEquals(64, AppIntegrityChecker.calculateAppHash(activity).length());
        assertNotEquals(hex.toString(), AppIntegrityChecker.calculateAppHash(activity));
        assertTrue(AppIntegrityChecker.verifyLocalIntegrity());
        assertEquals("1", AppIntegrityChecker.getAppVersion(activity));
        assertEquals("1.0", AppIntegrityChecker.getAppVersionName(activity));
        // The device info ends with the Android release that the test runtime reports.
        assertTrue(AppIntegrityChecker.getDeviceInfo(activity).endsWith("Android 15"));
    }
}
