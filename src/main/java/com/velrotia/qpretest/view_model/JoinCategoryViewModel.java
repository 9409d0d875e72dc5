/*
 * Looks up the JoinCategoryRow parents of one category as LiveData and passes on the repository's
 * loading, error and success signals. It holds no state beyond the repository reference.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.database.entities.JoinCategoryRow;
import com.velrotia.qpretest.database.entities.SuccessResponse;

import java.util.List;

public class JoinCategoryViewModel extends ViewModel {

    private QPretestRepository repository;

    JoinCategoryViewModel(QPretestRepository repository) {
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
     * The result is LiveData, so the screen receives the rows by observing rather than when the
     * call returns.
     */
    public LiveData<List<JoinCategoryRow>> getCategoryParents(String categoryId) {
        return repository.getCategoryParents(categoryId);
    }
}
