/*
 * Gives the answers screen the answer rows for a question within a pre-test, plus the repository's
 * loading, error and success signals, by forwarding every call.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.database.entities.AnswersRow;
import com.velrotia.qpretest.database.entities.SuccessResponse;

import java.util.List;

public class AnswersViewModel extends ViewModel {

    private QPretestRepository repository;

    /**
     * Package-private, so code outside this package gets one only through AnswersViewModelFactory.
     */
    AnswersViewModel(QPretestRepository repository) {
        this.repository = repository;
    }

    public LiveData<Boolean> loading(){
        return repository.loading();
    }


    public LiveData<Boolean> error() {
        return repository.error();
    }

    public LiveData<SuccessResponse> success() {
        return repository.success();
    }

    public LiveData<List<AnswersRow>> getAnswer(String questionId, String preTestId, Boolean isDeleted) {
        return repository.getAnswer(questionId, preTestId, isDeleted);
    }

    /**
     * Takes the same arguments as getAnswer, but the List is returned when called rather than
     * observed later.
     */
    public List<AnswersRow> getAnswer_(String questionId, String preTestId, Boolean isDeleted) {
        return repository.getAnswer_(questionId, preTestId, isDeleted);
    }

}
