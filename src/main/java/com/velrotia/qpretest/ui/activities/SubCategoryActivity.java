/*
 * Shows one category's child categories and routes taps to the next screen. It reads the current
 * and root categories from the launching intent. It then observes LiveData from three view models
 * to fill the child list, two pie charts, a random golden-point banner, a cached favorites list
 * and a loading dialog. Fields set during init (ParentId, ParentCategory, thisCategory, SubSize,
 * bitmap) are read later by the click handlers, the inner adapter and the chart builders. The view
 * fields must be bound before init and setUpClickListeners run. A local broadcast receiver is
 * registered during init and unregistered in onDestroy.
 */
package com.velrotia.qpretest.ui.activities;

import static android.graphics.Color.rgb;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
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
import com.velrotia.qpretest.database.entities.ResponseCode;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.CategoryViewModel;
import com.velrotia.qpretest.view_model.GoldenPointsViewModel;
import com.velrotia.qpretest.view_model.QuestionsViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The launching intent must carry a CategoryRow under "thisCategory", because init dereferences it
 * without a null check. It may carry either a "ParentCategory" row or just a "ParentId" string.
 */
public class SubCategoryActivity extends AppCompatActivity {
    private ShimmerFrameLayout shimmer_view_container;
    /**
     * Root id: taken from ParentCategory when that extra exists, otherwise from the "ParentId"
     * string extra. It is forwarded unchanged in every intent this screen starts.
     */
    String ParentId;
    CategoryViewModel categoryViewModel ;
    QuestionsViewModel questionsViewModel ;
    GoldenPointsViewModel goldenPointsViewModel ;
    TextView categoryName,numberOfQuestions;
    ImageView goldenPoints ,back_btn,closeRandomGolden,pointerGolden,menu_btn,signLay,goldenPointsLay;
    ImageView quickTestLay;
    TextView goldenRandomTxt;
    RelativeLayout randomGoldenLay ;
    SubCategoryRecyclerViewAdapter subCategoryRecyclerViewAdapter ;
    RecyclerView subCategoryRecyclerView;
    List<CategoryRow> categoryList;
    List<QuestionsRow> favoriteQuestions;
    ImageView quickTestImg;
    RelativeLayout relativeLayoutForAll;
    ImageView categoryImg,sub_category_icon;
    ProgressDialog progressDialog;
    Toolbar goldenToolBar ;
    Bitmap bitmap;
    Dialog dialog;
    TextInputLayout comment_layout_input;
    EditText input_details;
    ProgressDialog loading;
    /**
     * ParentCategory stays null when the launcher sent only a ParentId string; it is still
     * forwarded as-is under several keys.
     */
    CategoryRow ParentCategory,thisCategory;
    PopupMenu popup;
    /**
     * Written by the question-count observer and compared with 25 there to decide whether the
     * quick-test image stays visible.
     */
    int QuestionsCount;

    /**
     * Number of child categories from the latest emission. It is 0 until the first list arrives,
     * so the first drawing of the part chart shows 0.
     */
    int SubSize = 0;

    /**
     * Fixed slice values of 3 and 0 give one full ring in the first color; the real number appears
     * only as the chart's center text.
     */
    float [] dataArray1 = {3,0};
    float [] dataArray2 = {3,0};
    /**
     * Paired with dataArray1 and dataArray2 by index; the chart loops read dataName[i] for every
     * index of those arrays, so the lengths must match.
     */
    String [] dataName = {"Open","Close"};
    /**
     * Indexes 0 and 1 color the slices and index 2 is read as the hole color. The field name hides
     * android.graphics.Color, which is why createProgressDialog spells that class out in full.
     */
    int [] Color = {rgb(255, 172, 7),rgb(211, 211, 211),rgb(255, 255, 255)};

    /**
     * Swaps an image with a fade: fade-out runs first, the bitmap is replaced only in its end
     * callback, then fade-in starts, so the new picture never appears before the old one has
     * faded.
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
     * Builds a non-cancelable dialog with a transparent window background and the my_dialog
     * layout. The content view is set after show(), once the dialog has gone through its own
     * creation step.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.my_dialog);
        return dialog;
    }

    /**
     * Binds every view field used elsewhere. It must run after setContentView, since findViewById
     * returns null before the layout exists.
     */
    private void findViews (){
        goldenPoints = findViewById(R.id.goldenPoints);
        goldenToolBar = findViewById(R.id.goldenToolBar);
        goldenRandomTxt = findViewById(R.id.goldenRandomTxt);
        closeRandomGolden = findViewById(R.id.closeRandomGolden);
        pointerGolden = findViewById(R.id.pointerGolden);
        randomGoldenLay = findViewById(R.id.randomGoldenLay);
        subCategoryRecyclerView = findViewById(R.id.subCategoryRecyclerView);
        quickTestImg=findViewById(R.id.quickTestImg);
        numberOfQuestions=findViewById(R.id.numberOfQuestions);
        relativeLayoutForAll=findViewById(R.id.relativeLayoutAll);
        categoryName = findViewById(R.id.categoryName);
        back_btn = findViewById(R.id.back_btn);
        categoryImg = findViewById(R.id.categoryImg);
        sub_category_icon = findViewById(R.id.sub_category_icon);
        menu_btn = findViewById(R.id.menu_btn);
        signLay = findViewById(R.id.signLay);
        goldenPointsLay = findViewById(R.id.goldenPointsLay);
        quickTestLay = findViewById(R.id.quickTestLay);
        shimmer_view_container = findViewById(R.id.shimmer_view_container);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before the layout is inflated, so the font override is in place before any view of
        // this screen is created.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");
        // Sets the enter animation for this activity's opening transition.
        overridePendingTransition(R.anim.slide_in_activity, R.anim.slide_out_activity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        findViews ();
        init ();
        setUpClickListeners ();

    }

    /**
     * Order matters here. The view models and adapter are created before any observer is attached,
     * because the list observer calls subCategoryRecyclerViewAdapter.setList. The recycler view
     * and charts are set up at the end, after the intent extras have filled thisCategory and
     * ParentId.
     */
    private void init (){

        progressDialog = new ProgressDialog(SubCategoryActivity.this);

        categoryViewModel = ViewModelProviders.of(SubCategoryActivity.this,InjectUtils.getCategoryViewModelFactory()).get(CategoryViewModel.class);
        questionsViewModel = ViewModelProviders.of(SubCategoryActivity.this,InjectUtils.getQuestionViewModelFactory()).get(QuestionsViewModel.class);
        goldenPointsViewModel = ViewModelProviders.of(SubCategoryActivity.this,InjectUtils.getGoldenPointsViewModelFactory()).get(GoldenPointsViewModel.class);
        // Created before the list observer is attached, and attached to the RecyclerView later in
        // setUpRecyclerView. LiveData delivers only once the activity has started, so both steps
        // are done by then.
        subCategoryRecyclerViewAdapter = new SubCategoryRecyclerViewAdapter(getBaseContext());
        // Listens for two local actions; onReceive treats "Active" on its own and sends every
        // other action, here "OldVersion", to the new-version branch.
        IntentFilter filter = new IntentFilter("OldVersion");
        filter.addAction("Active");
        LocalBroadcastManager.getInstance(this).registerReceiver(dataChangeReceiver,filter);

        Intent intent  = getIntent();
        // getSerializableExtra returns null for an absent key, which selects the else branch below
        // for ParentCategory.
        ParentCategory = (CategoryRow) intent.getSerializableExtra("ParentCategory");
        thisCategory = (CategoryRow) intent.getSerializableExtra("thisCategory");

        if (ParentCategory!=null){
            ParentId = ParentCategory.getCategoryId();

            // An all-zero id means the category has no stored picture
            if (!ParentCategory.getPicFile2().equals("00000000-0000-0000-0000-000000000000")){
                // This local bitmap hides the field of the same name; only the assignment in the
                // next block writes the field that the row icons use.
                Bitmap bitmap = loadImageFromStorage(ParentCategory.getPicFile2()+".png");
                categoryImg.setImageBitmap(bitmap);
                Bitmap bitmap2 = loadImageFromStorage(ParentCategory.getPicFile3()+".png");
                sub_category_icon.setImageBitmap(bitmap2);
            }

            // Only this branch sets the field bitmap. When it does not run, the field stays null
            // and each row's ViewHolder sets a null bitmap on its icon.
            if (!ParentCategory.getPicFile3().equals("00000000-0000-0000-0000-000000000000")){
                Bitmap bitmap2 = loadImageFromStorage(ParentCategory.getPicFile3()+".png");
                bitmap = bitmap2;
            }
        }else {
            ParentId = intent.getStringExtra("ParentId");
        }

        // Each emission copies the list, stores its size in SubSize, redraws the part chart with
        // the new count and hands the list to the adapter. The adapter also hides the shimmer. An
        // empty list still hides the shimmer and shows 0 in the chart.
        categoryViewModel.getSubCategoryQuestionTrue(null , thisCategory.getCategoryId()).observe(SubCategoryActivity.this, new Observer<List<CategoryRow>>() {

            @Override
            public void onChanged(List<CategoryRow> categories) {
                categoryList = new ArrayList<>(categories);
                SubSize = categoryList.size();
                setupPartPieChart();
                subCategoryRecyclerViewAdapter.setList(categories);
            }
        });

        // When the current category is the root itself, the row that opens all of its questions is
        // hidden.
        if (thisCategory.getCategoryId().equals(ParentId)){
            relativeLayoutForAll.setVisibility(View.GONE);
        }
        categoryName.setText(thisCategory.getCategoryNameAr());


        // Hides the quick-test image when the category has fewer than 25 questions. For example, a
        // count of 24 hides it and a count of 25 leaves it as laid out.
        questionsViewModel.getQuestionNumberByCategoryId_(thisCategory.getCategoryId()).observe(SubCategoryActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                QuestionsCount = integer;
                if (QuestionsCount < 25){
                    quickTestImg.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Only the first row of the returned list is shown. An empty list leaves the banner,
        // toolbar and pointer in their layout state.
        goldenPointsViewModel.getGoldenPointsCategoryNotNullRandom(null,thisCategory.getCategoryId() ).observe(this, new Observer<List<GoldenPointsRow>>() {
            @Override
            public void onChanged(List<GoldenPointsRow> goldenPointsRows) {
                if (goldenPointsRows.size() >0){
                    GoldenPointsRow goldenPointsRow = goldenPointsRows.get(0);
                    randomGoldenLay.setVisibility(View.VISIBLE);
                    goldenRandomTxt.setText(goldenPointsRow.getPointInfoAr());
                    goldenToolBar.setVisibility(View.VISIBLE);
                    pointerGolden.setVisibility(View.VISIBLE);
                }
            }
        });
        
        // Keeps a non-null favorites list for the menu's favorite item; a null emission is stored
        // as an empty list. The field itself stays null until the first emission.
        questionsViewModel.getQuestionsFavorite_(0,true).observe(this, new Observer<List<QuestionsRow>>() {
            @Override
            public void onChanged(List<QuestionsRow> questionsRows) {
                if (questionsRows != null){
                    favoriteQuestions = questionsRows;
                }else {
                    favoriteQuestions = new ArrayList<>();
                }
            }
        });

        // Mirrors the view model's loading flag onto the progress dialog. The isShowing checks
        // stop a repeated true from showing the dialog twice and a repeated false from dismissing
        // it twice; a null value is ignored.
        questionsViewModel.loading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean !=null) {
                    if (aBoolean){

                        if (!progressDialog.isShowing() ) {
                            progressDialog.setMessage("Loading");
                            progressDialog.show();
                        }
                    }else {

                        if (progressDialog.isShowing() ) {
                            progressDialog.dismiss();
                        }
                    }
                }
            }
        });
        // A response id of -33 shows nothing, 0 shows the first toast and any other id shows the
        // second one. setFeedBackResponseNull is called after every emission, whatever the id.
        questionsViewModel.feedBackResponse().observe(this, new Observer<ResponseCode>() {
            @Override
            public void onChanged(ResponseCode responseCode) {
                if (responseCode.getResponseId() != -33) {
                    if (responseCode.getResponseId() == 0) {
                        Toast.makeText(SubCategoryActivity.this, "تم إرسال التعليق، شكراً لاهتمامك", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(SubCategoryActivity.this, "حدثت مشكلة ، لم يتم إرسال التعليق !", Toast.LENGTH_SHORT).show();
                    }
                }
                questionsViewModel.setFeedBackResponseNull();
            }
        });

        // The question chart uses the count stored on the category row. The part chart is drawn
        // now with SubSize still 0 and redrawn by the list observer.
        setUpRecyclerView();
        setupQuestionPieChart(thisCategory.getQuestionNumber());
        setupPartPieChart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer animates only while the activity is resumed; setList stops it and hides its
        // container once data arrives.
        shimmer_view_container.startShimmer();
    }
    @Override
    protected void onPause() {
        super.onPause();
        shimmer_view_container.stopShimmer();
        // Dismissing here and again in onStop keeps the loading dialog from staying attached after
        // the activity leaves the screen.
        progressDialog.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init, so the receiver never outlives the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataChangeReceiver);
        super.onDestroy();
    }

    /**
     * Wires taps and press feedback. It reads thisCategory, ParentId and ParentCategory, so it
     * must run after init has filled them.
     */
    private void setUpClickListeners(){

        // Hides the same three views that the golden-points observer made visible.
        closeRandomGolden.setOnClickListener(view -> {

            randomGoldenLay.setVisibility(View.GONE);
            goldenToolBar.setVisibility(View.GONE);
            pointerGolden.setVisibility(View.GONE);

        });

        // Opens the golden points screen for this category, sending the root id as "ParentId" and
        // the root row as "ParentId_2".
        goldenPoints.setOnClickListener(v -> {

            Intent intent = new Intent(SubCategoryActivity.this,GoldenPointCategoryActivity.class);
            intent.putExtra("CategoryId",thisCategory.getCategoryId());
            intent.putExtra("ParentId",ParentId);
            intent.putExtra("thisCategory",thisCategory);
            intent.putExtra("ParentId_2",ParentCategory);
            startActivity(intent);

        });

        // Finishes after starting the filter screen, so pressing back there does not return to
        // this screen.
        quickTestImg.setOnClickListener(v -> {

            Intent intent = new Intent(SubCategoryActivity.this,FilterActivity.class);
            intent.putExtra("thisCategory",thisCategory);
            // ParentId is the tree's root id that the opening screen handed on.
            intent.putExtra("ParentId",ParentId);
            startActivity(intent);
            finish();
        });

        // finish() comes before overridePendingTransition so that the slide-out applies to this
        // activity's closing.
        back_btn.setOnClickListener(v -> {

            finish();
            overridePendingTransition(R.anim.nothing,R.anim.slide_out_activity);

        });

        menu_btn.setOnClickListener(SubCategoryActivity.this::showPopup);
        quickTestLay.setOnClickListener(v -> {

            Intent intent = new Intent(SubCategoryActivity.this, FilterActivity.class);
            intent.putExtra("thisCategory",thisCategory);
            intent.putExtra("ParentId",ParentId);
            startActivity(intent);
            finish();

        });

        signLay.setOnClickListener(v -> {

            startActivity(new Intent(SubCategoryActivity.this, SubscriptionActivity.class));

        });

        // Same destination as the goldenPoints button, but it adds isPoint set to true.
        goldenPointsLay.setOnClickListener(v -> {

            Intent intent = new Intent(SubCategoryActivity.this,GoldenPointCategoryActivity.class);
            intent.putExtra("isPoint",true);
            intent.putExtra("CategoryId",thisCategory.getCategoryId());
            intent.putExtra("ParentId",ParentId);
            intent.putExtra("thisCategory",thisCategory);
            intent.putExtra("ParentId_2",ParentCategory);
            startActivity(intent);

        });

        // The question list is fetched synchronously on the UI thread. QuestionActivity opens only
        // when at least one row comes back, with AllCategoryQuestion set to true.
        relativeLayoutForAll.setOnClickListener(v -> {

            List<QuestionsRow> questionsRows =questionsViewModel.getQuestions_CNN_AN(null,thisCategory.getCategoryId(),0);
            if (questionsRows.size() > 0) {
                Intent intent = new Intent(SubCategoryActivity.this, QuestionActivity.class);
                intent.putExtra("CategoryId", thisCategory.getCategoryId());
                intent.putExtra("ParentId", ParentId);
                intent.putExtra("ParentCategory", ParentCategory);
                intent.putExtra("isTest", false);
                intent.putExtra("AllCategoryQuestion", true);
                intent.putExtra("Order", 0);
                startActivity(intent);
            }
        });

        // Each press-feedback listener returns false, so the event still reaches the click
        // listener. Only DOWN and UP change the image; other actions leave it as it is.
        quickTestLay.setOnTouchListener((view, motionEvent) -> {

            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    quickTestLay.setImageResource(R.mipmap.quick_test_btn_clicked);
                    break;
                case MotionEvent.ACTION_UP:
                    quickTestLay.setImageResource(R.mipmap.quick_test_btn);
                    break;
            }
            return false;
        });

        goldenPointsLay.setOnTouchListener((view, motionEvent) -> {

            switch (motionEvent.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    goldenPointsLay.setImageResource(R.mipmap.golden_points_btn_clicked);
                    break;
                case MotionEvent.ACTION_UP:
                    goldenPointsLay.setImageResource(R.mipmap.golden_points_btn);
                    break;
            }
            return false;
        });

        signLay.setOnTouchListener((view, motionEvent) -> {

            switch (motionEvent.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    signLay.setImageResource(R.mipmap.sign_btn_clicked);
                    break;
                case MotionEvent.ACTION_UP:
                    signLay.setImageResource(R.mipmap.sign_btn);
                    break;
            }
            return false;
        });

        // Decodes a fresh bitmap on every press and release and crossfades to it through
        // ImageViewAnimatedChange.
        quickTestImg.setOnTouchListener((view, motionEvent) -> {

            switch (motionEvent.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    Bitmap bitmapItem2 = BitmapFactory.decodeResource(getResources(),R.mipmap.quick_test_img_ref);
                    ImageViewAnimatedChange(getBaseContext(),quickTestImg , bitmapItem2);
                    break;
                case MotionEvent.ACTION_UP:
                    Bitmap bitmapItem = BitmapFactory.decodeResource(getResources(),R.mipmap.quick_test_img);
                    ImageViewAnimatedChange(getBaseContext(),quickTestImg , bitmapItem);
                    break;
            }
            return false;
        });

        relativeLayoutForAll.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    relativeLayoutForAll.setBackgroundResource(R.drawable.sub_clicked_shape);
                    break;
                case MotionEvent.ACTION_UP:
                    relativeLayoutForAll.setBackgroundResource(R.drawable.sub_row_shape);
                    break;
            }
            return false;
        });

    }

    /**
     * The back key finishes with the same exit animation as the on-screen back button, then passes
     * the event to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            finish();
            overridePendingTransition(R.anim.nothing,R.anim.slide_out_activity);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads a file from the app's private "imageDir" directory. A missing file throws
     * FileNotFoundException, which is an IOException, so it ends in the catch and returns null;
     * BitmapFactory.decodeStream also returns null for data that is not an image. The
     * try-with-resources block closes the stream on every path.
     */
    private Bitmap loadImageFromStorage(String file)
    {
        try {
            File f=new File(getDir("imageDir", Context.MODE_PRIVATE), file);
            try (FileInputStream in = new FileInputStream(f)) {
                return BitmapFactory.decodeStream(in);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;


    }

    // Clears the session on "Active", otherwise opens the new-version screen
    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The "Active" branch writes null to each session key, which removes it from the
            // "Data" preferences. It resets LastUpdate to a fixed value, deletes all repository
            // data, restarts at the splash screen and finishes this one.
            if ("Active".equals(intent.getAction())){

                // This is the same preferences file insertFeedback reads, so feedback sent after
                // this branch carries null user, token and serial values.
                SharedPreferences sp = getSharedPreferences("Data", MODE_PRIVATE);
                sp.edit().putString("UserId",null).apply();
                sp.edit().putString("TokenId",null).apply();
                sp.edit().putString("SerialNumber",null).apply();
                sp.edit().putString("UserIsConfirm",null).apply();
                sp.edit().putString("LastUpdate","01-25-2021").apply();
                QPretestRepository.getInstance().deleteAllData();
                Intent intent1 = new Intent(SubCategoryActivity.this,SplashActivity.class);
                startActivity(intent1);
                finish();

            }else {
                Intent intent1 = new Intent(SubCategoryActivity.this,NewVersionActivity.class);
                startActivity(intent1);
                finish();
            }

        }
    };

    /**
     * Fixed size is safe because row count changes only through notifyDataSetChanged. Nested
     * scrolling is off, so this list does not pass nested-scroll events to a parent.
     */
    private void setUpRecyclerView() {

        subCategoryRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SubCategoryActivity.this);
        subCategoryRecyclerView.setLayoutManager(linearLayoutManager);
        subCategoryRecyclerView.setNestedScrollingEnabled(false);
        subCategoryRecyclerView.setAdapter(subCategoryRecyclerViewAdapter);

    }

    /**
     * A non-static inner class, so it reads the activity's shimmer container, view models, bitmap,
     * ParentId, ParentCategory and thisCategory directly.
     */
    public class SubCategoryRecyclerViewAdapter
            extends RecyclerView.Adapter<SubCategoryRecyclerViewAdapter.ViewHolder> {
        Context mContext ;
        List<CategoryRow> list = new ArrayList<>();

        SubCategoryRecyclerViewAdapter(Context context ){
            mContext = context ;

        }

        /**
         * Copies the incoming list, so later changes to the caller's list do not alter the rows
         * already shown.
         */
        public void setList(List<CategoryRow> subCategoryList) {

            shimmer_view_container.stopShimmer();
            shimmer_view_container.setVisibility(View.GONE);

            this.list = new ArrayList<>(subCategoryList);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SubCategoryRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.sub_category_row, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Listeners are set again on every bind, so a recycled holder always acts on the row at
         * its current position.
         */
        @Override
        public void onBindViewHolder(@NonNull final SubCategoryRecyclerViewAdapter.ViewHolder holder, final int position) {


            holder.sub_lay.setOnTouchListener((view, motionEvent) -> {

                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        holder.sub_lay.setBackgroundResource(R.drawable.sub_clicked_shape);
                        break;
                    case MotionEvent.ACTION_UP:
                    // CANCEL is handled like UP, so a press that turns into a scroll restores the
                    // normal row background.
                    case MotionEvent.ACTION_CANCEL:
                        holder.sub_lay.setBackgroundResource(R.drawable.sub_row_shape);
                        break;
                }

                return false;
            });
            holder.categoryName.setText(list.get(position).getCategoryNameAr());
            String num = String.valueOf(list.get(position).getQuestionNumber());
            holder.numberOfQuestions.setText(num);

            holder.sub_lay.setOnClickListener(view -> {

                // A tap observes the row's child categories. If any exist, another instance of
                // this activity opens for that row with the same root, which walks one level down
                // the tree. Otherwise questions are fetched synchronously, and QuestionActivity
                // opens only if at least one comes back.
                LiveData<List<CategoryRow>> children = categoryViewModel.getCategory(null,list.get(position).getCategoryId());
                children.observe(SubCategoryActivity.this, categoryRows -> {
                    // Removing the observers on the first callback makes this a one-shot lookup,
                    // so later database changes cannot start screens again.
                    children.removeObservers(SubCategoryActivity.this);

                    if (categoryRows.size() > 0) {

                        Intent intent = new Intent(SubCategoryActivity.this, SubCategoryActivity.class);
                        intent.putExtra("thisCategory",list.get(position));
                        intent.putExtra("ParentCategory",ParentCategory);
                        intent.putExtra("ParentId", ParentId );
                        startActivity(intent);

                    } else {

                        List<QuestionsRow> questionsRows =questionsViewModel.getQuestions_CNN_NAN(null,list.get(position).getCategoryId(),0);
                        if (questionsRows.size() > 0) {
                            Intent intent = new Intent(SubCategoryActivity.this, QuestionActivity.class);
                            intent.putExtra("CategoryId", list.get(position).getCategoryId());
                            intent.putExtra("ParentId", ParentId);
                            intent.putExtra("ParentCategory", ParentCategory);
                            // Sends the category of the current screen, not the tapped row, under
                            // "thisCategory"; the tapped row's id goes under "CategoryId".
                            intent.putExtra("thisCategory", thisCategory);
                            intent.putExtra("isTest", false);
                            intent.putExtra("AllCategoryQuestion", false);
                            intent.putExtra("Order", 0);
                            startActivity(intent);
                        }
                    }
                });

            });
        }

        @Override
        public int getItemCount() {
            return  list.size();
        }

        /**
         * Each row's icon gets the activity-level bitmap when the holder is created, so every row
         * shows the same image, or none when that bitmap is null.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView categoryName,numberOfQuestions;
            ImageView sub_category_icon;
            RelativeLayout sub_lay;

            ViewHolder(View itemView) {
                super(itemView);
                categoryName = itemView.findViewById(R.id.sub_category_name);
                numberOfQuestions = itemView.findViewById(R.id.numberOfQuestions);
                sub_category_icon=itemView.findViewById(R.id.sub_category_icon);
                sub_lay=itemView.findViewById(R.id.sub_lay);
                sub_category_icon.setImageBitmap(bitmap);
            }
        }

    }

    /**
     * A new PopupMenu is built on each tap. The item listener is set after show(), which works
     * because it is only consulted when an item is chosen.
     */
    public void showPopup(View v) {
        popup = new PopupMenu(SubCategoryActivity.this,v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.sub_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(item -> {

            switch (item.getItemId()) {

                case R.id.insert_feedback:
                    insertFeedback();
                    break;
                case R.id.about:
                    startActivity(new Intent(SubCategoryActivity.this,AboutActivity.class));
                    break;
                // Unlike the two golden-point buttons, this entry sends no "CategoryId" extra.
                case R.id.golden:
                    Intent intent = new Intent(SubCategoryActivity.this,GoldenPointCategoryActivity.class);
                    intent.putExtra("thisCategory",thisCategory);
                    intent.putExtra("ParentId",ParentId);
                    intent.putExtra("ParentId_2",ParentCategory);
                    startActivity(intent);
                    break;

                case R.id.shareIt:
                    // Plain-text share sent through the system chooser, so the user picks the
                    // receiving app.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "");
                    i.putExtra(Intent.EXTRA_TEXT,"أنصح بتجربة تطبيق Q Pretest MCQs.\n" +
                            "يمكنكم تحميله من : \n" +
                            "\n" +
                            "https://www.mcq-app.example");

                    startActivity(Intent.createChooser(i, "Share Download link using"));
                    break;
                case R.id.subscribe:
                    startActivity(new Intent(SubCategoryActivity.this,SubscriptionActivity.class));
                    break;
                case R.id.notification:
                    startActivity(new Intent(SubCategoryActivity.this,NotificationsActivity.class));
                    break;
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in
                // the task, and this screen also finishes.
                case R.id.category:
                    intent = new Intent(SubCategoryActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    break;
                // Sends the root id and root row, not the current category, to the info screen.
                case R.id.categoryInfo:
                    intent = new Intent(SubCategoryActivity.this, CategoryInfoActivity.class);
                    intent.putExtra("CategoryId", ParentId );
                    intent.putExtra("thisCategory", ParentCategory );
                    intent.putExtra("IsDownloaded", true);
                    intent.putExtra("IsDone", true);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.quickTest:
                    intent = new Intent(SubCategoryActivity.this,FilterActivity.class);
                    intent.putExtra("thisCategory",thisCategory);
                    intent.putExtra("ParentId",ParentId);
                    startActivity(intent);
                    break;
                // Depends on the cache kept by the favorites observer. Before its first emission
                // the field is null, which takes the snackbar branch just as an empty list does.
                case R.id.favorite:
                    if (favoriteQuestions != null && favoriteQuestions.size() > 0) {
                        intent = new Intent(SubCategoryActivity.this, QuestionActivity.class);
                        intent.putExtra("isTest", false);
                        intent.putExtra("IsFavorite", true);
                        intent.putExtra("AllCategoryQuestion", false);
                        intent.putExtra("Order", 0);
                        startActivity(intent);
                        finish();
                    }else {
                        Snackbar snackbar = Snackbar.make(findViewById(R.id.relativeLayout), "المفضلة خالية, لا يوجد أسئلة", Snackbar.LENGTH_LONG).setAction("Action", null);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(SubCategoryActivity.this, R.color.colorAccent));
                        snackbar.show();
                        }
                    break;
            }

            return true;
        });

    }

    /**
     * Formats the count with Locale.ENGLISH so digits and the decimal point do not change with the
     * device locale. For example, 850 becomes "850" and 1500 becomes 1.5 and then "1.5k". 1000 is
     * not greater than 1000, so it stays "1000". The text goes both to the numberOfQuestions view
     * and to the chart center.
     */
    private void setupQuestionPieChart( float questionNumber) {

        List<PieEntry> pieEntries = new ArrayList<>();
        for(int i = 0; i < dataArray1.length; i++)
            pieEntries.add(new PieEntry(dataArray1[i], dataName[i]));

        PieDataSet pieDataSet = new PieDataSet(pieEntries, "Data");
        pieDataSet.setColors(Color);

        PieData pieData = new PieData(pieDataSet);
        PieChart pieChart = findViewById(R.id.categoryQuestionNumberChart);
        pieChart.setHoleColor(Color[2]);
        pieData.setDrawValues(false);

        String Quest = String.format(Locale.ENGLISH, "%.0f", questionNumber);

        if (questionNumber > 1000){
            Quest = String.format(Locale.ENGLISH, "%.1f", questionNumber/1000)+"k";
        }
        numberOfQuestions.setText(Quest);
        pieChart.setCenterText(Quest + "\n" + "سؤال");
        Typeface myCustomFont= Typeface.createFromAsset(getAssets(),"fonts/Hacen_Liner _Screen_Bd.ttf");
        pieChart.setCenterTextTypeface(myCustomFont);
        pieChart.setCenterTextColor(rgb(18,100,177));
        pieChart.setDrawCenterText(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleAlpha(15);
        pieChart.setHoleRadius(85f);
        pieChart.setRotationAngle(-90);
        pieChart.setCenterTextSize(16);
        pieChart.setTransparentCircleRadius(39f);
        pieChart.setDrawSlicesUnderHole(true);
        pieChart.setDrawSliceText(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        pieChart.setData(pieData);
        // The 2000 ms vertical animation replays every time the chart is set up.
        pieChart.animateY(2000);
        pieChart.invalidate();
        pieChart.isClickable();
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Called once from init and again on every child-list emission; each call builds new chart
     * data. With 7 children, for example, the center text shows "7" above the label.
     */
    private void setupPartPieChart() {

        List<PieEntry> pieEntries = new ArrayList<>();
        for(int i = 0; i < dataArray2.length; i++)
            pieEntries.add(new PieEntry(dataArray2[i], dataName[i]));

        PieDataSet pieDataSet = new PieDataSet(pieEntries, "Data");
        pieDataSet.setColors(Color);

        PieData pieData = new PieData(pieDataSet);
        PieChart pieChart = findViewById(R.id.subCategoriesNumberChart);
        pieChart.setHoleColor(Color[2]);
        pieData.setDrawValues(false);

        String Quest = String.valueOf(SubSize);
        pieChart.setCenterText(Quest + "\n" + "تصنيف");
        Typeface myCustomFont= Typeface.createFromAsset(getAssets(),"fonts/Hacen_Liner _Screen_Bd.ttf");
        pieChart.setCenterTextTypeface(myCustomFont);
        pieChart.setCenterTextColor(rgb(18,100,177));
        pieChart.setDrawCenterText(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleAlpha(15);
        pieChart.setHoleRadius(85f);
        pieChart.setRotationAngle(-90);
        pieChart.setCenterTextSize(16);
        pieChart.setTransparentCircleRadius(39f);
        pieChart.setDrawSlicesUnderHole(true);
        pieChart.setDrawSliceText(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        pieChart.setData(pieData);
        pieChart.animateY(2000);
        pieChart.invalidate();
        pieChart.isClickable();
    }


    // Insert Feedback method ---------------
    public void insertFeedback(){

        // A new Dialog replaces the field on each call. Both requestWindowFeature calls must come
        // before setContentView, because window features cannot be requested once content has been
        // added.
        dialog = new Dialog(SubCategoryActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.insert_feedback_dialog);
        dialog.setCancelable(true);
        dialog.show();

        // Looked up on the dialog, not the activity, because these views belong to the dialog's
        // own layout.
        input_details = dialog.findViewById(R.id.editText1);
        Button submit_button = dialog.findViewById(R.id.submit_button);
        Button cancel_button = dialog.findViewById(R.id.cancel_button);
        comment_layout_input = dialog.findViewById(R.id.comment_layout_input);

        cancel_button.setOnClickListener(v -> {

            hideKeybord(v);
            dialog.dismiss();

        });

        // Validation runs first, and an empty comment leaves the dialog open. Credentials come
        // from the "Data" preferences and are null when missing. The result arrives later through
        // the feedBackResponse observer, while the dialog is dismissed at once without waiting for
        // it.
        submit_button.setOnClickListener(v -> {

            if (!validateComment()) {
                return;
            }
            hideKeybord(v);
            SharedPreferences sp = getSharedPreferences("Data", MODE_PRIVATE);
            String userId= sp.getString("UserId",null);
            String TokenId = sp.getString("TokenId",null);
            String username = sp.getString("SerialNumber",null);
            String InputDetails = input_details.getText().toString();

            questionsViewModel.InsertFeedback(new InsertFeedbackRequest(userId,TokenId,username,"",InputDetails));
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which gives false.
     * requireNonNull throws if the connectivity service is unavailable.
     */
    public boolean IsNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = Objects.requireNonNull(cm).getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard open when the user explicitly opened it.
     */
    public void hideKeybord(View v) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the passed view, so it must be attached to the window holding the keyboard.
        Objects.requireNonNull(imm).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Builds a snackbar with the app's font on both its text and action views. The action label is
     * written onto the view and then read back so that setAction registers the same text, with a
     * handler that only dismisses.
     */
    public void showSnackbarForInternet(View view,String text,int duration) {

        Snackbar snackbar = Snackbar.make(view, text, duration);
        View sbView = snackbar.getView();
        snackbar.setActionTextColor(this.getResources().getColor(R.color.colorPrimary));
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        TextView actionTextView = snackbar.getView().findViewById(R.id.snackbar_action);
        TextView textTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        textTextView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Hacen_Liner _Screen_Bd.ttf"));
        actionTextView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Hacen_Liner _Screen_Bd.ttf"));
        actionTextView.setText("إلـغاء"+" "+" |");
        textTextView.setText(text);
        snackbar.setAction(actionTextView.getText().toString(), v -> snackbar.dismiss());
        snackbar.show();
    }

    /**
     * Trimming rejects whitespace-only input; "   " sets the error and focuses the field. Valid
     * input turns the error display off.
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
     * The keyboard is forced visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

}
