/*
 * Retrofit declaration of the backend's HTTP endpoints for login, registration, feedback and
 * downloading quiz content. Each method only builds a Call; nothing is sent until the caller runs
 * execute or enqueue, and a Call runs once, so reuse needs clone. Most endpoints are POST with a
 * request object as body, serialized by the converter configured on the Retrofit instance, and
 * replies decode into entity row lists or a ResponseCode.
 */
package com.velrotia.qpretest.api.retrofit;

import com.velrotia.qpretest.api.retrofit.api_models.AuthRequest;
import com.velrotia.qpretest.api.retrofit.api_models.DeletedResponse;
import com.velrotia.qpretest.api.retrofit.api_models.FreeRequest;
import com.velrotia.qpretest.api.retrofit.api_models.GetByCategoryIdRequest;
import com.velrotia.qpretest.api.retrofit.api_models.InsertFeedbackRequest;
import com.velrotia.qpretest.api.retrofit.api_models.LastUpdate;
import com.velrotia.qpretest.api.retrofit.api_models.LoginRequest;
import com.velrotia.qpretest.api.retrofit.api_models.SetPasswordRequest;
import com.velrotia.qpretest.api.retrofit.api_models.SynchronizeDetails;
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
import com.velrotia.qpretest.database.entities.QuestionsRow;
import com.velrotia.qpretest.database.entities.ResponseCode;
import com.velrotia.qpretest.database.entities.SubCategoryRow;
import com.velrotia.qpretest.database.entities.UserRow;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path; adding a "/"
 * would resolve them from the host root instead.
 */
public interface GetDataService {
        /**
         * The only parameterless GET; a non-2xx reply leaves the body null, so callers must check
         * it before unboxing the Integer.
         */
        @GET("getVersion")
        Call<Integer> GetVersion();

        /**
         * Takes a FreeRequest rather than an AuthRequest, like the three free endpoints further
         * down.
         */
        @POST("checkSynchronize")
        Call<SynchronizeDetails> CheckSynchronize(@Body FreeRequest data);

        /**
         * From here through goldenPoints each endpoint sends the same AuthRequest body and decodes
         * a list of one entity type.
         */
        @POST("books")
        Call<List<BookRow>> GetBooks(@Body AuthRequest data);

        @POST("mainCategory")
        Call<List<MainCategoryRow>> GetMainCategory(@Body AuthRequest data);

        @POST("subCategory")
        Call<List<SubCategoryRow>> GetSubCategory(@Body AuthRequest data);

        @POST("category")
        Call<List<CategoryRow>> GetCategory(@Body AuthRequest data);

        @POST("questions")
        Call<List<QuestionsRow>> GetQuestions(@Body AuthRequest data);

        @POST("answers")
        Call<List<AnswersRow>> GetAnswers(@Body AuthRequest data);

        @POST("notifications")
        Call<List<NotificationRow>> GetNotification(@Body AuthRequest data);

        @POST("files")
        Call<List<FileRow>> GetFiles(@Body AuthRequest data);

        @POST("joinUserCategory")
        Call<List<JoinUserCategory>> GetJoinUserCategory(@Body AuthRequest data);

        @POST("joins/GetJoinCategoryAsPost")
        Call<List<JoinCategoryRow>> GetJoinCategory(@Body AuthRequest data);

        @POST("joinMainCategory")
        Call<List<JoinMainCategoryRow>> GetJoinMainCategory(@Body AuthRequest data);

        @POST("joinMainSubCategory")
        Call<List<JoinMainSubCategoryRow>> GetJoinMainSubCategory(@Body AuthRequest data);

        @POST("goldenPoints")
        Call<List<GoldenPointsRow>> GetGoldenPoints(@Body AuthRequest data);

        /**
         * These four narrow the same kinds of rows to one category through a
         * GetByCategoryIdRequest body.
         */
        @POST("goldenPointsByCategoryId")
        Call<List<GoldenPointsRow>> GetGoldenPointByCategoryId(@Body GetByCategoryIdRequest data);

        @POST("filesByCategory")
        Call<List<FileRow>> GetFilesByCategoryId(@Body GetByCategoryIdRequest data);

        @POST("questions/GetQuestionsByCategoryAsPost")
        Call<List<QuestionsRow>> GetQuestionsByCategoryId(@Body GetByCategoryIdRequest data);

        @POST("answers/GetAnswersByCategoryAsPost")
        Call<List<AnswersRow>> GetAnswersByCategoryId(@Body GetByCategoryIdRequest data);

        /**
         * Declared as a list, so the reply is decoded as an array even for the current user alone,
         * and may be empty.
         */
        @POST("user/me")
        Call<List<UserRow>> GetUser(@Body AuthRequest data);

        /**
         * Account operations return a ResponseCode instead of rows.
         */
        @POST("LogIn")
        Call<ResponseCode> LogIn(@Body LoginRequest data);

        @POST("setPassword")
        Call<ResponseCode> SetPassword(@Body SetPasswordRequest data);

        @POST("checkCodeCategory")
        Call<ResponseCode> CheckCodeCategory(@Body AuthRequest data);

        /**
         * Arguments go into the URL path, which Retrofit percent-encodes; a null argument makes
         * Retrofit throw IllegalArgumentException when the request is built, and isNew is written
         * as "true" or "false".
         */
        @GET("registerEmail/{Email}/{isNew}/{DeviceCode}")
        Call<ResponseCode> RegisterEmail(@Path("Email") String Email, @Path("isNew") Boolean isNew, @Path("DeviceCode") String DeviceCode);

        /**
         * Same path rules as RegisterEmail, so both strings must be non-null.
         */
        @GET("checkCode/{SRegisterId}/{AuthCode}")
        Call<ResponseCode> CheckCode(@Path("SRegisterId") String SRegisterId, @Path("AuthCode") String AuthCode);

        /**
         * The only endpoint whose body is a LastUpdate object.
         */
        @POST("deleted")
        Call<List<DeletedResponse>> GetDeleted(@Body LastUpdate LastUpdate);

        /**
         * These three free endpoints take a FreeRequest and return the same row types as their
         * authenticated counterparts.
         */
        @POST("answers/free")
        Call<List<AnswersRow>> GetFreeAnswers(@Body FreeRequest data);

        @POST("questions/free")
        Call<List<QuestionsRow>> GetFreeQuestions(@Body FreeRequest data);

        @POST("goldenPoints/free")
        Call<List<GoldenPointsRow>> GetFreeGoldenPoints(@Body FreeRequest data);

        /**
         * Feedback submission returns only a ResponseCode.
         */
        @POST("insertFeedback")
        Call<ResponseCode> InsertFeedback(@Body InsertFeedbackRequest data);

}
