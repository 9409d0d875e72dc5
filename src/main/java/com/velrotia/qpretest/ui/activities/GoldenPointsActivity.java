/*
 * Shows the golden points of one category, picked by intent extras, as a numbered list and as a
 * ring chart with their count in the centre, and links from there to questions, quick tests,
 * subscription and a menu. Data comes in through LiveData from three view models scoped to this
 * activity, and each observer updates the views when it fires. Sent feedback goes out through the
 * questions view model, and its result comes back through the feedBackResponse observer set up in
 * onCreate. A local broadcast receiver is registered in onCreate and unregistered in onDestroy. It
 * clears stored user data and restarts at the splash screen, or it opens the new-version screen.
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
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.api.retrofit.api_models.InsertFeedbackRequest;
import com.velrotia.qpretest.classes.TypefaceUtil;
import com.velrotia.qpretest.database.entities.CategoryRow;
import com.velrotia.qpretest.database.entities.GoldenPointsRow;
import com.velrotia.qpretest.database.entities.QuestionsRow;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.CategoryViewModel;
import com.velrotia.qpretest.view_model.GoldenPointsViewModel;
import com.velrotia.qpretest.view_model.QuestionsViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GoldenPointsActivity extends AppCompatActivity {

    CategoryViewModel categoryViewModel;
    /**
     * Both ids come from intent extras and can be null. CategoryId drives the golden points and
     * subcategory queries, and ParentId drives the header image lookup.
     */
    String CategoryId, ParentId;
    GoldenPointsViewModel goldenPointsViewModel;
    ImageView questionAnswersLay, quickTestLay, signLay, quickTestImg;
    TextView EmptyTxt;
    /**
     * MainParent supplies the id used for both quick-test extras, parentCategory is the first row
     * of the parent lookup, and thisCategory gives the title and is passed on to
     * SubCategoryActivity.
     */
    CategoryRow MainParent, parentCategory, thisCategory;
    /**
     * Holds a copy of the latest golden points emission. setupgoldenPointsChart reads its size,
     * and it is called only after the observer has assigned this field.
     */
    List<GoldenPointsRow> goldenPointsList1;
    QuestionsViewModel questionsViewModel;
    /**
     * Null until the favorites observer first fires. The favorite menu item checks for null before
     * reading the size.
     */
    List<QuestionsRow> favoriteQuestions;
    Dialog dialog;
    EditText input_details;
    TextInputLayout comment_layout_input;
    ProgressDialog loading;
    PopupMenu popup;
    /**
     * Slice values, matched by index with dataName. With 3 and 0 the "Close" slice has no angle,
     * so the ring is drawn all in the first colour.
     */
    float[] dataArray1 = {3, 0};
    String[] dataName = {"Open", "Close"};
    /**
     * Indexes 0 and 1 colour the two slices and index 2 colours the chart hole. The data set gets
     * all three, but with two entries only the first two apply to slices.
     */
    int[] Color = new int[]{android.graphics.Color.rgb(255, 172, 7), android.graphics.Color.rgb(211, 211, 211),
            android.graphics.Color.rgb(255, 255, 255)};

    /*
    ////////////////////////////////////////////////////////////////////////////////////////////////
       Life Cycle Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the layout is inflated by setContentView.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");
        overridePendingTransition(R.anim.slide_in_activity, R.anim.slide_out_activity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golden_points);

        // The three view models come from factories and are scoped to this activity, so they
        // survive configuration changes.
        categoryViewModel = ViewModelProviders.of(this,
                InjectUtils.getCategoryViewModelFactory()).get(CategoryViewModel.class);

        questionsViewModel = ViewModelProviders.of
                (this, InjectUtils.getQuestionViewModelFactory()).
                get(QuestionsViewModel.class);

        goldenPointsViewModel = ViewModelProviders.of
                (this, InjectUtils.getGoldenPointsViewModelFactory()).
                get(GoldenPointsViewModel.class);

        // Response id -33 shows no toast, 0 shows the success toast and any other id shows the
        // failure toast. setFeedBackResponseNull is called after every emission, whether or not a
        // toast was shown.
        questionsViewModel.feedBackResponse().observe(this, responseCode -> {

            if (responseCode.getResponseId() != -33) {
                if (responseCode.getResponseId() == 0) {
                    Toast.makeText(this, "تم إرسال التعليق، شكراً لاهتمامك", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(this, "حدثت مشكلة ، لم يتم إرسال التعليق !", Toast.LENGTH_SHORT).show();
                }
            }

            questionsViewModel.setFeedBackResponseNull();
        });

        // One filter covers both actions, and dataChangeReceiver tells them apart with
        // intent.getAction().
        IntentFilter statusIntentFilter2 = new IntentFilter("OldVersion");
        statusIntentFilter2.addAction("Active");
        LocalBroadcastManager.getInstance(this).registerReceiver(dataChangeReceiver, statusIntentFilter2);


        TextView titleTxt = findViewById(R.id.TitleGoldenPoints);
        ImageView backBtn = findViewById(R.id.back_btn);
        ImageView menu_btn = findViewById(R.id.menu_btn);

        ImageView categoryImage = findViewById(R.id.categoryImage);
        questionAnswersLay = findViewById(R.id.questionAnswersLay);
        quickTestImg = findViewById(R.id.quickTestImg);
        signLay = findViewById(R.id.signLay);
        quickTestLay = findViewById(R.id.quickTestLay);
        EmptyTxt = findViewById(R.id.EmptyTxt);

        ListView goldenPointsList = findViewById(R.id.goldenPointsList);

        // None of these extras is checked here. A null ParentId skips the header image, a null
        // thisCategory gives the default title, and a null MainParent sends quick-test intents
        // without extras.
        Intent intent = getIntent();
        CategoryId = intent.getStringExtra("CategoryId");
        ParentId = intent.getStringExtra("ParentId");
        thisCategory = (CategoryRow) intent.getSerializableExtra("thisCategory");
        MainParent = (CategoryRow) intent.getSerializableExtra("MainParent");

        // The subcategory query is observed once, because the observer removes itself on its first
        // emission. A later database change therefore cannot relaunch a screen after the user has
        // tapped.
        questionAnswersLay.setOnClickListener(v -> {
            LiveData<List<CategoryRow>> subCategories = categoryViewModel.getCategory(null, CategoryId);
            subCategories.observe(this, categoryRows -> {
                subCategories.removeObservers(this);
                // If there are any subcategories, SubCategoryActivity opens; otherwise questions
                // are loaded directly. Both paths close this screen.
                if (categoryRows.size() > 0) {

                    Intent it = new Intent(this, SubCategoryActivity.class);
                    it.putExtra("thisCategory", thisCategory);
                    it.putExtra("CategoryId", CategoryId);
                    it.putExtra("ParentId", ParentId);
                    startActivity(it);
                    finish();
                } else {
                    // getQuestions_CNN_AN returns a plain list, so it runs on AsyncTask's
                    // background executor. If the list is empty, nothing opens and the tap has no
                    // visible effect.
                    AsyncTask.execute(() -> {
                        List<QuestionsRow> questionsList = questionsViewModel.getQuestions_CNN_AN(null, CategoryId, 0);
                        if (questionsList.size() > 0) {
                            Intent it = new Intent(this, QuestionActivity.class);
                            it.putExtra("CategoryId", CategoryId);
                            it.putExtra("ParentId", ParentId);
                            it.putExtra("isTest", false);
                            it.putExtra("AllCategoryQuestion", false);
                            it.putExtra("Order", 0);
                            startActivity(it);
                            finish();
                        }
                    });

                }
            });
        });

        // Stays observed for the life of the activity. A null emission is stored as an empty list,
        // so the menu's favorite check sees size 0.
        LiveData<List<QuestionsRow>> questions_liveData =
                questionsViewModel.getQuestionsFavorite_(0, true);
        questions_liveData.observe(this, questionsRows -> {

            if (questionsRows != null)
                favoriteQuestions = questionsRows;
            else favoriteQuestions = new ArrayList<>();

        });


        signLay.setOnClickListener(v -> {
            Intent intent1 = new Intent(this, SubscriptionActivity.class);
            startActivity(intent1);

        });

        if (ParentId != null) {
            // The first returned row is taken as the parent category, and its second picture id
            // names the header image file.
            LiveData<List<CategoryRow>> category = categoryViewModel.getCategory(ParentId, null);
            category.observe(this, categoryRows -> {
                parentCategory = categoryRows.get(0);
                if (!parentCategory.getPicFile2().equals("00000000-0000-0000-0000-000000000000")) {
                    // The file name is the id plus ".png". For example, an id of abc reads abc.png
                    // from the private image directory.
                    Bitmap bmp = loadImageFromStorage(parentCategory.getPicFile2() + ".png");
                    categoryImage.setImageBitmap(bmp);
                }

            });
        }

        if (thisCategory != null)
            titleTxt.setText(thisCategory.getCategoryNameAr());
        else
            titleTxt.setText("النقاط الذهبية");

        // The adapter starts empty and is filled by the golden points observer below.
        ListAdapter listAdapter = new ListAdapter();
        goldenPointsList.setAdapter(listAdapter);

        LiveData<List<GoldenPointsRow>> goldenPoints =
                goldenPointsViewModel.getGoldenPointsCategoryNotNullNotRandom(null, CategoryId);

        goldenPoints.observe(this, goldenPointsRows -> {

            // Each emission is copied into a new list, so the adapter and the chart count use a
            // snapshot rather than the LiveData's own list. An empty result shows EmptyTxt instead
            // of the list.
            goldenPointsList1 = new ArrayList<>(goldenPointsRows);
            if (goldenPointsList1.size() > 0) {
                goldenPointsList.setVisibility(View.VISIBLE);
                EmptyTxt.setVisibility(View.GONE);
                listAdapter.setList(goldenPointsList1);
            } else {
                goldenPointsList.setVisibility(View.GONE);
                EmptyTxt.setVisibility(View.VISIBLE);
            }
            // The chart is rebuilt on every emission, so an empty result shows "0" in its centre.
            setupgoldenPointsChart();
        });


        backBtn.setOnClickListener(v -> {
            finish();
            // Called after finish() so the exit animation applies to this activity closing.
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
        });


        // The image and the layout button below open FilterActivity the same way. Both extras
        // carry MainParent's id.
        quickTestImg.setOnClickListener(v -> {

            Intent intent1 = new Intent(this, FilterActivity.class);

            if (MainParent != null) {
                intent1.putExtra("ParentId", MainParent.getCategoryId());
                intent1.putExtra("CategoryId", MainParent.getCategoryId());
            }
            startActivity(intent1);

        });

        quickTestLay.setOnClickListener(v -> {
            Intent intent1 = new Intent(this, FilterActivity.class);

            if (MainParent != null) {
                intent1.putExtra("ParentId", MainParent.getCategoryId());
                intent1.putExtra("CategoryId", MainParent.getCategoryId());
            }
            startActivity(intent1);

        });

        // Each of these touch listeners swaps to the pressed image on down and back on up.
        // Returning false leaves the event unconsumed, so the click listeners still fire.
        quickTestLay.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    quickTestLay.setImageResource(R.mipmap.quick_test_btn_clicked);
                    break;
                case MotionEvent.ACTION_UP:
                    quickTestLay.setImageResource(R.mipmap.quick_test_btn);
            }
            return false;
        });
        questionAnswersLay.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    questionAnswersLay.setImageResource(R.mipmap.question_answers_btn_clicked);
                    break;
                case MotionEvent.ACTION_UP:
                    questionAnswersLay.setImageResource(R.mipmap.question_answers_btn);
            }
            return false;
        });
        signLay.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    signLay.setImageResource(R.mipmap.sign_btn_clicked);
                    break;
                case MotionEvent.ACTION_UP:
                    signLay.setImageResource(R.mipmap.sign_btn);
            }
            return false;
        });
        quickTestImg.setOnTouchListener((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_UP)) {
                // The reference bitmap is decoded again on every down and up event, and then faded
                // in over the current image.
                Bitmap image = BitmapFactory.decodeResource(getResources(), R.mipmap.quick_test_img_ref);
                ImageViewAnimatedChange(getBaseContext(), quickTestImg, image);
            }
            return false;
        });

        menu_btn.setOnClickListener(this::showPopup);

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so no broadcast reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataChangeReceiver);
        super.onDestroy();
    }

    public void showPopup(View v) {
        // A new PopupMenu is built on each tap. The click listener is set just after show(),
        // before any item can be tapped.
        popup = new PopupMenu(this, v);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.golden_menu, popup.getMenu());
        popup.show();

        // The listener returns true for every item, including ids with no case, so the click is
        // always treated as handled. The About and Subscribe items, plus the main-screen item,
        // close this activity; the others leave it on the back stack.
        popup.setOnMenuItemClickListener(item -> {
            Intent intent_;
            Intent intent__;
            switch (item.getItemId()) {
                case R.id.about:

                    intent__ = new Intent(GoldenPointsActivity.this, AboutActivity.class);
                    startActivity(intent__);
                    finish();
                    break;

                case R.id.category:
                    intent_ = new Intent(getApplicationContext(), MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task and
                    // removes the activities above it.
                    intent_.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent_);
                    finish();
                    break;

                case R.id.shareIt:
                    intent_ = new Intent(Intent.ACTION_SEND);
                    intent_.setType("text/plain");
                    String shareBody = "أنصح بتجربة تطبيق Q Pretest MCQs." + "\n" + "يمكنكم تحميله من : " + "\n\n" + "https://www.quizapp.example";
                    String shareSub = "";
                    intent_.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    intent_.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(intent_, "Share Download link using"));
                    break;

                case R.id.subscribe:
                    intent_ = new Intent(GoldenPointsActivity.this, SubscriptionActivity.class);
                    startActivity(intent_);
                    finish();
                    break;

                case R.id.quickTest:
                    Intent intent1 = new Intent(this, FilterActivity.class);

                    if (MainParent != null) {
                        intent1.putExtra("ParentId", MainParent.getCategoryId());
                        intent1.putExtra("CategoryId", MainParent.getCategoryId());
                    }
                    startActivity(intent1);

                    break;

                case R.id.favorite:
                    // Uses the list kept by the favorites observer. The QuestionActivity intent
                    // carries IsFavorite and no category extras, and an empty or unloaded list
                    // shows a snackbar instead.
                    if (favoriteQuestions != null && favoriteQuestions.size() > 0) {

                        Intent it = new Intent(GoldenPointsActivity.this, QuestionActivity.class);
                        it.putExtra("isTest", false);
                        it.putExtra("IsFavorite", true);
                        it.putExtra("AllCategoryQuestion", false);
                        it.putExtra("Order", 0);
                        startActivity(it);
                    } else {
                        String text = "المفضلة خالية, لا يوجد أسئلة";
                        Snackbar snackbar = Snackbar.make(findViewById(R.id.relativeLayout), text,
                                Snackbar.LENGTH_LONG).setAction("Action", null);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor
                                (GoldenPointsActivity.this, R.color.colorAccent));
                        snackbar.show();
                    }
                    break;

                case R.id.notification:
                    intent_ = new Intent(GoldenPointsActivity.this, NotificationsActivity.class);
                    startActivity(intent_);
                    break;

                case R.id.insert_feedback:
                    insertFeedback();
                    break;
            }

            return true;
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the same exit animation as the back button, then the event still goes
        // on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);

        }
        return super.onKeyDown(keyCode, event);
    }

    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the two registered actions can arrive, so any action other than "Active" is
            // "OldVersion".
            if ("Active".equals(intent.getAction())) {

                SharedPreferences sp = getSharedPreferences("Data", MODE_PRIVATE);

                // Passing null to putString removes the key, so the user id, token, serial number
                // and confirmation flag are deleted.
                sp.edit().putString("UserId", null).apply();
                sp.edit().putString("TokenId", null).apply();
                sp.edit().putString("SerialNumber", null).apply();
                sp.edit().putString("UserIsConfirm", null).apply();
                sp.edit().putString("LastUpdate", "01-25-2021").apply();

                QPretestRepository qPretestRepository = QPretestRepository.getInstance();

                // Stored data is deleted before the splash screen starts, so the app begins from a
                // clean state.
                qPretestRepository.deleteAllData();

                Intent intent_ = new Intent(GoldenPointsActivity.this, SplashActivity.class);
                startActivity(intent_);
                finish();

            } else {
                Intent intent1 = new Intent(GoldenPointsActivity.this, NewVersionActivity.class);
                startActivity(intent1);
                finish();
            }
        }
    };


    /*
    ////////////////////////////////////////////////////////////////////////////////////////////////
       PieChart
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    private void setupgoldenPointsChart() {

        // Builds one entry per value in dataArray1, using dataName at the same index for the
        // label, so both arrays must have the same length.
        List<PieEntry> pieEntries = new ArrayList<>();

        for (int i = 0; i < dataArray1.length; i++) {
            pieEntries.add(new PieEntry(dataArray1[i], dataName[i]));
        }

        PieDataSet dataSet = new PieDataSet(pieEntries, "Data");
        dataSet.setColors(Color);

        PieData data = new PieData(dataSet);

        PieChart pieChart = findViewById(R.id.goldenPointsChart);
        pieChart.setHoleColor(Color[2]);

        data.setDrawValues(false);
        // The centre text is the number of golden points. For example, five rows show "5".
        pieChart.setCenterText(String.valueOf(goldenPointsList1.size()));
        pieChart.setCenterTextColor(android.graphics.Color.rgb(18, 100, 177));
        pieChart.setDrawCenterText(true);

        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);

        pieChart.setTransparentCircleAlpha(15);
        // The hole covers 82 percent of the radius, leaving a thin ring. Rotating by -90 degrees
        // starts the first slice at the top.
        pieChart.setHoleRadius(82f);
        pieChart.setRotationAngle(-90f);

        pieChart.setCenterTextSize(16f);
        pieChart.setCenterTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // This call replaces the bold default set just above, so the asset font is the one shown.
        pieChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/" +
                "Hacen_Liner _Screen_Bd.ttf"));

        pieChart.setTransparentCircleRadius(29f + 10f);
        pieChart.setDrawSlicesUnderHole(true);
        pieChart.setDrawSliceText(false);

        pieChart.getLegend().setEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);


        pieChart.setData(data);

        // Animates the ring in along the Y axis over 2000 ms, and invalidate() redraws the chart
        // with the new data.
        pieChart.animateY(2000);
        pieChart.invalidate();

        boolean isClickable = pieChart.isClickable();
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    /*
    ////////////////////////////////////////////////////////////////////////////////////////////////
       InsertFeedback
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */

    public void insertFeedback() {

        // requestWindowFeature must come before setContentView on a dialog. input_details and
        // comment_layout_input are kept in fields because validateComment reads them.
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

        // Hides the keyboard before dismissing, using the button's window token.
        cancel_button.setOnClickListener(v -> {
            hideKeybord(v);
            dialog.dismiss();
        });
        submit_button.setOnClickListener(v -> {

            // When validation fails, the dialog stays open with an error shown on the input
            // layout.
            if (!validateComment()) {
                return;
            }
            hideKeybord(v);
            SharedPreferences sp = getSharedPreferences("Data", MODE_PRIVATE);

            // These values come from the "Data" preferences and are null if the receiver has
            // removed them.
            String userId = sp.getString("UserId", null);
            String TokenId = sp.getString("TokenId", null);
            String SerialNumber = sp.getString("SerialNumber", null);
            String commentText = input_details.getText().toString();

            InsertFeedbackRequest insertFeedbackRequest =
                    new InsertFeedbackRequest(userId, TokenId, SerialNumber,
                            "", commentText);

            // The send result does not come back here. It arrives through the feedBackResponse
            // observer registered in onCreate, which shows the toast.
            questionsViewModel.InsertFeedback(insertFeedbackRequest);
            dialog.dismiss();
        });

        dialog.show();
    }

    /*
    ////////////////////////////////////////////////////////////////////////////////////////////////
       Keyboard
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */

    public void hideKeybord(View v) {

        // The keyboard is hidden through the window token of the given view's window.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With HIDE_NOT_ALWAYS, a keyboard the user opened explicitly stays up. requireNonNull
        // throws if the system returns no input method service.
        Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow
                (v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /*
    ////////////////////////////////////////////////////////////////////////////////////////////////
       Internet Connection
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    public boolean IsNetworkAvailable() {
        // Returns false when there is no active network, and true while the active network is
        // connected or still connecting.
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nw = connMgr.getActiveNetworkInfo();
        return nw != null && nw.isConnectedOrConnecting();
    }

    public void showSnackbarForInternet(View view, String massege, int longth) {
        Snackbar snackbar = Snackbar.make(view, massege, longth);
        View sbView;
        sbView = snackbar.getView();
        // The action and message TextViews are looked up by the Material snackbar ids and given
        // the asset font. The font is loaded again on every call.
        snackbar.setActionTextColor(getResources().getColor(com.velrotia.qpretest.R.color.colorPrimary));
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        TextView textAction = snackbar.getView().findViewById(R.id.snackbar_action);
        TextView textMessage = snackbar.getView().findViewById(R.id.snackbar_text);
        textMessage.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/" +
                "Hacen_Liner _Screen_Bd.ttf"));
        textAction.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/" +
                "Hacen_Liner _Screen_Bd.ttf"));
        textAction.setText("إلـغاء  |");
        textMessage.setText(massege);
        // The action label is read back from the TextView just set, and its click only dismisses
        // the snackbar.
        snackbar.setAction(textAction.getText().toString(), v -> snackbar.dismiss());

        snackbar.show();
    }

    /*
    ////////////////////////////////////////////////////////////////////////////////////////////////
       Bitmap Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    public static void ImageViewAnimatedChange(Context context, final ImageView v, final Bitmap new_image) {
        // fade out the old image, then fade in the new one
        final Animation anim_out = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        final Animation anim_in = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);

        anim_out.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            // The bitmap is swapped only once the fade-out ends, so the change happens while the
            // view is faded out. The fade-in then reveals the new image.
            public void onAnimationEnd(Animation animation) {

                v.setImageBitmap(new_image);

                anim_in.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                    }
                });

                v.startAnimation(anim_in);
            }
        });

        v.startAnimation(anim_out);
    }

    private Bitmap loadImageFromStorage(String filename) {
        try {
            // getDir opens or creates the app-private directory named from "imageDir", the same
            // directory the header image name is resolved against.
            File directory = getDir("imageDir", Context.MODE_PRIVATE);
            File file = new File(directory, filename);
            try (FileInputStream stream = new FileInputStream(file)) {
                // try-with-resources closes the stream. decodeStream returns null if the file
                // cannot be decoded.
                return BitmapFactory.decodeStream(stream);
            }

        } catch (IOException e) {
            // A missing or unreadable file, including FileNotFoundException, ends here and returns
            // null.
            e.printStackTrace();
            return null;
        }
    }
    /*
    ////////////////////////////////////////////////////////////////////////////////////////////////
        ListAdapter
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */

    private class ListAdapter extends BaseAdapter {

        /**
         * Starts empty, so getCount returns 0 until the first setList call.
         */
        List<GoldenPointsRow> list = new ArrayList<>();

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever the list is replaced.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused.
            convertView = getLayoutInflater().inflate(R.layout.golden_point_row, null);
            RelativeLayout pointLay = convertView.findViewById(R.id.pointLay);
            TextView pointTxt = convertView.findViewById(R.id.pointTxt);
            TextView numberOfPoint = convertView.findViewById(R.id.numberOfPoint);

            pointTxt.setText(list.get(position).getPointInfoAr());
            // The shown number is one-based, so position 0 displays "1".
            numberOfPoint.setText(String.valueOf((position + 1)));
            return convertView;
        }

        public void setList(List<GoldenPointsRow> list) {
            // Keeps the given list rather than copying it, then notifies the ListView to redraw.
            this.list = list;
            notifyDataSetChanged();
        }

    }

    /*
    ////////////////////////////////////////////////////////////////////////////////////////////////
        createProgressDialog
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        try {
            // A BadTokenException from show() is swallowed, and the dialog is still set up and
            // returned.
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        progressDialog.setCancelable(false);
        // The transparent window background lets the shape of my_dialog's own layout show.
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.my_dialog);

        return progressDialog;
    }

    /*
    ////////////////////////////////////////////////////////////////////////////////////////////////
        validateComment
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    private boolean validateComment() {
        // Input made only of whitespace counts as empty, because the text is trimmed first.
        if (input_details.getText().toString().trim().isEmpty()) {

            comment_layout_input.setError("   يرجى إدخال التعليق ");
            requestFocus(input_details);
            return false;
        } else {
            // Turning the error off also clears any message left from an earlier failed attempt.
            comment_layout_input.setErrorEnabled(false);
        }

        return true;
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually takes focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
