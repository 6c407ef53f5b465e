/*
 * Lists every saved notification, newest first, reloading the list in onResume so a row opened in
 * the detail screen shows as read on return. onCreate sets up the layout and starts the server
 * integrity check. The check's callback is moved onto the UI thread, and only an invalid result is
 * passed to handleIntegrityFailure.
 */
package com.example.aioeprep;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.adapter.NotificationHistoryAdapter;
import com.example.aioeprep.databinding.ActivityNotificationHistoryBinding;
import com.example.item.NotificationHistoryItem;
import com.example.util.AppIntegrityChecker;
import com.example.util.DatabaseHandler;
import com.example.util.Method;

import java.util.List;

/**
 * Lists the saved notifications; the list is read again on resume so opened rows show Read. At
 * launch it runs the integrity check, whose dialogs show over it: an invalid result shows the
 * dialog that closes the app.
 */
public class NotificationHistoryActivity extends AppCompatActivity {
    private ActivityNotificationHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarMain.getRoot());
        getSupportActionBar().setTitle(R.string.notification_history);
        binding.rvNotificationHistory.setLayoutManager(new LinearLayoutManager(this));

        // The callback may arrive on another thread, so its handling is posted with runOnUiThread;
        // a valid result needs no action.
        AppIntegrityChecker.verifyServerIntegrity(this, new Method(this),
                (isValid, updateRequired, message, status) -> runOnUiThread(() -> {
                    if (!isValid) {
                        AppIntegrityChecker.handleIntegrityFailure(this, message, updateRequired, status);
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new DatabaseHandler and a new adapter on each resume replace the old list completely
        // instead of updating it.
        List<NotificationHistoryItem> notifications = new DatabaseHandler(this).getAllNotifications();
        binding.rvNotificationHistory.setAdapter(new NotificationHistoryAdapter(this, notifications));
        // An empty history hides the list and shows the no-data block instead; the spinner is
        // hidden in both cases once the rows are read.
        binding.rvNotificationHistory.setVisibility(notifications.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llNoData.getRoot().setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
        binding.progressHome.setVisibility(View.GONE);
    }
}
