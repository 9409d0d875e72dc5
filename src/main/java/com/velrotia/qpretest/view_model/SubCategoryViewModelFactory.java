/*
 * Builds a SubCategoryViewModel on the repository passed to the constructor, for use with
 * ViewModelProvider.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class SubCategoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public SubCategoryViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and the cast is unchecked, so only request SubCategoryViewModel
        // from this factory.
        return (T) new SubCategoryViewModel(repository);
    }
}
