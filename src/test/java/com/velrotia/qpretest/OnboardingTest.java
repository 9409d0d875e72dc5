/*
 * Walks the sign-up, code check, name, password and sign-in screens under Robolectric. Each step
 * is checked by the Intent the screen starts and by what it leaves in shared preferences, such as
 * RegisterId, IsValidated, UserId and TokenId. The small helpers split that work: type focuses and
 * fills a field, click taps a view and returns any Intent started at once, and started waits for
 * an Intent that background work starts later. The registered helper calls the register endpoint
 * directly and stores what the e-mail screen stores, so the code and password screens can be
 * launched on their own. The last tests change the server version or the account's state to check
 * the start-up routing.
 */
package com.velrotia.qpretest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.velrotia.qpretest.api.retrofit.GetDataService;
import com.velrotia.qpretest.api.retrofit.RetrofitClientInstance;
import com.velrotia.qpretest.api.retrofit.api_models.LoginRequest;
import com.velrotia.qpretest.database.QPretestDataBase;
import com.velrotia.qpretest.ui.activities.EnterEmailActivity;
import com.velrotia.qpretest.ui.activities.EnterNameActivity;
import com.velrotia.qpretest.ui.activities.IntroActivity;
import com.velrotia.qpretest.ui.activities.LoginActivity;
import com.velrotia.qpretest.ui.activities.MainActivity;
import com.velrotia.qpretest.ui.activities.NewVersionActivity;
import com.velrotia.qpretest.ui.activities.PasswordActivity;
import com.velrotia.qpretest.ui.activities.SplashActivity;
import com.velrotia.qpretest.ui.activities.ValidationActivity;
import com.velrotia.qpretest.ui.activities.WaitActivity;

import java.time.Duration;

import org.junit.Test;

import stubs.host.Start;

/** Sign up, validation, names, password, sign in, first sync and the start-up routing. */
public class OnboardingTest extends AppTestCase {

    /**
     * Settling after setText lets text watchers and any queued main-thread work run before the
     * caller asserts.
     */
    private static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field); // as a tap on the field; Robolectric reports this focus
        field.setText(text);
        Start.settle();
    }

    /** Clicks the view and returns the activity the screen starts, or null. */
    private static Intent click(Activity screen, int id) {
        // Only an Intent started during the click and settle is returned; one started from a
        // network callback arrives later, which is what started is for.
        screen.findViewById(id).performClick();
        Start.settle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Waits for the activity that the screen starts on its own. */
    private static Intent started(Activity screen) throws Exception {
        // peek polls without consuming the Intent, so the get on the next line can still pop it.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> expected, Intent started) {
        // A null Intent fails here with a message instead of as a NullPointerException on
        // getComponent.
        assertNotNull("nothing started", started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    /** The registration that EnterEmailActivity leaves behind for the code screen. */
    private String registered(String email, boolean isNew) throws Exception {
        // The call runs on the test thread through execute, and body() is used without a null
        // check, so any failed response fails the test here.
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        String registerId = service.RegisterEmail(email, isNew, SERIAL).execute().body().getResponseMsg();
        // apply updates the in-memory preferences at once, so the code screen launched next
        // already sees RegisterId and Email; the returned code is the one the test server recorded
        // for that address.
        App.get().getSP().edit().putString("RegisterId", registerId).putString("Email", email).apply();
        return server.mailedCode(email);
    }

    @Test
    public void splashRoutesByWhatTheAppKeeps() throws Exception {
        // An unreachable address makes CheckCode fail, and the wait holds until the repository's
        // error value reads FALSE before the real server is restored.
        RetrofitClientInstance.setServerAddress("http://127.0.0.1:1/");
        QPretestRepository.getInstance().CheckCode("no-registration", "0");
        waitUntil(() -> Boolean.FALSE.equals(QPretestRepository.getInstance().error().getValue()));
        RetrofitClientInstance.setServerAddress(server.url());

        SharedPreferences sp = App.get().getSP();
        // With IsValidated stored as False, the splash opens ValidationActivity, and follow
        // reaches it without waiting.
        sp.edit().putString("IsValidated", "False").apply();
        assertEquals(ValidationActivity.class, Start.follow(Start.launch(SplashActivity.class, null)).getClass());

        // signed in, not yet confirmed on this install: user/me, then the first sync; the earlier
        // network failure in the same process does not wipe the new session
        signedIn("route@example.com", true);
        // This route is started asynchronously, hence started rather than reading the next Intent
        // directly.
        assertOpens(WaitActivity.class, started(Start.launch(SplashActivity.class, null)));

        // Once a LastUpdate value is stored, the splash routes at once to IntroActivity, and
        // adding a mainCategoryId sends it on to MainActivity instead.
        sp.edit().putString("LastUpdate", "12-01-2026 10:00:00.000").apply();
        assertOpens(IntroActivity.class, shadowOf(Start.launch(SplashActivity.class, null)).getNextStartedActivity());
        sp.edit().putString("mainCategoryId", M1).apply();
        assertOpens(MainActivity.class, shadowOf(Start.launch(SplashActivity.class, null)).getNextStartedActivity());
    }

    @Test
    public void registerWithAnEmail() throws Exception {
        // On an install with nothing stored, the splash leads to the screen that holds the e-mail
        // field.
        Activity screen = Start.follow(Start.launch(SplashActivity.class, null));
        // An address without a valid form is refused on the screen: nothing starts, the layout
        // shows an error, and the server mails no code.
        type(screen, R.id.input_email, "not-an-email");
        assertNull(click(screen, R.id.next_btn));
        assertNotNull(((TextInputLayout) screen.findViewById(R.id.input_layout_email)).getError());
        assertNull(server.mailedCode("not-an-email"));

        // an HTTP error shows its message and leaves the screen usable
        RetrofitClientInstance.setServerAddress(server.url() + "gone/");
        type(screen, R.id.input_email, "new@example.com");
        assertNull(click(screen, R.id.next_btn));
        // A second of looper time lets the failed call's callback post its message before the
        // screen text is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Start.describe(screen).contains("Not found"));
        assertTrue(screen.findViewById(R.id.next_btn).isEnabled());

        RetrofitClientInstance.setServerAddress(server.url());
        // Back on the real server, the same still-enabled screen registers the address, stores
        // RegisterId and opens the code screen.
        assertOpens(ValidationActivity.class, click(screen, R.id.next_btn));
        assertNotNull(server.mailedCode("new@example.com"));
        assertNotNull(App.get().getSP().getString("RegisterId", null));
    }

    @Test
    public void validateTheMailedCode() throws Exception {
        String code = registered("code@example.com", true);
        Activity screen = Start.launch(ValidationActivity.class, new Intent().putExtra("isNew", true));
        // The wrong code is whichever of two fixed codes differs from the mailed one, so the first
        // try can never match by chance.
        type(screen, R.id.input_code, "000000".equals(code) ? "111111" : "000000");
        assertNull(click(screen, R.id.next_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Start.describe(screen).contains("Invalid Code!"));

        type(screen, R.id.input_code, code);
        assertOpens(EnterNameActivity.class, click(screen, R.id.next_btn));
        // IsValidated is kept as the string True, not as a boolean.
        assertEquals("True", App.get().getSP().getString("IsValidated", null));

        // a later code screen in the same process waits for its own check
        registered("code@example.com", true);
        // A fresh registration is pending, so a new code screen must not move on from the earlier
        // check's success.
        assertNull(shadowOf(Start.launch(ValidationActivity.class, new Intent().putExtra("isNew", true))).getNextStartedActivity());
    }

    @Test
    public void enterTheNames() throws Exception {
        Activity screen = Start.launch(EnterNameActivity.class, null);
        // With only the first name filled, next starts nothing; once both are present the screen
        // moves on and stores the last name under LastName.
        type(screen, R.id.input_first_name, "Sara");
        assertNull(click(screen, R.id.next_btn));
        type(screen, R.id.input_last_name, "Ali");
        assertOpens(PasswordActivity.class, click(screen, R.id.next_btn));
        assertEquals("Ali", App.get().getSP().getString("LastName", null));
    }

    @Test
    public void setThePasswordCreatesTheAccount() throws Exception {
        // The account is validated through the code screen first, and the names are stored as the
        // name screen would store them.
        String code = registered("pass@example.com", true);
        Activity validation = Start.launch(ValidationActivity.class, new Intent().putExtra("isNew", true));
        type(validation, R.id.input_code, code);
        click(validation, R.id.next_btn);
        App.get().getSP().edit().putString("FirstName", "Sara").putString("LastName", "Ali").apply();

        Activity screen = Start.launch(PasswordActivity.class, null);
        // Mismatched passwords start nothing and create no user.
        type(screen, R.id.input_password, "secret1");
        type(screen, R.id.input_confirm_password, "secret2");
        assertNull(click(screen, R.id.next_btn));
        assertNull(App.get().getSP().getString("UserId", null));

        type(screen, R.id.input_confirm_password, "secret1");
        // The matching password is sent with a plain click because the account call completes
        // later, and started then waits for the splash.
        screen.findViewById(R.id.next_btn).performClick();
        assertOpens(SplashActivity.class, started(screen));
        assertNotNull(App.get().getSP().getString("TokenId", null));
        // With a token stored, the next splash goes on to WaitActivity.
        assertOpens(WaitActivity.class, started(Start.launch(SplashActivity.class, null)));
    }

    @Test
    public void signInWithEmailAndPassword() throws Exception {
        // The test relies on signUp returning the user id first and on secret1 being that
        // account's password.
        String[] account = signUp("login@example.com");
        Activity email = Start.follow(Start.launch(SplashActivity.class, null));
        Intent login = click(email, R.id.login_by_signup);
        assertOpens(LoginActivity.class, login);
        Activity screen = Start.launch(LoginActivity.class, login);
        type(screen, R.id.input_email, "login@example.com");
        type(screen, R.id.input_password, "wrong-password");
        // A wrong password starts nothing and stores no UserId.
        assertNull(click(screen, R.id.login_btn));
        assertNull(App.get().getSP().getString("UserId", null));

        type(screen, R.id.input_password, "secret1");
        screen.findViewById(R.id.login_btn).performClick();
        assertOpens(SplashActivity.class, started(screen));
        assertEquals(account[0], App.get().getSP().getString("UserId", null));
    }

    @Test
    public void aForgottenPasswordIsResetFromTheSignInScreen() throws Exception {
        String[] account = signUp("forgot@example.com");
        Activity email = Start.follow(Start.launch(SplashActivity.class, null));
        Activity login = Start.launch(LoginActivity.class, click(email, R.id.login_by_signup));
        // Forgot password reopens the e-mail screen with its sign-up link visible, and there an
        // address that belongs to no account is refused with a message.
        Intent returning = click(login, R.id.forgot_password);
        assertOpens(EnterEmailActivity.class, returning);
        Activity screen = Start.launch(EnterEmailActivity.class, returning);
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.signUp).getVisibility());
        type(screen, R.id.input_email, "nobody@example.com");
        assertNull(click(screen, R.id.next_btn));
        assertTrue(Start.describe(screen).contains("No account uses this e-mail"));

        type(screen, R.id.input_email, "forgot@example.com");
        // The code screen receives whatever Intent the e-mail screen started, and the code comes
        // from the test server's record.
        Activity validation = Start.launch(ValidationActivity.class, click(screen, R.id.next_btn));
        type(validation, R.id.input_code, server.mailedCode("forgot@example.com"));
        Intent toPassword = click(validation, R.id.next_btn);
        assertOpens(PasswordActivity.class, toPassword);
        // Only the presence of isNew is checked, not its value.
        assertTrue(toPassword.hasExtra("isNew"));
        Activity password = Start.launch(PasswordActivity.class, toPassword);
        type(password, R.id.input_password, "secret2");
        type(password, R.id.input_confirm_password, "secret2");
        password.findViewById(R.id.next_btn).performClick();
        assertOpens(SplashActivity.class, started(password));
        // The reset signs in as the same account, so UserId matches the one from signUp.
        assertEquals(account[0], App.get().getSP().getString("UserId", null));
        assertOpens(WaitActivity.class, started(Start.launch(SplashActivity.class, null)));

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The server is asked directly: response id 0 for the new password and 1 for the old one
        // shows the reset replaced it.
        assertEquals(0, service.LogIn(new LoginRequest("forgot@example.com", "secret2", SERIAL)).execute().body().getResponseId());
        assertEquals(1, service.LogIn(new LoginRequest("forgot@example.com", "secret1", SERIAL)).execute().body().getResponseId());
    }

    @Test
    public void firstSyncThenPickAMainCategory() throws Exception {
        signedIn("first@example.com", true);
        // The Intent that WaitActivity starts after the first sync is the one fed to
        // IntroActivity.
        Activity intro = Start.launch(IntroActivity.class, started(Start.launch(WaitActivity.class, null)));
        ListView sections = intro.findViewById(R.id.sectionList);
        // The adapter is set only after the data loads, so the wait covers both its arrival and
        // the two expected sections.
        waitUntil(() -> sections.getAdapter() != null && sections.getAdapter().getCount() == 2);

        // The first card is built through the adapter rather than read from the ListView, so the
        // check does not depend on layout; its image must already be a bitmap.
        android.view.View card = sections.getAdapter().getView(0, null, sections);
        assertNotNull(((BitmapDrawable) ((ImageView) card.findViewById(R.id.sectionImg)).getDrawable()).getBitmap());
        card.findViewById(R.id.sectionCard).performClick();
        Start.settle();
        Activity main = Start.launch(MainActivity.class, shadowOf(intro).getNextStartedActivity());
        RecyclerView grid = main.findViewById(R.id.categoryRecyclerView);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // Picking the first section stores M1 as the main category, and the grid's first card also
        // shows a bitmap.
        assertEquals(M1, App.get().getSP().getString("mainCategoryId", null));
        assertNotNull(((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.categoryImg)).getDrawable()).getBitmap());
    }

    @Test
    public void aNewerServerVersionStopsTheApp() throws Exception {
        // With server version 22, each splash launch ends on NewVersionActivity, which follow
        // reaches at once.
        server.setVersion(22);
        Activity email = Start.follow(Start.launch(SplashActivity.class, null));
        assertEquals(NewVersionActivity.class, email.getClass());
        assertEquals(NewVersionActivity.class, Start.follow(Start.launch(SplashActivity.class, null)).getClass());

        // Syncing under version 21 and then raising it to 22 with ForceUpdate set makes the intro
        // screen start NewVersionActivity, and later splash launches stay there.
        server.setVersion(21);
        synced("version@example.com");
        server.setVersion(22);
        App.get().getSP().edit().putBoolean("ForceUpdate", true).apply();
        Activity intro = Start.launch(IntroActivity.class, null);
        assertOpens(NewVersionActivity.class, started(intro));
        assertEquals(NewVersionActivity.class, Start.follow(Start.launch(SplashActivity.class, null)).getClass());
    }

    @Test
    public void aDeactivatedAccountIsSignedOut() throws Exception {
        // Once the server marks the account inactive and ForceUpdate is set, the intro screen must
        // return to the splash with UserId, TokenId and the stored main categories cleared, and
        // the next splash leads to the e-mail screen.
        synced("gone@example.com");
        server.setActive("gone@example.com", false);
        App.get().getSP().edit().putBoolean("ForceUpdate", true).apply();
        Activity intro = Start.launch(IntroActivity.class, null);
        assertOpens(SplashActivity.class, started(intro));
        assertNull(App.get().getSP().getString("UserId", null));
        assertNull(App.get().getSP().getString("TokenId", null));
        assertTrue(QPretestDataBase.getInstance(App.context).mainCategoryDao().getAll().isEmpty());
        assertEquals(EnterEmailActivity.class, Start.follow(Start.launch(SplashActivity.class, null)).getClass());
    }
}
