/*
 * Exercises the home grid, a category's sub-category screen, the category info screen, and the
 * download and activation-code flows, reading the app's database to check what they write. Screens
 * are launched with Start.launch from intents recorded by the screen before, and Start.settle or
 * waitUntil follows any click that sets off background work. home stores M1 as mainCategoryId
 * before launching MainActivity, and subCategories builds on home, so every grid a test sees
 * starts from that choice. category finds a grid cell by part of its name and returns its
 * clickable lay1 view. One test points the client at a local HttpServer to shape the download's
 * reply.
 */
package com.velrotia.qpretest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.sun.net.httpserver.HttpServer;
import com.velrotia.qpretest.api.retrofit.RetrofitClientInstance;
import com.velrotia.qpretest.database.QPretestDataBase;
import com.velrotia.qpretest.ui.activities.CategoryInfoActivity;
import com.velrotia.qpretest.ui.activities.FilterActivity;
import com.velrotia.qpretest.ui.activities.GoldenPointCategoryActivity;
import com.velrotia.qpretest.ui.activities.MainActivity;
import com.velrotia.qpretest.ui.activities.QuestionActivity;
import com.velrotia.qpretest.ui.activities.SubCategoryActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.host.Start;

/** The home grid, a category's sub-categories and info screen, downloading and unlocking a category. */
public class HomeAndCategoriesTest extends AppTestCase {
    /**
     * Obtained through getInstance with the app context; the assertions read from it the rows
     * written by downloads and unlocks.
     */
    private final QPretestDataBase db = QPretestDataBase.getInstance(App.context);

    @Test
    public void theGridShowsTheCategoriesOfTheChosenMainAndSubCategory() throws Exception {
        synced("grid@example.com");
        Activity home = home();
        // After syncing, Anatomy is expected to show no lock and Pharmacology to show one.
        assertEquals(View.GONE, category(home, "Anatomy").findViewById(R.id.lockImg).getVisibility());
        assertEquals(View.VISIBLE, category(home, "Pharmacology").findViewById(R.id.lockImg).getVisibility());
        // Chart centres for the first main category before any spinner is changed: 17 questions
        // and 11 parts.
        assertEquals("17", center(home, R.id.questionNumberChart));
        assertEquals("11", center(home, R.id.partNumberChart));

        // Position 2 of the second spinner narrows the grid to a single cell, Pharmacology.
        choose(home, R.id.secondSpinner, 2);
        assertEquals(1, grid(home).getAdapter().getItemCount());
        assertNotNull(category(home, "Pharmacology"));

        // Position 2 of the first spinner switches the main category. The grid again holds one
        // cell, Statics, locked, and both centres drop to 3 and 2, so the charts follow the chosen
        // main category.
        choose(home, R.id.firstSpinner, 2);
        assertEquals(1, grid(home).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, category(home, "Statics").findViewById(R.id.lockImg).getVisibility());
        assertEquals("3", center(home, R.id.questionNumberChart));
        assertEquals("2", center(home, R.id.partNumberChart));
    }

    @Test
    public void aDownloadedCategoryListsItsSubCategories() throws Exception {
        synced("open@example.com");
        downloaded(FREE);
        Activity sub = subCategories();
        RecyclerView list = sub.findViewById(R.id.subCategoryRecyclerView);
        // The adapter holds two sub-categories, and row 0 is Bones.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(text(list.getChildAt(0), R.id.sub_category_name).contains("Bones"));
        assertEquals("8", text(list.getChildAt(0), R.id.numberOfQuestions));  // with its children's
        // Only the first three characters are compared: the count followed by a line break. The
        // text after that is left unchecked.
        assertEquals("11\n", center(sub, R.id.categoryQuestionNumberChart).substring(0, 3));
        assertEquals(View.VISIBLE, sub.findViewById(R.id.randomGoldenLay).getVisibility());
        // goldenRandomTxt is looked up from the decor view rather than the activity, and only
        // non-empty text is required.
        assertTrue(text(sub.getWindow().getDecorView(), R.id.goldenRandomTxt).length() > 0);
        // The category image must have been decoded into a bitmap, not left without one.
        assertNotNull(((BitmapDrawable) ((ImageView) sub.findViewById(R.id.categoryImg)).getDrawable()).getBitmap());
    }

    @Test
    public void aFreeCategoryDownloadsFromTheGridAndOpens() throws Exception {
        synced("download@example.com");
        Activity home = home();
        category(home, "Anatomy").performClick();
        // Tapping a category that is not yet downloaded shows a progress dialog with its bar at
        // once, before any reply arrives.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.SyncProgressBar).getVisibility());

        // The start of the sub-category screen and the end of the download are awaited separately.
        // The second wait covers both the dialog closing and the join row being written, since
        // neither can be assumed once the screen has started.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(SubCategoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        waitUntil(() -> !progress.isShowing() && !db.joinUserCategoryDao().getAll().isEmpty());
        // The join row is marked done, and the 11 stored questions match the 11 the sub-category
        // chart shows.
        assertTrue(db.joinUserCategoryDao().getAll().get(0).getDone());
        assertEquals(11, db.questionsDao().getAll().size());
    }

    @Test
    public void aLockedCategoryOpensOnlyWithItsCode() throws Exception {
        synced("code@example.com");
        Activity home = home();
        choose(home, R.id.firstSpinner, 2);
        category(home, "Statics").performClick();
        // The locked cell opens the info screen rather than the study screen, and its texts and
        // chart centres are checked before any code is entered.
        Activity info = Start.launch(CategoryInfoActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("Statics question bank (activation code needed).", text(info.getWindow().getDecorView(), R.id.aboutTxt));
        assertEquals("Stand-in Authors", text(info.getWindow().getDecorView(), R.id.publisherTxt));
        assertEquals("3", center(info, R.id.questionNumberChart));
        assertEquals("2", center(info, R.id.goldenPointsChart));

        // A wrong code leaves the dialog without its submit button and writes nothing: no join row
        // and no questions.
        Dialog wrong = enterCode(info, "PAID-0000");
        assertEquals(View.GONE, wrong.findViewById(R.id.submit_button).getVisibility());
        assertTrue(db.joinUserCategoryDao().getAll().isEmpty());
        assertTrue(db.questionsDao().getAll().isEmpty());
        // Cancel closes this dialog. enterCode clicks setUp again, so the next attempt gets a
        // fresh dialog.
        wrong.findViewById(R.id.cancel_button).performClick();

        // The right code unlocks the category and starts the study screen on its first question.
        enterCode(info, "PAID-5678");
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertStudies(shadowOf(info).getNextStartedActivity(), "equilibrium");

        // A new home screen after the unlock shows Statics without a lock, and tapping it goes
        // straight to the study screen, skipping the info screen.
        Activity again = home();
        choose(again, R.id.firstSpinner, 2);
        View statics = category(again, "Statics");
        assertEquals(View.GONE, statics.findViewById(R.id.lockImg).getVisibility());
        statics.performClick();
        assertStudies(shadowOf(again).getNextStartedActivity(), "equilibrium");
    }

    @Test
    public void theChosenMainCategoryStaysWhenAnUnlockFinishes() throws Exception {
        synced("choice@example.com");
        Activity home = home();
        choose(home, R.id.firstSpinner, 2);
        category(home, "Statics").performClick();
        Activity info = Start.launch(CategoryInfoActivity.class, shadowOf(home).getNextStartedActivity());
        enterCode(info, "PAID-5678");
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        // The first home activity is still running. It must keep position 2 and M2 in preferences
        // after the unlock, rather than falling back to the M1 that home wrote.
        Start.settle();
        assertEquals(2, ((Spinner) home.findViewById(R.id.firstSpinner)).getSelectedItemPosition());
        assertEquals(M2, App.get().getSP().getString("mainCategoryId", null));
        assertEquals(1, grid(home).getAdapter().getItemCount());
        assertEquals(View.GONE, category(home, "Statics").findViewById(R.id.lockImg).getVisibility());
    }

    @Test
    public void aSubCategoryOpensAChildAndItsQuickTestAndGoldenPoints() throws Exception {
        synced("tools@example.com");
        downloaded(FREE);
        Activity sub = subCategories();
        ((RecyclerView) sub.findViewById(R.id.subCategoryRecyclerView)).getChildAt(1).findViewById(R.id.sub_lay).performClick();
        Start.settle();
        assertStudies(shadowOf(sub).getNextStartedActivity(), "Which muscle type is voluntary?");
        // the category itself is the root here, so its "all questions" row is hidden
        assertEquals(View.GONE, sub.findViewById(R.id.relativeLayoutAll).getVisibility());

        sub.findViewById(R.id.goldenPoints).performClick();
        // Both buttons pass the free category's id: as CategoryId for the golden tree and as
        // ParentId for the quick test.
        Intent golden = shadowOf(sub).getNextStartedActivity();
        assertEquals(GoldenPointCategoryActivity.class.getName(), golden.getComponent().getClassName());
        assertEquals(FREE, golden.getStringExtra("CategoryId"));
        sub.findViewById(R.id.quickTestLay).performClick();
        Intent quick = shadowOf(sub).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), quick.getComponent().getClassName());
        assertEquals(FREE, quick.getStringExtra("ParentId"));
    }

    @Test
    public void aFailedDownloadOfAFreeCategoryIsRetriedFromTheInfoScreen() throws Exception {
        // synced returns the account's values, and index 1 is written back as TokenId before the
        // retry.
        String[] account = synced("retry@example.com");
        // as a notification about the category opens it
        Activity info = Start.launch(CategoryInfoActivity.class, new Intent().putExtra("CategoryId", FREE).putExtra("IsDownloaded", false));
        // The token is replaced after launch but before the tap, so only the first download
        // attempt runs with the value "refused" and is expected to fail.
        App.get().getSP().edit().putString("TokenId", "refused").apply();
        info.findViewById(R.id.setUp_btn).performClick();
        Dialog failed = ShadowDialog.getLatestDialog();
        // On failure the progress dialog shows its submit button, which acts as the retry.
        waitUntil(() -> failed.findViewById(R.id.submit_button).getVisibility() == View.VISIBLE);

        // With the real token back in place, the same dialog's submit runs the download again, and
        // this time it opens the sub-category screen.
        App.get().getSP().edit().putString("TokenId", account[1]).apply();
        failed.findViewById(R.id.submit_button).performClick();
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(SubCategoryActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theInfoScreensButtonWorksAgainAfterAnOfflineTap() throws Exception {
        synced("offline@example.com");
        Activity info = Start.launch(CategoryInfoActivity.class, new Intent().putExtra("CategoryId", FREE).putExtra("IsDownloaded", false));
        ConnectivityManager network = (ConnectivityManager) info.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the tap takes the offline branch: a toast is shown, and the
        // button must stay enabled for another try.
        shadowOf(network).setActiveNetworkInfo(null);
        View setUp = info.findViewById(R.id.setUp_btn);
        setUp.performClick();
        assertTrue(ShadowToast.showedToast("تأكد من اتصالك بالانترنت"));
        assertTrue(setUp.isEnabled());
    }

    @Test
    public void aDownloadAnsweredWithAnEmptyBodyTurnsIntoARetry() throws Exception {
        synced("empty@example.com");
        // Port 0 lets the system choose a free port, and backlog 0 means the system default.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            // The code-check path gets a reply with ResponseId 30 and message "true". Every other
            // path, the download included, gets the JSON literal null as its body.
            byte[] body = (exchange.getRequestURI().getPath().endsWith("checkCodeCategory")
                    ? "{\"ResponseId\":30,\"ResponseMsg\":\"true\"}" : "null").getBytes(StandardCharsets.UTF_8);
            // The length given is the byte count of the UTF-8 body, which differs from the
            // character count once non-ASCII text is sent.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        try {
            Activity home = home();
            // The address is switched after the home screen is up, just before the tap that
            // downloads.
            RetrofitClientInstance.setServerAddress("http://127.0.0.1:" + empty.getAddress().getPort());
            category(home, "Anatomy").performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            // A null body is expected to end in the same retry state as a failure: submit visible
            // and the dialog cancelable.
            waitUntil(() -> progress.findViewById(R.id.submit_button).getVisibility() == View.VISIBLE);
            assertTrue(shadowOf(progress).isCancelable());
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            empty.stop(0);
        }
    }

    /** The home screen of the first main category, as IntroActivity opens it. */
    private static Activity home() {
        // SharedPreferences.apply updates the in-memory values at once, so the screen launched
        // next sees M1 without waiting for the disk write.
        App.get().getSP().edit().putString("mainCategoryId", M1).apply();
        return Start.launch(MainActivity.class, new Intent().putExtra("position", 1));
    }

    /** The free category's sub-category screen, opened from the home grid. */
    private static Activity subCategories() throws Exception {
        Activity home = home();
        // Anatomy is expected to be downloaded already, so the tap starts the sub-category screen
        // instead of a download.
        category(home, "Anatomy").performClick();
        return Start.launch(SubCategoryActivity.class, shadowOf(home).getNextStartedActivity());
    }

    private static RecyclerView grid(Activity home) {
        return home.findViewById(R.id.categoryRecyclerView);
    }

    /** The grid cell whose name contains the text. */
    private static View category(Activity home, String name) {
        RecyclerView grid = grid(home);
        // Only laid-out cells are searched, in child order, and the first whose name contains the
        // text is used.
        for (int i = 0; i < grid.getChildCount(); i++)
            if (text(grid.getChildAt(i), R.id.categoryName).contains(name)) return grid.getChildAt(i).findViewById(R.id.lay1);
        throw new AssertionError("no category " + name + " in the grid");
    }

    private static void choose(Activity home, int spinner, int position) {
        ((Spinner) home.findViewById(spinner)).setSelection(position);
        // settle lets the grid and charts update after the selection before the caller reads them.
        Start.settle();
    }

    private static Dialog enterCode(Activity info, String code) {
        // Each call clicks setUp again and takes the newest dialog. The dialog is returned after
        // submit and settle so its state after the reply can be checked.
        info.findViewById(R.id.setUp_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTxtCode)).setText(code);
        dialog.findViewById(R.id.submit_button).performClick();
        Start.settle();
        return dialog;
    }

    /** The started screen is the study screen (a test would hide its menu) on the expected question. */
    private static void assertStudies(Intent started, String question) {
        assertEquals(QuestionActivity.class.getName(), started.getComponent().getClassName());
        Activity study = Start.launch(QuestionActivity.class, started);
        // A visible menu button is what tells the study screen apart from a test here.
        assertEquals(View.VISIBLE, study.findViewById(R.id.menu_btn).getVisibility());
        assertTrue(text(study.getWindow().getDecorView(), R.id.QuestionTextView).contains(question));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String center(Activity screen, int chart) {
        return ((PieChart) screen.findViewById(chart)).getCenterText().toString();
    }
}
