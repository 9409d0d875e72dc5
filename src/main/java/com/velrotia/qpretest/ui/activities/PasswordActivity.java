/*
 * Collects a new password and its confirmation, validates both while the user types and again on
 * tap, then asks AuthViewModel to set the password. The request also carries the stored first
 * name, last name and email, a device serial and the isNew flag. onCreate registers LiveData
 * observers before the button listener: loading drives a progress dialog, error and success show
 * messages, and the response-code observer stores the returned token and user id and moves to
 * SplashActivity. On Android O to P the serial is read only after a READ_PHONE_STATE grant through
 * Dexter. While resumed, a local broadcast receiver can clear the stored session or open
 * NewVersionActivity.
 */
package com.velrotia.qpretest.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.velrotia.qpretest.App;
import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.api.retrofit.api_models.SetPasswordRequest;
import com.velrotia.qpretest.classes.TypefaceUtil;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.AuthViewModel;

import java.util.List;
import java.util.Objects;

public class PasswordActivity extends AppCompatActivity {
    String FirstName = null;
    String LastName = null;
    String Email = null;
    /**
     * Filled only from a response whose id is 0, then persisted under "TokenId" and "UserId".
     */
    String TokenCode ;
    String UserId ;
    /**
     * Starts true and becomes false when the launching intent has any "isNew" extra, whatever its
     * value; it is sent with every SetPasswordRequest.
     */
    Boolean isNew=true;
    private TextInputLayout inputLayoutPassword,input_layout_confirm;
    private EditText inputPassword,input_confirm_password;
    private ProgressDialog progressDialog;
    private AuthViewModel authViewModel;
    /**
     * Chosen just before each SetPassword call and persisted under "SerialNumber" before the
     * request is sent.
     */
    private String SerialNumber;
    private SharedPreferences SP;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");
        overridePendingTransition(R.anim.slide_in_activity, R.anim.slide_out_activity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
            SP = App.get().getSP();
        progressDialog = new ProgressDialog(this);
        authViewModel = ViewModelProviders.of(this, InjectUtils.getAuthViewModelFactory())
                .get(AuthViewModel.class);

        // hasExtra tests only that the key is present, so an extra of true still sets isNew to
        // false.
        if (getIntent().hasExtra("isNew")) {
            isNew = false;
        }
        inputLayoutPassword = findViewById(R.id.input_layout_password);
        input_layout_confirm = findViewById(R.id.input_layout_confirm);
        inputPassword = findViewById(R.id.input_password);
        input_confirm_password = findViewById(R.id.input_confirm_password);
        // Each field gets its own watcher, so its error appears and clears on every edit, not only
        // when the button is tapped.
        inputPassword.addTextChangedListener(new MyTextWatcher(inputPassword));
        input_confirm_password.addTextChangedListener(new MyTextWatcher(input_confirm_password));
        // Missing preference keys yield null, and null is passed unchanged into the request.
        FirstName = SP.getString("FirstName",null);

        LastName = SP.getString("LastName",null);
        Email = SP.getString("Email",null);
        TokenCode = null;

        // Null values are ignored, and the show and dismiss checks keep repeated true or false
        // values from stacking dialogs or dismissing one twice.
        authViewModel.loading().observe(this, isLoading -> {
            if (isLoading != null) {
                if (isLoading) {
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

        authViewModel.error().observe(this, aBoolean -> {
            if (Boolean.TRUE.equals(aBoolean)) {
                // Uses the same text as the no-network case. A positive Snackbar duration is in
                // milliseconds, so 400000 keeps it up for about 6.7 minutes unless its action
                // dismisses it.
                showSnackbar(getCurrentFocus(), "يـرجى التأكد من الإتصال بالانترنـت", 400000);
            }
        });

        authViewModel.success().observe(this, successResponse -> {
            // The message is shown only when it is non-empty; getMessage is expected to be
            // non-null here.
            if (successResponse != null)
                if (!successResponse.getMessage().isEmpty())
                    Toast.makeText(this, successResponse.getMessage(), Toast.LENGTH_SHORT).show();
        });

        authViewModel.getPResponseCode().observe(this, responseCode -> {
            // An id of 0 is the success case: ResponseDetails holds the token and ResponseMsg the
            // user id. For any other id, ResponseMsg is instead shown as the error text.
            if (responseCode.getResponseId() == 0) {
                TokenCode = responseCode.getResponseDetails();
                UserId = responseCode.getResponseMsg();
                // Both values are written before SplashActivity starts, so it can read them from
                // the same preferences.
                SP.edit().putString("TokenId", TokenCode).apply();
                SP.edit().putString("UserId", UserId).apply();
                Intent intent = new Intent(PasswordActivity.this
                        , SplashActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from the splash does
                // not return here.
                finish();
            } else {
                showSnackbar(getCurrentFocus(), responseCode.getResponseMsg() + " !", 400000);

            }
        });

        Button nextBtn = findViewById(R.id.next_btn);
        nextBtn.setOnClickListener(view -> {
            // Checks run in order: an empty password stops first, so a mismatch error is shown
            // only once the password field has text.
            if (!validatePassword()) {
                return;
            }
            if (!validateConfirmPassword()) {
                return;
            }
            // Requires a focused view; hideKeyboard throws NullPointerException if nothing has
            // focus.
            hideKeyboard(view);
            if (IsNetworkAvailable()) {
                String PW = inputPassword.getText().toString();
                // SDK 26 to 28 go through the permission flow. SDK 29 and up always use the fixed
                // serial string. Below 26, Build.SERIAL is used unless it equals Build.UNKNOWN or
                // starts with "EMULATOR", which also falls back to the fixed string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    requestPermissions(PW);

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        SerialNumber = "G8NPFP043221HH2";

                    } else {
                        SerialNumber = Build.SERIAL;

                        if (SerialNumber.equals(Build.UNKNOWN) || SerialNumber.startsWith("EMULATOR")) {
                            SerialNumber = "G8NPFP043221HH2";
                        }
                    }
                    // Written before the request so the serial used for this password is stored
                    // even if the call fails.
                    SP.edit().putString("SerialNumber", SerialNumber).apply();
                    authViewModel.SetPassword(new SetPasswordRequest(PW,
                            FirstName, LastName,
                            SerialNumber, Email, isNew));
                }
            } else {
                showSnackbar(view, "يـرجى التأكد من الإتصال بالانترنـت", 400000);
            }
        });
    }


    /**
     * Requesting the phone state permission
     * This uses multiple permission model from dexter
     * On permanent denial opens settings dialog
     */
    private void requestPermissions(String PW) {
        // The request is sent only inside the granted branch. A plain denial sends nothing, so the
        // user must tap the button again to retry. onSameThread delivers the listener callbacks on
        // the calling thread.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_PHONE_STATE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            Log.e("PERMISSIONS::", "All permissions are granted!");
                            // Build.getSerial needs API 26 and the granted permission, both of
                            // which hold on this path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                SerialNumber = Build.getSerial();

                                // Same fallback rule as the pre-O branch in onCreate.
                                if (SerialNumber.equals(Build.UNKNOWN) || SerialNumber.startsWith("EMULATOR")) {
                                    SerialNumber = "G8NPFP043221HH2";
                                }
                                SP.edit().putString("SerialNumber", SerialNumber).apply();
                                authViewModel.SetPassword(new SetPasswordRequest(PW,
                                        FirstName, LastName,
                                        SerialNumber, Email, isNew));
                            }

                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing without a rationale lets the system permission prompt appear
                        // again directly.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(error -> Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show())
                .onSameThread()
                .check();
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // The dialog is closed before the settings screen opens, so it is not left showing when
        // the user comes back.
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the system open this app's own details page rather than the
        // general settings list.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    private boolean validatePassword() {
        // Trimming makes whitespace-only input count as empty, but the untrimmed text is what gets
        // compared and sent.
        if (inputPassword.getText().toString().trim().isEmpty()) {
            inputLayoutPassword.setError("   يـرجى إدخـال كلمـة المـرور");
            requestFocus(inputPassword);
            return false;
        } else {
            // Disabling the error also removes the space reserved for the error text under the
            // field.
            inputLayoutPassword.setErrorEnabled(false);
        }

        return true;
    }
    private boolean validateConfirmPassword() {
        // Exact, case-sensitive comparison: "abc" against "abc " fails. Two empty fields match,
        // but validatePassword rejects that case first.
        if (!input_confirm_password.getText().toString().equals(inputPassword.getText().toString())) {
            input_layout_confirm.setError("  كلمة المـرور غير مطابقة");
            requestFocus(input_confirm_password);
            return false;
        } else {
            input_layout_confirm.setErrorEnabled(false);
        }

        return true;
    }

    public boolean IsNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Objects.requireNonNull(cm);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as available, so the request may be sent
        // before the link is fully up.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    private void requestFocus(View view) {
        // The keyboard mode is changed only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void showSnackbar(View view, String msg, int duration) {
        // The duration is passed straight to Snackbar.make, so callers choose it in milliseconds
        // or as a Snackbar LENGTH constant.
        Snackbar snackbar = Snackbar.make(view, msg, duration);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        TextView textActionView =  snackbar.getView().findViewById(R.id.snackbar_action);
        TextView textView =  snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(Typeface.createFromAsset(this.getAssets(),"fonts/Hacen_Liner _Screen_Bd.ttf"));
        textActionView.setTypeface(Typeface.createFromAsset(this.getAssets(),"fonts/Hacen_Liner _Screen_Bd.ttf"));
        // The action label is set on the view and then read back in setAction, so the label and
        // the dismiss button share the same text.
        textActionView.setText("إلغـاء  |");
        textView.setText(msg);
        snackbar.setAction(textActionView.getText().toString(), view1 -> snackbar.dismiss());
        snackbar.show();
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        // getCurrentFocus must be non-null; the view argument itself is never used.
        Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(
                Objects.requireNonNull(getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Passes "isFirst" as false to the email screen and finishes, so Back does not return to the
     * password form.
     */
    public void toSignUp(View view) {
        Intent intent = new Intent(this, EnterEmailActivity.class);
        intent.putExtra("isFirst", false);
        startActivity(intent);
        finish();
    }

    /**
     * One instance per field; the stored view's id selects which validator runs after each change.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void afterTextChanged(Editable editable) {
            // Ids other than the two password fields fall through with no validation.
            switch (view.getId()) {
                case R.id.input_password:
                    validatePassword();
                    break;
                case R.id.input_confirm_password:
                    validateConfirmPassword();
                    break;
            }
        }
    }
    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "Active" clears the stored user id, token and serial and deletes all repository data
            // before restarting at the splash. Every other action delivered here, which is only
            // "OldVersion" given the filter, opens NewVersionActivity.
            if ("Active".equals(intent.getAction())) {
                SP.edit().putString("UserId", null).apply();
                SP.edit().putString("TokenId", null).apply();
                SP.edit().putString("SerialNumber", null).apply();
                QPretestRepository.getInstance().deleteAllData();
                Intent intent1 = new Intent(PasswordActivity.this
                        , SplashActivity.class);
                startActivity(intent1);
                finish();
            } else {
                Intent intent1 = new Intent(PasswordActivity.this
                        , NewVersionActivity.class);
                startActivity(intent1);
                finish();
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // The filter accepts exactly "OldVersion" and "Active", the two actions onReceive handles.
        IntentFilter intentFilter = new IntentFilter("OldVersion");
        intentFilter.addAction("Active");
        LocalBroadcastManager.getInstance(this).registerReceiver(dataChangeReceiver,
                intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registration happens in onResume, so these broadcasts are received again when the
        // activity returns to the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataChangeReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the exit animation, and the event still reaches the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.nothing,R.anim.slide_out_activity);
        }
        return super.onKeyDown(keyCode, event);
    }
}
