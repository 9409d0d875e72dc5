package com.velrotia.qpretest.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.qpretest.R;
import com.velrotia.qpretest.classes.TypefaceUtil;

/**
 * Forced-update stop. Every screen sends the user here (no extras) when the server reports a
 * newer version, and finishes itself. This screen only says that the new version is needed and
 * opens the download link; there is no way past it inside the app.
 */
public class NewVersionActivity extends AppCompatActivity {

    /** The download link the app's share texts use (ResultsActivity, SubCategoryActivity,
     * SubscriptionActivity). */
    private static final String DOWNLOAD_LINK = "https://www.mcq-app.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_version);

        TextView newVersionText = findViewById(R.id.new_version_text);
        Button updateBtn = findViewById(R.id.update_btn);

        newVersionText.setText("يتوفر إصدار جديد من التطبيق.\nيرجى تحديث التطبيق للمتابعة.");
        updateBtn.setText("تحديث");
        updateBtn.setOnClickListener(v -> openDownloadLink());
    }

    private void openDownloadLink() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_LINK)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, DOWNLOAD_LINK, Toast.LENGTH_LONG).show();
        }
    }
}
