/*
 * Shows the stored notifications in a list and turns a tap on a row into navigation: a web link, a
 * category's questions or info screen, or the main screen opened on a chosen main category.
 * onCreate marks notifications as seen, observes them into NotifyAdapter, and switches between the
 * list, the empty text and an update card. That switch follows the "HaveToUpdate" preference,
 * which is watched both by a SharedPreferences listener and by a local "UpdateNotification"
 * broadcast received between onStart and onStop. Tapping the update card shows the progress bar
 * and starts a sync, and the broadcast hides the bar once the flag is cleared. A popup menu leads
 * to other screens, a feedback dialog whose result returns through feedBackResponse, and a share
 * chooser.
 */
package com.velrotia.qpretest.ui.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.velrotia.qpretest.App;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.api.retrofit.api_models.InsertFeedbackRequest;
import com.velrotia.qpretest.classes.TypefaceUtil;
import com.velrotia.qpretest.database.entities.MainCategoryRow;
import com.velrotia.qpretest.database.entities.NotificationRow;
import com.velrotia.qpretest.database.entities.QuestionsRow;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.CategoryViewModel;
import com.velrotia.qpretest.view_model.FileViewModel;
import com.velrotia.qpretest.view_model.JoinUserCategoryViewModel;
import com.velrotia.qpretest.view_model.MainCategoryViewModel;
import com.velrotia.qpretest.view_model.NotificationViewModel;
import com.velrotia.qpretest.view_model.QuestionsViewModel;
import com.velrotia.qpretest.view_model.SyncViewModel;

import ir.alirezabdn.wp7progress.WP10ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationsActivity extends AppCompatActivity {

    PopupMenu popup;
    ImageView menu_btn , back_btn ;
    Dialog dialog ;
    EditText input_details ;
    TextInputLayout comment_layout_input  ;
    ListView notificationsList ;
    TextView EmptyTxt ;
    List<NotificationRow> notificationList = new ArrayList<>() ;
    NotificationViewModel notificationViewModel ;
    List<QuestionsRow> favoriteQuestions ;
    QuestionsViewModel questionsViewModel ;
    CardView notifyCard ;
    FileViewModel fileViewModel ;
    SharedPreferences SP ;
    SharedPreferences.OnSharedPreferenceChangeListener prefListener ;
    SyncViewModel syncViewModel ;
    WP10ProgressBar progressBar ;
    ProgressDialog loading ;
    CategoryViewModel categoryViewModel ;
    JoinUserCategoryViewModel joinUserCategoryViewModel ;
    MainCategoryViewModel mainCategoryViewModel ;

    /**
     * Builds a non-cancelable dialog with a transparent window background and the my_dialog
     * layout. A BadTokenException from show(), which Android raises when the context's window can
     * no longer host a dialog, is printed, and the dialog is still configured and returned.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.my_dialog);
        return dialog;
    }

    /**
     * Binds views, obtains every view model from InjectUtils factories and attaches observers and
     * listeners. LiveData observers registered here first receive data once the activity reaches
     * the started state, so the synchronous visibility code below runs before any notification
     * rows arrive.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TypefaceUtil.overrideFont(getApplicationContext() , "SERIF",
                "fonts/Hacen_Liner _Screen_Bd.ttf");
        overridePendingTransition(R.anim.slide_in_activity, R.anim.slide_out_activity);
        setContentView(R.layout.activity_notifications);

        SP =  App.get().getSP();
        // This is a one-time snapshot. The notification observer below keeps using it for its
        // empty-state decision, while prefListener and the receiver reread the preference each
        // time.
        boolean IsUpdate = SP.getBoolean("HaveToUpdate", false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        notificationsList = findViewById(R.id.notificationsList) ;
        EmptyTxt = findViewById(R.id.EmptyTxt);
        menu_btn = findViewById(R.id.menu_btn);
        back_btn = findViewById(R.id.back_btn);
        notifyCard = findViewById(R.id.notifyCard);
        progressBar = findViewById(R.id.progressBar);


        NotifyAdapter notifyAdapter = new NotifyAdapter() ;
        notificationsList.setAdapter(notifyAdapter);

        categoryViewModel = ViewModelProviders.of(this,
                InjectUtils.getCategoryViewModelFactory()).get(CategoryViewModel.class);

        joinUserCategoryViewModel = ViewModelProviders.of(this,
                InjectUtils.getJoinUserCategoryViewModelFactory()).get(JoinUserCategoryViewModel.class);

        mainCategoryViewModel = ViewModelProviders.of(this,
                InjectUtils.getMainCategoryViewModelFactory()).get(MainCategoryViewModel.class);

        questionsViewModel = ViewModelProviders.of(this,
                InjectUtils.getQuestionViewModelFactory()).get(QuestionsViewModel.class);

        fileViewModel = ViewModelProviders.of(this ,
                InjectUtils.getFileViewModelFactory()).get(FileViewModel.class) ;

        syncViewModel = ViewModelProviders.of(this,
                InjectUtils.getSyncViewModelFactory()).get(SyncViewModel.class);


        notificationViewModel = ViewModelProviders.of(this ,
                InjectUtils.getNotificationViewModelFactory()).get(NotificationViewModel.class) ;

        // Marks notifications as seen before the list is observed, so this screen counts as having
        // shown them.
        notificationViewModel.UpdateNotificationsSeen();

        // Each delivery is copied into a new list that both notificationList and the adapter then
        // hold. On an empty result the adapter keeps its previous rows and only the ListView is
        // hidden. The empty text is shown only when no update was pending at creation; it is not
        // hidden here, which leaves the update card alone in that case.
        notificationViewModel.getNotification(null).observe(this, notificationRows -> {

            notificationList = new ArrayList<>(notificationRows);
            if (notificationList.size() > 0) {
                // Not Empty
                notificationsList.setVisibility(View.VISIBLE);
                EmptyTxt.setVisibility(View.GONE);
                notifyAdapter.setList(notificationList);
            } else {
                // Empty
                notificationsList.setVisibility(View.GONE);
                if (!IsUpdate) {
                    EmptyTxt.setVisibility(View.VISIBLE);
                }
            }
        });


        // notificationList is still the empty initial list at this point, so without a pending
        // update the empty text is shown now, and the observer hides it once non-empty rows
        // arrive.
        if (IsUpdate){
            notifyCard.setVisibility(View.VISIBLE);
            EmptyTxt.setVisibility(View.GONE);
        }
        else{
            notifyCard.setVisibility(View.GONE);
            if(notificationList.size() > 0){
                // Dont Show Empty Text
            }
            else{
                // Show Empty Text
                EmptyTxt.setVisibility(View.VISIBLE);
            }
        }

        // SharedPreferences calls this for every changed key in SP, and only "HaveToUpdate" is
        // handled. When the flag is cleared, the empty text appears only if the last observed list
        // was empty; the ListView's visibility stays as the observer last set it.
        prefListener = (prefs, key) -> {
            if(key.equals("HaveToUpdate")){
                if(SP.getBoolean("HaveToUpdate", false)){
                    // Update available
                    notifyCard.setVisibility(View.VISIBLE);
                    EmptyTxt.setVisibility(View.GONE);
                }
                else{
                    notifyCard.setVisibility(View.GONE);
                    if(notificationList.size() > 0){
                        // Dont Show Empty Text
                    }
                    else{
                        // Show Empty Text
                        EmptyTxt.setVisibility(View.VISIBLE);
                    }
                }
            }};
        // SharedPreferences keeps its change listeners only weakly, so the field reference keeps
        // this lambda alive. It is registered here and removed in onDestroy, so it also runs while
        // the activity is stopped.
        SP.registerOnSharedPreferenceChangeListener(prefListener);


        // Caches favorite questions for the "favorite" menu item. A null delivery becomes an empty
        // list, so favoriteQuestions is null only before the first delivery, which is the case the
        // menu handler's null check covers.
        questionsViewModel.getQuestionsFavorite_(0, true).observe(this, questionsRows -> {
            if(questionsRows != null){
                favoriteQuestions = questionsRows ;
            }
            else{
                favoriteQuestions = new ArrayList<>();
            }
        });


        // overridePendingTransition is called right after finish() so the given animations apply
        // to closing this screen.
        back_btn.setOnClickListener(v -> {
            progressBar.hideProgressBar();
            NotificationsActivity.this.finish();
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
        });


        // A response id of -33 produces no toast. An id of 0 shows the success message, and any
        // other id shows the failure message. The value is reset after every delivery, -33
        // included.
        questionsViewModel.feedBackResponse().observe(this, responseCode -> {

            if (responseCode.getResponseId() != -33) {
                if (responseCode.getResponseId() == 0) {
                    // Add completed
                    Toast.makeText(NotificationsActivity.this,"تم إرسال التعليق، شكراً لاهتمامك" , Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NotificationsActivity.this,"حدثت مشكلة ، لم يتم إرسال التعليق !" , Toast.LENGTH_SHORT).show();
                }
            }
            questionsViewModel.setFeedBackResponseNull();

        });

        menu_btn.setOnClickListener(this::showPopup);

        // The progress bar shown here is hidden by the receiver when a broadcast finds the flag
        // cleared, or by any menu or row navigation.
        notifyCard.setOnClickListener(v -> {
            progressBar.showProgressBar();
            syncViewModel.StartSynchronize(false);
        });

    }

    /**
     * Routes the toolbar's up arrow through the same back handling as the system back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /* Notification Receiver */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        // Runs for each "UpdateNotification" local broadcast while the activity is started, and
        // rereads the flag instead of using the intent's contents. When the flag is cleared it
        // also ends the progress started by the card tap, but unlike prefListener it leaves the
        // empty text unchanged.
        @Override
        public void onReceive(Context context, Intent intent) {
            if(SP.getBoolean("HaveToUpdate", false)){
                notifyCard.setVisibility(View.VISIBLE);
            }
            else{
                notifyCard.setVisibility(View.GONE);
                progressBar.hideProgressBar();
            }
        }
    };

    /**
     * Registration in onStart pairs with removal in onStop, so broadcasts sent while the screen is
     * stopped are not received.
     */
    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver((mMessageReceiver),
                new IntentFilter("UpdateNotification")
        );
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Pairs with the registration in onCreate, so the preference listener outlives onStop but not
     * the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SP.unregisterOnSharedPreferenceChangeListener(prefListener);
    }


    /**
     * Creates and stores a new PopupMenu on each call. The click listener can be attached after
     * show() because item clicks arrive later. Every handled item hides the progress bar, and the
     * listener returns true for all ids, including ones no case matches.
     */
    public void showPopup(View v) {
        popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();

        inflater.inflate(R.menu.notify_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(item -> {

            switch (item.getItemId()) {

                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and finishes the
                // activities above it. This screen is also finished explicitly.
                case R.id.category: {
                    progressBar.hideProgressBar();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    NotificationsActivity.this.finish();
                }
                break;

                // Reads the "Data" preferences file, which is a different store from SP. A missing
                // mainCategoryId shows a prompt, then opens IntroActivity and finishes this
                // screen. Otherwise FilterActivity opens on top, and this screen stays in the back
                // stack.
                case R.id.quickTest: {
                    progressBar.hideProgressBar();
                    SharedPreferences temp = getSharedPreferences("Data", Context.MODE_PRIVATE);
                    String mainCategoryId = temp.getString("mainCategoryId", null);

                    if (mainCategoryId == null) {
                        Toast.makeText(NotificationsActivity.this, "يرجى اختيار تصنيف رئيسي", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(NotificationsActivity.this, IntroActivity.class));
                        NotificationsActivity.this.finish();
                    } else {
                        progressBar.hideProgressBar();
                        startActivity(new Intent(NotificationsActivity.this, FilterActivity.class));
                    }
                }
                break;

                // Opens GoldenPointCategoryActivity with a fixed CategoryId extra, and this screen
                // stays in the back stack.
                case R.id.golden: {

                    progressBar.hideProgressBar();
                    Intent intent = new Intent(getApplicationContext(), GoldenPointCategoryActivity.class);
                    intent.putExtra("CategoryId", "00000000-0000-0000-0000-000000000000");
                    startActivity(intent);

                }
                break;

                // Opens the question screen in favorite mode (not a test, not all category
                // questions, order 0) only when the cached favorites list is non-empty. When it is
                // null or empty, an accent-colored Snackbar is shown on the relaive1 view instead.
                case R.id.favorite: {

                    progressBar.hideProgressBar();
                    if(favoriteQuestions != null && favoriteQuestions.size() > 0){
                        Intent intent = new Intent(NotificationsActivity.this, QuestionActivity.class);
                        intent.putExtra("isTest", false);
                        intent.putExtra("IsFavorite", true);
                        intent.putExtra("AllCategoryQuestion", false);
                        intent.putExtra("Order", 0);
                        startActivity(intent);
                    }
                    else{
                        Snackbar snackbar = Snackbar.make(findViewById(R.id.relaive1), "المفضلة خالية, لا يوجد أسئلة", Snackbar.LENGTH_LONG)
                                .setAction("Action", null);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
                        snackbar.show();
                    }

                }
                break;

                case R.id.subscribe: {
                    progressBar.hideProgressBar();

                    startActivity(new Intent(getApplicationContext() , SubscriptionActivity.class));


                }
                break;

                case R.id.about: {
                    progressBar.hideProgressBar();
                    startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                }
                break;

                // Opens the feedback dialog. The request itself is sent only from the dialog's
                // submit button.
                case R.id.insert_feedback: {
                    insertFeedback();
                    progressBar.hideProgressBar();
                }
                break;

                // Sends plain text with an empty subject through a chooser, so the target app is
                // picked on every share.
                case R.id.shareIt: {
                    progressBar.hideProgressBar();
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    String txt = "أنصح بتجربة تطبيق Q Pretest MCQs.\nيمكنكم تحميله من : \n\nhttps://www.quiz-app.example";
                    String txt2 = "";
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, txt2);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, txt);
                    startActivity(Intent.createChooser(emailIntent, "Share Download link using"));
                }
                break;

                // Unknown ids do nothing, but the listener still reports the click as handled.
                default: {

                }
            }
            return true;
        });
    }


    /**
     * Uses the given view's window token. With HIDE_NOT_ALWAYS the keyboard is not hidden if it
     * was shown with SHOW_FORCED.
     */
    public void hideKeybord(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Builds a new dialog on each call and stores the dialog, its text field and its input layout
     * in fields that validateComment reads. Window features are requested before setContentView
     * because Android requires features to be set before content is added.
     */
    public void insertFeedback() {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.insert_feedback_dialog);
        dialog.setCancelable(true);
        dialog.show();
        input_details = dialog.findViewById(R.id.editText1);
        Button submit_button = dialog.findViewById(R.id.submit_button);
        Button cancel_button = dialog.findViewById(R.id.cancel_button);
        comment_layout_input = dialog.findViewById(R.id.comment_layout_input);


        cancel_button.setOnClickListener(v -> {
            hideKeybord(v);
            dialog.dismiss();
        });

        // Validation runs first, and a blank comment leaves the dialog open. The user id, token
        // and serial number come from the "Data" preferences and may each be null. They are passed
        // with an empty string and the comment text, and the dialog is dismissed right away
        // instead of waiting for the response, which the feedBackResponse observer in onCreate
        // handles.
        submit_button.setOnClickListener(v -> {

            if (!validateComment()) {
                return;
            }

            hideKeybord(v) ;

            SharedPreferences temp = getSharedPreferences("Data", Context.MODE_PRIVATE);
            String UserId = temp.getString("UserId", null);
            String Token = temp.getString("TokenId", null);
            String UUID = temp.getString("SerialNumber", null);
            String Details = input_details.getText().toString();
            questionsViewModel.InsertFeedback(new InsertFeedbackRequest(UserId, Token, UUID, "", Details));
            dialog.dismiss();

        });

        dialog.show();


    }

    // When check Network Availability
    public boolean IsNetworkAvailable() {
        // Returns false when there is no active network. Otherwise it reports whether the active
        // network is connected or still connecting.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = Objects.requireNonNull(cm).getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    // To show snackbar
    public void showSnackbarForInternet(View view, String message, int length) {
        // Styles the Snackbar's text and action views, found through the Material library's
        // snackbar_text and snackbar_action ids, with a font loaded from assets. The action label
        // is written to the TextView and then read back for setAction, whose click only dismisses
        // the Snackbar.
        Snackbar snackbar = Snackbar.make(view, message, length);
        View snackbarView = snackbar.getView();
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));

        TextView action = snackbar.getView().findViewById(R.id.snackbar_action);
        TextView text = snackbar.getView().findViewById(R.id.snackbar_text);
        text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        action.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        action.setText("إلـغاء  |");
        text.setText(message);
        snackbar.setAction(action.getText().toString(), v -> snackbar.dismiss());
        snackbar.show();
    }

    // Validations
    private boolean validateComment() {
        // trim() makes a comment of only spaces count as empty. For "   " the error is shown and
        // the field is focused, while any other text clears the error with setErrorEnabled(false),
        // which also removes the space reserved for the error.
        if (input_details.getText().toString().trim().isEmpty()) {
            comment_layout_input.setError("   يرجى إدخال التعليق ");
            requestFocus(input_details);
            return false;
        } else {
            comment_layout_input.setErrorEnabled(false);
        }
        return true;
    }


    /**
     * The soft keyboard is forced visible only when the view actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    // To Load Image From File
    private Bitmap loadImageFromStorage(String path) {
        try {
            // The path is resolved inside the app's imageDir directory. A missing file is
            // logged and null is returned, and setImageBitmap(null) leaves the row without an
            // image.
            File f = new File(getDir("imageDir", Context.MODE_PRIVATE), path);
            // try-with-resources closes the stream even if decoding throws.
            // BitmapFactory.decodeStream returns null for data it cannot decode, which gives the
            // same empty image as a missing file.
            try (FileInputStream in = new FileInputStream(f)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps the observer so it removes itself before forwarding, which means it handles only the
     * first value delivered. Because this activity is the lifecycle owner, nothing is delivered if
     * it is destroyed first.
     */
    private <T> void observeOnce(LiveData<T> liveData, Observer<T> observer) {
        liveData.observe(this, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                liveData.removeObserver(this);
                observer.onChanged(t);
            }
        });
    }


    /**
     * Serves rows straight from the list given to setList, indexed by position. setList stores
     * that reference and tells the ListView to redraw.
     */
    private class NotifyAdapter extends BaseAdapter{

        List<NotificationRow> list = new ArrayList<>() ;

        public void setList(List<NotificationRow> list){
            this.list = list ;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            // Inflates a new row view on every call and fills it from list at the given position.
            View thisView = getLayoutInflater().inflate(R.layout.notification_item_row, null);
            ImageView NotificationImg = thisView.findViewById(R.id.notificationImg);
            TextView notificationTxt = thisView.findViewById(R.id.notificationTxt);
            CardView notifyCard = thisView.findViewById(R.id.notifyCard) ;

            notificationTxt.setText(list.get(position).getNotificationTitleAr());
            // The image is loaded only when the row names a file. Otherwise the ImageView keeps
            // whatever its layout sets.
            if(list.get(position).getFileFullName() != null){
                NotificationImg.setImageBitmap(loadImageFromStorage(list.get(position).getFileFullName()));
            }
            // Each tap looks up the join rows for this row's category once, through observeOnce.
            // The checks that follow go in a fixed order: a link first, then a category id, then a
            // main category id. A row with none of these only hides the progress bar.
            notifyCard.setOnClickListener(v -> observeOnce(joinUserCategoryViewModel.getJoinUserCategory(null,
                    list.get(position).getCategoryId()),
                    joinUserCategoryRows -> {
                        progressBar.hideProgressBar();
                    boolean isJoined = false ;
                    // The user counts as joined when the lookup returns at least one row.
                    if(joinUserCategoryRows.size() > 0){
                        isJoined = true ;
                    }

                    if(list.get(position).getLink() != null && !list.get(position).getLink().equals("") && list.get(position).getLink().startsWith("http")){
                        String url = list.get(position).getLink() ;
                        Uri webpage = Uri.parse(url);

                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(intent);

                    }
                    else if(list.get(position).getCategoryId() != null && !list.get(position).getCategoryId().equals("") ){
                        // Only the first join row's done flag is read. A joined category whose
                        // flag is false, and any category the user has not joined, both open
                        // CategoryInfoActivity marked as coming from a notification and not
                        // downloaded, and this screen is finished.
                        if (isJoined) {
                            // is joined
                            if (joinUserCategoryRows.get(0).getDone()) {
                                // have all questions
                                categoryViewModel.getCategory(list.get(position).getCategoryId(), null)
                                        .observe(NotificationsActivity.this, categoriesRows -> {
                                            // A category with child categories opens the
                                            // subcategory screen, with its row passed as both
                                            // itself and its parent. Otherwise its questions are
                                            // looked up, and if there are none, nothing opens and
                                            // this screen stays.
                                            if (categoriesRows.size() > 0 && categoryViewModel.getCategory_(null, list.get(position).getCategoryId()).size() > 0) {
                                                // is category
                                                Intent intent = new Intent(NotificationsActivity.this, SubCategoryActivity.class);
                                                intent.putExtra("thisCategory", categoriesRows.get(0));
                                                intent.putExtra("ParentCategory", categoriesRows.get(0));
                                                startActivity(intent);
                                                NotificationsActivity.this.finish();
                                            }
                                            else{
                                                // Looks up the category's questions with order 0.
                                                // QuestionActivity opens only when at least one
                                                // question comes back; with none, this screen stays
                                                // open.
                                                questionsViewModel.getQuestions_CNN_NAN_(null, list.get(position).getCategoryId(), 0)
                                                        .observe(NotificationsActivity.this, questionsRows -> {
                                                            if (questionsRows.size() > 0) {
                                                                Intent intent = new Intent(NotificationsActivity.this, QuestionActivity.class);
                                                                intent.putExtra("CategoryId", list.get(position).getCategoryId());
                                                                intent.putExtra("Order", 0);
                                                                intent.putExtra("isTest", false);
                                                                startActivity(intent);
                                                                NotificationsActivity.this.finish();
                                                            }
                                                        });
                                            }
                                        });
                            } else {
                                // Don't have all questions
                                progressBar.hideProgressBar();
                                Intent intent = new Intent(NotificationsActivity.this, CategoryInfoActivity.class);
                                intent.putExtra("CategoryId", list.get(position).getCategoryId());
                                intent.putExtra("IsNotification", true);
                                intent.putExtra("IsDownloaded", false);
                                startActivity(intent);
                                NotificationsActivity.this.finish();
                            }
                        } else {
                            // is not joined
                            progressBar.hideProgressBar();
                            Intent intent = new Intent(NotificationsActivity.this, CategoryInfoActivity.class);
                            intent.putExtra("CategoryId", list.get(position).getCategoryId());
                            intent.putExtra("IsNotification", true);
                            intent.putExtra("IsDownloaded", false);
                            startActivity(intent);
                            NotificationsActivity.this.finish();
                        }

                    }
                    else if(list.get(position).getMainCategoryId() != null && !list.get(position).getMainCategoryId().equals("")){
                        // Only rows without a usable link or category id reach this branch.
                        initList(list.get(position).getMainCategoryId());
                    }

                }));

            return thisView;
        }
    }

    /**
     * Prepends a title row with -1 to the delivered main categories, then saves in SP the index of
     * the row whose id matches. Index 0 is skipped so the added row is never compared. For
     * example, with [A, B] and target B, the list becomes [title, A, B] and "position" is 2. With
     * no match, "position" keeps its old value, and with repeated ids the last match wins. It then
     * saves the id and a ByNotification flag to "Data" before reopening MainActivity and
     * finishing.
     */
    public void initList(String mainCategoryId) {
        progressBar.hideProgressBar();
        MainCategoryRow mainCategoryRow = new MainCategoryRow("التـصانيف الرئـيسية", -1);
        mainCategoryViewModel.getMainCategory(null, null)
                .observe(NotificationsActivity.this, mainCategoryRows -> {
                    mainCategoryRows.add(0, mainCategoryRow);
                    for (int i = 0; i < mainCategoryRows.size(); i++) {
                        if (i != 0 && mainCategoryRows.get(i).getMainCategoryId().equals(mainCategoryId))
                            SP.edit().putInt("position", i).apply(); // Remember the position of the selected main category
                    }

                    Intent intent = new Intent(NotificationsActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    SharedPreferences temp = getSharedPreferences("Data", Context.MODE_PRIVATE);
                    temp.edit().putString("mainCategoryId", mainCategoryId).apply();
                    temp.edit().putBoolean("ByNotification", true).apply();
                    startActivity(intent);
                    NotificationsActivity.this.finish();

                });
    }
}
