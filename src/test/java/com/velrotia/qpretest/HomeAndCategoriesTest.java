package com.velrotia.qpretest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.velrotia.qpretest.ui.activities.MainActivity;

import org.junit.Test;

import stubs.host.Start;

/** The home grid, a category's sub-categories and info screen, downloading and unlocking a category. */
public class HomeAndCategoriesTest extends AppTestCase {
    @Test
    public void theGridShowsTheCategoriesOfTheChosenMainAndSubCategory() throws Exception {
        synced("grid@example.com");
        Activity home = home();
        assertEquals(View.GONE, category(home, "Anatomy").findViewById(R.id.lockImg).getVisibility());
        assertEquals(View.VISIBLE, category(home, "Pharmacology").findViewById(R.id.lockImg).getVisibility());
        assertEquals("12", center(home, R.id.questionNumberChart));
        assertEquals("8", center(home, R.id.partNumberChart));

        choose(home, R.id.secondSpinner, 2);
        assertEquals(1, grid(home).getAdapter().getItemCount());
        assertNotNull(category(home, "Pharmacology"));

        choose(home, R.id.firstSpinner, 2);
        assertEquals(1, grid(home).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, category(home, "Statics").findViewById(R.id.lockImg).getVisibility());
        assertEquals("3", center(home, R.id.questionNumberChart));
        assertEquals("2", center(home, R.id.partNumberChart));
    }

    /** The home screen of the first main category, as IntroActivity opens it. */
    private static Activity home() {
        App.get().getSP().edit().putString("mainCategoryId", "a0000000-0000-4000-8000-000000000001").apply();
        return Start.launch(MainActivity.class, new Intent().putExtra("position", 1));
    }

    private static RecyclerView grid(Activity home) {
        return home.findViewById(R.id.categoryRecyclerView);
    }

    /** The grid cell whose name contains the text. */
    private static View category(Activity home, String name) {
        RecyclerView grid = grid(home);
        for (int i = 0; i < grid.getChildCount(); i++)
            if (text(grid.getChildAt(i), R.id.categoryName).contains(name)) return grid.getChildAt(i).findViewById(R.id.lay1);
        throw new AssertionError("no category " + name + " in the grid");
    }

    private static void choose(Activity home, int spinner, int position) {
        ((Spinner) home.findViewById(spinner)).setSelection(position);
        Start.settle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String center(Activity screen, int chart) {
        return ((PieChart) screen.findViewById(chart)).getCenterText().toString();
    }
}
