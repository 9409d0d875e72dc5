/*
 * Picks the first screen from stored preferences at launch, then finishes itself. onCreate stores
 * the installed version code and wires the user and category view models' LiveData to one shared
 * progress dialog, to toasts, and to an error path that clears preferences and restarts this
 * activity. It then routes in a fixed order: a pending new version, a notification launch, stored
 * credentials (re-checked while LastUpdate holds the fixed marker), validation state, and finally
 * email entry. A local "OldVersion" broadcast caught before destruction opens the new-version
 * screen instead.
 */
package com.velrotia.qpretest.ui.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.velrotia.qpretest.App;
import com.velrotia.qpretest.classes.TypefaceUtil;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.AuthViewModel;
import com.velrotia.qpretest.view_model.JoinUserCategoryViewModel;
import com.velrotia.qpretest.view_model.UserViewModel;

import java.util.List;

public class SplashActivity extends AppCompatActivity {

    /**
     * Compared with the installed version code only in the branch without credentials; the
     * new-version screen opens there only when this value is larger.
     */
    int Version = 0;
    String userId;
    SharedPreferences SP;
    AuthViewModel authViewModel;
    JoinUserCategoryViewModel joinUserCategoryViewModel;
    UserViewModel userViewModel;
    /**
     * Shared by both loading observers: whichever view model reports true sets its own message,
     * and either reporting false dismisses the dialog.
     */
    ProgressDialog progressDialog ;
    /**
     * Set on pause, stop and destroy and never cleared, so a loading signal that arrives after the
     * activity has begun leaving does not show the dialog.
     */
    boolean stopped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");

        super.onCreate(savedInstanceState);

        // A permit-all thread policy turns off StrictMode checks for this thread, so disk or
        // network work done on the main thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        //install updated security provider on old devices
        try {
            // The provider install runs only below API 20. Its failures are just printed, so
            // startup goes on with the existing provider.
            if (Build.VERSION.SDK_INT < 20) {
                ProviderInstaller.installIfNeeded(getApplicationContext());
            }
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        SP= App.get().getSP();

        authViewModel = ViewModelProviders.of(this, InjectUtils.getAuthViewModelFactory()).get(AuthViewModel.class);
        joinUserCategoryViewModel = ViewModelProviders.of(this, InjectUtils.getJoinUserCategoryViewModelFactory()).get(JoinUserCategoryViewModel.class);
        userViewModel = ViewModelProviders.of(this, InjectUtils.getUserViewModelFactory()).get(UserViewModel.class);

        // Stays 0 if the package lookup fails, and that 0 is then stored as CodeVersion and
        // compared with LastVersionCode below.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int)packageInfo.getLongVersionCode(); // avoid huge version numbers and you will be ok
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Overwritten on every launch, unlike LastVersionCode, which is written here only on a
        // first run.
        SP.edit().putInt("CodeVersion",versionCode).apply();

        progressDialog = new ProgressDialog(this);
        // A null value is ignored. The dialog is shown only if it is not already showing, so a
        // second true keeps the current message.
        userViewModel.loading().observe(this, loading -> {
            if (loading != null) {
                if (loading) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage("Checking Your Account..");
                        if(!stopped)
                            progressDialog.show();
                    }
                } else {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }
        });

        // A failure (true) wipes every preference and relaunches this activity. The new instance
        // then finds no UserId or TokenId and routes like a first run.
        userViewModel.error().observe(this, error -> {
            // Boolean.TRUE.equals lets a null or false value pass without any action.
            if (Boolean.TRUE.equals(error))
            {
                Toast.makeText(this,"Network error",Toast.LENGTH_SHORT).show();
                SP.edit().clear().apply();
                Intent intent = new Intent(SplashActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            }
        });

        userViewModel.success().observe(this, success -> {
            // Null values are skipped, and an empty message produces no toast.
            if (success != null && !success.getMessage().isEmpty()) {
                Toast.makeText(this, success.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        joinUserCategoryViewModel.success().observe(this, success -> {
            if (success != null && !success.getMessage().isEmpty()) {
                Toast.makeText(this, success.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Behaves like the user error observer, so a failed category request also wipes
        // preferences and restarts the splash.
        joinUserCategoryViewModel.error().observe(this, error -> {
            if (Boolean.TRUE.equals(error))
            {
                Toast.makeText(this,"Network error",Toast.LENGTH_SHORT).show();
                SP.edit().clear().apply();
                Intent intent = new Intent(SplashActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Same show and dismiss rules as the user loading observer, with its own message. Because
        // the dialog is shared, a false from either view model hides it.
        joinUserCategoryViewModel.loading().observe(this, loading -> {
            if (loading != null) {
                if (loading) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage("Getting Your Books ..");
                        if(!stopped)
                            progressDialog.show();
                    }
                } else {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }
        });

        // Unregistered in onDestroy. Every routing branch below calls finish, so the receiver only
        // catches broadcasts sent before this instance is destroyed.
        IntentFilter filter = new IntentFilter("OldVersion");
        LocalBroadcastManager.getInstance(this).registerReceiver(dataChangeReceiver, filter);

        // The stored user id also names the Firebase Messaging topic this device subscribes to.
        userId = SP.getString("UserId",null);

        if(userId!=null) {
            FirebaseMessaging.getInstance().subscribeToTopic(userId);

        }
        String tokenId = SP.getString("TokenId",null);
        int lastVersionCode = SP.getInt("LastVersionCode",-1);
        // On a first run (-1) or any change of version code, LastUpdate is reset to the fixed
        // marker and UserIsConfirm is removed. With stored credentials this forces the account
        // re-check below. A changed code is stored by the repository's full sync, which first
        // marks the downloaded categories for refresh.
        if(lastVersionCode == -1 || lastVersionCode != versionCode){
            SP.edit().putString("LastUpdate","01-25-2021").apply();
            SP.edit().putString("UserIsConfirm",null).apply();
            // Only a first run records the version code here. For example, with 5 stored and 6
            // installed, the marker is reset but LastVersionCode stays 5.
            if (lastVersionCode == -1)
                SP.edit().putInt("LastVersionCode",versionCode).apply();
        }
        String lastUpdate = SP.getString("LastUpdate",null);
        // Reached only when the version block above did not run and LastUpdate is absent.
        // IsValidated then becomes "firstLog", which is not "False", so without credentials the
        // flow goes to email entry.
        if(lastUpdate == null) {
            SP.edit().putString("LastUpdate","01-25-2021").apply();
            SP.edit().putString("IsValidated","firstLog").apply();
        }

        String validated = SP.getString("IsValidated",null);
        String signatureID = SP.getString("SerialNumber",null);
        // The serial is copied from Build.SERIAL only below Android O and only if none is stored
        // yet.
        if(signatureID == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            SP.edit().putString("SerialNumber", Build.SERIAL).apply();
        }

        // ByNotif is a one-shot flag: the notification branch resets it to false before opening
        // the notifications screen.
        boolean isByNotif = SP.getBoolean("ByNotif",false);
        Log.e("ByNotif:",String.valueOf(isByNotif));

        String newVersionAvailable = SP.getString("newVersion","false");
        // The flag is stored as the string "true", not as a boolean; a missing key reads as
        // "false".
        if(newVersionAvailable.equals("true"))
        {
            Intent intent = new Intent(this,NewVersionActivity.class);
            startActivity(intent);
            finish();
        }else{
            if(isByNotif) {

                SP.edit().putBoolean("ByNotif", false).apply();
                Log.e("ByNotif:",String.valueOf(isByNotif));
                Intent intent = new Intent(this, NotificationsActivity.class);
                startActivity(intent);
                finish();
            }
            else {
                // Both UserId and TokenId must be present; with only one of them the flow goes to
                // the validation and email branch.
                if(userId != null && tokenId!= null) {

                    // These rereads use "" defaults, but the check above already guarantees that
                    // UserId and TokenId are not null.
                    String uid = SP.getString("UserId", "");
                    String sid = SP.getString("SerialNumber", "");
                    String token = SP.getString("TokenId", "");

                    String lastUpdate2 = SP.getString("LastUpdate",null);

                    // While the marker is set, the account is confirmed. Local user rows mark
                    // UserIsConfirm as OK and open the wait screen; otherwise the user is
                    // requested from the server with the fixed early date argument. If the
                    // LiveData later delivers rows, the first branch runs.
                    if("01-25-2021".equals(lastUpdate2))
                    {
                        userViewModel.getMyUserFromData(uid).observe(this,myUsers -> {
                            if(myUsers.size()>0)
                            {
                                SP.edit().putString("UserIsConfirm", "OK").apply();
                                Intent intent = new Intent(this, WaitActivity.class);
                                startActivity(intent);
                                finish();
                            }else
                            {
                                userViewModel.requestMyUser(uid,token, sid,"01-01-1900");
                            }

                        });
                    }
                    else {
                        // A stored main category means setup is complete, so MainActivity opens
                        // with CLEAR_TOP; otherwise the intro screen lets the user pick one.
                        String mainCatId = SP.getString("mainCategoryId",null);
                        if(mainCatId != null)
                        {
                            Intent intent = new Intent(this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("isFirst",true);
                            startActivity(intent);
                            finish();
                        }else
                        {
                            Intent intent = new Intent(this, IntroActivity.class);
                            intent.putExtra("isFirst",true);
                            startActivity(intent);
                            finish();
                        }
                    }

                }
                else {
                    // Only the exact string "False" sends the user to validation; null or
                    // "firstLog" falls through to the version check.
                    if(validated != null && validated.equals("False"))
                    {
                        Intent intent = new Intent(this, ValidationActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        if(Version > versionCode) {
                            runOnUiThread(() -> {
                                Intent intent = new Intent(this, NewVersionActivity.class);
                                startActivity(intent);
                                finish();
                            });
                        }
                        else {
                            Intent intent = new Intent(this, EnterEmailActivity.class);
                            intent.putExtra("isFirst",true);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores the intent's contents: any broadcast matching the filter opens the new-version
     * screen and closes the splash.
     */
    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent i) {
            Intent intent = new Intent(SplashActivity.this, NewVersionActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopped = true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataChangeReceiver);
        super.onDestroy();
        stopped = true;
    }

    /**
     * Asks for READ_PHONE_STATE through Dexter. Once it is granted on Android O or later, the
     * serial from Build.getSerial replaces any stored SerialNumber. A permanent denial offers a
     * way to the settings screen.
     */
    private void requestPermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_PHONE_STATE
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            Log.e("PERMISSIONS::","All permissions are granted!");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                                SP.edit().putString("SerialNumber",Build.getSerial()).apply();
                            }
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // open Settings activity
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing any rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(error -> Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show())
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
        // The dialog closes before the settings screen opens, so it is not left over when the user
        // returns.
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
                dialog.cancel();
                openSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Opens this app's system details page, with request code 101.
        startActivityForResult(intent, 101);
    }
}
