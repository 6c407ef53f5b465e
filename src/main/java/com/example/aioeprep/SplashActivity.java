package com.example.aioeprep;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: shows the app's name and goes on to the notification history, which runs the
 * integrity check, so that the checker's dialogs show on the screen that the user stays on.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        name.setGravity(Gravity.CENTER);
        setContentView(name);

        startActivity(new Intent(this, NotificationHistoryActivity.class));
        finish();
    }
}
