/*
 * Lets screens observe the sub-categories of a given parent id and the repository's loading, error
 * and success state, forwarding every call to the repository from the constructor.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.database.entities.SubCategoryRow;
import com.velrotia.qpretest.database.entities.SuccessResponse;

import java.util.List;

public class SubCategoryViewModel extends ViewModel {

    private QPretestRepository repository;

    SubCategoryViewModel(QPretestRepository repository){
        this.repository = repository;
    }

    public LiveData<Boolean> loading() {
        return repository.loading();
    }

    public LiveData<Boolean> error() {
        return repository.error();
    }

    public LiveData<SuccessResponse> success() {
        return repository.success();
    }

    /**
     * parentId is passed unchanged, and the returned LiveData comes from the repository as is.
     */
    public LiveData<List<SubCategoryRow>> getSubCategoryByMainCategory(String parentId) {
        return repository.getSubCategoryByMainCategory(parentId);
    }
}
