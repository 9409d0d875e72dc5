/*
 * Shows the home screen: a list of main categories, each drawn with two ring charts and a picture
 * loaded from app-private storage, plus a spinner that offers the same categories behind a header
 * row. Choosing a category from either place saves its id to shared preferences, opens
 * MainActivity and closes this screen. View models supply the categories, the notification count,
 * the sync loading state and the feedback result as observed data. onCreate must run findViews
 * before init and setClickListener, because both use the looked-up views. Two local broadcast
 * receivers react to data, account and version events and to notification updates, while an
 * options menu and a dialog let the user share, navigate or send feedback.
 */
package com.velrotia.qpretest.ui.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MenuInflater;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import com.velrotia.qpretest.database.entities.MainCategoryRow;
import com.velrotia.qpretest.utils.InjectUtils;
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
import java.util.Locale;

public class IntroActivity extends AppCompatActivity {

    WP10ProgressBar progressBar;
    ListView sectionList;
    ImageView shareBtn;
    LinearLayout lay1;
    SyncViewModel syncViewModel;
    QuestionsViewModel questionsViewModel;
    NotificationViewModel notificationViewModel;
    MainCategoryViewModel mainCategoryViewModel;
    /**
     * Fixed slice values shared by both ring charts. With 3 and 0 the first slice takes 3/(3+0) of
     * the ring, which is all of it, so every chart shows a full ring in its first color whatever
     * the row's numbers are; the numbers appear only as centre text.
     */
    float[] dataArray1 = {3, 0};
    String[] dataName = {"Open", "Close"};
    /**
     * Palette for the golden-points chart: index 0 colors the first slice, index 1 the second, and
     * index 2 is used as the hole color. The field name shadows android.graphics.Color, which is
     * why every color call in this class is fully qualified.
     */
    int[] Color = new int[]{
            android.graphics.Color.rgb(255, 172, 7), android.graphics.Color.rgb(211, 211, 211), android.graphics.Color.rgb(235, 234, 234)
    };
    /**
     * Same layout as Color but for the question-count chart, with a blue first slice.
     */
    int[] Color2 = new int[]{
            android.graphics.Color.rgb(4, 122, 229), android.graphics.Color.rgb(211, 211, 211), android.graphics.Color.rgb(235, 234, 234)
    };
    Spinner firstSpinner;
    ImageView imageView17, notification_button, spin1, menu_btn;
    /**
     * mainCategoryRows backs the section list. mainCategoryRows2 is a copy with a header row
     * inserted at index 0 for the spinner, so spinner position n matches list position n - 1.
     */
    List<MainCategoryRow> mainCategoryRows, mainCategoryRows2;
    /**
     * Registered in init and unregistered in onDestroy, so it listens for the whole lifetime of
     * the activity, including while the activity is stopped.
     */
    private BroadcastReceiver dataChangeReceiver;
    SharedPreferences SP;
    ProgressDialog loading;
    /**
     * Registered in onStart and unregistered in onStop, so notification updates reach it only
     * while the screen is started.
     */
    private BroadcastReceiver mMessageReceiver;
    PopupMenu popup;
    EditText input_details;
    TextInputLayout comment_layout_input;
    Dialog dialog;

    public IntroActivity() {
        // Both receivers are built here, before onCreate runs. They read SP and
        // notification_button only when a broadcast is received, and those fields are set in
        // onCreate.
        this.dataChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // The filter built in init admits OldVersion, Active and UpdateData, so the final
                // else branch handles OldVersion.
                if ("UpdateData".equals(intent.getAction())) {
                    refresh();
                } else if ("Active".equals(intent.getAction())) {
                    // Clears the stored login fields, resets the last-update marker, wipes the
                    // repository data and sends the user back to SplashActivity. The call to
                    // finish removes this screen from the back stack.
                    SP.edit().putString("UserId", null).apply();
                    SP.edit().putString("TokenId", null).apply();
                    SP.edit().putString("SerialNumber", null).apply();
                    SP.edit().putString("UserIsConfirm", null).apply();
                    SP.edit().putString("LastUpdate", "01-25-2021").apply();
                    QPretestRepository.getInstance().deleteAllData();
                    Intent intent2 = new Intent(IntroActivity.this, SplashActivity.class);
                    startActivity(intent2);
                    finish();

                } else {
                    Intent intent2 = new Intent(IntroActivity.this, NewVersionActivity.class);
                    startActivity(intent2);
                    finish();
                }
            }
        };

        this.mMessageReceiver = new BroadcastReceiver() {
            public void onReceive(Context param1Context, Intent param1Intent) {
                // The HaveToUpdate extra decides the icon. When it is true, the device vibrates
                // for 500 ms (using VibrationEffect on API 26 and later, and the older call below
                // that), the icon switches to the highlighted one and it spins. When it is false
                // or missing, the plain icon is restored.
                if (param1Intent.getBooleanExtra("HaveToUpdate", false)) {
                    Vibrator vibr = (Vibrator) IntroActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibr.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibr.vibrate(500);
                    }
                    notification_button.setImageResource(R.drawable.notify_or);
                    Animation animationc2 = AnimationUtils.loadAnimation(param1Context, R.anim.rotate);
                    notification_button.startAnimation(animationc2);
                } else {
                    notification_button.setImageResource(R.drawable.notify_3);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the icon tint from the stored HaveToUpdate flag each time the screen returns.
        // Broadcasts sent while mMessageReceiver was unregistered never reached it, so the stored
        // flag is the only source here.
        if (SP.getBoolean("HaveToUpdate", false)) {
            notification_button.setColorFilter(ContextCompat.getColor(App.context, R.color.colorAccent), android.graphics.PorterDuff.Mode.MULTIPLY);
            Animation animation = AnimationUtils.loadAnimation(App.context, R.anim.rotate);
            notification_button.startAnimation(animation);
        } else {
            notification_button.setColorFilter(ContextCompat.getColor(App.context, R.color.grey), android.graphics.PorterDuff.Mode.MULTIPLY);
            notification_button.setImageResource(R.drawable.notify_3);
        }
    }

    /**
     * Builds a non-cancelable dialog with a transparent window and the my_dialog layout. show runs
     * first, and the custom content is set after it. A BadTokenException, which is thrown when the
     * context's window can no longer host a dialog, is swallowed, so the caller still gets the
     * dialog object.
     */
    public static ProgressDialog createProgressDialog(Context context) {

        ProgressDialog dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.my_dialog);
        return dialog;
    }

    /**
     * Runs when dataChangeReceiver gets UpdateData. It installs a fresh SectionAdapter and
     * observes the categories and the notification count again. It does not rebuild the spinner
     * adapter, so the spinner keeps the list it was given in init.
     */
    public void refresh() {
        sectionList = findViewById(R.id.sectionList);
        SectionAdapter adapter = new SectionAdapter();
        sectionList.setAdapter(adapter);
        // Header row placed first in the spinner list; it is built with -1 as its second argument.
        MainCategoryRow mainCategoryRow = new MainCategoryRow("التـصانيـف الرئـيسية", -1);

        notificationViewModel = ViewModelProviders.of(this, InjectUtils.getNotificationViewModelFactory()).get(NotificationViewModel.class);
        mainCategoryViewModel = ViewModelProviders.of(this, InjectUtils.getMainCategoryViewModelFactory()).get(MainCategoryViewModel.class);

        // Both lists are copied, so inserting the header at index 0 changes only mainCategoryRows2
        // and never the list the view model emitted.
        mainCategoryViewModel.getMainCategory(null, null).observe(this, mainCategoryRows -> {
            this.mainCategoryRows = new ArrayList<>(mainCategoryRows);
            mainCategoryRows2 = new ArrayList<>(mainCategoryRows);
            mainCategoryRows2.add(0, mainCategoryRow);
            adapter.setList(this.mainCategoryRows);
        });
        // A count above zero tints the notification icon with the accent color and spins it. Zero
        // or less tints it grey and restores the plain image.
        notificationViewModel.checkNotification().observe(this, code -> {
            if (code > 0) {
                notification_button.setColorFilter(ContextCompat.getColor(App.context, R.color.colorAccent), android.graphics.PorterDuff.Mode.MULTIPLY);
                Animation animation = AnimationUtils.loadAnimation(App.context, R.anim.rotate);
                notification_button.startAnimation(animation);
            } else {
                notification_button.setColorFilter(ContextCompat.getColor(App.context, R.color.grey), android.graphics.PorterDuff.Mode.MULTIPLY);
                notification_button.setImageResource(R.drawable.notify_3);
            }
        });
    }

    private void findViews() {
        progressBar = findViewById(R.id.progressBar);
        sectionList = findViewById(R.id.sectionList);
        shareBtn = findViewById(R.id.shareBtn);
        lay1 = findViewById(R.id.lay1);
        firstSpinner = findViewById(R.id.firstSpinner);
        imageView17 = findViewById(R.id.imageView17);
        notification_button = findViewById(R.id.notification_button);
        spin1 = findViewById(R.id.spin1);
        menu_btn = findViewById(R.id.menu_btn);

    }

    private void setClickListener() {
        menu_btn.setOnClickListener(this::showPopup);
        // The icon image is switched and the view model marks notifications as seen before
        // NotificationsActivity opens.
        notification_button.setOnClickListener(v -> {
            notification_button.setImageResource(R.drawable.notify_2);
            notificationViewModel.UpdateNotificationsSeen();
            Intent intent2 = new Intent(IntroActivity.this, NotificationsActivity.class);
            startActivity(intent2);

        });
        imageView17.setOnClickListener(v -> {
            Intent intent = new Intent(IntroActivity.this, SubscriptionActivity.class);
            startActivity(intent);
        });

        shareBtn.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            // Sends the plain-text download message through the system chooser. The shareIt menu
            // item builds the same intent.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "أنصح بتجربة تطبيق Q Pretest MCQs.\nيمكنكم تحميله من : \n\nhttps://www.download-site.example");
            startActivity(Intent.createChooser(sendIntent, "Share Download link using"));
        });
        // Tapping anywhere on the lay1 row opens the spinner's dropdown, the same as tapping spin1
        // in init.
        lay1.setOnClickListener(v -> {
            firstSpinner.performClick();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // SP must be assigned before init, which reads ForceUpdate and HaveToUpdate from it.
        // findViews must also run first, since init and setClickListener use the views.
        SP = App.get().getSP();
        findViews();
        init();
        setClickListener();


    }

    private void init() {

        // The receiver for these three actions is registered here and unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("OldVersion");
        intentFilter.addAction("Active");
        intentFilter.addAction("UpdateData");
        // When ForceUpdate is stored as true, a synchronisation starts at once with both flags
        // false.
        if (SP.getBoolean("ForceUpdate", false))
            QPretestRepository.getInstance().StartSynchronize(false, false);
        LocalBroadcastManager.getInstance(this).registerReceiver(dataChangeReceiver, intentFilter);

        questionsViewModel = ViewModelProviders.of(this, InjectUtils.getQuestionViewModelFactory()).get(QuestionsViewModel.class);
        // A response id of -33 shows no toast; 0 shows the success toast and any other id shows
        // the failure toast. In every case the stored response is then cleared, so the same result
        // is not shown again if the observer receives it a second time.
        questionsViewModel.feedBackResponse().observe(this, code -> {
            if (code.getResponseId() != -33) {
                if (code.getResponseId() == 0)
                    Toast.makeText(this, "تم إرسال التعليق، شكراً لاهتمامك", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, "حدثت مشكلة ، لم يتم إرسال التعليق !", Toast.LENGTH_SHORT).show();
            }
            questionsViewModel.setFeedBackResponseNull();
        });

        // Exceptions raised while wiring the list, the spinner and the notification observer are
        // printed, and the rest of init still runs.
        try {

            MainCategoryRow mainCategoryRow = new MainCategoryRow("التـصانيـف الرئـيسية", -1);
            SectionAdapter adapter = new SectionAdapter();
            sectionList.setAdapter(adapter);
            notificationViewModel = ViewModelProviders.of(this, InjectUtils.getNotificationViewModelFactory()).get(NotificationViewModel.class);
            mainCategoryViewModel = ViewModelProviders.of(this, InjectUtils.getMainCategoryViewModelFactory()).get(MainCategoryViewModel.class);
            syncViewModel = ViewModelProviders.of(this, InjectUtils.getSyncViewModelFactory()).get(SyncViewModel.class);

            mainCategoryViewModel.getMainCategory(null, null).observe(this, mainCategoryRows -> {
                this.mainCategoryRows = new ArrayList<>(mainCategoryRows);
                mainCategoryRows2 = new ArrayList<>(mainCategoryRows);
                mainCategoryRows2.add(0, mainCategoryRow);
                adapter.setList(this.mainCategoryRows);
                // The spinner adapter is recreated on each emission, using the list that has the
                // header in front.
                CustomAdapter1 customAdapter = new CustomAdapter1(getApplicationContext(), mainCategoryRows2);
                firstSpinner.setAdapter(customAdapter);


            });

            notificationViewModel.checkNotification().observe(this, code -> {
                if (code > 0) {

                    // A positive count tints the icon with the accent color through
                    // setImageTintList and spins it; otherwise the icon is tinted grey2.
                    notification_button.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
                    notification_button.startAnimation(animation);
                } else
                    notification_button.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey2)));
            });
            spin1.setOnClickListener(v -> {
                firstSpinner.performClick();
            });
            // Position 0 holds the header row. onItemSelected ignores negative ids, and only a
            // category whose lookup returns rows opens MainActivity.
            firstSpinner.setSelection(0);
            firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                    // id comes from CustomAdapter1.getItemId, which is the row's cluster id, and
                    // it is passed as the second lookup argument. A non-empty result stores the
                    // first row's main category id, clears the sub-category choice and
                    // ByNotification, opens MainActivity with the spinner position and closes this
                    // screen.
                    if (id >= 0) {
                        mainCategoryViewModel.getMainCategory(null, id).observe(IntroActivity.this, mainCategoryRow -> {
                            if (mainCategoryRow.size() > 0) {
                                SP.edit().putString("mainCategoryId", mainCategoryRow.get(0).getMainCategoryId()).apply();
                                SP.edit().putString("subCategoryByMainCategory", null).apply();
                                SP.edit().putBoolean("ByNotification", false).apply();
                                Intent intent = new Intent(IntroActivity.this, MainActivity.class);
                                intent.putExtra("position", pos);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }

                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        // While loading, the progress bar shows and FLAG_NOT_TOUCHABLE makes the window ignore
        // touches; both are reversed when loading ends. syncViewModel is assigned inside the try
        // block above.
        syncViewModel.getUpdateLoading().observe(this, loading -> {
            if (loading) {
                progressBar.showProgressBar();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            } else {
                progressBar.hideProgressBar();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        });
        // Sets the first icon image from the stored flag; onResume then applies the tint.
        if (SP.getBoolean("HaveToUpdate", false)) {
            notification_button.setImageResource(R.drawable.notify_or);
            Animation animation = AnimationUtils.loadAnimation(App.context, R.anim.rotate);
            notification_button.startAnimation(animation);
        } else {
            notification_button.setImageResource(R.drawable.notify_3);
        }

    }

    /**
     * Spinner adapter over the list with the header in front. getView inflates a new row on every
     * call, ignores the recycled view and loads the font from assets each time.
     */
    public class CustomAdapter1 extends BaseAdapter {
        Context context;
        List<MainCategoryRow> list = new ArrayList<>();
        LayoutInflater inflter;

        CustomAdapter1(Context applicationContext, List<MainCategoryRow> mainCategoryRows) {
            this.context = applicationContext;
            inflter = (LayoutInflater.from(applicationContext));
            this.list = mainCategoryRows;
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
            // The spinner passes this value to onItemSelected as the id, and that method ignores
            // negative values.
            return list.get(i).getClusterId();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            view = inflter.inflate(R.layout.spinner3_item, null);
            TextView tv = view.findViewById(R.id.textView);
            tv.setText(list.get(i).getMainCategoryNameAr());
            tv.setTextColor(getResources().getColor(R.color.ThirdBlueColor));
            tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));


            return view;
        }
    }

    /**
     * Adapter for the section list. Tapping a row's card updates the preferences and opens
     * MainActivity directly, without going through the spinner.
     */
    private class SectionAdapter extends BaseAdapter {

        List<MainCategoryRow> list = new ArrayList<>();

        /**
         * Keeps the given list reference instead of copying it, then tells the ListView to redraw.
         */
        public void setList(List<MainCategoryRow> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        //used to set the number of items in the listview
        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        //this is where i set the items and how there are oriented
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = getLayoutInflater().inflate(R.layout.section_item_row, null);
            TextView textView = v.findViewById(R.id.mainCategory);
            RelativeLayout sectionCard = v.findViewById(R.id.sectionCard);
            textView.setText(list.get(position).getMainCategoryNameAr());
            ImageView imageView = v.findViewById(R.id.sectionImg);
            // The file name is the row's picture file id, a dot and its extension; for example, 12
            // and png give 12.png. A missing file yields a null bitmap, which leaves the image
            // empty.
            imageView.setImageBitmap(loadImageFromStorage(list.get(position).getPicFileId() + "." + list.get(position).getExtension()));
            setupQuestionPieChart(v, list.get(position).getQuestionNumber());
            setupGoldenPointsPieChart(v, list.get(position).getGoldenPointNumber());
            sectionCard.setOnClickListener(v1 -> {
                SP.edit().putString("mainCategoryId", list.get(position).getMainCategoryId()).apply();
                SP.edit().putString("subCategoryByMainCategory", null).apply();
                SP.edit().putBoolean("ByNotification", false).apply();
                Intent intent = new Intent(IntroActivity.this, MainActivity.class);
                // Adding 1 accounts for the header at index 0 of the spinner list. Section 0 sends
                // position 1, the same index that category has in the spinner.
                intent.putExtra("position", position + 1);
                startActivity(intent);
                finish();

            });
            return v;
        }
    }

    /**
     * Draws a full blue ring with the row's question count in the centre. Counts above 1000 are
     * divided by 1000 using integer division and get a k suffix: 2500 gives 2k and 1999 gives 1k,
     * while 1000 itself stays 1000.
     */
    private void setupQuestionPieChart(View v, int questionNumber) {
        List<PieEntry> valueList = new ArrayList<>();

        for (int i = 0; i < dataArray1.length; i++) {
            valueList.add(new PieEntry(dataArray1[i], dataName[i]));
        }


        PieDataSet pieDataSet = new PieDataSet(valueList, "Data");
        pieDataSet.setColors(Color2);
        PieData pieData = new PieData(pieDataSet);
        PieChart pieChart = v.findViewById(R.id.questionNumberChart);

        pieChart.setHoleColor(Color2[2]);
        pieData.setDrawValues(false);
        // Locale.ENGLISH keeps the digits from following the device locale.
        String customNumber = String.format(Locale.ENGLISH, "%d", questionNumber);
        if (questionNumber > 1000) {
            questionNumber = questionNumber / 1000;
            customNumber = String.format(Locale.ENGLISH, "%d", questionNumber) + "k";
        }
        pieChart.setCenterText(customNumber);
        pieChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        pieChart.setCenterTextColor(android.graphics.Color.rgb(18, 100, 177));
        pieChart.setDrawCenterText(true);

        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleAlpha(15);
        // A hole radius of 85 percent of the chart leaves a thin ring. A rotation of -90 degrees,
        // the same as 270, starts the first slice at the top.
        pieChart.setHoleRadius(85f);
        pieChart.setRotationAngle(-90);
        pieChart.setCenterTextSize((float) (18));
        pieChart.setTransparentCircleRadius(39f);
        pieChart.setDrawSlicesUnderHole(true);
        pieChart.setDrawSliceText(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setData(pieData);
        // Animates the slices along Y over 2000 ms, and invalidate redraws the chart with the new
        // data.
        pieChart.animateY(2000);
        pieChart.invalidate();
        pieChart.isClickable();

    }

    /**
     * Built the same way as setupQuestionPieChart, but with the amber palette, the golden-point
     * count and the goldenPointsChart view. It uses the same k rule: for example, 3400 shows 3k.
     */
    private void setupGoldenPointsPieChart(View v, int goldenPointNumber) {
        List<PieEntry> valueList = new ArrayList<>();

        for (int i = 0; i < dataArray1.length; i++) {
            valueList.add(new PieEntry(dataArray1[i], dataName[i]));
        }


        PieDataSet pieDataSet = new PieDataSet(valueList, "Data");
        pieDataSet.setColors(Color);


        PieData pieData = new PieData(pieDataSet);
        PieChart pieChart = v.findViewById(R.id.goldenPointsChart);
        pieChart.setHoleColor(Color[2]);
        pieData.setDrawValues(false);
        String customNumber = String.format(Locale.ENGLISH, "%d", goldenPointNumber);
        if (goldenPointNumber > 1000) {
            goldenPointNumber = goldenPointNumber / 1000;
            customNumber = String.format(Locale.ENGLISH, "%d", goldenPointNumber) + "k";
        }

        pieChart.setCenterText(customNumber);
        pieChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        pieChart.setCenterTextColor(android.graphics.Color.rgb(255, 172, 7));
        pieChart.setDrawCenterText(true);

        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleAlpha(15);
        pieChart.setHoleRadius(85f);
        pieChart.setRotationAngle(-90);
        pieChart.setCenterTextSize((float) (18));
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

    /**
     * Each call builds a new PopupMenu from main_category_menu and stores it in popup. The
     * listener returns true for every item, including ids that fall through to default, which
     * marks the click as handled.
     */
    public void showPopup(View v) {
        popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.main_category_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(item -> {

            switch (item.getItemId()) {
                case R.id.shareIt: {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "أنصح بتجربة تطبيق Q Pretest MCQs.\nيمكنكم تحميله من : \n\nhttps://www.download-site.example");
                    startActivity(Intent.createChooser(sendIntent, "Share Download link using"));
                    break;
                }
                case R.id.about: {
                    Intent intent = new Intent(IntroActivity.this, AboutActivity.class);
                    startActivity(intent);

                    break;
                }

                case R.id.subscribe: {
                    Intent intent = new Intent(this, SubscriptionActivity.class);
                    startActivity(intent);
                    break;
                }
                case R.id.notification: {
                    Intent intent = new Intent(this, NotificationsActivity.class);
                    startActivity(intent);

                    break;
                }

                // Opens the feedback dialog. The result of sending arrives later through the
                // feedBackResponse observer set up in init.
                case R.id.insert_feedback: {
                    insertFeedback();
                    break;
                }
                default:
                    break;
            }
            return true;
        });
    }
    /**
     * Reads from the app-private imageDir directory, which getDir creates if it is absent.
     * try-with-resources closes the stream. A missing or unreadable file raises an IOException,
     * which is printed, and null is returned. decodeStream can also return null for data it cannot
     * decode.
     */
    private Bitmap loadImageFromStorage(String picFileId) {

        File f = new File(getDir("imageDir", Context.MODE_PRIVATE), picFileId);
        try (FileInputStream fis = new FileInputStream(f)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * The keyboard is hidden using the window token of the passed view.
     */
    public void hideKeyboard(View view) {

        InputMethodManager inputMethodManager = (InputMethodManager) this.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }


    /**
     * Builds a cancelable dialog from insert_feedback_dialog. The dialog and its input views are
     * kept in fields, which validateComment and the submit handler read.
     */
    public void insertFeedback() {
        dialog = new Dialog(IntroActivity.this);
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
            hideKeyboard(v);
            dialog.dismiss();
        });

        submit_button.setOnClickListener(v -> {

            // Blank input keeps the dialog open and shows an error.
            if (!validateComment()) {
                return;
            }
            hideKeyboard(v);

            // The request carries the stored user id, token and serial number (null when not
            // saved), an empty fourth field and the typed text. The dialog is dismissed right
            // away, without waiting for the reply.
            String userId = SP.getString("UserId", null);
            String tokenId = SP.getString("TokenId", null);
            String CPUId = SP.getString("SerialNumber", null);
            String InsertDescription = input_details.getText().toString();

            questionsViewModel.InsertFeedback(new InsertFeedbackRequest(userId, tokenId, CPUId, "", InsertDescription));
            dialog.dismiss();


        });

        dialog.show();

    }


    /**
     * Returns false when there is no active network; otherwise it returns whether that network is
     * connected or still connecting.
     */
    public boolean IsNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            return ni.isConnectedOrConnecting();
        }
        return false;
    }

    /**
     * Styles a snackbar with an accent background and the app font. The action label is first
     * written into the action TextView and then read back as the setAction text; tapping it only
     * dismisses the snackbar.
     */
    public void showSnackbarForInternet(View v, String text, int length) {
        Snackbar snackbar = Snackbar.make(v, text, length);
        View sbView = snackbar.getView();
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));

        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));

        TextView textActionView = snackbar.getView().findViewById(R.id.snackbar_action);
        TextView textMessageView = snackbar.getView().findViewById(R.id.snackbar_text);
        textMessageView.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        textActionView.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/Hacen_Liner _Screen_Bd.ttf"));
        textActionView.setText("إلـغاء  |");
        textMessageView.setText(text);
        snackbar.setAction(textActionView.getText().toString(), view -> snackbar.dismiss());
        snackbar.show();
    }

    /**
     * Because the text is trimmed, whitespace-only input such as three spaces counts as empty.
     * When the text is valid, the error is cleared by disabling it.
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
     * The soft keyboard is forced visible only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Paired with onStop, so the receiver is active only between start and stop. onResume then
     * shows the stored flag, which covers updates that arrived in between.
     */
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("UpdateNotification"));
    }


    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in init before the activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataChangeReceiver);
        super.onDestroy();
    }
}
