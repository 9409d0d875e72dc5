/*
 * Builds a UserViewModel on the repository passed to the constructor, so ViewModelProvider can
 * create it.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class UserViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public UserViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked; an unchecked cast returns a UserViewModel for any request.
        return (T) new UserViewModel(repository);
    }
}
