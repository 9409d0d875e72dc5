/*
 * Exposes question data and feedback to question screens by passing each call straight to the
 * repository given at construction. Most queries come in pairs with the same arguments, where one
 * form returns an observable LiveData and the other returns the List or Integer directly from the
 * call. Check the return type rather than the name: a trailing underscore marks the LiveData form
 * in getQuestionsFavorite_ and getQuestionNumberByCategoryId_, but the direct Integer in
 * getFavoriteQuestionsNumber_. Loading, error, success and feedback streams all come from the
 * repository, and the two setters reset the error and feedback values there.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.api.retrofit.api_models.InsertFeedbackRequest;
import com.velrotia.qpretest.database.entities.QuestionsRow;
import com.velrotia.qpretest.database.entities.ResponseCode;
import com.velrotia.qpretest.database.entities.SuccessResponse;

import java.util.List;

public class QuestionsViewModel extends ViewModel {

    private QPretestRepository repository;

    /**
     * Package-private; QuestionViewModelFactory is what constructs it.
     */
    QuestionsViewModel(QPretestRepository repository){
        this.repository = repository;
    }

    public LiveData<Boolean> loading() {
        return repository.loading();
    }

    public LiveData<Boolean> error() {
        return repository.error();
    }

    /**
     * Resets the error value held by the repository, the same source error() returns.
     */
    public void setErrorNull() {
        repository.setErrorNull();
    }

    public LiveData<SuccessResponse> success() {
        return repository.success();
    }

    public LiveData<ResponseCode> feedBackResponse() {
        return repository.feedBackResponse();
    }

    /**
     * Counterpart of feedBackResponse() above, resetting the repository's feedback value.
     */
    public void setFeedBackResponseNull() {
        repository.setFeedBackResponseNull();
    }

    /**
     * Direct-return form; getQuestionsFavorite_ takes the same arguments and returns LiveData
     * instead.
     */
    public List<QuestionsRow> getQuestionsFavorite(int questionId, boolean favorite) {
        return repository.getQuestionsFavorite(questionId, favorite);
    }

    public LiveData<List<QuestionsRow>> getQuestionsFavorite_(int questionId, boolean favorite) {
        return repository.getQuestionsFavorite_(questionId, favorite);
    }

    /**
     * Same arguments as getQuestions_CNN_NAN below, which returns the List directly.
     */
    public LiveData<List<QuestionsRow>> getQuestions_CNN_NAN_(String questionTag, String mainCategoryId, int order) {
        return repository.getQuestions_CNN_NAN_(questionTag, mainCategoryId, order);
    }

    public List<QuestionsRow> getQuestions_CNN_NAN(String questionTag, String mainCategoryId, int order) {
        return repository.getQuestions_CNN_NAN(questionTag, mainCategoryId, order);
    }

    public LiveData<Integer> getQuestionNumberByCategoryId_CN() {
        return repository.getQuestionNumberByCategoryId_CN();
    }

    //No Category Id
    public LiveData<Integer> getFavoriteQuestionsNumber() {
        return repository.getFavoriteQuestionsNumber();
    }

    //No Category Id
    public Integer getFavoriteQuestionsNumber_() {
        return repository.getFavoriteQuestionsNumber_();
    }

    public Integer getQuestionNumberByCategoryId(String questionTag) {
        return repository.getQuestionNumberByCategoryId(questionTag);
    }

    public LiveData<Integer> getQuestionNumberByCategoryId_(String questionTag) {
        return repository.getQuestionNumberByCategoryId_(questionTag);
    }

    public List<QuestionsRow> getQuestions_CNN_AN(String questionTag, String mainCategoryId, int order) {
        return repository.getQuestions_CNN_AN(questionTag, mainCategoryId, order);
    }

    /**
     * Takes a count and a main category id; getQuestionsRandom_CN below takes only the count and
     * returns LiveData.
     */
    public List<QuestionsRow> getQuestionsRandom_CNN(int numberOfQuestions, String mainCategoryId) {
        return repository.getQuestionsRandom_CNN(numberOfQuestions, mainCategoryId);
    }

    public void Update_Question_FavoriteTask(String questionId, boolean value) {
        repository.Update_Question_FavoriteTask(questionId, value);
    }

    /**
     * The second argument reaches the same repository parameter that PreTestViewModel uses to pass
     * its score.
     */
    public void FinishingPreTestTask(String testId, int questionsNumber) {
        repository.FinishingPreTestTask(testId, questionsNumber);
    }

    public List<QuestionsRow> getQuestions_CNN_ANN(String questionTag, String mainCategoryId, int order) {
        return repository.getQuestions_CNN_ANN(questionTag, mainCategoryId, order);
    }

    public List<QuestionsRow> getQuestions_CN_AN(String questionTag) {
        return repository.getQuestions_CN_AN(questionTag);
    }

    public List<QuestionsRow> getQuestions_CN_ANN(String questionTag) {
        return repository.getQuestions_CN_ANN(questionTag);
    }

    public List<QuestionsRow> getQuestions_CN_NAN(String questionTag) { return repository.getQuestions_CN_NAN(questionTag); }

    public List<QuestionsRow> getQuestions_CN_NANN(String mainCategoryId) { return repository.getQuestions_CN_NANN(mainCategoryId); }

    public List<QuestionsRow> getQuestions_CNN_NANN(String questionTag, String mainCategoryId, int order) {
        return repository.getQuestions_CNN_NANN(questionTag, mainCategoryId, order);
    }

    public LiveData<List<QuestionsRow>> getQuestionsRandom_CN(int numberOfQuestions) {
        return repository.getQuestionsRandom_CN(numberOfQuestions);
    }

    /**
     * Returns one QuestionsRow rather than a list, looked up by questionId.
     */
    public QuestionsRow getQuestions(String questionId) { return repository.getQuestions(questionId); }

    /**
     * Returns nothing; feedBackResponse() is the only feedback state this class exposes.
     */
    public void InsertFeedback(InsertFeedbackRequest insertFeedbackRequest) {
        repository.InsertFeedback(insertFeedbackRequest);
    }
}
