/*
 * Checks the popup menus shared by the app's screens by tapping items in the same popup ListView a
 * user sees and reading the intent each tap starts. choose opens a screen's menu, finds the item
 * by id in the latest popup window and clicks it. chosen first drains intents left by earlier
 * starts, so the one it returns comes from that tap. Feedback is checked against the comments the
 * server field records, and one test walks a list of screens checking each one's about item. The
 * quick-test item's target depends on the mainCategoryId preference, which the tests write with
 * apply before launching the screens that read it.
 */
package com.velrotia.qpretest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.textfield.TextInputLayout;
import com.velrotia.qpretest.database.QPretestDataBase;
import com.velrotia.qpretest.database.entities.CategoryRow;
import com.velrotia.qpretest.database.entities.QuestionsRow;
import com.velrotia.qpretest.ui.activities.AboutActivity;
import com.velrotia.qpretest.ui.activities.CategoryInfoActivity;
import com.velrotia.qpretest.ui.activities.FilterActivity;
import com.velrotia.qpretest.ui.activities.GoldenPointCategoryActivity;
import com.velrotia.qpretest.ui.activities.GoldenPointsActivity;
import com.velrotia.qpretest.ui.activities.IntroActivity;
import com.velrotia.qpretest.ui.activities.MainActivity;
import com.velrotia.qpretest.ui.activities.NotificationsActivity;
import com.velrotia.qpretest.ui.activities.QuestionActivity;
import com.velrotia.qpretest.ui.activities.ResultsActivity;
import com.velrotia.qpretest.ui.activities.SubCategoryActivity;
import com.velrotia.qpretest.ui.activities.SubscriptionActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.host.Start;

/** The screens' menus: feedback, sharing, the subscription screen's items and the about screen. */
public class MenusTest extends AppTestCase {

    @Test
    public void feedbackIsRefusedEmptyThenSentTwiceFromOneScreen() throws Exception {
        synced("feedback@example.com");
        Activity screen = Start.launch(NotificationsActivity.class, null);
        Dialog dialog = feedbackDialog(screen);
        // Submitting an empty comment keeps the dialog open and sets an error on the input layout
        // instead of sending.
        dialog.findViewById(R.id.submit_button).performClick();
        assertTrue(dialog.isShowing());
        assertNotNull(((TextInputLayout) dialog.findViewById(R.id.comment_layout_input)).getError());

        send(dialog, "السؤال الثالث غير واضح");
        // Toast counts add up over the whole test, so the second send waits for 2. Each send opens
        // its own dialog from the same screen.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        send(feedbackDialog(screen), "شكراً");
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("تم إرسال التعليق، شكراً لاهتمامك", ShadowToast.getTextOfLatestToast());
        // The server got both comments in order, the first through the dialog that had been
        // refused before.
        assertEquals(Arrays.asList("السؤال الثالث غير واضح", "شكراً"), server.feedback());
    }

    @Test
    public void shareOffersTheDownloadLink() throws Exception {
        Intent chooser = chosen(Start.launch(SubscriptionActivity.class, null), R.id.shareIt);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a plain-text send intent, and only the text leading up to the link's
        // scheme is checked.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("يمكنكم تحميله من : \n\nhttps://"));
    }

    @Test
    public void theSubscriptionMenuOpensAboutGoldenPointsQuickTestAndFavourites() throws Exception {
        synced("subscribe@example.com");
        downloaded(FREE);
        assertEquals(AboutActivity.class.getName(), chosen(subscription(), R.id.about).getComponent().getClassName());
        Intent golden = chosen(subscription(), R.id.golden);
        // The golden item passes the same CategoryId that the top-level tree launches in
        // GoldenPointsTest use.
        assertEquals("00000000-0000-0000-0000-000000000000", golden.getStringExtra("CategoryId"));
        // no main category chosen yet
        assertEquals(IntroActivity.class.getName(), chosen(subscription(), R.id.quickTest).getComponent().getClassName());
        Activity empty = subscription();
        // With no favourites, the favourites item shows a message instead of starting a screen,
        // and Start.describe is searched for that message.
        choose(empty, R.id.favorite);
        assertTrue(Start.describe(empty).contains("المفضلة خالية, لا يوجد أسئلة"));

        App.get().getSP().edit().putString("mainCategoryId", M1).apply(); // as IntroActivity keeps the choice
        assertEquals(FilterActivity.class.getName(), chosen(subscription(), R.id.quickTest).getComponent().getClassName());
        Activity question = Start.launch(QuestionActivity.class, study());
        // The star's write is not awaited by the click, so the test waits until some stored
        // question is a favourite before trying the menu again.
        question.findViewById(R.id.star).performClick();
        waitUntil(() -> QPretestDataBase.getInstance(App.context).questionsDao().getAll().stream().anyMatch(QuestionsRow::getFavorite));
        Intent favourites = chosen(subscription(), R.id.favorite);
        // Once a favourite exists, the favourites item starts a screen with IsFavorite set.
        assertTrue(favourites.getBooleanExtra("IsFavorite", false));
    }

    @Test
    public void everyOtherMenuThatNamesAboutOpensIt() throws Exception {
        synced("about@example.com");
        downloaded(FREE);
        App.get().getSP().edit().putString("mainCategoryId", M1).apply();
        CategoryRow free = category(FREE);
        // A quick test is started from FilterActivity so that a real PreTestId exists for the
        // results screen's intent.
        Activity filter = Start.launch(FilterActivity.class, null);
        filter.findViewById(R.id.btnStart).performClick();
        waitUntil(() -> shadowOf(filter).peekNextStartedActivity() != null);
        String preTestId = shadowOf(filter).getNextStartedActivity().getStringExtra("PreTestId");
        // the results first: a study screen's menu clears the test it shows
        List<Intent> screens = Arrays.asList(
                screen(ResultsActivity.class).putExtra("PreTestId", preTestId).putExtra("ParentId", FREE).putExtra("CategoryId", FREE),
                screen(IntroActivity.class),
                screen(MainActivity.class).putExtra("position", 1),
                screen(SubCategoryActivity.class).putExtra("thisCategory", free).putExtra("ParentCategory", free),
                screen(CategoryInfoActivity.class).putExtra("thisCategory", category(PAID)).putExtra("IsDownloaded", false),
                screen(FilterActivity.class),
                study(),
                screen(GoldenPointCategoryActivity.class).putExtra("CategoryId", "00000000-0000-0000-0000-000000000000"),
                screen(GoldenPointsActivity.class).putExtra("CategoryId", BONES).putExtra("thisCategory", category(BONES)).putExtra("MainParent", free),
                screen(NotificationsActivity.class));
        // Each intent's component names the activity class to launch. The simple name is the
        // assertion message, so a failure names the screen whose menu did not open about.
        for (Intent intent : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Intent opened = chosen(Start.launch(type, intent), R.id.about);
            assertEquals(type.getSimpleName(), AboutActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    private static Intent screen(Class<? extends Activity> type) {
        return new Intent(App.context, type);
    }

    private static Activity subscription() {
        return Start.launch(SubscriptionActivity.class, null);
    }

    private static CategoryRow category(String id) {
        // The first row of the list that getCategory_ returns for the id; the test expects at
        // least one.
        return QPretestRepository.getInstance().getCategory_(id, null).get(0);
    }

    /** A leaf's questions, as SubCategoryActivity opens them. */
    private static Intent study() {
        CategoryRow free = category(FREE);
        // isTest false opens study mode. The same intent is used in the loop above and for the
        // starred question.
        return screen(QuestionActivity.class).putExtra("CategoryId", BONES).putExtra("ParentId", FREE).putExtra("ParentCategory", free)
                .putExtra("thisCategory", free).putExtra("isTest", false).putExtra("AllCategoryQuestion", false).putExtra("Order", 0);
    }

    private static Dialog feedbackDialog(Activity screen) {
        choose(screen, R.id.insert_feedback);
        return ShadowDialog.getLatestDialog();
    }

    private static void send(Dialog dialog, String comment) {
        ((EditText) dialog.findViewById(R.id.editText1)).setText(comment);
        dialog.findViewById(R.id.submit_button).performClick();
    }

    /** Taps the menu item and returns the screen that it starts. */
    private static Intent chosen(Activity screen, int itemId) {
        // getNextStartedActivity removes one intent per call, so the empty loop drains the queue
        // until it returns null.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // left over from the screens opened before
        }
        choose(screen, itemId);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Opens the screen's menu and taps the item with that id, as the user does. */
    static void choose(Activity screen, int itemId) {
        // settle after opening lets the popup be shown before the application shadow's latest
        // popup window is read.
        screen.findViewById(R.id.menu_btn).performClick();
        Start.settle();
        // The popup's content view is expected to be a ListView whose items are MenuItem objects,
        // matched by item id.
        ListView menu = (ListView) shadowOf(App.get()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            if (((MenuItem) menu.getItemAtPosition(i)).getItemId() == itemId) menu.performItemClick(menu.getChildAt(i), i, i);
        // settle after the click so the started intent or dialog exists when the caller looks for
        // it.
        Start.settle();
    }
}
