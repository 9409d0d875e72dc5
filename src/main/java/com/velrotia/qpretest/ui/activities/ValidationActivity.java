/*
 * Screen where the user enters a code that is checked against the RegisterId saved in the "Data"
 * preferences. Creating it marks IsValidated as "False". The button calls AuthViewModel.CheckCode
 * only when a network is up, and the view model's LiveData streams drive the progress dialog, the
 * error snackbar, the toast and the move to the next screen. A response with id 0 sets IsValidated
 * to "True" and opens the name screen for a new user or the password screen otherwise, while
 * toSignUp makes the same flag change and goes to email entry. While the screen is in the
 * foreground, an "OldVersion" local broadcast replaces it with NewVersionActivity.
 */
package com.velrotia.qpretest.ui.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.classes.TypefaceUtil;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.AuthViewModel;

public class ValidationActivity extends AppCompatActivity {

    ProgressDialog progressDialog;

    TextInputLayout input_layout_code;
    TextView  input_code;
    AuthViewModel authViewModel;
    SharedPreferences sharedPreferences;
    String RegisterId = null;
    Boolean valid = false;
    /**
     * Defaults to true, so a caller that sends no isNew extra gets the new-user path to
     * EnterNameActivity.
     */
    Boolean isNew = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");
        overridePendingTransition(R.anim.slide_in_activity, R.anim.slide_out_activity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validation);

        progressDialog = new ProgressDialog(this);


        input_layout_code = findViewById(R.id.input_layout_code);
        input_code = findViewById(R.id.input_code);
        Button SignInBtn = findViewById(R.id.next_btn);
        Intent intent = getIntent();
        if (intent.hasExtra("isNew")) {
            isNew = intent.getBooleanExtra("isNew", true);
        }

        sharedPreferences = getSharedPreferences("Data", 0);
        RegisterId = sharedPreferences.getString("RegisterId", null);
        // This editor is kept and reused by the response observer below to flip the flag to
        // "True"; each apply writes in the background.
        SharedPreferences.Editor sp = sharedPreferences.edit();
        // Reset on every creation, so a user who leaves before a code is accepted stays stored as
        // not validated.
        sp.putString("IsValidated", "False");
        sp.apply();
        authViewModel = ViewModelProviders.of(ValidationActivity.this, InjectUtils.getAuthViewModelFactory()).get(AuthViewModel.class);
        // Null values are ignored, and the isShowing checks keep repeated true or false emissions
        // from showing or dismissing the dialog twice.
        authViewModel.loading().observe(this, aBoolean -> {
            if (aBoolean != null) {
                if (aBoolean) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });

        // A failure (true) shows the same connectivity message, whatever the error was.
        authViewModel.error().observe(this, aBoolean -> {
            if (Boolean.TRUE.equals(aBoolean)) {
                // getCurrentFocus supplies the anchor view; Snackbar reads 400000 as milliseconds,
                // so the bar stays up for several minutes unless its action dismisses it.
                showSnackbar(getCurrentFocus(),"يـرجى التأكد من الإتصال بالانترنـت", 400000);
            }
        });

        authViewModel.success().observe(this, RS -> {
            // Only a non-null response with a non-empty message produces a toast.
            if (RS != null && !RS.getMessage().isEmpty()) {
                Toast.makeText(ValidationActivity.this, RS.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Emissions with id -33 are skipped entirely, id 0 moves on to the next screen, and any
        // other id shows Invalid Code.
        authViewModel.getVResponseCode().observe(this, responseCode -> {
            //Validation
            if(responseCode.getResponseId() != -33) {
                if (responseCode.getResponseId() == 0) {
                    // The new-user path does not call finish, so back returns here; the other path
                    // passes isNew false on and removes this screen.
                    if(isNew) {
                        Intent intent1 = new Intent(ValidationActivity.this, EnterNameActivity.class);
                        startActivity(intent1);
                    }else {
                        Intent intent1 = new Intent(ValidationActivity.this, PasswordActivity.class);
                        intent1.putExtra("isNew" , false);
                        startActivity(intent1);
                        finish();
                    }
                    // Written only for id 0, after the next screen has been started.
                    sp.putString("IsValidated", "True");
                    sp.apply();
                } else {
                    showSnackbar(getCurrentFocus(),"Invalid Code!", 400000);
                }
            }
        });


        SignInBtn.setOnClickListener(v -> {
            // The code is sent with RegisterId as read in onCreate, which is null when nothing was
            // saved; without a network no request is made.
            if (IsNetworkAvailable()) {
                authViewModel.CheckCode(RegisterId, input_code.getText().toString());
            } else {
                showSnackbar(v,"يـرجى التأكد من الإتصال بالانترنـت", 400000);
            }
        });
    }

    /**
     * Builds a snackbar on v, recolours its background with colorPrimary, and sets the bundled
     * font on the built-in message and action views. It also gives the action a fixed label whose
     * only effect is to dismiss the snackbar.
     */
    public void showSnackbar(View v,String message, int time) {
        Snackbar snackbar = Snackbar.make(v, message, time);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        TextView textViewAction = (TextView) snackbar.getView()
                .findViewById(R.id.snackbar_action);
        TextView textViewMessage = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textViewMessage.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        textViewAction.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        textViewAction.setText("إلغـاء  |");
        textViewMessage.setText(message);
        snackbar.setAction(textViewAction.getText().toString(), view -> snackbar.dismiss());
        snackbar.show();
    }

    /**
     * True only when an active network exists and reports connected or connecting; no active
     * network gives false.
     */
    public boolean IsNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Marks the user validated without checking any code, then opens EnterEmailActivity with
     * isFirst false and closes this screen.
     */
    public void toSignUp(View v) {
        SharedPreferences.Editor sp = sharedPreferences.edit();
        sp.putString("IsValidated", "True");
        sp.apply();
        Intent intent = new Intent(this, EnterEmailActivity.class);
        intent.putExtra("isFirst", false);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Back finishes with a custom exit animation; super still runs, so the default handling
        // also sees the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Replaces this screen with NewVersionActivity when an OldVersion broadcast arrives.
     */
    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent intent1 = new Intent(ValidationActivity.this, NewVersionActivity.class);
            startActivity(intent1);
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the receiver reacts only while this
        // screen is in the foreground, and each register has a matching unregister.
        IntentFilter filter = new IntentFilter("OldVersion");
        LocalBroadcastManager.getInstance(ValidationActivity.this).registerReceiver(dataChangeReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(ValidationActivity.this).unregisterReceiver(dataChangeReceiver);
    }
}
