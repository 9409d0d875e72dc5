/*
 * Lets a ViewModelProvider build MainCategoryViewModel, supplying the repository obtained by
 * InjectUtils.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class MainCategoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public MainCategoryViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns a MainCategoryViewModel for any modelClass; the cast to T is not checked.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new MainCategoryViewModel(repository);
    }
}
