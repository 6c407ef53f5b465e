package com.example.aioeprep;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.util.AppIntegrityChecker;
import com.example.util.Method;

/**
 * The launcher: checks the app's integrity against the server, then goes on to the notification
 * history. An invalid result shows the integrity dialog; deprecated and update_required keep the
 * dialog that the checker shows.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        name.setGravity(Gravity.CENTER);
        setContentView(name);

        AppIntegrityChecker.verifyServerIntegrity(this, new Method(this),
                (isValid, updateRequired, message, status) -> runOnUiThread(() -> {
                    if (!isValid) {
                        AppIntegrityChecker.handleIntegrityFailure(this, message, updateRequired, status);
                    } else if ("valid".equals(status)) {
                        startActivity(new Intent(this, NotificationHistoryActivity.class));
                        finish();
                    }
                }));
    }
}
