/*
 * Collects an email address, validates it on every edit and on Next, and registers it through
 * AuthViewModel with a device serial number. On success it stores the returned RegisterId and the
 * email in shared preferences and moves to ValidationActivity. onCreate sets the font and then
 * runs findViews, init and setUpClickListeners, in that order, because init and the listeners use
 * the views found first. init also starts a version check whose LiveData result can send the user
 * to NewVersionActivity, and registers a local receiver for "OldVersion" that onDestroy removes.
 * On Android O through P the serial is read only after Dexter grants READ_PHONE_STATE, while other
 * versions register directly.
 */
package com.velrotia.qpretest.ui.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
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

import java.util.Objects;

public class EnterEmailActivity extends AppCompatActivity {
    private AuthViewModel authViewModel;
    private com.google.android.material.textfield.TextInputLayout inputLayoutEmail;
    private EditText inputEmail;
    Button next_btn;
    TextView login_by_signup, signUp;
    SharedPreferences SP;
    /**
     * Defaults to true; init replaces it with the launching intent's "isNew" extra, which also
     * defaults to true when the extra is absent, and the value travels with the request and on to
     * ValidationActivity.
     */
    Boolean isNew = true;
    /**
     * SerialNumber is chosen per platform in the Next handler or in the permission callback;
     * versionNumber holds the installed versionName and stays null if the package lookup fails.
     */
    String SerialNumber, versionNumber;
    /**
     * One dialog is shared by every loading update, so a second show is skipped while it is
     * already visible.
     */
    ProgressDialog progressDialog;

    /**
     * Requires a non-empty string that fully matches the platform email pattern; validateEmail
     * passes trimmed text.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the override is in place before this
        // layout is inflated.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_email);

        // findViews must run first, because init and setUpClickListeners dereference the views it
        // assigns.
        findViews();
        init();
        setUpClickListeners();
    }

    private void init() {
        SP = App.get().getSP();
        progressDialog = new ProgressDialog(this);
        authViewModel = ViewModelProviders.of(this, InjectUtils.getAuthViewModelFactory()).get(AuthViewModel.class);
        // Starts the version request; its result arrives through the version() and VersionError()
        // observers registered below, and LiveData delivers the latest value once this activity is
        // started, even if the result came earlier.
        authViewModel.GetVersion();
        // The policy permits all operations, but it takes effect only after setThreadPolicy
        // installs it below.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

        isNew = getIntent().getBooleanExtra("isNew", true);
        IntentFilter intentFilter = new IntentFilter("OldVersion");
        // Paired with the unregister in onDestroy; any "OldVersion" local broadcast received while
        // this activity exists opens NewVersionActivity.
        LocalBroadcastManager.getInstance(this).registerReceiver(dataChangeReceiver, intentFilter);
        StrictMode.setThreadPolicy(policy);
        try {
            versionNumber = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // For an existing user the sign-in link is hidden and the sign-up link is shown. Tapping
        // it relaunches this activity with no extra, so the new instance reads isNew as true, and
        // CLEAR_TOP clears activities stacked above an existing instance.
        if (!isNew) {
            login_by_signup.setVisibility(View.INVISIBLE);
            signUp.setVisibility(View.VISIBLE);
            signUp.setOnClickListener(v -> {
                isNew = true;
                Intent i = new Intent(EnterEmailActivity.this, EnterEmailActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
                finish();
            });
        }
        // Null values are ignored; true shows the dialog only if it is hidden and false dismisses
        // it only if it is shown, so repeated values are harmless.
        authViewModel.loading().observe(this, loading -> {
            if (loading != null) {
                if (loading) {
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
        // Only an explicit true shows the Arabic snackbar; null or false is ignored.
        authViewModel.error().observe(this, error -> {
            if (Boolean.TRUE.equals(error)) {
                showSnackbarForEmail(getCurrentFocus(), "يـرجى التأكد من الإتصال بالانترنـت", 400000);
            }
        });
        // A success that carries an empty message shows nothing.
        authViewModel.success().observe(this, success -> {
            if (success != null) {
                if (!success.getMessage().isEmpty())
                    Toast.makeText(EnterEmailActivity.this, success.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
        // Compares the server code with the stored "CodeVersion", which defaults to 0, so any
        // positive code counts as newer when nothing is stored. Example: stored 5 and code 6 sets
        // CurrentVersion to "6", clears UserIsConfirm, sets newVersion to "false", records 5 as
        // LastVersionCode and replaces this screen with NewVersionActivity; a code of 5 or lower
        // only updates CurrentVersion.
        authViewModel.version().observe(this, code -> {
            int Last_Version_Code = SP.getInt("CodeVersion", 0);
            SP.edit().putString("CurrentVersion", String.valueOf(code)).apply();
            if (code > Last_Version_Code) {
                SP.edit().putString("LastUpdate", "01-25-2021").apply();
                SP.edit().putString("UserIsConfirm", null).apply();
                SP.edit().putString("newVersion", "false").apply();
                SP.edit().putInt("LastVersionCode", Last_Version_Code).apply();
                Intent intent = new Intent(this, NewVersionActivity.class);
                startActivity(intent);
                finish();
            }
        });
        authViewModel.VersionError().observe(this, error -> {
            if (Boolean.TRUE.equals(error))
                Toast.makeText(this, "Cannot Check Version", Toast.LENGTH_SHORT).show();
        });
    }

    private void findViews() {
        inputLayoutEmail = (com.google.android.material.textfield.TextInputLayout) findViewById(R.id.input_layout_email);
        inputEmail = findViewById(R.id.input_email);
        // The watcher re-runs validateEmail after every edit, including the setText calls made
        // before registration.
        inputEmail.addTextChangedListener(new MyTextWatcher(inputEmail));
        next_btn = findViewById(R.id.next_btn);
        login_by_signup = findViewById(R.id.login_by_signup);
        signUp = findViewById(R.id.signUp);
    }

    private void setUpClickListeners() {
        // Invalid input stops here, with the error already shown by validateEmail. Otherwise the
        // button is disabled so repeated taps cannot start a second registration, and the failure
        // branches below re-enable it.
        next_btn.setOnClickListener(v -> {
            if (!validateEmail()) {
                return;
            }
            next_btn.setEnabled(false);
            if (IsNetworkAvailable()) {
                String loginEmail = inputEmail.getText().toString();
                // Android O up to but not including Q takes the permission path, where the serial
                // comes from Build.getSerial. Q and later use the fixed serial string, and
                // versions before O use Build.SERIAL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    requestPermissions(loginEmail, isNew);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        SerialNumber = "G8NPFP043221HH2";
                    else
                        SerialNumber = Build.SERIAL;
                    // A serial of "unknown", or one that starts with "EMULATOR", is replaced by
                    // the same fixed string.
                    if (SerialNumber.equals("unknown") || SerialNumber.startsWith("EMULATOR")) {
                        SerialNumber = "G8NPFP043221HH2";
                    }
                    // Writing the text back fires the watcher, so the field is validated again
                    // before its text is read for the request.
                    inputEmail.setText(loginEmail);
                    // Response id -33 ends the handler with no further action. Id 0 means success,
                    // and the response message is stored as RegisterId; any other id shows that
                    // message in a snackbar.
                    ResponseCode responseCode = authViewModel.RegisterEmail(inputEmail.getText().toString(), isNew, SerialNumber);
                    if (responseCode.getResponseId() == -33) return;
                    if (responseCode.getResponseId() == 0) {
                        SP.edit().putString("RegisterId", responseCode.getResponseMsg()).apply();
                        SP.edit().putString("Email", inputEmail.getText().toString()).apply();
                        // isNew is forwarded so ValidationActivity receives the same flag this
                        // screen was opened with.
                        Intent i = new Intent(EnterEmailActivity.this, ValidationActivity.class);
                        i.putExtra("isNew", isNew);
                        startActivity(i);
                        finish();
                    } else {
                        next_btn.setEnabled(true);
                        showSnackbarForEmail(getCurrentFocus(), responseCode.getResponseMsg(), 400000);
                    }
                }
            } else {
                next_btn.setEnabled(true);
                // Anchors to the view with id rel, while the email snackbar anchors to the focused
                // view.
                showSnackbarForInternet(findViewById(R.id.rel), "يـرجى التأكد من الإتصال بالانترنـت", 400000);
            }
        });
    }

    /**
     * Dexter requests READ_PHONE_STATE on the calling thread. The result is handled in the
     * listener callbacks below, and request errors are shown as a toast.
     */
    private void requestPermissions(String loginEmail, Boolean isNew) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The button is re-enabled before registration runs, so it stays usable
                        // whatever the response id.
                        next_btn.setEnabled(true);
                        Log.e("PERMISSIONS::", "All permissions are granted!");
                        // From the Next handler this is always true, since that handler calls this
                        // method only on O through P.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            SerialNumber = Build.getSerial();
                            if (SerialNumber.equals("unknown") || SerialNumber.startsWith("EMULATOR")) {
                                SerialNumber = "G8NPFP043221HH2";
                            }
                            // Only this path stores the serial in preferences; the direct path in
                            // the Next handler does not.
                            SP.edit().putString("SerialNumber", SerialNumber).apply();
                            inputEmail.setText(loginEmail);
                            // Same response handling as the Next handler: -33 stops, 0 stores
                            // RegisterId and Email and opens ValidationActivity, and any other id
                            // shows the message.
                            ResponseCode responseCode = authViewModel.RegisterEmail(inputEmail.getText().toString(), isNew, SerialNumber);
                            if (responseCode.getResponseId() == -33) return;
                            if (responseCode.getResponseId() == 0) {
                                SP.edit().putString("RegisterId", responseCode.getResponseMsg()).apply();
                                SP.edit().putString("Email", inputEmail.getText().toString()).apply();
                                Intent i = new Intent(EnterEmailActivity.this, ValidationActivity.class);
                                i.putExtra("isNew", isNew);
                                startActivity(i);
                                finish();
                            } else {
                                next_btn.setEnabled(true);
                                showSnackbarForEmail(getCurrentFocus(), responseCode.getResponseMsg(), 400000);
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // The button is re-enabled for any denial; the settings dialog appears
                        // only when the user has chosen not to be asked again.
                        next_btn.setEnabled(true);
                        // check for permanent denial of permission
                        if (response.isPermanentlyDenied()) {
                            // navigate user to app settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system prompt without showing a rationale.
                        token.continuePermissionRequest();

                    }
                }).withErrorListener(error -> Toast.makeText(getApplicationContext(), "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show())
                .onSameThread()
                .check();


    }

    /**
     * The positive button closes the dialog before opening this app's settings page; Cancel only
     * closes it.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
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
        // The package: URI names this app, so the system opens its own details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Replaces the snackbar's action label with an Arabic cancel label, then reuses that text in
     * setAction. Tapping the action clears the email field, which fires the watcher so the
     * invalid-address error appears, and dismisses the bar. DURATION is passed straight to
     * Snackbar.make.
     */
    public void showSnackbarForEmail(View view, String msg, int DURATION) {
        Snackbar bar = Snackbar.make(view, msg, DURATION);
        bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        TextView snackbarActionTextView = (TextView) bar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        TextView snackbarTextView = (TextView) bar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        snackbarTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        snackbarActionTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        snackbarActionTextView.setText("إلغـاء  |");
        snackbarTextView.setText(msg);
        bar.setAction(snackbarActionTextView.getText().toString(), v -> {
            inputEmail.setText("");
            bar.dismiss();
        });
        bar.show();
    }

    /**
     * Same styling as showSnackbarForEmail, but its action only dismisses the bar and leaves the
     * email field unchanged.
     */
    public void showSnackbarForInternet(View view, String msg, int DURATION) {
        Snackbar bar = Snackbar.make(view, msg, DURATION);
        bar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        TextView snackbarActionTextView = (TextView) bar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        TextView snackbarTextView = (TextView) bar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        snackbarTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        snackbarActionTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        snackbarActionTextView.setText("إلغـاء  |");
        snackbarTextView.setText(msg);
        bar.setAction(snackbarActionTextView.getText().toString(), v -> bar.dismiss());
        bar.show();
    }

    /**
     * requireNonNull throws if the connectivity service is absent. A null active network means no
     * connection, and a network that is still connecting counts as available.
     */
    public boolean IsNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(EnterNameActivity.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = Objects.requireNonNull(manager).getActiveNetworkInfo();
        return mWifi != null && mWifi.isConnectedOrConnecting();
    }

    private boolean validateEmail() {
        String email = inputEmail.getText().toString().trim();

        if (email.isEmpty() || !isValidEmail(email)) {
            inputLayoutEmail.setError("يـرجى إدخال بريـد إلكترونـي صحيـح");
            requestFocus(inputEmail);
            return false;
        } else {
            inputLayoutEmail.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Any broadcast on the "OldVersion" action registered in init replaces this screen with
     * NewVersionActivity.
     */
    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent ii = new Intent(EnterEmailActivity.this, NewVersionActivity.class);
            startActivity(ii);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in init, so the destroyed activity no longer reacts to
        // broadcasts.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataChangeReceiver);
        super.onDestroy();
    }

    /**
     * Opens LoginActivity and finishes this screen, so Back does not return here.
     */
    public void toLogIn(View view) {
        Intent i = new Intent(EnterEmailActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Keeps the soft keyboard visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Holds the watched view so afterTextChanged can branch on its id; only input_email triggers
     * validation.
     */
    private class MyTextWatcher implements TextWatcher {
        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.input_email:
                    validateEmail();
                    break;
            }
        }
    }
}
