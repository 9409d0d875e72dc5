/*
 * Shows the about page: applies the app font override and a slide-in transition, fills the fixed
 * description text, and closes with a slide-out when the back image is tapped.
 */
package com.velrotia.qpretest.ui.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.qpretest.R;
import com.velrotia.qpretest.classes.TypefaceUtil;

/**
 * The about page every menu opens (no extras): a short description of the app and a back button.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView, so the layout inflated below is built after the override.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");
        overridePendingTransition(R.anim.slide_in_activity, R.anim.slide_out_activity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TextView aboutText = findViewById(R.id.about_text);
        aboutText.setText("تطبيق Q Pretest MCQs للتحضير للامتحانات.\n\n"
                + "يضم بنوك أسئلة اختيار من متعدد مصنفة حسب المواد والأقسام، "
                + "واختبارات سريعة تقيس مستواك وتعرض نتيجتك، "
                + "ونقاطاً ذهبية تلخص أهم المعلومات للمراجعة قبل الامتحان.");

        ImageView backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> {
            finish();
            // Called right after finish() so this pair replaces the default exit transition: the
            // screen underneath stays still while this one slides out.
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
        });
    }
}
