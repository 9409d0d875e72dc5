/*
 * Lets a ViewModelProvider build JoinCategoryViewModel, handing over the repository its
 * package-private constructor requires.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class JoinCategoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public JoinCategoryViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    /**
     * modelClass is ignored; a JoinCategoryViewModel is created and cast to T unchecked.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new JoinCategoryViewModel(repository);
    }
}
