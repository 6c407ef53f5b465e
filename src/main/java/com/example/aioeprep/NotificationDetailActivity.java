/*
 * Shows one saved notification in full, looked up by the database id passed in the Intent; if no
 * row matches, the screen closes at once. If the row was unread, its read time is stored; this
 * activity's own item keeps its loaded values. Title, message and received time are filled in on
 * the main thread. The image is fetched on a separate thread and handed back to the UI thread. The
 * link button starts an ACTION_VIEW Intent for the normalised URL.
 */
package com.example.aioeprep;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.adapter.NotificationHistoryAdapter;
import com.example.aioeprep.databinding.ActivityNotificationDetailBinding;
import com.example.item.NotificationHistoryItem;
import com.example.util.DatabaseHandler;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One saved notification, by its database id in the "notification_id" extra. Opening it marks the
 * row read; the link button shows only when the row has a link.
 */
public class NotificationDetailActivity extends AppCompatActivity {
    private ActivityNotificationDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarMain.getRoot());
        getSupportActionBar().setTitle(R.string.notification_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DatabaseHandler db = new DatabaseHandler(this);
        // A missing extra gives -1, and getNotificationById returns null when no row has the id,
        // so that case ends in the finish below.
        NotificationHistoryItem item = db.getNotificationById(getIntent().getIntExtra("notification_id", -1));
        if (item == null) {
            Log.w("NotificationDetail", "Notification not found");
            finish();
            return;
        }
        // Only the first opening writes read_at, so a later visit does not move the read time
        // forward.
        if (!item.isRead()) {
            db.markAsRead(item.getId());
        }

        binding.tvNotificationTitle.setText(item.getTitle());
        binding.tvNotificationMessage.setText(item.getMessage());
        // received_at holds epoch milliseconds. The pattern gives a short month name, two-digit
        // day, four-digit year and a 12-hour time with AM/PM, in the device locale.
        binding.tvNotificationTime.setText(new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.getDefault())
                .format(new Date(item.getReceivedAt())));

        String image = item.getImage();
        // A blank or whitespace-only value counts as no image, and the trimmed URL is the one
        // fetched.
        if (image != null && !image.trim().isEmpty()) {
            binding.ivNotificationImage.setVisibility(View.VISIBLE);
            loadImage(image.trim());
        }

        String link = item.getExternalLink();
        // The literal text "false" is treated the same as an empty link; the test stores "false"
        // to mean no link.
        if (link != null && !link.trim().isEmpty() && !link.equals("false")) {
            binding.btnOpenLink.setVisibility(View.VISIBLE);
            binding.btnOpenLink.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(NotificationHistoryAdapter.normalizeUrl(link))));
                } catch (ActivityNotFoundException e) {
                    Log.w("NotificationDetail", "No app can handle URL: " + link);
                }
            });
        }
    }

    /**
     * The download runs on its own thread because network access is not allowed on the main
     * thread. Views are touched only inside runOnUiThread. Any failure to open or read the URL
     * hides the image view again.
     */
    private void loadImage(String url) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                runOnUiThread(() -> binding.ivNotificationImage.setImageBitmap(bitmap));
            } catch (Exception e) {
                Log.w("NotificationDetail", "Could not load image: " + url, e);
                runOnUiThread(() -> binding.ivNotificationImage.setVisibility(View.GONE));
            }
        }).start();
    }

    /**
     * The up arrow just finishes, returning to whatever screen started this one.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
