/*
 * Declares the Room queries on tbQuestions that step through questions one at a time, draw random
 * sets, count questions and keep the favorite flag. Most queries are assembled from the shared
 * string fragments below: a fragment that starts with WHERE must come first, and fragments that
 * start with AND come after it. Stepping filters on a key strictly greater or smaller than the
 * current one and sorts toward it with LIMIT 1, so each call yields at most one neighbouring row.
 * Category variants join tbJoinCategory and filter on its ParentId.
 */
package com.velrotia.qpretest.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.QuestionsRow;

import java.util.List;

@Dao
public interface QuestionsDao {
    String SELECT_STAR=" SELECT * FROM tbQuestions ";
    /**
     * A null QuestionId makes the first test true, which switches the filter off so every row
     * passes.
     */
    String QUESTION_ID_COND=" WHERE (:QuestionId is null or tbQuestions.QuestionId = :QuestionId) ";
    /**
     * Lists the ten columns read back into QuestionsRow. It has no WHERE clause, so the
     * WHERE_ALL_* fragments can follow it directly.
     */
    String SELECT_STMT="SELECT "+
            "tbQuestions.QuestionOrder , "+
            "tbQuestions.ClusterId , "+
            "tbQuestions.QuestionCommentAr ,  "+
            "tbQuestions.QuestionCommentEn , "+
            "tbQuestions.QuestionId , "+
            "tbQuestions.QuestionTitleAr , "+
            "tbQuestions.QuestionTitleEn ,  "+
            "tbQuestions.CategoryId , "+
            "tbQuestions.PicFile , "+
            "tbQuestions.IsFavorite  "+
            "FROM  tbQuestions ";
    /**
     * Already ends in a WHERE clause, so anything appended to it must start with AND; that is why
     * it is paired only with the *_AND and WHERE_NOT_ALL_* fragments. The join yields one result
     * row for each tbJoinCategory row whose ChildId matches the question's CategoryId.
     */
    String SELECT_STMT_INNER_QID="SELECT "+
            "tbQuestions.QuestionOrder , "+
            "tbQuestions.ClusterId , "+
            "tbQuestions.QuestionCommentAr ,  "+
            "tbQuestions.QuestionCommentEn , "+
            "tbQuestions.QuestionId , "+
            "tbQuestions.QuestionTitleAr , "+
            "tbQuestions.QuestionTitleEn ,  "+
            "tbQuestions.CategoryId , "+
            "tbQuestions.PicFile , "+
            "tbQuestions.IsFavorite  "+
            "FROM  tbQuestions "+
            " INNER JOIN tbJoinCategory ON tbQuestions.CategoryId = tbJoinCategory.ChildId "+
            " WHERE (:QuestionId is null or tbQuestions.QuestionId = :QuestionId) ";
    /**
     * Each strict comparison pairs with the ORDER BY of the same direction. For ClusterIds 3, 5
     * and 8 and Order 5, "> 5" with ascending LIMIT 1 yields 8, while "< 5" with descending LIMIT
     * 1 yields 3. At either end the list comes back empty.
     */
    String WHERE_ALL_NEXT=" WHERE (tbQuestions.ClusterId > :Order) ";
    String WHERE_ALL_NOT_NEXT=" WHERE (tbQuestions.ClusterId < :Order) ";
    /**
     * These start with And and step by QuestionOrder rather than ClusterId, so they only fit after
     * a clause that already has WHERE.
     */
    String WHERE_NOT_ALL_NEXT=" And (tbQuestions.QuestionOrder > :Order) ";
    String WHERE_NOT_ALL_NOT_NEXT=" And (tbQuestions.QuestionOrder < :Order) ";
    String WHERE_ALL_NEXT_AND=" And (tbQuestions.ClusterId > :Order) ";
    String WHERE_ALL_NOT_NEXT_AND=" And (tbQuestions.ClusterId < :Order) ";
    String ORDER_BY_ALL_NEXT=" Order By tbQuestions.ClusterId asc LIMIT 1 ";
    String ORDER_BY_ALL_NOT_NEXT=" Order By tbQuestions.ClusterId desc LIMIT 1 ";
    String ORDER_BY_NOT_ALL_NOT_NEXT=" Order By tbQuestions.QuestionOrder desc LIMIT 1 ";
    String ORDER_BY_NOT_ALL_NEXT=" Order By tbQuestions.QuestionOrder asc LIMIT 1 ";
    String GET_Questions_QUERY=" SELECT * FROM tbQuestions "+QUESTION_ID_COND
            ;

    String INNER_JOIN_CATEGORY_CHILD =" INNER JOIN tbJoinCategory ON tbQuestions.CategoryId = tbJoinCategory.ChildId ";
    String CATEGORY_ID_PARENT_COND = " WHERE (:CategoryId is null or tbJoinCategory.ParentId = :CategoryId) ";
    String CATEGORY_ID_PARENT_COND_AND = " AND (:CategoryId is null or tbJoinCategory.ParentId = :CategoryId) ";
    String GET_QUESTION_NUMBER_BY_CATEGORY_CN="SELECT COUNT(*) FROM tbQuestions ";
    /**
     * Counts join rows rather than distinct questions, and only those whose child category also
     * exists in tbCategory. COUNT of a column skips rows where ClusterId is NULL.
     */
    String GET_QUESTION_NUMBER_BY_CATEGORY_CNN="SELECT COUNT(tbQuestions.ClusterId) "+
            " FROM tbQuestions "+
            " INNER JOIN tbJoinCategory  ON tbQuestions.CategoryId  = tbJoinCategory.ChildId "+
            " INNER JOIN tbCategory  ON tbJoinCategory.ChildId  = tbCategory.CategoryId "+
            " WHERE (:CategoryId is null or tbJoinCategory.ParentId = :CategoryId) ";
    /**
     * SQLite treats a negative LIMIT as no limit, so a negative QuestionsNumber returns every
     * matching row in random order.
     */
    String ORDER_BY_RANDOM_NUMBER=" ORDER By RANDOM() LIMIT :QuestionsNumber ";

    /**
     * Matches the 1 that Room stores when Update_Question_Favorite is given true.
     */
    String FAV_COND=" And tbQuestions.IsFavorite = 1 ";
    String GET_FAV_QUESTION_NUMBER="SELECT COUNT(*) FROM tbQuestions WHERE tbQuestions.IsFavorite = 1 ";
    /**
     * With a null QuestionId and a null CategoryId both filters are off, and this returns the row
     * with the next higher ClusterId among all joined rows.
     */
    @Transaction
    @Query(SELECT_STMT_INNER_QID+CATEGORY_ID_PARENT_COND_AND+WHERE_ALL_NEXT_AND+" "+
            ORDER_BY_ALL_NEXT)
    List<QuestionsRow> getQuestions_CNN_AN(String CategoryId,String QuestionId,int Order);
    @Transaction
    @Query(SELECT_STMT_INNER_QID+CATEGORY_ID_PARENT_COND_AND+WHERE_ALL_NOT_NEXT_AND+" "+
            ORDER_BY_ALL_NOT_NEXT)
    List<QuestionsRow> getQuestions_CNN_ANN(String CategoryId,String QuestionId,int Order);
    @Transaction
    @Query(SELECT_STMT_INNER_QID+CATEGORY_ID_PARENT_COND_AND+WHERE_NOT_ALL_NEXT+" "+
            ORDER_BY_NOT_ALL_NEXT)
    List<QuestionsRow> getQuestions_CNN_NAN(String CategoryId,String QuestionId,int Order);
    /**
     * Same query as getQuestions_CNN_NAN, but observable, so it re-runs when the queried tables
     * change.
     */
    @Transaction
    @Query(SELECT_STMT_INNER_QID+CATEGORY_ID_PARENT_COND_AND+WHERE_NOT_ALL_NEXT+" "+
            ORDER_BY_NOT_ALL_NEXT)
    LiveData<List<QuestionsRow>> getQuestions_CNN_NAN_(String CategoryId,String QuestionId,int Order);
    @Transaction
    @Query(SELECT_STMT_INNER_QID+CATEGORY_ID_PARENT_COND_AND+WHERE_NOT_ALL_NOT_NEXT+" "+
            ORDER_BY_NOT_ALL_NOT_NEXT)
    List<QuestionsRow> getQuestions_CNN_NANN(String CategoryId,String QuestionId,int Order);

    /**
     * Same stepping as the category variants, but over all of tbQuestions with no join, so no row
     * is repeated.
     */
    @Transaction
    @Query(SELECT_STMT+" "+WHERE_ALL_NEXT+" "+
            ORDER_BY_ALL_NEXT)
    List<QuestionsRow> getQuestions_CN_AN(String Order);

    @Transaction
    @Query(SELECT_STMT+" "+WHERE_ALL_NOT_NEXT+" "+
            ORDER_BY_ALL_NOT_NEXT)
    List<QuestionsRow> getQuestions_CN_ANN(String Order);

    /**
     * The condition is written inline because WHERE_NOT_ALL_NEXT begins with And and SELECT_STMT
     * has no WHERE.
     */
    @Transaction
    @Query(SELECT_STMT+" WHERE (tbQuestions.QuestionOrder > :Order) "+
            ORDER_BY_NOT_ALL_NEXT)
    List<QuestionsRow> getQuestions_CN_NAN(String Order);

    @Transaction
    @Query(SELECT_STMT+" WHERE (tbQuestions.QuestionOrder < :Order) "+
            ORDER_BY_NOT_ALL_NOT_NEXT)
    List<QuestionsRow> getQuestions_CN_NANN(String Order);

    /**
     * Takes no parameter and counts every row of tbQuestions.
     */
    @Transaction
    @Query(GET_QUESTION_NUMBER_BY_CATEGORY_CN)
    LiveData<Integer>getQuestionNumberByCategoryId_CN();

    /**
     * A null CategoryId counts all joined rows, whatever their parent.
     */
    @Transaction
    @Query(GET_QUESTION_NUMBER_BY_CATEGORY_CNN)
    Integer getQuestionNumberByCategoryId_CNN(String CategoryId);
    @Transaction
    @Query(GET_QUESTION_NUMBER_BY_CATEGORY_CNN)
    LiveData<Integer>getQuestionNumberByCategoryId_CNN_(String CategoryId);

    @Transaction
    @Query(SELECT_STMT+" "+ORDER_BY_RANDOM_NUMBER)
    LiveData<List<QuestionsRow>> getQuestionsRandom_CN(int QuestionsNumber);

    /**
     * A question linked under the same parent more than once can appear more than once among the
     * drawn rows.
     */
    @Transaction
    @Query(SELECT_STMT+INNER_JOIN_CATEGORY_CHILD+CATEGORY_ID_PARENT_COND+ORDER_BY_RANDOM_NUMBER)
    List<QuestionsRow> getQuestionsRandom_CNN(int QuestionsNumber,String CategoryId);

    @Transaction
    @Query(GET_FAV_QUESTION_NUMBER)
    LiveData<Integer>getFavoriteQuestionsNumber();

    @Transaction
    @Query(GET_FAV_QUESTION_NUMBER)
    Integer getFavoriteQuestionsNumber_();

    /**
     * Both the ClusterId comparison and the IsFavorite = 1 test must hold, so questions that are
     * not favorites are skipped over when stepping.
     */
    @Transaction
    @Query(SELECT_STMT+" "+WHERE_ALL_NEXT+FAV_COND+" "+
            ORDER_BY_ALL_NEXT)
    LiveData<List<QuestionsRow>> getQuestionsFavorite_NEXT_(int Order);
    @Transaction
    @Query(SELECT_STMT+" "+WHERE_ALL_NEXT+FAV_COND+" "+
            ORDER_BY_ALL_NEXT)
    List<QuestionsRow> getQuestionsFavorite_NEXT(int Order);

    @Transaction
    @Query(SELECT_STMT+" "+WHERE_ALL_NOT_NEXT+FAV_COND+" "+
            ORDER_BY_ALL_NOT_NEXT)
    List<QuestionsRow> getQuestionsFavorite_NOT_NEXT(int Order);

    @Transaction
    @Query(SELECT_STMT+" "+WHERE_ALL_NOT_NEXT+FAV_COND+" "+
            ORDER_BY_ALL_NOT_NEXT)
    LiveData<List<QuestionsRow>> getQuestionsFavorite_NOT_NEXT_(int Order);

    /**
     * A null QuestionId matches every row, and only the first row returned is kept. When no row
     * matches, Room returns null.
     */
    @Transaction
    @Query(GET_Questions_QUERY)
    QuestionsRow getQuestions(String QuestionId);
    /**
     * Room binds the boolean as 1 or 0. A QuestionId that is not in the table updates nothing.
     */
    @Transaction
    @Query("Update tbQuestions Set IsFavorite = :Favorite Where tbQuestions.QuestionId = :QuestionId")
    void Update_Question_Favorite(String QuestionId,boolean Favorite);

    /**
     * REPLACE removes any existing row that conflicts on a key before inserting, so importing the
     * same questions again overwrites them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<QuestionsRow> questionsRow);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuestionsRow questionsRow);

    @Delete
    void delete(QuestionsRow questionsRow);
    /**
     * Deletes every row whose QuestionId is in the list; ids that are not present are ignored.
     */
    @Query("DELETE FROM tbQuestions WHERE tbQuestions.QuestionId in (:questionsId)")
    void deleteMultiple(List<String> questionsId);


    /**
     * FAIL stops the statement at a constraint conflict and raises an error instead of
     * overwriting.
     */
    @Update(onConflict=OnConflictStrategy.FAIL)
    void update(QuestionsRow questionsRow);

    @Query(SELECT_STAR)
    List<QuestionsRow> getAll();
    @Query("DELETE FROM tbQuestions")
    void DeleteAllDataTable();
}
