/*
 * Gives a ViewModelProvider a way to build CategoryViewModel with the shared repository, since its
 * only constructor needs one.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class CategoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public CategoryViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    /**
     * The requested modelClass is not consulted; a CategoryViewModel is always returned through an
     * unchecked cast.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new CategoryViewModel(repository);
    }
}
