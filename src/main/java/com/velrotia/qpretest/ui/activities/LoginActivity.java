package com.velrotia.qpretest.ui.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.velrotia.qpretest.App;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.classes.TypefaceUtil;
import com.velrotia.qpretest.database.entities.ResponseCode;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.AuthViewModel;

/**
 * Sign-in of an existing account with e-mail and password (opened from
 * EnterEmailActivity.toLogIn). On success it stores the returned user id and token the same way
 * PasswordActivity does after setting a password, and restarts at SplashActivity, which then
 * confirms the account and syncs.
 */
public class LoginActivity extends AppCompatActivity {

    private static final String FONT = "fonts/Hacen_Liner _Screen_Bd.ttf";
    /** The fixed serial the sign-up screens send when the hardware serial is unavailable. */
    private static final String FALLBACK_SERIAL = "G8NPFP043221HH2";

    private AuthViewModel authViewModel;
    private SharedPreferences SP;
    private TextInputLayout inputLayoutEmail, inputLayoutPassword;
    private EditText inputEmail, inputPassword;
    private Button loginBtn;
    private ProgressDialog progressDialog;
    private String SerialNumber;

    /**
     * True only between sending LogIn and handling its answer. The repository's response() is
     * shared and rests at a stale value (or the -33 placeholder LogIn sets first), so nothing is
     * taken as an answer unless this screen is waiting for one.
     */
    private boolean awaitingLogin = false;

    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", FONT);
        overridePendingTransition(R.anim.slide_in_activity, R.anim.slide_out_activity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        SP = App.get().getSP();
        progressDialog = new ProgressDialog(this);
        authViewModel = ViewModelProviders.of(this, InjectUtils.getAuthViewModelFactory())
                .get(AuthViewModel.class);

        inputLayoutEmail = findViewById(R.id.input_layout_email);
        inputEmail = findViewById(R.id.input_email);
        inputLayoutPassword = findViewById(R.id.input_layout_password);
        inputPassword = findViewById(R.id.input_password);
        loginBtn = findViewById(R.id.login_btn);
        inputEmail.addTextChangedListener(new MyTextWatcher(inputEmail));
        inputPassword.addTextChangedListener(new MyTextWatcher(inputPassword));

        observeViewModel();
        loginBtn.setOnClickListener(v -> onLoginClicked());
    }

    private void observeViewModel() {
        authViewModel.loading().observe(this, loading -> {
            if (loading == null) return;
            if (loading) {
                if (!progressDialog.isShowing()) {
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });

        // Network failure of the LogIn call: the repository sets true then false. Any new value
        // while waiting counts, so a failure that happened while this screen was stopped (only the
        // final false is delivered then) still frees the button.
        authViewModel.error().observe(this, error -> {
            if (!awaitingLogin || error == null) return;
            awaitingLogin = false;
            loginBtn.setEnabled(true);
            showSnackbar("يـرجى التأكد من الإتصال بالانترنـت");
        });

        // Non-2xx answer (its body parsed as a SuccessResponse) or an unreadable answer.
        authViewModel.success().observe(this, success -> {
            if (!awaitingLogin || success == null) return;
            awaitingLogin = false;
            loginBtn.setEnabled(true);
            if (success.getMessage() != null && !success.getMessage().isEmpty())
                Toast.makeText(this, success.getMessage(), Toast.LENGTH_SHORT).show();
        });

        authViewModel.getResponseCode().observe(this, this::onLoginResponse);
    }

    private void onLoginResponse(ResponseCode responseCode) {
        // -33 is the placeholder LogIn puts in before the request goes out; a value seen while
        // not waiting is a stale one (an earlier call's answer).
        if (!awaitingLogin || responseCode == null || responseCode.getResponseId() == -33) {
            return;
        }
        awaitingLogin = false;
        if (responseCode.getResponseId() == 0) {
            // As PasswordActivity: the message carries the user id, the details the token.
            SP.edit().putString("TokenId", responseCode.getResponseDetails()).apply();
            SP.edit().putString("UserId", responseCode.getResponseMsg()).apply();
            Intent intent = new Intent(LoginActivity.this, SplashActivity.class);
            startActivity(intent);
            finish();
        } else {
            loginBtn.setEnabled(true);
            String msg = responseCode.getResponseMsg();
            showSnackbar(msg == null || msg.isEmpty() ? "!" : msg + " !");
        }
    }

    private void onLoginClicked() {
        // Password first, so that when both are wrong the focus ends on the e-mail field.
        boolean passwordOk = validatePassword();
        boolean emailOk = validateEmail();
        if (!emailOk || !passwordOk) {
            return;
        }
        if (!IsNetworkAvailable()) {
            showSnackbar("يـرجى التأكد من الإتصال بالانترنـت");
            return;
        }
        loginBtn.setEnabled(false);
        String email = inputEmail.getText().toString().trim();
        String password = inputPassword.getText().toString();

        // The device serial is found as on the sign-up screens: on Android 8 and 9 it needs
        // READ_PHONE_STATE, from Android 10 a fixed value is sent, before that Build.SERIAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestSerialPermission(email, password);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SerialNumber = FALLBACK_SERIAL;
            } else {
                SerialNumber = Build.SERIAL;
            }
            sendLogIn(email, password);
        }
    }

    private void sendLogIn(String email, String password) {
        if (SerialNumber == null || SerialNumber.equals(Build.UNKNOWN) || SerialNumber.startsWith("EMULATOR")) {
            SerialNumber = FALLBACK_SERIAL;
        }
        // Stored before the request, as PasswordActivity does: later requests send it as S3.
        SP.edit().putString("SerialNumber", SerialNumber).apply();
        awaitingLogin = true;
        authViewModel.LogIn(email, password, SerialNumber);
    }

    private void requestSerialPermission(String email, String password) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                SerialNumber = Build.getSerial();
                            } catch (SecurityException e) {
                                SerialNumber = FALLBACK_SERIAL;
                            }
                            sendLogIn(email, password);
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        loginBtn.setEnabled(true);
                        if (response.isPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(error -> {
                    loginBtn.setEnabled(true);
                    Toast.makeText(getApplicationContext(), "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show();
                })
                .onSameThread()
                .check();
    }

    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, 101);
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    private boolean validateEmail() {
        String email = inputEmail.getText().toString().trim();
        if (!isValidEmail(email)) {
            inputLayoutEmail.setError("يـرجى إدخال بريـد إلكترونـي صحيـح");
            requestFocus(inputEmail);
            return false;
        }
        inputLayoutEmail.setErrorEnabled(false);
        return true;
    }

    private boolean validatePassword() {
        if (inputPassword.getText().toString().trim().isEmpty()) {
            inputLayoutPassword.setError("يـرجى إدخـال كلمـة المـرور");
            requestFocus(inputPassword);
            return false;
        }
        inputLayoutPassword.setErrorEnabled(false);
        return true;
    }

    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public boolean IsNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /** Same look as the sign-up screens' snackbars, anchored on the root view R.id.rel. */
    private void showSnackbar(String msg) {
        Snackbar bar = Snackbar.make(findViewById(R.id.rel), msg, 400000);
        bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        TextView actionView = bar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        TextView textView = bar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        try {
            Typeface font = Typeface.createFromAsset(getAssets(), FONT);
            textView.setTypeface(font);
            actionView.setTypeface(font);
        } catch (RuntimeException ignored) {
            // Missing font asset: keep the default typeface.
        }
        textView.setText(msg);
        bar.setAction("إلغـاء  |", v -> bar.dismiss());
        bar.show();
    }

    /** Back to sign-up, as the other account screens offer (layout android:onClick). */
    public void toSignUp(View view) {
        Intent intent = new Intent(this, EnterEmailActivity.class);
        intent.putExtra("isFirst", false);
        startActivity(intent);
        finish();
    }

    /** A forgotten password: the e-mail screen as a returning user (layout android:onClick). */
    public void toForgotPassword(View view) {
        Intent intent = new Intent(this, EnterEmailActivity.class);
        intent.putExtra("isNew", false);
        startActivity(intent);
        finish();
    }

    /** Re-validates a field after each edit, so its error clears once the input is valid. */
    private class MyTextWatcher implements TextWatcher {
        private final View view;

        MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (view == inputEmail) {
                validateEmail();
            } else if (view == inputPassword) {
                validatePassword();
            }
        }
    }
}
