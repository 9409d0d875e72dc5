package com.velrotia.qpretest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.velrotia.qpretest.api.retrofit.GetDataService;
import com.velrotia.qpretest.api.retrofit.RetrofitClientInstance;
import com.velrotia.qpretest.api.retrofit.api_models.SetPasswordRequest;
import com.velrotia.qpretest.classes.SharedPref;
import com.velrotia.qpretest.database.QPretestDataBase;
import com.velrotia.qpretest.database.entities.ResponseCode;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.SyncViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

import androidx.lifecycle.MutableLiveData;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.host.HostApp;
import stubs.server.StandInServer;

/**
 * Each test runs against its own stand-in server, in a fresh "process": the app's static state
 * (repository, database, preferences, LiveData) starts anew, as after a restart on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public abstract class AppTestCase {
    public static final String SERIAL = "G8NPFP043221HH2";
    /**
     * The stand-in's data: main categories M1 and M2; under M1 a free category with BONES (its own
     * questions and two children) and the leaf MUSCLES, and a paid one (code PAID-1234) with two
     * leaves; under M2 a paid LEAF (PAID-5678).
     */
    public static final String M1 = "a0000000-0000-4000-8000-000000000001", M2 = "a0000000-0000-4000-8000-000000000002";
    public static final String FREE = "c0000000-0000-4000-8000-000000000001";
    public static final String BONES = "c0000000-0000-4000-8000-000000000002", MUSCLES = "c0000000-0000-4000-8000-000000000003";
    public static final String PAID = "c0000000-0000-4000-8000-000000000004";
    public static final String LEAF = "c0000000-0000-4000-8000-000000000007";
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        RetrofitClientInstance.setServerAddress(server.url());
    }

    @After
    public void endProcess() throws Exception {
        server.stop();
        QPretestDataBase.getInstance(App.context).close();
        resetStatics(QPretestDataBase.class);
        resetStatics(SharedPref.class);
        resetStatics(QPretestRepository.class);
    }

    private static void resetStatics(Class<?> type) throws Exception {
        for (Field f : type.getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) || Modifier.isFinal(m)) continue;
            f.setAccessible(true);
            Class<?> t = f.getType();
            if (t == MutableLiveData.class) f.set(null, new MutableLiveData<>());
            else if (t == boolean.class) f.setBoolean(null, false);
            else if (t == int.class) f.setInt(null, 0);
            else if (t == Boolean.class) f.set(null, "isActive".equals(f.getName()));
            else if (!t.isPrimitive()) f.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds, at most 20 s. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers an account on the stand-in server, as the sign-up screens do: {UserId, TokenId}. */
    protected String[] signUp(String email) throws Exception {
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        ResponseCode registered = service.RegisterEmail(email, true, SERIAL).execute().body();
        service.CheckCode(registered.getResponseMsg(), server.mailedCode(email)).execute();
        ResponseCode account = service.SetPassword(new SetPasswordRequest("secret1", "Sara", "Ali", SERIAL, email, true)).execute().body();
        return new String[]{account.getResponseMsg(), account.getResponseDetails()};
    }

    /** A signed-up user whose credentials the app keeps, before the first sync: {UserId, TokenId}. */
    protected String[] signedIn(String email, boolean rightToken) throws Exception {
        String[] account = signUp(email);
        App.get().getSP().edit().putString("UserId", account[0]).putString("TokenId", rightToken ? account[1] : "not-the-token")
                .putString("SerialNumber", SERIAL).putString("Email", email).putString("UserIsConfirm", "OK")
                .putString("LastUpdate", "01-25-2021").putInt("CodeVersion", 21).putInt("LastVersionCode", 21).apply();
        return account;
    }

    /** A signed-in user after the first full sync, as WaitActivity runs it: {UserId, TokenId}. */
    protected String[] synced(String email) throws Exception {
        String[] account = signedIn(email, true);
        SharedPreferences sp = App.get().getSP();
        QPretestDataBase db = QPretestDataBase.getInstance(App.context);
        InjectUtils.getSyncViewModelFactory().create(SyncViewModel.class).StartSynchronize(true);
        waitUntil(() -> !"01-25-2021".equals(sp.getString("LastUpdate", null))
                && db.fileDao().getAll().size() > 0 && db.notificationDao().getAll().size() > 0
                && db.joinCategoryDao().getAll().size() > 0 && db.bookDao().getAll().size() > 0
                && db.categoryDao().getAll().size() > 0 && db.joinMainCategoryDao().getAll().size() > 0);
        return account;
    }

    /**
     * A free category's content downloaded as the home screen downloads it (checkCodeCategory, the
     * by-category chain, then the join marked done).
     */
    protected void downloaded(String categoryId) throws Exception {
        SharedPreferences sp = App.get().getSP();
        String userId = sp.getString("UserId", null);
        QPretestRepository repository = QPretestRepository.getInstance();
        ResponseCode total = repository.CheckCodeCategoryforInfo(categoryId, "", userId, sp.getString("TokenId", null), SERIAL);
        repository.FetchCategory(categoryId);
        waitUntil(() -> QPretestRepository.isCategoryFinish);
        repository.updateJoinUserCategory(categoryId, true, total.getResponseId(), userId);
        QPretestDataBase db = QPretestDataBase.getInstance(App.context);
        waitUntil(() -> !db.joinUserCategoryDao().getAll().isEmpty());
    }
}
