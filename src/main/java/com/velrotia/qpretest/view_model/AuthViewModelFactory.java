/*
 * Lets a ViewModelProvider create AuthViewModel, passing in the repository the constructor
 * requires.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class AuthViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public AuthViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    /**
     * Ignores modelClass and always builds an AuthViewModel; the cast to T is unchecked.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new AuthViewModel(repository);
    }
}
