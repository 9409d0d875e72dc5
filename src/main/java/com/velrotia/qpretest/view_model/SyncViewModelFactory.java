/*
 * Creates SyncViewModel instances around the repository given at construction, for
 * ViewModelProvider.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class SyncViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public SyncViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Any requested class yields a SyncViewModel via an unchecked cast.
        return (T) new SyncViewModel(repository);
    }
}
