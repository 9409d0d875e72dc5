/*
 * Lets the user pick a category and one of its subcategories from two spinners, choose a question
 * count, a timer and whether answers are shown, then builds a random pre-test in the local
 * database and opens QuestionActivity on it. The ParentId and CategoryId intent extras choose one
 * of three ways to fill the spinners. Each spinner pick looks up its row by the cluster id the
 * adapters report as item id, updates ParentId or filterCategoryId, and calls setValues to size
 * the count buttons. A count button copies its tier into QuestionNumber, which the start button
 * passes with filterCategoryId to CreateTestRandom. A popup menu, a feedback dialog whose result
 * returns through a view-model LiveData, and a local broadcast receiver registered in onCreate and
 * removed in onDestroy complete the screen.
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
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.velrotia.qpretest.App;
import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.api.retrofit.api_models.InsertFeedbackRequest;
import com.velrotia.qpretest.classes.TypefaceUtil;
import com.velrotia.qpretest.database.entities.CategoryRow;
import com.velrotia.qpretest.database.entities.PreTestQuestionsRow;
import com.velrotia.qpretest.database.entities.PreTestRow;
import com.velrotia.qpretest.database.entities.QuestionsRow;
import com.velrotia.qpretest.database.entities.ResponseCode;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.CategoryViewModel;
import com.velrotia.qpretest.view_model.JoinCategoryViewModel;
import com.velrotia.qpretest.view_model.JoinUserCategoryViewModel;
import com.velrotia.qpretest.view_model.PreTestViewModel;
import com.velrotia.qpretest.view_model.QuestionsViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FilterActivity extends AppCompatActivity {
    /**
     * Tier values offered by the three count buttons in order. applyQuestionTiers resets them to
     * 25, 50 and 100 and may then lower one to the available question count; each button's click
     * copies its tier into QuestionNumber.
     */
    int firstNumber = 25;
    int secondNumber = 50;
    int thirdNumber = 100;
    Spinner firstSpinner, secondSpinner;
    ImageView spin1, spin2, back_btn, categoryImage, goldenPoints, menu_btn;
    LinearLayout lay1, lay2;
    ProgressDialog loading;
    Button question50, question75, question100, TimerYes, TimerNo, AnswersYes, AnswersNo, btnStart;
    /**
     * Rows backing the second spinner, replaced each time a subcategory query delivers a new list.
     */
    List<CategoryRow> subCategoryList;
    TextView subCategoryName;
    CategoryViewModel categoryViewModel;
    /**
     * Category whose picture fills the header image. It comes from the "thisCategory" extra and is
     * replaced by the parent row when the first spinner builds a new subcategory list.
     */
    CategoryRow thisCategory;
    QuestionsViewModel questionsViewModel;
    PreTestViewModel preTestViewModel;
    JoinUserCategoryViewModel joinUserCategoryViewModel;
    /**
     * Favorite questions kept current by an observer in onCreate; the popup menu opens the
     * favorites view only when this list is non-empty.
     */
    List<QuestionsRow> favoriteQuestions;
    PopupMenu popup;
    SharedPreferences SP;
    JoinCategoryViewModel joinCategoryViewModel;
    Dialog dialog;
    int CategoryPosition = 0;
    int subPosition = 0;
    Boolean TimerOn = false, isFirstTime = true, ShowAnswers = false;
    /**
     * CategoryId is the category the screen opened on. ParentId is the parent whose subcategories
     * fill the second spinner; first-spinner picks change it and an empty cluster clears it.
     * filterCategoryId is the category picked in the second spinner, from which the start button
     * draws questions.
     */
    String CategoryId = null, ParentId = null, filterCategoryId;
    /**
     * Starts at 25 to match the first count button, which onCreate highlights by default. Only a
     * count-button tap changes it, so it keeps the value copied at that tap even if setValues
     * later changes the tiers.
     */
    int QuestionNumber = 25;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");
        overridePendingTransition(R.anim.slide_in_activity, R.anim.slide_out_activity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        // Views must be bound before any listener or adapter below touches them.
        findViews();
        SP = App.get().getSP();
        IntentFilter filter = new IntentFilter("OldVersion");
        filter.addAction("Active");
        // Listens for the "OldVersion" and "Active" local broadcasts while the activity lives;
        // onDestroy unregisters the same receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(dataChangeReceiver, filter);
        Intent intent = getIntent();
        thisCategory = (CategoryRow) intent.getSerializableExtra("thisCategory");
        ParentId = intent.getStringExtra("ParentId");
        filterCategoryId = null;
        // The main category id saved in app preferences, possibly null, scopes the top-level list
        // of the first spinner in all three branches below.
        String mainCategoryId = SP.getString("mainCategoryId", null);
        joinUserCategoryViewModel = ViewModelProviders.of(this, InjectUtils.getJoinUserCategoryViewModelFactory()).get(JoinUserCategoryViewModel.class);
        joinCategoryViewModel = ViewModelProviders.of(this, InjectUtils.getJoinCategoryViewModelFactory()).get(JoinCategoryViewModel.class);
        questionsViewModel = ViewModelProviders.of(this, InjectUtils.getQuestionViewModelFactory()).get(QuestionsViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, InjectUtils.getCategoryViewModelFactory()).get(CategoryViewModel.class);
        preTestViewModel = ViewModelProviders.of(this, InjectUtils.getPreTestViewModelFactory()).get(PreTestViewModel.class);
        // A serialized category extra wins over a plain "CategoryId" extra. With neither, or with
        // no ParentId, the last branch below runs.
        if (thisCategory != null)
            CategoryId = thisCategory.getCategoryId();
        else
            CategoryId = intent.getStringExtra("CategoryId");

        questionsViewModel.feedBackResponse().observe(this, new Observer<ResponseCode>() {
            @Override
            public void onChanged(ResponseCode code) {
                // A response id of -33 shows no toast. Id 0 shows the first message and any other
                // id shows the second.
                if (code.getResponseId() != -33)
                    if (code.getResponseId() == 0)
                        Toast.makeText(FilterActivity.this, "تم إرسال التعليق، شكراً لاهتمامك", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(FilterActivity.this, "حدثت مشكلة ، لم يتم إرسال التعليق !", Toast.LENGTH_SHORT).show();
                // The view model's stored response is reset after every delivery, including the
                // -33 case.
                questionsViewModel.setFeedBackResponseNull();
            }
        });

        // Opened on a top-level category, where ParentId equals CategoryId: the first spinner
        // lists the main categories with that category copied to the front, and the second lists
        // its subcategories.
        if (ParentId != null && CategoryId != null && ParentId.equals(CategoryId)) {
            categoryViewModel.getCategoryByMainCategory(mainCategoryId, null).observe(this, new Observer<List<CategoryRow>>() {
                @Override
                public void onChanged(@Nullable List<CategoryRow> categoryRows) {
                    // Copying lets the list be reordered without changing the list the LiveData
                    // delivered.
                    List<CategoryRow> list = new ArrayList<>(categoryRows);
                    int order = 0;
                    // With no main categories, neither spinner gets an adapter.
                    if (list.size() > 0) {
                        CategoryRow categoryRow = list.get(order);
                        for (CategoryRow row : list)
                            if (row.getCategoryId().equals(CategoryId)) {
                                categoryRow = row;
                                break;
                            }
                        // The matching row is inserted at index 0 so setSelection(0) selects it.
                        // With no match, the first row is used.
                        list.add(0, categoryRow);
                        // The second spinner lists the subcategories of CategoryId itself with
                        // nothing put in front. The first spinner's listener later replaces this
                        // list.
                        categoryViewModel.getSubCategoryQuestionTrue(null, CategoryId).observe(FilterActivity.this, new Observer<List<CategoryRow>>() {
                            @Override
                            public void onChanged(@Nullable List<CategoryRow> categoryRows) {
                                // Both adapters are rebuilt each time this query delivers, which
                                // also puts the first spinner back on index 0.
                                subCategoryList = new ArrayList<>(categoryRows);
                                FilterActivity.CustomAdapter adapter = new FilterActivity.CustomAdapter(getApplicationContext(), list);
                                FilterActivity.CustomAdapter1 adapter1 = new FilterActivity.CustomAdapter1(getApplicationContext(), subCategoryList);
                                firstSpinner.setAdapter(adapter);
                                secondSpinner.setAdapter(adapter1);
                                // The first spinner's listener then runs for index 0 and, since
                                // ParentId equals CategoryId, rebuilds the second list with the
                                // parent row in front.
                                firstSpinner.setSelection(0);
                                isFirstTime = true;
                            }
                        });
                    }
                }
            });
        } else if (ParentId != null && CategoryId != null && !ParentId.equals(CategoryId)) {
            // Opened on a subcategory: the parent is moved to the front of the main list and, when
            // found, the subcategory to the front of the parent's subcategory list, so both
            // spinners start on them.
            categoryViewModel.getCategoryByMainCategory(mainCategoryId, null).observe(this, new Observer<List<CategoryRow>>() {
                @Override
                public void onChanged(@Nullable List<CategoryRow> categoryRows) {
                    List<CategoryRow> list = new ArrayList<>(categoryRows);
                    int order = 0;
                    if (list.size() > 0) {
                        CategoryRow categoryRow = list.get(order);
                        int po = -1;
                        for (int i = 0; i < list.size(); i++)
                            if (list.get(i).getCategoryId().equals(ParentId)) {
                                categoryRow = list.get(i);
                                po = i;
                                break;
                            }
                        // With no parent match, po stays -1 and categoryRow is still the first
                        // row, so removing index 0 and re-adding it keeps the order. Example: [A,
                        // B, C] with ParentId equal to C's id becomes [C, A, B].
                        list.remove(po >= 0 ? po : 0);
                        list.add(0, categoryRow);
                        // Subcategories are fetched for ParentId, not CategoryId, so the opened
                        // subcategory appears among its siblings.
                        categoryViewModel.getSubCategoryQuestionTrue(null, ParentId).observe(FilterActivity.this, new Observer<List<CategoryRow>>() {
                            @Override
                            public void onChanged(@Nullable List<CategoryRow> categoryRows) {
                                subCategoryList = new ArrayList<>(categoryRows);
                                // The subcategory the screen was opened on is moved to index 0 so
                                // setSelection(0) shows it. When no id matches, i ends equal to
                                // the list size and the order is kept.
                                CategoryRow thisSub = null;
                                int i = 0;
                                for (i = 0; i < subCategoryList.size(); i++)
                                    if (subCategoryList.get(i).getCategoryId().equals(CategoryId)) {
                                        thisSub = subCategoryList.get(i);
                                        break;
                                    }

                                if (i < subCategoryList.size()) {
                                    subCategoryList.remove(i);
                                    subCategoryList.add(0, thisSub);
                                }

                                // New adapters are made on each delivery so the spinners show the
                                // latest lists.
                                FilterActivity.CustomAdapter adapter = new FilterActivity.CustomAdapter(getApplicationContext(), list);
                                FilterActivity.CustomAdapter1 adapter1 = new FilterActivity.CustomAdapter1(getApplicationContext(), subCategoryList);
                                firstSpinner.setAdapter(adapter);
                                secondSpinner.setAdapter(adapter1);
                                firstSpinner.setSelection(0);
                                // The second spinner's listener then sets filterCategoryId to the
                                // opened subcategory and calls setValues.
                                secondSpinner.setSelection(0);
                                isFirstTime = true;
                            }
                        });
                    }
                }
            });
        } else {
            // With ParentId or CategoryId missing, the first spinner lists the main categories in
            // stored order. The second lists the rows returned for null arguments, with the first
            // main category in front.
            categoryViewModel.getCategoryByMainCategory(mainCategoryId, null).observe(this, new Observer<List<CategoryRow>>() {
                @Override
                public void onChanged(@Nullable List<CategoryRow> categoryRows) {
                    List<CategoryRow> list = new ArrayList<>(categoryRows);
                    int order = 0;
                    if (list.size() > 0) {
                        CategoryRow categoryRow = list.get(order);
                        categoryViewModel.getSubCategoryQuestionTrue(null, null).observe(FilterActivity.this, new Observer<List<CategoryRow>>() {
                            @Override
                            public void onChanged(@Nullable List<CategoryRow> categoryRows) {
                                subCategoryList = new ArrayList<>(categoryRows);
                                // The first main category goes to index 0 so the second spinner's
                                // initial selection is that category.
                                subCategoryList.add(0, categoryRow);
                                FilterActivity.CustomAdapter adapter = new FilterActivity.CustomAdapter(getApplicationContext(), list);
                                FilterActivity.CustomAdapter1 adapter1 = new FilterActivity.CustomAdapter1(getApplicationContext(), subCategoryList);
                                firstSpinner.setAdapter(adapter);
                                secondSpinner.setAdapter(adapter1);
                                firstSpinner.setSelection(0);
                                secondSpinner.setSelection(0);
                                isFirstTime = true;
                            }
                        });
                    }
                }
            });
        }
        // Keeps favoriteQuestions current; a null delivery becomes an empty list.
        questionsViewModel.getQuestionsFavorite_(0, true).observe(FilterActivity.this, new Observer<List<QuestionsRow>>() {
            @Override
            public void onChanged(@Nullable List<QuestionsRow> questionsRows) {
                if (questionsRows != null)
                    favoriteQuestions = new ArrayList<>(questionsRows);
                else
                    favoriteQuestions = new ArrayList<>();
            }
        });

        // With either id missing, only the fixed all-zero CategoryId is passed. Otherwise
        // CategoryId and the current ParentId, which spinner picks may have changed, go to the
        // golden points screen. The popup's golden item makes the same choice.
        goldenPoints.setOnClickListener(v -> {
            if (CategoryId == null || ParentId == null) {
                Intent goldenIntent = new Intent(FilterActivity.this, GoldenPointCategoryActivity.class);
                goldenIntent.putExtra("CategoryId", "00000000-0000-0000-0000-000000000000");
                startActivity(goldenIntent);
            } else {
                Intent goldenIntent = new Intent(FilterActivity.this, GoldenPointCategoryActivity.class);
                goldenIntent.putExtra("CategoryId", CategoryId);
                goldenIntent.putExtra("ParentId", ParentId);
                startActivity(goldenIntent);
            }
        });
        // The item id is the row's cluster id from CustomAdapter.getItemId, so the category is
        // looked up by cluster id rather than by position.
        firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                categoryViewModel.getCategoryByClusterId(id).observe(FilterActivity.this, new Observer<List<CategoryRow>>() {
                    @Override
                    public void onChanged(@Nullable List<CategoryRow> categoryRows) {
                        // An empty result means that cluster has no stored category. The else
                        // branch then clears the second spinner and disables start.
                        if (categoryRows.size() > 0) {
                            CategoryRow row = categoryRows.get(0);
                            // This block builds the chosen category's list unless it is the one
                            // already shown: it runs when no parent is known yet, at parent level,
                            // or for another category than ParentId, and sets ParentId to this
                            // row's id. Opened on a subcategory, the opening pick of its parent
                            // skips it and keeps that subcategory selected.
                            if (ParentId == null || ParentId.equals(CategoryId) || !ParentId.equals(row.getCategoryId())) {
                                // The parent row gets a fixed Arabic label and becomes index 0 of
                                // the second spinner, so picking that entry makes the parent
                                // itself the filter category.
                                row.setCategoryNameAr("الكل ");
                                String parentId = row.getCategoryId();
                                btnStart.setClickable(true);
                                // ParentId is updated before the subcategory query delivers, so
                                // the start button's download check and the golden points actions
                                // use the new parent.
                                ParentId = row.getCategoryId();
                                categoryViewModel.getSubCategoryQuestionTrue(null, parentId).observe(FilterActivity.this, new Observer<List<CategoryRow>>() {
                                    @Override
                                    public void onChanged(@Nullable List<CategoryRow> categoryRows) {
                                        subCategoryList = new ArrayList<>(categoryRows);
                                        subCategoryList.add(0, row);
                                        FilterActivity.CustomAdapter1 adapter = new FilterActivity.CustomAdapter1(getApplicationContext(), subCategoryList);
                                        secondSpinner.setAdapter(adapter);
                                        // ParentId was just set, so this check holds unless a
                                        // later empty-cluster pick has cleared it in the meantime.
                                        if (ParentId != null) {
                                            thisCategory = row;
                                            // The header image is loaded from the app's image
                                            // directory unless PicFile2 equals the fixed zero id
                                            // string.
                                            if (!thisCategory.getPicFile2().equals("00000000-0000-0000-0000-000000000000"))
                                                categoryImage.setImageBitmap(loadImageFromStorage(thisCategory.getPicFile2() + ".png"));
                                        }
                                    }
                                });
                            }
                            // Start is made clickable even when the block above was skipped, which
                            // undoes an earlier empty-cluster disable.
                            btnStart.setClickable(true);
                        } else {
                            secondSpinner.setAdapter(null);
                            // Clearing ParentId makes the golden points actions fall back to the
                            // fixed id and makes the next first-spinner pick rebuild the list.
                            ParentId = null;
                            Snackbar snackbar = Snackbar
                                    .make(view, "يرجـى تحميل التصنيف من الصفحة الرئيسية", Snackbar.LENGTH_SHORT).setAction("Action", null);
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(FilterActivity.this, R.color.colorAccent));
                            snackbar.show();
                            // Taps on start are blocked until a later pick finds a category.
                            btnStart.setClickable(false);
                        }
                    }
                });
            }

            // Nothing changes when the selection disappears; the previous ParentId and lists
            // remain.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The arrow icons and their surrounding layouts open the spinners' dropdowns as if the
        // spinner itself was tapped.
        spin1.setOnClickListener(v -> firstSpinner.performClick());
        lay1.setOnClickListener(v -> firstSpinner.performClick());
        spin2.setOnClickListener(v -> secondSpinner.performClick());
        lay2.setOnClickListener(v -> secondSpinner.performClick());

        secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Uses the same cluster-id lookup as the first spinner; the found category becomes
                // the filter for the test.
                categoryViewModel.getCategoryByClusterId(id).observe(FilterActivity.this, new Observer<List<CategoryRow>>() {
                    @Override
                    public void onChanged(@Nullable List<CategoryRow> categoryRows) {
                        if (categoryRows.size() > 0) {
                            CategoryRow row = categoryRows.get(0);
                            // When the lookup is empty, filterCategoryId keeps its last value and
                            // the second spinner is cleared.
                            filterCategoryId = row.getCategoryId();
                        } else {
                            secondSpinner.setAdapter(null);
                        }
                        // Refreshes the count buttons for the new selection, even when no category
                        // was found.
                        setValues();
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Hides the golden points icon when the screen was opened with the fixed all-zero
        // CategoryId.
        if (CategoryId != null && CategoryId.equals("00000000-0000-0000-0000-000000000000"))
            goldenPoints.setVisibility(View.INVISIBLE);
        ParentId = intent.getStringExtra("ParentId");
        // Default highlight is the first count button, timer off and answers hidden, matching the
        // initial QuestionNumber, TimerOn and ShowAnswers values.
        question50.setBackgroundResource(R.drawable.quick_setting_clicked);
        question50.setTextColor(Color.WHITE);
        question75.setBackgroundResource(R.drawable.sub_row_shape);
        question75.setTextColor(getResources().getColor(R.color.blueMainColor));
        question100.setBackgroundResource(R.drawable.sub_row_shape);
        question100.setTextColor(getResources().getColor(R.color.blueMainColor));
        TimerYes.setBackgroundResource(R.drawable.sub_row_shape);
        TimerYes.setTextColor(getResources().getColor(R.color.blueMainColor));
        TimerNo.setBackgroundResource(R.drawable.quick_setting_clicked);
        TimerNo.setTextColor(Color.WHITE);
        AnswersYes.setBackgroundResource(R.drawable.sub_row_shape);
        AnswersYes.setTextColor(getResources().getColor(R.color.blueMainColor));
        AnswersNo.setBackgroundResource(R.drawable.quick_setting_clicked);
        AnswersNo.setTextColor(Color.WHITE);
        // Same image rule as in the first-spinner listener, applied to the category passed in the
        // intent.
        if (thisCategory != null)
            if (!thisCategory.getPicFile2().equals("00000000-0000-0000-0000-000000000000"))
                categoryImage.setImageBitmap(loadImageFromStorage(thisCategory.getPicFile2() + ".png"));

        // Closes with the slide-out exit animation, as the back key does in onKeyDown.
        back_btn.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
        });

        // Each count button stores its tier and highlights itself while giving the other two the
        // plain style. applyQuestionTiers may have lowered the tier, so the stored number matches
        // the button's current label, such as 18 instead of 25.
        question50.setOnClickListener(v -> {
            QuestionNumber = firstNumber;
            question50.setBackgroundResource(R.drawable.quick_setting_clicked);
            question50.setTextColor(Color.WHITE);
            question75.setBackgroundResource(R.drawable.sub_row_shape);
            question75.setTextColor(getResources().getColor(R.color.blueMainColor));
            question100.setBackgroundResource(R.drawable.sub_row_shape);
            question100.setTextColor(getResources().getColor(R.color.blueMainColor));
        });

        question75.setOnClickListener(v -> {
            QuestionNumber = secondNumber;
            question50.setBackgroundResource(R.drawable.sub_row_shape);
            question50.setTextColor(getResources().getColor(R.color.blueMainColor));
            question75.setBackgroundResource(R.drawable.quick_setting_clicked);
            question75.setTextColor(Color.WHITE);
            question100.setBackgroundResource(R.drawable.sub_row_shape);
            question100.setTextColor(getResources().getColor(R.color.blueMainColor));
        });

        question100.setOnClickListener(v -> {
            QuestionNumber = thirdNumber;
            question50.setBackgroundResource(R.drawable.sub_row_shape);
            question50.setTextColor(getResources().getColor(R.color.blueMainColor));
            question75.setBackgroundResource(R.drawable.sub_row_shape);
            question75.setTextColor(getResources().getColor(R.color.blueMainColor));
            question100.setBackgroundResource(R.drawable.quick_setting_clicked);
            question100.setTextColor(Color.WHITE);
        });

        // The timer and answer toggles work the same way: a flag set to true or false and two
        // buttons whose styles swap. The flags reach QuestionActivity as the "Time" and
        // "isShowAnswers" extras.
        TimerYes.setOnClickListener(v -> {
            TimerOn = true;
            TimerYes.setBackgroundResource(R.drawable.quick_setting_clicked);
            TimerYes.setTextColor(Color.WHITE);
            TimerNo.setBackgroundResource(R.drawable.sub_row_shape);
            TimerNo.setTextColor(getResources().getColor(R.color.blueMainColor));
        });
        TimerNo.setOnClickListener(v -> {
            TimerOn = false;
            TimerYes.setBackgroundResource(R.drawable.sub_row_shape);
            TimerYes.setTextColor(getResources().getColor(R.color.blueMainColor));
            TimerNo.setBackgroundResource(R.drawable.quick_setting_clicked);
            TimerNo.setTextColor(Color.WHITE);
        });

        AnswersYes.setOnClickListener(v -> {
            ShowAnswers = true;
            AnswersYes.setBackgroundResource(R.drawable.quick_setting_clicked);
            AnswersYes.setTextColor(Color.WHITE);
            AnswersNo.setBackgroundResource(R.drawable.sub_row_shape);
            AnswersNo.setTextColor(getResources().getColor(R.color.blueMainColor));
        });
        AnswersNo.setOnClickListener(v -> {
            ShowAnswers = false;
            AnswersYes.setBackgroundResource(R.drawable.sub_row_shape);
            AnswersYes.setTextColor(getResources().getColor(R.color.blueMainColor));
            AnswersNo.setBackgroundResource(R.drawable.quick_setting_clicked);
            AnswersNo.setTextColor(Color.WHITE);
        });

        // A new CreateTestRandom per tap gives each attempt its own PreTestId.
        btnStart.setOnClickListener(v -> {
            CreateTestRandom testRandom = new FilterActivity.CreateTestRandom();
            // The progress dialog is made once and reused on later taps.
            if (loading == null) {
                loading = createProgressDialog(FilterActivity.this);
                loading.show();
            } else
                loading.show();
            // The user-category join for ParentId tells whether that category has been downloaded,
            // and the check runs on every delivery. Because the conditions short-circuit, no
            // pre-test is written unless a joined row exists and its first row is done.
            joinUserCategoryViewModel.getJoinUserCategory(null, ParentId).observe(this, joinUserCategoryRows -> {
                // Start only when the category has been downloaded and a test could be built from it
                if (joinUserCategoryRows.size() > 0 && joinUserCategoryRows.get(0).getDone()
                        && testRandom.CreateTestByCategory(QuestionNumber, filterCategoryId) > 0) {
                    // Stores 0 under "ClusterId" in app preferences, the same value passed as the
                    // ClusterId extra.
                    SP.edit().putInt("ClusterId", 0).apply();
                    btnStart.setBackgroundResource(R.drawable.quick_setting_clicked);
                    btnStart.setTextColor(Color.WHITE);
                    Intent intent1 = new Intent(FilterActivity.this, QuestionActivity.class);
                    // PreTestId was set by CreateTestByCategory in the condition, which returned a
                    // count above zero.
                    intent1.putExtra("PreTestId", testRandom.PreTestId);
                    intent1.putExtra("CategoryId", filterCategoryId);
                    intent1.putExtra("ClusterId", 0);
                    intent1.putExtra("IsTest", true);
                    intent1.putExtra("Time", TimerOn);
                    intent1.putExtra("isShowAnswers", ShowAnswers);
                    intent1.putExtra("ParentId", ParentId);
                    startActivity(intent1);
                    // The activity finishes right after starting QuestionActivity. The progress
                    // dialog is dismissed first so its window closes with the activity.
                    loading.dismiss();
                    finish();
                    // Restores the start button's plain style after its highlight; the activity is
                    // already finishing.
                    btnStart.setBackgroundResource(R.drawable.sub_row_shape);
                    btnStart.setTextColor(getResources().getColor(R.color.blueMainColor));
                } else {
                    // Any failed condition, including an empty random draw, ends in the same
                    // download prompt.
                    loading.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(v, "يرجـى تحميل التصنيف من الصفحة الرئيسية", Snackbar.LENGTH_SHORT).setAction("Action", null);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(FilterActivity.this, R.color.colorAccent));
                    snackbar.show();
                }
            });
        });
        menu_btn.setOnClickListener(this::showPopup);
    }

    /**
     * Binds the layout's view fields. It is called right after setContentView, because
     * findViewById finds nothing before the layout is set.
     */
    private void findViews() {
        question50 = findViewById(R.id.question50);
        question75 = findViewById(R.id.question75);
        question100 = findViewById(R.id.question100);
        TimerYes = findViewById(R.id.TimerYes);
        TimerNo = findViewById(R.id.TimerNo);
        AnswersYes = findViewById(R.id.AnswersYes);
        AnswersNo = findViewById(R.id.AnswersNo);
        btnStart = findViewById(R.id.btnStart);
        back_btn = findViewById(R.id.back_btn);
        categoryImage = findViewById(R.id.categoryImage);
        goldenPoints = findViewById(R.id.goldenPoints);
        spin1 = findViewById(R.id.spin1);
        spin2 = findViewById(R.id.spin2);
        subCategoryName = findViewById(R.id.subCategoryName);
        menu_btn = findViewById(R.id.menu_btn);
        firstSpinner = findViewById(R.id.simpleSpinner);
        secondSpinner = findViewById(R.id.simpleSpinner1);
        lay1 = findViewById(R.id.lay1);
        lay2 = findViewById(R.id.lay2);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataChangeReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the same exit animation as back_btn before the event goes on
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Sizes the count buttons to the number of questions for the second spinner's current
     * selection. A selected id of 0, or a row with no category id, is counted through the
     * no-argument count query instead. An empty lookup leaves the count at 0, which shows a single
     * button labelled 0. The one-element array lets the inner observers write the count, because
     * Java inner classes can only capture effectively final locals.
     */
    public void setValues() {
        final int[] number = {0};
        categoryViewModel.getCategoryByClusterId(secondSpinner.getSelectedItemId()).observe(this, new Observer<List<CategoryRow>>() {
            @Override
            public void onChanged(@Nullable List<CategoryRow> categoryRows) {
                if (categoryRows.size() > 0) {
                    // getQuestionNumberByCategoryId returns its count directly, so the tiers are
                    // applied at the end of this callback.
                    if (categoryRows.get(0).getCategoryId() != null && secondSpinner.getSelectedItemId() != 0)
                        number[0] = questionsViewModel.getQuestionNumberByCategoryId(categoryRows.get(0).getCategoryId());
                    else {
                        questionsViewModel.getQuestionNumberByCategoryId_CN().observe(FilterActivity.this, new Observer<Integer>() {
                            @Override
                            public void onChanged(@Nullable Integer integer) {
                                number[0] = integer != null ? integer : 0;
                                applyQuestionTiers(number[0]);
                            }
                        });
                        // Returning here leaves applyQuestionTiers to the inner observer, so the
                        // buttons are not first set from a count of 0.
                        return;
                    }
                }
                applyQuestionTiers(number[0]);
            }
        });
    }

    /**
     * The three tiers are reset first so a lowered value from an earlier count, such as 18 for
     * firstNumber, does not survive a later larger count. Only the top visible button takes the
     * exact count; the buttons below it keep 25 and 50.
     */
    private void applyQuestionTiers(int count) {
        firstNumber = 25;
        secondNumber = 50;
        thirdNumber = 100;
        // The tiers cap the offered counts at the number of available questions. For
        // example, 18 shows only the first button as 18 and sets firstNumber to 18. 40
        // shows 25 and 40 and sets secondNumber to 40. 80 shows 25, 50 and 80 and sets
        // thirdNumber to 80. 150 shows 25, 50 and 100 and leaves the fields at those values.
        if (count <= 25) {
            question50.setText(String.valueOf(count));
            question75.setVisibility(View.INVISIBLE);
            question100.setVisibility(View.INVISIBLE);
            firstNumber = count;
        } else if (count <= 50) {
            question50.setVisibility(View.VISIBLE);
            question75.setVisibility(View.VISIBLE);
            question50.setText(String.valueOf(25));
            question75.setText(String.valueOf(count));
            question100.setVisibility(View.INVISIBLE);
            secondNumber = count;
        } else if (count <= 100) {
            question50.setVisibility(View.VISIBLE);
            question75.setVisibility(View.VISIBLE);
            question100.setVisibility(View.VISIBLE);
            question50.setText(String.valueOf(25));
            question75.setText(String.valueOf(50));
            question100.setText(String.valueOf(count));
            thirdNumber = count;
        } else {
            question50.setVisibility(View.VISIBLE);
            question75.setVisibility(View.VISIBLE);
            question100.setVisibility(View.VISIBLE);
            question50.setText(String.valueOf(25));
            question75.setText(String.valueOf(50));
            question100.setText(String.valueOf(100));
        }
    }

    /**
     * Inflates the filter menu at the anchor view, and each call replaces the popup field. Every
     * item click returns true, which marks the click as handled.
     */
    public void showPopup(View v) {
        popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.filter_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                // The category item goes back by finishing this screen.
                case R.id.category:
                    finish();
                    break;
                case R.id.golden:
                    if (CategoryId == null || ParentId == null) {
                        Intent goldenIntent = new Intent(FilterActivity.this, GoldenPointCategoryActivity.class);
                        goldenIntent.putExtra("CategoryId", "00000000-0000-0000-0000-000000000000");
                        startActivity(goldenIntent);
                    } else {
                        Intent goldenIntent = new Intent(FilterActivity.this, GoldenPointCategoryActivity.class);
                        goldenIntent.putExtra("CategoryId", CategoryId);
                        goldenIntent.putExtra("ParentId", ParentId);
                        startActivity(goldenIntent);
                    }
                    break;
                case R.id.subscribe:
                    Intent intent = new Intent(FilterActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                    break;
                // Opens QuestionActivity in favorites mode only when the observed favorites list
                // has rows. Otherwise a snackbar on the rel1 layout reports the empty list.
                case R.id.favorite:
                    if (favoriteQuestions != null && favoriteQuestions.size() > 0) {
                        Intent intent1 = new Intent(FilterActivity.this, QuestionActivity.class);
                        intent1.putExtra("isTest", false);
                        intent1.putExtra("IsFavorite", true);
                        intent1.putExtra("AllCategoryQuestion", false);
                        intent1.putExtra("Order", 0);
                        startActivity(intent1);
                    } else {
                        Snackbar snackbar = Snackbar
                                .make(findViewById(R.id.rel1), "المفضلة خالية, لا يوجد أسئلة", Snackbar.LENGTH_SHORT).setAction("Action", null);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(FilterActivity.this, R.color.colorAccent));
                        snackbar.show();
                    }
                    break;
                case R.id.about:
                    Intent i = new Intent(FilterActivity.this, AboutActivity.class);
                    startActivity(i);
                    break;
                case R.id.insert_feedback:
                    // The feedback dialog is built fresh each time this item is chosen.
                    insertFeedback();
                    break;
                case R.id.notification:
                    startActivity(new Intent(FilterActivity.this, NotificationsActivity.class));
                    break;
                // Shares a fixed text through the system chooser. shareBody and shareSub are
                // empty, so the subject is empty and the text is the fixed message alone.
                case R.id.shareIt:
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "";
                    String shareSub = "";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "أنصح بتجربة تطبيق Q Pretest MCQs.\n" +
                            "يمكنكم تحميله من : \n\nhttps://www.quiz-app.example");
                    startActivity(Intent.createChooser(sharingIntent, "Share Download link using"));
                    break;
            }
            return true;
        });
    }

    /**
     * Adapter for the second spinner. Each row shows the category's Arabic name, and getItemId
     * returns the cluster id that the selection listeners and setValues use for lookups. getItem
     * returns null, so selections are read only through ids.
     */
    public class CustomAdapter1 extends BaseAdapter {
        List<CategoryRow> list = new ArrayList<>();
        private LayoutInflater inflter;
        private Context context;

        public CustomAdapter1(Context context, List<CategoryRow> list) {
            this.context = context;
            inflter = (LayoutInflater.from(context));
            this.list = list;
        }

        @Override
        public int getCount() {
            // The list is held by reference, not copied, and its size is the row count.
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new view is inflated for every row, with no parent, and the font is loaded from
            // assets on each call.
            view = inflter.inflate(R.layout.spinner2_item, null);
            TextView text = view.findViewById(R.id.textView);
            text.setText(list.get(i).getCategoryNameAr());
            text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
            return view;
        }
    }
    /**
     * Adapter for the first spinner. Like CustomAdapter1, it reports cluster ids as item ids, and
     * it also shows an icon per category.
     */
    public class CustomAdapter extends BaseAdapter {
        List<CategoryRow> list = new ArrayList<>();
        private LayoutInflater inflter;
        private Context context;

        public CustomAdapter(Context context, List<CategoryRow> list) {
            this.context = context;
            inflter = (LayoutInflater.from(context));
            this.list = list;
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = inflter.inflate(R.layout.spinner_item, null);
            ImageView icon = view.findViewById(R.id.imageView);
            TextView text = view.findViewById(R.id.textView);
            if (!list.get(i).getPicFile().equals("00000000-0000-0000-0000-000000000000"))
                icon.setImageBitmap(loadImageFromStorage(list.get(i).getPicFile3() + ".png"));
            text.setText(list.get(i).getCategoryNameAr());
            text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
            return view;
        }
    }
    /**
     * Builds the non-cancelable loading dialog with a transparent window and the my_dialog layout.
     * show() is wrapped because it throws BadTokenException when the context's window cannot host
     * a dialog; the dialog is still configured and returned. Setting the layout after show
     * replaces the view the dialog installed when it was first created.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.my_dialog);
        return dialog;
    }
    /**
     * PreTestId is set only when a draw returns questions. btnStart reads it only after
     * CreateTestByCategory returned more than zero.
     */
    private class CreateTestRandom {
        public String PreTestId;

        // Builds a pre-test from random questions of the category and returns how many questions it holds
        private int CreateTestByCategory(int number, String Id) {
            // The returned count stays 0 when the draw is empty or throws before any question is
            // counted.
            final int[] i = {0};
            try {
                // The query runs synchronously here, inside the start button's LiveData callback.
                List<QuestionsRow> questionsRows = questionsViewModel.getQuestionsRandom_CNN(number, Id);
                if (questionsRows != null && questionsRows.size() > 0) {
                    i[0] = questionsRows.size();
                    PreTestId = UUID.randomUUID().toString();
                    // The pre-test row is inserted before its question links, each of which refers
                    // to PreTestId.
                    PreTestRow preTestRow = new PreTestRow(i[0], 0, 0, PreTestId, "KKK", false, false);
                    preTestViewModel.Insert_PreTestTask(preTestRow);
                    List<PreTestQuestionsRow> rows = new ArrayList<>();
                    // Each link gets, in that argument order, its draw index j, a new random UUID,
                    // the shared PreTestId and the question's id.
                    for (int j = 0; j < questionsRows.size(); j++)
                        rows.add(new PreTestQuestionsRow(j, UUID.randomUUID().toString(), PreTestId, questionsRows.get(j).getQuestionId()));
                    preTestViewModel.InsertAllPretestQuestions(rows);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i[0];
        }
    }

    /**
     * Reads a bitmap file by name from the app-private "imageDir" directory, which getDir creates
     * if needed. It returns null when opening or reading fails, and BitmapFactory also gives null
     * for undecodable data; try-with-resources closes the stream either way. Callers pass the
     * result to setImageBitmap, where null clears the image.
     */
    private Bitmap loadImageFromStorage(String fileName) {
        File f = new File(getDir("imageDir", Context.MODE_PRIVATE), fileName);
        try (FileInputStream in = new FileInputStream(f)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The window token comes from the passed view's window.
     */
    public void hideKeybord(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Feedback dialog views. Each insertFeedback call binds them anew, and validateComment reads
     * them, so it must not run before insertFeedback has set them.
     */
    Button submit_button, cancel_button;
    EditText input_details;
    TextInputLayout comment_layout_input;

    public void insertFeedback() {
        dialog = new Dialog(this);
        // Window features must be requested before setContentView; requesting them afterwards
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.insert_feedback_dialog);
        dialog.setCancelable(true);
        dialog.show();
        // The lookups run on the dialog, because these views are in its layout, not the
        // activity's.
        input_details = dialog.findViewById(R.id.editText1);
        submit_button = dialog.findViewById(R.id.submit_button);
        cancel_button = dialog.findViewById(R.id.cancel_button);
        comment_layout_input = dialog.findViewById(R.id.comment_layout_input);

        cancel_button.setOnClickListener(v -> {
            hideKeybord(v);
            dialog.dismiss();
        });
        // A blank comment stops here with an inline error. Otherwise the stored user, token and
        // serial values, null when absent, are sent with the text, and the result comes back
        // through the feedBackResponse observer registered in onCreate.
        submit_button.setOnClickListener(v -> {
            if (!validateComment())
                return;

            hideKeybord(v);
            // This is the "Data" preferences file, separate from the App preferences used
            // elsewhere; the broadcast receiver clears these same keys.
            SharedPreferences sp = getSharedPreferences("Data", MODE_PRIVATE);
            String userId = sp.getString("UserId", null);
            String tokenId = sp.getString("TokenId", null);
            String serial = sp.getString("SerialNumber", null);
            String details = input_details.getText().toString();
            questionsViewModel.InsertFeedback(new InsertFeedbackRequest(userId, tokenId, serial, "", details));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * True only when an active network exists and is connected or connecting. With no active
     * network, getActiveNetworkInfo gives null and this returns false.
     */
    public boolean IsNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Shows a snackbar of the caller's duration whose text and action views use the app font. The
     * action label is replaced with a fixed Arabic label, and tapping it dismisses the snackbar.
     */
    public void showSnackbarForInternet(View view, String string, int duration) {
        Snackbar snackbar = Snackbar.make(view, string, duration);
        View sbView = snackbar.getView();
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_action);
        TextView textView1 = snackbar.getView().findViewById(R.id.snackbar_text);
        textView1.setTypeface(Typeface.createFromAsset(
                this.getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        textView.setTypeface(Typeface.createFromAsset(
                this.getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        textView.setText("إلـغاء  |");
        textView1.setText(string);
        // The action label is read back from the view just set, so the action keeps that text.
        snackbar.setAction(textView.getText().toString(), view1 -> snackbar.dismiss());
        snackbar.show();
    }

    /**
     * Trimming makes whitespace-only input count as empty. On failure the layout shows an error
     * and focus moves to the field; on success the error area is switched off.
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

    private void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    // "Active" clears the stored session and restarts from the splash screen; any other action asks for a new version
    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        // The filter registered in onCreate carries only "Active" and "OldVersion", so the else
        // branch handles "OldVersion".
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("Active".equals(intent.getAction())) {
                // Writing null through putString removes each key, and each edit is applied on its
                // own.
                final SharedPreferences sharedPref = getSharedPreferences("Data", MODE_PRIVATE);
                sharedPref.edit().putString("UserId", null).apply();
                sharedPref.edit().putString("TokenId", null).apply();
                sharedPref.edit().putString("SerialNumber", null).apply();
                sharedPref.edit().putString("UserIsConfirm", null).apply();
                sharedPref.edit().putString("LastUpdate", "01-25-2021").apply();
                // Local data is deleted before the splash screen starts, and finish removes this
                // screen from the back stack.
                QPretestRepository.getInstance().deleteAllData();
                Intent classIntent = new Intent(FilterActivity.this, SplashActivity.class);
                startActivity(classIntent);
                finish();
            } else {
                // Finishing after starting NewVersionActivity leaves no way back to this screen.
                Intent classIntent = new Intent(FilterActivity.this, NewVersionActivity.class);
                startActivity(classIntent);
                finish();
            }
        }
    };
}
