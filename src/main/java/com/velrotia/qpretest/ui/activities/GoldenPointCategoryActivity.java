/*
 * Lists categories with their golden point counts beside a pie chart whose centre shows the total
 * for the current level, and lets the user drill down and back through the category tree without
 * leaving the screen. Intent extras pick the starting level. The list and chart then follow
 * LiveData from the category and golden point view models. A row tap either replaces the list with
 * that row's children through refreshCategory or opens GoldenPointsActivity. thisCategory,
 * parentCategory, CategoryId and MainParent are shared by row clicks, both back paths and
 * refreshCategory, and each of them reads state the others leave behind. A popup menu, a feedback
 * dialog and a local broadcast receiver (registered in onCreate, unregistered in onDestroy) round
 * out the screen.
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
import android.util.Log;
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
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.velrotia.qpretest.App;
import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.api.retrofit.api_models.InsertFeedbackRequest;
import com.velrotia.qpretest.classes.TypefaceUtil;
import com.velrotia.qpretest.database.entities.CategoryRow;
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

public class GoldenPointCategoryActivity extends AppCompatActivity {
    ListView sub_list;
    Dialog dialog;
    TextInputLayout comment_layout_input;
    EditText input_details;
    ProgressDialog loading;
    CategoryViewModel categoryViewModel;
    GoldenPointsViewModel goldenPointsViewModel;
    QuestionsViewModel questionsViewModel;
    TextView TitleGoldenPoints, EmptyTxt;
    /**
     * CategoryId starts from the intent but is rewritten by refreshCategory, row clicks and back
     * handling, so it tracks the level on screen. mainCategoryId is set only when the intent's
     * CategoryId is the all-zero id, and it then replaces CategoryId as the key for the list and
     * chart queries at that level.
     */
    String CategoryId,mainCategoryId, ParentId;
    ImageView menu_btn, quickTestImg, questionAnswersLay, signLay, quickTestLay;
    /**
     * Filled by the favorite-questions observer in onCreate and null until its first emission; the
     * favorite menu item checks it before opening QuestionActivity.
     */
    List<QuestionsRow> favoriteQuestions;
    /**
     * thisCategory is the level being shown and is null again after refreshCategory loads the
     * all-zero level; parentCategory is where back steps to. MainParent is set when a tapped row's
     * parent is the all-zero id and is forwarded to quick test and GoldenPointsActivity.
     * thisCategory_ and ParentId_2 come only from intent extras.
     */
    CategoryRow parentCategory , MainParent, thisCategory_, thisCategory, ParentId_2;
    PopupMenu popup;

    /**
     * The two slices are paired by index with dataName, so both arrays must stay the same length.
     * With values 3 and 0 the first slice fills the whole ring.
     */
    float[] dataArray1 = {3, 0};
    String[] dataName = {"Open", "Close"};
    /**
     * Entries 0 and 1 colour the two slices, and entry 2 (white) is used as the chart's hole
     * colour.
     */
    int[] Color = {android.graphics.Color.rgb(255, 172, 7), android.graphics.Color.rgb(211, 211, 211),
            android.graphics.Color.rgb(255, 255, 255)};
    boolean isMain = true;
    /**
     * Holds the user id, token and serial number that the feedback request reads; the "Active"
     * broadcast clears them.
     */
    SharedPreferences SP;

    /**
     * Fades the view out, swaps in the new bitmap only when the fade-out ends, then fades it back
     * in, so the image never changes while it is fully visible.
     */
    public static void ImageViewAnimatedChange(Context c, final ImageView v, final Bitmap new_image) {
        final Animation anim_out = AnimationUtils.loadAnimation(c, android.R.anim.fade_out);
        final Animation anim_in  = AnimationUtils.loadAnimation(c, android.R.anim.fade_in);
        anim_out.setAnimationListener(new Animation.AnimationListener()
        {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation)
            {
                v.setImageBitmap(new_image);
                anim_in.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) {}
                    @Override public void onAnimationRepeat(Animation animation) {}
                    @Override public void onAnimationEnd(Animation animation) {}
                });
                v.startAnimation(anim_in);
            }
        });
        v.startAnimation(anim_out);
    }

    /**
     * The dialog is shown before its content view is replaced. A BadTokenException from show is
     * swallowed, and the dialog is still made non-cancelable, given a transparent background and
     * returned.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.my_dialog);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done before setContentView, so the override is in place before this screen's layout is
        // inflated.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");

        overridePendingTransition(R.anim.slide_in_activity,R.anim.slide_out_activity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golden_point_category);

        SP = App.get().getSP();

        sub_list = findViewById(R.id.sub_list);
        TitleGoldenPoints = findViewById(R.id.TitleGoldenPoints);
        ImageView back_btn = findViewById(R.id.back_btn);
        menu_btn = findViewById(R.id.menu_btn);
        ImageView categoryImage = findViewById(R.id.categoryImage);
        questionAnswersLay = findViewById(R.id.questionAnswersLay);
        quickTestImg = findViewById(R.id.quickTestImg);
        signLay = findViewById(R.id.signLay);
        quickTestLay = findViewById(R.id.quickTestLay);
        EmptyTxt = findViewById(R.id.EmptyTxt);

        // When the thisCategory extra is present, it overrides CategoryId below, makes the
        // question-answers button act as back, and is forwarded by both quick test buttons.
        thisCategory_ = (CategoryRow) getIntent().getSerializableExtra("thisCategory");
        ParentId_2 = (CategoryRow) getIntent().getSerializableExtra("ParentId_2");

        // Sets the title from ParentId_2; the ParentId branch of the category observer below never
        // sets the title, so there this text stays until refreshCategory runs.
        if (ParentId_2 != null) {
            TitleGoldenPoints.setText(ParentId_2.getCategoryNameAr());
        }

        /**For Setup Category*/
        categoryViewModel = ViewModelProviders.of(this, InjectUtils.getCategoryViewModelFactory())
                .get(CategoryViewModel.class);

        /**Favorite questions and feedback*/
        questionsViewModel = ViewModelProviders.of(this, InjectUtils.getQuestionViewModelFactory())
                .get(QuestionsViewModel.class);

        /**Golden point counts for the chart and the list*/
        goldenPointsViewModel = ViewModelProviders.of(this, InjectUtils.getGoldenPointsViewModelFactory())
                .get(GoldenPointsViewModel.class);

        /**for Notify User That New Version Was Launched*/
        IntentFilter filter = new IntentFilter("OldVersion");
        // One receiver handles both actions; onDestroy unregisters it from the same
        // LocalBroadcastManager.
        filter.addAction("Active");
        LocalBroadcastManager.getInstance(GoldenPointCategoryActivity.this).registerReceiver(dataChangeReceiver, filter);
        // A null emission is stored as an empty list, so the favorite menu check sees size zero
        // instead of a stale value.
        questionsViewModel.getQuestionsFavorite_(0,true).observe(GoldenPointCategoryActivity.this, questionsRows -> {
            if (questionsRows != null) favoriteQuestions = questionsRows;
            else {
                favoriteQuestions = new ArrayList<>();
            }
        });
        // An id of -33 shows no toast, 0 shows the success text, and any other id shows the
        // failure text. The response is reset after every emission, including -33.
        questionsViewModel.feedBackResponse().observe(GoldenPointCategoryActivity.this, response -> {
            if (response.getResponseId() != -33) {
                if (response.getResponseId() == 0) Toast.makeText(GoldenPointCategoryActivity.this, "تم إرسال التعليق، شكراً لاهتمامك", Toast.LENGTH_SHORT).show();
                else Toast.makeText(GoldenPointCategoryActivity.this, "حدثت مشكلة ، لم يتم إرسال التعليق !", Toast.LENGTH_SHORT).show();
            }
            questionsViewModel.setFeedBackResponseNull();
        });

        // CategoryId is taken from the intent only when that extra exists, and mainCategoryId only
        // when it equals the all-zero id. Example: CategoryId all-zero with MainCategoryId "M"
        // lists and charts by "M", while CategoryId "C" leaves mainCategoryId null.
        Intent i = getIntent();
        if (i.getStringExtra("CategoryId") != null) {
            CategoryId = i.getStringExtra("CategoryId");
            if ("00000000-0000-0000-0000-000000000000".equals(i.getStringExtra("CategoryId"))) {
                mainCategoryId = i.getStringExtra("MainCategoryId");
            }
        }
        // Read after the intent's CategoryId, so a passed thisCategory always wins.
        if (thisCategory_ != null) CategoryId = thisCategory_.getCategoryId();
        ParentId = i.getStringExtra("ParentId");

        // With thisCategory_ set, this acts as back. With a non-zero CategoryId, it opens
        // SubCategoryActivity of that category, with the tree's root as ParentCategory, when the
        // lookup returns rows, otherwise QuestionActivity when questions exist, otherwise
        // nothing. Any other case returns to MainActivity.
        questionAnswersLay.setOnClickListener(view -> {
            if (thisCategory_ != null) {
                onBackPressed();
            } else if (CategoryId != null && !CategoryId.equals("00000000-0000-0000-0000-000000000000")){
                // The lookup passes CategoryId in the second argument position, the opposite of
                // the title lookup below, to decide whether to open SubCategoryActivity. The
                // category extra is then read synchronously through getCategory_ with CategoryId
                // first.
                categoryViewModel.getCategory(null, CategoryId).observe(GoldenPointCategoryActivity.this, categoryRows -> {
                    if (categoryRows.size() > 0) {
                        Intent i1 = new Intent(GoldenPointCategoryActivity.this, SubCategoryActivity.class);
                        i1.putExtra("thisCategory", categoryViewModel.getCategory_(CategoryId, null).get(0));
                        i1.putExtra("CategoryId", CategoryId);
                        i1.putExtra("ParentId", ParentId);
                        // ParentCategory is chosen in order: the ParentId_2 extra, then MainParent
                        // from an earlier row tap, then a synchronous lookup by the ParentId
                        // extra.
                        i1.putExtra("ParentCategory", ParentId_2 != null ? ParentId_2 : MainParent != null ? MainParent : categoryViewModel.getCategory_(ParentId, null).get(0));
                        startActivity(i1);
                        finish();
                    } else if (questionsViewModel.getQuestions_CNN_AN(null, CategoryId, 0).size() > 0) {
                        Intent i1 = new Intent(GoldenPointCategoryActivity.this, QuestionActivity.class);
                        i1.putExtra("CategoryId", CategoryId);
                        i1.putExtra("ParentId", ParentId);
                        i1.putExtra("isTest", false);
                        i1.putExtra("AllCategoryQuestion", true);
                        i1.putExtra("Order", 0);
                        startActivity(i1);
                        finish();
                    }
                });
            } else {
                Intent i12 = new Intent(this, MainActivity.class);
                //Clear the activities above MainActivity
                i12.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i12);
                finish();
            }
        });

        // With a ParentId extra, the parent row supplies only the header image. A PicFile2 equal
        // to the all-zero id leaves the layout's image; any other value is loaded as that id plus
        // ".png" from private storage.
        if(ParentId != null) {
            categoryViewModel.getCategory(ParentId, null).observe(GoldenPointCategoryActivity.this, categoryRows -> {
                if (categoryRows.size() > 0) {
                    thisCategory = categoryRows.get(0);
                    if (!thisCategory.getPicFile2().equals("00000000-0000-0000-0000-000000000000")) {
                        categoryImage.setImageBitmap(loadImageFromStorage(thisCategory.getPicFile2() + ".png"));
                    }
                }
            });
        } else {
            // Without ParentId, the title comes from the current category row, or falls back to
            // the fixed heading when the lookup returns nothing.
            categoryViewModel.getCategory(CategoryId, null).observe(GoldenPointCategoryActivity.this, categoryRows -> {
                if (categoryRows.size() > 0) {
                    thisCategory = categoryRows.get(0);
                    TitleGoldenPoints.setText(thisCategory.getCategoryNameAr());
                } else {
                    TitleGoldenPoints.setText("النقاط الذهبية");
                }
            });
        }

        // Both list observers below feed this adapter; refreshCategory later installs a fresh
        // adapter rather than reusing this one.
        ListAdapter listAdapter = new ListAdapter();
        sub_list.setAdapter(listAdapter);

        // A non-zero CategoryId lists that category's children; the all-zero id lists by
        // mainCategoryId. An empty result hides the list and shows EmptyTxt, and refreshCategory
        // never changes these visibilities afterwards.
        if (!CategoryId.equals("00000000-0000-0000-0000-000000000000")) {
            categoryViewModel.getSubCategoryQuestionFalse(null, CategoryId).observe(GoldenPointCategoryActivity.this, categoryRows -> {
                if (categoryRows.size() > 0) {
                    sub_list.setVisibility(View.VISIBLE);
                    EmptyTxt.setVisibility(View.GONE);
                    listAdapter.setList(categoryRows);
                } else {
                    sub_list.setVisibility(View.GONE);
                    EmptyTxt.setVisibility(View.VISIBLE);
                }
            });
        } else {
            categoryViewModel.getSubCategoryForGoldenPointByMainCategory(mainCategoryId).observe(GoldenPointCategoryActivity.this, categoryRows -> {
                if (categoryRows.size() > 0) {
                    listAdapter.setList(categoryRows);
                    sub_list.setVisibility(View.VISIBLE);
                    EmptyTxt.setVisibility(View.GONE);
                } else {
                    sub_list.setVisibility(View.GONE);
                    EmptyTxt.setVisibility(View.VISIBLE);
                }
            });
        }

        // Runs the same steps as onBackPressed, except that with thisCategory null it only
        // finishes with the slide-out transition and skips the default back handling.
        back_btn.setOnClickListener(view -> {
            if (thisCategory != null) {
                if (!thisCategory.getParentId().equals("00000000-0000-0000-0000-000000000000")){
                    // This local copy shadows the ParentId field and holds the parent of the level
                    // being left, read before thisCategory is replaced.
                    String ParentId = thisCategory.getParentId();
                    if (parentCategory == null) {
                        List<CategoryRow> parentRows = categoryViewModel.getCategory_(ParentId, null);
                        if (parentRows.size() > 0) parentCategory = parentRows.get(0);
                    }
                    thisCategory = parentCategory;
                    if (!ParentId.equals("00000000-0000-0000-0000-000000000000")) {
                        List<CategoryRow> categoryRows = categoryViewModel.getCategory_(thisCategory.getParentId(), null);
                        if (categoryRows.size() > 0) parentCategory = categoryRows.get(0);
                        else {
                            List<CategoryRow> categoryRowList = categoryViewModel.getCategory_(CategoryId, null);
                            if (categoryRowList.size() > 0) {
                                parentCategory = categoryRowList.get(0);
                            }
                        }
                    }
                    refreshCategory(thisCategory.getCategoryId());
                    CategoryId = thisCategory.getCategoryId();
                }
                else {
                    // Reads the intent's original CategoryId, not the field. A screen opened at
                    // the all-zero id reloads that top level in place, while one opened at a real
                    // category finishes.
                    String CategoryId_local = getIntent().getStringExtra("CategoryId");
                    if (CategoryId_local !=null && CategoryId_local.equals("00000000-0000-0000-0000-000000000000"))
                        refreshCategory(CategoryId_local);
                    else {
                        finish();
                        overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
                    }
                }
            } else {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
            }
        });

        // With thisCategory_ present, it and ParentId_2's id are sent. Otherwise MainParent's id
        // is sent as both ParentId and CategoryId, and with neither set FilterActivity gets no
        // extras.
        quickTestImg.setOnClickListener((v) -> {
            Intent in = new Intent(GoldenPointCategoryActivity.this, FilterActivity.class);
            if (thisCategory_ != null) {
                in.putExtra("thisCategory", thisCategory_);
                in.putExtra("ParentId", ParentId_2.getCategoryId());
            } else if (MainParent != null) {
                in.putExtra("ParentId", MainParent.getCategoryId());
                in.putExtra("CategoryId", MainParent.getCategoryId());
            }
            startActivity(in);
        });

        signLay.setOnClickListener((v) -> {
            Intent in = new Intent(GoldenPointCategoryActivity.this, SubscriptionActivity.class);
            startActivity(in);
        });

        // Builds the same extras as quickTestImg's click listener.
        quickTestLay.setOnClickListener((v) -> {
            Intent in = new Intent(GoldenPointCategoryActivity.this, FilterActivity.class);
            if (thisCategory_ != null) {
                in.putExtra("thisCategory", thisCategory_);
                in.putExtra("ParentId", ParentId_2.getCategoryId());
            } else if (MainParent != null) {
                in.putExtra("ParentId", MainParent.getCategoryId());
                in.putExtra("CategoryId", MainParent.getCategoryId());
            }
            startActivity(in);
        });

        // Swaps pressed and normal images on down and up. Returning false leaves the event
        // unconsumed, so the click listener on the same view still fires.
        quickTestLay.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN :{
                        quickTestLay.setImageResource(R.mipmap.quick_test_btn_clicked);
                    } break;
                    case MotionEvent.ACTION_UP :{
                        quickTestLay.setImageResource(R.mipmap.quick_test_btn);
                    } break;
                }
                return false;
            }
        });

        questionAnswersLay.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN :{
                        questionAnswersLay.setImageResource(R.mipmap.question_answers_btn_clicked);
                    } break;
                    case MotionEvent.ACTION_UP :{
                        questionAnswersLay.setImageResource(R.mipmap.question_answers_btn);
                    } break;
                }
                return false;
            }
        });

        signLay.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN :{
                        signLay.setImageResource(R.mipmap.sign_btn_clicked);
                    } break;
                    case MotionEvent.ACTION_UP :{
                        signLay.setImageResource(R.mipmap.sign_btn);
                    } break;
                }
                return false;
            }
        });

        // Unlike the other buttons, this one cross-fades through ImageViewAnimatedChange and
        // decodes the bitmap from resources on every touch.
        quickTestImg.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN : {
                        Bitmap bitmap = BitmapFactory.decodeResource(GoldenPointCategoryActivity.this.getResources(), R.mipmap.quick_test_img_ref);
                        ImageViewAnimatedChange(getBaseContext(), quickTestImg, bitmap);
                    } break;
                    case MotionEvent.ACTION_UP :{
                        Bitmap bitmap = BitmapFactory.decodeResource(GoldenPointCategoryActivity.this.getResources(), R.mipmap.quick_test_img);
                        ImageViewAnimatedChange(getBaseContext(), quickTestImg, bitmap);
                    } break;
                }
                return false;
            }
        });

        menu_btn.setOnClickListener(this::showPopup);

        // At the all-zero level the chart is keyed by mainCategoryId; otherwise by the current
        // CategoryId.
        if (CategoryId.equals("00000000-0000-0000-0000-000000000000")) {
            setupgoldenPointsChart(mainCategoryId);
        } else {
            setupgoldenPointsChart(CategoryId);
        }
    }

    @Override
    public void onBackPressed() {
        if (thisCategory != null) {
            // If the parent is not the all-zero id, step up one level in place. thisCategory
            // becomes the stored parent, and parentCategory is re-read synchronously from its
            // parent id, falling back to CategoryId. Example: start with the all-zero id, tap A,
            // then tap B. Back goes to A, back again reloads the main list, and a third back
            // finishes the activity.
            if (!thisCategory.getParentId().equals("00000000-0000-0000-0000-000000000000")){
                String ParentId = thisCategory.getParentId();
                if (parentCategory == null) {
                    List<CategoryRow> parentRows = categoryViewModel.getCategory_(ParentId, null);
                    if (parentRows.size() > 0) parentCategory = parentRows.get(0);
                }
                thisCategory = parentCategory;
                if (!ParentId.equals("00000000-0000-0000-0000-000000000000")) {
                    List<CategoryRow> categoryRows = categoryViewModel.getCategory_(thisCategory.getParentId(), null);
                    if (categoryRows.size() > 0) parentCategory = categoryRows.get(0);
                    else {
                        List<CategoryRow> categoryRowList = categoryViewModel.getCategory_(CategoryId, null);
                        if (categoryRowList.size() > 0) {
                            parentCategory = categoryRowList.get(0);
                        }
                    }
                }
                refreshCategory(thisCategory.getCategoryId());
                CategoryId = thisCategory.getCategoryId();
            }
            else {
                // As with the back button, the intent's original CategoryId decides between
                // reloading the all-zero level and finishing. Once reloaded, thisCategory is null,
                // so the next back takes the default branch.
                String CategoryId_local = getIntent().getStringExtra("CategoryId");
                if (CategoryId_local !=null && CategoryId_local.equals("00000000-0000-0000-0000-000000000000"))
                    refreshCategory(CategoryId_local);
                else {
                    finish();
                    overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
                }
            }
        } else {
            // With no category level on screen, default back handling runs and the activity
            // finishes with the slide-out transition.
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so broadcasts stop reaching a destroyed
        // activity.
        LocalBroadcastManager.getInstance(GoldenPointCategoryActivity.this).unregisterReceiver(dataChangeReceiver);
        super.onDestroy();
    }

    /**
     * A new PopupMenu is built on every tap of the menu button, and its item listener is attached
     * after it is shown.
     */
    public void showPopup(View v) {
        popup = new PopupMenu(GoldenPointCategoryActivity.this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.golden_menu, popup.getMenu());
        popup.show();

        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task, and
                // this screen then finishes.
                case R.id.category : {
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    //Clear the activities above MainActivity
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                } break;
                case R.id.quickTest : {
                    Intent in = new Intent(GoldenPointCategoryActivity.this, FilterActivity.class);
                    if (thisCategory_ != null) {
                        in.putExtra("thisCategory", thisCategory_);
                        in.putExtra("ParentId", ParentId_2.getCategoryId());
                    } else if (MainParent != null) {
                        in.putExtra("ParentId", MainParent.getCategoryId());
                        in.putExtra("CategoryId", MainParent.getCategoryId());
                    }
                    startActivity(in);
                } break;
                // Opens QuestionActivity in favorite mode only when the observed favorites list
                // has at least one question; otherwise a snackbar on relativeLayout says the list
                // is empty.
                case R.id.favorite : {
                    if (favoriteQuestions != null && favoriteQuestions.size() > 0) {
                        Intent i = new Intent(this, QuestionActivity.class);
                        i.putExtra("isTest", false);
                        i.putExtra("IsFavorite", true);
                        i.putExtra("AllCategoryQuestion", false);
                        i.putExtra("Order", 0);
                        startActivity(i);
                    } else {
                        Snackbar snackbar = Snackbar.make(findViewById(R.id.relativeLayout), "المفضلة خالية, لا يوجد أسئلة", Snackbar.LENGTH_LONG).setAction("Action", null);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(GoldenPointCategoryActivity.this, R.color.colorAccent));
                        snackbar.show();
                    }
                }
                break;
                case R.id.subscribe : {
                    Intent i = new Intent(GoldenPointCategoryActivity.this, SubscriptionActivity.class);
                    startActivity(i);
                } break;
                case R.id.notification :{
                    Intent i = new Intent(GoldenPointCategoryActivity.this, NotificationsActivity.class);
                    startActivity(i);
                } break;
                case R.id.shareIt :{
                    // Plain-text share with an empty subject and a fixed body, offered through the
                    // system chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction("android.intent.action.SEND");
                    String subject = "";
                    String body ="أنصح بتجربة تطبيق Q Pretest MCQs.\n" +
                            "يمكنكم تحميله من : \n\n"+
                            "https://www.quizapp.example";
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT,subject);
                    sendIntent.putExtra(Intent.EXTRA_TEXT,body);
                    startActivity(Intent.createChooser(sendIntent, "Share Download link using"));
                } break;
                case R.id.about : {
                    Intent i = new Intent(GoldenPointCategoryActivity.this, AboutActivity.class);
                    startActivity(i);
                }break;
                case R.id.insert_feedback : {
                    insertFeedback();
                }break;
            }
            // Every item, including ids not handled above, is reported as handled.
            return true;
        });
    }

    /**
     * Builds a two-slice ring from dataArray1 and dataName and writes the golden point count from
     * the view model into the centre text. The count query is chosen by the field CategoryId, so
     * callers must update that field before calling.
     */
    private void setupgoldenPointsChart(String CategoryId) {
        List<PieEntry> Data = new ArrayList<>();

        // Loops over dataArray1's length and indexes dataName with the same i, which is why the
        // two arrays must match.
        for (int i = 0; i < dataArray1.length; i++) {
            Data.add(new PieEntry(dataArray1[i], dataName[i]));
        }

        // The "Data" label never shows, because the legend is disabled further down.
        PieDataSet pieDataSet = new PieDataSet(Data, "Data");
        pieDataSet.setColors(Color);
        PieData pieData = new PieData(pieDataSet);

        PieChart pieChart = findViewById(R.id.goldenPointsChart);
        pieChart.setHoleColor(Color[2]);
        pieData.setDrawValues(false);

        // The current category of the screen decides which count is shown, not the argument
        if (this.CategoryId.equals("00000000-0000-0000-0000-000000000000")) {
            goldenPointsViewModel.getGoldenPointNumberByMainCategoryId_MCNN(CategoryId).observe(GoldenPointCategoryActivity.this, integer -> {
                pieChart.setCenterText(String.valueOf(integer));
            });
        } else {
            goldenPointsViewModel.getGoldenPointNumberByCategoryId_CNN(CategoryId).observe(GoldenPointCategoryActivity.this, integer -> {
                pieChart.setCenterText(String.valueOf(integer));
            });
        }

        pieChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        pieChart.setCenterTextColor(android.graphics.Color.rgb(18, 100, 177));
        pieChart.setDrawCenterText(true);
        Description description = pieChart.getDescription();
        description.setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleAlpha(15);
        // The hole covers 82 percent of the radius, which leaves a thin ring around the count
        // text.
        pieChart.setHoleRadius(82f);
        // -90 degrees is the same start angle as 270.
        pieChart.setRotationAngle(-90);
        pieChart.setCenterTextSize(16);
        pieChart.setCenterTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pieChart.setTransparentCircleRadius(39f);
        pieChart.setDrawSlicesUnderHole(true);
        pieChart.setDrawSliceText(false);

        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);

        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setData(pieData);
        // Animates the slices over 2000 milliseconds each time the chart is rebuilt.
        pieChart.animateY(2000);
        pieChart.invalidate();

        pieChart.isClickable();
    }

    /**
     * Moves the list to another level in place. The title comes from thisCategory, so callers set
     * thisCategory before calling, as the row click and both back paths do. Example: a row click
     * sets thisCategory to A and then calls this with A's id, so the header shows A's name and the
     * list shows A's children.
     */
    public void refreshCategory(String CategoryId) {
        isMain = false;
        ListAdapter listAdapter = new ListAdapter();
        // A new adapter keeps rows from the previous level's observer out of the new list, because
        // those rows now go to an adapter that is no longer attached.
        sub_list.setAdapter(listAdapter);

        if (thisCategory != null){
            TitleGoldenPoints.setText(thisCategory.getCategoryNameAr());
        }

        if(!CategoryId.equals("00000000-0000-0000-0000-000000000000")) {
            categoryViewModel.getSubCategoryQuestionFalse(null, CategoryId).observe(this, listAdapter::setList);
        } else {
            // Clearing thisCategory here means the next back press takes the default branch and
            // leaves the activity.
            thisCategory = null;
            TitleGoldenPoints.setText("النقاط الذهبية");
            categoryViewModel.getSubCategoryForGoldenPointByMainCategory(mainCategoryId).observe(GoldenPointCategoryActivity.this, listAdapter::setList);
        }

        // Must come before setupgoldenPointsChart, which picks its count query from this field
        // rather than from its argument.
        this.CategoryId = CategoryId;
        setupgoldenPointsChart(CategoryId.equals("00000000-0000-0000-0000-000000000000") ? mainCategoryId : CategoryId);
    }

    /**
     * Holds the rows of the current level. setList replaces the list wholesale and refreshes, and
     * item ids are simply positions.
     */
    private class ListAdapter extends BaseAdapter {
        List<CategoryRow> list = new ArrayList<>();

        public void setList(List<CategoryRow> categoryRows) {
            this.list = categoryRows;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view1, ViewGroup viewGroup) {
            View v = getLayoutInflater().inflate(R.layout.sub_category_row,null);
            TextView sub_category_name = v.findViewById(R.id.sub_category_name);
            TextView quest = v.findViewById(R.id.quest);
            TextView numberOfQuestions = v.findViewById(R.id.numberOfQuestions);
            ImageView sub_category_icon = v.findViewById(R.id.sub_category_icon);

            // Styles the shared sub_category_row layout for golden points: orange name, the point
            // label, and the golden marker shown in place of the category icon.
            sub_category_name.setTextColor(android.graphics.Color.rgb(255,172,7));
            quest.setText("نقطة");

            ImageView subgoldenpoint = v.findViewById(R.id.subgoldenpoint);
            subgoldenpoint.setVisibility(View.VISIBLE);
            sub_category_icon.setVisibility(View.INVISIBLE);

            final RelativeLayout sub_lay=(RelativeLayout) v.findViewById(R.id.sub_lay);
            sub_lay.setOnTouchListener((view, event) -> {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        sub_lay.setBackgroundResource(R.drawable.golden_clicked_shape);
                        try {
                            Thread.sleep(40);
                        } catch(InterruptedException e) {
                            Log.v("App: ","Error 2");
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        sub_lay.setBackgroundResource(R.drawable.sub_row_shape);
                        try {
                            Thread.sleep(40);
                        } catch(InterruptedException e) {
                            Log.v("App: ","Error 2");
                        }
                        break;
                }
                return false;
            });

            sub_category_name.setText(list.get(i).getCategoryNameAr());

            // Each row observes its own golden point count. The click listener is attached only
            // when the count arrives, so a row cannot be tapped before its first count, and the
            // click uses the count it was attached with.
            goldenPointsViewModel.getGoldenPointNumberByCategoryId_CNN(list.get(i).getCategoryId()).observe(GoldenPointCategoryActivity.this, integer -> {
                numberOfQuestions.setText(String.valueOf(integer));

                sub_lay.setOnClickListener(view -> {
                    // A row directly under the all-zero id becomes MainParent, which quick test
                    // and GoldenPointsActivity later receive.
                    if (list.get(i).getParentId().equals("00000000-0000-0000-0000-000000000000")) {
                        MainParent = list.get(i);
                    }
                    LiveData<List<CategoryRow>> children = categoryViewModel.getCategory(null, list.get(i).getCategoryId());
                    children.observe(GoldenPointCategoryActivity.this, categoryRows -> {
                        // Removes the observer on its first emission so a later database change
                        // cannot navigate again without a tap.
                        children.removeObservers(GoldenPointCategoryActivity.this);
                        // A row with children becomes the new level: the old level is saved as
                        // parentCategory for back, then the list is refreshed. A row without
                        // children opens GoldenPointsActivity only when its count is above zero.
                        // Example: a leaf with 5 points opens the detail screen, a leaf with 0
                        // does nothing.
                        if (categoryRows.size() > 0) {
                            parentCategory = thisCategory;
                            thisCategory = list.get(i);
                            refreshCategory(list.get(i).getCategoryId());
                            CategoryId = thisCategory.getCategoryId();
                        } else {
                            if (integer > 0) {
                                Intent i1 = new Intent(GoldenPointCategoryActivity.this, GoldenPointsActivity.class);
                                i1.putExtra("CategoryId", list.get(i).getCategoryId());
                                i1.putExtra("thisCategory", list.get(i));
                                i1.putExtra("ParentId", ParentId);
                                i1.putExtra("MainParent", MainParent);
                                startActivity(i1);
                            }
                        }
                    });
                });
            });

            return v;
        }
    }

    /**
     * Reads the file from the app-private imageDir directory. Any IOException, including a missing
     * file, is logged and returns null, and setImageBitmap then clears the image.
     */
    private Bitmap loadImageFromStorage(String path) {
        try {
            File f = new File(getDir("imageDir", Context.MODE_PRIVATE), path);
            try (FileInputStream in = new FileInputStream(f)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each call builds a new dialog and replaces the dialog and input fields. Save sends nothing
     * until validateComment passes, and the result comes back through the feedBackResponse
     * observer registered in onCreate.
     */
    public void insertFeedback()
    {
        dialog =new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.insert_feedback_dialog);
        dialog.setCancelable(true);
        dialog.show();
        input_details= dialog.findViewById(R.id.editText1);
        Button save = dialog.findViewById(R.id.submit_button);
        Button cancel = dialog.findViewById(R.id.cancel_button);
        comment_layout_input=dialog.findViewById(R.id.comment_layout_input);
        cancel.setOnClickListener(view -> {
            hideKeybord(view);
            dialog.dismiss();
        });

        save.setOnClickListener(view -> {
            if (!validateComment()) {
                return;
            }
            hideKeybord(view);

            // Each credential is null when it was never stored or was cleared by the "Active"
            // broadcast, and it is sent as-is.
            String UserId = SP.getString("UserId", null);
            String TokenId = SP.getString("TokenId", null);
            String SerialNumber = SP.getString("SerialNumber", null);
            String Comment = input_details.getText().toString();
            String FavoriteReference = "";

            questionsViewModel.InsertFeedback(new InsertFeedbackRequest(UserId, TokenId, SerialNumber, FavoriteReference, Comment));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
     */
    public void hideKeybord(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the passed view's own window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * A comment that is empty after trimming shows an error on the input layout, moves focus to
     * the field and returns false. Otherwise the error is turned off and it returns true.
     */
    private boolean validateComment()
    {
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
     * The keyboard is forced visible only when the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Returns false when there is no active network, and otherwise whether that network is
     * connected or connecting.
     */
    public boolean IsNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * The action label is set on the action view first and then read back as the setAction text.
     * Tapping the action dismisses the snackbar, and the message and action both use the asset
     * font.
     */
    public void showSnackbarForInternet(View v, String msg, int length) {
        Snackbar sb=Snackbar.make(v,msg,length);
        View sb_view=sb.getView();
        sb.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        sb_view.setBackgroundColor(ContextCompat.getColor(GoldenPointCategoryActivity.this,R.color.colorAccent));
        TextView tv = ((TextView) sb.getView().findViewById(R.id.snackbar_action));
        TextView txt = (TextView) sb.getView().findViewById(R.id.snackbar_text);
        txt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        tv.setText("إلـغاء  |");
        txt.setText(msg);
        sb.setAction(tv.getText().toString(), view -> sb.dismiss());
        sb.show();
    }

    /**
     * BroadcastReceiver for a new app version ("OldVersion") or a reset of the account ("Active").
     */
    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "Active" clears the stored user fields, resets LastUpdate to a fixed value, deletes
            // all local data through the repository and restarts at SplashActivity. The only other
            // registered action, "OldVersion", opens NewVersionActivity. Both paths finish this
            // screen.
            if ("Active".equals(intent.getAction())) {
                SP.edit().putString("UserId", null).apply();
                SP.edit().putString("TokenId", null).apply();
                SP.edit().putString("SerialNumber", null).apply();
                SP.edit().putString("UserIsConfirm", null).apply();
                SP.edit().putString("LastUpdate", "01-25-2021").apply();
                QPretestRepository.getInstance().deleteAllData();
                Intent intent1 = new Intent(GoldenPointCategoryActivity.this, SplashActivity.class);
                startActivity(intent1);
                finish();
            } else {
                Intent intet = new Intent(GoldenPointCategoryActivity.this, NewVersionActivity.class);
                startActivity(intet);
                finish();
            }
        }
    };
}
