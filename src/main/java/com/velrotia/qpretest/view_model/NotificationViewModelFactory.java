/*
 * Builds a NotificationViewModel around the repository handed to the constructor, for use with
 * ViewModelProvider.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class NotificationViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public NotificationViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and the result is cast unchecked, so this factory must only be
        // asked for a NotificationViewModel.
        return (T) new NotificationViewModel(repository);
    }
}
