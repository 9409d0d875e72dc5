package com.velrotia.qpretest;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.Lists;
import com.google.gson.GsonBuilder;
import com.velrotia.qpretest.api.retrofit.GetDataService;
import com.velrotia.qpretest.api.retrofit.RetrofitClientInstance;
import com.velrotia.qpretest.api.retrofit.api_models.AuthRequest;
import com.velrotia.qpretest.api.retrofit.api_models.DeletedResponse;
import com.velrotia.qpretest.api.retrofit.api_models.FreeRequest;
import com.velrotia.qpretest.api.retrofit.api_models.GetByCategoryIdRequest;
import com.velrotia.qpretest.api.retrofit.api_models.InsertFeedbackRequest;
import com.velrotia.qpretest.api.retrofit.api_models.LastUpdate;
import com.velrotia.qpretest.api.retrofit.api_models.LoginRequest;
import com.velrotia.qpretest.api.retrofit.api_models.SetPasswordRequest;
import com.velrotia.qpretest.api.retrofit.api_models.SynchronizeDetails;
import com.velrotia.qpretest.classes.ListOfFiles;
import com.velrotia.qpretest.database.QPretestDataBase;
import com.velrotia.qpretest.database.daos.AllDateDao;
import com.velrotia.qpretest.database.daos.AnswersDao;
import com.velrotia.qpretest.database.daos.BookDao;
import com.velrotia.qpretest.database.daos.CategoryDao;
import com.velrotia.qpretest.database.daos.FileDao;
import com.velrotia.qpretest.database.daos.GoldenPointsDao;
import com.velrotia.qpretest.database.daos.JoinCategoryDao;
import com.velrotia.qpretest.database.daos.JoinMainCategoryDao;
import com.velrotia.qpretest.database.daos.JoinMainSubCategoryDao;
import com.velrotia.qpretest.database.daos.JoinUserCategoryDao;
import com.velrotia.qpretest.database.daos.MainCategoryDao;
import com.velrotia.qpretest.database.daos.NotificationDao;
import com.velrotia.qpretest.database.daos.PreTestDao;
import com.velrotia.qpretest.database.daos.PreTestQuestionAnswersDao;
import com.velrotia.qpretest.database.daos.PreTestQuestionsDao;
import com.velrotia.qpretest.database.daos.QuestionsDao;
import com.velrotia.qpretest.database.daos.SubCategoryDao;
import com.velrotia.qpretest.database.daos.UserDao;
import com.velrotia.qpretest.database.entities.AnswersRow;
import com.velrotia.qpretest.database.entities.BookRow;
import com.velrotia.qpretest.database.entities.CategoryRow;
import com.velrotia.qpretest.database.entities.FileRow;
import com.velrotia.qpretest.database.entities.GoldenPointsRow;
import com.velrotia.qpretest.database.entities.JoinCategoryRow;
import com.velrotia.qpretest.database.entities.JoinMainCategoryRow;
import com.velrotia.qpretest.database.entities.JoinMainSubCategoryRow;
import com.velrotia.qpretest.database.entities.JoinUserCategory;
import com.velrotia.qpretest.database.entities.MainCategoryRow;
import com.velrotia.qpretest.database.entities.NotificationRow;
import com.velrotia.qpretest.database.entities.PreTestQuestionAnswersRow;
import com.velrotia.qpretest.database.entities.PreTestQuestionsRow;
import com.velrotia.qpretest.database.entities.PreTestRow;
import com.velrotia.qpretest.database.entities.QuestionsRow;
import com.velrotia.qpretest.database.entities.ResponseCode;
import com.velrotia.qpretest.database.entities.SubCategoryRow;
import com.velrotia.qpretest.database.entities.SuccessResponse;
import com.velrotia.qpretest.database.entities.UserRow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QPretestRepository {

    /**
     * Built by the first getInstance call and then reused, so the DAO setup in the constructor
     * runs once for the process.
     */
    private static QPretestRepository instance = null;
    /**
     * Server base address, read once when the instance is built; checkFiles puts it in front of
     * the image path for each file it downloads.
     */
    private final String SubDomain = RetrofitClientInstance.getServerAddress();
    /**
     * Kept across FetchData runs, so the OldVersion broadcast and the newVersion preference write
     * happen only on the first sync that finds a higher server version, until a later sync finds
     * the versions equal again.
     */
    private static Boolean newVersion = false;
    /**
     * Starts true; FetchData sends the Active broadcast at its end only when this is false.
     */
    private static Boolean isActive = true;
    /**
     * Failure flag for the single-category download chain: FetchCategory clears it, any failed,
     * empty-body or throwing step sets it, and the ByC insert tasks read it when they finish.
     */
    public static boolean categoryError;
    /**
     * Progress counter for a category download, a plain int rather than LiveData; FetchCategory
     * sets it to 450, each ByC insert task adds its row count, and each failure in the chain sets
     * it to 10.
     */
    public static int currentNumber;
    /**
     * Cleared at the start of FetchData and set by any blocking Get method that hits an
     * IOException, or by a failed GetUser; every later FetchData step checks it, so the first
     * failure skips all steps after it.
     */
    public static boolean DownloadError;
    /**
     * Used to build file paths, toasts and local broadcasts; StartSynchronize replaces it with
     * App.context before each synchronize.
     */
    public Context context;
    /**
     * App preferences shared with StartSynchronize and FetchCategory; sync state such as
     * LastUpdate, UserId, TokenId, IsImageSave and IsInsert is read and written here.
     */
    private static SharedPreferences SP;
    /**
     * Cleared by FetchCategory and set only by the golden points insert task, the last step of the
     * chain, when no step has set categoryError.
     */
    public static boolean isCategoryFinish;

    //region Variables
    private static MutableLiveData<ResponseCode> responseCode = new MutableLiveData<>();
    /**
     * Answer to SetPassword; pResponse replaces this object, and the callback writes to whichever
     * object is current when the answer arrives.
     */
    private static MutableLiveData<ResponseCode> pResponseCode = new MutableLiveData<>();
    /**
     * Answer to CheckCode; vResponse replaces this object, and the callback writes to whichever
     * object is current when the answer arrives.
     */
    private static MutableLiveData<ResponseCode> vResponseCode = new MutableLiveData<>();
    /**
     * Full-synchronize progress: it holds no value until StartSynchronize sets it to 0, and until
     * then the insert tasks skip adding to it.
     */
    private static MutableLiveData<Integer> CurrentNumber = new MutableLiveData<>();
    /**
     * Total record count the server reports for a full synchronize, so a screen can set it against
     * CurrentNumber.
     */
    private static MutableLiveData<Integer> RecordsNumber = new MutableLiveData<>();
    /**
     * Set to the server's sync time only after a full synchronize in which no download failed.
     */
    private static MutableLiveData<String> MainLastUpdate = new MutableLiveData<>();
    /**
     * Server time copied from SynchronizeDetails in FetchData; it is written to the LastUpdate
     * preference only when no step failed, so a failed sync repeats from the old time.
     */
    static String SyncLastUpdate;
    /**
     * File names already present in the app's private imageDir, filled by initFiles before each
     * sync check and searched by isExist so checkFiles skips images it already has.
     */
    private List<String> Files = new ArrayList<>();
    /**
     * Instance field, unlike the other DAOs; only deleteAllData uses it.
     */
    private AllDateDao allDateDao;
    /**
     * The DAOs are static so the static AsyncTask classes below can reach them, which means they
     * stay null until getInstance has built the repository once.
     */
    private static AnswersDao answersDao;
    private static BookDao bookDao;
    private static CategoryDao categoryDao;
    private static FileDao fileDao;
    private static GoldenPointsDao goldenPointsDao;
    private static JoinCategoryDao joinCategoryDao;
    private static JoinMainCategoryDao joinMainCategoryDao;
    private static JoinMainSubCategoryDao joinMainSubCategoryDao;
    private static JoinUserCategoryDao joinUserCategoryDao;
    private static MainCategoryDao mainCategoryDao;
    private static NotificationDao notificationDao;
    private static PreTestDao preTestDao;
    private static PreTestQuestionAnswersDao preTestQuestionAnswersDao;
    private static PreTestQuestionsDao preTestQuestionsDao;
    private static QuestionsDao questionsDao;
    private static SubCategoryDao subCategoryDao;
    private static UserDao userDao;
    // To Synchronize
    private MutableLiveData<SynchronizeDetails> synchronize = new MutableLiveData<>();
    //endregion

    private MutableLiveData<ResponseCode> FeedbackResponseCode = new MutableLiveData<>();

    // region Get Repository Instance for Accessing
    public static QPretestRepository getInstance() {

        // The instance is always built with App.context, whatever context a caller holds.
        if (instance == null) {
            instance = new QPretestRepository(App.context);

        }
        return instance;
    }

    /**
     * Takes every DAO from the one Room database instance, then keeps the app preferences and the
     * context.
     */
    private QPretestRepository(Context context) {
        QPretestDataBase dataBase = QPretestDataBase.getInstance(context);
        allDateDao = dataBase.allDateDao();
        answersDao = dataBase.answersDao();
        bookDao = dataBase.bookDao();
        categoryDao = dataBase.categoryDao();
        fileDao = dataBase.fileDao();
        goldenPointsDao = dataBase.goldenPointsDao();
        joinCategoryDao = dataBase.joinCategoryDao();
        joinMainCategoryDao = dataBase.joinMainCategoryDao();
        joinMainSubCategoryDao = dataBase.joinMainSubCategoryDao();
        joinUserCategoryDao = dataBase.joinUserCategoryDao();
        mainCategoryDao = dataBase.mainCategoryDao();
        notificationDao = dataBase.notificationDao();
        preTestDao = dataBase.preTestDao();
        preTestQuestionAnswersDao = dataBase.preTestQuestionAnswersDao();
        preTestQuestionsDao = dataBase.preTestQuestionsDao();
        questionsDao = dataBase.questionsDao();
        subCategoryDao = dataBase.subCategoryDao();
        userDao = dataBase.userDao();

        // App.get() must be usable by this point, since the preferences are taken from it rather
        // than from the context argument.
        SP = App.get().getSP();
        this.context = context;
    }
    //endregion

    //region Get Data For Observing LiveData
    public LiveData<List<JoinUserCategory>> getJoinUserCategory(String UserId, String TokenId) {
        // Room re-runs this query and emits a new list whenever the table changes, for as long as
        // the LiveData is observed.
        return joinUserCategoryDao.getJoinUserCategory(UserId, TokenId);
    }

    public List<JoinUserCategory> getJoinUserCategory_(String UserId, String TokenId) {
        // Returns a list at once, so the query runs on the caller's thread and blocks it.
        return joinUserCategoryDao.getJoinUserCategory_(UserId, TokenId);
    }

    public List<JoinUserCategory> getJoinUserCategoryL(String UserId, String TokenId) {
        return joinUserCategoryDao.getJoinUserCategoryL(UserId, TokenId);
    }

    public LiveData<Boolean> loading() {
        // True while an account request or GetUser call is in flight; each of their callbacks sets
        // it back to false on both success and failure.
        return loading;
    }

    public LiveData<List<CategoryRow>> getCategory(String UserId, String TokenId) {
        // Observed form; getCategory_ below returns the same rows as a plain list.
        return categoryDao.getCategoryAll(UserId, TokenId);
    }

    public List<CategoryRow> getCategory_(String UserId, String TokenId) {
        return categoryDao.getCategoryAll_(UserId, TokenId);
    }

    public LiveData<List<CategoryRow>> getCategoryByMainCategory(String IsFavorite, String MainCategoryId) {
        // IsFavorite is passed to the DAO as a string, as given.
        return categoryDao.getCategoryByMainCategory(IsFavorite, MainCategoryId);
    }

    public List<CategoryRow> getCategoryByMainCategory_(String IsFavorite, String MainCategoryId) {
        return categoryDao.getCategoryByMainCategory_(IsFavorite, MainCategoryId);
    }

    public LiveData<List<CategoryRow>> getSubCategoryQuestionNull(String CId) {
        // Both ids are passed through unchanged; the three SubCategoryQuestion queries differ only
        // in the DAO query they call.
        return categoryDao.getSubCategoryQuestionNull(CId);
    }

    public LiveData<List<CategoryRow>> getSubCategoryQuestionTrue(String CId, String MCId) {
        return categoryDao.getSubCategoryQuestionTrue(CId, MCId);
    }

    public LiveData<List<CategoryRow>> getSubCategoryQuestionFalse(String CId, String MCId) {
        return categoryDao.getSubCategoryQuestionFalse(CId, MCId);
    }

    public LiveData<List<CategoryRow>> getSubCategoryForGoldenPointByMainCategory(String MainCategoryId) {
        return categoryDao.getSubCategoryForGoldenPointByMainCategory(MainCategoryId);
    }

    public LiveData<List<CategoryRow>> getCategoryByClusterId(long ClusterId) {
        return categoryDao.getCategoryByClusterId(ClusterId);
    }

    public LiveData<List<NotificationRow>> getNotification(String categoryId) {
        // The DAO query supplies the rows; the map below fills in each row's picture file name
        // before observers see it.
        LiveData<List<NotificationRow>> tmp = notificationDao.getNotification(categoryId);
        // Runs again on every emission of the source query, and it also calls fileDao.getFile_
        // once per row, a direct query on the thread that applies the map.
        return Transformations.map(tmp, CmpositeRows -> {
            String id = null;
            if (CmpositeRows != null)
                for (NotificationRow notificationRow : CmpositeRows) {
                    // Reset for each row so one row's picture id never carries over to the next.
                    id = null;
                    // Picks the picture id: a category picture alone wins, a main picture alone
                    // wins, and when both are set the main picture wins; with neither, the row
                    // keeps its file name unset.
                    if (notificationRow.getCategoryPicId() != null && notificationRow.getMainPicId() == null)
                        id = notificationRow.getCategoryPicId();
                    else if (notificationRow.getCategoryPicId() == null && notificationRow.getMainPicId() != null)
                        id = notificationRow.getMainPicId();
                    else if (notificationRow.getCategoryPicId() != null && notificationRow.getMainPicId() != null)
                        id = notificationRow.getMainPicId();

                    // Example: a row with category picture "c1" and main picture "m1" uses "m1";
                    // if the file row for "m1" has extension "png", the row's file name becomes
                    // "m1.png", the name saveToInternalStorage gives it in imageDir.
                    if (id != null) {
                        // A picture id with no file row leaves the name unset rather than failing.
                        FileRow fileRow = fileDao.getFile_(id);
                        if (fileRow != null)
                            notificationRow.setFileFullName(fileRow.getFileId() + "." + fileRow.getExtension());
                    }
                }
            // The same list object is returned, with the rows changed in place.
            return CmpositeRows;
        });
    }

    public LiveData<List<SubCategoryRow>> getSubCategoryByMainCategory(String MainCategoryId) {
        return subCategoryDao.getSubCategoryByMainCategory(MainCategoryId);
    }

    public List<PreTestRow> getPreTest(String TestType) {
        // Plain list, so the query runs on the caller's thread.
        return preTestDao.getPreTest(TestType);
    }

    public LiveData<List<PreTestQuestionAnswersRow>> getPreTestQuestionAnswers(String PTestId) {
        return preTestQuestionAnswersDao.getPreTestQuestionAnswers(PTestId);
    }

    public LiveData<Integer> getPreTestQuestionAnswer(String TestId) {
        // Overloaded by name: this form counts answers for a test as LiveData, the two-argument
        // form returns the rows for one question.
        return preTestQuestionAnswersDao.getPreTestQuestionAnswer(TestId);
    }

    public List<PreTestQuestionAnswersRow> getPreTestQuestionAnswer(String TestId, String QuestionId) {
        return preTestQuestionAnswersDao.getPreTestQuestionAnswer(TestId, QuestionId);
    }

    public List<String> getFreeAndDownloadedCategory() {
        // Category ids sent with the free-content requests and with CheckSynchronize, so the
        // server can limit what it returns to these categories.
        return joinUserCategoryDao.getFreeAndDownloadedCategory();
    }

    public Integer getPreTestScore(String PTestId) {
        // Boxed Integer, returned as the DAO gives it.
        return preTestQuestionAnswersDao.getPreTestScore(PTestId);
    }

    public LiveData<List<PreTestQuestionsRow>> getPreTestQuestionEndTestNext_PN_N() {
        return preTestQuestionsDao.getPreTestQuestionEndTestNext_PN_N();
    }

    public LiveData<List<PreTestQuestionsRow>> getPreTestQuestionEndTestNext_PN_NN() {
        return preTestQuestionsDao.getPreTestQuestionEndTestNext_PN_NN();
    }

    public List<PreTestQuestionsRow> getPreTestQuestionEndTestNext_PNN_N(String PNId, int Q) {
        // The number Q is passed to the DAO as given; these four queries differ only in which DAO
        // query runs.
        return preTestQuestionsDao.getPreTestQuestionEndTestNext_PNN_N(PNId, Q);
    }

    public List<PreTestQuestionsRow> getPreTestQuestionEndTestNext_PNN_NN(String PNId, int Q) {
        return preTestQuestionsDao.getPreTestQuestionEndTestNext_PNN_NN(PNId, Q);
    }

    public LiveData<List<GoldenPointsRow>> getGoldenPointsCategoryNotNullRandom(String CId, String MCId) {
        // Random and NotRandom call different DAO queries with the same two ids.
        return goldenPointsDao.getGoldenPointsCategoryNotNullRandom(CId, MCId);
    }

    public LiveData<List<GoldenPointsRow>> getGoldenPointsCategoryNotNullNotRandom(String CId, String MCId) {
        return goldenPointsDao.getGoldenPointsCategoryNotNullNotRandom(CId, MCId);
    }

    public LiveData<Integer> getGoldenPointNumberByCategoryId_CN() {
        return goldenPointsDao.getGoldenPointNumberByCategoryId_CN();
    }

    public LiveData<Integer> getGoldenPointNumberByCategoryId_CNN(String categoryId) {
        return goldenPointsDao.getGoldenPointNumberByCategoryId_CNN(categoryId);
    }

    public LiveData<Integer> getGoldenPointNumberByMainCategoryId_MCN() {
        return goldenPointsDao.getGoldenPointNumberByMainCategoryId_MCN();
    }

    public LiveData<Integer> getGoldenPointNumberByMainCategoryId_MCNN(String MCId) {
        return goldenPointsDao.getGoldenPointNumberByMainCategoryId_MCNN(MCId);
    }

    public List<QuestionsRow> getQuestions_CNN_NAN(String CId, String MCId, int No) {
        // No is passed through to the DAO; the suffixes select distinct DAO queries and are used
        // as they stand.
        return questionsDao.getQuestions_CNN_NAN(CId, MCId, No);
    }

    public List<QuestionsRow> getQuestions_CNN_NANN(String CId, String MCId, int No) {
        return questionsDao.getQuestions_CNN_NANN(CId, MCId, No);
    }

    public List<QuestionsRow> getQuestions_CN_NAN(String CId) {
        return questionsDao.getQuestions_CN_NAN(CId);
    }

    public List<QuestionsRow> getQuestions_CN_NANN(String CId) {
        return questionsDao.getQuestions_CN_NANN(CId);
    }

    public List<QuestionsRow> getQuestions_CNN_AN(String CId, String MCId, int No) {
        return questionsDao.getQuestions_CNN_AN(CId, MCId, No);
    }

    public List<QuestionsRow> getQuestions_CNN_ANN(String CId, String MCId, int No) {
        return questionsDao.getQuestions_CNN_ANN(CId, MCId, No);
    }

    public List<QuestionsRow> getQuestions_CN_AN(String CId) {
        return questionsDao.getQuestions_CN_AN(CId);
    }

    public List<QuestionsRow> getQuestions_CN_ANN(String CId) {
        return questionsDao.getQuestions_CN_ANN(CId);
    }

    public List<QuestionsRow> getQuestionsRandom_CNN(int I, String C) {
        // The arguments are passed in the same order the DAO takes them.
        return questionsDao.getQuestionsRandom_CNN(I, C);
    }

    public LiveData<List<QuestionsRow>> getQuestionsRandom_CN(int I) {
        return questionsDao.getQuestionsRandom_CN(I);
    }

    public LiveData<Integer> getQuestionNumberByCategoryId_CN() {
        return questionsDao.getQuestionNumberByCategoryId_CN();
    }

    public LiveData<Integer> getFavoriteQuestionsNumber() {
        return questionsDao.getFavoriteQuestionsNumber();
    }

    public Integer getFavoriteQuestionsNumber_() {
        // Blocking twin of getFavoriteQuestionsNumber.
        return questionsDao.getFavoriteQuestionsNumber_();
    }

    public LiveData<Integer> getQuestionNumberByCategoryId_(String CId) {
        // Despite its name, this calls the DAO's CNN query, the LiveData form of the one
        // getQuestionNumberByCategoryId uses.
        return questionsDao.getQuestionNumberByCategoryId_CNN_(CId);
    }

    public Integer getQuestionNumberByCategoryId(String CId) {
        return questionsDao.getQuestionNumberByCategoryId_CNN(CId);
    }

    public List<QuestionsRow> getQuestionsFavorite(int No, boolean NEXT) {
        // NEXT chooses between two DAO queries; both take the same number No.
        if (NEXT)
            return questionsDao.getQuestionsFavorite_NEXT(No);
        else
            return questionsDao.getQuestionsFavorite_NOT_NEXT(No);
    }

    public LiveData<List<QuestionsRow>> getQuestionsFavorite_(int No, boolean NEXT) {
        // LiveData version of getQuestionsFavorite with the same NEXT choice.
        if (NEXT)
            return questionsDao.getQuestionsFavorite_NEXT_(No);
        else
            return questionsDao.getQuestionsFavorite_NOT_NEXT_(No);
    }

    public LiveData<List<QuestionsRow>> getQuestions_CNN_NAN_(String CId, String MCId, int No) {
        return questionsDao.getQuestions_CNN_NAN_(CId, MCId, No);
    }

    public QuestionsRow getQuestions(String questionId) {
        // A single row, queried on the caller's thread.
        return questionsDao.getQuestions(questionId);
    }

    public LiveData<List<AnswersRow>> getAnswer(String AnsId, String QuId, Boolean Random) {
        // Random is passed to the DAO as given, which may be null since it is boxed.
        return answersDao.getAnswer(AnsId, QuId, Random);
    }

    public List<AnswersRow> getAnswer_(String AnsId, String QuId, Boolean Random) {
        return answersDao.getAnswer_(AnsId, QuId, Random);
    }

    public LiveData<List<PreTestQuestionsRow>> getPreQuestionsByPreId(String PreId) {
        return preTestQuestionsDao.getPreQuestionsByPreId(PreId);
    }

    public List<PreTestQuestionsRow> getPreTestQuestionNext(String PreId, int PQuestionNo) {
        // Next and Pre run separate DAO queries with the same test id and question number.
        return preTestQuestionsDao.getPreTestQuestionNext(PreId, PQuestionNo);
    }

    public List<PreTestQuestionsRow> getPreTestQuestionPre(String PreId, int PQuestionNo) {
        return preTestQuestionsDao.getPreTestQuestionPre(PreId, PQuestionNo);
    }

    public LiveData<List<MainCategoryRow>> getMainCategory(String UserId, Long ClusterId) {
        // ClusterId is boxed and may be null when passed through.
        return mainCategoryDao.getMainCategory(UserId, ClusterId);
    }

    public LiveData<List<FileRow>> getFile(String userId) {
        return fileDao.getFile(userId);
    }

    public LiveData<List<JoinCategoryRow>> getCategoryParents(String MainCategoryId) {
        return joinCategoryDao.getCategoryParents(MainCategoryId);
    }

    public LiveData<Integer> checkNotification() {
        // Observed count from the notification table, suited to a badge.
        return notificationDao.checkNotification();
    }

    public LiveData<List<BookRow>> getBooks(String Title, String Description) {
        return bookDao.getBooks(Title, Description);
    }

    public List<BookRow> getBooks_(String Title, String Description) {
        return bookDao.getBooks_(Title, Description);
    }

    public LiveData<List<UserRow>> getUser_Me(String TokenId) {
        // Passes its one argument as the first key of userDao.getUser with the other two keys
        // null; StartSynchronize calls it with the user id.
        return userDao.getUser(TokenId, null, null);
    }
    //endregion

    public void DeleteJoinUserByCategory(String CId) {
        // Runs the delete on a background thread and returns at once, before the row is gone.
        new DeleteJoinUserByCategory().execute(CId);
    }

    // region LiveData Insert
    public void insertNotification(NotificationRow notificationRow) {
        // Returns before the insert is done.
        new InsertNotificationToDataTask().execute(notificationRow);
    }
    //endregion

    public LiveData<Boolean> getUpdateLoading() {
        // True while a partial synchronize started with idle off is running; FetchData and the
        // failure path of CheckSynchronize post false when it ends.
        return updateLoading;
    }

    public LiveData<Boolean> getSuccess() {
        // Read-only view of UpdateSuccess.
        return UpdateSuccess;
    }

    public void setLoading(boolean setL) {
        // LiveData.setValue must be called on the main thread.
        this.loading.setValue(setL);
    }

    public LiveData<ResponseCode> response() {
        // Shared by LogIn, CheckCodeCategory and the golden points insert task at the end of a
        // category download, so any of them can change what an observer sees.
        return responseCode;
    }

    public void setResponseNull() {
        // Observers receive null; LogIn instead sets the -33 ResponseCode before it sends its
        // request.
        responseCode.setValue(null);
    }

    /**
     * A screen that asks for this gets a LiveData with no answer yet, so the static field does not
     * replay the answer that an earlier screen got; the next result is set on this one.
     */
    public LiveData<ResponseCode> vResponse() {
        vResponseCode = new MutableLiveData<>();
        return vResponseCode;
    }

    public LiveData<ResponseCode> pResponse() {
        // Same as vResponse, for SetPassword's result.
        pResponseCode = new MutableLiveData<>();
        return pResponseCode;
    }

    public LiveData<Integer> currentNumber() {
        // Counts rows inserted during a full synchronize; it goes up as each bulk insert task
        // finishes, not when its request returns.
        return CurrentNumber;
    }

    public LiveData<Integer> recordsNumber() {
        // Set only during a full synchronize, from SynchronizeDetails.
        return RecordsNumber;
    }

    public LiveData<String> lastUpdate() {
        // Holds a value only after a full synchronize ends without a download error.
        return MainLastUpdate;
    }

    //region Async Task For Insertion in Room
    private static class InsertJoinUserCategoryTask extends AsyncTask<JoinUserCategory, Void, Void> {
        /**
         * Single-row insert with no progress counting.
         */
        @Override
        protected Void doInBackground(JoinUserCategory... joinUserCategories) {
            joinUserCategoryDao.insert(joinUserCategories[0]);
            return null;
        }
    }

    private static class InsertUserToDataTask extends AsyncTask<UserRow, Void, Void> {
        @Override
        protected Void doInBackground(UserRow... user) {
            // Only the first argument is inserted; its row makes getUser_Me emit, which
            // StartSynchronize waits for before it confirms the user.
            userDao.insert(user[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private static class InsertJoinUserCategoryToDataTask extends AsyncTask<List<JoinUserCategory>, Void, Void> {
        /**
         * Row count recorded in the background step and read in onPostExecute, which AsyncTask
         * runs on the main thread after doInBackground returns.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<JoinUserCategory>... joinUserCategories) {
            // One DAO call inserts the whole list, and the count is taken only after that call
            // returns, so a throwing insert adds nothing.
            joinUserCategoryDao.insertAll(joinUserCategories[0]);
            num = joinUserCategories[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Skipped while the counter has never been set, that is before the first full
            // synchronize sets it to 0; example: 120 plus a 35-row list gives 155.
            if (CurrentNumber.getValue() != null)
                CurrentNumber.setValue(CurrentNumber.getValue() + num);
        }
    }

    private static class InsertJoinCategoryToDataTask extends AsyncTask<List<JoinCategoryRow>, Void, Void> {
        /**
         * Same count-then-add pattern as InsertJoinUserCategoryToDataTask, for the join category
         * table.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<JoinCategoryRow>... joinCategory) {
            joinCategoryDao.insertAll(joinCategory[0]);
            num = joinCategory[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Adds the inserted row count when the counter holds a value.
            if (CurrentNumber.getValue() != null)
                CurrentNumber.setValue(CurrentNumber.getValue() + num);
        }
    }

    private static class InsertJoinMainCategoryToDataTask extends AsyncTask<List<JoinMainCategoryRow>, Void, Void> {
        /**
         * Same count-then-add pattern, for the join main category table.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<JoinMainCategoryRow>... joinMainCategory) {
            joinMainCategoryDao.insertAll(joinMainCategory[0]);
            num = joinMainCategory[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (CurrentNumber.getValue() != null)
                CurrentNumber.setValue(CurrentNumber.getValue() + num);
        }
    }

    private static class InsertJoinMainSubCategoryToDataTask extends AsyncTask<List<JoinMainSubCategoryRow>, Void, Void> {
        /**
         * Same count-then-add pattern, for the join main sub category table.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<JoinMainSubCategoryRow>... joinMainSubCategory) {
            joinMainSubCategoryDao.insertAll(joinMainSubCategory[0]);
            num = joinMainSubCategory[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (CurrentNumber.getValue() != null)
                CurrentNumber.setValue(CurrentNumber.getValue() + num);
        }
    }

    private static class InsertMainCategoryToDataTask extends AsyncTask<List<MainCategoryRow>, Void, Void> {
        /**
         * Same count-then-add pattern, for the main category table.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<MainCategoryRow>... mainCategory) {
            mainCategoryDao.insertAll(mainCategory[0]);
            num = mainCategory[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (CurrentNumber.getValue() != null)
                CurrentNumber.setValue(CurrentNumber.getValue() + num);
        }
    }

    private static class InsertSubCategoryToDataTask extends AsyncTask<List<SubCategoryRow>, Void, Void> {
        /**
         * Same count-then-add pattern, for the sub category table.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<SubCategoryRow>... subCategory) {
            subCategoryDao.insertAll(subCategory[0]);
            num = subCategory[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (CurrentNumber.getValue() != null)
                CurrentNumber.setValue(CurrentNumber.getValue() + num);
        }
    }

    private static class InsertCategoryToDataTask extends AsyncTask<List<CategoryRow>, Void, Void> {
        /**
         * Same count-then-add pattern, for the category table, with a log line when it finishes.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<CategoryRow>... category) {
            categoryDao.insertAll(category[0]);
            num = category[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Adds the inserted row count only when the counter holds a value.
            if (CurrentNumber.getValue() != null) {
                CurrentNumber.setValue(CurrentNumber.getValue() + num);
            }
            Log.e("Category", "Done");
        }
    }

    private static class InsertAnswersToDataTask extends AsyncTask<List<AnswersRow>, Void, Void> {
        /**
         * Full-synchronize answers insert, counted into CurrentNumber.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<AnswersRow>... answers) {
            answersDao.insertAll(answers[0]);
            num = answers[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (CurrentNumber.getValue() != null)
                CurrentNumber.setValue(CurrentNumber.getValue() + num);
        }
    }

    private static class InsertAnswersByCToDataTask extends AsyncTask<List<AnswersRow>, Void, Void> {
        /**
         * Category-download version: it adds to the plain currentNumber int rather than
         * CurrentNumber, with no null check needed.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<AnswersRow>... answers) {
            answersDao.insertAll(answers[0]);
            num = answers[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Example: currentNumber 450 plus 300 answers gives 750.
            currentNumber += num;
            // If the chain has already failed by the time this insert finishes, IsInsert is stored
            // as false in the preferences.
            if (categoryError)
                SP.edit().putBoolean("IsInsert", false).apply();
        }
    }

    private static class InsertBooksToDataTask extends AsyncTask<List<BookRow>, Void, Void> {
        /**
         * Same count-then-add pattern, for the book table.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<BookRow>... books) {
            bookDao.insertAll(books[0]);
            num = books[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (CurrentNumber.getValue() != null)
                CurrentNumber.setValue(CurrentNumber.getValue() + num);
        }
    }

    private static class InsertNotificationToDataTask extends AsyncTask<NotificationRow, Void, Void> {
        /**
         * Single-row insert with no progress counting.
         */
        @Override
        protected Void doInBackground(NotificationRow... notificationRows) {
            notificationDao.insert(notificationRows[0]);
            return null;
        }
    }

    private static class InsertNotificationsToDataTask extends AsyncTask<List<NotificationRow>, Void, Void> {
        /**
         * Same count-then-add pattern, for the notification table.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<NotificationRow>... Notification) {
            notificationDao.insertAll(Notification[0]);
            num = Notification[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (CurrentNumber.getValue() != null)
                CurrentNumber.setValue(CurrentNumber.getValue() + num);
        }
    }

    private static class InsertQuestionsToDataTask extends AsyncTask<List<QuestionsRow>, Void, Void> {
        /**
         * Same count-then-add pattern, for the question table, during a full synchronize.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<QuestionsRow>... questions) {
            questionsDao.insertAll(questions[0]);
            num = questions[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (CurrentNumber.getValue() != null)
                CurrentNumber.setValue(CurrentNumber.getValue() + num);
        }
    }

    private static class InsertQuestionsByCToDataTask extends AsyncTask<List<QuestionsRow>, Void, Void> {
        /**
         * Category-download questions insert; it adds to currentNumber and, unlike the answers and
         * files ByC tasks, does not touch IsInsert.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<QuestionsRow>... questions) {
            questionsDao.insertAll(questions[0]);
            num = questions[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            currentNumber += num;
        }
    }

    private static class InsertFilesToDataTask extends AsyncTask<List<FileRow>, Void, Void> {
        /**
         * Full-synchronize file rows insert, reached only through checkFiles after image
         * downloads.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<FileRow>... files) {
            fileDao.insertAll(files[0]);
            num = files[0].size();
            Log.e("Insert Files ", "Called");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (CurrentNumber.getValue() != null)
                CurrentNumber.setValue(CurrentNumber.getValue() + num);
        }
    }

    private static class InsertFilesByCToDataTask extends AsyncTask<List<FileRow>, Void, Void> {
        /**
         * Category-download file rows insert, adding to currentNumber and writing IsInsert false
         * if the chain has failed.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<FileRow>... files) {
            fileDao.insertAll(files[0]);
            num = files[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            currentNumber += num;
            if (categoryError)
                SP.edit().putBoolean("IsInsert", false).apply();
        }
    }

    private static class InsertGoldenPointsToDataTask extends AsyncTask<List<GoldenPointsRow>, Void, Void> {
        /**
         * Same count-then-add pattern, for the golden points table.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<GoldenPointsRow>... goldenPoints) {
            goldenPointsDao.insertAll(goldenPoints[0]);
            num = goldenPoints[0].size();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (CurrentNumber.getValue() != null)
                CurrentNumber.setValue(CurrentNumber.getValue() + num);
        }
    }

    private static class InsertGoldenPointsByCToDataTask extends AsyncTask<List<GoldenPointsRow>, Void, Void> {
        /**
         * Last insert of the category download chain; only its onPostExecute can set
         * isCategoryFinish.
         */
        int num = 0;

        @Override
        protected Void doInBackground(List<GoldenPointsRow>... goldenPoints) {
            // The counter is raised in onPostExecute on the main thread, like the other ByC
            // tasks.
            num = goldenPoints[0].size();
            // The count is taken before the insert here, so num holds the list size even when the
            // insert throws.
            goldenPointsDao.insertAll(goldenPoints[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            currentNumber += num;
            // Golden points are the last step of a category download
            if (!categoryError) {
                // Set only if no earlier step has set categoryError by the time this task
                // finishes.
                isCategoryFinish = true;
                // Pushes null to the responseCode LiveData that LogIn and CheckCodeCategory also
                // write.
                responseCode.setValue(null);
            }
        }
    }

    private static class DeleteJoinUserByCategory extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            // Removes the join user category rows for the given category id.
            joinUserCategoryDao.deleteJoinUserByCategory(strings[0]);
            return null;
        }
    }
    //endregion

    public LiveData<Boolean> VersionError() {
        // Pulsed true then false by GetVersion's onFailure, so it rests at false.
        return VersionError;
    }

    public LiveData<Integer> version() {
        // Posted by GetVersion with the server's version number.
        return versionCode;
    }

    //region Async Task For Deleting Tests Content
    private static class DeleteTestContent extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            preTestDao.DeleteAllDataTable();
            preTestQuestionsDao.DeleteAllDataTable();
            preTestQuestionAnswersDao.DeleteAllDataTable();
            return null;
        }
    }
    //endregion

    // region Async Task For Inserting/Deleting into/Rows from Pre Test
    private static class Insert_PreTestTask extends AsyncTask<PreTestRow, Void, Void> {

        /**
         * onPreExecute runs on the thread that calls execute, before the insert starts, so the
         * three pre-test tables are empty when the new row goes in and only one test is stored.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            preTestDao.DeleteAllDataTable();
            preTestQuestionsDao.DeleteAllDataTable();
            preTestQuestionAnswersDao.DeleteAllDataTable();
        }

        @Override
        protected Void doInBackground(PreTestRow... preTestRows) {
            // Inserts only the first row passed.
            preTestDao.insert(preTestRows[0]);
            return null;
        }
    }

    private static class Insert_PreTestQuestionAnswersTask extends AsyncTask<PreTestQuestionAnswersRow, Void, Void> {
        @Override
        protected Void doInBackground(PreTestQuestionAnswersRow... preTestQuestionAnswersRows) {
            // Single-row insert run in the background.
            preTestQuestionAnswersDao.insert(preTestQuestionAnswersRows[0]);
            return null;
        }
    }

    private static class InsertAllPretestQuestions extends AsyncTask<List<PreTestQuestionsRow>, Void, Void> {
        @Override
        protected Void doInBackground(List<PreTestQuestionsRow>... lists) {
            // One DAO call for the whole list.
            preTestQuestionsDao.insertAll(lists[0]);
            return null;
        }
    }

    public void InsertAllPretestQuestions(List<PreTestQuestionsRow> lists) {
        // Returns at once; the rows appear later.
        new InsertAllPretestQuestions().execute(lists);
    }

    public void InsertAllPretestQuestions_(List<PreTestQuestionsRow> lists) {
        // Inserts on the caller's thread and blocks until Room finishes.
        preTestQuestionsDao.insertAll(lists);
    }

    /**
     * The pair layout is ((category id, user id), (test done, last view id)), the order
     * updateJoinUserCategory builds.
     */
    private static class UpdateJoinUserCategoryTask extends AsyncTask<Pair<Pair<String, String>, Pair<Boolean, Integer>>, Void, Void> {

        @Override
        protected Void doInBackground(Pair<Pair<String, String>, Pair<Boolean, Integer>>... pairs) {
            // Looks the row up by category id alone; the user id is used only when a new row has
            // to be built.
            JoinUserCategory joinUserCategory = joinUserCategoryDao.getJoin(pairs[0].first.first);

            // No row yet: builds one from last view id, category id, user id, two nulls and the
            // test done flag, in the order this constructor is called. Example: ("c5","u1") with
            // (true, 12) and no row inserts a row for "c5" and "u1" with 12 and true.
            if (joinUserCategory == null) {
                JoinUserCategory category = new JoinUserCategory(pairs[0].second.second, pairs[0].first.first
                        , pairs[0].first.second, null, null, pairs[0].second.first);
                joinUserCategoryDao.insert(category);
            } else
                joinUserCategoryDao.Update_JoinUserCategory(pairs[0].first.first, pairs[0].second.first, pairs[0].second.second);


            return null;
        }
    }

    private static class UpdateNotificationsSeenTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Marks notifications as seen in one DAO call.
            notificationDao.updateSeen();
            return null;
        }
    }

    private static class FinishingPreTestTask extends AsyncTask<Pair<String, Integer>, Void, Void> {
        @Override
        protected Void doInBackground(Pair<String, Integer>... pairs) {
            // Pair is (pre-test id, test number), passed to the DAO in that order.
            preTestDao.FinishingPreTest(pairs[0].first, pairs[0].second);
            return null;
        }
    }

    private static class Update_PreTestQuestionAnswersTask extends AsyncTask<PreTestQuestionAnswersRow, Void, Void> {
        @Override
        protected Void doInBackground(PreTestQuestionAnswersRow... preTestQuestionAnswersRows) {
            // Updates by answer id, with test id, correct flag and question id taken from the
            // given row.
            preTestQuestionAnswersDao.Update_PreTestQuestionAnswers(preTestQuestionAnswersRows[0].getPreTestQuestionAnswersId(),
                    preTestQuestionAnswersRows[0].getPreTestId(), preTestQuestionAnswersRows[0].getCorrect(),
                    preTestQuestionAnswersRows[0].getPreTestQuestionId());
            return null;
        }
    }

    private static class Update_PreTest_AnswersNumberTask extends AsyncTask<Pair<String, Integer>, Void, Void> {
        @Override
        protected Void doInBackground(Pair<String, Integer>... pairs) {
            // Pair is (pre-test id, answers number).
            preTestDao.Update_PreTest_AnswersNumber(pairs[0].first, pairs[0].second);
            return null;
        }
    }
    //endregion

    // region LiveData for Database
    private MutableLiveData<Integer> versionCode = new MutableLiveData<>();
    /**
     * Set by every request that shows a spinner; StartSynchronize and CheckSynchronize also set it
     * false on failure.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Boolean> updateLoading = new MutableLiveData<>();
    /**
     * Exposed by getSuccess.
     */
    private MutableLiveData<Boolean> UpdateSuccess = new MutableLiveData<>();
    /**
     * Pulsed true then false by request failures, except in GetFilesByCategoryId, which leaves it
     * true.
     */
    private MutableLiveData<Boolean> error = new MutableLiveData<>();
    private MutableLiveData<Boolean> VersionError = new MutableLiveData<>();
    /**
     * Receives the parsed error body of a failed request, or a SuccessResponse(false, message)
     * when a callback throws.
     */
    private MutableLiveData<SuccessResponse> success = new MutableLiveData<>();
    private MutableLiveData<SuccessResponse> userData = new MutableLiveData<>();

    public LiveData<Boolean> error() {
        // Observers registered during a pulse see true then false; one added later sees only
        // false.
        return error;
    }

    public LiveData<ResponseCode> feedBackResponse() {
        // Written only by InsertFeedback and setFeedBackResponseNull.
        return FeedbackResponseCode;
    }

    public LiveData<SuccessResponse> success() {
        // Shared by every request, so an observer sees the latest error from any of them.
        return success;
    }

    public void setErrorNull() {
        // Main-thread only, like every setValue call.
        error.setValue(null);
    }
    //endregion

    public void setFeedBackResponseNull() {
        // Clears the answer to "no answer" (-33) in the same LiveData, so the screens observing it
        // still get the next answer. The screens call this from their observers, after an answer;
        // one already cleared is left as it is.
        if (FeedbackResponseCode.getValue().getResponseId() != -33)
            FeedbackResponseCode.setValue(new ResponseCode(-33, "", "", null));
    }

    // region Delete All Data
    public void deleteAllData() {
        // Empties each table in turn on the caller's thread; the calls are separate, so an
        // exception part-way leaves the tables before it empty and the ones after it untouched.
        allDateDao.DeleteTbAnswers();
        allDateDao.DeleteTbBook();
        allDateDao.DeleteTbCategory();
        allDateDao.DeleteTbFile();
        allDateDao.DeleteTbGoldenPoints();
        allDateDao.DeleteTbJoinCategory();
        allDateDao.DeleteTbJoinMain_Category();
        allDateDao.DeleteTbJoinMain_SubCategory();
        allDateDao.DeleteTbJoinUserCategory();
        allDateDao.DeleteTbUser();
        allDateDao.DeleteTbMainCategory();
        allDateDao.DeleteTbSubCategory();
        allDateDao.DeleteTbPreTest();
        allDateDao.DeleteTbPreTestQuestionAnswers();
        allDateDao.DeleteTbPreTestQuestions();
        allDateDao.DeleteTbQuestions();
        allDateDao.DeleteTbNotification();
    }
    //endregion

    public void deleteAllAnswers() {
        // Runs on the caller's thread, unlike the AsyncTask writes.
        answersDao.DeleteAllDataTable();
    }

    public void deleteAllBooks() {
        // Runs on the caller's thread.
        bookDao.DeleteAllDataTable();
    }

    //region Async Task For Inserting into Room
    public void InsertJoinUserCategoryTask(JoinUserCategory joinUserCategory) {
        // Returns before the insert is done.
        new InsertJoinUserCategoryTask().execute(joinUserCategory);
    }

    public void Insert_PreTestTask(PreTestRow preTestRow) {
        // Waits for the insert: the question screen reads the row as soon as it opens.
        try {
            // get() waits for this task and, because execute() queues AsyncTasks on one serial
            // executor by default, also for every task queued before it.
            new Insert_PreTestTask().execute(preTestRow).get();
        } catch (Exception e) {
            // An interrupted wait or a failed insert is only printed, and the caller goes on as if
            // the row were there.
            e.printStackTrace();
        }
    }

    public void Insert_PreTestQuestionAnswers(PreTestQuestionAnswersRow preTestQuestionAnswersRow) {
        // Returns at once; the row appears later.
        new Insert_PreTestQuestionAnswersTask().execute(preTestQuestionAnswersRow);
    }
    //endregion

    public void DeleteTestContent() {
        // Runs the three table deletes in the background and returns at once.
        new DeleteTestContent().execute();
    }

    //region Async Task For Update Rows
    public void updateJoinUserCategory(String CategoryId, Boolean TestDone, int LastViewId, String UserId) {
        // Builds the ((CategoryId, UserId), (TestDone, LastViewId)) pair
        // UpdateJoinUserCategoryTask reads.
        Pair<Pair<String, String>, Pair<Boolean, Integer>> pair = new Pair<>(new Pair<>(CategoryId, UserId), new Pair<>(TestDone, LastViewId));
        new UpdateJoinUserCategoryTask().execute(pair);
    }
    //endregion

    public void UpdateNotificationsSeen() {
        // Returns before the update is done.
        new UpdateNotificationsSeenTask().execute();
    }

    public void FinishingPreTestTask(String PreTestId, int TestNumberId) {
        // Pair of (PreTestId, TestNumberId) as FinishingPreTestTask reads it.
        Pair<String, Integer> pair = new Pair<>(PreTestId, TestNumberId);
        new FinishingPreTestTask().execute(pair);
    }

    public void Update_PreTestQuestionAnswers(PreTestQuestionAnswersRow preTestQuestionAnswersRow) {
        // Returns at once.
        new Update_PreTestQuestionAnswersTask().execute(preTestQuestionAnswersRow);
    }

    public void Update_PreTest_AnswersNumber(String PreTestId, int AnswersNumber) {
        // Pair of (PreTestId, AnswersNumber).
        Pair<String, Integer> pair = new Pair<>(PreTestId, AnswersNumber);
        new Update_PreTest_AnswersNumberTask().execute(pair);
    }

    //region Async Task For Update Favorite in questions
    private static class Update_Question_FavoriteTask extends AsyncTask<Pair<String, Boolean>, Void, Void> {
        @Override
        protected Void doInBackground(Pair<String, Boolean>... pairs) {
            // Pair is (question id, favorite flag).
            questionsDao.Update_Question_Favorite(pairs[0].first, pairs[0].second);
            return null;
        }
    }

    public void Update_Question_FavoriteTask(String QuestionId, boolean Favorite) {
        // Returns before the flag is stored.
        Pair<String, Boolean> pair = new Pair<>(QuestionId, Favorite);
        new Update_Question_FavoriteTask().execute(pair);
    }
    //endregion

    //region Async Task For Update Downloaded in File
    private static class Update_Set_DownloadTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            // Marks the file row with this id through the DAO's Update_Set_Download query.
            fileDao.Update_Set_Download(strings[0]);
            return null;
        }
    }

    public void Update_Set_DownloadTask(String FileId) {
        // Returns at once.
        new Update_Set_DownloadTask().execute(FileId);
    }

    private static class UpdateJoinUserCategoryDoneTask extends AsyncTask<Boolean, Void, Void> {

        @Override
        protected Void doInBackground(Boolean... IsDone) {
            // Passes one flag to a DAO call that takes no category id; StartSynchronize runs it
            // with false when the stored app version code changes.
            joinUserCategoryDao.Update_JoinUserCategoryDone(IsDone[0]);
            return null;
        }
    }
    //endregion

    //region API to Get Data
    private void GetAnswers(String UId, String Token, String Hardware, String LastUpdate) {
        // The full-synchronize Get methods share one shape: a blocking call on the caller's
        // thread, an async insert of a non-empty body, and DownloadError set only on IOException.
        Log.e("GetAnswers", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The same AuthRequest shape carries user id, token, hardware id and the last sync time.
        Call<List<AnswersRow>> call = service.GetAnswers(authRequest);
        try {
            // execute() blocks until the server answers; a non-success status returns a null body,
            // which inserts nothing and leaves DownloadError unset.
            Response<List<AnswersRow>> questionsRowResponse = call.execute();
            List<AnswersRow> questions = questionsRowResponse.body();
            // An empty or null list inserts nothing and does not count as an error.
            if (questions != null && questions.size() > 0) {
                // The insert runs later, so this method returns before the rows are stored and
                // before CurrentNumber rises.
                new InsertAnswersToDataTask().execute(questions);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Read by FetchData before each later step, which stops the rest of the synchronize.
            DownloadError = true;
        }
    }

    private void GetFreeAnswers(String UId, String Token, String Hardware, String LastUpdate) {
        Log.e("GetFreeAnswers", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);
        // A direct DAO query on this thread, whose ids limit the free answers request.
        List<String> Ids = getFreeAndDownloadedCategory();

        // Wraps the usual auth data with the category id list.
        FreeRequest freeRequest = new FreeRequest(authRequest, Ids);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<AnswersRow>> call = service.GetFreeAnswers(freeRequest);
        try {
            Response<List<AnswersRow>> questionsRowResponse = call.execute();
            List<AnswersRow> questions = questionsRowResponse.body();
            if (questions != null && questions.size() > 0) {
                new InsertAnswersToDataTask().execute(questions);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    private void GetJoinMainCategory(String UId, String Token, String Hardware, String LastUpdate) {
        // Same blocking fetch-and-insert shape, for the join main category table.
        Log.e("JoinMainCa", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<JoinMainCategoryRow>> call = service.GetJoinMainCategory(authRequest);
        try {
            Response<List<JoinMainCategoryRow>> joinMainCategoryRow = call.execute();
            List<JoinMainCategoryRow> joinMainCategory = joinMainCategoryRow.body();
            if (joinMainCategory != null && joinMainCategory.size() > 0) {
                new InsertJoinMainCategoryToDataTask().execute(joinMainCategory);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    private void GetJoinMainSubCategory(String UId, String Token, String Hardware, String LastUpdate) {
        // Same shape, for the join main sub category table.
        Log.e("JoinMainSubCategory", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<JoinMainSubCategoryRow>> call = service.GetJoinMainSubCategory(authRequest);
        try {
            Response<List<JoinMainSubCategoryRow>> joinMainCategoryRow = call.execute();
            List<JoinMainSubCategoryRow> questions = joinMainCategoryRow.body();
            if (questions != null && questions.size() > 0) {
                new InsertJoinMainSubCategoryToDataTask().execute(questions);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    private void GetMainCategory(String UId, String Token, String Hardware, String LastUpdate) {
        // Same shape, for the main category table.
        Log.e("MainCategory", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<MainCategoryRow>> call = service.GetMainCategory(authRequest);
        try {
            Response<List<MainCategoryRow>> mainCategoryRow = call.execute();
            List<MainCategoryRow> questions = mainCategoryRow.body();
            if (questions != null && questions.size() > 0) {
                new InsertMainCategoryToDataTask().execute(questions);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    private void GetSubCategory(String UId, String Token, String Hardware, String LastUpdate) {
        // Same shape, for the sub category table.
        Log.e("GetSubCategory", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<SubCategoryRow>> call = service.GetSubCategory(authRequest);
        try {
            Response<List<SubCategoryRow>> subCategoryRow = call.execute();
            List<SubCategoryRow> questions = subCategoryRow.body();
            if (questions != null && questions.size() > 0) {
                new InsertSubCategoryToDataTask().execute(questions);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    private void GetCategory(String UId, String Token, String Hardware, String LastUpdate) {
        // Same shape, for the category table, with the list size logged.
        Log.e("GetCategory", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<CategoryRow>> call = service.GetCategory(authRequest);
        try {
            Response<List<CategoryRow>> categoryRow = call.execute();
            List<CategoryRow> categories = categoryRow.body();
            if (categories != null && categories.size() > 0) {
                Log.e("listSize", String.valueOf(categories.size()));
                new InsertCategoryToDataTask().execute(categories);
            }
        } catch (
                IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    private void GetBooks(String UId, String Token, String Hardware, String LastUpdate) {
        // Same shape, for the book table.
        Log.e("GetBooks", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<BookRow>> call = service.GetBooks(authRequest);
        try {
            Response<List<BookRow>> notificationRowResponse = call.execute();
            List<BookRow> books = notificationRowResponse.body();
            if (books != null && books.size() > 0) {
                new InsertBooksToDataTask().execute(books);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    private void GetNotification(String UId, String Token, String Hardware, String LastUpdate) {
        // Same shape, for the notification table.
        Log.e("GetNotification", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<NotificationRow>> call = service.GetNotification(authRequest);
        try {
            Response<List<NotificationRow>> notificationRowResponse = call.execute();
            List<NotificationRow> notifications = notificationRowResponse.body();

            if (notifications != null && notifications.size() > 0) {
                new InsertNotificationsToDataTask().execute(notifications);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    private void GetQuestions(String UId, String Token, String Hardware, String LastUpdate) {
        // Same shape, for the question table.
        Log.e("GetQuestions", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<QuestionsRow>> call = service.GetQuestions(authRequest);
        try {
            Response<List<QuestionsRow>> questionsRowResponse = call.execute();
            List<QuestionsRow> questions = questionsRowResponse.body();
            if (questions != null && questions.size() > 0) {
                new InsertQuestionsToDataTask().execute(questions);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    private void GetFreeQuestions(String UId, String Token, String Hardware, String LastUpdate) {
        Log.e("GetFreeQuestions", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);
        // The free questions request is limited to free and downloaded categories, as in
        // GetFreeAnswers.
        List<String> Ids = getFreeAndDownloadedCategory();

        FreeRequest freeRequest = new FreeRequest(authRequest, Ids);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<QuestionsRow>> call = service.GetFreeQuestions(freeRequest);
        try {
            Response<List<QuestionsRow>> questionsRowResponse = call.execute();
            List<QuestionsRow> questions = questionsRowResponse.body();
            if (questions != null && questions.size() > 0) {
                new InsertQuestionsToDataTask().execute(questions);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    private void GetGoldenPoints(String UId, String Token, String Hardware, String LastUpdate) {
        // Same shape, for the golden points table.
        Log.e("GetGoldenPoints", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<GoldenPointsRow>> call = service.GetGoldenPoints(authRequest);
        try {
            Response<List<GoldenPointsRow>> goldenPointsRowResponse = call.execute();
            List<GoldenPointsRow> goldenPoints = goldenPointsRowResponse.body();
            if (goldenPoints != null && goldenPoints.size() > 0) {
                new InsertGoldenPointsToDataTask().execute(goldenPoints);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    private void GetFreeGoldenPoints(String UId, String Token, String Hardware, String LastUpdate) {
        Log.e("GetGoldenPoints", "Start");

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);
        // Same FreeRequest form as GetFreeAnswers, for golden points.
        List<String> Ids = getFreeAndDownloadedCategory();

        Call<List<GoldenPointsRow>> call = service.GetFreeGoldenPoints(new FreeRequest(authRequest, Ids));
        try {
            Response<List<GoldenPointsRow>> goldenPointsRowResponse = call.execute();
            List<GoldenPointsRow> goldenPoints = goldenPointsRowResponse.body();
            if (goldenPoints != null && goldenPoints.size() > 0) {
                new InsertGoldenPointsToDataTask().execute(goldenPoints);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    public void GetJoinUserCategory(String UId, String Token, String Hardware, String LastUpdate) {
        // Public form of the same blocking fetch-and-insert shape; FetchData passes it a fixed
        // date string in place of the last sync time.
        Log.e("GetJoinUserCategory", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<JoinUserCategory>> call = service.GetJoinUserCategory(authRequest);
        try {
            Response<List<JoinUserCategory>> joinUserCategoryResponse = call.execute();
            List<JoinUserCategory> joinUserCategory = joinUserCategoryResponse.body();
            if (joinUserCategory != null && joinUserCategory.size() > 0) {
                new InsertJoinUserCategoryToDataTask().execute(joinUserCategory);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    public void GetDeleted(String LastUpdate) {
        Log.e("GetDeleted", "Start");

        // This request carries only the last sync time, with no user credentials.
        LastUpdate Last = new LastUpdate(LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<DeletedResponse>> call = service.GetDeleted(Last);
        try {
            Response<List<DeletedResponse>> deletedResponseResponse = call.execute();
            List<DeletedResponse> deleted = deletedResponseResponse.body();
            // An empty list deletes nothing.
            if (deleted != null && deleted.size() > 0) {
                // Group the deleted ids by their type
                Map<Integer, List<String>> TypeIds = new HashMap<>();
                // Holds the list for the current type while the loop builds the map.
                List<String> Ids;
                for (DeletedResponse d : deleted) {
                    // Groups deleted ids by type; example: (1,"a"), (7,"q1"), (1,"b") gives 1
                    // mapped to ["a","b"] and 7 mapped to ["q1"].
                    Ids = TypeIds.get(d.getTypeId());
                    if (Ids != null) {
                        Ids.add(d.getId());
                        // The grown list is removed and put back under the same key, so the map
                        // still holds one list per type.
                        TypeIds.remove(d.getTypeId());
                    } else {
                        Ids = new ArrayList<>();
                        Ids.add(d.getId());
                    }
                    TypeIds.put(d.getTypeId(), Ids);
                }
                // Runs on this thread but only starts the delete tasks, so rows may still be
                // present when GetDeleted returns.
                DeleteItems(TypeIds);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }

    }

    private void Get_JoinCategory_API(String UId, String Token, String Hardware, String LastUpdate) {
        Log.e("JoinCategory", "Staaaaaaaaart");
        // FetchData always passes it a fixed date string rather than the last sync time.
        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<JoinCategoryRow>> call = service.GetJoinCategory(authRequest);
        try {
            Response<List<JoinCategoryRow>> joinCategoryRowResponse = call.execute();
            List<JoinCategoryRow> joinCategory = joinCategoryRowResponse.body();
            if (joinCategory != null && joinCategory.size() > 0) {
                new InsertJoinCategoryToDataTask().execute(joinCategory);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    /**
     * Downloaded is added to the AuthRequest; FetchData sets it true only when lastUpdate equals
     * the fixed date string it also checks for the content steps.
     */
    private void GetFiles(String UId, String Token, String Hardware, String LastUpdate, boolean Downloaded) {
        Log.e("GetFiles", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate, Downloaded);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<FileRow>> call = service.GetFiles(authRequest);
        try {
            Response<List<FileRow>> filesRowResponse = call.execute();
            List<FileRow> fileRows = filesRowResponse.body();
            if (fileRows != null && fileRows.size() > 0) {
                Log.e("Filessss", "Found :) !!!");
                Log.e("FilesNumber", String.valueOf(fileRows.size()));
                // Only a non-empty list reaches checkFiles, which downloads any missing images
                // before it inserts rows.
                checkFiles(fileRows);
            }

        } catch (IOException e) {
            e.printStackTrace();
            DownloadError = true;
        }
    }

    /**
     * Downloads each listed image missing from imageDir, one at a time on the caller's thread, and
     * then inserts only the rows whose image was not already stored.
     */
    private void checkFiles(List<FileRow> fileRows) {
        fileDao.getFilesByCategory();
        // Rows whose image is already on disk, removed from the list before the insert.
        List<FileRow> fileExist = new ArrayList<>();
        Bitmap bitmap;
        URL url;
        HttpURLConnection httpURLConnection;
        for (FileRow file : fileRows) {
            // The name checked and saved is fileId plus "." plus extension, the same form isExist
            // and saveToInternalStorage use.
            String fileId = file.getFileId(), ext = file.getExtension();
            if (!isExist(fileId, ext)) {
                try {
                    Log.e("FileDownloader", "Called");
                    // Example: file id "f12" with extension "png" is fetched from the server base
                    // address plus "/Content/Category/Pic/f12.png".
                    url = new URL(SubDomain + "/Content/Category/Pic/" + fileId + "." + ext);
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    try {
                        httpURLConnection.setDoInput(true);
                        httpURLConnection.connect();
                        // The stream is closed by try-with-resources and the connection by the
                        // finally block, whether decoding succeeds or throws.
                        try (InputStream inputStream = httpURLConnection.getInputStream()) {
                            bitmap = BitmapFactory.decodeStream(inputStream);
                            saveToInternalStorage(bitmap, fileId, ext);
                        }
                    } finally {
                        httpURLConnection.disconnect();
                    }
                } catch (Exception e) {
                    // A failed download is printed and the loop goes on; that row stays in the
                    // list and is still inserted.
                    e.printStackTrace();
                }
            } else {
                fileExist.add(file);
            }

        }

        // Only rows whose image was not already stored are inserted
        for (FileRow del : fileExist) {
            // Each removed row came from this same list, so remove finds it.
            fileRows.remove(del);
        }

        // Insert runs in the background and raises CurrentNumber by the number of rows left.
        new InsertFilesToDataTask().execute(fileRows);
    }

    /**
     * Copies every asset named by ListOfFiles into imageDir under the same name; the first asset
     * that fails to open throws and stops the rest.
     */
    private void getImagesFromAsset(Context context) throws IOException {
        InputStream myInput;
        Collection<String> list = new ListOfFiles().getListOfFiles();
        for (String i : list) {
            // The stream is closed only after a successful save, since the close is not in a
            // finally block.
            myInput = context.getAssets().open(i);
            saveToInternalStorage(BitmapFactory.decodeStream(myInput), i);
            myInput.close();
        }
    }

    /**
     * Writes the bitmap to imageDir as fileId.ext, always encoded as PNG whatever the extension
     * says; the quality value 100 has no effect on lossless PNG output.
     */
    private void saveToInternalStorage(Bitmap bitmapImage, String fileId, String ext) {
        ContextWrapper cw = new ContextWrapper(context);
        // getDir creates the private imageDir directory if it does not exist yet.
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, fileId + "." + ext);

        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(mypath);

            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            // A failed write is only printed.
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        directory.getAbsolutePath();
    }

    /**
     * Adds the name of every file now in imageDir to Files; a null listing, as when the directory
     * cannot be read, adds nothing.
     */
    private void initFiles() {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File[] files = directory.listFiles();
        if (files != null)
            for (File file : files) {
                Files.add(file.getName());
                System.out.println(file.getName());
            }
    }

    /**
     * Exact, case-sensitive match on "id.ext" against the names initFiles collected.
     */
    private boolean isExist(String Id, String ext) {
        String temp = Id + "." + ext;
        int x = Files.indexOf(temp);
        return x != -1;
    }

    /**
     * Same as the other saveToInternalStorage, but the given name is used whole as the file name.
     */
    private void saveToInternalStorage(Bitmap bitmapImage, String i) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, i);

        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(mypath);

            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        directory.getAbsolutePath();
    }

    public void LogIn(String UserName, String Password, String Hardware) {
        // Sets -33, the "no answer" code, before sending, so an observer does not act on an
        // earlier answer while this one is pending.
        responseCode.setValue(new ResponseCode(-33, "", "", null));
        Log.e("Login:", "Start");
        // Set here and cleared in both callbacks; an exception while sending is only printed and
        // leaves it true.
        loading.setValue(true);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        LoginRequest loginRequest = new LoginRequest(UserName, Password, Hardware);
        Call<ResponseCode> call = service.LogIn(loginRequest);
        try {
            // enqueue returns at once, and the result comes back through the callbacks.
            call.enqueue(new Callback<ResponseCode>() {
                @Override
                public void onResponse(@NonNull Call<ResponseCode> call,
                                       @NonNull Response<ResponseCode> response) {
                    loading.setValue(false);
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // postValue delivers the answer later on the main thread, after
                                // the loading false set just above.
                                responseCode.postValue(response.body());
                            }
                        } else {
                            // A non-success status carries its message as a SuccessResponse in the
                            // error body.
                            SuccessResponse errorResponse = new GsonBuilder().create().
                                    fromJson(response.errorBody().string(), SuccessResponse.class);
                            success.setValue(errorResponse);
                        }
                    } catch (Exception e) {
                        // Covers a missing or unparsable error body as well.
                        success.setValue(new SuccessResponse(false, e.getMessage()));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseCode> call, @NonNull Throwable t) {
                    loading.setValue(false);
                    // A pulse: active observers get true and then false, and the stored value ends
                    // at false, so a screen opened later does not show an old error.
                    error.setValue(true);
                    error.setValue(false);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the calling thread. It returns the body, a ResponseCode with the status and message
     * on an HTTP error status, or the -33 ResponseCode if the call throws.
     */
    public ResponseCode RegisterEmail(String UserName, Boolean Social, String Hardware) {
        Log.e("RegisterEmail", "Start");
        // The -33 code stands for no answer, the value returned when the call throws.
        ResponseCode responseCode = new ResponseCode(-33, "", "", "");
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<ResponseCode> call = service.RegisterEmail(UserName, Social, Hardware);
        try {
            Response<ResponseCode> dataResponse = call.execute();
            if (dataResponse.body() == null) {
                // An HTTP error status: its message comes as a SuccessResponse body.
                SuccessResponse error = new GsonBuilder().create().fromJson(dataResponse.errorBody().string(), SuccessResponse.class);
                // Example: a 400 status whose error body holds message "taken" returns
                // ResponseCode(400, "taken", "", "").
                return new ResponseCode(dataResponse.code(), error.getMessage(), "", "");
            }
            return dataResponse.body();
        } catch (Exception e) {
            Log.e("RegisterEmail:", "error");
            e.printStackTrace();
            return responseCode;
        }
    }

    /**
     * Reports into pResponseCode, so a screen should call pResponse before this to get the object
     * the answer will land in.
     */
    public void SetPassword(SetPasswordRequest setPasswordRequest) {
        Log.e("SetPassword", "Start");
        loading.setValue(true);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        Call<ResponseCode> call = service.SetPassword(setPasswordRequest);
        try {
            call.enqueue(new Callback<ResponseCode>() {
                @Override
                public void onResponse(@NonNull Call<ResponseCode> call,
                                       @NonNull Response<ResponseCode> response) {
                    loading.setValue(false);
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Writes to the pResponseCode object current when the answer
                                // arrives, not when the request was sent.
                                pResponseCode.setValue(response.body());
                            }
                        } else {
                            SuccessResponse errorResponse = new GsonBuilder().create().
                                    fromJson(response.errorBody().string(), SuccessResponse.class);
                            success.setValue(errorResponse);
                        }
                    } catch (Exception e) {
                        success.setValue(new SuccessResponse(false, e.getMessage()));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseCode> call, @NonNull Throwable t) {
                    loading.setValue(false);
                    error.setValue(true);
                    error.setValue(false);
                    Log.e("SetPassword:", "error");
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success goes to FeedbackResponseCode, which setFeedBackResponseNull resets to -33 after a
     * screen has handled it.
     */
    public void InsertFeedback(InsertFeedbackRequest insertFeedbackRequest) {
        loading.setValue(true);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        Call<ResponseCode> call = service.InsertFeedback(insertFeedbackRequest);
        try {
            call.enqueue(new Callback<ResponseCode>() {
                @Override
                public void onResponse(@NonNull Call<ResponseCode> call,
                                       @NonNull Response<ResponseCode> response) {
                    loading.setValue(false);
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null)
                                FeedbackResponseCode.setValue(response.body());
                        } else {
                            SuccessResponse errorResponse = new GsonBuilder().create().
                                    fromJson(response.errorBody().string(), SuccessResponse.class);
                            success.setValue(errorResponse);
                        }
                    } catch (Exception e) {
                        // Any exception here reports a fixed message instead of the exception's
                        // own.
                        success.setValue(new SuccessResponse(false, "Couldn't Insert Feedback, Try Again Later"));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseCode> call, @NonNull Throwable t) {
                    loading.setValue(false);
                    error.setValue(true);
                    error.setValue(false);
                    Log.e("Feedback:", "error");
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends category id and code inside the AuthRequest; unlike LogIn it does not touch loading
     * and does not reset responseCode first.
     */
    public void CheckCodeCategory(String CategoryId, String Code, String UId, String Token, String Hardware) {
        Log.e("CheckCodeCategory", "Start");
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, CategoryId, Code);

        Call<ResponseCode> call = service.CheckCodeCategory(authRequest);
        try {
            call.enqueue(new Callback<ResponseCode>() {
                @Override
                public void onResponse(@NonNull Call<ResponseCode> call,
                                       @NonNull Response<ResponseCode> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Same responseCode LiveData that LogIn writes, so observers of
                                // either see this answer.
                                responseCode.setValue(response.body());
                            }
                        } else {
                            SuccessResponse errorResponse = new GsonBuilder().create().
                                    fromJson(response.errorBody().string(), SuccessResponse.class);
                            success.setValue(errorResponse);
                        }
                    } catch (Exception e) {
                        success.setValue(new SuccessResponse(false, e.getMessage()));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseCode> call, @NonNull Throwable t) {
                    error.setValue(true);
                    error.setValue(false);
                    Log.e("CodeCategory:", "error");
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking twin of CheckCodeCategory that returns the answer directly: null on an exception or
     * on a non-success status, whose body is null.
     */
    public ResponseCode CheckCodeCategoryforInfo(String CategoryId, String Code, String UId, String Token, String Hardware) {
        Log.e("CheckCodeCategory", "Start");
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, CategoryId, Code);

        Response<ResponseCode> dataResponse;
        ResponseCode responseCode = null;
        Call<ResponseCode> call = service.CheckCodeCategory(authRequest);
        try {
            dataResponse = call.execute();
            responseCode = dataResponse.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseCode;
    }

    /**
     * Reports into vResponseCode, so a screen should call vResponse first to get the object the
     * answer will land in.
     */
    public void CheckCode(String Code, String Hardware) {
        Log.e("CheckCode", "Start");
        loading.setValue(true);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        Call<ResponseCode> call = service.CheckCode(Code, Hardware);
        try {
            call.enqueue(new Callback<ResponseCode>() {
                @Override
                public void onResponse(@NonNull Call<ResponseCode> call,
                                       @NonNull Response<ResponseCode> response) {
                    loading.setValue(false);
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Written to the vResponseCode object current when the answer
                                // arrives.
                                vResponseCode.setValue(response.body());
                            }
                        } else {
                            SuccessResponse errorResponse = new GsonBuilder().create().
                                    fromJson(response.errorBody().string(), SuccessResponse.class);
                            success.setValue(errorResponse);
                        }
                    } catch (Exception e) {
                        success.setValue(new SuccessResponse(false, e.getMessage()));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseCode> call, @NonNull Throwable t) {
                    loading.setValue(false);
                    error.setValue(true);
                    error.setValue(false);
                    Log.e("CheckCode:", "error");
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the server's version number into versionCode.
     */
    public void GetVersion() {
        loading.setValue(true);
        Log.e("GET Version", "Start");
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<Integer> call = service.GetVersion();
        try {
            call.enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(@NonNull Call<Integer> call,
                                       @NonNull Response<Integer> response) {
                    loading.setValue(false);
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                versionCode.postValue(response.body());
                            }
                        } else {
                            SuccessResponse errorResponse = new GsonBuilder().create().
                                    fromJson(response.errorBody().string(), SuccessResponse.class);
                            success.setValue(errorResponse);
                        }
                    } catch (Exception e) {
                        success.setValue(new SuccessResponse(false, e.getMessage()));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Integer> call, @NonNull Throwable t) {
                    loading.setValue(false);
                    // Version failures pulse VersionError rather than error, so only version
                    // observers react.
                    VersionError.setValue(true);
                    VersionError.setValue(false);
                    Log.e("Version", "Error");
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user row and inserts it; StartSynchronize then waits for that row through
     * getUser_Me.
     */
    public void GetUser(@Nullable String UId, @Nullable String Token, @Nullable String Hardware, @Nullable String LastUpdate) {
        Log.e("GetUser", "Start");

        AuthRequest authRequest = new AuthRequest(UId, Token, Hardware, LastUpdate);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<UserRow>> call = service.GetUser(authRequest);
        loading.setValue(true);
        try {
            call.enqueue(new Callback<List<UserRow>>() {
                @Override
                public void onResponse(@NonNull Call<List<UserRow>> call, @NonNull Response<List<UserRow>> response) {
                    loading.setValue(false);
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Inserts only the first user; an empty list makes get(0) throw,
                                // which the catch below turns into a SuccessResponse(false,
                                // message).
                                new InsertUserToDataTask().execute(response.body().get(0));
                            }
                        } else {
                            // With no error body, success receives null.
                            SuccessResponse errorResponse = response.errorBody() != null ? new GsonBuilder().create().
                                    fromJson(response.errorBody().string(), SuccessResponse.class) : null;
                            success.setValue(errorResponse);
                        }
                    } catch (Exception e) {
                        success.setValue(new SuccessResponse(false, e.getMessage()));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<UserRow>> call, @NonNull Throwable t) {
                    loading.setValue(false);
                    error.setValue(true);
                    error.setValue(false);
                    // Also marks the download as failed, for the FetchData checks.
                    DownloadError = true;
                    Log.e("GetUser:", "error");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region API to Get Advance Data
    private void CheckSynchronize(String UId, String Token, String Hardware, String LastUpdate, int Version, boolean fullSynchronize, boolean inIdle) {
        Log.e("CheckSynchronize", "Start");


        // postValue stores the new SynchronizeDetails later, so getValue may still be null just
        // after this call; otherwise only its LastUpdate field is changed.
        if (synchronize.getValue() == null) {
            synchronize.postValue(new SynchronizeDetails());
        } else
            synchronize.getValue().LastUpdate = LastUpdate;

        // Reads imageDir before any step, so checkFiles sees the images already stored.
        initFiles();

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The SDK level rides in the AuthRequest, and the free and downloaded category ids go with
        // it.
        Call<SynchronizeDetails> call = service.CheckSynchronize(new FreeRequest(
                new AuthRequest(UId, Token, Hardware, LastUpdate, Build.VERSION.SDK_INT),
                getFreeAndDownloadedCategory()));
        try {
            call.enqueue(new Callback<SynchronizeDetails>() {
                @Override
                public void onResponse(@NonNull Call<SynchronizeDetails> call,
                                       @NonNull Response<SynchronizeDetails> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // The server's SynchronizeDetails replaces the stored one before
                                // FetchData reads it back with getValue.
                                synchronize.setValue(response.body());
                                // Both branches pass fullSynchronize through unchanged.
                                if (fullSynchronize) {
                                    FetchData(UId, Token, Hardware, LastUpdate, Version, true, inIdle);
                                } else {
                                    FetchData(UId, Token, Hardware, LastUpdate, Version, false, inIdle);
                                }

                            }
                        } else {
                            SuccessResponse errorResponse = new GsonBuilder().create().
                                    fromJson(response.errorBody().string(), SuccessResponse.class);
                            success.setValue(errorResponse);
                        }
                    } catch (Exception e) {
                        // An exception from FetchData or from parsing lands here and is only
                        // printed, so the remaining steps and the loading flags are left as they
                        // were.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<SynchronizeDetails> call, @NonNull Throwable t) {
                    Log.e("CheckSynchronize:", "error");
                    // A partial sync clears updateLoading and shows a short toast; a full sync
                    // clears loading and pulses error instead.
                    if (!fullSynchronize) {
                        updateLoading.postValue(false);
                        Toast.makeText(context, "الرجاء التأكد من الاتصال بالانترنت", Toast.LENGTH_SHORT).show();
                    } else {
                        loading.setValue(false);
                        error.setValue(true);
                        error.setValue(false);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs each download step the server marked as changed, in a fixed order, then saves the new
     * sync time if none failed.
     */
    public void FetchData(String uId, String token, String hardware, String lastUpdate, int version, boolean fullSynchronize, boolean fromBackgroundThread) {
        Log.e("FetchData", "Called !!");
        // Cleared first so a failure from an earlier synchronize does not block this one.
        DownloadError = false;
        // Records whether the bundled asset images have already been copied into imageDir.
        boolean isImage = SP.getBoolean("IsImageSave", false);
        SynchronizeDetails synchronizeDetails = synchronize.getValue();
        Log.e("IsCategory", String.valueOf(synchronizeDetails.IsCategory));
        if (synchronizeDetails != null) {
            // Saved only at the end, and only if every step succeeded.
            SyncLastUpdate = synchronizeDetails.LastUpdate;
            if (fullSynchronize) {
                RecordsNumber.setValue(synchronizeDetails.RecordsNumber);
                // Copies the bundled images once per install; the flag is stored even if the copy
                // threw part-way.
                if (!isImage) {
                    try {
                        getImagesFromAsset(context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    SP.edit().putBoolean("IsImageSave", true).apply();
                }
            }

            // Deletions run first, ahead of the inserts that follow.
            if (synchronizeDetails.IsDeleted && !DownloadError)
                GetDeleted(lastUpdate);

            // Uses a fixed date string in place of lastUpdate.
            if (synchronizeDetails.IsJoinCategoryUser && !DownloadError)
                GetJoinUserCategory(uId, token, hardware, "01-01-1900");

            if (synchronizeDetails.IsMainCategory && !DownloadError)
                GetMainCategory(uId, token, hardware, lastUpdate);

            if (synchronizeDetails.IsNotification && !DownloadError)
                GetNotification(uId, token, hardware, lastUpdate);
            if (synchronizeDetails.IsBook && !DownloadError)
                GetBooks(uId, token, hardware, lastUpdate);
            if (synchronizeDetails.IsSubCategory && !DownloadError)
                GetSubCategory(uId, token, hardware, lastUpdate);
            if (synchronizeDetails.IsJoinMain_SubCategory && !DownloadError)
                GetJoinMainSubCategory(uId, token, hardware, lastUpdate);
            if (synchronizeDetails.IsJoinMain_Category && !DownloadError)
                GetJoinMainCategory(uId, token, hardware, lastUpdate);

            // The server's IsActive false sends the Active broadcast at once, before the remaining
            // steps.
            if (!synchronizeDetails.IsActive)
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("Active"));

            // Stored whether or not it is newer; parseInt throws on a non-numeric LastVersion,
            // which leaves FetchData and lands in CheckSynchronize's catch.
            SP.edit().putString("CurrentVersion", synchronizeDetails.LastVersion).apply();
            // Example: LastVersion "12" against version 11 stores newVersion "true" and broadcasts
            // OldVersion on the first such sync; a later sync with the same numbers only keeps
            // newVersion true.
            if (Integer.parseInt(synchronizeDetails.LastVersion) > version) {
                if (!newVersion) {
                    SP.edit().putString("newVersion", "true").apply();
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("OldVersion"));
                }
                newVersion = true;

            } else {
                newVersion = false;
                SP.edit().putString("newVersion", "false").apply();
            }

            // Category runs after the version check, so a version broadcast can go out even if
            // this step later fails.
            if (synchronizeDetails.IsCategory && !DownloadError)
                GetCategory(uId, token, hardware, lastUpdate);
            // The six content steps from here are skipped when lastUpdate equals this fixed date
            // string, and the file step then asks for downloaded files instead.
            if (synchronizeDetails.IsAnswer && !"01-25-2021".equals(lastUpdate) && !DownloadError) {
                GetAnswers(uId, token, hardware, lastUpdate);
            }
            if (synchronizeDetails.IsFreeAnswer && !"01-25-2021".equals(lastUpdate) && !DownloadError)
                GetFreeAnswers(uId, token, hardware, lastUpdate);
            if (synchronizeDetails.IsGoldenPoint && !"01-25-2021".equals(lastUpdate) && !DownloadError)
                GetGoldenPoints(uId, token, hardware, lastUpdate);
            if (synchronizeDetails.IsQuestion && !"01-25-2021".equals(lastUpdate) && !DownloadError)
                GetQuestions(uId, token, hardware, lastUpdate);
            if (synchronizeDetails.IsFreeGoldenPoints && !"01-25-2021".equals(lastUpdate) && !DownloadError)
                GetFreeGoldenPoints(uId, token, hardware, lastUpdate);
            if (synchronizeDetails.IsFreeQuestion && !"01-25-2021".equals(lastUpdate) && !DownloadError)
                GetFreeQuestions(uId, token, hardware, lastUpdate);
            // Join category always uses the fixed date string, whatever lastUpdate is.
            if (synchronizeDetails.IsJoinCategory && !DownloadError)
                Get_JoinCategory_API(uId, token, hardware, "01-25-2021");

            // Files come last, and checkFiles downloads any missing images on this same thread
            // before it inserts the rows.
            if (synchronizeDetails.IsFile && !DownloadError)
                GetFiles(uId, token, hardware, lastUpdate, "01-25-2021".equals(lastUpdate));

            if (!isActive)
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("Active"));

            // DownloadError covers only the requests; the insert tasks may still be running when
            // the new LastUpdate is saved.
            if (!DownloadError) {
                if (fullSynchronize)
                    MainLastUpdate.setValue(SyncLastUpdate);
                // Storing the new time makes the next synchronize ask only for changes after it,
                // and the two update flags are cleared.
                SP.edit().putString("LastUpdate", SyncLastUpdate).apply();
                SP.edit().putBoolean("HaveToUpdate", false).apply();
                SP.edit().putBoolean("ForceUpdate", false).apply();
                // A partial sync tells listeners no update is pending and clears its loading flag;
                // a full sync instead sets MainLastUpdate.
                if (!fullSynchronize) {
                    LocalBroadcastManager.getInstance(App.context)
                            .sendBroadcast(new Intent("UpdateNotification").putExtra("HaveToUpdate", false).putExtra("ForceUpdate", false));
                    updateLoading.postValue(false);
                }
            } else {
                // On failure LastUpdate is not saved, so the next synchronize asks again from the
                // old time.
                updateLoading.postValue(false);
                Toast.makeText(context, "الرجاء التأكد من الاتصال بالانترنت", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts a synchronize from the stored credentials and times: a partial one checks for
     * changes, and a full one first makes sure the user row exists.
     */
    public void StartSynchronize(Boolean fullSynchronize, boolean inIdle) {
        context = App.context;
        Log.e("StartSynchronize", "Start");
        SharedPreferences sharedPreferences = App.get().getSP();
        String User = sharedPreferences.getString("UserIsConfirm", null);
        // Null on a first run; it is passed on to the server as it is.
        String LastUpdate = sharedPreferences.getString("LastUpdate", null);
        String UId = sharedPreferences.getString("UserId", null);
        String mToken = sharedPreferences.getString("TokenId", null);
        String mHardware = sharedPreferences.getString("SerialNumber", null);
        int Version = sharedPreferences.getInt("CodeVersion", 0);

        // A partial synchronize shows updateLoading only when not idle, and leaves CurrentNumber
        // alone.
        if (!fullSynchronize) {
            if (!inIdle)
                updateLoading.postValue(true);
            CheckSynchronize(UId, mToken, mHardware, LastUpdate, Version, false, inIdle);
        } else {
            // Resets the full-synchronize counter; the insert tasks add to it from here on.
            CurrentNumber.setValue(0);

            // An unconfirmed user fetches the user row and waits for it; this branch starts no
            // table synchronize, and with no stored id or token it does nothing at all.
            if (User == null) {
                if (UId != null && mToken != null) {
                    GetUser(UId, mToken, mHardware, LastUpdate);
                    // GetUser inserts the row later, so the user is confirmed once the row appears.
                    LiveData<List<UserRow>> me = getUser_Me(UId);
                    // observeForever keeps the observer without a lifecycle, so it stays
                    // registered until a non-empty list arrives.
                    me.observeForever(new Observer<List<UserRow>>() {
                        @Override
                        public void onChanged(List<UserRow> userRows) {
                            if (userRows != null && userRows.size() != 0) {
                                // Removed first, so the confirmation and broadcast run at most
                                // once.
                                me.removeObserver(this);
                                sharedPreferences.edit().putString("UserIsConfirm", "OK").apply();
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("User_Insert"));
                            }
                        }
                    });
                }
            } else {
                // -1 marks no code stored yet; example: stored 14 and current 15 resets the done
                // flags and stores 15.
                int lastVersionCode = sharedPreferences.getInt("LastVersionCode", -1);
                if (lastVersionCode == -1 || lastVersionCode != Version) {
                    new UpdateJoinUserCategoryDoneTask().execute(false);
                    sharedPreferences.edit().putInt("LastVersionCode", Version).apply();
                }
                // Runs after the done flags reset is queued, not after it finishes.
                CheckSynchronize(UId, mToken, mHardware, LastUpdate, Version, true, inIdle);
            }
        }
    }

    /**
     * Downloads one category's content through the four-step chain, using the stored credentials.
     */
    public void FetchCategory(String CategoryId) {
        String UId = SP.getString("UserId", null);
        String mToken = SP.getString("TokenId", null);
        String mHardware = SP.getString("SerialNumber", null);

        // Both flags are reset before the first request, so observers of a previous download do
        // not see its result.
        categoryError = false;
        isCategoryFinish = false;

        // Starting value of the category progress counter; each ByC insert adds its row count to
        // it.
        currentNumber = 450;

        try {
            // Returns as soon as the first request is queued; the rest of the chain runs in the
            // callbacks.
            GetQuestionsByCategoryId(UId, mToken, mHardware, CategoryId);

        } catch (Exception e) {
            categoryError = true;
        }
    }

    // Category download chain: questions, then answers, then files, then golden points
    public void GetQuestionsByCategoryId(String UId, String mToken, String mHardware, String categoryId) {

        GetByCategoryIdRequest getByCategoryIdRequest = new GetByCategoryIdRequest(UId, mToken, mHardware, categoryId);
        AuthRequest authRequest = new AuthRequest(UId, mToken, mHardware, categoryId);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // First link of the category download chain.
        Call<List<QuestionsRow>> call = service.GetQuestionsByCategoryId(getByCategoryIdRequest);
        try {
            call.enqueue(new Callback<List<QuestionsRow>>() {
                @Override
                public void onResponse(@NonNull Call<List<QuestionsRow>> call,
                                       @NonNull Response<List<QuestionsRow>> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                Log.e("Question Number:", String.valueOf(response.body().size()));
                                // The insert is queued and the answers request starts at once
                                // without waiting for it; an empty list still moves the chain on.
                                new InsertQuestionsByCToDataTask().execute(response.body());
                                GetAnswersByCategoryId(UId, mToken, mHardware, categoryId);
                            } else { currentNumber = 10; categoryError = true; }
                        } else {
                            // The error body is read only to log error.message; whether or not
                            // that works, the step is marked failed below.
                            JSONObject jObjError = null;
                            try {
                                if (response.errorBody() != null) {
                                    jObjError = new JSONObject(response.errorBody().string());
                                }
                                if (jObjError != null)
                                    Log.e("Error: ", jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                // A null exception message makes requireNonNull throw, which the
                                // outer catch handles with the same failure state.
                                Log.e("Exceptionnnn: ", Objects.requireNonNull(e.getMessage()));
                            }
                            currentNumber = 10;
                            categoryError = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        currentNumber = 10;
                        categoryError = true;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<QuestionsRow>> call, @NonNull Throwable t) {
                    Log.e("QuestionsByCategoryId", "::Something went wrong...Please try later!");
                    Log.e("QuestionsByCategoryId", Objects.requireNonNull(t.getMessage()));
                    currentNumber = 10;
                    categoryError = true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second link, started only after a successful questions response.
     */
    private void GetAnswersByCategoryId(String UId, String mToken, String mHardware, String categoryId) {

        GetByCategoryIdRequest getByCategoryIdRequest = new GetByCategoryIdRequest(UId, mToken, mHardware, categoryId);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<AnswersRow>> call = service.GetAnswersByCategoryId(getByCategoryIdRequest);
        try {
            call.enqueue(new Callback<List<AnswersRow>>() {
                @Override
                public void onResponse(@NonNull Call<List<AnswersRow>> call,
                                       @NonNull Response<List<AnswersRow>> response) {
                    try {
                        if (response.isSuccessful()) {
                            Log.e("GetAnswersByCategoryId", "::Successful");
                            if (response.body() != null) {
                                Log.e("Answers Number:", String.valueOf(response.body().size()));
                                new InsertAnswersByCToDataTask().execute(response.body());
                                // Files start as soon as the answers insert is queued.
                                GetFilesByCategoryId(UId, mToken, mHardware, categoryId);
                            } else { currentNumber = 10; categoryError = true; }
                        } else {
                            JSONObject jObjError = null;
                            try {
                                if (response.errorBody() != null) {
                                    jObjError = new JSONObject(response.errorBody().string());
                                }
                                if (jObjError != null)
                                    Log.e("Error: ", jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.e("Exceptionnnn: ", Objects.requireNonNull(e.getMessage()));
                            }
                            currentNumber = 10;
                            categoryError = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        currentNumber = 10;
                        categoryError = true;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<AnswersRow>> call, @NonNull Throwable t) {
                    Log.e("GetAnswersByCategoryId", "::Something went wrong...Please try later!");
                    currentNumber = 10;
                    categoryError = true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Third link; these file rows are inserted directly, with no image download as in checkFiles.
     */
    private void GetFilesByCategoryId(String UId, String mToken, String mHardware, String categoryId) {
        Log.e("GetFilesByCategoryId", "Start");

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<FileRow>> call = service.GetFilesByCategoryId(new GetByCategoryIdRequest(UId, mToken, mHardware, categoryId));
        try {
            call.enqueue(new Callback<List<FileRow>>() {
                @Override
                public void onResponse(@NonNull Call<List<FileRow>> call,
                                       @NonNull Response<List<FileRow>> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Queues the file rows insert and starts the golden points
                                // request.
                                new InsertFilesByCToDataTask().execute(response.body());
                                Get_GoldenPointByCategoryId(UId, mToken, mHardware, categoryId);
                            } else { currentNumber = 10; categoryError = true; }
                        } else {
                            SuccessResponse errorResponse = new GsonBuilder().create().
                                    fromJson(response.errorBody().string(), SuccessResponse.class);
                            // Unlike the first two links, a failure here is also reported through
                            // success.
                            success.setValue(errorResponse);
                            currentNumber = 10;
                            categoryError = true;
                        }
                    } catch (Exception e) {
                        success.setValue(new SuccessResponse(false, e.getMessage()));
                        currentNumber = 10;
                        categoryError = true;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<FileRow>> call, @NonNull Throwable t) {
                    // Set true without the false that follows in other handlers, so error stays
                    // true after this failure.
                    error.setValue(true);
                    currentNumber = 10;
                    categoryError = true;
                    Log.e("FilesByC:", "error");
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last link; its insert task sets isCategoryFinish if no step has failed.
     */
    private void Get_GoldenPointByCategoryId(String UId, String mToken, String mHardware, String categoryId) {
        Log.e("GoldenPointByCategoryId", "Start");

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<GoldenPointsRow>> call = service.GetGoldenPointByCategoryId(new GetByCategoryIdRequest(UId, mToken, mHardware, categoryId));
        try {
            call.enqueue(new Callback<List<GoldenPointsRow>>() {
                @Override
                public void onResponse(@NonNull Call<List<GoldenPointsRow>> call,
                                       @NonNull Response<List<GoldenPointsRow>> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // An empty list still runs the insert task, so the download
                                // finishes and isCategoryFinish is set.
                                new InsertGoldenPointsByCToDataTask().execute(response.body());
                            } else { currentNumber = 10; categoryError = true; }
                        } else {
                            // The failure flags are set before parsing the error body, so they
                            // hold even if parsing throws.
                            currentNumber = 10;
                            categoryError = true;
                            SuccessResponse errorResponse = new GsonBuilder().create().
                                    fromJson(response.errorBody().string(), SuccessResponse.class);
                            success.setValue(errorResponse);
                        }
                    } catch (Exception e) {
                        success.setValue(new SuccessResponse(false, e.getMessage()));
                        currentNumber = 10;
                        categoryError = true;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<GoldenPointsRow>> call, @NonNull Throwable t) {
                    currentNumber = 10;
                    categoryError = true;
                    Log.e("GoldenPointBy:", "error");
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region Delete Data
    // Keys are the deleted item type ids sent by the server
    private void DeleteItems(Map<Integer, List<String>> ids) {
        if (ids.containsKey(1)) {
            Log.e("Deleted Category", "Done");
            new DeleteCategory().execute(ids.get(1));
        }
        if (ids.containsKey(2))
            new DeleteMainCategory().execute(ids.get(2));
        if (ids.containsKey(3))
            new DeleteSubCategory().execute(ids.get(3));

        // The two join main tables take integer ids, so their string ids are converted first.
        List<Integer> Ids;
        if (ids.containsKey(4)) {
            Ids = new ArrayList<>();
            List<String> tmp_Ids = ids.get(4);
            assert tmp_Ids != null;
            for (String s : tmp_Ids) {
                // A non-numeric id throws NumberFormatException, which GetDeleted does not catch
                // since it is not an IOException.
                Ids.add(Integer.parseInt(s));
            }
            // Each delete runs in the background, queued in the order of these checks.
            new DeleteJoinMainCategory().execute(Ids);
        }
        if (ids.containsKey(5)) {
            Ids = new ArrayList<>();
            List<String> tmp_Ids = ids.get(5);
            assert tmp_Ids != null;
            for (String s : tmp_Ids) {
                Ids.add(Integer.parseInt(s));
            }
            new DeleteJoinMainSubCategory().execute(Ids);
        }
        if (ids.containsKey(6))
            new DeleteAnswers().execute(ids.get(6));
        if (ids.containsKey(7))
            new DeleteQuestions().execute(ids.get(7));
        if (ids.containsKey(8))
            new DeletePoints().execute(ids.get(8));
        if (ids.containsKey(9))
            new DeleteNotifications().execute(ids.get(9));
        if (ids.containsKey(10))
            new DeleteJoinUserCategory().execute(ids.get(10));
        if (ids.containsKey(11))
            new DeleteBooks().execute(ids.get(11));
    }

    /**
     * Deletes category rows by id, at most 200 ids per DAO call; example: 450 ids run as 200, 200
     * and 50.
     */
    private static class DeleteCategory extends AsyncTask<List<String>, Void, Void> {

        @Override
        protected Void doInBackground(List<String>... Ids) {
            // Exactly 200 ids still go in a single call.
            if (Ids[0].size() > 200) {
                // Guava's partition gives consecutive views of the list, the last one shorter.
                List<List<String>> lUsers = Lists.partition(Ids[0], 200);
                for (List<String> l : lUsers) {
                    categoryDao.deleteMultiple(l);
                }
            } else {
                categoryDao.deleteMultiple(Ids[0]);
            }
            return null;
        }
    }

    /**
     * Same 200-id chunking as DeleteCategory, for main categories.
     */
    private static class DeleteMainCategory extends AsyncTask<List<String>, Void, Void> {

        @Override
        protected Void doInBackground(List<String>... Ids) {
            if (Ids[0].size() > 200) {
                List<List<String>> lUsers = Lists.partition(Ids[0], 200);
                for (List<String> l : lUsers) {
                    mainCategoryDao.deleteMultiple(l);
                }
            } else {
                mainCategoryDao.deleteMultiple(Ids[0]);
            }
            return null;
        }
    }

    /**
     * Same 200-id chunking, for sub categories.
     */
    private static class DeleteSubCategory extends AsyncTask<List<String>, Void, Void> {

        @Override
        protected Void doInBackground(List<String>... Ids) {
            if (Ids[0].size() > 200) {
                List<List<String>> lUsers = Lists.partition(Ids[0], 200);
                for (List<String> l : lUsers) {
                    subCategoryDao.deleteMultiple(l);
                }
            } else {
                subCategoryDao.deleteMultiple(Ids[0]);
            }
            return null;
        }
    }

    /**
     * Same 200-id chunking with integer ids, for join main category rows.
     */
    private static class DeleteJoinMainCategory extends AsyncTask<List<Integer>, Void, Void> {

        @Override
        protected Void doInBackground(List<Integer>... Ids) {
            if (Ids[0].size() > 200) {
                List<List<Integer>> lUsers = Lists.partition(Ids[0], 200);
                for (List<Integer> l : lUsers) {
                    joinMainCategoryDao.deleteMultiple(l);
                }
            } else {
                joinMainCategoryDao.deleteMultiple(Ids[0]);
            }
            return null;
        }
    }

    /**
     * Same 200-id chunking with integer ids, for join main sub category rows.
     */
    private static class DeleteJoinMainSubCategory extends AsyncTask<List<Integer>, Void, Void> {

        @Override
        protected Void doInBackground(List<Integer>... Ids) {
            if (Ids[0].size() > 200) {
                List<List<Integer>> lUsers = Lists.partition(Ids[0], 200);
                for (List<Integer> l : lUsers) {
                    joinMainSubCategoryDao.deleteMultiple(l);
                }
            } else {
                joinMainSubCategoryDao.deleteMultiple(Ids[0]);
            }
            return null;
        }
    }

    /**
     * Same 200-id chunking, for answers.
     */
    private static class DeleteAnswers extends AsyncTask<List<String>, Void, Void> {

        @Override
        protected Void doInBackground(List<String>... Ids) {
            if (Ids[0].size() > 200) {
                List<List<String>> lUsers = Lists.partition(Ids[0], 200);
                for (List<String> l : lUsers) {
                    answersDao.deleteMultiple(l);
                }
            } else {
                answersDao.deleteMultiple(Ids[0]);
            }
            return null;
        }
    }

    /**
     * Same 200-id chunking, for questions.
     */
    private static class DeleteQuestions extends AsyncTask<List<String>, Void, Void> {

        @Override
        protected Void doInBackground(List<String>... Ids) {
            if (Ids[0].size() > 200) {
                List<List<String>> lUsers = Lists.partition(Ids[0], 200);
                for (List<String> l : lUsers) {
                    questionsDao.deleteMultiple(l);
                }
            } else {
                questionsDao.deleteMultiple(Ids[0]);
            }
            return null;
        }
    }

    /**
     * Same 200-id chunking, for golden points.
     */
    private static class DeletePoints extends AsyncTask<List<String>, Void, Void> {

        @Override
        protected Void doInBackground(List<String>... Ids) {
            if (Ids[0].size() > 200) {
                List<List<String>> lUsers = Lists.partition(Ids[0], 200);
                for (List<String> l : lUsers) {
                    goldenPointsDao.deleteMultiple(l);
                }
            } else {
                goldenPointsDao.deleteMultiple(Ids[0]);
            }
            return null;
        }
    }

    /**
     * Same 200-id chunking, for notifications.
     */
    private static class DeleteNotifications extends AsyncTask<List<String>, Void, Void> {

        @Override
        protected Void doInBackground(List<String>... Ids) {
            if (Ids[0].size() > 200) {
                List<List<String>> lUsers = Lists.partition(Ids[0], 200);
                for (List<String> l : lUsers) {
                    notificationDao.deleteMultiple(l);
                }
            } else {
                notificationDao.deleteMultiple(Ids[0]);
            }
            return null;
        }
    }

    /**
     * Same 200-id chunking, for join user category rows.
     */
    private static class DeleteJoinUserCategory extends AsyncTask<List<String>, Void, Void> {

        @Override
        protected Void doInBackground(List<String>... Ids) {
            if (Ids[0].size() > 200) {
                List<List<String>> lUsers = Lists.partition(Ids[0], 200);
                for (List<String> l : lUsers) {
                    joinUserCategoryDao.deleteMultiple(l);
                }
            } else {
                joinUserCategoryDao.deleteMultiple(Ids[0]);
            }
            return null;
        }
    }

    /**
     * Same 200-id chunking, for books.
     */
    private static class DeleteBooks extends AsyncTask<List<String>, Void, Void> {

        @Override
        protected Void doInBackground(List<String>... Ids) {
            if (Ids[0].size() > 200) {
                List<List<String>> lUsers = Lists.partition(Ids[0], 200);
                for (List<String> l : lUsers) {
                    bookDao.deleteMultiple(l);
                }
            } else {
                bookDao.deleteMultiple(Ids[0]);
            }
            return null;
        }
    }
    //endregion
}
