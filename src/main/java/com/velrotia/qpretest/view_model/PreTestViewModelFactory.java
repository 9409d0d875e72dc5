/*
 * Builds a PreTestViewModel from the repository passed to the constructor, letting
 * ViewModelProvider create that view model despite its package-private constructor.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class PreTestViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public PreTestViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked; every request yields a PreTestViewModel through an unchecked
        // cast.
        return (T) new PreTestViewModel(repository);
    }
}
