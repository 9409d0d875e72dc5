/*
 * Gives pre-test screens one object through which they read and change pre-test data. Every method
 * hands its arguments unchanged to the repository given at construction and returns its result.
 * LiveData methods let a screen observe what the repository publishes, while the List and Integer
 * methods return their value straight from the call. No state is kept here besides the repository
 * reference.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.database.entities.PreTestQuestionAnswersRow;
import com.velrotia.qpretest.database.entities.PreTestQuestionsRow;
import com.velrotia.qpretest.database.entities.PreTestRow;
import com.velrotia.qpretest.database.entities.SuccessResponse;

import java.util.List;

public class PreTestViewModel extends ViewModel {

    private QPretestRepository repository;

    /**
     * Package-private, so code outside this package obtains it through PreTestViewModelFactory.
     */
    PreTestViewModel(QPretestRepository repository){
        this.repository = repository;
    }

    /**
     * The same LiveData object the repository returns; nothing is cached or transformed here, so
     * observers see exactly what the repository posts.
     */
    public LiveData<Boolean> loading() {
        return repository.loading();
    }

    public LiveData<Boolean> error() {
        return repository.error();
    }

    public LiveData<SuccessResponse> success() {
        return repository.success();
    }

    public List<PreTestRow> getPreTest(String testId) {
        return repository.getPreTest(testId);
    }

    public void Insert_PreTestTask(PreTestRow preTestRow) {
        repository.Insert_PreTestTask(preTestRow);
    }

    public void DeleteTestContent() {
        repository.DeleteTestContent();
    }

    public void InsertAllPretestQuestions(List<PreTestQuestionsRow> preTestQuestions) {
        // Forwards to the repository's underscore-suffixed InsertAllPretestQuestions_, not to a
        // method of the same name.
        repository.InsertAllPretestQuestions_(preTestQuestions);
    }

    public LiveData<List<PreTestQuestionAnswersRow>> getPreTestQuestionAnswers(String testId) {
        return repository.getPreTestQuestionAnswers(testId);
    }

    /**
     * Two overloads share this name: this one takes a test id and a question id and returns a List
     * at once, while the single-argument one below returns an observable Integer.
     */
    public List<PreTestQuestionAnswersRow> getPreTestQuestionAnswer(String testId, String questionId) {
        return repository.getPreTestQuestionAnswer(testId, questionId);
    }

    public LiveData<Integer> getPreTestQuestionAnswer(String answerId) {
        return repository.getPreTestQuestionAnswer(answerId);
    }

    public Integer getPreTestScore(String testId) { return repository.getPreTestScore(testId); }

    /**
     * Same repository call as QuestionsViewModel.FinishingPreTestTask; here the second argument is
     * the score.
     */
    public void FinishingPreTestTask(String preTestId, int score) {
        repository.FinishingPreTestTask(preTestId, score);
    }

    public LiveData<List<PreTestQuestionsRow>> getPreQuestionsByPreId(String testId) {
        return repository.getPreQuestionsByPreId(testId);
    }
    
    public List<PreTestQuestionsRow> getPreTestQuestionEndTestNext_PNN_NN(String testId, int numberOfQuestion) {
        return repository.getPreTestQuestionEndTestNext_PNN_NN(testId, numberOfQuestion);
    }

    public List<PreTestQuestionsRow> getPreTestQuestionEndTestNext_PNN_N(String testId, int numberOfQuestion) {
        return repository.getPreTestQuestionEndTestNext_PNN_N(testId, numberOfQuestion);
    }

    /**
     * Unlike the two List variants above, these take no test id or count and return LiveData.
     */
    public LiveData<List<PreTestQuestionsRow>> getPreTestQuestionEndTestNext_PN_NN() {
        return repository.getPreTestQuestionEndTestNext_PN_NN();
    }

    public LiveData<List<PreTestQuestionsRow>> getPreTestQuestionEndTestNext_PN_N() {
        return repository.getPreTestQuestionEndTestNext_PN_N();
    }

    public List<PreTestQuestionsRow> getPreTestQuestionNext(String testId, int questionsNumber) {
        return repository.getPreTestQuestionNext(testId, questionsNumber);
    }

    public List<PreTestQuestionsRow> getPreTestQuestionPre(String testId, int questionsNumber) {
        return repository.getPreTestQuestionPre(testId, questionsNumber);
    }

    /**
     * Insert and update are separate calls, and this class does not check whether an answer row
     * already exists, so the caller picks which one to use.
     */
    public void Insert_PreTestQuestionAnswers(PreTestQuestionAnswersRow preTestQuestionAnswersRow) {
        repository.Insert_PreTestQuestionAnswers(preTestQuestionAnswersRow);
    }

    public void Update_PreTestQuestionAnswers(PreTestQuestionAnswersRow preTestQuestionAnswersRow) {
        repository.Update_PreTestQuestionAnswers(preTestQuestionAnswersRow);
    }

    public void Update_PreTest_AnswersNumber(String testId, int answers) {
        repository.Update_PreTest_AnswersNumber(testId, answers);
    }
}
