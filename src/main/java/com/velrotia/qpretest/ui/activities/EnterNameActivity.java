/*
 * Collects a first and a last name, saving each non-empty one to shared preferences and opening
 * PasswordActivity only once both are filled. It listens for "OldVersion" and "Active" local
 * broadcasts only while in the foreground: onResume registers the receiver and onPause removes it,
 * so broadcasts sent while paused are not handled here. An "Active" broadcast clears stored
 * identity keys and repository data and restarts at SplashActivity, while "OldVersion" opens
 * NewVersionActivity.
 */
package com.velrotia.qpretest.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.textfield.TextInputLayout;
import com.velrotia.qpretest.App;
import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.classes.TypefaceUtil;

public class EnterNameActivity extends AppCompatActivity {
    Button next_btn;
    TextView input_last_name, input_first_name;
    TextInputLayout input_layout_first_name, input_layout_last_name;
    SharedPreferences SP;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");
        // The transition is set before super.onCreate, so this screen slides in.
        overridePendingTransition(R.anim.slide_in_activity, R.anim.slide_out_activity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_name);

        // init can run before findViews because it touches only preferences, not views.
        init();
        findViews();
        setUpClickListeners();
    }

    private void init() {
        SP= App.get().getSP();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("OldVersion");
        intentFilter.addAction("Active");
        LocalBroadcastManager.getInstance(this).registerReceiver(dataChangeReceiver, intentFilter);
    }

    private void findViews() {
        input_last_name=findViewById(R.id.input_last_name);
        input_first_name=findViewById(R.id.input_first_name);
        next_btn=findViewById(R.id.next_btn);
        input_layout_first_name=findViewById(R.id.input_layout_first_name);
        input_layout_last_name=findViewById(R.id.input_layout_last_name);
    }

    private void setUpClickListeners() {
        next_btn.setOnClickListener(v -> {
            // Each name is saved on its own: a first name "A" with an empty last name stores
            // FirstName but does not navigate. This activity is not finished, so it stays on the
            // stack under PasswordActivity.
            if (input_first_name.getText()!=null&&input_last_name.getText()!=null){
               if (!input_first_name.getText().toString().equals("")){
                   SP.edit().putString("FirstName", input_first_name.getText().toString()).apply();
               }
                if (!input_last_name.getText().toString().equals("")){
                    SP.edit().putString("LastName", input_last_name.getText().toString()).apply();
                }
                if (!input_first_name.getText().toString().equals("")&&!input_last_name.getText().toString().equals("")){
                    Intent intent = new Intent(EnterNameActivity.this, PasswordActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets UserId, TokenId and SerialNumber to null and LastUpdate to a fixed value,
            // wipes repository data, then restarts at SplashActivity.
            if ("Active".equals(intent.getAction())) {
                SP.edit().putString("UserId", null).apply();
                SP.edit().putString("TokenId", null).apply();
                SP.edit().putString("SerialNumber", null).apply();
                SP.edit().putString("LastUpdate", "01-25-2021").apply();
                QPretestRepository.getInstance().deleteAllData();
                Intent ii = new Intent(EnterNameActivity.this, SplashActivity.class);
                startActivity(ii);
                finish();
            } else {
                Intent ii = new Intent(EnterNameActivity.this, NewVersionActivity.class);
                startActivity(ii);
                finish();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Registration happens in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver((dataChangeReceiver));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the slide-out transition, and super.onKeyDown still receives the
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Relaunches EnterEmailActivity with an "isFirst" extra of false, clears activities stacked
     * above an existing instance, and finishes this screen.
     */
    public void toSignUp(View view) {
        Intent i = new Intent(EnterNameActivity.this, EnterEmailActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("isFirst",false);
        startActivity(i);
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
        finish();
    }
}
