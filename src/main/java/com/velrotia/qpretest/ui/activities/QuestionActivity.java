package com.velrotia.qpretest.ui.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.velrotia.qpretest.App;
import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.api.retrofit.RetrofitClientInstance;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.api.retrofit.api_models.InsertFeedbackRequest;
import com.velrotia.qpretest.classes.TypefaceUtil;
import com.velrotia.qpretest.database.entities.AnswersRow;
import com.velrotia.qpretest.database.entities.CategoryRow;
import com.velrotia.qpretest.database.entities.FileRow;
import com.velrotia.qpretest.database.entities.PreTestQuestionAnswersRow;
import com.velrotia.qpretest.database.entities.PreTestQuestionsRow;
import com.velrotia.qpretest.database.entities.PreTestRow;
import com.velrotia.qpretest.database.entities.QuestionsRow;
import com.velrotia.qpretest.ui.View.ExpandableHeightListView;
import com.velrotia.qpretest.ui.View.OnSwipeTouchListener;
import com.velrotia.qpretest.ui.View.TopCropImageView;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.AnswersViewModel;
import com.velrotia.qpretest.view_model.CategoryViewModel;
import com.velrotia.qpretest.view_model.FileViewModel;
import com.velrotia.qpretest.view_model.PreTestViewModel;
import com.velrotia.qpretest.view_model.QuestionsViewModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import static android.graphics.Color.rgb;

public class QuestionActivity extends AppCompatActivity {
    /**
     * Cluster id of the answer tapped on the current question. refreshQuestion resets it to 0, and
     * in reveal mode ListAdapter marks the row with a matching cluster id as the wrong choice.
     */
    int AnswerClusterId;
    /**
     * Favorite question count, used as the divisor of the favorites progress percentage. It starts
     * at 1, which avoids an integer division by zero before the count observer fires;
     * refreshQuestion treats 1 as "not loaded yet" and fetches the count synchronously.
     */
    int AllFavNum = 1;
    /**
     * Position shown in the header. refreshQuestion raises or lowers it before it queries, and
     * init starts it at 0, so the first forward load in onCreate shows 1.
     */
    public int QuestionNumber;
    String PreTestId;
    String CategoryId;
    String ParentId;
    /**
     * Stored answer id for the current question in PreTestId, or null if none is stored.
     * setUpQuestion and setUpPreTestQuestion fill it, and the answer click treats null as "insert"
     * and non-null as "update".
     */
    String AnswerId;
    /**
     * Review mode, read from the "ShowAnswers" extra: answers are shown already revealed and
     * navigation uses the end-test queries.
     */
    Boolean ShowAnswers;
    Boolean isNext;
    Boolean isFirst = true;
    /**
     * Chooses the query family whose cursor is a cluster id; when false, category navigation uses
     * question order as its cursor.
     */
    Boolean AllCategoryQuestion;
    /**
     * Created as the field is initialised, registered in init for three local actions and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver dataChangeReceiver = TimeOut();
    //Models
    CategoryRow thisCategory;
    /**
     * Parent category from the intent extras. It supplies the header image in init and the extras
     * for the category-info menu item; it may be null.
     */
    CategoryRow ParentCategory;
    /**
     * Question currently on screen. Set by refreshQuestion, setUpQuestion and
     * setUpPreTestQuestion; the star, the feedback request and setNext/setPre read it, and each
     * checks it for null.
     */
    QuestionsRow Question;
    List<AnswersRow> answers;
    /**
     * Current pretest question row; its cluster id is the navigation cursor in pretest and review
     * modes. When a query finds nothing it keeps the previous row.
     */
    PreTestQuestionsRow PreTestQuestion;
    /**
     * First stored answer row found for the current question; its id is copied into AnswerId.
     */
    PreTestQuestionAnswersRow preTestQuestionAnswersRow;
    /**
     * Rows for PreTestId, loaded in init only in test mode; the first row supplies Total.
     */
    List<PreTestRow> preTestRows = new ArrayList<>();
    //Dialogs
    Dialog dialog;
    ProgressDialog loading;

    /**
     * The dialog is shown before its content view is replaced with my_dialog, so the custom layout
     * is set on a dialog that already exists. If showing throws BadTokenException, the trace is
     * printed and the dialog is still configured and returned, not cancelable and with a
     * transparent window background.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.my_dialog);
        return dialog;
    }

    /**
     * True until the first forward load in category or pretest mode. That load puts the category
     * image on the left button and clears the flag, and later forward loads show the
     * previous-question image.
     */
    boolean isFirstT=true;
    /**
     * Favorite questions kept up to date by an observer in init; the popup's favorite item opens
     * favorites mode only when this list is non-empty.
     */
    List<QuestionsRow> favoriteQuestions;
    String lastDrawableState;
    /**
     * Total question count of the pretest. It is the divisor of the pretest progress and the
     * number of minutes for the timer, so init must set it before setTimer runs.
     */
    int Total;
    /**
     * Two chart slices, [done percent, remaining percent]. Each mode recomputes the first with
     * integer division before storing it as a float: question 3 of 40 gives 300 / 40 = 7, so the
     * slices are [7, 93].
     */
    float[] dataArray1 = new float[2];
    /**
     * One empty label per slice; setupFinishedQuestionChartPieChart reads it by index alongside
     * dataArray1.
     */
    String[] dataName = new String[]{"", ""};
    /**
     * Index 0 colours the done slice, index 1 the remaining slice, and index 2 is used as the
     * chart's hole colour.
     */
    int[] Color = new int[]{rgb(255, 172, 7) /*orange*/, rgb(211, 211, 211) /*light gray*/, rgb(255, 255, 255) /*white*/};
    /**
     * One-element arrays so the touch lambdas can change them. ACTION_DOWN records which pressed
     * image was set, and ACTION_UP reads the flag to restore the matching unpressed image. The
     * next and previous buttons share categoryBtnPressed.
     */
    final boolean[] categoryBtnPressed = {false};
    final boolean[] resultBtnPressed = {false};
    /**
     * isQuestionAnswer switches ListAdapter into reveal mode after a tap. done lets only the first
     * tap be stored when answers are shown at once, and setupFinishedQuestionChartPieChart clears
     * it on every load. isLeftSwipe picks the slide direction of the answer rows.
     */
    Boolean isQuestionAnswer = false,
            IsFavorite=false,
            isShowAnswers,
            TimerOn=false,
            isAnswer=false,
            done=false,
            isTest,
            isLeftSwipe = false;

    //Shared Preference

    SharedPreferences SP;

    //Elements
    ProgressBar questionsProgressBar;
    PieChart chart;
    ImageView timerImg,nextQuestionLayout,quickTestImg,quickTestImg2, preQuestionLayout, goldenPointsLay,
     back_btn,menu_btn, categoryImg , goldenPoints;
    /**
     * Shows the question picture. Its click handler casts the current drawable to BitmapDrawable
     * to copy it into the full-screen viewer.
     */
    TopCropImageView questionImg;
    NestedScrollView nestedScrollView;
    /**
     * numberOfQuestions and questionNumber are both bound to R.id.questionNumber in bindView, so
     * text written through either reference lands in the same view.
     */
    TextView subCategoryName, questionNumber,QuestionTextView,numberOfQuestions, commentTxt,timerTxt;
    /**
     * Favorite toggle. Its checked state is set from each loaded question, and a click writes the
     * new state back through the ViewModel.
     */
    CheckBox star;

    /**
     * Hidden on each load and shown again only after an answer is tapped in category mode, and
     * only when the comment has real text.
     */
    RelativeLayout commentLayout;
    PopupMenu popup;

    /**
     * Answer rows for the current question, fed by listAdapter.
     */
    ExpandableHeightListView answersList;


    //Adapter
    ListAdapter listAdapter;


    //ViewModels
    QuestionsViewModel questionsViewModel;
    CategoryViewModel categoryViewModel;
    PreTestViewModel preTestViewModel;
    FileViewModel fileViewModel;
    AnswersViewModel answersViewModel;
    /**
     * File LiveData currently observed for the question picture. It is replaced on every load
     * after the old observers are removed, so a late result for an earlier question cannot change
     * the picture.
     */
    LiveData<List<FileRow>> questionFileData;

    Context context;
    /**
     * Prefix placed before the category name in the header. init sets it by mode: a fixed test
     * prefix, empty outside tests, another fixed text in review mode.
     */
    String testStr;
    /**
     * Loading indicator that the questionsViewModel.loading() observer shows and dismisses.
     */
    ProgressDialog progressDialog;
    //Test Time
    CountDownTimer countDownTimer;

    /**
     * Must run after setContentView and before init, because init calls setAdapter on answersList
     * and sets the visibility of views bound here.
     */
    private void findViews_initViews (){
        bindView();
        // Opens the end-test confirmation with keepTest true, so confirming scores the pretest
        // without closing the screen.
        goldenPoints.setOnClickListener(view -> setDialog(true));
        goldenPointsLay.setVisibility(View.INVISIBLE);
        goldenPoints.setVisibility(View.INVISIBLE);
        // Writes to the same view as questionNumber, so refreshQuestion replaces this text on the
        // first load.
        numberOfQuestions.setText("250");
        answersList.setExpanded(true);
    }

    /**
     * Looks up every view from activity_question; each later method assumes these references are
     * set.
     */
    private void bindView (){
        goldenPoints = findViewById(R.id.goldenPoints);
        back_btn = findViewById(R.id.back_btn);
        timerImg = findViewById(R.id.timerImg);
        quickTestImg = findViewById(R.id.quickTestImg);
        categoryImg = findViewById(R.id.categoryImg);
        menu_btn = findViewById(R.id.menu_btn);
        quickTestImg2 = findViewById(R.id.quickTestImg2);
        questionsProgressBar = findViewById (R.id.questionsProgressBar);
        subCategoryName = findViewById(R.id.subCategoryName);
        questionNumber = findViewById (R.id.questionNumber);
        commentTxt = findViewById (R.id.commentTxt);
        commentLayout = findViewById (R.id.commentLayout);
        timerTxt = findViewById (R.id.timerTxt);
        goldenPointsLay = findViewById (R.id.goldenPointsLay);
        preQuestionLayout =findViewById(R.id.preQuestionLayout);
        nextQuestionLayout =findViewById(R.id.nextQuestionLayout);
        questionImg =findViewById(R.id.questionImg);
        nestedScrollView =findViewById(R.id.nastedScrollView);
        QuestionTextView = findViewById (R.id.QuestionTextView);
        star = findViewById(R.id.star);
        chart =  findViewById (R.id.finishedQuestionChart);
        answersList =findViewById (R.id.answersList);
        QuestionTextView = findViewById (R.id.QuestionTextView);
        numberOfQuestions = findViewById (R.id.questionNumber);
        // Tints the indeterminate spinner with the same orange as the done slice, Color[0].
        questionsProgressBar.getIndeterminateDrawable().setColorFilter(rgb(255, 172, 7),PorterDuff.Mode.SRC_IN);
        // With a ScrollingMovementMethod, long comment and question texts scroll inside their own
        // TextView; the scrollTo calls start both at the top.
        commentTxt.setMovementMethod(new ScrollingMovementMethod());
        nestedScrollView.scrollTo(0, 0);
        QuestionTextView.setMovementMethod(new ScrollingMovementMethod());
        QuestionTextView.scrollTo(0, 0);
    }

    /**
     * Has to run after the views are bound and before refreshQuestion, which relies on the ids,
     * mode flags, preTestRows and Total read here. The receiver is registered first, so a time-out
     * broadcast is handled as soon as the timer exists.
     */
    private void init() {
        // The three actions are dispatched by the receiver from TimeOut(); any action other than
        // "TimeOut" or "Active", which here can only be "OldVersion", leads to NewVersionActivity.
        IntentFilter filter = new IntentFilter("OldVersion");
        filter.addAction("Active");
        filter.addAction("TimeOut");
        // LocalBroadcastManager only delivers broadcasts sent inside this process, such as the one
        // setTimer's onFinish sends.
        LocalBroadcastManager.getInstance(this).registerReceiver(dataChangeReceiver, filter);
        SP = App.get().getSP();
        //ViewModel
        questionsViewModel = ViewModelProviders.of(this, InjectUtils.getQuestionViewModelFactory()).get(QuestionsViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, InjectUtils.getCategoryViewModelFactory()).get(CategoryViewModel.class);
        preTestViewModel = ViewModelProviders.of(this, InjectUtils.getPreTestViewModelFactory()).get(PreTestViewModel.class);
        fileViewModel = ViewModelProviders.of(this, InjectUtils.getFileViewModelFactory()).get(FileViewModel.class);
        answersViewModel = ViewModelProviders.of(this, InjectUtils.getAnswersViewModelFactory()).get(AnswersViewModel.class);
        //Dialogs
        progressDialog = new ProgressDialog(this);
        //Extraction
        Intent intent =getIntent();
        // Defaults used when an extra is absent: no review, "Next" true, test mode true, no timer,
        // not favorites, answers not shown at once, and not all-category.
        ShowAnswers =intent.getBooleanExtra("ShowAnswers",false);
        isNext =intent.getBooleanExtra("Next",true);
        isTest =intent.getBooleanExtra("isTest",true);
        PreTestId =intent.getStringExtra("PreTestId");
        ParentId =intent.getStringExtra("ParentId");
        CategoryId =intent.getStringExtra("CategoryId");
        TimerOn=intent.getBooleanExtra("Time",false);
        IsFavorite=intent.getBooleanExtra("IsFavorite",false);
        isShowAnswers = intent.getBooleanExtra("isShowAnswers", false);
        AllCategoryQuestion=intent.getBooleanExtra("AllCategoryQuestion", false);


        // Serializable extras come back as null when absent; ParentCategory is null-checked before
        // use.
        thisCategory =(CategoryRow) intent.getSerializableExtra("thisCategory");
        ParentCategory = (CategoryRow) intent.getSerializableExtra("ParentCategory");


        // Starts the counter at 0 so that onCreate's first forward refresh shows 1.
        QuestionNumber = 0;
        AnswerId = null;
        isAnswer = false;
        done=false;
        testStr=" \u0627\u0645\u062a\u062d\u0627\u0646 \u0641\u064a ";

        // The adapter exists before any question loads, so the first setList call has a list to
        // fill.
        listAdapter = new ListAdapter();
        answersList.setAdapter(listAdapter);
        // The category image is read from the app-private file named PicFile2 plus ".png", unless
        // PicFile2 equals the constant compared here. loadImageFromStorage returns null on an
        // IOException, which leaves the image empty.
        if(ParentCategory!=null)
            if(!ParentCategory.getPicFile2().equals("00000000-0000-0000-0000-000000000000"))
                categoryImg.setImageBitmap(loadImageFromStorage(ParentCategory.getPicFile2()+ ".png"));


        // Reports the feedback call's result: response id -33 shows nothing, 0 shows the success
        // toast and any other id the failure toast. In every case the response is reset
        // afterwards, so the same value is not shown again.
        questionsViewModel.feedBackResponse().observe(this, responseCode -> {
            if(responseCode.getResponseId() != -33) {
                if (responseCode.getResponseId() == 0)
                    Toast.makeText(this,"\u062a\u0645 \u0625\u0631\u0633\u0627\u0644 \u0627\u0644\u062a\u0639\u0644\u064a\u0642\u060c \u0634\u0643\u0631\u0627\u064b \u0644\u0627\u0647\u062a\u0645\u0627\u0645\u0643",Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this,"\u062d\u062f\u062b\u062a \u0645\u0634\u0643\u0644\u0629 \u060c \u0644\u0645 \u064a\u062a\u0645 \u0625\u0631\u0633\u0627\u0644 \u0627\u0644\u062a\u0639\u0644\u064a\u0642 !",Toast.LENGTH_SHORT).show();
            }
            questionsViewModel.setFeedBackResponseNull();
        });


        // A null result is stored as an empty list, so the popup's size check always has a list to
        // test.
        questionsViewModel.getQuestionsFavorite_(0, true).observe(this, questionsRows -> {
            if(questionsRows!=null)
                favoriteQuestions=questionsRows;
            else
                favoriteQuestions= new ArrayList<>();
        });

        // When the favorite count arrives, the progress is recomputed in favorites mode only, and
        // a count of 0 is skipped to avoid dividing by zero. For example, question 2 of 8 gives
        // 200 / 8 = 25, so the slices are [25, 75].
        questionsViewModel.getFavoriteQuestionsNumber().observe(this, integer -> {
            AllFavNum=integer;
            if(IsFavorite &&  AllFavNum != 0){
                dataArray1 = new float[2];
                dataArray1[0] = (QuestionNumber*100) /AllFavNum;
                dataArray1[1] = 100 - dataArray1[0];
                setupFinishedQuestionChartPieChart();
            }
        });

        // Synchronous lookup. get(0) needs at least one row, so test mode requires PreTestId to
        // name an existing pretest.
        if(isTest){
            preTestRows=preTestViewModel.getPreTest(PreTestId);
            Total = preTestRows.get(0).getTotalQuestions();
        }

        // Both values hide the quick-test image: INVISIBLE keeps its layout space and GONE does
        // not. The mode blocks below set its visibility again.
        if(questionsViewModel.getQuestionNumberByCategoryId(CategoryId)<25)
            quickTestImg.setVisibility(View.INVISIBLE);
        else
            quickTestImg.setVisibility(View.GONE);

        // Test mode hides the quick-test image and the menu. The timer starts only with the "Time"
        // extra, after Total has been set above.
        if(isTest){
            quickTestImg.setVisibility(View.INVISIBLE);
            menu_btn.setVisibility(View.INVISIBLE);
            if(TimerOn)
                setTimer();
            else{
                timerTxt.setVisibility(View.GONE);
                timerImg.setVisibility(View.GONE);
            }
        }
        else{
            timerImg.setVisibility(View.GONE);
            timerTxt.setVisibility(View.GONE);
            quickTestImg.setVisibility(View.GONE);
            testStr="";
        }

        // Review mode runs after the test block, so its timer hiding and header prefix override
        // what that block set; the chart is hidden as well.
        if(ShowAnswers){
            timerImg.setVisibility(View.GONE);
            timerTxt.setVisibility(View.GONE);
            testStr="\u0645\u0631\u0627\u062c\u0639\u0629 \u0627\u0644\u0627\u0645\u062a\u062d\u0627\u0646 \u0641\u064a ";
            chart.setVisibility(View.INVISIBLE);
        }

        // Favorites mode uses a fixed header text and image instead of observing a category.
        if(IsFavorite){
            timerImg.setVisibility(View.GONE);
            timerTxt.setVisibility(View.GONE);
            subCategoryName.setText("\u0627\u0644\u0645\u0641\u0636\u0644\u0629");
            categoryImg.setImageResource(R.mipmap.favorite);
        }
        else{
            // The observer keeps thisCategory and currentCategory on the first matching row and
            // writes the header from it. With no CategoryId, the header is the prefix followed by
            // a fixed label.
            if(this.CategoryId!=null)
            categoryViewModel.getCategory(this.CategoryId,null).observe(this, categoryRows -> {
                if(categoryRows.size()>0){
                    this.thisCategory =categoryRows.get(0);
                    this.currentCategory =categoryRows.get(0);
                    subCategoryName.setText(testStr+ currentCategory.getCategoryNameAr() );
                }
            });
            else
                subCategoryName.setText(testStr +  "\u0641\u062d\u0635 \u0634\u0627\u0645\u0644");
        }

        // A null value is ignored, and the isShowing checks keep repeated true or false values
        // from showing or dismissing twice.
        questionsViewModel.loading().observe(QuestionActivity.this, loading -> {
            if (loading != null) {
                if (loading) {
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
        });

    }

    /**
     * Latest category row from the observer in init; its Arabic name is used in the header.
     */
    CategoryRow currentCategory;



    /**
     * The font override comes first, then the layout, views, init and listeners. The first load
     * passes cursor 0 in the forward direction, so the queries return the first row after 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Hacen_Liner _Screen_Bd.ttf");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        findViews_initViews();
        init();
        setUpClickListeners ();
        refreshQuestion(true, 0, 0);
        setupFinishedQuestionChartPieChart();
    }

    /**
     * Balances the registration in init, so broadcasts stop reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataChangeReceiver);
        super.onDestroy();
    }

    /**
     * Wires every control. The touch listeners only swap pressed and unpressed images and return
     * false, so the click listeners registered later still receive the tap.
     */
    private void setUpClickListeners () {
        menu_btn.setOnClickListener(this::showPopup);

        // Swaps between pressed and unpressed images on down and up. Each swap is followed by
        // Thread.sleep(40) on the UI thread; an interrupt is only logged.
        quickTestImg.setOnTouchListener((view, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:{
                    quickTestImg.setImageResource(R.mipmap.quick_test_img_ref);
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        Log.v ("App: ", "Error 2");
                    }
                    break;
                }case MotionEvent.ACTION_UP:{
                   quickTestImg.setImageResource(R.mipmap.quick_test_img);
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        Log.v ("App: ", "Error 2");
                    }
                    break;
                }
            }
            return false;
        });

        // Drawables loaded from the same resource share one ConstantState, so comparing states
        // with == shows which of the category, result or next images is currently displayed.
        nextQuestionLayout.setOnTouchListener((view, event) -> {

            lastDrawableState = nextQuestionLayout.getDrawable().getConstantState().toString();
            Drawable.ConstantState categoryState = ContextCompat.getDrawable(this, R.drawable.category_right_btn).getConstantState();
            Drawable.ConstantState resultState = ContextCompat.getDrawable(this, R.drawable.result_right_btn).getConstantState();
            Drawable.ConstantState nextQuState =  nextQuestionLayout.getDrawable().getConstantState();

            switch (event.getAction()) {
                // On press, shows the clicked variant of whichever image is current and records in
                // the flags which one it was.
                case MotionEvent.ACTION_DOWN:{
                    if(nextQuState==categoryState){
                        nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_right_btn_clicked));
                        categoryBtnPressed[0] =true;
                        try { Thread.sleep(40); }
                        catch (InterruptedException e) { Log.v ("App: ", "Error 2"); }
                    }
                    else if(nextQuState==resultState){
                        nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.result_right_btn_clicked));
                        resultBtnPressed[0] =true;
                        try { Thread.sleep(40); }
                        catch (InterruptedException e) { Log.v ("App: ", "Error 2");
                        }
                    }

                    else{
                        nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.next_question_btn_clicked));
                        categoryBtnPressed[0] =false;
                        try { Thread.sleep(40); }
                        catch (InterruptedException e) { Log.v ("App: ", "Error 2"); }
                    }
                    break;
                }case MotionEvent.ACTION_UP:{
                if(categoryBtnPressed[0]){
                    nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_right_btn));
                    categoryBtnPressed[0] =false;
                    try { Thread.sleep(40); }
                    catch (InterruptedException e) { Log.v ("App: ", "Error 2"); }
                }
                else if(resultBtnPressed[0]){
                    nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.result_right_btn));
                    resultBtnPressed[0] =false;
                    try { Thread.sleep(40); }
                    catch (InterruptedException e) { Log.v ("App: ", "Error 2"); }
                }
                else
                {nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.next_question_btn));
                    try { Thread.sleep(40); }
                    catch (InterruptedException e) { Log.v ("App: ", "Error 2"); }
                }
                break;
            }
            }
            return false;
        });

        // Same pattern as the next button, with only a category variant and a previous-question
        // variant.
        preQuestionLayout.setOnTouchListener((view, event) -> {

            lastDrawableState = preQuestionLayout.getDrawable().getConstantState().toString();
            Drawable.ConstantState categoryState = ContextCompat.getDrawable(this, R.drawable.category_left_btn).getConstantState();
            Drawable.ConstantState preQuState =  preQuestionLayout.getDrawable().getConstantState();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (preQuState == categoryState) {
                        preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_left_btn_clicked));
                        categoryBtnPressed[0] = true;
                        try { Thread.sleep(40); }
                        catch (InterruptedException e) { Log.v("App: ", "Error 2"); }
                    }else{
                        preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.prev_question_btn_clicked));
                        categoryBtnPressed[0] = false;
                        try { Thread.sleep(40); }
                        catch (InterruptedException e) { Log.v("App: ", "Error 2"); }
                    }
                    break;
                }

                case MotionEvent.ACTION_UP:{
                    if(categoryBtnPressed[0]) {
                        preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_left_btn));
                        categoryBtnPressed[0] = false;
                        try { Thread.sleep(40); }
                        catch (InterruptedException e) { Log.v ("App: ", "Error 2"); }
                    }
                    else
                    {preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.prev_question_btn));
                        try { Thread.sleep(40); }
                        catch (InterruptedException e) { Log.v ("App: ", "Error 2"); }
                    }
                    break;
                }
            }
            return false;
        });

        // Copies the shown bitmap into a full-screen dialog, where PhotoViewAttacher adds pinch
        // zoom. Any exception, for example when the drawable is absent or not a BitmapDrawable,
        // shows the "Download failed" alert instead.
        questionImg.setOnClickListener(v -> {
            try {
                final Dialog nagDialog = new Dialog(QuestionActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                nagDialog.setCancelable(true);
                nagDialog.setContentView(R.layout.layout_image_full_screen);

                Button btnClose = nagDialog.findViewById(R.id.btnIvClose);
                ImageView ivPreview = nagDialog.findViewById(R.id.iv_preview_image);
                ivPreview.setImageBitmap(((BitmapDrawable)questionImg.getDrawable()).getBitmap());

                PhotoViewAttacher pAttacher;
                pAttacher = new PhotoViewAttacher(ivPreview);
                pAttacher.update();

                btnClose.setOnClickListener(arg0 -> nagDialog.dismiss());
                nagDialog.show();
            }catch (Exception e){
                AlertDialog alertDialog = new AlertDialog.Builder(QuestionActivity.this).create();
                alertDialog.setTitle("Download failed");

                // Setting Dialog Message
                alertDialog.setMessage("The download was unable to complete . \n" +
                        "Please try again later . ");

                // Setting OK Button
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialog, which) -> dialog.dismiss());

                // Showing Alert Message
                alertDialog.show();

            }
        });

        // Same action as goldenPoints: confirm and score the pretest while staying on this screen.
        goldenPointsLay.setOnClickListener(view -> setDialog(true));

        // In a test, the confirmation dialog with keepTest false ends the test and closes the
        // screen; otherwise the screen closes at once with the slide-out animation.
        back_btn.setOnClickListener(view -> {
            if(isTest)
                setDialog(false);
            else{
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);}
        });

        // Opens the filter screen for the current category.
        quickTestImg.setOnClickListener(v -> {
            Intent intent =new Intent( QuestionActivity.this,FilterActivity.class );
            intent.putExtra("CategoryId", CategoryId);
            startActivity(intent);
        });

        // Runs after the checkbox has toggled, so isChecked() is the new favorite state; with no
        // question loaded the click does nothing.
        star.setOnClickListener(view -> {
            if(Question!=null)
                questionsViewModel.Update_Question_FavoriteTask(Question.getQuestionId(), star.isChecked());
        });

        // A left swipe moves forward and a right swipe moves back. isLeftSwipe must be set before
        // setNext or setPre, because the reload rebuilds the answer rows and getView reads it to
        // pick their slide direction.
        nestedScrollView.setOnTouchListener(new OnSwipeTouchListener(QuestionActivity.this) {
            public void onSwipeLeft() {
                QuestionTextView.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_right));
                questionNumber.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_right));

                isLeftSwipe=true;
                QuestionTextView.scrollTo(0, 0);
                nestedScrollView.scrollTo(0, 0);
                commentTxt.scrollTo(0, 0);

                setNext();
            }


            public void onSwipeRight() {
                QuestionTextView.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_left));
                questionNumber.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_left));

                isLeftSwipe=false;
                QuestionTextView.scrollTo(0, 0);
                commentTxt.scrollTo(0, 0);
                nestedScrollView.scrollTo(0, 0);

                setPre();
            }

        });

        // Same swipe behaviour for the answer list. It is not attached directly; the answer list's
        // touch listener below forwards each event to it.
        OnSwipeTouchListener answersSwipeListener = new OnSwipeTouchListener(QuestionActivity.this) {
            public void onSwipeLeft() {
                QuestionTextView.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_right));
                questionNumber.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_right));

                isLeftSwipe=true;
                QuestionTextView.scrollTo(0, 0);
                commentTxt.scrollTo(0, 0);
                nestedScrollView.scrollTo(0, 0);

                setNext();
            }



            public void onSwipeRight() {
                QuestionTextView.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_left));
                questionNumber.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_left));

                isLeftSwipe=false;
                QuestionTextView.scrollTo(0, 0);
                nestedScrollView.scrollTo(0, 0);
                commentTxt.scrollTo(0, 0);

                setPre();
            }

        };

        // Same steps as a left swipe: animate, reset the scroll positions, then setNext.
        nextQuestionLayout.setOnClickListener(view -> {
            QuestionTextView.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_right));
            questionNumber.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_right));

            isLeftSwipe=true;
            QuestionTextView.scrollTo(0, 0);
            nestedScrollView.scrollTo(0, 0);
            commentTxt.scrollTo(0, 0);

            setNext();
        });

        // Same steps as a right swipe: animate, reset the scroll positions, then setPre.
        preQuestionLayout.setOnClickListener(view -> {
            QuestionTextView.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_left));
            questionNumber.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_left));

            isLeftSwipe=false;
            QuestionTextView.scrollTo(0, 0);
            commentTxt.scrollTo(0, 0);
            nestedScrollView.scrollTo(0, 0);

            setPre();
        });

        // Stops the nested scroll view from intercepting gestures on the answer list and passes
        // the event to the swipe listener. Returning false leaves the event to the list and its rows.
        answersList.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            answersSwipeListener.onTouch(v, event);
            return false;
        });

    }

    /**
     * Loads the neighbour of a cursor in the direction given by next. ClusterId is the cursor for
     * pretest and review queries, and QuestionOrder for category and favorite queries, which
     * setNext/setPre fill with a cluster id or a question order by mode. After loading, it asks
     * the same query family about the new row's cursor to choose each button's image.
     */
    public void refreshQuestion(boolean next, int ClusterId, int QuestionOrder) {
        // Test mode is switched off for the whole load; only the pretest branch turns it back on,
        // at its end, when preTestRows is non-empty. setNext, setPre and the answer click read
        // isTest afterwards.
        isTest = false;
        // Clears the previous question's answer state, so the new rows start in selecting mode and
        // no stored answer is assumed.
        isQuestionAnswer=false;
        AnswerClusterId=0;
        // The counter moves before the query, so it changes even when no neighbour is found.
        if(next)
            QuestionNumber++;
        else
            QuestionNumber--;
        questionNumber.setText(String.valueOf(QuestionNumber));
        AnswerId=null;
        isAnswer=false;
        Intent intent = getIntent();
        // Receives the cursor of the row just loaded, which is then passed to the neighbour
        // queries.
        int clusterId[]=new int[1];
        List<QuestionsRow> questions ;
        List<PreTestQuestionsRow> preTestQuestions;
        // Review mode pairs the _N queries with forward and the _NN queries with backward. Each
        // finds the pretest row and then its question row.
        if (ShowAnswers) {
            commentLayout.setVisibility(View.GONE);
            if (next) {
                preTestQuestions = preTestViewModel.getPreTestQuestionEndTestNext_PNN_N(PreTestId, ClusterId);
                if(preTestQuestions!=null && preTestQuestions.size()>0) {
                    PreTestQuestion = preTestQuestions.get(0);
                    questions = questionsViewModel.getQuestions_CN_NAN(PreTestQuestion.getQuestionId());
                    if(questions!=null && questions.size()>0) {
                        Question = questions.get(0);
                        setUpQuestion(Question);
                    }
                }
            } else
                {
                preTestQuestions = preTestViewModel.getPreTestQuestionEndTestNext_PNN_NN(PreTestId, ClusterId);
                if(preTestQuestions!=null && preTestQuestions.size()>0){
                    PreTestQuestion = preTestQuestions.get(0);
                    questions = questionsViewModel.getQuestions_CN_NANN(PreTestQuestion.getQuestionId());
                    if(questions!=null && questions.size()>0) {
                        Question = questions.get(0);
                        setUpQuestion(Question);
                    }
                }
            }


            // If neither query found a row, PreTestQuestion still holds the previous one, so the
            // neighbour checks use that row's cluster id.
            clusterId[0] = PreTestQuestion.getClusterId();
            // A next neighbour shows the next-question image, otherwise the right category image;
            // the previous button below follows the same rule with the left images.
            preTestQuestions = preTestViewModel.getPreTestQuestionEndTestNext_PNN_N(PreTestId, clusterId[0]);
            if(preTestQuestions!=null && preTestQuestions.size()>0){
                nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.next_question_btn));
            }
                else
                    nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_right_btn));

            preTestQuestions = preTestViewModel.getPreTestQuestionEndTestNext_PNN_NN(PreTestId, clusterId[0]);
            if(preTestQuestions!=null && preTestQuestions.size()>0){
                preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.prev_question_btn));
            }
            else
                preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_left_btn));
        }
        else if(IsFavorite) {
            // If AllFavNum is still the initial 1, the count is fetched synchronously. For
            // example, question 3 of 12 favorites gives 300 / 12 = 25, so the slices are [25, 75].
            dataArray1 = new float[2];
            AllFavNum = (AllFavNum == 1) ? questionsViewModel.getFavoriteQuestionsNumber_() : AllFavNum;
            dataArray1[0] = (QuestionNumber*100) /AllFavNum;
            dataArray1[1] = 100 - dataArray1[0];
            quickTestImg2.setVisibility(View.INVISIBLE);
            quickTestImg.setVisibility(View.INVISIBLE);
            commentLayout.setVisibility(View.GONE);
            commentTxt.setVisibility(View.GONE);

            // In favorites mode the QuestionOrder argument holds a cluster id, because setNext and
            // setPre pass Question.getClusterId() as Order in this mode.
            questions = questionsViewModel.getQuestionsFavorite(QuestionOrder, next);
            if(questions!=null && questions.size()>0) {
                clusterId[0] = questions.get(0).getClusterId();
                Question = questions.get(0);
                setUpQuestion(Question);
            }

            // Probes both directions from the loaded row's cluster id; when nothing loaded, the
            // probe starts from cursor 0.
            questions = questionsViewModel.getQuestionsFavorite(clusterId[0], true);
            if(questions!=null && questions.size()>0)
                nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.next_question_btn));
            else
                nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_right_btn));

            questions = questionsViewModel.getQuestionsFavorite(clusterId[0], false);
            if(questions!=null && questions.size()>0)
                preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.prev_question_btn));
            else
                preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_left_btn));
        }
        else {
            // Category mode, chosen by the "IsTest" extra, a different key from the "isTest" extra
            // read in init; otherwise the pretest branch below runs.
            if (!intent.getBooleanExtra("IsTest", false)) {
                quickTestImg2.setVisibility(View.INVISIBLE);
                commentLayout.setVisibility(View.GONE);
                commentTxt.setVisibility(View.GONE);

                // Four cases, direction by query family. All-category queries use and return a
                // cluster-id cursor, and the others a question-order cursor. Forward cases only
                // probe ahead and backward cases only probe behind, so the other button keeps its
                // image.
                if (next && AllCategoryQuestion) {
                    questions = questionsViewModel.getQuestions_CNN_AN(null, CategoryId, QuestionOrder);
                    if(questions!=null && questions.size()>0) {
                        clusterId[0] = questions.get(0).getClusterId();
                        List<QuestionsRow> Nexted = questionsViewModel.getQuestions_CNN_AN(null, CategoryId, clusterId[0]);
                        Question = questions.get(0);
                        setUpQuestion(Question);
                        if (Nexted != null && Nexted.size() > 0)
                            nextQuestionLayout.setImageDrawable( ContextCompat.getDrawable(this, R.mipmap.next_question_btn));
                        else
                            nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_right_btn));
                    }
                    // The first forward load puts the category image on the left button; every
                    // later forward load shows the previous-question image.
                    if(!isFirstT)
                        preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.prev_question_btn));
                    else{
                        preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_left_btn));
                        isFirstT=false;
                    }
                } else if (next) {
                    questions = questionsViewModel.getQuestions_CNN_NAN(null, CategoryId, QuestionOrder);
                    if(questions!=null && questions.size()>0) {
                        clusterId[0] = questions.get(0).getQuestionOrder();
                        List<QuestionsRow> Nexted = questionsViewModel.getQuestions_CNN_NAN(null, CategoryId, clusterId[0]);
                        Question = questions.get(0);
                        setUpQuestion(Question);
                        // A null probe result leaves the next button's image unchanged.
                        if (Nexted != null){
                            if(Nexted.size() <= 0)
                                nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_right_btn));
                            else
                                nextQuestionLayout.setImageDrawable( ContextCompat.getDrawable(this, R.mipmap.next_question_btn));}

                    }
                    if(!isFirstT)
                        preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.prev_question_btn));
                    else{
                        preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_left_btn));
                        isFirstT=false;
                    }
                } else if (AllCategoryQuestion) {
                    questions = questionsViewModel.getQuestions_CNN_ANN(null, CategoryId, QuestionOrder);
                    if(questions!=null && questions.size()>0){
                        clusterId[0] = questions.get(0).getClusterId();
                        Question = questions.get(0);
                        setUpQuestion(Question);
                        List<QuestionsRow> Prioused = questionsViewModel.getQuestions_CNN_ANN(null, CategoryId, clusterId[0]);
                        if (Prioused != null) {
                            if (Prioused.size() > 0)
                                preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.prev_question_btn));
                            else
                                preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_left_btn));
                        }
                    }
                } else {
                    questions = questionsViewModel.getQuestions_CNN_NANN(null, CategoryId, QuestionOrder);
                    if(questions!=null && questions.size()>0){
                        clusterId[0] = questions.get(0).getQuestionOrder();
                        List<QuestionsRow> Prioused = questionsViewModel.getQuestions_CNN_NANN(null, CategoryId, clusterId[0]);
                        Question = questions.get(0);
                        setUpQuestion(Question);
                        if (Prioused != null) {
                            if (Prioused.size() > 0)
                                preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.prev_question_btn));
                            else
                                preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_left_btn));
                        }
                    }
                }

                // Category progress uses integer division. For example, question 5 of 50 gives 500
                // / 50 = 10, so the slices are [10, 90]. A count of 0 leaves dataArray1 unchanged.
                Integer questionsCount = questionsViewModel.getQuestionNumberByCategoryId(CategoryId);
                if (questionsCount != 0) {
                    dataArray1 = new float[2];
                    dataArray1[0] = (QuestionNumber * 100) / questionsCount;
                    dataArray1[1] = 100 - dataArray1[0];
                }
            } else {
                // Pretest mode loads the question by id through setUpPreTestQuestion. Going
                // forward, if nothing follows the new row, the right button shows the result
                // image, which leads to scoring.
                commentLayout.setVisibility(View.GONE);
                commentTxt.setVisibility(View.GONE);
                if(next) {
                    preTestQuestions = preTestViewModel.getPreTestQuestionNext(PreTestId, ClusterId);
                    if(preTestQuestions!=null && preTestQuestions.size()>0){
                        PreTestQuestion = preTestQuestions.get(0);
                        setUpPreTestQuestion(PreTestQuestion.getQuestionId());
                        preTestQuestions = preTestViewModel.getPreTestQuestionNext(PreTestId, PreTestQuestion.getClusterId());
                        if(preTestQuestions != null )
                            if(preTestQuestions.size()<=0)
                                nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.result_right_btn));
                            else
                                nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.next_question_btn));
                        }
                    if(!isFirstT)
                        preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.prev_question_btn));
                    else {
                        preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_left_btn));
                        isFirstT=false;
                    }
                }
                else {
                    // Going backward, the left button becomes the category image on the first row;
                    // the right button always returns to the next-question image.
                    preTestQuestions = preTestViewModel.getPreTestQuestionPre(PreTestId, ClusterId);
                    if(preTestQuestions!=null && preTestQuestions.size()>0){
                        PreTestQuestion = preTestQuestions.get(0);
                        setUpPreTestQuestion(PreTestQuestion.getQuestionId());
                        preTestQuestions = preTestViewModel.getPreTestQuestionPre(PreTestId, PreTestQuestion.getClusterId());
                        if(preTestQuestions != null )
                            if(preTestQuestions.size()<=0)
                                preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.category_left_btn));
                            else
                                preQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.prev_question_btn));}

                    nextQuestionLayout.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.next_question_btn));
                }

                // Stores the cursor passed in, not the new row's cluster id, under "ClusterId".
                SP.edit().putInt("ClusterId", ClusterId).apply();
                // Pretest progress uses the row's question order over Total. For example, order 4
                // of 20 gives 400 / 20 = 20, so the slices are [20, 80]. Total is read again
                // afterwards, and isTest is switched back on.
                if (preTestRows != null && preTestRows.size() > 0) {
                    dataArray1 = new float[2];
                    dataArray1[0] = (PreTestQuestion.getQuestionOrder() * 100) / Total;
                    dataArray1[1] = 100 - dataArray1[0];
                    Total = preTestRows.get(0).getTotalQuestions();
                    isTest = true;
                }


            }

        }
        // Redraws the chart from the new dataArray1; this also clears done for the next answer
        // tap.
        QuestionTextView.setMovementMethod(new ScrollingMovementMethod());
        setupFinishedQuestionChartPieChart();

    }



    /**
     * Fills the screen for a pretest question found by id and does nothing when the lookup returns
     * null. Apart from the lookup it follows the same steps as setUpQuestion.
     */
    private void setUpPreTestQuestion(String QuestionId) {
        Question =questionsViewModel.getQuestions(QuestionId);
        if(Question !=null){
            // A missing comment is written as the literal "null" and the comment area is hidden;
            // the answer click checks for that literal before showing the comment.
            star.setChecked(Question.getFavorite());
            if(Question.getQuestionCommentAr()!=null) {
                commentTxt.setVisibility(View.VISIBLE);
                commentTxt.setText(Question.getQuestionCommentAr());
            }
            else {
                commentTxt.setText("null");
                commentLayout.setVisibility(View.GONE);
            }

            QuestionTextView.setText(Question.getQuestionTitleAr());

            // Detaches the previous question's file observer before attaching a new one, so only
            // the newest picture request can update questionImg.
            if (questionFileData != null) questionFileData.removeObservers(QuestionActivity.this);
            // If PicFile equals the constant compared here, the picture area is hidden; otherwise
            // the file row is observed and the area is shown as soon as a row exists.
            if(!(Question.getPicFile().equals("00000000-0000-0000-0000-000000000000")))
                (questionFileData = fileViewModel.getFile(Question.getPicFile())).observe(QuestionActivity.this, fileRows -> {
                    if(fileRows.size()>0){
                        FileRow file = fileRows.get(0);
                        ((RelativeLayout) findViewById(R.id.img_layout)).setVisibility(View.VISIBLE);
                        // A downloaded file is read from app-private storage as fileId.extension.
                        // Otherwise Picasso fetches it, and the success callback saves the bitmap
                        // under the same name and marks the file as downloaded, so the next view
                        // reads it locally.
                        if(file.getDownload()) {
                            Bitmap b;
                            try {
                                b =loadImageFromStorage(file.getFileId() + "." + file.getExtension());
                                questionImg.setImageBitmap(b);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                // The picture is saved and marked as downloaded once Picasso has
                                // put it into the view.
                                loadImageFromUrl(file.getFileId(),questionImg, file.getExtension(), () -> {
                                saveToInternalStorage(((BitmapDrawable)questionImg.getDrawable()).getBitmap(),file.getFileId() + "." +file.getExtension());
                                fileViewModel.Update_Set_Download(file.getFileId()); });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else
                        ((RelativeLayout) findViewById(R.id.img_layout)).setVisibility(View.GONE);
                });
                else
                ((RelativeLayout) findViewById(R.id.img_layout)).setVisibility(View.GONE);

            // If this pretest already has an answer for the question, isAnswer and AnswerId are
            // set. Otherwise they keep the false and null that refreshQuestion set.
            List<PreTestQuestionAnswersRow> preTestQuestionAnswersRow =preTestViewModel.getPreTestQuestionAnswer(PreTestId, Question.getQuestionId());
            if(preTestQuestionAnswersRow != null && preTestQuestionAnswersRow.size()>0){
                this.preTestQuestionAnswersRow = preTestQuestionAnswersRow.get(0);
                isAnswer=true;
                this.AnswerId = this.preTestQuestionAnswersRow.getPreTestQuestionAnswersId();
            }
            // Copies the answers into a new list before handing it to the adapter, which keeps the
            // reference it is given.
            List<AnswersRow> list =answersViewModel.getAnswer_(null, Question.getQuestionId(),null);
            if(list!=null) {
                answers =new ArrayList<>(list);
                listAdapter.setList(answers);
                Log.e("getAnswer","Called Bind");

            }

        }

    }

    /**
     * Fills the question text, star, comment, picture, stored answer and answer rows from a loaded
     * row; a null row changes nothing.
     */
    private void setUpQuestion(QuestionsRow q) {
        if(q!=null){
            star.setChecked(q.getFavorite());
            if(q.getQuestionCommentAr()!=null) {
                commentTxt.setVisibility(View.VISIBLE);
                commentTxt.setText(q.getQuestionCommentAr());
            }
            else {
                commentTxt.setText("null");
                commentLayout.setVisibility(View.GONE);
            }

            QuestionTextView.setText(q.getQuestionTitleAr());

            if (questionFileData != null) questionFileData.removeObservers(QuestionActivity.this);
            if(!(q.getPicFile().equals("00000000-0000-0000-0000-000000000000")))
                (questionFileData = fileViewModel.getFile(q.getPicFile())).observe(QuestionActivity.this, fileRows -> {
                    if(fileRows.size()>0){
                        FileRow file = fileRows.get(0);
                        ((RelativeLayout) findViewById(R.id.img_layout)).setVisibility(View.VISIBLE);
                        if(file.getDownload()) {
                            Bitmap b;
                            try {
                                b =loadImageFromStorage(file.getFileId() + "." + file.getExtension());
                                questionImg.setImageBitmap(b);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                loadImageFromUrl(file.getFileId(),questionImg, file.getExtension(), () -> {
                                saveToInternalStorage(((BitmapDrawable)questionImg.getDrawable()).getBitmap(),file.getFileId() + "." +file.getExtension());
                                fileViewModel.Update_Set_Download(file.getFileId()); });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else
                        ((RelativeLayout) findViewById(R.id.img_layout)).setVisibility(View.GONE);
                });
            else
                ((RelativeLayout) findViewById(R.id.img_layout)).setVisibility(View.GONE);

            // PreTestId comes from the extras and may be null outside a pretest; the lookup result
            // decides isAnswer and AnswerId.
            List<PreTestQuestionAnswersRow> preTestQuestionAnswersRow =preTestViewModel.getPreTestQuestionAnswer(PreTestId, q.getQuestionId());
            if(preTestQuestionAnswersRow != null && preTestQuestionAnswersRow.size()>0){
                this.preTestQuestionAnswersRow = preTestQuestionAnswersRow.get(0);
                isAnswer=true;
                this.AnswerId = this.preTestQuestionAnswersRow.getPreTestQuestionAnswersId();
            }
            List<AnswersRow> list =answersViewModel.getAnswer_(null, q.getQuestionId(),null);
            if(list!=null) {
                answers =new ArrayList<>(list);
                listAdapter.setList(answers);
                Log.e("getAnswer","Called Bind");

            }

        }

    }

    /**
     * Goes back one question or leaves. The mode checks run in this order: answers shown at once,
     * review, test, then favorites and category. Each pretest-style mode probes the previous row
     * first, so refreshQuestion is only called when a neighbour exists.
     */
    public void setPre() {
        List<QuestionsRow> questions;
        List<PreTestQuestionsRow> preTestQuestions;
        // With no earlier question, tests ask for end-test confirmation; in review mode, the
        // screen simply closes.
        if(isShowAnswers){
            preTestQuestions = preTestViewModel.getPreTestQuestionPre(PreTestId, PreTestQuestion.getClusterId());
            if(preTestQuestions!=null && preTestQuestions.size()>0)
                refreshQuestion(false, PreTestQuestion.getClusterId(), 0);
                else
                setDialog(false);
        }
        else if(ShowAnswers){
            preTestQuestions = preTestViewModel.getPreTestQuestionPre(PreTestId, PreTestQuestion.getClusterId());
            if(preTestQuestions!=null && preTestQuestions.size()>0)
                refreshQuestion(false, PreTestQuestion.getClusterId(), 0);
                else {
                finish();
            }
        }
        else if(isTest){
            preTestQuestions = preTestViewModel.getPreTestQuestionPre(PreTestId, PreTestQuestion.getClusterId());
            if(preTestQuestions!=null && preTestQuestions.size()>0)
                refreshQuestion(false, PreTestQuestion.getClusterId(), 0);
                else
                setDialog(false);
        }
        else if(Question!=null){
            // The cursor kind must match the one refreshQuestion's queries use for this mode: a
            // cluster id for all-category and favorites, a question order otherwise.
            int Order;
            if(AllCategoryQuestion || IsFavorite)
                Order =Question.getClusterId();
            else
                Order =Question.getQuestionOrder();
            // With no earlier favorite, test content is deleted and MainActivity is brought
            // forward, clearing the activities above it.
            if(IsFavorite){
                questions= questionsViewModel.getQuestionsFavorite(Question.getClusterId(), false);
                if(questions.size()>0) {
                    refreshQuestion(false, 0,Order);
                }
                else {
                    preTestViewModel.DeleteTestContent();
                    Intent intent = new Intent(this,MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
            else if(AllCategoryQuestion) {
                questions= questionsViewModel.getQuestions_CNN_ANN(null, CategoryId,Order);
                if(questions.size()>0) {
                    refreshQuestion(false, 0,Order);
                }
                else {
                    // At the first category question, the timer is cancelled only when it was
                    // started; both test branches then delete test content and close the screen.
                    if(TimerOn)countDownTimer.cancel();
                    if(!isTest) {
                        preTestViewModel.DeleteTestContent();
                        finish();
                    }
                    else{
                        preTestViewModel.DeleteTestContent();
                        finish();
                    }
                }
            }
            else {
                questions= questionsViewModel.getQuestions_CNN_NANN(null, CategoryId,Order);
                if(questions.size()>0)
                    refreshQuestion(false,0 , Order);
                else {
                    if(TimerOn)countDownTimer.cancel();
                    if(!isTest) {
                        preTestViewModel.DeleteTestContent();
                        finish();
                    }
                    else {
                        preTestViewModel.DeleteTestContent();
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Goes forward one question or ends. In review, the end closes the screen. In a test, the end
     * computes the score, saves it unless it is negative, cancels the timer and opens
     * ResultsActivity with the ids and the isShowAnswers flag.
     */
    public void setNext() {
        List<QuestionsRow> questions;
        List<PreTestQuestionsRow> preTestQuestions;
        int score;
        if(ShowAnswers){
            preTestQuestions =preTestViewModel.getPreTestQuestionEndTestNext_PNN_N(PreTestId, PreTestQuestion.getClusterId());
                if(preTestQuestions.size()>0)
                    refreshQuestion(true, PreTestQuestion.getClusterId(), 0);
                else
                    finish();
        }
        else if(isTest){
            preTestQuestions =preTestViewModel.getPreTestQuestionNext(PreTestId, PreTestQuestion.getClusterId());
            if(preTestQuestions.size()>0)
                refreshQuestion(true, PreTestQuestion.getClusterId(), 0);
            else{
                score = preTestViewModel.getPreTestScore(PreTestId);
                if(score>=0)
                    preTestViewModel.FinishingPreTestTask(PreTestId,score);
                Intent intent =new Intent(QuestionActivity.this,ResultsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("PreTestId",PreTestId);
                intent.putExtra("CategoryId",CategoryId);
                intent.putExtra("ParentId",ParentId);
                intent.putExtra("isShowAnswers", isShowAnswers);
                if (countDownTimer != null) countDownTimer.cancel();
                startActivity(intent);
                finish();
            }
        }
        else if(Question!=null){
            int Order;
            if(AllCategoryQuestion || IsFavorite)
                Order =Question.getClusterId();
            else
                Order =Question.getQuestionOrder();
            // Favorites, all-category and category modes probe forward with the same cursor kinds
            // as setPre; at the end, test content is deleted and the screen closes, and favorites
            // also return to MainActivity.
            if(IsFavorite){
                questions= questionsViewModel.getQuestionsFavorite(Order, true);
                if(questions.size()>0)
                    refreshQuestion(true, 0,Order);
                else {
                    preTestViewModel.DeleteTestContent();
                    Intent intent = new Intent(this,MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
            else if(AllCategoryQuestion) {
                questions= questionsViewModel.getQuestions_CNN_AN(null, CategoryId, Order);
                if(questions.size()>0)
                    refreshQuestion(true, 0,Order);
                else {
                    preTestViewModel.DeleteTestContent();
                    finish();
                }
            }
            else {
                questions= questionsViewModel.getQuestions_CNN_NAN(null, CategoryId, Order);
                if(questions.size()>0)
                    refreshQuestion(true, 0,Order);
                else {
                    preTestViewModel.DeleteTestContent();
                    finish();
                }
            }
        }
    }

    /**
     * Draws the progress pie chart and updates the progress bar from dataArray1
     */
    private void setupFinishedQuestionChartPieChart() {
        // Clears done, so the next answer tap is stored in the answers-shown-at-once test mode.
        done = false;
        List<PieEntry> pieEntries = new ArrayList<>();
        for (int i = 0; i < dataArray1.length; i++)
            pieEntries.add(new PieEntry(dataArray1[i], dataName[i]));

        PieDataSet dataSet = new PieDataSet(pieEntries, "Data");

        dataSet.setColors(Color);
        PieData data = new PieData(dataSet);
        // The chart view is looked up again on every call.
        chart = findViewById(R.id.finishedQuestionChart);
        chart.setHoleColor(Color[2]);
        data.setDrawValues(false);

        // Show the progress as a percentage
                questionsProgressBar.setProgress((int) (dataArray1[0]*100/ (dataArray1[1]+dataArray1[0])) );
                // The progress bar takes done * 100 / (done + remaining). For example, [25, 75]
                // gives 25. For the initial [0, 0], 0/0 is NaN, which the int cast turns into 0.
                // The center text is clamped, so 108 shows "100%" and any negative value "0%".
                if((int)dataArray1[0]>100)
                    chart.setCenterText("100%");
                else if((int)dataArray1[0]<0)
                    chart.setCenterText( "0%");
                else
                    chart.setCenterText((int)dataArray1[0] + "%");
                chart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
                chart.setCenterTextColor(rgb(18, 100, 177));
                chart.setDrawCenterText(true);
                chart.getDescription().setEnabled(false);
                chart.setDrawHoleEnabled(true);
                chart.setTransparentCircleAlpha(15);
                chart.setHoleRadius(85f);
                chart.setRotationAngle(-90f);
                chart.setCenterTextSize(18);
                chart.setTransparentCircleRadius(39f);
                chart.setDrawSlicesUnderHole(true);
                chart.setDrawSliceText(false);
                chart.getLegend().setEnabled(false);
                chart.setHighlightPerTapEnabled(false);
                // refresh data
                chart.setData(data);
                chart.invalidate();
                chart.isClickable();
    }

    /**
     * Timer for the test
     */
    public void setTimer(){
        long interval= (long) ( Total) * 60*1000;
        countDownTimer =new CountDownTimer(interval, 1000) {
            public void onTick(long millis) {
                try {
                    final Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(millis);
                    int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millis);
                    int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes));
                    String timeleft = (minutes + ":" + seconds);
                    timerTxt.setText(timeleft); // set the value of text view
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Timer", "Fault");
                }
            }

            // Time-out goes through the local broadcast, so the receiver from TimeOut() scores the
            // test and opens the results.
            public void onFinish() {
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("TimeOut"));
            }
        }.start();
    }

    // Comment Validation
    TextInputLayout comment_layout_input;
    /**
     * Both fields are assigned by insertFeedback, so this only works while the feedback dialog
     * exists. Empty or whitespace-only text sets the error, focuses the field and returns false.
     */
    EditText input_details;
    private boolean validateComment() {
            if (input_details.getText().toString().trim().isEmpty()) {
                comment_layout_input.setError("   \u064a\u0631\u062c\u0649 \u0625\u062f\u062e\u0627\u0644 \u0627\u0644\u062a\u0639\u0644\u064a\u0642 ");
                requestFocus(input_details);
                return false;
            } else {
                comment_layout_input.setErrorEnabled(false);
            }

        return true;
    }

    /**
     * The soft keyboard is forced visible only when the view accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Throws NullPointerException if the input method service is unavailable; otherwise hides the
     * keyboard for the view's window.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(QuestionActivity.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(inputMethodManager);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Confirmation before ending a test. Submit deletes test content, computes the score and saves
     * it unless it is negative. With keepTest false it also cancels the timer when TimerOn is set,
     * deletes test content again and closes the screen; with keepTest true the screen stays open.
     */
    public void setDialog(Boolean keepTest) {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setCancelable(true);
        EditText editTxtCode = dialog.findViewById(R.id.editTxtCode);
        Button submit_button = dialog.findViewById(R.id.submit_button);
        Button cancel_button = dialog.findViewById(R.id.cancel_button);
        TextView title_txt = dialog.findViewById(R.id.title_txt);
        final ProgressBar SyncProgressBar = dialog.findViewById(R.id.SyncProgressBar);
        SyncProgressBar.setVisibility(View.GONE);
        editTxtCode.setVisibility(View.GONE);
        title_txt.setText("\u0647\u0644 \u0627\u0646\u062a \u0645\u062a\u0627\u0643\u062f \u0627\u0646\u0643 \u062a\u0631\u064a\u062f \u0627\u0646\u0647\u0627\u0621 \u0627\u0644\u0627\u0645\u062a\u062d\u0627\u0646... ");
        submit_button.setText("\u0625\u0646\u0647\u0627\u0621 ");
        cancel_button.setOnClickListener(v -> dialog.dismiss());
        submit_button.setOnClickListener(v -> {
            preTestViewModel.DeleteTestContent();
            int score=preTestViewModel.getPreTestScore(PreTestId);
            if(score>=0)
                preTestViewModel.FinishingPreTestTask(PreTestId,score);
            if(!keepTest){
                if(TimerOn) countDownTimer.cancel();
                preTestViewModel.DeleteTestContent();
                finish();
            }
        });
        dialog.show();

    }

    /**
     * Removes animations from an answer row once the answer is shown
     */
    public void clearAnimations(TextView txtAnswer , TextView answerTxt1, ImageView trueBtn , CardView answerLayoutCard){
        txtAnswer.clearAnimation();
        answerTxt1.clearAnimation();
        trueBtn.clearAnimation();
        answerLayoutCard.clearAnimation();
    }

    /**
     *  A method for using picasso in loading images from url
     */
    private void loadImageFromUrl(String name , ImageView image,String ext, Runnable loaded){
        // Loads asynchronously, showing the placeholder until the image arrives, then runs
        // `loaded`. The remote name is `name.ext`, the same form the local copy is saved under.
        Picasso.with(this)
                .load(RetrofitClientInstance.getServerAddress() + "/Content/Question/Pic/"+name+"."+ext)
                .placeholder(R.drawable.progress_animation)
                .into(image, new com.squareup.picasso.Callback.EmptyCallback() { @Override public void onSuccess() { loaded.run(); } });

    }

    /**
     * A method for loading an image file from the internal storage
     * @return Bitmap hold the file of the question or answer
     */
    private Bitmap loadImageFromStorage(String name) {

        File f = new File(getDir("imageDir", Context.MODE_PRIVATE), name);
        try (FileInputStream in = new FileInputStream(f)) {
            return  BitmapFactory.decodeStream(in);

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Writes the bitmap as JPEG at quality 100 under the given name, even when that name ends in
     * another extension; BitmapFactory detects the format from the content when it reads the file
     * back. Returns the directory path, not the file path.
     */
    private String saveToInternalStorage(Bitmap bitmapImage, String FileId) {
        ContextWrapper cw = new ContextWrapper(getBaseContext());
        // path to /data/data/yourapp/app_imageDir
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

        File mypath = new File(directory, FileId);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }


    // Override system back buttons
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In a test, back asks for confirmation. Otherwise temporary test content is deleted (kept
        // in review, which returns to its results) and the screen closes. The back key is consumed
        // here; other keys are passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (isTest)
                setDialog(false);
            else{
                if (!ShowAnswers) preTestViewModel.DeleteTestContent();
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.slide_out_activity);}
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


//////////////////// Network availability check //////////////////////
    public boolean IsNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

//////////////////// Show SnackBar for Internet Connection Detection //////////////////////
    public void showSnackbarForInternet(View view, String message, int duration) {

        final Snackbar snackbar = Snackbar.make(view, message, duration);
        View snackbarView = snackbar.getView();
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));

        TextView actionText = snackbar.getView().findViewById(R.id.snackbar_action);
        TextView bodyText = snackbar.getView().findViewById(R.id.snackbar_text);
        bodyText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        actionText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        actionText.setText("\u0625\u0644\u0640\u063a\u0627\u0621  |");
        bodyText.setText(message);
        snackbar.setAction(actionText.getText().toString(), view1 -> snackbar.dismiss());
        snackbar.show();
    }

    /**
     * Sends a comment about the current question. The fields set here are the ones validateComment
     * reads. The request carries the stored user id, token and serial number, the comment and the
     * question id, which is null with no question; the result comes back through the
     * feedBackResponse observer in init.
     */
    public void insertFeedback(){
        dialog = new Dialog(QuestionActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.insert_feedback_dialog);
        dialog.setCancelable(true);
        dialog.show();
        input_details =  dialog.findViewById(R.id.editText1);
        Button submit_button = dialog.findViewById(R.id.submit_button);
        Button cancel_button = dialog.findViewById(R.id.cancel_button);
        comment_layout_input = dialog.findViewById(R.id.comment_layout_input);

        cancel_button.setOnClickListener(v -> {
            hideKeyboard(v);
            dialog.dismiss();
        });

        submit_button.setOnClickListener(call_store_btn -> {
                if (!validateComment()) {
                    return;
                }
                hideKeyboard(call_store_btn);
                String UserId_ = SP.getString("UserId", null),
                        TokenId_ = SP.getString("TokenId", null),
                        SerialNumber_ =SP.getString("SerialNumber", null),
                        Comment =input_details.getText().toString(),
                 QuestionId = Question!=null? Question.getQuestionId():null;

                questionsViewModel.InsertFeedback(new InsertFeedbackRequest(UserId_,TokenId_,SerialNumber_,QuestionId,Comment));
                dialog.dismiss();

        });
        dialog.show();
    }
    /**
     * Every item except share and feedback deletes test content first. The category and
     * category-info items also close this screen, and the favorite item opens a new favorites-mode
     * instance of this activity only when favoriteQuestions is non-empty, otherwise showing a
     * snackbar.
     */
    public void showPopup(View v) {
        popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.question_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(item -> {
            Intent intent;
            switch (item.getItemId()) {
                case R.id.category:
                    preTestViewModel.DeleteTestContent();
                    intent=new Intent( QuestionActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.favorite:
                    if (favoriteQuestions != null && favoriteQuestions.size() > 0){
                        preTestViewModel.DeleteTestContent();
                        intent =new Intent(QuestionActivity.this, QuestionActivity.class);
                        intent.putExtra("isTest", false);
                        intent.putExtra("IsFavorite", true);
                        intent.putExtra("AllCategoryQuestion", false);
                        intent.putExtra("Order",0);
                        startActivity(intent);}
                        else{
                            Snackbar snackbar = Snackbar.make(findViewById(R.id.relativeLayout), "\u0627\u0644\u0645\u0641\u0636\u0644\u0629 \u062e\u0627\u0644\u064a\u0629, \u0644\u0627 \u064a\u0648\u062c\u062f \u0623\u0633\u0626\u0644\u0629",  0).setAction("Action", null);
                            View sbView=snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(this,R.color.colorAccent));
                            snackbar.show();
                        }

                    break;
                case R.id.shareIt:
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "");
                    String sAux = "\u0623\u0646\u0635\u062d \u0628\u062a\u062c\u0631\u0628\u0629 \u062a\u0637\u0628\u064a\u0642 Q Pretest MCQs.\n";
                    sAux = sAux + "\u064a\u0645\u0643\u0646\u0643\u0645 \u062a\u062d\u0645\u064a\u0644\u0647 \u0645\u0646 : \n\nhttps://www.quizhost.example";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "Share Download link using"));
                    break;
                case R.id.subscribe:
                    preTestViewModel.DeleteTestContent();
                    startActivity(new Intent(this, SubscriptionActivity.class));
                    break;
                case R.id.about:
                    preTestViewModel.DeleteTestContent();
                    startActivity(new Intent(this, AboutActivity.class));
                    break;
                case R.id.notification:
                    preTestViewModel.DeleteTestContent();
                    startActivity(new Intent( this, NotificationsActivity.class));
                    break;

                // Passes the parent category's id and row as that screen's current category.
                case R.id.categoryInfo:
                    preTestViewModel.DeleteTestContent();
                    intent =new Intent( this, CategoryInfoActivity.class );
                    intent.putExtra("CategoryId", ParentId);
                    intent.putExtra("thisCategory", ParentCategory);
                    intent.putExtra("IsDownloaded", true);
                    intent.putExtra("IsDone", true);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.insert_feedback:
                    insertFeedback();
                    break;
            }
            return true;
        });
    }

    /**
     * Handles the test time-out, account deactivation and old-version broadcasts
     */
    private BroadcastReceiver TimeOut() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The score is computed and saved on a background thread while ResultsActivity
                // opens and this screen closes; unlike setNext, no isShowAnswers extra is passed.
                if ("TimeOut".equals(intent.getAction())) {
                    // Save the final score in the background
                    new Thread(() -> {
                        int score =preTestViewModel.getPreTestScore(PreTestId);
                        if(score>=0)
                            preTestViewModel.FinishingPreTestTask(PreTestId,score);

                    }).start();
                    intent =new Intent(QuestionActivity.this,ResultsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("PreTestId",PreTestId);
                    intent.putExtra("CategoryId",CategoryId);
                    intent.putExtra("ParentId",ParentId);
                    startActivity(intent);
                    finish();
                }
                else if("Active".equals(intent.getAction())){
                    // Clears the stored credentials, sets LastUpdate to a fixed value, deletes all
                    // repository data and restarts at SplashActivity.
                    SP.edit().putString("UserId", null).apply();
                    SP.edit().putString("TokenId", null).apply();
                    SP.edit().putString("SerialNumber", null).apply();
                    SP.edit().putString("UserIsConfirm", null).apply();
                    SP.edit().putString("LastUpdate", "01-25-2021").apply();
                    QPretestRepository.getInstance().deleteAllData();
                    intent = new Intent(QuestionActivity.this,SplashActivity.class);
                    startActivity(intent);
                    finish();
                }
                else{
                    intent = new Intent(QuestionActivity.this,NewVersionActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        };
    }


    /**
     * Builds the answer rows in two modes. In selecting mode, before an answer is tapped and
     * outside review, rows take taps; in reveal mode they show the correct and chosen answers and
     * are disabled. getView inflates a fresh row on every call, so listeners and animations never
     * carry over from a recycled view.
     */
    private class ListAdapter extends BaseAdapter {
        List<AnswersRow> list= new ArrayList<>();
        ListAdapter() { }

        /**
         * Keeps the list it is given rather than copying it; callers pass a new ArrayList.
         */
        public void setList(List<AnswersRow> list) {
            this.list = list;
            ListAdapter.this.notifyDataSetChanged();

        }

        @Override
        public int getCount() { return list.size(); }

        @Override
        public Object getItem(int i) { return list.get(i); }

        @Override
        public long getItemId(int i) { return i; }

        private int lastPosition = -1;
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            view = getLayoutInflater().inflate(R.layout.item_answer_row,null);
            AnswersRow answer= list.get(i);
            TextView txtAnswer =view.findViewById ( R.id.answerTxt);
            TextView answerTxt1 =view.findViewById ( R.id.answerLetter);
            // Letters count from 65 by position, so row 0 is 'A', row 1 'B' and so on.
            answerTxt1.setText(String.valueOf((char) (65+i)));
            txtAnswer.setText(list.get(i).getAnswerTitleAr());
            ImageView trueBtn = view.findViewById(R.id.trueAnswer);
            CardView answerLayoutCard = view.findViewById(R.id.answerCard);

            // Shows the pressed colour while touched and white on release or cancel; returning
            // false leaves the click to the card's click listener.
            answerLayoutCard.setOnTouchListener((view1, motionEvent) -> {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        answerLayoutCard.setCardBackgroundColor(getResources().getColor(R.color.cardClicked));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        answerLayoutCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                        break;
                }
                return false;
            });

            // Rows slide in the same direction as the question text: left after a previous step,
            // right after a next step.
            if(!isLeftSwipe){
                txtAnswer.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_left));
                answerTxt1.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_left));
                trueBtn.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_left));
                answerLayoutCard.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_left));
            }else{
                txtAnswer.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_right));
                answerTxt1.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_right));
                trueBtn.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_right));
                answerLayoutCard.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_right));
            }

            // Selecting mode. A row whose answer id matches AnswerId is drawn in orange; review
            // mode never reaches this branch, so each row here gets a click listener.
            if (!ShowAnswers && !isQuestionAnswer) {
                if(list.get(i).getAnswerId().equals(AnswerId)) {
                    txtAnswer.setTextColor(rgb(255, 172, 7));
                }

                if(ShowAnswers){
                    if(list.get(i).getIsCorrect())
                        txtAnswer.setTextColor( android.graphics.Color.GREEN);
                }
                else
                    answerLayoutCard.setOnClickListener(view1 -> {
                        if(Question!=null){
                            String QuestionId =Question.getQuestionId();
                            // When answers are shown at once, only the first tap counts: the
                            // answer is inserted, or updated if one is stored, the answered count
                            // is synced from the stored rows, and the rows redraw in reveal mode.
                            if(isTest)  {
                                if(isShowAnswers){
                                    if(!done){
                                        done=true;
                                        if(!isAnswer) preTestViewModel.Insert_PreTestQuestionAnswers( new PreTestQuestionAnswersRow( answer.getAnswerId(), QuestionId, PreTestId,answer.getIsCorrect()));
                                        else preTestViewModel.Update_PreTestQuestionAnswers( new PreTestQuestionAnswersRow(answer.getClusterId(), answer.getAnswerId(), QuestionId, PreTestId,answer.getIsCorrect()));
                                        preTestViewModel.getPreTestQuestionAnswers(PreTestId).observe(QuestionActivity.this, preTestQuestionAnswersRows -> preTestViewModel.Update_PreTest_AnswersNumber(PreTestId,preTestQuestionAnswersRows.size()));
                                        AnswerClusterId =list.get(i).getClusterId();
                                        isQuestionAnswer = true;
                                        ListAdapter.this.notifyDataSetChanged();
                                    }

                                }
                                else {
                                    // When answers are not shown at once, a tap stores the answer
                                    // and moves forward. On the last question it inserts the
                                    // answer, scores it, saves the score unless negative, cancels
                                    // the timer and opens ResultsActivity.
                                    List<PreTestQuestionsRow> preTestQuestions= preTestViewModel.getPreTestQuestionNext(PreTestId,PreTestQuestion.getClusterId());
                                    if(preTestQuestions.size()>0){
                                        QuestionTextView.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_left));
                                        questionNumber.startAnimation(AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.move_text_left));
                                        if(AnswerId ==null) {
                                            preTestViewModel.Insert_PreTestQuestionAnswers( new PreTestQuestionAnswersRow( answer.getAnswerId(), QuestionId, PreTestId, answer.getIsCorrect()));
                                            preTestViewModel.getPreTestQuestionAnswers(PreTestId).observe(QuestionActivity.this, preTestQuestionAnswersRows -> preTestViewModel.Update_PreTest_AnswersNumber(PreTestId,preTestQuestionAnswersRows.size()));
                                        }
                                        else{
                                            preTestViewModel.Update_PreTestQuestionAnswers(new PreTestQuestionAnswersRow(answer.getClusterId(), answer.getAnswerId(), QuestionId, PreTestId, answer.getIsCorrect()));
                                        }
                                        refreshQuestion(true, PreTestQuestion.getClusterId(), 0);
                                    }
                                    else{
                                        preTestViewModel.Insert_PreTestQuestionAnswers( new PreTestQuestionAnswersRow( answer.getAnswerId(), QuestionId, PreTestId, answer.getIsCorrect()));
                                        int score = preTestViewModel.getPreTestScore(PreTestId);
                                        if(score>=0)
                                            preTestViewModel.FinishingPreTestTask(PreTestId,score);
                                        Intent intent =new Intent(QuestionActivity.this,ResultsActivity.class);
                                        intent.putExtra("PreTestId",PreTestId);
                                        intent.putExtra("ParentId",ParentId);
                                        intent.putExtra("CategoryId",CategoryId);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        if (countDownTimer != null) countDownTimer.cancel();
                                        startActivity(intent);
                                        QuestionActivity.this.finish();
                                    }
                                } }
                            else {
                                // Outside tests, the comment is shown only if it has real text,
                                // skipping empty text, the "null" literal written by
                                // setUpQuestion, and "anyType{}". The tapped cluster id is
                                // recorded, and the rows redraw in reveal mode.
                                if(!ShowAnswers) {
                                    if (commentTxt.getText() != null
                                            && !commentTxt.getText().toString().trim().isEmpty()
                                            && !commentTxt.getText().toString().equals("null")
                                            && !commentTxt.getText().toString().equals("anyType{}")) {
                                        commentLayout.setVisibility(View.VISIBLE);
                                        commentTxt.setVisibility(View.VISIBLE);
                                    }
                                    AnswerClusterId =list.get(i).getClusterId();
                                    isQuestionAnswer = true;
                                    ListAdapter.this.notifyDataSetChanged();
                                }
                            }
                            // Puts the question, comment and scroll view back at the top after a
                            // tap.
                            QuestionTextView.scrollTo(0, 0);
                            commentTxt.scrollTo(0, 0);
                            nestedScrollView.scrollTo(0, 0);
                        } }); }
            else {
                // Reveal mode: the slide animations just started are cleared, so redrawing after a
                // tap does not slide again. Every row is disabled. For example, if B is tapped and
                // C is correct, C shows the tick in blue, B shows in red, and the remaining rows
                // turn gray.
                clearAnimations(txtAnswer , answerTxt1, trueBtn , answerLayoutCard);
                if(list.get(i).getIsCorrect()){
                    trueBtn.setVisibility(View.VISIBLE);
                    answerTxt1.setVisibility(View.INVISIBLE);
                    txtAnswer.setTextColor(rgb(18, 100, 177));
                    answerLayoutCard.setEnabled(false);
                }
                else if(list.get(i).getClusterId() ==AnswerClusterId){
                    answerTxt1.setBackgroundResource(R.drawable.false_answer_shape);
                    txtAnswer.setTextColor( android.graphics.Color.RED);
                    answerLayoutCard.setEnabled(false);
                }
                else if(list.get(i).getAnswerId().equals(AnswerId)) {
                    answerTxt1.setBackgroundResource(R.drawable.false_answer_shape);
                    txtAnswer.setTextColor( android.graphics.Color.RED);
                    answerLayoutCard.setEnabled(false);
                }
                else {
                    answerTxt1.setBackgroundResource(R.drawable.gray_answer_shape);
                    answerLayoutCard.setEnabled(false);
                }


            }

            return view; }

    }
}
