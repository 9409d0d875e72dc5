/*
 * Delivers push messages by building MyFirebaseMessagingService with Robolectric and calling
 * onMessageReceived with a type, a title and a message, then watches the preference flags, the
 * posted notification and the screens. A type 0 message sets HaveToUpdate and changes the open
 * intro screen's bell image; tapping the update card on the notifications screen syncs and clears
 * it. A type 1 message tries to sync at once, and when that fails, ForceUpdate stays set until the
 * next intro screen syncs and reports progress through the repository's update-loading value.
 * postedNotice insists that exactly one notification was posted.
 */
package com.velrotia.qpretest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;
import com.velrotia.qpretest.api.firebase.MyFirebaseMessagingService;
import com.velrotia.qpretest.api.retrofit.RetrofitClientInstance;
import com.velrotia.qpretest.database.QPretestDataBase;
import com.velrotia.qpretest.ui.activities.IntroActivity;
import com.velrotia.qpretest.ui.activities.NotificationsActivity;
import com.velrotia.qpretest.ui.activities.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.host.Start;

/** Push messages as the device's messaging service delivers them to the app's service. */
public class PushMessagesTest extends AppTestCase {

    @Test
    public void anUpdateNoticeLightsTheBellAndOpensNotificationsWhoseCardSyncs() throws Exception {
        synced("push@example.com");
        // The added notification stays on the server until a sync fetches it, and the bell starts
        // on the notify_3 image.
        server.addNotification("تحديث جديد", FREE, null, "");
        Activity intro = Start.launch(IntroActivity.class, null);
        assertEquals(R.drawable.notify_3, bellImage(intro));

        push("0");
        SharedPreferences sp = App.get().getSP();
        waitUntil(() -> sp.getBoolean("HaveToUpdate", false));
        // The already open intro screen swaps its bell image once HaveToUpdate is set, without
        // being relaunched.
        assertEquals(R.drawable.notify_or, bellImage(intro));

        Notification notice = postedNotice();
        // The notification's saved content Intent is fed through the splash, which follows on to
        // the notifications screen.
        Activity screen = Start.follow(Start.launch(SplashActivity.class, shadowOf(notice.contentIntent).getSavedIntent()));
        assertEquals(NotificationsActivity.class, screen.getClass());
        // findViewById returns the first notifyCard in the screen; tapping it syncs, hides the
        // card and clears HaveToUpdate.
        View card = screen.findViewById(R.id.notifyCard);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        waitUntil(() -> card.getVisibility() == View.GONE);
        assertFalse(sp.getBoolean("HaveToUpdate", true));
        // After the sync the list must show three rows, which includes the notification added on
        // the server.
        waitUntil(() -> ((ListView) screen.findViewById(R.id.notificationsList)).getAdapter().getCount() == 3);
    }

    @Test
    public void aForcedUpdateSyncsSilentlyElseTheNextScreenCatchesUpWithItsProgressBar() throws Exception {
        synced("force@example.com");
        server.addNotification("تحديث مهم", FREE, null, "");
        // the device is offline when the message comes, so the silent sync fails
        RetrofitClientInstance.setServerAddress("http://127.0.0.1:9/");
        // With no server reachable, the sync fails, shows the connection toast and leaves
        // ForceUpdate set.
        push("1");
        waitUntil(() -> ShadowToast.showedToast("الرجاء التأكد من الاتصال بالانترنت"));
        waitUntil(() -> App.get().getSP().getBoolean("ForceUpdate", false));
        // The posted notification takes its title from the message's title field.
        assertEquals("عنوان", shadowOf(postedNotice()).getContentTitle());

        RetrofitClientInstance.setServerAddress(server.url());
        List<Boolean> progress = new ArrayList<>();
        // observeForever also delivers the current value at once, so the expected false, true,
        // false covers the state before the sync, the sync itself and its end.
        QPretestRepository.getInstance().getUpdateLoading().observeForever(progress::add);
        Activity intro = Start.launch(IntroActivity.class, null);
        QPretestDataBase db = QPretestDataBase.getInstance(App.context);
        // The row count and the cleared flag together confirm that the intro screen ran the
        // pending sync.
        waitUntil(() -> db.notificationDao().getAll().size() == 3);
        waitUntil(() -> !App.get().getSP().getBoolean("ForceUpdate", true));
        assertEquals(Arrays.asList(false, true, false), progress);
        assertEquals(View.GONE, intro.findViewById(R.id.progressBar).getVisibility());
    }

    /**
     * A new service instance is built for each message, and the message carries its type, title
     * and text as data entries.
     */
    private static void push(String type) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("x").addData("type", type).addData("title", "عنوان").addData("message", "نص").build());
    }

    private static Notification postedNotice() {
        NotificationManager manager = (NotificationManager) App.context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /**
     * Compares the resource id the bell drawable was created from, so images are matched by
     * resource rather than by pixels.
     */
    private static int bellImage(Activity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.notification_button)).getDrawable()).getCreatedFromResId();
    }
}
