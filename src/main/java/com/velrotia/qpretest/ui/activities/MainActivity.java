/*
 * MainActivity is the home screen: two spinners choose a main category and a sub-category, a grid
 * shows the categories of that choice marked as owned, done or free, and two ring charts show the
 * chosen main category's question and golden-point counts. onCreate runs findViews, init,
 * SetUpObservables and setUpClickListeners in that order, because each step uses the views, view
 * models and adapters made by the one before. The user's choices are kept in SharedPreferences
 * under mainCategoryId, pos1, pos2 and subCategoryByMainCategory, so the same selection comes back
 * when the screen reopens. Tapping an owned category that is not yet done calls openCategory,
 * which shows a waiting dialog and starts a fetch; a background thread then polls repository flags
 * until the fetch ends and opens the category. Local broadcasts can refresh the grid, end the
 * session, or send the user to a new-version screen.
 */
package com.velrotia.qpretest.ui.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.velrotia.qpretest.App;
import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.api.retrofit.api_models.InsertFeedbackRequest;
import com.velrotia.qpretest.classes.TypefaceUtil;
import com.velrotia.qpretest.database.entities.BookRow;
import com.velrotia.qpretest.database.entities.CategoryRow;
import com.velrotia.qpretest.database.entities.JoinUserCategory;
import com.velrotia.qpretest.database.entities.MainCategoryRow;
import com.velrotia.qpretest.database.entities.QuestionsRow;
import com.velrotia.qpretest.database.entities.ResponseCode;
import com.velrotia.qpretest.database.entities.SubCategoryRow;
import com.velrotia.qpretest.ui.View.GridSpacingItemDecoration;
import com.velrotia.qpretest.ui.View.KHSpinner;
import com.velrotia.qpretest.ui.View.Utility;
import com.velrotia.qpretest.ui.adapters.CategoryRecyclerViewAdapter;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.BooksViewModel;
import com.velrotia.qpretest.view_model.CategoryViewModel;
import com.velrotia.qpretest.view_model.JoinUserCategoryViewModel;
import com.velrotia.qpretest.view_model.MainCategoryViewModel;
import com.velrotia.qpretest.view_model.NotificationViewModel;
import com.velrotia.qpretest.view_model.QuestionsViewModel;
import com.velrotia.qpretest.view_model.SubCategoryViewModel;
import com.velrotia.qpretest.view_model.SyncViewModel;

import ir.alirezabdn.wp7progress.WP10ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Activity that holds the home-screen state. Most fields are filled by findViews, init or the
 * LiveData observers, and the click listeners read them afterwards.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Full-screen progress indicator. The sync-loading observer shows it only the first time
     * loading reports true.
     */
    WP10ProgressBar progressBar;
    /**
     * Favourite questions as the questions view model last reported them, with null turned into an
     * empty list; the favourite menu item opens questions only when this is non-null and
     * non-empty.
     */
    List<QuestionsRow> favoriteQuestions;
    RecyclerView categoryRecyclerView;
    CategoryViewModel categoryViewModel;
    ImageView newTest, goldenPoints, quickTestLay, spin1, spin2, goldenPointsLay, shareBtn, imageView17, signLay;
    LinearLayout lay1, lay2;
    KHSpinner firstSpinner, secondSpinner;
    JoinUserCategoryViewModel joinUserCategoryViewModel;
    PopupMenu popup;
    Context context;
    ImageView menu_btn;
    MainCategoryViewModel mainCategoryViewModel;
    SubCategoryViewModel subCategoryViewModel;
    QuestionsViewModel questionsViewModel;
    CategoryRecyclerViewAdapter categoryRecyclerViewAdapter;
    SyncViewModel syncViewModel;
    /**
     * Sub-category id read from preferences in init; refresh uses it as the sub-category filter.
     */
    String subCategoryId;
    ImageView notification_button;
    Dialog dialog;
    NotificationViewModel notificationViewModel;
    String userId;
    List<SubCategoryRow> subCategoryRowList;
    /**
     * Entry that init builds once and that is put at index 0 of the main-category spinner list
     * each time the list emits, ahead of the real rows.
     */
    MainCategoryRow mainCategoryObj;
    CustomAdapter1 customAdapter1;
    /**
     * Main category whose id matches mainCategoryId; its picture file is loaded into the header
     * image.
     */
    MainCategoryRow thisMainCategoryRow;
    /**
     * Copy of the emitted main categories with mainCategoryObj put first, so spinner position n
     * shows emitted row n-1.
     */
    List<MainCategoryRow> mainCategoryRows2;
    /**
     * Written by loadImageFromStorage and returned from it, so a file that cannot be opened gives
     * back the image loaded before (null if none has been loaded yet).
     */
    Bitmap bitmap;
    /**
     * Dismissed when non-null after a category is opened or a download dialog is closed.
     */
    ProgressDialog loading;
    /**
     * categoryList is the grid's current rows; the new-test, quick-test and golden-points buttons
     * act only when it is non-empty. allCategoryByMain holds the unfiltered list for the chosen
     * main category.
     */
    List<CategoryRow> categoryList, allCategoryByMain;
    String mainCategoryId;
    /**
     * Source of both chart centre numbers; while it is null both charts show 0.
     */
    MainCategoryRow mainCategory;
    BooksViewModel booksViewModel;
    SharedPreferences SP;
    /**
     * isFirst makes the full-screen sync progress show only once; startSelected makes sure the
     * start position of the first spinner is applied only once.
     */
    boolean isFirst = true, moved = false, startSelected = false;

    /**
     * Ring values, {3, 0}: the first slice fills the whole circle and the second has no size, so
     * each chart draws as a full coloured ring around its centre number.
     */
    float dataArray1[] = {3.0f, 0.0f};
    float dataArray2[] = {3.0f, 0.0f};
    String dataName[] = {"Open", "Close"};
    /**
     * Slice colours come from index 0 (orange, "Open") and index 1 (grey, "Close"). Index 2,
     * white, is used as the hole colour of both charts.
     */
    int Color[] = {android.graphics.Color.rgb(255, 172, 7), android.graphics.Color.rgb(211, 211, 211),
            android.graphics.Color.rgb(255, 255, 255)};

    /**
     * Set to true when the sub-category arrow is tapped, and set back to false whenever the first
     * spinner reports a selection.
     */
    public static boolean PosClicked;

    /**
     * Static, so it is shared by every instance. activityResumed and activityPaused keep it true
     * only while the screen is in the foreground.
     */
    private static boolean activityVisible;
    ProgressDialog progressDialog;

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    /**
     * Cross-fades an image: it runs the platform fade-out, sets new_image when the fade-out ends,
     * then runs the fade-in. The bitmap changes only after the fade-out has finished, so the swap
     * is never seen at full opacity.
     */
    public static void ImageViewAnimatedChange(Context c, final ImageView v, final Bitmap new_image) {
        final Animation anim_out = AnimationUtils.loadAnimation(c, android.R.anim.fade_out);
        final Animation anim_in = AnimationUtils.loadAnimation(c, android.R.anim.fade_in);
        anim_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setImageBitmap(new_image);
                anim_in.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                v.startAnimation(anim_in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        v.startAnimation(anim_out);
    }

    /**
     * Builds a non-cancelable progress dialog with a transparent background and the my_dialog
     * layout, and returns it already showing.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        try {
            // Shown before setContentView so that the custom layout replaces the content the
            // dialog builds when it is first shown. A BadTokenException, thrown when the window
            // cannot yet be attached, is swallowed so the dialog is still set up and returned.
            dialog.show();
        } catch (WindowManager.BadTokenException ignored) {

        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.my_dialog);
        return dialog;
    }

    /**
     * Reads the user and selection from preferences, registers the data-change receiver, tints the
     * notification button, starts a sync when one is forced, and builds the spinner adapter, every
     * view model and the grid. It must run after findViews because it uses notification_button and
     * firstSpinner.
     */
    private void init() {

        SP = App.get().getSP();
        userId = SP.getString("UserId", null);
        mainCategoryId = SP.getString("mainCategoryId", null);
        // Application context, used for colours, animations and toasts across the screen.
        context = App.context;
        // Shown at once; the questions loading observer dismisses it when loading turns false.
        progressDialog = createProgressDialog(MainActivity.this);

        // openCategory keeps the screen on during a download; the flag is cleared again when the
        // screen starts.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Three actions are handled: "UpdateData" refreshes, "Active" resets the session, and any
        // other action (here only "OldVersion") opens the new-version screen. The receiver is
        // unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("OldVersion");

        intentFilter.addAction("Active");
        intentFilter.addAction("UpdateData");
        LocalBroadcastManager.getInstance(this).registerReceiver(dataChangeReceiver, intentFilter);

        // When no sub-category was saved, subCategoryId stays null and refresh then filters by
        // main category only.
        if (SP.getString("subCategoryByMainCategory", null) != null)
            subCategoryId = SP.getString("subCategoryByMainCategory", null);

        // A pending update tints the bell in the accent colour and starts the rotate animation;
        // otherwise it shows the grey static icon. onResume and mMessageReceiver apply the same
        // rule.
        if (SP.getBoolean("HaveToUpdate", false)) {
            notification_button.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            Animation startRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
            notification_button.startAnimation(startRotateAnimation);
        } else {
            notification_button.setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.MULTIPLY);
            notification_button.setImageResource(R.drawable.notify_3);
        }

        // When the ForceUpdate preference is set, a repository sync is started as soon as the
        // screen is built.
        if (SP.getBoolean("ForceUpdate", false)) {
            QPretestRepository.getInstance().StartSynchronize(false, false);
        }
        mainCategoryObj = new MainCategoryRow("\u0627\u0644\u062a\u0640\u0635\u0627\u0646\u064a\u0640\u0641 \u0627\u0644\u0631\u0626\u0640\u064a\u0633\u064a\u0629", -1);

        // The adapter is attached now but stays empty until the main-category observer calls
        // setList.
        customAdapter1 = new CustomAdapter1(getApplicationContext());
        firstSpinner.setAdapter(customAdapter1);

        // Each view model comes from its factory and is scoped to this activity, so it survives
        // configuration changes.
        categoryViewModel = ViewModelProviders.of(this,
                InjectUtils.getCategoryViewModelFactory()).get(CategoryViewModel.class);

        mainCategoryViewModel = ViewModelProviders.of(this,
                InjectUtils.getMainCategoryViewModelFactory()).get(MainCategoryViewModel.class);

        notificationViewModel = ViewModelProviders.of(this,
                InjectUtils.getNotificationViewModelFactory()).get(NotificationViewModel.class);

        subCategoryViewModel = ViewModelProviders.of(this,
                InjectUtils.getSubCategoryViewModelFactory()).get(SubCategoryViewModel.class);

        questionsViewModel = ViewModelProviders.of(this,
                InjectUtils.getQuestionViewModelFactory()).get(QuestionsViewModel.class);

        joinUserCategoryViewModel = ViewModelProviders.of(this,
                InjectUtils.getJoinUserCategoryViewModelFactory()).get(JoinUserCategoryViewModel.class);

        booksViewModel = ViewModelProviders.of(this, InjectUtils.getBookViewModelFactory()).get(BooksViewModel.class);

        syncViewModel = ViewModelProviders.of(this, InjectUtils.getSyncViewModelFactory()).get(SyncViewModel.class);
        // Runs last because it creates categoryRecyclerViewAdapter, and setUpClickListeners adds
        // its item listener to that adapter.
        setUpRecyclerView();
    }

    /**
     * Connects the LiveData sources to the UI. Every observer is bound to this activity's
     * lifecycle, so updates arrive only while the activity is started.
     */
    private void SetUpObservables() {


        // A count above zero tints the bell with setColorFilter(int), which uses SRC_ATOP, and
        // rotates it. A count of zero uses the MULTIPLY grey tint and the static icon.
        notificationViewModel.checkNotification().observe(MainActivity.this, integer -> {

            if (integer > 0) {
                notification_button.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                Animation startRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
                notification_button.startAnimation(startRotateAnimation);

            } else {
                notification_button.setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.MULTIPLY);
                notification_button.setImageResource(R.drawable.notify_3);
            }
        });

        // Only the first true shows the progress bar and makes the window ignore touches. Any
        // later value, true or false, hides it and takes the block off. For example, true, false,
        // true gives show, hide, hide.
        syncViewModel.getUpdateLoading().observe(MainActivity.this, aBoolean -> {

            if (aBoolean && isFirst) {
                progressBar.showProgressBar();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                isFirst = false;
            } else {
                progressBar.hideProgressBar();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });

        // Reads favourites with the arguments 0 and true; a null emission becomes an empty list so
        // the menu check sees a size of 0.
        questionsViewModel.getQuestionsFavorite_(0, true).observe(this, questionsRows -> {
            if (questionsRows != null) {
                favoriteQuestions = questionsRows;
            } else {
                favoriteQuestions = new ArrayList<>();
            }
        });

        // Null values are ignored. The dialog is shown only when it is not already showing and
        // dismissed only when it is.
        questionsViewModel.loading().observe(this, loading -> {
            if (loading != null)
                if (loading) {
                    if (!progressDialog.isShowing())
                        progressDialog.show();
                } else if (progressDialog.isShowing())
                    progressDialog.dismiss();
        });

        // Response id -33 gives no toast, 0 gives the success toast, and any other id gives the
        // failure toast. The response is cleared after each emission whatever its value.
        questionsViewModel.feedBackResponse().observe(this, code -> {

            if (code.getResponseId() != -33) {
                if (code.getResponseId() == 0) {
                    Toast.makeText(context, "\u062a\u0645 \u0625\u0631\u0633\u0627\u0644 \u0627\u0644\u062a\u0639\u0644\u064a\u0642\u060c \u0634\u0643\u0631\u0627\u064b \u0644\u0627\u0647\u062a\u0645\u0627\u0645\u0643", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "\u062d\u062f\u062b\u062a \u0645\u0634\u0643\u0644\u0629 \u060c \u0644\u0645 \u064a\u062a\u0645 \u0625\u0631\u0633\u0627\u0644 \u0627\u0644\u062a\u0639\u0644\u064a\u0642 !", Toast.LENGTH_SHORT).show();
                }
            }

            questionsViewModel.setFeedBackResponseNull();
        });

        // Emits all main categories. For each emission it picks the row whose id equals
        // mainCategoryId (a later match wins), shows that row's picture, and reloads the first
        // spinner.
        mainCategoryViewModel.getMainCategory(null, null).observe(MainActivity.this, mainCategoryRows -> {

            if (mainCategoryRows.size() > 0) {

                for (MainCategoryRow mainCategory : mainCategoryRows) {

                    if (mainCategory.getMainCategoryId().equals(mainCategoryId)) {
                        thisMainCategoryRow = mainCategory;
                    }
                }

                // The picture file name is the id and extension joined by a dot, for example id
                // "a1" with extension "png" gives "a1.png" inside the private imageDir folder.
                imageView17.setImageBitmap(loadImageFromStorage(thisMainCategoryRow.getPicFileId() + "." + thisMainCategoryRow.getExtension()));

                // Copied before mainCategoryObj is put first, so the emitted list itself is left
                // unchanged.
                mainCategoryRows2 = new ArrayList<>(mainCategoryRows);
                mainCategoryRows2.add(0, mainCategoryObj);

                customAdapter1.setList(mainCategoryRows2);
                // The start position comes from the "position" preference when the screen was
                // opened by a notification, and from the intent extra otherwise. A position of 0
                // falls back to the last saved pos1. It is applied once: the list emits again after
                // each download (which writes tbFile), and the user's choice then stays.
                if (startSelected) return;
                startSelected = true;
                // Example: opened by a notification with the saved position 3, the spinner goes to
                // 3; with a saved position of 0 and pos1 = 2, it goes to 2.
                if (SP.getBoolean("ByNotification", false)) {
                    int pos = SP.getInt("position", 0);
                    if (pos == 0)
                        firstSpinner.setSelection(SP.getInt("pos1", 0));
                    else
                        firstSpinner.setSelection(pos);
                } else {
                    int pos = getIntent().getIntExtra("position", 0);
                    if (pos == 0)
                        firstSpinner.setSelection(SP.getInt("pos1", 0));
                    else
                        firstSpinner.setSelection(pos);
                }
            }
        });
    }

    /**
     * Connects every button, spinner and grid tap. It must run after init, since it uses
     * categoryRecyclerViewAdapter and the view models.
     */
    private void setUpClickListeners() {
        // Opens golden points with a fixed category id and the saved main category id, but only
        // when the grid has categories; otherwise an accent-coloured snackbar is shown.
        goldenPoints.setOnClickListener(view -> {
            if (categoryList.size() > 0) {
                Intent intent = new Intent(MainActivity.this, GoldenPointCategoryActivity.class);
                String categoryId = "00000000-0000-0000-0000-000000000000";
                intent.putExtra("CategoryId", categoryId);
                intent.putExtra("MainCategoryId", SP.getString("mainCategoryId", null));
                startActivity(intent);
            } else {
                Snackbar snackbar = Snackbar.make(view, "\u064a\u0631\u062c\u0640\u0649 \u0634\u0631\u0627\u0621 \u062a\u0635\u0646\u064a\u0641", Snackbar.LENGTH_LONG)
                        .setAction("Action", null);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                snackbar.show();
            }
        });

        // The wider rows around each spinner pass taps on to the spinner so that its drop-down
        // opens.
        lay1.setOnClickListener(v -> firstSpinner.performClick());

        lay2.setOnClickListener(v -> secondSpinner.performClick());

        goldenPointsLay.setOnClickListener(view -> {
            if (categoryList.size() > 0) {
                Intent intent = new Intent(MainActivity.this, GoldenPointCategoryActivity.class);
                String categoryId = "00000000-0000-0000-0000-000000000000";
                intent.putExtra("CategoryId", categoryId);
                intent.putExtra("MainCategoryId", SP.getString("mainCategoryId", null));
                startActivity(intent);
            } else {
                Snackbar snackbar = Snackbar.make(view, "\u064a\u0631\u062c\u0640\u0649 \u0634\u0631\u0627\u0621 \u062a\u0635\u0646\u064a\u0641", Snackbar.LENGTH_LONG)
                        .setAction("Action", null);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                snackbar.show();
            }
        });

        // The new-test image and the quick-test button both open FilterActivity, guarded by the
        // same non-empty categoryList check as golden points.
        newTest.setOnClickListener(view -> {
            if (categoryList.size() > 0) {
                Intent intent = new Intent(MainActivity.this, FilterActivity.class);
                startActivity(intent);
            } else {
                Snackbar snackbar = Snackbar.make(view, "\u064a\u0631\u062c\u0640\u0649 \u0634\u0631\u0627\u0621 \u062a\u0635\u0646\u064a\u0641", Snackbar.LENGTH_LONG)
                        .setAction("Action", null);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                snackbar.show();
            }
        });

        notification_button.setOnClickListener(v -> {
            notification_button.setImageResource(R.drawable.notify_2);
            notificationViewModel.UpdateNotificationsSeen();
            Intent intent = new Intent(MainActivity.this, NotificationsActivity.class);
            startActivity(intent);
        });

        notification_button.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, NotificationsActivity.class);
            startActivity(intent);
        });

        quickTestLay.setOnClickListener(view -> {
            if (categoryList.size() > 0) {
                Intent intent = new Intent(MainActivity.this, FilterActivity.class);
                startActivity(intent);
            } else {
                Snackbar snackbar = Snackbar.make(view, "\u064a\u0631\u062c\u0640\u0649 \u0634\u0631\u0627\u0621 \u062a\u0635\u0646\u064a\u0641", Snackbar.LENGTH_LONG)
                        .setAction("Action", null);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                snackbar.show();
            }
        });

        // Opens the subscription screen without any check.
        signLay.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
            startActivity(intent);
        });

        menu_btn.setOnClickListener(this::showPopup);

        // Shares a plain-text message through the system chooser.
        shareBtn.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "\u0623\u0646\u0635\u062d \u0628\u062a\u062c\u0631\u0628\u0629 \u062a\u0637\u0628\u064a\u0642 Q Pretest MCQs.\n" +
                    "\u064a\u0645\u0643\u0646\u0643\u0645 \u062a\u062d\u0645\u064a\u0644\u0647 \u0645\u0646 : " + "\n\n" + "https://www.download.example");
            startActivity(Intent.createChooser(sendIntent, "Share Download link using"));
        });

        // Swaps the button image for its pressed version on down and back on up. Masking with
        // ACTION_MASK removes the pointer-index bits, and returning false lets the click listener
        // still fire.
        quickTestLay.setOnTouchListener((v, event) -> {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:

                    quickTestLay.setImageResource(R.mipmap.quick_test_btn_clicked);
                    break;

                case MotionEvent.ACTION_UP:
                    quickTestLay.setImageResource(R.mipmap.quick_test_btn);
                    break;
            }

            return false;
        });

        goldenPointsLay.setOnTouchListener((v, event) -> {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:

                    goldenPointsLay.setImageResource(R.mipmap.golden_points_btn_clicked);
                    break;

                case MotionEvent.ACTION_UP:
                    goldenPointsLay.setImageResource(R.mipmap.golden_points_btn);
                    break;
            }

            return false;
        });

        signLay.setOnTouchListener((v, event) -> {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:

                    signLay.setImageResource(R.mipmap.sign_btn_clicked);
                    break;

                case MotionEvent.ACTION_UP:
                    signLay.setImageResource(R.mipmap.sign_btn);
                    break;
            }

            return false;
        });

        // Unlike the other buttons, the new-test image cross-fades with ImageViewAnimatedChange.
        // It decodes the bitmap from resources on each down and each up.
        newTest.setOnTouchListener((v, event) -> {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.quick_test_img_ref);
                    ImageViewAnimatedChange(getBaseContext(), newTest, imageBitmap);

                    break;

                case MotionEvent.ACTION_UP:
                    Bitmap imageBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.quick_test_img);
                    ImageViewAnimatedChange(getBaseContext(), newTest, imageBitmap2);

                    break;
            }

            return false;
        });

        spin1.setOnClickListener(v -> {

            firstSpinner.performClick();
        });
        // Sets PosClicked before opening the sub-category drop-down.
        spin2.setOnClickListener(v -> {
            PosClicked = true;
            secondSpinner.performClick();

        });

        // Handles a main-category choice. The item id comes from CustomAdapter1.getItemId, and any
        // negative id clears the saved main category and returns to the intro screen. For a valid
        // id it loads the row, saves it, and reloads the sub-category spinner, the grid and the
        // charts.
        firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PosClicked = false;
                if (id >= 0) {
                    // Compared before pos1 is updated (the category observer writes it), so
                    // choosing the saved position again keeps the saved sub-category. Example:
                    // pos1 = 2 and the user chooses 2, so the second spinner goes back to pos2;
                    // choosing 4 puts it at 0.
                    boolean sameMainCategory = SP.getInt("pos1", 0) == position;
                    // Each selection adds new observers to the lifecycle, which is why every
                    // nested observer first checks that its position is still the selected one.
                    mainCategoryViewModel.getMainCategory(null, id).observe(MainActivity.this, mainCategoryRows -> {
                        // An earlier choice's lists emit again after a download; only the current one acts.
                        if (firstSpinner.getSelectedItemPosition() != position) return;
                        // The first row of the lookup by id is saved to preferences and to the
                        // fields read by the charts, refresh and the header image.
                        MainCategoryRow mainCategory = mainCategoryRows.get(0);
                        SP.edit().putString("mainCategoryId", mainCategory.getMainCategoryId()).apply();
                        mainCategoryId = mainCategory.getMainCategoryId();
                        thisMainCategoryRow = mainCategory;
                        MainActivity.this.mainCategory = mainCategory;

                        imageView17.setImageBitmap(loadImageFromStorage(thisMainCategoryRow.getPicFileId() + "." + thisMainCategoryRow.getExtension()));

                        // Entry shown at index 0 of the second spinner; because of it, spinner
                        // position i refers to sub-category list index i-1.
                        SubCategoryRow subCategoryObj = new SubCategoryRow("\u0639\u0631\u0636 \u062c\u0645\u064a\u0640\u0639 \u0627\u0644\u0645\u0648\u0627\u062f", -1);
                        subCategoryRowList = new ArrayList<>();
                        subCategoryViewModel.getSubCategoryByMainCategory(mainCategory.getMainCategoryId()).observe(MainActivity.this, list -> {
                            if (firstSpinner.getSelectedItemPosition() != position) return;
                            subCategoryRowList = new ArrayList<>(list);
                            // With no sub-categories the second row is made INVISIBLE, which keeps
                            // its space in the layout. Otherwise a new adapter is built from a
                            // copy with the leading entry put first.
                            if (subCategoryRowList.size() == 0) {
                                lay2.setVisibility(View.INVISIBLE);
                            } else {
                                MainActivity.this.mainCategory = mainCategory;
                                lay2.setVisibility(View.VISIBLE);
                                subCategoryRowList.add(0, subCategoryObj);
                                CustomAdapter2 customAdapter4 = new CustomAdapter2(getApplicationContext());
                                secondSpinner.setAdapter(customAdapter4);
                                customAdapter4.setList(subCategoryRowList);

                                if (!sameMainCategory) {
                                    secondSpinner.setSelection(0);
                                } else {
                                    int position_ = 0;
                                    position_ = SP.getInt("pos2", 0);
                                    secondSpinner.setSelection(position_);
                                }
                            }
                        });

                        // Loads every category of the main category with no sub-category filter,
                        // marks ownership, and commits pos1 only now that the category list
                        // exists. Then it restores or resets the second spinner and redraws the
                        // charts.
                        categoryViewModel.getCategoryByMainCategory(mainCategoryId, null).observe(MainActivity.this, list -> {
                            if (firstSpinner.getSelectedItemPosition() != position) return;
                            allCategoryByMain = new ArrayList<>(list);
                            checkCategory(allCategoryByMain);
                            SP.edit().putInt("pos1", position).apply();
                            int position_ = SP.getInt("pos2", 0);
                            secondSpinner.setSelection(sameMainCategory ? position_ : 0);

                            setupQuestionPieChart();
                            setupPartPieChart();
                        });
                    });
                } else {
                    // Negative id: the saved main category is cleared before the intro screen
                    // opens, and this screen finishes.
                    mainCategoryId = null;
                    SP.edit().putString("mainCategoryId", null).apply();

                    Intent intent = new Intent(MainActivity.this, IntroActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Handles a sub-category choice. Position 0, the "all" entry, shows the main category's
        // categories. Position i > 0 looks up sub-category i-1, saves its id, and shows the
        // categories filtered by it. Example: i = 3 uses list index 2.
        secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                if (i > 0) {
                    // Captures the main category at selection time, so that a later emission after
                    // the main category changed is ignored.
                    String mainId = mainCategoryId;
                    subCategoryViewModel.getSubCategoryByMainCategory(mainCategoryId).observe(MainActivity.this, list -> {
                        // An earlier choice's lists emit again after a download; only the current one acts.
                        if (secondSpinner.getSelectedItemPosition() != i || !Objects.equals(mainId, mainCategoryId)) return;
                        String subCatId;
                        if (list.size() > 0) {
                            // Index i-1 makes up for the leading entry in the spinner list.
                            SubCategoryRow subCategoryRow = list.get(i - 1);
                            SP.edit().putString("subCategoryByMainCategory", subCategoryRow.getSubCategoryId()).apply();
                            subCatId = subCategoryRow.getSubCategoryId();
                        } else {
                            subCatId = null;
                            SP.edit().putString("subCategoryByMainCategory", null).apply();
                        }
                        // Read straight from the view model as a list. When it is empty,
                        // categoryList and the grid keep their earlier contents.
                        List<CategoryRow> CatList = categoryViewModel.getCategoryByMainCategory_(mainCategoryId, subCatId);
                        if (CatList.size() > 0) {
                            categoryList = new ArrayList<>(CatList);
                            checkCategory(categoryList);
                        }
                    });

                } else {

                    // The "all" entry clears no preference; subCategoryByMainCategory keeps its
                    // last value.
                    List<CategoryRow> catList = categoryViewModel.getCategoryByMainCategory_(mainCategoryId, null);
                    if (catList.size() > 0) {
                        categoryList = new ArrayList<>(catList);
                        checkCategory(categoryList);
                    }
                }

                // Saved for every position, including 0, before the asynchronous lookup finishes.
                // The charts depend only on mainCategory, so drawing them here does not wait for
                // the lookup.
                SP.edit().putInt("pos2", i).apply();

                setupQuestionPieChart();
                setupPartPieChart();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Owned and done: opens the child-category screen when the category has children, else the
        // question screen when it has questions. Owned but not done: downloads through
        // openCategory when a network is up, otherwise shows a toast. Not owned: opens the
        // category info screen.
        categoryRecyclerViewAdapter.setOnItemClickListener(categoryRow -> {

            if (categoryRow.isMine() && categoryRow.isDone()) {

                // A non-empty result means the category has child categories, so it is passed as
                // both the current and the parent category.
                List<CategoryRow> category_ = categoryViewModel.getCategory_(null, categoryRow.getCategoryId());
                if (category_.size() > 0) {

                    Intent intent = new Intent(MainActivity.this, SubCategoryActivity.class);
                    intent.putExtra("thisCategory", categoryRow);
                    intent.putExtra("ParentCategory", categoryRow);
                    startActivity(intent);

                    if (loading != null)
                        loading.dismiss();
                } else {

                    // Opens the category's questions with order 0, and only when at least one
                    // question exists.
                    List<QuestionsRow> questionsRowList = questionsViewModel.getQuestions_CNN_NAN(null, categoryRow.getCategoryId(), 0);
                    if (questionsRowList.size() > 0) {
                        Intent intent = new Intent(MainActivity.this, QuestionActivity.class);
                        intent.putExtra("CategoryId", categoryRow.getCategoryId());
                        intent.putExtra("isTest", false);
                        int order = 0;
                        intent.putExtra("Order", order);
                        startActivity(intent);
                        if (loading != null)
                            loading.dismiss();

                    }
                }
            } else if (categoryRow.isMine()) {
                if (IsNetworkAvailable())
                    openCategory(categoryRow);
                else
                    Toast.makeText(this, "\u062a\u0623\u0643\u062f \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643 \u0628\u0627\u0644\u0627\u0646\u062a\u0631\u0646\u062a", Toast.LENGTH_SHORT).show();


            } else if (!categoryRow.isMine()) {
                Intent intent = new Intent(MainActivity.this, CategoryInfoActivity.class);
                intent.putExtra("IsDownloaded", false);
                intent.putExtra("thisCategory", categoryRow);
                startActivity(intent);
            } else {

                if (IsNetworkAvailable())
                    openCategory(categoryRow);
                else
                    Toast.makeText(this, "\u062a\u0623\u0643\u062f \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643 \u0628\u0627\u0644\u0627\u0646\u062a\u0631\u0646\u062a", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Sets the owned, done and free flags on each row in place from its join records and books,
     * removes join records that have no code for categories that are not free, then shows the rows
     * in the grid and turns off category loading.
     */
    private void checkCategory(List<CategoryRow> categoryRows) {

        for (int i = 0; i < categoryRows.size(); i++) {

            CategoryRow categoryRow = categoryRows.get(i);

            List<JoinUserCategory> joinUserCategory_ = joinUserCategoryViewModel.getJoinUserCategory_(null, categoryRow.getCategoryId());
            List<BookRow> books = booksViewModel.getBooks_(null, categoryRow.getCategoryId());

            boolean isJoined = false;
            boolean isFree = false;

            // Only the first book decides whether a category is free; a category with no books is
            // not free.
            if (books.size() > 0) {
                BookRow bookRow = books.get(0);
                if (bookRow.getFree()) {
                    isFree = true;
                }
            }

            if (joinUserCategory_.size() > 0) {
                isJoined = true;
            }

            // a category is owned when the user joined it or its book is free
            categoryRow.setMine(isJoined || isFree);
            // done is copied from the first join record only when one exists; otherwise the row's
            // done value is left as it was. Example: a free book and no join record give owned =
            // true, free = true, done unchanged.
            if (isJoined)
                categoryRow.setDone(joinUserCategory_.get(0).getDone());

            categoryRow.setFree(isFree);

            // A join record with no code id on a category that is not free is deleted, but the row
            // is still marked owned for this pass.
            if (isJoined && !isFree && joinUserCategory_.get(0).getCodeId() == null) {
                joinUserCategoryViewModel.DeleteJoinUserByCategory(categoryRow.getCategoryId());
            }
        }

        // A copy is kept, so later changes to categoryList do not change the list given to the
        // adapter.
        categoryList = new ArrayList<>(categoryRows);
        categoryRecyclerViewAdapter.submitList(categoryRows);
        // Called as well as submitList because the rows were changed in place, so the grid redraws
        // with the new flags.
        categoryRecyclerViewAdapter.notifyDataSetChanged();

        categoryViewModel.setLoading(false);
    }


    /**
     * Looks up every view that init and the listeners use; it must run right after setContentView.
     */
    private void findViews() {
        progressBar = findViewById(R.id.progressBar);
        categoryRecyclerView = findViewById(R.id.categoryRecyclerView);
        newTest = findViewById(R.id.newTest);
        goldenPoints = findViewById(R.id.goldenPoints);
        quickTestLay = findViewById(R.id.quickTestLay);
        lay1 = findViewById(R.id.lay1);
        lay2 = findViewById(R.id.lay2);
        spin1 = findViewById(R.id.spin1);
        spin2 = findViewById(R.id.spin2);
        goldenPointsLay = findViewById(R.id.goldenPointsLay);
        firstSpinner = findViewById(R.id.firstSpinner);
        secondSpinner = findViewById(R.id.secondSpinner);
        signLay = findViewById(R.id.signLay);
        menu_btn = findViewById(R.id.menu_btn);
        shareBtn = findViewById(R.id.shareBtn);
        notification_button = findViewById(R.id.notification_button);
        imageView17 = findViewById(R.id.imageView17);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The font is overridden before super.onCreate and setContentView, so the views inflated
        // from the layout already use it.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViews();
        init();
        SetUpObservables();
        setUpClickListeners();

    }

    /**
     * Picks the grid's column count and spacing from the screen size class. The values passed to
     * Utility.calculateNoOfColumns are 100, 110, 130 and 200, with spacings of 12, 13, 14 and 18.
     * Any other size falls back to 100 with spacing 6 and shows a feedback toast.
     */
    private void setUpRecyclerView() {
        // Fixed size, because loading new rows does not change the grid's own bounds.
        categoryRecyclerView.setHasFixedSize(true);
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                categoryRecyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), Utility.calculateNoOfColumns(this, 100)));
                categoryRecyclerView.addItemDecoration(new GridSpacingItemDecoration(Utility.calculateNoOfColumns(this, 100), 12, true));
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                categoryRecyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), Utility.calculateNoOfColumns(this, 110)));
                categoryRecyclerView.addItemDecoration(new GridSpacingItemDecoration(Utility.calculateNoOfColumns(this, 110), 13, true));
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                categoryRecyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), Utility.calculateNoOfColumns(this, 130)));
                categoryRecyclerView.addItemDecoration(new GridSpacingItemDecoration(Utility.calculateNoOfColumns(this, 130), 14, true));
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                categoryRecyclerView.addItemDecoration(new GridSpacingItemDecoration(Utility.calculateNoOfColumns(this, 200), 18, true));
                categoryRecyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), Utility.calculateNoOfColumns(this, 200)));
                break;
            default:
                categoryRecyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), Utility.calculateNoOfColumns(this, 100)));
                categoryRecyclerView.addItemDecoration(new GridSpacingItemDecoration(Utility.calculateNoOfColumns(this, 100), 6, true));
                Toast.makeText(this, "Screen size is neither large, normal or small, please send feedback", Toast.LENGTH_LONG).show();
        }

        // Nested scrolling is turned off so the grid scrolls with its parent instead of on its
        // own.
        categoryRecyclerView.setNestedScrollingEnabled(false);
        categoryRecyclerView.removeItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        // The adapter is created here, so anything that uses categoryRecyclerViewAdapter must run
        // after this method.
        categoryRecyclerViewAdapter = new CategoryRecyclerViewAdapter(this);
        categoryRecyclerView.setAdapter(categoryRecyclerViewAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed here and sent to onBackPressed, so it always leads to the intro
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back never goes to the previous screen: it starts the intro screen with a slide-out
        // transition and finishes this one.
        Intent i = new Intent(this, IntroActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
        finish();
    }

    /**
     * Registered in init and unregistered in onDestroy, so it keeps working while the activity is
     * stopped.
     */
    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("UpdateData".equals(intent.getAction())) {
                refresh();
            } else if ("Active".equals(intent.getAction())) {
                // Clears the stored user, token, serial number and confirmation, resets LastUpdate
                // to a fixed value, and restarts from the splash screen.
                SP.edit().putString("UserId", null).apply();
                SP.edit().putString("TokenId", null).apply();
                SP.edit().putString("SerialNumber", null).apply();
                SP.edit().putString("UserIsConfirm", null).apply();
                SP.edit().putString("LastUpdate", "01-25-2021").apply();
                Intent startIntent = new Intent(MainActivity.this, SplashActivity.class);
                startActivity(startIntent);
                finish();

            } else {
                Intent startIntent = new Intent(MainActivity.this, NewVersionActivity.class);
                startActivity(startIntent);
                finish();
            }
        }
    };

    /**
     * Rebuilds the grid with a new adapter, reloads the categories for mainCategoryId and the
     * sub-category id read in init, redraws both charts, and watches the notification count again.
     * Each call adds new observers.
     */
    public void refresh() {
        categoryRecyclerViewAdapter = new CategoryRecyclerViewAdapter(this);
        categoryRecyclerView.setAdapter(categoryRecyclerViewAdapter);
        categoryViewModel.getCategoryByMainCategory(mainCategoryId, subCategoryId).observe(MainActivity.this, list -> {
            categoryList = new ArrayList<>(list);
            checkCategory(categoryList);
        });
        setupQuestionPieChart();
        setupPartPieChart();
        notificationViewModel.checkNotification().observe(MainActivity.this, integer -> {

            // Same tint rule as the notification observer in SetUpObservables.
            if (integer > 0) {
                notification_button.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                Animation startRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
                notification_button.startAnimation(startRotateAnimation);

            } else {
                notification_button.setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.MULTIPLY);
                notification_button.setImageResource(R.drawable.notify_3);
            }
        });
    }

    /**
     * Shows the overflow menu and sends each item to its screen. Every item, known or not, is
     * reported as handled. The golden-points item passes only the category id and not the main
     * category id.
     */
    public void showPopup(View v) {
        popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.main_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(item -> {

            switch (item.getItemId()) {
                case R.id.insert_feedback:
                    insertFeedback();
                    return true;
                case R.id.notification:
                    Intent intent1 = new Intent(this, NotificationsActivity.class);
                    startActivity(intent1);
                    return true;

                case R.id.subscribe:
                    Intent intent6 = new Intent(this, SubscriptionActivity.class);
                    startActivity(intent6);
                    return true;

                case R.id.favorite:

                    // The favourite item opens the question screen in favourite mode only when
                    // favourites have loaded and are non-empty; otherwise it shows a snackbar on
                    // the root layout.
                    if (favoriteQuestions != null && favoriteQuestions.size() > 0) {
                        Intent intent5 = new Intent(MainActivity.this, QuestionActivity.class);
                        intent5.putExtra("isTest", false);
                        intent5.putExtra("IsFavorite", true);
                        intent5.putExtra("AllCategoryQuestion", false);
                        int order = 0;
                        intent5.putExtra("Order", order);
                        startActivity(intent5);
                    } else {
                        Snackbar snackbar = Snackbar.make(findViewById(R.id.relativeLayout), "\u0627\u0644\u0645\u0641\u0636\u0644\u0629 \u062e\u0627\u0644\u064a\u0629, \u0644\u0627 \u064a\u0648\u062c\u062f \u0623\u0633\u0626\u0644\u0629", Snackbar.LENGTH_LONG)
                                .setAction("Action", null);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                        snackbar.show();
                    }
                    return true;

                case R.id.shareIt:
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\u0623\u0646\u0635\u062d \u0628\u062a\u062c\u0631\u0628\u0629 \u062a\u0637\u0628\u064a\u0642 Q Pretest MCQs.\n" +
                            "\u064a\u0645\u0643\u0646\u0643\u0645 \u062a\u062d\u0645\u064a\u0644\u0647 \u0645\u0646 : " + "\n\n" + "https://www.download.example");
                    startActivity(Intent.createChooser(sendIntent, "Share Download link using"));
                    return true;

                case R.id.golden:
                    Intent intent3 = new Intent(MainActivity.this, GoldenPointCategoryActivity.class);
                    String categoryId = "00000000-0000-0000-0000-000000000000";
                    intent3.putExtra("CategoryId", categoryId);
                    startActivity(intent3);
                    return true;

                case R.id.about:
                    Intent intent4 = new Intent(MainActivity.this, AboutActivity.class);
                    startActivity(intent4);

                    return true;

                case R.id.quickTest:
                    Intent intent2 = new Intent(MainActivity.this, FilterActivity.class);
                    startActivity(intent2);
                    return true;
            }
            return true;
        });
    }


    /**
     * Decodes a picture from the app's private imageDir folder. An IOException, such as a missing
     * file, is only printed, and the value returned is whatever bitmap was loaded before.
     */
    private Bitmap loadImageFromStorage(String picFileId) {

        try {
            File f = new File(getDir("imageDir", Context.MODE_PRIVATE), picFileId);
            // try-with-resources closes the stream even when decoding fails.
            try (FileInputStream in = new FileInputStream(f)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Draws the question-count ring with the chosen main category's question number in the centre.
     * Values above 1000 are shown in thousands with one decimal: 2534 gives "2.5k", 1000 gives
     * "1000", and 845 gives "845".
     */
    private void setupQuestionPieChart() {

        // The chart's container is made visible every time, so it appears after the first draw.
        PieChart questionNumberChart = findViewById(R.id.questionNumberChart);
        findViewById(R.id.chart2Rel).setVisibility(View.VISIBLE);

        List<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < dataArray1.length; i++) {
            entries.add(new PieEntry(dataArray1[i], dataName[i]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Data");
        dataSet.setColors(Color);
        PieData pieData = new PieData(dataSet);

        questionNumberChart.setHoleColor(Color[2]);
        pieData.setDrawValues(false);


        // 0 until a main category has been chosen, so the centre reads "0".
        float value = 0;
        if (mainCategory != null)
            value = mainCategory.getQuestionNumber();

        String dataText = String.format(Locale.ENGLISH, "%.0f", value);
        if (value > 1000)
            dataText = String.format(Locale.ENGLISH, "%.1f", value / 1000) + "k";

        questionNumberChart.setCenterText(dataText);
        questionNumberChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        questionNumberChart.setCenterTextColor(android.graphics.Color.rgb(18, 100, 177));

        questionNumberChart.setDrawCenterText(true);
        questionNumberChart.getDescription().setEnabled(false);

        questionNumberChart.setDrawHoleEnabled(true);
        questionNumberChart.setTransparentCircleAlpha(15);

        // A hole radius of 85 turns the pie into a thin ring. A rotation of -90 starts the ring at
        // the top, and the slices are drawn under the hole so its edge stays filled.
        questionNumberChart.setHoleRadius(85f);
        questionNumberChart.setRotationAngle(-90);
        questionNumberChart.setCenterTextSize(16f);
        questionNumberChart.setTransparentCircleRadius(39f);
        questionNumberChart.setDrawSlicesUnderHole(true);
        questionNumberChart.setDrawSliceText(false);
        Legend legend = questionNumberChart.getLegend();
        legend.setEnabled(false);
        // Tap highlighting is turned off, so taps do not change the ring.
        questionNumberChart.setHighlightPerTapEnabled(false);
        questionNumberChart.setData(pieData);
        // The ring animates in over 2000 ms each time this runs, including after every spinner
        // change.
        questionNumberChart.animateY(2000);
        questionNumberChart.invalidate();

        questionNumberChart.isClickable();
    }

    /**
     * Same ring as the question chart, but with the main category's golden-point number and the
     * same thousands format.
     */
    private void setupPartPieChart() {

        PieChart partNumberChart = findViewById(R.id.partNumberChart);
        findViewById(R.id.chart1Rel).setVisibility(View.VISIBLE);

        List<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < dataArray2.length; i++) {
            entries.add(new PieEntry(dataArray2[i], dataName[i]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Data");
        dataSet.setColors(Color);
        PieData pieData = new PieData(dataSet);

        partNumberChart.setHoleColor(Color[2]);
        pieData.setDrawValues(false);

        // 0 until a main category has been chosen.
        float value = 0;
        if (mainCategory != null)
            value = mainCategory.getGoldenPointNumber();

        String dataText = String.format(Locale.ENGLISH, "%.0f", value);
        if (value > 1000)
            dataText = String.format(Locale.ENGLISH, "%.1f", value / 1000) + "k";

        partNumberChart.setCenterText(dataText);
        partNumberChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        partNumberChart.setCenterTextColor(android.graphics.Color.rgb(18, 100, 177));

        partNumberChart.setDrawCenterText(true);
        partNumberChart.getDescription().setEnabled(false);
        partNumberChart.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        partNumberChart.setDrawHoleEnabled(true);

        partNumberChart.setTransparentCircleAlpha(15);

        partNumberChart.setHoleRadius(85f);
        partNumberChart.setRotationAngle(-90);
        partNumberChart.setCenterTextSize(16f);

        partNumberChart.setTransparentCircleRadius(39f);
        partNumberChart.setDrawSlicesUnderHole(true);
        partNumberChart.setDrawSliceText(false);
        Legend legend = partNumberChart.getLegend();
        legend.setEnabled(false);
        partNumberChart.setHighlightPerTapEnabled(false);

        partNumberChart.setData(pieData);
        partNumberChart.animateY(2000);
        partNumberChart.invalidate();

        partNumberChart.isClickable();
        partNumberChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Marks the screen visible and checks the HaveToUpdate flag again, since it may have changed
     * while the screen was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();

        activityResumed();
        if (SP.getBoolean("HaveToUpdate", false)) {
            notification_button.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            Animation startRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
            notification_button.startAnimation(startRotateAnimation);
        } else {
            notification_button.setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.MULTIPLY);
            notification_button.setImageResource(R.drawable.notify_3);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityPaused();

    }

    /**
     * Unregistered here to match the registration in init, so the receiver does not outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataChangeReceiver);
        super.onDestroy();
    }

    // registers the broadcast receiver for notification updates
    @Override
    public void onStart() {
        super.onStart();

        LocalBroadcastManager.getInstance(this).registerReceiver(
                mMessageReceiver, new IntentFilter("UpdateNotification"));
        active = true;
    }

    /**
     * Static and shared: true between onStart and onStop of any instance.
     */
    static boolean active = false;

    @Override
    public void onStop() {
        // Unregistered in onStop to match onStart, so notification updates are handled only while
        // the screen is started.
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        active = false;
    }

    /**
     * Handles "UpdateNotification" broadcasts. A true HaveToUpdate extra vibrates for 500 ms,
     * using VibrationEffect on API 26 and above and the older overload below that, and rotates the
     * accent-tinted bell. Otherwise it shows the grey icon.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getBooleanExtra("HaveToUpdate", false)) {

                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= 26) {
                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(500);
                }
                notification_button.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                Animation startRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
                notification_button.startAnimation(startRotateAnimation);
            } else {
                notification_button.setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.MULTIPLY);
                notification_button.setImageResource(R.drawable.notify_3);
            }
        }
    };

    /**
     * Starts a category download. It builds the download dialog, asks the view model for the
     * category's code response using the stored credentials and an empty code, and when a response
     * comes back it uses its response id as the expected total. It then switches the dialog to
     * waiting, starts the fetch and the progress poller, and shows the dialog. A null response
     * shows nothing.
     */
    public void openCategory(CategoryRow categoryRow) {

        String userId = SP.getString("UserId", null);
        String tokenId = SP.getString("TokenId", null);
        String serialNumber = SP.getString("SerialNumber", null);

        Dialog dialog = new Dialog(MainActivity.this);
        // Window features must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout);

        // Cancelable at first, but setOnCategoryState sets it to non-cancelable while the download
        // runs.
        dialog.setCancelable(true);

        // Stored in fields, so the dialog opened last owns these views. insertFeedback also
        // replaces input_details.
        input_details = dialog.findViewById(R.id.editTxtCode);
        Button submit_button = dialog.findViewById(R.id.submit_button);
        Button cancel_button = dialog.findViewById(R.id.cancel_button);
        title_txt = dialog.findViewById(R.id.title_txt);

        SyncProgressBar = dialog.findViewById(R.id.SyncProgressBar);
        SyncProgressBar.setProgress(0);
        SyncProgressBar.setVisibility(View.GONE);
        SyncProgressBar.getIndeterminateDrawable().setColorFilter(android.graphics.Color.rgb(255, 172, 7), PorterDuff.Mode.MULTIPLY);

        cancel_button.setOnClickListener(view -> {

            dialog.dismiss();
            if (loading != null)
                loading.dismiss();
        });

        // Cancelling by back or an outside tap also dismisses the loading dialog.
        dialog.setOnCancelListener(dialog1 -> {
            dialog1.dismiss();
            if (loading != null)
                loading.dismiss();
        });

        ResponseCode code = categoryViewModel.CheckCodeCategoryforInfo(categoryRow.getCategoryId(), "", userId, tokenId, serialNumber);

        if (code != null) {

            Log.e("CodeCategory", "Response Called");
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // The response id is used as the total item count that the progress percentage is
            // measured against.
            int resID = code.getResponseId();

            // The screen stays on for the whole download; the poller clears the flag on error and
            // on completion.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            setOnCategoryState(dialog, title_txt, submit_button, cancel_button, SyncProgressBar, input_details, categoryRow.getCategoryId());

            checkSynchronize(resID, dialog, submit_button, cancel_button, SyncProgressBar, input_details, categoryRow);
            dialog.show();

        }
    }

    /**
     * Polls QPretestRepository's static flags every 500 ms on a new thread until the category
     * finishes or fails. It updates the progress bar from currentNumber / Total, shows a retry
     * state on error, and on success marks the category done and opens it.
     */
    private void checkSynchronize(final int Total, final Dialog dialog, Button submit_button, Button cancel_button, ProgressBar SyncProgressBar, TextView input_details, CategoryRow categoryRow) {
        Log.e("checkSynchronize", " Called");
        new Thread() {

            public void run() {
                try {
                    int per;
                    while (!QPretestRepository.isCategoryFinish) {
                        sleep(500);
                        if (QPretestRepository.categoryError) {
                            break;
                        }

                        // Integer percentage: Total 200 and currentNumber 50 give 25, and 3 of 7
                        // gives 42. With Total 0 it stays at 50, and anything above 100 is capped
                        // at 100.
                        if (Total != 0)
                            per = ((QPretestRepository.currentNumber * 100) / Total);
                        else
                            per = 50;

                        if (per >= 100)
                            per = 100;
                        // Update the progress bar
                        SyncProgressBar.setProgress(per);
                    }

                    // The error state is set on the UI thread: the dialog becomes cancelable, the
                    // buttons come back, and the submit button becomes a retry button that closes
                    // this dialog and calls openCategory again.
                    if (QPretestRepository.categoryError) {
                        runOnUiThread(() -> {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            if (QPretestRepository.categoryError)
                                title_txt.setText("\u062d\u062f\u062b \u062e\u0637\u0623 \u0645\u0627 ... \u064a\u0631\u062c\u0649 \u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644 ...");
                            else
                                title_txt.setText("\u064a\u0631\u062c\u0649 \u0627\u0644\u062a\u0623\u0643\u062f \u0645\u0646 \u0635\u062d\u0629 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0627\u0646\u062a\u0631\u0646\u062a \u0648\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 .... ");

                            dialog.setCancelable(true);

                            submit_button.setVisibility(View.VISIBLE);
                            cancel_button.setVisibility(View.VISIBLE);
                            SyncProgressBar.setVisibility(View.GONE);

                            input_details.setVisibility(View.GONE);

                            submit_button.setText("\u0625\u0639\u0627\u062f\u0629");
                            submit_button.setMinimumWidth(115);
                            submit_button.setOnClickListener(v -> {
                                dialog.dismiss();

                                if (IsNetworkAvailable())
                                    openCategory(categoryRow);
                                else
                                    Toast.makeText(MainActivity.this, "\u062a\u0623\u0643\u062f \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643 \u0628\u0627\u0644\u0627\u0646\u062a\u0631\u0646\u062a", Toast.LENGTH_SHORT).show();


                                if (loading != null)
                                    loading.dismiss();

                            });

                        });
                    }

                    // Reached after the loop ends. On success it records the category as done with
                    // Total items for the userId field read in init, then opens child categories
                    // when there are any, otherwise the questions.
                    if (QPretestRepository.isCategoryFinish) {

                        joinUserCategoryViewModel.updateJoinUserCategory(categoryRow.getCategoryId(), true, Total, userId);

                        List<CategoryRow> category_ = categoryViewModel.getCategory_(null, categoryRow.getCategoryId());
                        if (category_.size() > 0) {

                            Intent intent = new Intent(MainActivity.this, SubCategoryActivity.class);
                            intent.putExtra("thisCategory", categoryRow);
                            intent.putExtra("ParentCategory", categoryRow);
                            startActivity(intent);
                            if (loading != null)
                                loading.dismiss();
                            dialog.dismiss();
                        } else {
                            List<QuestionsRow> questionsRowList = questionsViewModel.getQuestions_CNN_NAN(null, categoryRow.getCategoryId(), 0);
                            if (questionsRowList.size() > 0) {
                                Intent intent = new Intent(MainActivity.this, QuestionActivity.class);
                                intent.putExtra("CategoryId", categoryRow.getCategoryId());
                                intent.putExtra("isTest", false);
                                int order = 0;
                                intent.putExtra("Order", order);
                                startActivity(intent);
                                if (loading != null)
                                    loading.dismiss();
                            }
                            if (loading != null)
                                loading.dismiss();

                            dialog.dismiss();
                        }

                        // The flag and chart updates are posted to the UI thread because this code
                        // runs on the polling thread.
                        runOnUiThread(() -> {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            setupQuestionPieChart();
                            setupPartPieChart();
                        });
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Views of the most recently built dialog, shared by openCategory, checkSynchronize,
     * insertFeedback and validateComment.
     */
    ProgressBar SyncProgressBar;
    EditText input_details;
    TextView title_txt;

    /**
     * Switches the dialog into its waiting state: it shows a loading title and the progress bar,
     * hides the buttons and the input, and blocks cancelling until the download ends.
     */
    private void initializeWaitingDialog(Dialog dialog, TextView title_txt, Button submit_button, Button cancel_button, ProgressBar SyncProgressBar, EditText input_details) {

        title_txt.setText("\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644 \u064a\u0631\u062c\u0649 \u0627\u0644\u0627\u0646\u062a\u0638\u0627\u0631  .... ");
        dialog.setCancelable(false);

        submit_button.setVisibility(View.GONE);
        cancel_button.setVisibility(View.GONE);
        SyncProgressBar.setVisibility(View.VISIBLE);
        input_details.setVisibility(View.GONE);


    }

    /**
     * The waiting state is shown before FetchCategory starts, so the user cannot act on the dialog
     * while the fetch runs.
     */
    public void setOnCategoryState(Dialog dialog, TextView title_txt, Button submit_button, Button cancel_button, ProgressBar SyncProgressBar, EditText input_details, String categoryId) {
        initializeWaitingDialog(dialog, title_txt, submit_button, cancel_button, SyncProgressBar, input_details);
        this.categoryViewModel.FetchCategory(categoryId);
    }

    /**
     * Hides the keyboard using the window of the view passed in.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Wrapper of the feedback field; validateComment uses it to show or clear the error.
     */
    TextInputLayout comment_layout_input;


    /**
     * Opens the feedback dialog. Submit checks for a non-empty comment, hides the keyboard, and
     * sends the comment with the stored credentials; the result comes back through the
     * feedBackResponse observer as a toast. Cancel hides the keyboard and closes the dialog.
     */
    public void insertFeedback() {
        dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.insert_feedback_dialog);
        dialog.setCancelable(true);
        dialog.show();

        // Replaces the shared input_details field, which validateComment and submit then read.
        input_details = dialog.findViewById(R.id.editText1);
        Button submit_button = dialog.findViewById(R.id.submit_button);
        Button cancel_button = dialog.findViewById(R.id.cancel_button);
        comment_layout_input = dialog.findViewById(R.id.comment_layout_input);

        cancel_button.setOnClickListener(view -> {
            hideKeyboard(view);
            dialog.dismiss();
        });

        submit_button.setOnClickListener(view -> {

            if (!validateComment()) {
                return;
            }
            hideKeyboard(view);
            String userId = SP.getString("UserId", null);
            String tokenId = SP.getString("TokenId", null);
            String serialNumber = SP.getString("SerialNumber", null);
            String comment = input_details.getText().toString();

            // The fourth argument is sent as an empty string, and the comment text goes last.
            questionsViewModel.InsertFeedback(new InsertFeedbackRequest(userId, tokenId, serialNumber, "", comment));

            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * True only when there is an active network that is connected or connecting; when there is no
     * active network, the result is false.
     */
    public boolean IsNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * Shows an accent-coloured snackbar with the app font on its text and action. Its action only
     * dismisses the snackbar.
     */
    public void showSnackbarForInternet(View view, String text, int time) {
        final Snackbar snackbar = Snackbar
                .make(view, text, time);
        View sbView = snackbar.getView();
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        sbView.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
        final TextView textViewAction = snackbar.getView().findViewById(R.id.snackbar_action);
        final TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);

        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        textViewAction.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        textViewAction.setText("\u0625\u0644\u0640\u063a\u0627\u0621  |");
        textView.setText(text);
        // The action label is read back from the text view set just above, so the action shows
        // that text.
        snackbar.setAction(textViewAction.getText().toString(), v -> snackbar.dismiss());
        snackbar.show();
    }

    /**
     * A comment that is empty or only whitespace sets the error on the wrapper, focuses the field
     * and returns false. Otherwise the error is turned off and it returns true.
     */
    private boolean validateComment() {
        if (this.input_details.getText().toString().trim().isEmpty()) {
            this.comment_layout_input.setError("   \u064a\u0631\u062c\u0649 \u0625\u062f\u062e\u0627\u0644 \u0627\u0644\u062a\u0639\u0644\u064a\u0642 ");
            requestFocus(this.input_details);
            return false;
        }
        this.comment_layout_input.setErrorEnabled(false);
        return true;
    }

    private void requestFocus(View pView) {
        if (pView.requestFocus()) {
            // The soft input mode is changed only when the view actually took focus.
            getWindow().setSoftInputMode(5);
        }
    }

    /**
     * Drop-down adapter for main categories. getItem returns null, so the first spinner's listener
     * relies on getItemId, which returns the row's cluster id.
     */
    public class CustomAdapter1 extends BaseAdapter {
        Context context;
        LayoutInflater inflter;
        List<MainCategoryRow> list = new ArrayList<>();

        public CustomAdapter1(Context applicationContext) {
            this.context = applicationContext;
            this.inflter = LayoutInflater.from(applicationContext);
        }

        public void setList(List<MainCategoryRow> list) {
            this.list = list;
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
            return list.get(i).getClusterId();
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {
            // A new row is inflated for each position; the text uses the activity's resources,
            // colour and asset font.
            View view2 = this.inflter.inflate(R.layout.spinner3_item, null);
            TextView textView = view2.findViewById(R.id.textView);
            textView.setText(list.get(pos).getMainCategoryNameAr());
            textView.setTextColor(getResources().getColor(R.color.ThirdBlueColor));
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
            return view2;
        }
    }

    /**
     * Drop-down adapter for sub-categories; its list has the "all" entry at index 0, put there by
     * the first spinner's listener.
     */
    public class CustomAdapter2 extends BaseAdapter {
        Context context;
        LayoutInflater inflter;
        List<SubCategoryRow> list = new ArrayList<>();

        public CustomAdapter2(Context applicationContext) {
            this.context = applicationContext;
            this.inflter = LayoutInflater.from(applicationContext);
        }

        public void setList(List<SubCategoryRow> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int i) {
            return null;
        }

        /**
         * Returns the cluster id minus 1; the second spinner's listener reads the position, not
         * this id.
         */
        public long getItemId(int i) {
            return list.get(i).getClusterId() - 1;
        }

        public View getView(int pos, View view, ViewGroup viewGroup) {
            View view2 = this.inflter.inflate(R.layout.spinner3_item, null);
            TextView textView = view2.findViewById(R.id.textView);
            textView.setText(list.get(pos).getSubCategoryTitleAr());
            textView.setTextColor(getResources().getColor(R.color.ThirdBlueColor));
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
            return view2;
        }
    }

}
