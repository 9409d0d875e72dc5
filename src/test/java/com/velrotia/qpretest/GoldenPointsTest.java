package com.velrotia.qpretest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.velrotia.qpretest.ui.activities.FilterActivity;
import com.velrotia.qpretest.ui.activities.GoldenPointCategoryActivity;
import com.velrotia.qpretest.ui.activities.GoldenPointsActivity;
import com.velrotia.qpretest.ui.activities.QuestionActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stubs.host.Start;

/** Golden points: the category tree with its counts, then a leaf's points and its buttons. */
public class GoldenPointsTest extends AppTestCase {

    @Test
    public void browseDownAndUpThenOpenALeafsPoints() throws Exception {
        synced("gold@example.com");
        downloaded(FREE);
        // as the home screen's golden-points button opens it
        Activity tree = Start.launch(GoldenPointCategoryActivity.class, new Intent(App.context, GoldenPointCategoryActivity.class)
                .putExtra("CategoryId", "00000000-0000-0000-0000-000000000000").putExtra("MainCategoryId", M1));
        assertEquals("[أساسيات التشريح Anatomy 4] 4", level(tree, R.id.sub_list));

        tap(tree, 0);
        assertEquals("[العظام Bones 2, العضلات Muscles 2] 4", level(tree, R.id.sub_list));
        tree.findViewById(R.id.back_btn).performClick();
        Start.settle();
        assertEquals("[أساسيات التشريح Anatomy 4] 4", level(tree, R.id.sub_list));

        tap(tree, 0);
        tap(tree, 0);
        Intent opened = shadowOf(tree).getNextStartedActivity();
        assertEquals(BONES, opened.getStringExtra("CategoryId"));
        Activity points = Start.launch(GoldenPointsActivity.class, opened);
        assertEquals("[1 نقطة ذهبية: Bone is living tissue with its own blood supply., 2 نقطة ذهبية: Red marrow makes blood cells.] 2",
                level(points, R.id.goldenPointsList));

        points.findViewById(R.id.quickTestLay).performClick();
        Intent quickTest = shadowOf(points).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), quickTest.getComponent().getClassName());
        assertEquals(FREE, quickTest.getStringExtra("ParentId"));

        points.findViewById(R.id.questionAnswersLay).performClick();
        waitUntil(() -> shadowOf(points).peekNextStartedActivity() != null);
        Activity questions = Start.launch(QuestionActivity.class, shadowOf(points).getNextStartedActivity());
        assertEquals("سؤال: How many bones are in the adult human body?",
                ((TextView) questions.findViewById(R.id.QuestionTextView)).getText().toString());
    }

    /** The rows' texts and the ring's centre text. */
    private static String level(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView first = list.getChildAt(i).findViewById(listId == R.id.sub_list ? R.id.sub_category_name : R.id.numberOfPoint);
            TextView second = list.getChildAt(i).findViewById(listId == R.id.sub_list ? R.id.numberOfQuestions : R.id.pointTxt);
            rows.add(first.getText() + " " + second.getText());
        }
        return rows + " " + ((PieChart) screen.findViewById(R.id.goldenPointsChart)).getCenterText();
    }

    private static void tap(Activity tree, int row) {
        ((ListView) tree.findViewById(R.id.sub_list)).getChildAt(row).findViewById(R.id.sub_lay).performClick();
        Start.settle();
    }
}
