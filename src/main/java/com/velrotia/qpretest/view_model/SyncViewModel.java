/*
 * Starts synchronisation and exposes its progress to a screen, all through the repository from the
 * constructor. That progress includes counters for current and total records, an update-loading
 * flag, a last-update string and success values.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.database.entities.SuccessResponse;

public class SyncViewModel extends ViewModel {

    private QPretestRepository repository;

    SyncViewModel(QPretestRepository repository){
        this.repository = repository;
    }

    public LiveData<Boolean> loading() {
        return repository.loading();
    }

    public LiveData<Boolean> getUpdateLoading() {
        return repository.getUpdateLoading();
    }

    /**
     * Boolean success flag, distinct from success() below, which carries a SuccessResponse.
     */
    public LiveData<Boolean> getSuccess() {
        return repository.getSuccess();
    }

    public LiveData<Boolean> error() {
        return repository.error();
    }

    public LiveData<Integer> currentNumber() {
        return repository.currentNumber();
    }

    public LiveData<Integer> recordsNumber() {
        return repository.recordsNumber();
    }

    public LiveData<SuccessResponse> success() {
        return repository.success();
    }

    public LiveData<String> lastUpdate() {
        return repository.lastUpdate();
    }

    /**
     * Always passes false as the repository's second argument; only the first is left to the
     * caller.
     */
    public void StartSynchronize(Boolean showQuestionProgress) {
        repository.StartSynchronize(showQuestionProgress, false);
    }
}
