/*
 * Shows one category's details and drives unlocking and downloading it. The details are its name,
 * picture, the book's about and authors text, a publisher picture, a numbered sub-category list
 * and two ring charts for question and golden-point counts. onCreate binds the views, then init
 * resolves the category from intent extras or the local database, recomputes its mine, done and
 * free flags, and registers LiveData observers that fill the views and cache favorites and join
 * rows in fields. The setup button branches on those flags: an owned, finished category is opened,
 * an owned unfinished one starts a download, and any other asks for an invite code in a dialog. A
 * download starts a category fetch through the view model, then a background thread polls static
 * progress flags of QPretestRepository, drives the dialog's progress bar and navigates when the
 * fetch finishes.
 */
package com.velrotia.qpretest.ui.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.velrotia.qpretest.App;
import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.api.retrofit.api_models.InsertFeedbackRequest;
import com.velrotia.qpretest.database.entities.BookRow;
import com.velrotia.qpretest.database.entities.CategoryRow;
import com.velrotia.qpretest.database.entities.JoinUserCategory;
import com.velrotia.qpretest.database.entities.QuestionsRow;
import com.velrotia.qpretest.database.entities.ResponseCode;
import com.velrotia.qpretest.database.entities.SuccessResponse;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.BooksViewModel;
import com.velrotia.qpretest.view_model.CategoryViewModel;
import com.velrotia.qpretest.view_model.JoinUserCategoryViewModel;
import com.velrotia.qpretest.view_model.QuestionsViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the views, view models and cached rows as package-private fields. onSetup, openCategory
 * and openCtegory reassign input_details, title_txt and SyncProgressBar each time they build a
 * code dialog, and insertFeedback reassigns input_details, so after a dialog is built these fields
 * refer to that dialog's widgets.
 */
public class CategoryInfoActivity extends AppCompatActivity  {

    ImageView back_btn,imageView,categoryImg,lockImg;
    ImageView menu_btn;
    RelativeLayout questionChartRel,goldenChartRel;
    Button setUp_btn;
    EditText input_details;
    Toolbar toolbar;
    Dialog dialog;
    TextView publisherTxt,aboutTxt,categoryName,subCategoryTxt,lockState,title_txt;
    PopupMenu popup;
    ProgressDialog progressDialog;
    TextInputLayout comment_layout_input;
    QuestionsViewModel questionsViewModel;
    BooksViewModel booksViewModel;
    CategoryViewModel categoryViewModel;
    JoinUserCategoryViewModel joinUserCategoryViewModel;
    /**
     * Filled only by the join-row observer and only with a non-empty list, so it stays null until
     * at least one join row exists for this category; openCtegory relies on that null to choose
     * its download branch and reads element 0 otherwise.
     */
    List<JoinUserCategory> joinUserCategories;
    List<CategoryRow> subCategory;
    /**
     * Replaced on every observer change, with a null delivery turned into an empty list; the
     * popup's favorite item treats both null (nothing delivered yet) and empty as having no
     * favorites.
     */
    List<QuestionsRow> favoriteQuestions;
    /**
     * Taken from the serialized extra or the first database match, then given fresh mine and free
     * flags (and done, when a join row exists) by checkCategory. It is passed on as both the
     * thisCategory and ParentCategory extras when SubCategoryActivity is opened.
     */
    CategoryRow thisCategory;
    BookRow bookRow;
    SharedPreferences SP;
    /**
     * S1 is the user id read from preferences in init and later written into the join row when a
     * download finishes. CategoryId is the id that every query and request on this screen uses.
     */
    String S1,CategoryId;
    /**
     * Slice values shared by both charts: 3 and 0, so only the first slice has any area and each
     * ring shows as one solid color whatever the count. The count itself appears only as center
     * text.
     */
    float[] dataArray1 = new float[] {3,0};
    ProgressBar SyncProgressBar;
    Intent intent;
    ProgressDialog loading;
    /**
     * Labels paired index by index with dataArray1. Slice text and the legend are turned off, so
     * these labels are never drawn.
     */
    String[] dataName = new String[] {"Open","Close"};
    /**
     * Orange palette for the golden-points chart: the first two entries color the two slices and
     * the last one becomes the chart's hole color. Color2 has the same layout in blue for the
     * question chart.
     */
    int[] Color = new int[]{android.graphics.Color.rgb(255, 172, 7), android.graphics.Color.rgb(211, 211, 211),android.graphics.Color.rgb(235, 234, 234)}; /*orange */
    int[] Color2 = new int[]{android.graphics.Color.rgb(4,122,229), android.graphics.Color.rgb(211, 211, 211),android.graphics.Color.rgb(235, 234, 234)}; /*blue */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViews must run before init, since init writes text, images and visibility into those
        // fields directly. Click listeners are attached last, after thisCategory has been
        // resolved.
        super.onCreate(savedInstanceState);
        // Plays the slide-in animation when this screen opens; the back button plays slide_out as
        // the exit animation.
        overridePendingTransition(R.anim.slide_in_activity, R.anim.slide_out_activity);
        setContentView(R.layout.activity_category_info);
        findViews();
        init();
        setUpClickListeners();
    }

    /**
     * Resolves the category, refreshes its ownership flags and registers the observers that fill
     * the screen. The first block runs inside a try. Any exception, such as a null category when
     * neither the extra nor the database supplies one, hides both charts and skips the rest of
     * that block. The loading, error and success observers after the try are still registered.
     */
    private void init(){
        try {
            SP = App.get().getSP();
            S1 = SP.getString("UserId", null);
            progressDialog = new ProgressDialog(CategoryInfoActivity.this);
            booksViewModel = ViewModelProviders.of(this, InjectUtils.getBookViewModelFactory()).get(BooksViewModel.class);
            categoryViewModel = ViewModelProviders.of(this, InjectUtils.getCategoryViewModelFactory()).get(CategoryViewModel.class);
            questionsViewModel = ViewModelProviders.of(this, InjectUtils.getQuestionViewModelFactory()).get(QuestionsViewModel.class);
            joinUserCategoryViewModel = ViewModelProviders.of(this, InjectUtils.getJoinUserCategoryViewModelFactory()).get(JoinUserCategoryViewModel.class);
            intent = getIntent();
            // The caller passes either the whole serialized row or only its id. With only an id,
            // the row is looked up synchronously and thisCategory stays null if no row matches.
            thisCategory = (CategoryRow) intent.getSerializableExtra("thisCategory");
            if(thisCategory != null)
            { CategoryId = thisCategory.getCategoryId(); }
            else {
                CategoryId = intent.getStringExtra("CategoryId");
                 List<CategoryRow> categoryRowList = categoryViewModel.getCategory_(CategoryId,null);
                  if(categoryRowList.size() > 0){
                       thisCategory = categoryRowList.get(0);
                   }
            }
            // Must run before the isDone and isMine check below, because it overwrites the flags
            // that check reads with values derived from local join and book rows.
            checkCategory(thisCategory);
            // An owned but unfinished category gets a different setup-button label; the click
            // handler sends such a category to openCategory.
            if (!thisCategory.isDone() && thisCategory.isMine()) {
                setUp_btn.setText("تحميل");
            }
            subCategory = new ArrayList<>();
            // Result of insertFeedback's request. Response id 0 shows the success toast, any other
            // id except -33 shows the failure toast, and -33 shows none. After every change the
            // response is reset through the view model, whatever its id.
            questionsViewModel.feedBackResponse().observe(this, new Observer<ResponseCode>() {
                @Override
                public void onChanged(ResponseCode message) {
                    if(message.getResponseId() != -33){
                        if(message.getResponseId() == 0)
                        {
                            Toast.makeText(CategoryInfoActivity.this, "تم إرسال التعليق، شكراً لاهتمامك", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(CategoryInfoActivity.this, "حدثت مشكلة ، لم يتم إرسال التعليق !", Toast.LENGTH_SHORT).show();
                        }
                    }
                    questionsViewModel.setFeedBackResponseNull();
                }
            });
            // Only the first book row for this category is used; an empty list leaves the about,
            // authors and publisher views unchanged. The publisher value serves as an image file
            // name, loaded from app storage with a .png suffix unless it equals the fixed id
            // literal tested on the next lines.
            booksViewModel.getBooks(null,CategoryId).observe(this, new Observer<List<BookRow>>() {
                @Override
                public void onChanged(List<BookRow> bookRows) {
                    if (bookRows.size() > 0) {
                        bookRow = bookRows.get(0);
                        aboutTxt.setText(bookRow.getAbout());
                        publisherTxt.setText(bookRow.getAuthors());
                        if (!bookRow.getPublisher().equals("00000000-0000-0000-0000-000000000000")) {
                            imageView.setImageBitmap(loadImageFromStorage(bookRow.getPublisher() + ".png"));
                        }
                    }
                }
            });
            // Rebuilds the sub-category text on each change, one line per row: the order, an
            // underscore, then the Arabic name. For example, a row with order 2 gives a line
            // starting "2_" followed by its name. An empty list clears the text.
            categoryViewModel.getSubCategoryQuestionNull(CategoryId).observe(this, new Observer<List<CategoryRow>>() {
                @Override
                public void onChanged(List<CategoryRow> categoryRows) {
                    subCategory = categoryRows;
                    StringBuilder subCategoryWithOrder = new StringBuilder();
                    for (CategoryRow categoryRow : subCategory) {
                        subCategoryWithOrder.append(categoryRow.getCategoryOrder()).append("_").append(categoryRow.getCategoryNameAr()).append("\n");
                    }
                    subCategoryTxt.setText(subCategoryWithOrder.toString());
                }
            });
            questionsViewModel.getQuestionsFavorite_(0,true).observe(this, new Observer<List<QuestionsRow>>() {
                @Override
                public void onChanged(List<QuestionsRow> questionsRows) {
                    if(questionsRows != null){
                        favoriteQuestions = questionsRows;
                    }else{
                        favoriteQuestions = new ArrayList<>();
                    }
                }
            });
            // Keeps the previous list when an empty one arrives, so once set, the field is never
            // reset to null or empty from here.
            joinUserCategoryViewModel.getJoinUserCategory(null,CategoryId).observe(this, new Observer<List<JoinUserCategory>>() {
                @Override
                public void onChanged(List<JoinUserCategory> joinUserCategories) {
                    if(joinUserCategories.size() > 0){
                        CategoryInfoActivity.this.joinUserCategories = joinUserCategories;
                    }
                }
            });
            // These caller flags change the display without consulting the recomputed flags.
            // IsDownloaded relabels the setup button and turns it grey, and IsDone relabels the
            // lock state and hides the lock icon.
            if( intent.getBooleanExtra("IsDownloaded",false)){
                setUp_btn.setClickable(false);
                setUp_btn.setText("مثبت");
                setUp_btn.setBackgroundColor(getResources().getColor(R.color.grey));
            }
            if(intent.getBooleanExtra("IsDone",false))
            {
                lockState.setText("مثبت");
                lockImg.setVisibility(View.INVISIBLE);
            }

            // The category picture uses the same file-name rule as the publisher picture: the id
            // plus .png, skipped for the fixed id literal.
            if (!thisCategory.getPicFile().equals("00000000-0000-0000-0000-000000000000")) {
                categoryImg.setImageBitmap(loadImageFromStorage(thisCategory.getPicFile() + ".png"));
            }
            categoryName.setText(thisCategory.getCategoryNameAr());
            // A zero count hides that chart's container instead of drawing a ring with 0 in the
            // center. The golden-points chart below follows the same rule.
            if(thisCategory.getQuestionNumber() == 0){
                questionChartRel.setVisibility(View.INVISIBLE);
            }else{
                setupQuestionPieChart(thisCategory.getQuestionNumber());
            }
            if(thisCategory.getGoldenPointNumber() == 0){
                goldenChartRel.setVisibility(View.INVISIBLE);
            }else{
                setupGoldenPointsPieChart(thisCategory.getGoldenPointNumber());
            }
        }catch (Exception e){
            questionChartRel.setVisibility(View.INVISIBLE);
            goldenChartRel.setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }
        // Registered outside the try, so it works even when the category could not be resolved.
        // True shows the shared progress dialog and false dismisses it. The isShowing checks make
        // repeated values harmless, and null is ignored.
        questionsViewModel.loading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isloading) {
                if(isloading != null){
                    if(isloading) {
                        if (!progressDialog.isShowing()) {
                            progressDialog.setMessage("Loading");
                            progressDialog.show();
                        }
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            }
        });
        // Only TRUE shows the connectivity toast, after which the error is reset through the view
        // model; false and null do nothing.
        questionsViewModel.error().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean error) {
                if (Boolean.TRUE.equals(error)) {
                    Toast.makeText(CategoryInfoActivity.this, "تأكد من اتصالك بالانترنت", Toast.LENGTH_SHORT).show();
                    questionsViewModel.setErrorNull();
                }
            }
        });
        // Toasts any non-empty success message; the value is not reset here, unlike the error and
        // feedback values.
        questionsViewModel.success().observe(this, new Observer<SuccessResponse>() {
            @Override
            public void onChanged(SuccessResponse successResponse) {
                if (successResponse != null) {
                    if(!successResponse.getMessage().isEmpty()) {
                        Toast.makeText(CategoryInfoActivity.this, successResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Recomputes ownership from local data. A category is mine when a join row exists or its first
     * book is free, and done is copied from the first join row only when one exists. For example,
     * no join rows and a free first book give mine true and free true, with done left as it was. A
     * join row with a null code id on a non-free category is deleted, but the flags already set on
     * the row stay as computed.
     */
    private void checkCategory(CategoryRow categoryRow) {
        List<JoinUserCategory> joinUserCategories_ = joinUserCategoryViewModel.getJoinUserCategory_(null,categoryRow.getCategoryId());
        List<BookRow> bookRows = booksViewModel.getBooks_(null,categoryRow.getCategoryId());
        boolean isFree = bookRows.size() > 0 && bookRows.get(0).getFree();
        boolean IsMine = joinUserCategories_.size() > 0 || isFree;
        boolean IsDone = (joinUserCategories_.size() > 0);
        categoryRow.setMine(IsMine);
        if(IsDone) {
            categoryRow.setDone(joinUserCategories_.get(0).getDone());
        }
        categoryRow.setFree(isFree);
        if (IsDone && !isFree) {
            if (joinUserCategories_.get(0).getCodeId() == null) {
                joinUserCategoryViewModel.DeleteJoinUserByCategory(categoryRow.getCategoryId());
            }
        }
    }

    /**
     * Wires the menu, setup and back buttons. The setup handler acts only when a network is
     * reported available, then chooses one of three paths from thisCategory's mine and done flags.
     */
    private void setUpClickListeners(){
        menu_btn.setOnClickListener(this::showPopup);
        setUp_btn.setOnClickListener(view -> {
            if (thisCategory == null) {
                return;
            }
            // Disabled at once so repeated taps don't start several flows. The dialogs' cancel
            // handlers, the code submit handler and the offline branch set it enabled again.
            setUp_btn.setEnabled(false);
            if(IsNetworkAvailable()) {
                // Owned and downloaded: if the category query for this id returns rows,
                // SubCategoryActivity opens. Otherwise the question query is observed, and
                // QuestionActivity opens at order 0 in non-test mode when it has rows. Either way
                // this screen finishes.
                if (thisCategory.isMine() && thisCategory.isDone()) {
                    categoryViewModel.getCategory(null, CategoryId).observe(CategoryInfoActivity.this, new Observer<List<CategoryRow>>() {
                        @Override
                        public void onChanged(List<CategoryRow> categoryRows) {
                            if (categoryRows.size() > 0) {
                                Intent intent = new Intent(CategoryInfoActivity.this, SubCategoryActivity.class);
                                intent.putExtra("thisCategory", thisCategory);
                                intent.putExtra("ParentCategory", thisCategory);
                                startActivity(intent);
                                finish();
                                if (loading != null) { loading.dismiss(); }
                            } else {
                                // Registered only after the category query came back empty; like
                                // the outer observer, it fires on every later change as well.
                                questionsViewModel.getQuestions_CNN_NAN_(null, CategoryId, 0).observe(CategoryInfoActivity.this, new Observer<List<QuestionsRow>>() {
                                    @Override
                                    public void onChanged(List<QuestionsRow> questionsRows) {
                                        if (questionsRows.size() > 0) {
                                            Intent intent = new Intent(CategoryInfoActivity.this, QuestionActivity.class);
                                            intent.putExtra("CategoryId", CategoryId);
                                            intent.putExtra("Order", 0);
                                            intent.putExtra("isTest", false);
                                            startActivity(intent);
                                            finish();
                                            if (loading != null) { loading.dismiss(); }
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else if (thisCategory.isMine()) {
                    // Owned but not downloaded, meaning a join row exists or the first book is
                    // free, so the download starts without an invite code. Anything else goes to
                    // onSetup to ask for one.
                    openCategory(thisCategory);
                } else { onSetup(); }
            }else{
                // Offline: no dialog opens, so the button is enabled again right away.
                setUp_btn.setEnabled(true);
                Toast.makeText(CategoryInfoActivity.this, "تأكد من اتصالك بالانترنت", Toast.LENGTH_SHORT).show();
            }
        });
        // Finishes with the nothing animation as enter and slide_out as exit, pairing with the
        // slide-in used when this screen opens.
        back_btn.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);

        });
    }

    /**
     * Installs the toolbar as the action bar with its title hidden, then caches the views that
     * init fills. The two chart views are looked up separately in the chart setup methods.
     */
    public void findViews(){
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(false);
        questionChartRel = findViewById(R.id.questionChartRel);
        goldenChartRel = findViewById(R.id.goldenChartRel);
        lockState = findViewById(R.id.lockState);
        lockImg = findViewById(R.id.lockImg);
        setUp_btn = findViewById(R.id.setUp_btn);
        menu_btn = findViewById(R.id.menu_btn);
        back_btn = findViewById(R.id.back_btn);
        categoryName = findViewById(R.id.categoryName);
        categoryImg = findViewById(R.id.categoryImg);
        subCategoryTxt = findViewById(R.id.subCategoryTxt);
        aboutTxt = findViewById(R.id.aboutTxt);
        publisherTxt = findViewById(R.id.publisherTxt);
        imageView = findViewById(R.id.imageView);
    }

    /**
     * Decodes a PNG saved under the app's private imageDir directory. It returns null when the
     * file can't be opened, since the IOException is only logged, and also when BitmapFactory
     * cannot decode the data. Passing that null to setImageBitmap leaves the ImageView without an
     * image.
     */
    private Bitmap loadImageFromStorage(String path) {
        Bitmap bitmap = null;
        try {
            File f=new File(getDir("imageDir", Context.MODE_PRIVATE), path);
            try (FileInputStream in = new FileInputStream(f)) {
                bitmap = BitmapFactory.decodeStream(in);
            }

        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Sends the toolbar's up arrow through normal back handling and reports it as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Builds a fresh popup on every tap and attaches its item listener. Most items open another
     * screen and finish this one. Share, feedback, notifications and an empty favorites list keep
     * this screen open.
     */
    public void showPopup(View v) {
        popup = new PopupMenu(this, v);
        popup.getMenuInflater().inflate(R.menu.sub_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.about: {
                    startActivity(new Intent(CategoryInfoActivity.this, AboutActivity.class));
                    finish();
                    break;
                }
                case R.id.category: {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // CLEAR_TOP removes the activities above an existing MainActivity in the task
                    // instead of stacking another copy on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    break;
                }
                case R.id.favorite: {
                    // Favorites come from the cached observer result. If it hasn't arrived yet or
                    // is empty, a snackbar in the accent color is shown instead.
                    if (favoriteQuestions != null && favoriteQuestions.size() > 0) {
                        Intent intent = new Intent(CategoryInfoActivity.this, QuestionActivity.class);
                        intent.putExtra("isTest", false);
                        intent.putExtra("IsFavorite", true);
                        intent.putExtra("AllCategoryQuestion", false);
                        intent.putExtra("Order", 0);
                        startActivity(intent);
                        finish();
                    } else {
                        Snackbar snackbar = Snackbar
                                .make(findViewById(R.id.relativeLayout), "المفضلة خالية, لا يوجد أسئلة", Snackbar.LENGTH_LONG)
                                .setAction("Action", null);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CategoryInfoActivity.this, R.color.colorAccent));
                        snackbar.show();
                    }
                    break;
                }
                case R.id.quickTest: {
                    startActivity(new Intent(CategoryInfoActivity.this, FilterActivity.class));
                    finish();
                    break;
                }
                case R.id.golden:{
                    // Opens the golden-point screen with a fixed id literal rather than this
                    // screen's CategoryId.
                    Intent intent = new Intent(CategoryInfoActivity.this, GoldenPointCategoryActivity.class);
                    intent.putExtra("CategoryId", "00000000-0000-0000-0000-000000000000");
                    startActivity(intent);
                    finish();
                    break;
                }
                case R.id.shareIt: {
                    // Plain-text share through the system chooser, with an empty subject; this
                    // screen is not finished.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String ShareSub = "";
                    String ShareBody = "أنصح بتجربة تطبيق Q Pretest MCQs.\nيمكنكم تحميله من : \n\nhttps://www.app-download.example";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, ShareSub);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, ShareBody);
                    startActivity(Intent.createChooser(shareIntent, "Share Download link using"));
                    break;
                }
                case R.id.insert_feedback: {
                    insertFeedback();
                    break;
                }
                case R.id.subscribe: {
                    startActivity(new Intent(CategoryInfoActivity.this, SubscriptionActivity.class));
                    finish();
                    break;
                }
                case R.id.notification: {
                    startActivity(new Intent(CategoryInfoActivity.this, NotificationsActivity.class));
                    break;
                }
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * Builds the two-slice ring for the question count and hands it to setPieChartProperties. The
     * center text is the count in English digits, shortened to whole thousands above 1000 by
     * integer division: 1000 stays "1000", 1500 becomes "1k" and 25999 becomes "25k".
     */
    private void setupQuestionPieChart(int QuestionNumber) {
        List<PieEntry> pieEntries = new ArrayList<>();
        for(int i=0;i<dataArray1.length;i++){
            pieEntries.add(new PieEntry(dataArray1[i],dataName[i]));
        }
        PieDataSet dataSet = new PieDataSet(pieEntries,"Data");
        dataSet.setColors(Color2);
        PieData data = new PieData(dataSet);
        PieChart chart = findViewById(R.id.questionNumberChart);
        // The palette's last color fills the hole, so the hole differs from both slice colors.
        chart.setHoleColor(Color2[Color2.length-1]);
        data.setDrawValues(false);
        String centerText = String.format(Locale.ENGLISH,"%d",QuestionNumber);
        if(QuestionNumber > 1000){
            int value = QuestionNumber / 1000;
            centerText = String.format(Locale.ENGLISH,"%d",value)+"k";
        }
        chart.setCenterTextColor(android.graphics.Color.rgb(18,100,177));
        setPieChartProperties(chart,centerText,data);
    }

    /**
     * Same construction as the question chart, but with the orange palette, the golden-points
     * chart view and orange center text; 2400 points shows as "2k".
     */
    private void setupGoldenPointsPieChart(int GoldenPointNumber) {
        List<PieEntry> pieEntries = new ArrayList<>();
        for(int i=0;i<dataArray1.length;i++){
            pieEntries.add(new PieEntry(dataArray1[i],dataName[i]));
        }
        PieDataSet dataSet = new PieDataSet(pieEntries,"Data");
        dataSet.setColors(Color);
        PieData data = new PieData(dataSet);
        PieChart chart = findViewById(R.id.goldenPointsChart);
        chart.setHoleColor(Color[Color.length-1]);
        data.setDrawValues(false);
        String centerText = String.format(Locale.ENGLISH,"%d",GoldenPointNumber);
        if(GoldenPointNumber > 1000){
            int value = GoldenPointNumber / 1000;
            centerText = String.format(Locale.ENGLISH,"%d",value)+"k";
        }
        chart.setCenterTextColor(android.graphics.Color.rgb(255, 172, 7));
        setPieChartProperties(chart,centerText,data);
    }

    /**
     * Applies the look shared by both charts. It loads the custom font from assets on each call
     * and sets a large hole (85 percent of the radius) so only a thin ring shows. Description,
     * legend, slice labels and tap highlighting are all off. setData comes before animateY and
     * invalidate so the animation and redraw use the new data.
     */
    public void setPieChartProperties(PieChart mChart, String centerText, PieData data) {
        mChart.setCenterText(centerText);
        mChart.setCenterTextTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        mChart.setDrawCenterText(true);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawHoleEnabled(true);
        mChart.setTransparentCircleAlpha(15);
        mChart.setHoleRadius(85f);
        mChart.setRotationAngle(-90);
        mChart.setCenterTextSize(24);
        mChart.setTransparentCircleRadius(39f);
        mChart.setDrawSlicesUnderHole(true);
        mChart.setDrawSliceText(false);
        mChart.getLegend().setEnabled(false);
        mChart.setHighlightPerTapEnabled(false);
        mChart.setData(data);
        // add a nice and smooth animation
        mChart.animateY(2000);
        mChart.invalidate();
        mChart.isClickable();
    }

    /**
     * Hides the soft keyboard for the window that holds the given view. HIDE_NOT_ALWAYS leaves it
     * up if it was shown with SHOW_FORCED.
     */
    public void hideKeybord(View view) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the view argument's window.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Shows a cancelable feedback dialog. Submit validates the comment, sends it with the stored
     * user, token and serial values, then dismisses. Reassigns the input_details and
     * comment_layout_input fields that validateComment reads, so validation checks this dialog's
     * text box.
     */
    public void insertFeedback() {
        dialog = new Dialog(this);
        // Window features have to be requested before setContentView; requesting them afterwards
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.insert_feedback_dialog);
        dialog.setCancelable(true);
        dialog.show();
        input_details = dialog.findViewById(R.id.editText1);
        Button submit_button = dialog.findViewById(R.id.submit_button);
        Button cancle_button = dialog.findViewById(R.id.cancel_button);
        comment_layout_input = dialog.findViewById(R.id.comment_layout_input);
        cancle_button.setOnClickListener(view -> {
            hideKeybord(view);
            dialog.dismiss();
        });
        submit_button.setOnClickListener(view -> {
            // An empty or whitespace-only comment keeps the dialog open with the error shown, and
            // nothing is sent.
            if (!validateComment()) {
                return;
            }
            hideKeybord(view);
            // The stored values are read at submit time, not when the dialog opened.
            String UserId = SP.getString("UserId", null);
            String TokenId = SP.getString("TokenId", null);
            String SerialNumber = SP.getString("SerialNumber", null);
            String Comment = input_details.getText().toString();
            InsertFeedbackRequest insertFeedbackRequest = new InsertFeedbackRequest(UserId, TokenId, SerialNumber, "", Comment);
            // Sending is handed to the view model. The result arrives through the feedBackResponse
            // observer registered in init, and the dialog closes without waiting for it.
            questionsViewModel.InsertFeedback(insertFeedbackRequest);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Returns true while the active network is connected or still connecting, and false when there
     * is no active network.
     */
    public boolean IsNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Builds a snackbar in the accent color with the custom font on both the message and the
     * action text. The action label is replaced and its click only dismisses the snackbar. It
     * finds the material library's snackbar_text and snackbar_action views by id.
     */
    public void showSnackbarForInternet(View v, String msg, int time) {
        Snackbar snackbar = Snackbar.make(v, msg, time);
        View sneckBarView = snackbar.getView();
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        sneckBarView.setBackgroundColor(ContextCompat.getColor(CategoryInfoActivity.this, R.color.colorAccent));
        TextView action = (TextView) snackbar.getView()
                .findViewById(R.id.snackbar_action);
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        action.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        action.setText("إلـغاء  |");
        textView.setText(msg);
        snackbar.setAction(action.getText().toString(), view -> { snackbar.dismiss(); });
        snackbar.show();
    }

    /**
     * Text that is empty after trimming counts as missing: the error is shown on the wrapping
     * layout, the field takes focus and false is returned. Valid text clears any earlier error by
     * turning error display off.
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
     * Forces the soft keyboard visible for this window, but only when the view actually took
     * focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Invite-code flow for categories not owned yet. The stored user, token and serial values are
     * captured when the dialog is built. Submitting checks the code synchronously through the view
     * model. An accepted code stores a not-done join row, keeps the screen on and switches the
     * same dialog into download mode. A rejected code turns the dialog into an error message with
     * only cancel left.
     */
    public void onSetup(){
        String UserId = SP.getString("UserId", null);
        String TokenId = SP.getString("TokenId", null);
        String SerialNumber = SP.getString("SerialNumber", null);
        Dialog UpdateInviteCode = new Dialog(this);
        UpdateInviteCode.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        UpdateInviteCode.requestWindowFeature(Window.FEATURE_NO_TITLE);
        UpdateInviteCode.setContentView(R.layout.dialog_layout);
        UpdateInviteCode.setCancelable(true);
        // Handles back-press and outside-touch cancellation, which bypass the cancel button, so
        // the setup button is re-enabled there too.
        UpdateInviteCode.setOnCancelListener(dialogInterface -> {
            setUp_btn.setEnabled(true);
            dialogInterface.dismiss();
            if(loading != null){loading.dismiss();}
        });
        input_details = UpdateInviteCode.findViewById(R.id.editTxtCode);
        Button submit_button = UpdateInviteCode.findViewById(R.id.submit_button);
        Button cancle_button = UpdateInviteCode.findViewById(R.id.cancel_button);
        title_txt = UpdateInviteCode.findViewById(R.id.title_txt);
        SyncProgressBar = UpdateInviteCode.findViewById(R.id.SyncProgressBar);
        // The progress bar starts hidden at zero and becomes visible only when
        // initializeWaitingDialog switches the dialog to its download layout.
        SyncProgressBar.setProgress(0);
        SyncProgressBar.setVisibility(View.GONE);
        SyncProgressBar.getIndeterminateDrawable().setColorFilter(android.graphics.Color.rgb(255, 172, 7), android.graphics.PorterDuff.Mode.MULTIPLY);
        cancle_button.setOnClickListener(view -> {
            setUp_btn.setEnabled(true);
            UpdateInviteCode.dismiss();
            if(loading != null){loading.dismiss();}
        });
        // The setup button is enabled again as soon as a code is submitted, whatever the result.
        submit_button.setOnClickListener(view -> {
            setUp_btn.setEnabled(true);
            if(loading != null){loading.dismiss();}
            String InviteCode = input_details.getText().toString();
            // A null response changes nothing: the dialog stays as it was, with the entered code
            // still editable.
            ResponseCode responseCode = categoryViewModel.CheckCodeCategoryforInfo(CategoryId, InviteCode, UserId, TokenId, SerialNumber);
            if(responseCode != null){
                Log.e("response", "Calledddd@@@@");
                int CodeNumber = responseCode.getResponseId();
                // Acceptance is read from the response message, matched against "true" ignoring
                // case. The response id becomes Total, the divisor checkSynchronize uses for
                // progress.
                boolean Done = responseCode.getResponseMsg().equalsIgnoreCase("true") ? true : false;
                hideKeybord(input_details, view);
                Log.e("response", "Realy Calleddddddd");
                if (Done) {
                    // The join row is stored with false first; checkSynchronize later updates it
                    // with true when the fetch finishes.
                    JoinUserCategory joinUserCategory = new JoinUserCategory(CodeNumber,CategoryId,UserId,InviteCode,"",false);
                    joinUserCategoryViewModel.Insert_JoinUserCategory(joinUserCategory);
                    // Keeps the display awake during the download; the flag is cleared on
                    // completion and on the error path.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // Switches the dialog to its waiting layout and starts the category fetch,
                    // then starts the thread that polls its progress.
                    setOnCategoryState(UpdateInviteCode,title_txt,submit_button,cancle_button,SyncProgressBar,input_details,CategoryId);
                    checkSynchronize(CodeNumber,UpdateInviteCode,submit_button,cancle_button,SyncProgressBar,input_details,CategoryId);
                }else{
                    dialogWrongCode(title_txt,UpdateInviteCode,submit_button,cancle_button,SyncProgressBar,input_details);
                }
            }
        });
        UpdateInviteCode.show();
    }

    /**
     * Puts the dialog into its non-cancelable waiting layout, then asks the view model to fetch
     * the category's content. Any exception is only logged.
     */
    public void setOnCategoryState(Dialog UpdateInviteCode, TextView title_txt, Button submit_button,
                                   Button cancle_button, ProgressBar SyncProgressBar,
                                   EditText input_details, String CategoryId){
        try{
            initializeWaitingDialog(UpdateInviteCode,title_txt,submit_button,cancle_button, SyncProgressBar, input_details);
            categoryViewModel.FetchCategory(CategoryId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Polls the repository's static isCategoryFinish, categoryError and currentNumber fields every
     * 100 ms on a new thread. Progress is currentNumber*100/Total in integer math, capped at 100,
     * or a fixed 50 when Total is 0. For example, 30 of 120 gives 25, and 130 of 120 gives 108,
     * which is capped to 100. An error ends the loop and offers a retry, while completion updates
     * the join row and opens the category.
     */
    private void checkSynchronize(int Total,  Dialog UpdateInviteCode, Button submit_button, Button cancle_button, ProgressBar SyncProgressBar, TextView input_details, String CategoryId){
        new Thread() {
            @Override
            public void run() {
                try {
                    // The finish flag is tested before each sleep, so if the fetch has already
                    // finished, no progress is drawn and the completion block runs at once.
                    while (!QPretestRepository.isCategoryFinish) {
                        sleep(100);
                        if (QPretestRepository.categoryError) {
                            break;
                        } else {
                            int ProgressValue;
                            if (Total != 0) {
                                ProgressValue = ((QPretestRepository.currentNumber * 100) / Total);
                            } else {
                                ProgressValue = 50;
                            }
                            if (ProgressValue > 100) {
                                ProgressValue = 100;
                            }
                            SyncProgressBar.setProgress(ProgressValue);
                        }
                    }
                    // The error layout is built on the UI thread. The retry and cancel buttons are
                    // shown, the field and progress bar hidden, and the submit listener is
                    // replaced so it dismisses this dialog and calls openCtegory.
                    if (QPretestRepository.categoryError) {
                        runOnUiThread(() -> {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            if (QPretestRepository.categoryError) {
                                title_txt.setText("حدث خطأ ما ... يرجى إعادة المحاول ...");
                            } else {
                                title_txt.setText("يرجى التأكد من صحة الاتصال بالانترنت وإعادة المحاولة .... ");
                            }
                            UpdateInviteCode.setCancelable(true);
                            submit_button.setVisibility(View.VISIBLE);
                            cancle_button.setVisibility(View.VISIBLE);
                            SyncProgressBar.setVisibility(View.GONE);
                            input_details.setVisibility(View.GONE);
                            submit_button.setText("إعادة");
                            submit_button.setMinimumWidth(115);
                            submit_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UpdateInviteCode.dismiss();
                                    openCtegory(CategoryId);
                                    if (loading != null) {
                                        loading.dismiss();
                                    }
                                }
                            });
                        });
                    }
                    // Completion updates the join row with true, Total and the user id in S1. It
                    // then opens SubCategoryActivity when the category query for this id returns
                    // rows, or else QuestionActivity at order 0 when questions exist; in either
                    // case this screen finishes. The dialog is dismissed even when neither query
                    // has rows.
                    if (QPretestRepository.isCategoryFinish) {
                        joinUserCategoryViewModel.updateJoinUserCategory(CategoryId,true,Total,S1);
                        if( categoryViewModel.getCategory_(null, CategoryId).size() > 0){
                            Intent intent = new Intent(CategoryInfoActivity.this, SubCategoryActivity.class);
                            intent.putExtra("thisCategory", thisCategory);
                            intent.putExtra("ParentCategory",thisCategory);
                            startActivity(intent);
                            finish();
                            if(loading != null){ loading.dismiss(); }
                            UpdateInviteCode.dismiss();
                        }else if(questionsViewModel.getQuestions_CNN_NAN(null, CategoryId, 0).size() > 0){
                            Intent intent = new Intent(CategoryInfoActivity.this, QuestionActivity.class);
                            intent.putExtra("CategoryId", CategoryId);
                            intent.putExtra("isTest", false);
                            intent.putExtra("Order", 0);
                            startActivity(intent);
                            finish();
                            if(loading != null){ loading.dismiss(); }
                        }
                        if(loading != null){ loading.dismiss(); }
                        UpdateInviteCode.dismiss();
                        // Window flags are changed on the UI thread, so the clear is posted there
                        // from the polling thread.
                        runOnUiThread(() -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Rejected code: the dialog stays cancelable and shows only the message and the cancel button,
     * so trying another code means tapping the setup button again.
     */
    private void dialogWrongCode(TextView title_txt,  Dialog UpdateInviteCode, Button submit_button, Button cancle_button, ProgressBar SyncProgressBar, EditText input_details){
        title_txt.setText("يرجى التأكد من صحة الرمز المدخل .... ");
        UpdateInviteCode.setCancelable(true);
        submit_button.setVisibility(View.GONE);
        cancle_button.setVisibility(View.VISIBLE);
        SyncProgressBar.setVisibility(View.GONE);
        input_details.setVisibility(View.GONE);
    }

    /**
     * Download layout: the dialog can't be cancelled by back or an outside touch, the buttons and
     * code field are hidden, and only the title and progress bar remain. checkSynchronize makes it
     * cancelable again on error.
     */
    private void initializeWaitingDialog(Dialog UpdateInviteCode, TextView title_txt, Button submit_button, Button cancle_button, ProgressBar SyncProgressBar, EditText input_details){
        title_txt.setText("جاري التحميل يرجى الانتظار  .... ");
        UpdateInviteCode.setCancelable(false);
        submit_button.setVisibility(View.GONE);
        cancle_button.setVisibility(View.GONE);
        SyncProgressBar.setVisibility(View.VISIBLE);
        input_details.setVisibility(View.GONE);
    }

    /**
     * Overload used by the code dialog; the window token comes from the text field, not the
     * clicked view.
     */
    public void hideKeybord(TextView input_details, View v) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(input_details.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Download path for a category that is owned but not done, so no code is asked for. An empty
     * invite code is checked synchronously, and with a non-null response the dialog opens directly
     * in its waiting layout while checkSynchronize tracks progress. Its cancel handlers re-enable
     * the setup button.
     */
    public void openCategory(CategoryRow categoryRow){
        String UserId = SP.getString("UserId", null);
        String TokenId = SP.getString("TokenId", null);
        String SerialNumber = SP.getString("SerialNumber", null);
        Dialog UpdateInviteCode = new Dialog(this);
        UpdateInviteCode.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        UpdateInviteCode.requestWindowFeature(Window.FEATURE_NO_TITLE);
        UpdateInviteCode.setContentView(R.layout.dialog_layout);
        UpdateInviteCode.setCancelable(true);
        input_details = UpdateInviteCode.findViewById(R.id.editTxtCode);
        Button submit_button = UpdateInviteCode.findViewById(R.id.submit_button);
        Button cancle_button = UpdateInviteCode.findViewById(R.id.cancel_button);
        title_txt = UpdateInviteCode.findViewById(R.id.title_txt);
        SyncProgressBar = UpdateInviteCode.findViewById(R.id.SyncProgressBar);
        SyncProgressBar.setProgress(0);
        SyncProgressBar.setVisibility(View.GONE);
        SyncProgressBar.getIndeterminateDrawable().setColorFilter(android.graphics.Color.rgb(255, 172, 7), android.graphics.PorterDuff.Mode.MULTIPLY);
        cancle_button.setOnClickListener(view -> {
            setUp_btn.setEnabled(true);
            UpdateInviteCode.dismiss();
            if (loading != null) {
                loading.dismiss();
            }
        });

        UpdateInviteCode.setOnCancelListener(dialogInterface -> {
            setUp_btn.setEnabled(true);
            dialogInterface.dismiss();
            if(loading != null){
                loading.dismiss();
            }
        });
        // As in onSetup, the response id becomes Total for the progress calculation.
        ResponseCode responseCode = categoryViewModel.CheckCodeCategoryforInfo(categoryRow.getCategoryId(),"",UserId,TokenId,SerialNumber);
        if(responseCode != null){
            Log.e("CodeCategory", "Response Called");
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            int CodeNumber = responseCode.getResponseId();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setOnCategoryState(UpdateInviteCode,title_txt,submit_button,cancle_button,SyncProgressBar,input_details,categoryRow.getCategoryId());
            checkSynchronize(CodeNumber,UpdateInviteCode,submit_button,cancle_button,SyncProgressBar,input_details,categoryRow.getCategoryId());
            UpdateInviteCode.show();
        }
    }

    /**
     * Retry entry point from checkSynchronize's error layout. When the first cached join row is
     * done, it navigates the same way the setup button does for downloaded categories. Otherwise
     * it checks with an empty code asynchronously and starts a new download once the response
     * arrives. Unlike the other dialogs, its handlers leave the setup button alone.
     */
    public void openCtegory(String CategoryId){
        String UserId = SP.getString("UserId", null);
        String TokenId = SP.getString("TokenId", null);
        String SerialNumber = SP.getString("SerialNumber", null);
        Dialog UpdateInviteCode = new Dialog(this);
        UpdateInviteCode.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        UpdateInviteCode.requestWindowFeature(Window.FEATURE_NO_TITLE);
        UpdateInviteCode.setContentView(R.layout.dialog_layout);
        UpdateInviteCode.setCancelable(true);
        UpdateInviteCode.setOnCancelListener(dialogInterface -> {
            dialogInterface.dismiss();
            if(loading != null){
                loading.dismiss();
            }
        });
        // A free category may have no join row yet; it then takes the check-and-download branch.
        if(joinUserCategories != null && joinUserCategories.get(0).getDone()){
            // Same navigation as the setup button's downloaded path: category rows first, then
            // questions at order 0.
            categoryViewModel.getCategory(null, CategoryId).observe(CategoryInfoActivity.this, new Observer<List<CategoryRow>>() {
                @Override
                public void onChanged(List<CategoryRow> categoryRows) {
                    if(categoryRows.size() > 0){
                        Intent intent = new Intent(CategoryInfoActivity.this, SubCategoryActivity.class);
                        intent.putExtra("thisCategory", thisCategory);
                        intent.putExtra("ParentCategory", thisCategory);
                        startActivity(intent);
                        finish();
                        if (loading != null) { loading.dismiss(); }
                    } else {
                        questionsViewModel.getQuestions_CNN_NAN_(null, CategoryId, 0).observe(CategoryInfoActivity.this, new Observer<List<QuestionsRow>>() {
                            @Override
                            public void onChanged(List<QuestionsRow> questionsRows) {
                                if(questionsRows.size() > 0) {
                                    Intent intent = new Intent(CategoryInfoActivity.this, QuestionActivity.class);
                                    intent.putExtra("CategoryId", CategoryId);
                                    intent.putExtra("Order", 0);
                                    intent.putExtra("isTest", false);
                                    startActivity(intent);
                                    finish();
                                    if (loading != null) { loading.dismiss(); }
                                }
                            }
                        });
                    }
                }
            });
        }else {
            input_details = UpdateInviteCode.findViewById(R.id.editTxtCode);
            Button submit_button = UpdateInviteCode.findViewById(R.id.submit_button);
            Button cancle_button = UpdateInviteCode.findViewById(R.id.cancel_button);
            title_txt = UpdateInviteCode.findViewById(R.id.title_txt);
            SyncProgressBar = UpdateInviteCode.findViewById(R.id.SyncProgressBar);
            SyncProgressBar.setProgress(0);
            SyncProgressBar.setVisibility(View.GONE);
            SyncProgressBar.getIndeterminateDrawable().setColorFilter(android.graphics.Color.rgb(255, 172, 7), android.graphics.PorterDuff.Mode.MULTIPLY);
            cancle_button.setOnClickListener(view -> {
                UpdateInviteCode.dismiss();
                if (loading != null) {
                    loading.dismiss();
                }
            });
            // The request is sent before the observer is attached. LiveData hands a newly attached
            // observer its current value, so a response already held is delivered too.
            categoryViewModel.checkCodeCategory(CategoryId, "", UserId, TokenId, SerialNumber);
            Observer observer = new Observer<ResponseCode>() {
                @Override
                public void onChanged(ResponseCode responseCode) {
                    if (responseCode != null) {
                        Log.e("CodeCategory", "Response Called");
                        int CodeNumber = responseCode.getResponseId();
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        setOnCategoryState(UpdateInviteCode, title_txt, submit_button, cancle_button, SyncProgressBar, input_details, CategoryId);
                        checkSynchronize(CodeNumber, UpdateInviteCode, submit_button, cancle_button, SyncProgressBar, input_details, CategoryId);
                        UpdateInviteCode.show();
                    }
                    // The observer detaches itself after its first delivery, null or not, so later
                    // responses don't start another download.
                    categoryViewModel.getResponseCode().removeObserver(this);
                }
            };
            categoryViewModel.getResponseCode().observe(CategoryInfoActivity.this, observer);
        }
    }

}
