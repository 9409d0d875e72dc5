/*
 * Screen with a back button and an overflow menu for about, golden points, quick test, favorites,
 * feedback and sharing. onCreate keeps a current copy of the favorite questions from
 * QuestionsViewModel, so the favorites item can choose between opening the question list and
 * showing a snackbar. It also shows one progress dialog while the view model reports loading.
 * Feedback is typed into a dialog, checked for non-blank text and sent with credentials from
 * shared preferences, and the view model's response is shown as a toast and then cleared. A local
 * broadcast receiver handles "Active" by wiping credentials and local data and restarting at the
 * splash, and handles "OldVersion" by opening the new-version screen.
 */
package com.velrotia.qpretest.ui.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.velrotia.qpretest.App;
import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.api.retrofit.api_models.InsertFeedbackRequest;
import com.velrotia.qpretest.database.entities.QuestionsRow;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.QuestionsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubscriptionActivity extends AppCompatActivity {

    //Declare fields
    List<QuestionsRow> favoriteQuestions;
    SharedPreferences SP;
    ImageView back_btn ,menu_btn;
    EditText input_details;
    QuestionsViewModel questionsViewModel;
    /**
     * Only progressDialog is created and driven by the loading observer.
     */
    ProgressDialog loading, progressDialog;
    Dialog dialog;
    PopupMenu popup;
    TextInputLayout comment_layout_input;


    /**
     * Shows the dialog before setting its transparent background and custom layout. A
     * BadTokenException from show is swallowed, and the dialog is still configured and returned.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.my_dialog);

        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(this);

        // Plays the slide-in animation as this screen appears; closing uses a separate pair.
        overridePendingTransition(R.anim.slide_in_activity, R.anim.slide_out_activity);

        setContentView(R.layout.activity_subscription);

        SP= App.get().getSP();

        questionsViewModel = ViewModelProviders.of(this, InjectUtils.getQuestionViewModelFactory()).get(QuestionsViewModel.class);

        // A null list is stored as an empty list, so the favorites item then shows the empty
        // snackbar.
        questionsViewModel.getQuestionsFavorite_(0,true).observe(this, favorites -> {
            if (favorites != null) {
                this.favoriteQuestions = favorites;
            }else {
                this.favoriteQuestions = new ArrayList<>();
            }
        });


        // Both actions share one receiver, which tells them apart by the intent's action.
        IntentFilter filter = new IntentFilter("OldVersion");
        filter.addAction("Active");
        LocalBroadcastManager.getInstance(this).registerReceiver(dataChangeReceiver, filter);

        //Linked fields to view
        back_btn = findViewById(R.id.back_btn);
        menu_btn = findViewById(R.id.menu_btn);

        // finish runs first, then the exit animation replaces the default one.
        back_btn.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
        });

        menu_btn.setOnClickListener(this::showPopup);

        // The dialog is shown only if it is not already showing, and it is dismissed on false;
        // null values are ignored.
        questionsViewModel.loading().observe(this, loading -> {
            if (loading != null) {
                if (loading) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage("Loading");
                        progressDialog.show();
                    }
                } else {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }
        });
        // A response id of -33 shows nothing. An id of 0 shows the success toast, and any other id
        // shows the failure toast. After every delivery, the view model is asked to clear the
        // response.
        questionsViewModel.feedBackResponse().observe(this, responseCode -> {
            if(responseCode.getResponseId() != -33) {
                if (responseCode.getResponseId() == 0) {
                    Toast.makeText(this,"تم إرسال التعليق، شكراً لاهتمامك",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this,"حدثت مشكلة ، لم يتم إرسال التعليق !",Toast.LENGTH_SHORT).show();
                }
            }
            questionsViewModel.setFeedBackResponseNull();
        });

    }

    /**
     * A new PopupMenu is built on each tap. The click listener returns true for every item,
     * including ids that match no case.
     */
    public void showPopup(View v) {
        popup = new PopupMenu(this, v);
        popup.getMenuInflater().inflate(R.menu.subscribe_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId())
                {
                    // About is the only item that always closes this screen; quick test closes it
                    // only when it falls back to the intro.
                    case R.id.about: {
                        Intent myIntent = new Intent(this, AboutActivity.class);
                        startActivity(myIntent);
                        finish();
                        break;
                    }
                    case R.id.golden: {
                        Intent myIntent = new Intent(this, GoldenPointCategoryActivity.class);
                        // Passes a fixed CategoryId constant rather than a stored category.
                        myIntent.putExtra("CategoryId", "00000000-0000-0000-0000-000000000000");
                        startActivity(myIntent);
                        break;
                    }
                    case R.id.quickTest: {
                        // A quick test needs a stored main category; without one, the user is told
                        // to pick one and is sent to the intro screen.
                        String CategoryId = SP.getString("mainCategoryId", null);
                        if (CategoryId != null) {
                            Intent myIntent = new Intent(this, FilterActivity.class);
                            startActivity(myIntent);
                        } else {
                            Toast.makeText(SubscriptionActivity.this, "يرجى اختيار تصنيف رئيسي", Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(SubscriptionActivity.this, IntroActivity.class);
                            startActivity(i);
                            finish();
                        }
                        break;
                    }
                    case R.id.favorite: {
                        // Before the favorites observer has delivered a list, favorites count as empty.
                        if(favoriteQuestions != null && favoriteQuestions.size() > 0) {
                            Intent intent = new Intent(SubscriptionActivity.this, QuestionActivity.class);
                            intent.putExtra("isTest", false);
                            intent.putExtra("IsFavorite", true);
                            intent.putExtra("AllCategoryQuestion", false);
                            intent.putExtra("Order", 0);
                            startActivity(intent);
                        }else {
                            // The snackbar is anchored to the rel1 view and uses the accent color
                            // as its background.
                            Snackbar snackbar = Snackbar.make(findViewById(R.id.rel1), "المفضلة خالية, لا يوجد أسئلة", Snackbar.LENGTH_LONG).setAction("Action", null);
                            snackbar.getView().setBackgroundColor(ContextCompat.getColor(SubscriptionActivity.this, R.color.colorAccent));
                            snackbar.show();
                        }
                        break;

                    }
                    case R.id.insert_feedback: {
                        insertFeedback();
                        break;
                    }
                    case R.id.shareIt: {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        // The share text is sent through a system chooser with an empty subject.
                        String shareText = "أنصح بتجربة تطبيق Q Pretest MCQs.\nيمكنكم تحميله من : \n\nhttps://www.mcq-app.example";
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                        startActivity(Intent.createChooser(sendIntent, "Share Download link using"));
                        break;
                    }
                }

            return true;
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finish and the custom animation, the key still goes to super, so the default back
        // handling also runs.
        if(keyCode == android.view.KeyEvent.KEYCODE_BACK)
        {
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataChangeReceiver);
        super.onDestroy();
    }

    public void insertFeedback() {
        dialog = new Dialog(SubscriptionActivity.this);
        // Window features are requested before setContentView, because the platform rejects them
        // once the content is set.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.insert_feedback_dialog);
        dialog.setCancelable(true);
        dialog.show();

        input_details = dialog.findViewById(R.id.editText1);
        Button Submit = dialog.findViewById(R.id.submit_button);
        Button Cancel = dialog.findViewById(R.id.cancel_button);
        comment_layout_input = dialog.findViewById(R.id.comment_layout_input);

        Cancel.setOnClickListener(view -> {
            hideKeyboard(view);
            dialog.dismiss();
        });

        // A blank comment keeps the dialog open with an inline error. Otherwise the stored
        // credentials, which may be null, are sent with an empty phone number, and the dialog
        // closes without waiting for the response.
        Submit.setOnClickListener((View view) -> {

            if (!validateComment()) {
                return;
            }

            hideKeyboard(view);
            String userId = SP.getString("UserId",null);
            String token = SP.getString("TokenId",null);
            String serialNo = SP.getString("SerialNumber",null);
            String phoneNo = "";
            String message = input_details.getText().toString();
            InsertFeedbackRequest insertFeedbackRequest = new InsertFeedbackRequest(userId, token, serialNo, phoneNo, message);
            questionsViewModel.InsertFeedback(insertFeedbackRequest);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Throws a NullPointerException if no connectivity service is returned. A network that is
     * still connecting counts as available.
     */
    public boolean IsNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Objects.requireNonNull(connectivityManager);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }


    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(inputMethodManager);
        // The window token comes from the view argument's window.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Styles the snackbar with the accent background and the bundled font, and replaces the action
     * label. The action only dismisses the snackbar, and the typeface is loaded from assets on
     * every call.
     */
    public void showSnackbarForInternet(View view, String msg, int length) {
        Snackbar snackbar = Snackbar.make(view, msg, length);
        View mView = snackbar.getView();
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        mView.setBackgroundColor(ContextCompat.getColor(SubscriptionActivity.this, R.color.colorAccent));
        TextView mAction = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
        TextView mText = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        mText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        mAction.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        mAction.setText("إلـغاء  |");
        mText.setText(msg);
        snackbar.setAction(mAction.getText().toString(), v -> snackbar.dismiss());
        snackbar.show();
    }

    /**
     * The text is trimmed first, so whitespace only, such as "   ", counts as empty and sets the
     * error. Valid input clears the error and turns off the error slot.
     */
    private boolean validateComment() {
        if (input_details.getText().toString().trim().isEmpty()) {
            comment_layout_input.setError("   يرجى إدخال التعليق ");
            requestFocus(input_details);
            return false;
        } else {
            comment_layout_input.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * The soft keyboard is forced visible only when the view actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent i) {
            // Putting null through the editor removes each credential key. LastUpdate goes back to
            // the fixed marker that makes the splash re-check the account, and all local
            // repository data is deleted before the splash restarts.
            if("Active".equals(i.getAction()))
            {
                SP.edit().putString("UserId", null).apply();
                SP.edit().putString("TokenId", null).apply();
                SP.edit().putString("SerialNumber", null).apply();
                SP.edit().putString("UserIsConfirm", null).apply();
                SP.edit().putString("LastUpdate","01-25-2021").apply();
                QPretestRepository.getInstance().deleteAllData();

                Intent intent = new Intent(SubscriptionActivity.this, SplashActivity.class);
                finish();
                startActivity(intent);
            }else
            {
                // Any other action, which for this filter can only be "OldVersion", closes this
                // screen and opens the new-version screen.
                Intent intent = new Intent(SubscriptionActivity.this, NewVersionActivity.class);
                finish();
                startActivity(intent);
            }
        }
    };

}
