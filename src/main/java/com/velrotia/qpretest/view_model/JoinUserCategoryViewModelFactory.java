/*
 * Provides a ViewModelProvider with JoinUserCategoryViewModel instances, since that class needs
 * the repository passed in and has no public constructor.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class JoinUserCategoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public JoinUserCategoryViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    /**
     * Always builds a JoinUserCategoryViewModel, whatever modelClass requests, through an
     * unchecked cast.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new JoinUserCategoryViewModel(repository);
    }
}
