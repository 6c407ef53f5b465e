/*
 * Inflates the generated view-binding classes for the settings, OTP verification, notification
 * history and notification detail layouts and for a history row. It checks that their fields are
 * bound and that a few texts and parent links hold. It needs only a plain activity's inflater with
 * an AppCompat theme set.
 */
package com.example.aioeprep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import com.example.aioeprep.databinding.ActivityNotificationDetailBinding;
import com.example.aioeprep.databinding.ActivityNotificationHistoryBinding;
import com.example.aioeprep.databinding.ActivityOtpVerificationBinding;
import com.example.aioeprep.databinding.ActivitySettingsBinding;
import com.example.aioeprep.databinding.RowNotificationHistoryBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The five screens' bindings inflate their layouts and bind every view. */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    @Test
    public void eachBindingInflatesAndBindsItsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any inflation, because the layouts are inflated with this
        // activity's theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = activity.getLayoutInflater();

        ActivitySettingsBinding settings = ActivitySettingsBinding.inflate(inflater);
        assertNotNull(settings.scNotification);
        // toolbarMain and llNoData are bindings of included layouts, so their views are reached
        // through getRoot().
        assertNotNull(settings.toolbarMain.getRoot());
        assertNotNull(settings.llNoData.getRoot());
        assertEquals("Clear Cache", settings.tvSettingClearCache.getText().toString());

        ActivityOtpVerificationBinding otp = ActivityOtpVerificationBinding.inflate(inflater);
        // The container holds exactly four entry fields, and the fourth sits directly in it rather
        // than in a wrapper.
        assertEquals(4, otp.llOtpContainer.getChildCount());
        assertEquals(otp.llOtpContainer, otp.edtOtp4.getParent());

        ActivityNotificationHistoryBinding history = ActivityNotificationHistoryBinding.inflate(inflater);
        assertNotNull(history.rvNotificationHistory);
        assertNotNull(history.toolbarMain.getRoot());

        ActivityNotificationDetailBinding detail = ActivityNotificationDetailBinding.inflate(inflater);
        // Compares the button text as the layout sets it in the test's default locale.
        assertEquals("Open Link", detail.btnOpenLink.getText().toString());

        RowNotificationHistoryBinding row = RowNotificationHistoryBinding.inflate(inflater);
        // The status label is a direct child of the row's root view.
        assertEquals(row.getRoot(), row.tvNotificationStatus.getParent());
    }
}
