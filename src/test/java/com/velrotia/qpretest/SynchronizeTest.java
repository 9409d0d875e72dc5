package com.velrotia.qpretest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrotia.qpretest.api.retrofit.RetrofitClientInstance;
import com.velrotia.qpretest.database.QPretestDataBase;
import com.velrotia.qpretest.database.entities.FileRow;
import com.velrotia.qpretest.database.entities.SuccessResponse;
import com.velrotia.qpretest.utils.InjectUtils;
import com.velrotia.qpretest.view_model.SyncViewModel;

import java.io.File;

import org.junit.Test;

/** A signed-in user's full synchronisation, started as WaitActivity starts it. */
public class SynchronizeTest extends AppTestCase {

    @Test
    public void fullSyncFillsTheTablesAndSavesLastUpdate() throws Exception {
        synced("sync@example.com");
        QPretestDataBase db = QPretestDataBase.getInstance(App.context);

        // A successful sync replaces the starting LastUpdate value.
        assertNotEquals("01-25-2021", App.get().getSP().getString("LastUpdate", null));
        assertEquals(2, db.mainCategoryDao().getAll().size());
        assertFalse(db.subCategoryDao().getAll().isEmpty());
        assertFalse(db.categoryDao().getAll().isEmpty());
        assertFalse(db.joinMainCategoryDao().getAll().isEmpty());
        assertFalse(db.joinMainSubCategoryDao().getAll().isEmpty());
        // Every FileRow needs its picture saved as <fileId>.<extension> in the app's private
        // imageDir.
        File pictures = App.context.getDir("imageDir", Context.MODE_PRIVATE);
        for (FileRow file : db.fileDao().getAll())
            assertTrue(file.getFileId(), new File(pictures, file.getFileId() + "." + file.getExtension()).exists());
        // the first sync leaves the questions to the per-category download
        assertTrue(db.questionsDao().getAll().isEmpty());
    }

    @Test
    public void aBadTokenIsReportedAndLastUpdateIsNotSaved() throws Exception {
        // With false as the second argument, this sync is expected to be refused by the server.
        signedIn("token@example.com", false);
        SharedPreferences sp = App.get().getSP();
        QPretestRepository repository = QPretestRepository.getInstance();

        InjectUtils.getSyncViewModelFactory().create(SyncViewModel.class).StartSynchronize(true);
        // The wait ends once success holds any report, whether it is a failure or a success.
        waitUntil(() -> repository.success().getValue() != null);

        SuccessResponse report = repository.success().getValue();
        assertFalse(report.getSuccess());
        assertNotEquals("", report.getMessage());
        assertEquals("01-25-2021", sp.getString("LastUpdate", null));
        // A failed sync stores no main categories.
        assertTrue(QPretestDataBase.getInstance(App.context).mainCategoryDao().getAll().isEmpty());
    }

    @Test
    public void aFullSyncWithoutAConfirmedUserFetchesAndConfirmsIt() throws Exception {
        String[] account = signedIn("confirm@example.com", true);
        SharedPreferences sp = App.get().getSP();
        // With UserIsConfirm removed, the full sync must fetch the user before anything else.
        sp.edit().remove("UserIsConfirm").apply();
        InjectUtils.getSyncViewModelFactory().create(SyncViewModel.class).StartSynchronize(true);
        waitUntil(() -> "OK".equals(sp.getString("UserIsConfirm", null)));
        // The single stored user must carry the id that signedIn returned as account[0].
        assertEquals(account[0], QPretestDataBase.getInstance(App.context).userDao().getAll().get(0).getUserId());
    }

    @Test
    public void aSyncAfterAFailedOneStillRunsAndSavesLastUpdate() throws Exception {
        signedIn("again@example.com", true);
        SharedPreferences sp = App.get().getSP();
        sp.edit().remove("UserIsConfirm").apply();  // a full sync then asks for the user first
        RetrofitClientInstance.setServerAddress("http://127.0.0.1:9/");  // offline: that request fails
        InjectUtils.getSyncViewModelFactory().create(SyncViewModel.class).StartSynchronize(true);
        // A null value, meaning not yet set, keeps waiting; the identity test matches an autoboxed
        // false because boxing gives Boolean.FALSE.
        waitUntil(() -> QPretestRepository.getInstance().loading().getValue() == Boolean.FALSE);

        RetrofitClientInstance.setServerAddress(server.url());
        // Setting UserIsConfirm to "OK" again skips the user request, so the second sync goes
        // straight to the data.
        sp.edit().putString("UserIsConfirm", "OK").apply();
        InjectUtils.getSyncViewModelFactory().create(SyncViewModel.class).StartSynchronize(true);
        waitUntil(() -> !"01-25-2021".equals(sp.getString("LastUpdate", null)));
        // Two main categories show that the second sync completed after the failed one.
        assertEquals(2, QPretestDataBase.getInstance(App.context).mainCategoryDao().getAll().size());
    }
}
