/*
 * Tests the notifications screen under Robolectric. One test opens the screen from the home
 * screen, checks each row's text and picture, and then checks that freshly launched intro and home
 * screens no longer show an accent-coloured bell. The other test taps each row through the open
 * helper and checks the Intent that each tap starts. The bell helpers compare the bell's tint or
 * colour filter against colorAccent, so a bell counts as lit only on an exact colour match.
 */
package com.velrotia.qpretest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.velrotia.qpretest.database.entities.CategoryRow;
import com.velrotia.qpretest.ui.activities.CategoryInfoActivity;
import com.velrotia.qpretest.ui.activities.IntroActivity;
import com.velrotia.qpretest.ui.activities.MainActivity;
import com.velrotia.qpretest.ui.activities.NotificationsActivity;
import com.velrotia.qpretest.ui.activities.QuestionActivity;
import com.velrotia.qpretest.ui.activities.SubCategoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stubs.host.Start;

/** The notifications screen: its list, the bells it quiets, and where each notification leads. */
public class NotificationsTest extends AppTestCase {
    @Test
    public void theListShowsPicturesAndMarksAllSeenSoTheBellsStop() throws Exception {
        // Both bells must be lit before the screen is opened, otherwise the assertFalse at the end
        // would prove nothing.
        synced("bell@example.com");
        Activity intro = Start.launch(IntroActivity.class, null);
        assertTrue(introCalls(intro));
        Activity home = pickFirstMainCategory(intro);
        assertTrue(homeCalls(home));

        // Under Robolectric the click only records the started Intent, and getNextStartedActivity
        // pops it so the screen can be launched by hand.
        home.findViewById(R.id.notification_button).performClick();
        Activity screen = Start.launch(NotificationsActivity.class, shadowOf(home).getNextStartedActivity());
        ListView list = screen.findViewById(R.id.notificationsList);
        List<String> titles = new ArrayList<>();
        // Only rows the ListView has laid out as children are read, so every notification has to
        // fit on the list without scrolling.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.notificationTxt)).getText().toString());
            // the picture replaces the placeholder
            assertTrue(((ImageView) list.getChildAt(i).findViewById(R.id.notificationImg)).getDrawable() instanceof BitmapDrawable);
        }
        // The two titles come from the synced data in list order, since this test adds no
        // notification of its own.
        assertEquals("[قسم جديد: Engineering, محتوى جديد: Anatomy Basics is free]", titles.toString());

        // A new intro screen is launched because the bell state is read when a screen is created,
        // and waitUntil gives its bell time to lose the accent tint.
        Activity nextIntro = Start.launch(IntroActivity.class, null);
        waitUntil(() -> !introCalls(nextIntro));
        assertFalse(homeCalls(pickFirstMainCategory(nextIntro)));
    }

    @Test
    public void eachNotificationLeadsToItsLinkCategoryOrMainCategory() throws Exception {
        // One notification carries only a link, one points at LEAF and one at PAID, and all three
        // are added on the test server before synced runs.
        server.addNotification("رابط", null, null, "https://news.example/q");
        server.addNotification("إحصاء", LEAF, null, "");
        server.addNotification("أدوية", PAID, null, "");
        String[] account = synced("open@example.com");
        // LEAF is unlocked with a code through the repository, while PAID is never unlocked, which
        // is what makes its row behave differently below.
        QPretestRepository.getInstance().CheckCodeCategoryforInfo(LEAF, "PAID-5678", account[0], account[1], SERIAL);
        downloaded(FREE);
        downloaded(LEAF);

        // A row with a link opens it with ACTION_VIEW even though its category fields are empty.
        Intent link = open("رابط");
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://news.example/q", link.getDataString());

        // The free category's row passes the whole CategoryRow as the serializable thisCategory
        // extra rather than just an id.
        Intent downloaded = open("محتوى جديد: Anatomy Basics is free");
        assertEquals(SubCategoryActivity.class.getName(), downloaded.getComponent().getClassName());
        assertEquals(FREE, ((CategoryRow) downloaded.getSerializableExtra("thisCategory")).getCategoryId());

        Intent leaf = open("إحصاء");
        assertEquals(LEAF, leaf.getStringExtra("CategoryId"));
        // The LEAF Intent is launched to prove it carries enough for QuestionActivity to show a
        // non-empty question.
        Activity questions = Start.launch(QuestionActivity.class, leaf);
        assertTrue(((TextView) questions.findViewById(R.id.QuestionTextView)).getText().length() > 0);

        // PAID was not unlocked, so its row leads to the info screen with the id instead of to its
        // content.
        Intent notOwned = open("أدوية");
        assertEquals(CategoryInfoActivity.class.getName(), notOwned.getComponent().getClassName());
        assertEquals(PAID, notOwned.getStringExtra("CategoryId"));

        // The main-category row stores the chosen id under mainCategoryId and sets the
        // ByNotification flag before opening MainActivity.
        Intent main = open("قسم جديد: Engineering");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(M2, App.get().getSP().getString("mainCategoryId", null));
        assertTrue(App.get().getSP().getBoolean("ByNotification", false));
    }

    /** Opens the notifications screen, taps the row with that title and returns what it starts. */
    private Intent open(String title) throws Exception {
        // Each call launches a new screen, so each tap starts from a freshly loaded list; if no
        // row has the title, nothing is clicked and the wait below never succeeds.
        Activity screen = Start.launch(NotificationsActivity.class, null);
        ListView list = screen.findViewById(R.id.notificationsList);
        for (int i = 0; i < list.getChildCount(); i++)
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.notificationTxt)).getText().toString()))
                list.getChildAt(i).findViewById(R.id.notifyCard).performClick();
        // The activity may be started after background work, so peek polls without consuming the
        // Intent, which the next line then pops.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Selects spinner position 1, the entry after position 0, and follows into the screen that the
     * selection starts.
     */
    private static Activity pickFirstMainCategory(Activity intro) throws Exception {
        ((Spinner) intro.findViewById(R.id.firstSpinner)).setSelection(1);
        return Start.follow(intro);
    }

    /**
     * The intro bell is lit when its image tint's default colour equals colorAccent; the tint list
     * is dereferenced, so the bell must have one.
     */
    private static boolean introCalls(Activity intro) {
        ImageView bell = intro.findViewById(R.id.notification_button);
        return bell.getImageTintList().getDefaultColor() == intro.getColor(R.color.colorAccent);
    }

    /**
     * The home bell is coloured by a PorterDuffColorFilter rather than a tint, so its colour is
     * read through Robolectric's shadow of that filter.
     */
    private static boolean homeCalls(Activity home) {
        ImageView bell = home.findViewById(R.id.notification_button);
        return shadowOf((PorterDuffColorFilter) bell.getColorFilter()).getColor() == home.getColor(R.color.colorAccent);
    }
}
