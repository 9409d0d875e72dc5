/*
 * Drives the golden-points screens under Robolectric, launching each screen from the intent the
 * previous one recorded instead of letting the framework navigate. level reduces a screen to one
 * comparable string: each row's two texts in list order, then the pie chart's centre text, so a
 * whole level is checked with one assertEquals. tap and back click a row or the back button and
 * then call Start.settle, so the list has been redrawn before the next level call reads it. Each
 * test first calls synced and downloaded(FREE), and the expected names and counts depend on what
 * those leave in the app's store.
 */
package com.velrotia.qpretest;

import static com.velrotia.qpretest.StudyTest.category;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.velrotia.qpretest.ui.activities.FilterActivity;
import com.velrotia.qpretest.ui.activities.GoldenPointCategoryActivity;
import com.velrotia.qpretest.ui.activities.GoldenPointsActivity;
import com.velrotia.qpretest.ui.activities.QuestionActivity;
import com.velrotia.qpretest.ui.activities.SubCategoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stubs.host.Start;

/** Golden points: the category tree with its counts, then a leaf's points and its buttons. */
public class GoldenPointsTest extends AppTestCase {
    /**
     * Category id that the third tap from the top of the tree must put in the started intent,
     * compared as a string with its CategoryId extra.
     */
    static final String SKULL = "c0000000-0000-4000-8000-000000000008";

    @Test
    public void browseDownAndUpThenOpenALeafsPoints() throws Exception {
        synced("gold@example.com");
        downloaded(FREE);
        // as the home screen's golden-points button opens it
        Activity tree = Start.launch(GoldenPointCategoryActivity.class, new Intent(App.context, GoldenPointCategoryActivity.class)
                .putExtra("CategoryId", "00000000-0000-0000-0000-000000000000").putExtra("MainCategoryId", M1));
        // The top level is expected to hold one row counting 7, with the ring's centre also
        // showing 7.
        assertEquals("[أساسيات التشريح Anatomy 7] 7", level(tree, R.id.sub_list));

        tap(tree, 0);
        // Tapping a row that has children redraws the same activity one level down. The centre
        // stays at 7, the count of the row just tapped, while the new rows show 5 and 2.
        assertEquals("[العظام Bones 5, العضلات Muscles 2] 7", level(tree, R.id.sub_list));
        tap(tree, 0);
        // The rows here add up to 3 but the centre expects 5, Bones' count from the level above,
        // so the centre follows the tapped row and is not a sum of the rows shown.
        assertEquals("[الجمجمة Skull 2, العمود الفقري Spine 1] 5", level(tree, R.id.sub_list));
        // Inside the tree, back climbs one level in the same activity and must restore the earlier
        // rows and centre exactly. It does not finish the activity, unlike the middle-level case
        // in the next test.
        back(tree);
        assertEquals("[العظام Bones 5, العضلات Muscles 2] 7", level(tree, R.id.sub_list));
        back(tree);
        assertEquals("[أساسيات التشريح Anatomy 7] 7", level(tree, R.id.sub_list));

        // Three taps from the top reach a leaf, and tapping a leaf starts another activity instead
        // of redrawing the list. That is why the next line reads the started intent from the
        // shadow.
        tap(tree, 0);
        tap(tree, 0);
        tap(tree, 0);
        // getNextStartedActivity removes the intent from Robolectric's queue, so it is read once
        // and then both checked and passed to Start.launch.
        Intent opened = shadowOf(tree).getNextStartedActivity();
        assertEquals(SKULL, opened.getStringExtra("CategoryId"));
        Activity points = Start.launch(GoldenPointsActivity.class, opened);
        // On the points screen, level reads the numberOfPoint and pointTxt views, picked by the
        // list id. The centre is expected to show 2, the number of points listed.
        assertEquals("[1 نقطة ذهبية: The skull protects the brain., 2 نقطة ذهبية: Sutures join the skull bones.] 2",
                level(points, R.id.goldenPointsList));

        // The quick test started from a leaf's points screen is expected to carry FREE as
        // ParentId, not the SKULL id the screen was opened with.
        points.findViewById(R.id.quickTestLay).performClick();
        Intent quickTest = shadowOf(points).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), quickTest.getComponent().getClassName());
        assertEquals(FREE, quickTest.getStringExtra("ParentId"));

        points.findViewById(R.id.questionAnswersLay).performClick();
        // The questions button's start is not expected at once after the click, so the test polls.
        // peekNextStartedActivity leaves the intent queued for the getNextStartedActivity that
        // follows.
        waitUntil(() -> shadowOf(points).peekNextStartedActivity() != null);
        Activity questions = Start.launch(QuestionActivity.class, shadowOf(points).getNextStartedActivity());
        assertEquals("سؤال: How many bones form the adult skull?",
                ((TextView) questions.findViewById(R.id.QuestionTextView)).getText().toString());
    }

    @Test
    public void aMiddleLevelsGoldenMenuListsItsChildrenAndGoesBack() throws Exception {
        synced("middle@example.com");
        downloaded(FREE);
        Activity anatomy = Start.launch(SubCategoryActivity.class, new Intent(App.context, SubCategoryActivity.class)
                .putExtra("thisCategory", category(FREE)).putExtra("ParentCategory", category(FREE)));  // as the home grid opens it
        ((RecyclerView) anatomy.findViewById(R.id.subCategoryRecyclerView)).getChildAt(0).findViewById(R.id.sub_lay).performClick();
        Start.settle();
        Activity bones = Start.launch(SubCategoryActivity.class, shadowOf(anatomy).getNextStartedActivity());
        // At this middle level the all-questions row is visible, in contrast with the root case in
        // HomeAndCategoriesTest, where it is hidden.
        assertEquals(View.VISIBLE, bones.findViewById(R.id.relativeLayoutAll).getVisibility());

        MenusTest.choose(bones, R.id.golden);
        // The golden item of this screen's menu, tapped by MenusTest.choose, starts the tree at
        // this level's children: the same rows and centre as two taps down from the top.
        Activity tree = Start.launch(GoldenPointCategoryActivity.class, shadowOf(bones).getNextStartedActivity());
        assertEquals("[الجمجمة Skull 2, العمود الفقري Spine 1] 5", level(tree, R.id.sub_list));
        // Opened at a middle level, the tree has no level above to go back to, so back finishes
        // the activity instead of redrawing it.
        back(tree);
        assertTrue(tree.isFinishing());
    }

    @Test
    public void aCategoryOpenedFromTheGoldenTreeStartsAQuickTest() throws Exception {
        synced("tree@example.com");
        downloaded(FREE);
        Activity tree = Start.launch(GoldenPointCategoryActivity.class, new Intent(App.context, GoldenPointCategoryActivity.class)
                .putExtra("CategoryId", "00000000-0000-0000-0000-000000000000"));  // as the home menu opens it
        // One tap moves to the first child level, and questionsThenQuickTest then leaves from
        // there. The quick test is still expected to name FREE as ParentId.
        tap(tree, 0);
        Intent quickTest = questionsThenQuickTest(tree);
        assertEquals(FilterActivity.class.getName(), quickTest.getComponent().getClassName());
        assertEquals(FREE, quickTest.getStringExtra("ParentId"));
    }

    @Test
    public void theFiltersGoldenScreenOpensACategoryThatStartsAQuickTest() throws Exception {
        synced("filter@example.com");
        downloaded(FREE);
        Activity anatomy = Start.launch(SubCategoryActivity.class, new Intent(App.context, SubCategoryActivity.class)
                .putExtra("thisCategory", category(FREE)).putExtra("ParentCategory", category(FREE)));  // as the home grid opens it
        anatomy.findViewById(R.id.quickTestLay).performClick();
        Activity filter = Start.launch(FilterActivity.class, shadowOf(anatomy).getNextStartedActivity());
        // FilterActivity's golden-points button is another way into the tree. No row is tapped
        // here, so the questions button is pressed at the tree's first level.
        filter.findViewById(R.id.goldenPoints).performClick();
        Activity tree = Start.launch(GoldenPointCategoryActivity.class, shadowOf(filter).getNextStartedActivity());
        Intent quickTest = questionsThenQuickTest(tree);
        assertEquals(FilterActivity.class.getName(), quickTest.getComponent().getClassName());
        assertEquals(FREE, quickTest.getStringExtra("ParentId"));
    }

    /** The rows' texts and the ring's centre text. */
    private static String level(Activity screen, int listId) {
        // getChildCount counts the row views laid out, not the adapter's items, so only rows on
        // screen are read.
        ListView list = screen.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Both lists share this helper. The list id picks which pair of row views holds the
            // two texts.
            TextView first = list.getChildAt(i).findViewById(listId == R.id.sub_list ? R.id.sub_category_name : R.id.numberOfPoint);
            TextView second = list.getChildAt(i).findViewById(listId == R.id.sub_list ? R.id.numberOfQuestions : R.id.pointTxt);
            rows.add(first.getText() + " " + second.getText());
        }
        // List.toString gives the bracketed, comma-separated form, for example "[Bones 5, Muscles
        // 2]", followed by a space and the centre text.
        return rows + " " + ((PieChart) screen.findViewById(R.id.goldenPointsChart)).getCenterText();
    }

    /** The golden screen's questions button, then the quick test of the sub-category screen it opens. */
    private static Intent questionsThenQuickTest(Activity tree) {
        // On the tree, the questions button starts a SubCategoryActivity rather than questions.
        // settle runs the click's work so the started intent is there to read.
        tree.findViewById(R.id.questionAnswersLay).performClick();
        Start.settle();
        Activity category = Start.launch(SubCategoryActivity.class, shadowOf(tree).getNextStartedActivity());
        // The intent returned is the one this sub-category screen's quick-test button starts, and
        // callers check its class and ParentId.
        category.findViewById(R.id.quickTestLay).performClick();
        return shadowOf(category).getNextStartedActivity();
    }

    private static void back(Activity tree) {
        tree.findViewById(R.id.back_btn).performClick();
        // settle after the click so the level shown afterwards is the restored one.
        Start.settle();
    }

    private static void tap(Activity tree, int row) {
        ((ListView) tree.findViewById(R.id.sub_list)).getChildAt(row).findViewById(R.id.sub_lay).performClick();
        // Rows are found by their position among the laid-out children, and the click goes to the
        // row's sub_lay view, not to the row itself.
        Start.settle();
    }
}
