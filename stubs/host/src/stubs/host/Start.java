/*
 * Stand-in for a device's launcher: starts the stand-in server (stubs/server) with its data,
 * points the app's server setting at it, launches the launcher activity under Robolectric, follows
 * the screens it opens and prints what the user sees. Run: mvn -B -q test -Dtest=Start
 * (-Dqpretest.port=N for a fixed server port).
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velrotia.qpretest.api.retrofit.RetrofitClientInstance;
import com.velrotia.qpretest.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(Integer.getInteger("qpretest.port", 0));
        try {
            RetrofitClientInstance.setServerAddress(server.url());
            System.out.println("[start] stand-in server at " + server.url());
            System.out.println(describe(follow(launch(SplashActivity.class, null))));
        } finally {
            server.stop();
        }
    }

    /** Creates, starts and resumes an activity as the system does for the intent. */
    public static Activity launch(Class<? extends Activity> type, Intent intent) {
        Activity activity = intent == null ? Robolectric.buildActivity(type).setup().get()
                : Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Follows the activities that each screen starts, until one stays; returns it. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity activity) throws Exception {
        for (int hops = 0; hops < 20; hops++) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) return activity;
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = launch(type, next);
        }
        return activity;
    }

    /** Lets the main looper and the app's background work run for a moment. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The screen's name and the texts and hints of its visible views. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("[start] screen: " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) out.append("  ").append(text.getText()).append('\n');
            else if (text instanceof EditText && text.getHint() != null) out.append("  [").append(text.getHint()).append("]\n");
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), out);
    }
}
