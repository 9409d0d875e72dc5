/*
 * Shows the result of a finished pre-test: it loads the test row and its score by the id passed in
 * the Intent, turns the answered count into correct, wrong and skipped figures, and draws each one
 * as a two-slice ring chart next to a five-star rating. onCreate must bind the views with
 * findViews before init runs, because init and its LiveData observers write into those views;
 * click handlers are attached last. Most ways off this screen call DeleteTestContent before
 * starting the next activity. A local broadcast receiver is registered in init and removed in
 * onDestroy, and it can end the screen at any moment, either by clearing the stored session or by
 * opening the version screen. A popup menu also opens a feedback dialog, which validates the
 * comment and sends it through the questions view model.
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
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.api.retrofit.api_models.InsertFeedbackRequest;
import com.velrotia.qpretest.classes.TypefaceUtil;
import com.velrotia.qpretest.database.entities.CategoryRow;
import com.velrotia.qpretest.database.entities.PreTestRow;
import com.velrotia.qpretest.database.entities.QuestionsRow;
import com.velrotia.qpretest.database.entities.ResponseCode;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.CategoryViewModel;
import com.velrotia.qpretest.view_model.PreTestViewModel;
import com.velrotia.qpretest.view_model.QuestionsViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps the figures derived from the answered-count LiveData in fields, so the chart setup methods
 * and the show-answers click handler can read them after the observer has run.
 */
public class ResultsActivity extends AppCompatActivity {

    /**
     * Written only by the answered-count observer. It stays 0 until that observer first fires, and
     * while it is 0 the show-answers button does nothing.
     */
    int falseAnswerNumber;
    int QuestionNoAnswerNumber;
    PreTestViewModel preTestViewModel;
    QuestionsViewModel questionsViewModel;
    Button ShowAnswers, restartTestBtn;
    ImageView menu_btn, categoryImage, back_btn, goldenPoints;
    int QuestionAnswerNumber, QuestionNumber;
    PreTestRow preTest;
    String PreTestId, ParentId, CategoryId;
    TextView subCategoryName;
    CategoryViewModel categoryViewModel;
    CategoryRow parentCategory, thisCategory;
    List<QuestionsRow> favoriteQuestions;
    RatingBar ratingBar;
    PopupMenu popup;
    /**
     * Each chart array holds two slices. Index 0 is the figure the chart shows and index 1 is the
     * rest of the question total, so the two slices always add up to the total.
     */
    float[] dataArrayTrue = new float[2];
    float[] dataArrayFalse = new float[2];
    float[] dataArraySkipped = new float[2];
    /**
     * Supplies one label per slice index. The chart loops read it with the same index as the data
     * arrays, so it must be at least as long as they are.
     */
    String[] dataName = {"", ""};
    ProgressDialog loading;
    /**
     * Slice colours are applied in order, so slice 0 gets the first colour and slice 1 the second.
     * The third entry is used only as the hole colour.
     */
    int Color[] = {
            android.graphics.Color.rgb(255, 172, 7),
            android.graphics.Color.rgb(211, 211, 211),
            android.graphics.Color.rgb(255, 255, 255),
    };
    Dialog dialog;
    EditText input_details;
    TextInputLayout comment_layout_input;
    ProgressDialog progressDialog;
    ProgressDialog loading1;

    /**
     * Ends this screen when another component sends a local broadcast. The filter built in init
     * lets through only the Active and OldVersion actions, so the else branch handles OldVersion.
     */
    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("Active".equals(intent.getAction())) {
                // Clears the stored session keys in the Data preferences and wipes all repository
                // data, then restarts the app at the splash screen.
                SharedPreferences sharedPreferences = getSharedPreferences("Data", 0);
                sharedPreferences.edit().putString("UserId", null).apply();
                sharedPreferences.edit().putString("TokenId", null).apply();
                sharedPreferences.edit().putString("SerialNumber", null).apply();
                sharedPreferences.edit().putString("UserIsConfirm", null).apply();
                sharedPreferences.edit().putString("LastUpdate", "01-25-2021").apply();
                QPretestRepository.getInstance().deleteAllData();
                Intent i = new Intent(ResultsActivity.this, SplashActivity.class);
                startActivity(i);
                finish();
            } else {
                Intent i = new Intent(ResultsActivity.this, NewVersionActivity.class);
                preTestViewModel.DeleteTestContent();
                startActivity(i);
                finish();
            }
        }
    };

    /**
     * Reads the ids from the Intent, obtains the three view models from the InjectUtils factories,
     * loads the pre-test synchronously, and attaches the LiveData observers that fill the views
     * and charts. It expects findViews to have run already.
     */
    private void init() {
        progressDialog = new ProgressDialog(this);
        IntentFilter intentFilter = new IntentFilter("OldVersion");
        intentFilter.addAction("Active");
        LocalBroadcastManager.getInstance(this).registerReceiver(dataChangeReceiver, intentFilter);
        Intent intent = getIntent();
        PreTestId = intent.getStringExtra("PreTestId");
        questionsViewModel = ViewModelProviders.of(this, InjectUtils.getQuestionViewModelFactory()).get(QuestionsViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, InjectUtils.getCategoryViewModelFactory()).get(CategoryViewModel.class);
        preTestViewModel = ViewModelProviders.of(this, InjectUtils.getPreTestViewModelFactory()).get(PreTestViewModel.class);
        // The pre-test is fetched without LiveData, and only the first row is used. Its score is
        // replaced with the value of a separate score query before any figure is derived from it.
        List<PreTestRow> pre = preTestViewModel.getPreTest(PreTestId);
        if (pre != null && pre.size() > 0) {
            preTest = pre.get(0);
            preTest.setPreTestScore(preTestViewModel.getPreTestScore(PreTestId));
        }
        ParentId = intent.getStringExtra("ParentId");
        CategoryId = intent.getStringExtra("CategoryId");
        // The category observers are attached only when the matching extra was passed. Each one
        // reads the first row of the result, so it expects at least one row.
        if (ParentId != null)
            categoryViewModel.getCategory(ParentId, null).observe(this, new Observer<List<CategoryRow>>() {
                @Override
                public void onChanged(List<CategoryRow> categoryRows) {
                    parentCategory = categoryRows.get(0);
                    // The header image loads only when PicFile2 differs from a fixed id string.
                    // The file name is that id plus .png, read from the private image directory.
                    if (!parentCategory.getPicFile2().equals("00000000-0000-0000-0000-000000000000"))
                        categoryImage.setImageBitmap(loadImageFromStorage(parentCategory.getPicFile2() + ".png"));

                }
            });
        if (CategoryId != null)
            categoryViewModel.getCategory(CategoryId, null).observe(this, new Observer<List<CategoryRow>>() {
                @Override
                public void onChanged(List<CategoryRow> categoryRows) {
                    thisCategory = categoryRows.get(0);
                    subCategoryName.setText("امتحان في " + thisCategory.getCategoryNameAr());
                }
            });
        // Scales the score to the five-star bar. For example, 5 correct out of 10 questions gives
        // 5 * 5 / 10 = 2.5 stars. The multiplication is done in int and the division in float.
        float score = preTest.getPreTestScore() * 5 / (float) preTest.getTotalQuestions();
        ratingBar.setRating(score);
        ratingBar.setClickable(false);
        // Runs each time the answered count changes. It recomputes all three figures and redraws
        // every chart, so the charts follow the latest count.
        preTestViewModel.getPreTestQuestionAnswer(PreTestId).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer qNumber) {
                QuestionAnswerNumber = qNumber;
                QuestionNumber = preTest.getTotalQuestions();
                // Worked example: 10 questions, 7 answered, score 5. That gives 10 - 7 = 3
                // unanswered and 10 - (3 + 5) = 2 wrong.
                QuestionNoAnswerNumber = QuestionNumber - QuestionAnswerNumber;
                falseAnswerNumber = QuestionNumber - (QuestionNoAnswerNumber + preTest.getPreTestScore());

                dataArrayFalse[0] = falseAnswerNumber;
                dataArraySkipped[0] = QuestionNoAnswerNumber;


                // With the same numbers the arrays become true [5, 5], false [2, 8] and skipped
                // [3, 7]. Each pair sums to the total of 10.
                dataArrayTrue[0] = preTest.getPreTestScore();
                dataArrayTrue[1] = (QuestionNumber - preTest.getPreTestScore());

                dataArrayFalse[1] = QuestionNumber - falseAnswerNumber;
                dataArraySkipped[1] = QuestionNumber - QuestionNoAnswerNumber;

                setupTrueChartPieChart();
                setupSkippedChartPieChart();
                setupFalseChartPieChart();
            }
        });
        // Turns a null result into an empty list, so the favorite menu item can check the size.
        // Before the first emission the field is still null, and that check handles it too.
        questionsViewModel.getQuestionsFavorite_(0, true).observe(this, new Observer<List<QuestionsRow>>() {
            @Override
            public void onChanged(@Nullable List<QuestionsRow> questionsRows) {
                if (questionsRows != null)
                    favoriteQuestions = questionsRows;
                else
                    favoriteQuestions = new ArrayList<>();
            }
        });
        // A response id of -33 shows no toast. An id of 0 shows the success toast, and any other
        // id shows the failure toast.
        questionsViewModel.feedBackResponse().observe(this, new Observer<ResponseCode>() {
            @Override
            public void onChanged(ResponseCode responseCode) {
                if (responseCode.getResponseId() != -33) {
                    if (responseCode.getResponseId() == 0)
                        Toast.makeText(ResultsActivity.this, "تم إرسال التعليق، شكراً لاهتمامك", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(ResultsActivity.this, "حدثت مشكلة ، لم يتم إرسال التعليق !", Toast.LENGTH_SHORT).show();
                }
                // Runs after every emission, including the -33 case, so the handled response is
                // cleared from the view model.
                questionsViewModel.setFeedBackResponseNull();
            }
        });
        // Shows the shared progress dialog only if it is not already visible, and dismisses it
        // only if it is visible. A null value changes nothing.
        questionsViewModel.loading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null) {
                    if (aBoolean) {
                        if (!progressDialog.isShowing()) {
                            progressDialog.setMessage("Loading");
                            progressDialog.show();
                        }
                    } else {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                }
            }
        });
    }

    private void setUpClickListeners() {
        // Opens the answer review only when at least one answer was wrong. A progress dialog stays
        // on screen during a fixed delay before the switch.
        ShowAnswers.setOnClickListener(v -> {
            if (falseAnswerNumber > 0) {
                // The dialog is created on the first tap and reused on later taps.
                // createProgressDialog already calls show once before returning.
                if (loading == null) {
                    loading = createProgressDialog(this);
                    loading.show();
                } else {
                    loading.show();
                }
                // After 1500 ms, QuestionActivity starts in review mode with ShowAnswers true and
                // isTest false, passing the same three ids and cluster 0. Then the dialog is
                // dismissed.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(this, QuestionActivity.class);
                    intent.putExtra("PreTestId", PreTestId);
                    intent.putExtra("ParentId", ParentId);
                    intent.putExtra("CategoryId", CategoryId);
                    intent.putExtra("ClusterId", 0);
                    intent.putExtra("ShowAnswers", true);
                    intent.putExtra("isTest", false);
                    startActivity(intent);
                    loading.dismiss();
                }, 1500);
            }
        });
        goldenPoints.setOnClickListener(view -> {
            preTestViewModel.DeleteTestContent();
            Intent i = new Intent(this, GoldenPointCategoryActivity.class);
            i.putExtra("CategoryId", "00000000-0000-0000-0000-000000000000");
            startActivity(i);
        });
        // Passes thisCategory, which stays null unless the CategoryId observer has already
        // delivered a row. This screen is then closed.
        restartTestBtn.setOnClickListener(view -> {
            preTestViewModel.DeleteTestContent();
            Intent intent = new Intent(this, FilterActivity.class);
            intent.putExtra("thisCategory", thisCategory);
            intent.putExtra("ParentId", ParentId);
            startActivity(intent);
            finish();
        });
        // Goes back to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, the same path as the hardware
        // back key in onKeyDown.
        back_btn.setOnClickListener(view -> {
            preTestViewModel.DeleteTestContent();
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        });
        menu_btn.setOnClickListener(this::showPopup);
    }


    /**
     * Binds only the views that init and the click handlers use. The three chart views are looked
     * up inside each chart setup call instead.
     */
    private void findViews() {
        ShowAnswers = findViewById(R.id.ShowAnswers);
        categoryImage = findViewById(R.id.categoryImage);
        back_btn = findViewById(R.id.back_btn);
        menu_btn = findViewById(R.id.menu_btn);
        goldenPoints = findViewById(R.id.goldenPoints);
        restartTestBtn = findViewById(R.id.restartTestBtn);
        subCategoryName = findViewById(R.id.subCategoryName);
        ratingBar = findViewById(R.id.ratingBar);
    }

    /**
     * Shows the dialog first. A BadTokenException, which Android throws when the context has no
     * valid window, is printed rather than thrown. After that the dialog is made non-cancelable
     * and given a transparent background and the custom my_dialog layout.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        dialog.setCancelable(false);
        // requireNonNull throws if the dialog has no window, instead of failing later on the
        // background call.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.my_dialog);
        return dialog;
    }

    /**
     * The font override and the enter transition are set before super.onCreate. The order of
     * findViews, then init, then setUpClickListeners must be kept, because each step uses what the
     * one before it set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");
        overridePendingTransition(R.anim.slide_in_activity, R.anim.slide_out_activity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        findViews();
        init();
        setUpClickListeners();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init, so the receiver cannot act after the activity is
        // destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataChangeReceiver);
        super.onDestroy();
    }

    /**
     * Builds a new PopupMenu on every tap. The click listener is attached after show, which still
     * works because it is only read when an item is clicked.
     */
    public void showPopup(View v) {
        popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.result_menu, popup.getMenu());
        popup.show();
        // Every branch returns true, so each item, including an unknown id that matches no case,
        // is reported as handled.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.insert_feedback: {
                    insertFeedback();
                    break;
                }
                // Unlike the restart button, this path starts FilterActivity with no category or
                // parent extras.
                case R.id.reTest: {
                    preTestViewModel.DeleteTestContent();
                    startActivity(new Intent(getApplicationContext(), FilterActivity.class));
                    finish();
                    break;
                }
                case R.id.about: {
                    preTestViewModel.DeleteTestContent();
                    startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                    break;
                }
                case R.id.notification: {
                    preTestViewModel.DeleteTestContent();
                    startActivity(new Intent(getApplicationContext(), NotificationsActivity.class));
                    break;
                }
                case R.id.favorite: {
                    // Opens favorites only when the favorite list has loaded and is not empty.
                    // Otherwise a snackbar on the rel1 view says the list is empty.
                    if (favoriteQuestions != null && favoriteQuestions.size() > 0) {
                        preTestViewModel.DeleteTestContent();
                        Intent intent = new Intent(this, QuestionActivity.class);
                        intent.putExtra("isTest", false);
                        intent.putExtra("IsFavorite", true);
                        intent.putExtra("AllCategoryQuestion", false);
                        intent.putExtra("Order", 0);
                        startActivity(intent);
                    } else {
                        Snackbar snackbar = Snackbar
                                .make(findViewById(R.id.rel1), "المفضلة خالية, لا يوجد أسئلة", Snackbar.LENGTH_LONG)
                                .setAction("Action", null);

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
                        snackbar.show();
                    }
                    break;
                }
                case R.id.golden: {
                    preTestViewModel.DeleteTestContent();
                    Intent i = new Intent(this, GoldenPointCategoryActivity.class);
                    i.putExtra("CategoryId", "00000000-0000-0000-0000-000000000000");
                    startActivity(i);
                    break;
                }
                case R.id.subscribe: {
                    preTestViewModel.DeleteTestContent();
                    Intent i = new Intent(this, SubscriptionActivity.class);
                    startActivity(i);
                    break;
                }
                case R.id.category: {
                    preTestViewModel.DeleteTestContent();
                    Intent i = new Intent(this, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                    break;
                }
                // Sends a plain-text share through the system chooser. It does not call
                // DeleteTestContent and does not finish this screen.
                case R.id.shareIt:
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);

                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "أنصح بتجربة تطبيق Q Pretest MCQs." + "\n" +
                                    "يمكنكم تحميله من : \n" +
                                    "\n" +
                            "https://www.mcq-app.example");
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Share Download link using"));
                    break;
            }
            return true;
        });
    }

    /**
     * Builds the correct-answer ring from dataArrayTrue, with the score as the centre text. Hiding
     * slice text, values, the legend and the description leaves only the two coloured arcs.
     */
    private void setupTrueChartPieChart() {
        List<PieEntry> ChartDataList = new ArrayList<>();
        for (int i = 0; i < dataArrayTrue.length; i++) {
            ChartDataList.add(new PieEntry(dataArrayTrue[i], dataName[i]));
        }
        PieDataSet pieDataSet = new PieDataSet(ChartDataList, "Data");
        pieDataSet.setColors(Color);
        PieData pieData = new PieData(pieDataSet);
        PieChart pieChart = findViewById(R.id.trueChart);
        pieChart.setHoleColor(Color[2]);
        pieData.setDrawValues(false);

        pieChart.setCenterText(String.valueOf(preTest.getPreTestScore()));
        pieChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        pieChart.setCenterTextColor(android.graphics.Color.rgb(18, 100, 177));
        pieChart.setDrawCenterText(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleAlpha(15);
        // In this chart library the hole radius is a percentage of the chart radius, so 85 leaves
        // a thin ring around the centre number.
        pieChart.setHoleRadius(85f);
        pieChart.setRotationAngle(-90);
        pieChart.setCenterTextSize(16f);
        pieChart.setTransparentCircleRadius(39f);
        pieChart.setDrawSlicesUnderHole(true);
        pieChart.setDrawSliceText(false);
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setData(pieData);
        pieChart.animateY(2000);
        pieChart.invalidate();
        pieChart.isClickable();

    }

    /**
     * Uses the same ring settings as the correct-answer chart, but draws dataArraySkipped and
     * shows the unanswered count in the centre.
     */
    private void setupSkippedChartPieChart() {
        List<PieEntry> ChartDataList = new ArrayList<>();
        for (int i = 0; i < dataArraySkipped.length; i++) {
            ChartDataList.add(new PieEntry(dataArraySkipped[i], dataName[i]));
        }
        PieDataSet pieDataSet = new PieDataSet(ChartDataList, "Data");
        pieDataSet.setColors(Color);
        PieData pieData = new PieData(pieDataSet);
        PieChart pieChart = findViewById(R.id.skippedChart);
        pieChart.setHoleColor(Color[2]);
        pieData.setDrawValues(false);

        pieChart.setCenterText(String.valueOf(QuestionNoAnswerNumber));
        pieChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        pieChart.setCenterTextColor(android.graphics.Color.rgb(18, 100, 177));
        pieChart.setDrawCenterText(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleAlpha(15);
        pieChart.setHoleRadius(85f);
        pieChart.setRotationAngle(-90);
        pieChart.setCenterTextSize(16f);
        pieChart.setTransparentCircleRadius(39f);
        pieChart.setDrawSlicesUnderHole(true);
        pieChart.setDrawSliceText(false);
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setData(pieData);
        pieChart.animateY(2000);
        pieChart.invalidate();
        pieChart.isClickable();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts the back key so it clears the test content and returns to MainActivity with
        // CLEAR_TOP instead of the previous activity. The exit animation is set after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            preTestViewModel.DeleteTestContent();
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Draws dataArrayFalse with the wrong-answer count in the centre. Its centre text is 12
     * points, while the other two charts use 16.
     */
    private void setupFalseChartPieChart() {
        List<PieEntry> ChartDataList = new ArrayList<>();
        for (int i = 0; i < dataArrayFalse.length; i++) {
            ChartDataList.add(new PieEntry(dataArrayFalse[i], dataName[i]));
        }
        PieDataSet pieDataSet = new PieDataSet(ChartDataList, "Data");
        pieDataSet.setColors(Color);
        PieData pieData = new PieData(pieDataSet);
        PieChart pieChart = findViewById(R.id.falseChart);
        pieChart.setHoleColor(Color[2]);
        pieData.setDrawValues(false);

        pieChart.setCenterText(String.valueOf(falseAnswerNumber));
        pieChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        pieChart.setCenterTextColor(android.graphics.Color.rgb(18, 100, 177));
        pieChart.setDrawCenterText(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleAlpha(15);
        pieChart.setHoleRadius(85f);
        pieChart.setRotationAngle(-90);
        pieChart.setCenterTextSize(12f);
        pieChart.setTransparentCircleRadius(39f);
        pieChart.setDrawSlicesUnderHole(true);
        pieChart.setDrawSliceText(false);
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setData(pieData);
        pieChart.animateY(2000);
        pieChart.invalidate();
        pieChart.isClickable();
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {

            }

            @Override
            public void onValueSelected(Entry e, Highlight h) {


            }
        });

    }

    /**
     * Reads from the app's private image directory. Returns null when the file is
     * absent instead of throwing.
     */
    private Bitmap loadImageFromStorage(String path) {
        // getDir creates the private imageDir directory if it does not exist yet, so only the file
        // itself can be missing.
        File f = new File(getDir("imageDir", Context.MODE_PRIVATE), path);
        // try-with-resources closes the stream on every path. decodeStream returns null for data
        // it cannot decode, and that null is returned as it is.
        try (FileInputStream fis = new FileInputStream(f)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds and shows the feedback dialog, then wires its buttons. Cancel hides the keyboard and
     * closes the dialog. Send submits the comment only after validateComment passes.
     */
    public void insertFeedback() {
        dialog = new Dialog(this);
        // Window features must be requested before setContentView, which is why both calls come
        // first.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.insert_feedback_dialog);
        dialog.setCancelable(true);
        dialog.show();

        input_details = dialog.findViewById(R.id.editText1);
        Button send_button = dialog.findViewById(R.id.submit_button);
        Button cancel_button = dialog.findViewById(R.id.cancel_button);

        comment_layout_input =
                (TextInputLayout) dialog.findViewById(R.id.comment_layout_input);


        cancel_button.setOnClickListener(view -> {
            hideKeybord(view);
            dialog.dismiss();
        });

        // A blank comment keeps the dialog open and shows an error. A valid one is sent with the
        // user id, token and serial number read from the Data preferences, and the dialog then
        // closes.
        send_button.setOnClickListener(view -> {
            if (!validateComment()) {
                return;
            }
            hideKeybord(view);
            SharedPreferences sharedPreferences = getSharedPreferences("Data", 0);
            // Each value falls back to null when its key is absent, which is also the state the
            // Active broadcast leaves behind.
            String UserId = sharedPreferences.getString("UserId", null);
            String TokenId = sharedPreferences.getString("TokenId", null);
            String SerialNumber = sharedPreferences.getString("SerialNumber", null);
            String note = input_details.getText().toString();
            InsertFeedbackRequest insertFeedbackRequest = new InsertFeedbackRequest(UserId, TokenId, SerialNumber
                    , "", note);
            // Only starts the request. The feedBackResponse and loading observers set up in init
            // handle the outcome and the progress dialog.
            questionsViewModel.InsertFeedback(insertFeedbackRequest);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Returns true when the active network is connected or connecting. It returns false when there
     * is no active network.
     */
    public boolean IsNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Styles the snackbar with the app colours and font, then replaces the action label text with
     * a fixed cancel label.
     */
    public void showSnackbarForInternet(View view, String message, int length) {
        Snackbar snackbar = Snackbar.make(view, message, length);
        View snackbarView = snackbar.getView();
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        TextView actionTextView = snackbar.getView().findViewById(R.id.snackbar_action);
        TextView textTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        textTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        actionTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        actionTextView.setText("إلـغاء  |");
        textTextView.setText(message);

        // The action is registered under the label that was just set, and tapping it dismisses the
        // snackbar.
        snackbar.setAction(actionTextView.getText().toString(),
                view1 -> snackbar.dismiss());
        snackbar.show();
    }

    /**
     * Trims before checking, so a comment made only of whitespace is rejected. A valid entry turns
     * off any error shown earlier.
     */
    private boolean validateComment() {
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
     * Uses the passed view's window token. HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED on
     * screen.
     */
    public void hideKeybord(View view) {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void requestFocus(View view) {
        // Asks for the keyboard to stay visible only when the view actually accepted focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
