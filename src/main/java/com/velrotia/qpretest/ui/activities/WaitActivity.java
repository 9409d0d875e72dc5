/*
 * Sync screen that starts a SyncViewModel synchronization when created and turns its LiveData into
 * on-screen progress. recordsNumber stores the expected total, and each currentNumber update is
 * converted against that total into a progress bar value. Errors and unsuccessful responses appear
 * as toasts. A lastUpdate value that differs from a fixed string sends the user on to
 * IntroActivity. An "OldVersion" local broadcast, listened for from onCreate until onDestroy,
 * replaces the screen with NewVersionActivity.
 */
package com.velrotia.qpretest.ui.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrotia.qpretest.App;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.SyncViewModel;

public class WaitActivity extends AppCompatActivity {

    SyncViewModel syncViewModel;
    ProgressBar SyncProgressBar ;
    TextView SyncText;
    /**
     * Total taken from recordsNumber; it stays 0 until a value arrives, which keeps computed
     * progress at 0.
     */
    int RecordsNumber ;
    String LastUpdate ;
    ProgressDialog loading;
    int[] totalNumber;
    SharedPreferences SP;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait);
        SP = App.get().getSP();
        syncViewModel = ViewModelProviders.of(WaitActivity.this, InjectUtils.getSyncViewModelFactory()).get(SyncViewModel.class);
        IntentFilter filter = new IntentFilter("OldVersion");
        // Registered for the whole life of the activity; onDestroy removes it.
        LocalBroadcastManager.getInstance(WaitActivity.this).registerReceiver(dataChangeReceiver, filter);

        SyncProgressBar = findViewById(R.id.SyncProgressBar);
        SyncText = findViewById(R.id.SyncText);


        // Starting value shown before any record counts arrive.
        SyncProgressBar.setProgress(15);
        SyncProgressBar.getIndeterminateDrawable().setColorFilter(Color.rgb(255, 172, 7), android.graphics.PorterDuff.Mode.MULTIPLY);

        // Keeps the display on while the sync runs.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
           LastUpdate = SP.getString("LastUpdate",null);
             // Started before the observers attach; the latest value each LiveData holds still
             // reaches its observer once the observer is active.
             syncViewModel.StartSynchronize(true);
            syncViewModel.lastUpdate().observe(this,LU -> {
                // Any other value, null included, leaves for IntroActivity; only an exact match
                // keeps this screen open.
                if (!"01-25-2021".equals(LU)) {
                    startActivity(new Intent(WaitActivity.this, IntroActivity.class));
                    finish();
                }
            });
            syncViewModel.recordsNumber().observe(this,RN -> {
                if(RN != null ) {
                    RecordsNumber = RN;
                }
            });
            syncViewModel.error().observe(this, error -> { if (Boolean.TRUE.equals(error)) Toast.makeText(WaitActivity.this, "يرجى التأكد من الاتصال بالانترنت والمحاولة لاحقاً", Toast.LENGTH_SHORT).show(); });
            syncViewModel.success().observe(this,SuccessResponse -> {
                // Only failed responses that carry a non-empty message are shown.
                if (!SuccessResponse.getSuccess()) {
                    if (SuccessResponse.getMessage() != null && !SuccessResponse.getMessage().isEmpty())
                        Toast.makeText(WaitActivity.this, SuccessResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            syncViewModel.currentNumber().observe(this, currentNumber -> {
                // Example: 50 of 200 records gives 25, set on the bar as 55. A zero total gives 0
                // instead of dividing by zero, and the result is capped at 100 before the offset
                // of 30 is added.
                int progress = (RecordsNumber != 0) ? (currentNumber * 100) / RecordsNumber : 0;
                if (progress > 100) {
                    progress = 100;
                }
                try {
                    SyncProgressBar.setProgress(progress + 30);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                Thread.sleep(500);
                Intent intent = new Intent(WaitActivity.this, IntroActivity.class);
                startActivity(intent);
                finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };
    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent intent1 = new Intent(WaitActivity.this, NewVersionActivity.class);
            startActivity(intent1);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(WaitActivity.this).unregisterReceiver(dataChangeReceiver);
        super.onDestroy();
    }

}
