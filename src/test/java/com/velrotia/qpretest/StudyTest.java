/*
 * Drives QuestionActivity with the extras that study builds, against data that synced and
 * downloaded leave in the database. The tests cover the picture, the zoom dialog, how answers are
 * coloured, moving by buttons and by swipes, leaving past either end, and favourites through the
 * popup menu. The helpers find answer rows by each adapter item's isCorrect. They reach the
 * activity's private popup field by reflection and dispatch made-up touch sequences. Every tap or
 * swipe is followed by Start.settle, so main-looper and background work finish before the next
 * check.
 */
package com.velrotia.qpretest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.velrotia.qpretest.database.QPretestDataBase;
import com.velrotia.qpretest.database.entities.AnswersRow;
import com.velrotia.qpretest.database.entities.CategoryRow;
import com.velrotia.qpretest.ui.activities.MainActivity;
import com.velrotia.qpretest.ui.activities.QuestionActivity;

import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.Start;

/** Studying a downloaded category's questions, and the favourites, as SubCategoryActivity opens them. */
public class StudyTest extends AppTestCase {
    /**
     * File id of the first question's picture: the server serves it at
     * Content/Question/Pic/<id>.png, and fileDao keeps a row under the same id.
     */
    static final String PICTURE = "80000000-0000-4000-8000-000000000024";

    @Test
    public void studyingWalksTheCategoryWithItsPictureAndAnswers() throws Exception {
        synced("study@example.com");
        downloaded(FREE);
        Activity qa = study(BONES);
        ImageView picture = qa.findViewById(R.id.questionImg);
        Bitmap served = BitmapFactory.decodeStream(new URL(server.url() + "Content/Question/Pic/" + PICTURE + ".png").openStream());
        QPretestDataBase db = QPretestDataBase.getInstance(App.context);
        waitUntil(() -> {  // Picasso hands its loads over in batches, on the clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // The wait ends only once the picture's file row reports it downloaded; until then
            // each poll runs 250 ms more of the main looper.
            return db.fileDao().getFile_(PICTURE).getDownload();
        });
        assertTrue(Start.describe(qa).contains("How many bones"));
        // Checks pixel (1,1) channel by channel, allowing a difference of up to 8 in each.
        assertSameColour(served.getPixel(1, 1), pixel(picture));

        picture.performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        // assertSame requires the dialog to show the very Bitmap object already in the question's
        // ImageView, not a second decode.
        assertSame(((BitmapDrawable) picture.getDrawable()).getBitmap(), pixelSource(zoom.findViewById(R.id.iv_preview_image)));
        // The dialog is closed so that the taps that follow reach the activity.
        zoom.findViewById(R.id.btnIvClose).performClick();

        // A wrong answer turns its own text red and makes the right row's trueAnswer marker
        // visible.
        View chosen = answer(qa, false);
        assertEquals(android.graphics.Color.RED, ((TextView) chosen.findViewById(R.id.answerTxt)).getCurrentTextColor());
        assertEquals(View.VISIBLE, rightRow(qa).findViewById(R.id.trueAnswer).getVisibility());

        qa.findViewById(R.id.nextQuestionLayout).performClick();
        Start.settle();
        assertTrue(Start.describe(qa).contains("longest bone"));
        // A left swipe of 300 px goes forward to the third question (patella); the right swipe
        // that follows goes back to the second.
        swipe(qa, -300);
        assertTrue(Start.describe(qa).contains("patella"));
        swipe(qa, 300);
        assertTrue(Start.describe(qa).contains("longest bone"));
        qa.findViewById(R.id.preQuestionLayout).performClick();
        Start.settle();
        assertTrue(Start.describe(qa).contains("How many bones"));
        // Coming back to the first question must show its picture again.
        assertSameColour(served.getPixel(1, 1), pixel(picture));

        // From the first of the three questions, two taps reach the last one and the third tap
        // goes past it, which finishes the activity.
        for (int i = 0; i < 3; i++) {
            qa.findViewById(R.id.nextQuestionLayout).performClick();
            Start.settle();
        }
        assertTrue(qa.isFinishing());
    }

    @Test
    public void goingBackToTheFirstQuestionOffersToLeave() throws Exception {
        synced("back@example.com");
        downloaded(FREE);
        Activity qa = study(MUSCLES);
        qa.findViewById(R.id.nextQuestionLayout).performClick();
        Start.settle();
        qa.findViewById(R.id.preQuestionLayout).performClick();
        Start.settle();
        assertTrue(Start.describe(qa).contains("voluntary"));
        // Drawables are compared by constant state because each getDrawable call may return a new
        // object that shares the same state.
        assertSame(ContextCompat.getDrawable(qa, R.drawable.category_left_btn).getConstantState(),
                ((ImageView) qa.findViewById(R.id.preQuestionLayout)).getDrawable().getConstantState());
    }

    @Test
    public void theMenusFavouritesStudiesTheStarredQuestions() throws Exception {
        synced("star@example.com");
        downloaded(FREE);
        Activity qa = study(BONES);
        menu(qa, R.id.favorite);
        // With nothing starred, the favourites item starts no activity and shows the text checked
        // on the next line instead.
        assertNull(shadowOf(qa).getNextStartedActivity());
        assertTrue(Start.describe(qa).contains("\u0627\u0644\u0645\u0641\u0636\u0644\u0629 \u062e\u0627\u0644\u064a\u0629"));

        qa.findViewById(R.id.star).performClick();
        Intent[] opened = {null};  // the menu sees the star once the database has reported it
        waitUntil(() -> {
            menu(qa, R.id.favorite);
            // The menu is reopened on each poll, and a started intent is kept in the one-element
            // array because a lambda cannot assign a local variable.
            return (opened[0] = shadowOf(qa).getNextStartedActivity()) != null;
        });
        Activity favourites = Start.launch(QuestionActivity.class, opened[0]);
        assertTrue(Start.describe(favourites).contains("How many bones"));
        favourites.findViewById(R.id.nextQuestionLayout).performClick();
        Start.settle();
        // Going past the single starred question starts MainActivity instead of only finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens a leaf of the free category as SubCategoryActivity does. */
    static Activity study(String categoryId) {
        // The free category's row goes in as both ParentCategory and thisCategory, and Order 0 is
        // passed with it.
        CategoryRow free = category(FREE);
        return Start.launch(QuestionActivity.class, new Intent(App.context, QuestionActivity.class)
                .putExtra("CategoryId", categoryId).putExtra("ParentId", FREE).putExtra("ParentCategory", free)
                .putExtra("thisCategory", free).putExtra("isTest", false).putExtra("AllCategoryQuestion", false)
                .putExtra("Order", 0));
    }

    static CategoryRow category(String id) {
        for (CategoryRow row : QPretestDataBase.getInstance(App.context).categoryDao().getAll())
            if (row.getCategoryId().equals(id)) return row;
        // Throws with the missing id as the message, so the failing test names the category.
        throw new AssertionError(id);
    }

    /** Taps the first right (or a wrong) answer of the question shown; returns its row. */
    static View answer(Activity qa, boolean right) {
        // getChildAt(i) is the i-th laid-out row, which matches adapter item i only while the list
        // shows its first item at the top, as it does for a question just opened.
        ListView answers = qa.findViewById(R.id.answersList);
        for (int i = 0; i < answers.getChildCount(); i++)
            if (((AnswersRow) answers.getAdapter().getItem(i)).getIsCorrect() == right) {
                // The click goes to the row's answerCard, not to the row, and settle runs before
                // the row is returned so its colours are already applied.
                answers.getChildAt(i).findViewById(R.id.answerCard).performClick();
                Start.settle();
                return answers.getChildAt(i);
            }
        throw new AssertionError("no such answer");
    }

    static View rightRow(Activity qa) {
        ListView answers = qa.findViewById(R.id.answersList);
        for (int i = 0; i < answers.getChildCount(); i++)
            if (((AnswersRow) answers.getAdapter().getItem(i)).getIsCorrect()) return answers.getChildAt(i);
        throw new AssertionError("no right answer");
    }

    /** Picks an item of the screen's popup menu, after opening it with the menu button. */
    static void menu(Activity activity, int item) throws Exception {
        activity.findViewById(R.id.menu_btn).performClick();
        // Reads the activity's private field named popup, which the button click above sets up;
        // renaming that field makes this helper throw NoSuchFieldException.
        java.lang.reflect.Field popup = activity.getClass().getDeclaredField("popup");
        popup.setAccessible(true);
        ((PopupMenu) popup.get(activity)).getMenu().performIdentifierAction(item, 0);
        Start.settle();
    }

    /** A horizontal swipe across the top of the question area (dx < 0: to the left). */
    private static void swipe(Activity qa, int dx) {
        View area = qa.findViewById(R.id.nastedScrollView);
        long t = SystemClock.uptimeMillis();
        // For dx = -300 the touch goes down at x 310, moves through 160 and lifts at 10; for dx =
        // 300 it runs from 10 to 310, all at y 4 over 40 ms.
        int x = dx < 0 ? 310 : 10;
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 4, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2f, 4, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, 4, 0));
        Start.settle();
    }

    private static Bitmap pixelSource(ImageView view) {
        // Throws ClassCastException if the view holds anything other than a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int pixel(ImageView view) {
        return pixelSource(view).getPixel(1, 1);
    }

    /** Saved pictures are JPEG, so a colour may shift a little. */
    private static void assertSameColour(int expected, int actual) {
        // The shifts 0, 8 and 16 check the blue, green and red bytes and skip alpha. For example,
        // 0xFF1020F0 against 0xFF1224EC differs by 2, 4 and 4, so it passes.
        for (int shift = 0; shift < 24; shift += 8)
            assertEquals(Integer.toHexString(actual), expected >> shift & 0xff, actual >> shift & 0xff, 8);
    }
}
