/*
 * Provides the main categories for a user within a cluster as LiveData. It also exposes a list of
 * strings from the repository's getFreeAndDownloadedCategory, plus the repository's loading, error
 * and success signals.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.database.entities.MainCategoryRow;
import com.velrotia.qpretest.database.entities.SuccessResponse;

import java.util.List;

public class MainCategoryViewModel extends ViewModel {

    private QPretestRepository repository;

    MainCategoryViewModel(QPretestRepository repository) {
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

    /**
     * clusterId is a boxed Long, so null can be passed through to the repository.
     */
    public LiveData<List<MainCategoryRow>> getMainCategory(String userId, Long clusterId) {
        return repository.getMainCategory(userId, clusterId);
    }

    /**
     * The generic name hides the source: the strings come from
     * repository.getFreeAndDownloadedCategory() and are returned when called.
     */
    public List<String> getStrings(){
        return repository.getFreeAndDownloadedCategory();
    }
}
