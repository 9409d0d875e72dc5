/*
 * Runs the quick test from FilterActivity through QuestionActivity to ResultsActivity, reusing
 * answer, category and rightRow from StudyTest. startTest syncs, downloads FREE and opens the
 * filter as SubCategoryActivity would, then startOn picks the MUSCLES sub-category with its three
 * questions and sets the timer and answer-display choices. next and finish tap through the
 * questions, and the result is read as right/skipped/wrong text from three pie charts. Timers and
 * delayed launches only happen when a test idles the main looper, so each time-dependent check
 * sets its own clock.
 */
package com.velrotia.qpretest;

import static com.velrotia.qpretest.StudyTest.answer;
import static com.velrotia.qpretest.StudyTest.category;
import static com.velrotia.qpretest.StudyTest.rightRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.velrotia.qpretest.ui.activities.FilterActivity;
import com.velrotia.qpretest.ui.activities.QuestionActivity;
import com.velrotia.qpretest.ui.activities.ResultsActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.Start;

/** The quick test (FilterActivity), its questions, its timer, and the results with their review. */
public class QuickTestTest extends AppTestCase {

    @Test
    public void answersGivenWithAnswersShownAllCount() throws Exception {
        // With answers shown, the right row's mark appears as soon as the first question is
        // answered.
        Activity qa = startTest(false, true);
        answer(qa, true);
        assertEquals(View.VISIBLE, rightRow(qa).findViewById(R.id.trueAnswer).getVisibility());
        // Going forward, back and forward again returns to the second question; it and the third
        // are then answered right, giving 3 right, 0 skipped, 0 wrong and a rating of 5.
        next(qa);
        qa.findViewById(R.id.preQuestionLayout).performClick();
        Start.settle();
        next(qa);
        answer(qa, true);
        next(qa);
        answer(qa, true);
        Activity results = finish(qa);
        assertRings(results, "3/0/0");
        assertEquals(5f, ((RatingBar) results.findViewById(R.id.ratingBar)).getRating(), 0f);
    }

    @Test
    public void resultsFollowTheAnswersAndReviewReturnsToThem() throws Exception {
        Activity qa = startTest(false, false);
        // The 1/1/1 result and the second question being the wrong one show that each answer moves
        // on when answers are not shown: first right, second wrong, third skipped.
        answer(qa, true);
        answer(qa, false);
        Activity results = finish(qa);
        assertRings(results, "1/1/1");
        // One right out of three gives 5 × 1/3, about 1.67 stars, and the quarter-star tolerance
        // allows for the bar's step size.
        assertEquals(5f / 3, ((RatingBar) results.findViewById(R.id.ratingBar)).getRating(), 0.25f);

        results.findViewById(R.id.ShowAnswers).performClick();
        // The answers screen opens after a delay, so 1.5 seconds of looper time pass before its
        // Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Activity review = Start.launch(QuestionActivity.class, shadowOf(results).getNextStartedActivity());
        next(review);  // the second question, answered wrongly
        // Exactly one row, the chosen wrong answer, is red, while the right row shows its mark.
        int red = 0;
        for (View row : rows(review))
            if (((TextView) row.findViewById(R.id.answerTxt)).getCurrentTextColor() == android.graphics.Color.RED) red++;
        assertEquals(1, red);
        assertEquals(View.VISIBLE, rightRow(review).findViewById(R.id.trueAnswer).getVisibility());
        // Two settles let the back press finish the answers screen, and the results screen
        // underneath keeps its rings.
        review.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Start.settle();
        Start.settle();
        assertTrue(review.isFinishing());
        assertEquals("1/1/1", rings(results));

        // Retaking opens the filter again with the free category's id as ParentId.
        results.findViewById(R.id.restartTestBtn).performClick();
        Intent retake = shadowOf(results).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), retake.getComponent().getClassName());
        assertEquals(FREE, retake.getStringExtra("ParentId"));
    }

    @Test
    public void runningOutOfTimeEndsTheTestInResults() throws Exception {
        Activity qa = startTest(true, false);
        assertEquals(View.VISIBLE, qa.findViewById(R.id.timerTxt).getVisibility());
        answer(qa, true);
        // Four minutes of looper time runs the timer out after one right answer, so the two
        // unanswered questions count as skipped: 1/2/0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        Intent timeOut = shadowOf(qa).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), timeOut.getComponent().getClassName());
        assertRings(Start.launch(ResultsActivity.class, timeOut), "1/2/0");
    }

    @Test
    public void aTimedTestFinishedInTimeOpensItsResultsOnce() throws Exception {
        Activity qa = startTest(true, false);
        answer(qa, true);
        finish(qa);
        // After finishing in time, letting the timer's span pass must not start a second results
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertNull(shadowOf(qa).getNextStartedActivity());
    }

    @Test
    public void backDuringATestAsksBeforeLeaving() throws Exception {
        Activity qa = startTest(false, false);
        // Both the down and the up events are sent, and the key handling shows a confirmation
        // dialog instead of finishing the test.
        qa.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        qa.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Start.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(qa.isFinishing());
    }

    @Test
    public void aCategoryNotFullyDownloadedCannotStartATest() throws Exception {
        synced("partial@example.com");
        QPretestRepository.getInstance().FetchCategory(FREE);  // its content arrives, the download is not marked done
        // isCategoryFinish is a static flag, polled until the fetch has ended.
        waitUntil(() -> QPretestRepository.isCategoryFinish);
        Activity filter = Start.launch(FilterActivity.class, null);  // as the home screen opens it
        View start = filter.findViewById(R.id.btnStart);
        // The start button still looks clickable, so the refusal only shows on tap: a message, no
        // dialog, no finish and no Intent.
        assertTrue(start.isClickable());
        start.performClick();
        waitUntil(() -> Start.describe(filter).contains("يرجـى تحميل التصنيف من الصفحة الرئيسية"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(filter.isFinishing());
        assertNull(shadowOf(filter).getNextStartedActivity());
    }

    @Test
    public void eachCategoryChoiceListsItsOwnSubCategories() throws Exception {
        synced("choice@example.com");
        downloaded(FREE);
        App.get().getSP().edit().putString("mainCategoryId", M1).apply();
        Activity filter = Start.launch(FilterActivity.class, null);  // as the home screen's quick test opens it
        Spinner categories = filter.findViewById(R.id.simpleSpinner);
        Spinner sub = filter.findViewById(R.id.simpleSpinner1);
        waitUntil(() -> Start.describe(filter).contains("الكل"));
        // The category spinner's item ids are cluster ids, so the free category sits at whichever
        // of positions 0 and 1 matches its cluster id.
        int anatomy = categories.getItemIdAtPosition(0) == category(FREE).getClusterId() ? 0 : 1;
        // The property is cleared in finally so it cannot leak into later tests in the same JVM.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");  // the chosen row's view, as on a device
        try {
            categories.setSelection(1 - anatomy);  // not downloaded: refused
            waitUntil(() -> sub.getAdapter() == null);
            assertFalse(filter.findViewById(R.id.btnStart).isClickable());
            categories.setSelection(anatomy);
            // Three entries: one for all of the category and two for its sub-categories.
            waitUntil(() -> sub.getAdapter() != null && sub.getCount() == 3);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        // Position 1, the first sub-category, is BONES, and it holds 8 questions.
        assertEquals(BONES, startOn(filter, 1, 8, false, false).getStringExtra("CategoryId"));  // with its children's questions
    }

    /** Chooses the free category's second sub-category (3 questions) on FilterActivity and starts. */
    private Activity startTest(boolean timer, boolean showAnswers) throws Exception {
        synced("quick@example.com");
        downloaded(FREE);
        Activity filter = Start.launch(FilterActivity.class, new Intent(App.context, FilterActivity.class)
                .putExtra("thisCategory", category(FREE)).putExtra("ParentId", FREE));  // as SubCategoryActivity sends
        Spinner sub = filter.findViewById(R.id.simpleSpinner1);
        // The spinner is filled after background loading, so the wait holds until all three
        // entries are there.
        waitUntil(() -> sub.getCount() == 3);  // all of it, then its two sub-categories
        Intent test = startOn(filter, 2, 3, timer, showAnswers);
        assertEquals(MUSCLES, test.getStringExtra("CategoryId"));
        return Start.launch(QuestionActivity.class, test);
    }

    /** Chooses the sub-category at that place of the list, which holds that many questions, and starts. */
    private static Intent startOn(Activity filter, int place, int questions, boolean timer, boolean showAnswers) throws Exception {
        ((Spinner) filter.findViewById(R.id.simpleSpinner1)).setSelection(place);
        // The question50 button shows the capped count, so with 3 questions its text becomes 3,
        // and question75 is hidden because no larger count fits.
        Button upTo25 = filter.findViewById(R.id.question50);
        waitUntil(() -> String.valueOf(questions).equals(upTo25.getText().toString()));  // 25 capped to the questions there
        assertEquals(View.INVISIBLE, filter.findViewById(R.id.question75).getVisibility());
        upTo25.performClick();
        filter.findViewById(timer ? R.id.TimerYes : R.id.TimerNo).performClick();
        filter.findViewById(showAnswers ? R.id.AnswersYes : R.id.AnswersNo).performClick();
        filter.findViewById(R.id.btnStart).performClick();
        // The filter finishes itself once it starts the test, so finishing marks the Intent as
        // ready to read.
        waitUntil(filter::isFinishing);
        return shadowOf(filter).getNextStartedActivity();
    }

    private static void next(Activity qa) {
        qa.findViewById(R.id.nextQuestionLayout).performClick();
        Start.settle();
    }

    /** Goes past the last question and opens the results it leads to. */
    private static Activity finish(Activity qa) {
        // There are at most three taps, as each test here has three questions, and the loop stops
        // as soon as the screen finishes.
        for (int i = 0; i < 3 && !qa.isFinishing(); i++) next(qa);
        Intent results = shadowOf(qa).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());
        return Start.launch(ResultsActivity.class, results);
    }

    /** The right, skipped and wrong rings, once the answered count has come in. */
    private static void assertRings(Activity results, String expected) throws Exception {
        // The counts arrive after the screen opens; if the wait gives up, assertEquals repeats the
        // comparison so the failure shows expected and actual ring text.
        try {
            waitUntil(() -> expected.equals(rings(results)));
        } catch (AssertionError timedOut) {
            assertEquals(expected, rings(results));
        }
    }

    private static String rings(Activity results) {
        return ((PieChart) results.findViewById(R.id.trueChart)).getCenterText() + "/"
                + ((PieChart) results.findViewById(R.id.skippedChart)).getCenterText() + "/"
                + ((PieChart) results.findViewById(R.id.falseChart)).getCenterText();
    }

    /**
     * Only the ListView's laid-out children are collected, in display order.
     */
    private static View[] rows(Activity qa) {
        android.widget.ListView answers = qa.findViewById(R.id.answersList);
        View[] rows = new View[answers.getChildCount()];
        for (int i = 0; i < rows.length; i++) rows[i] = answers.getChildAt(i);
        return rows;
    }
}
