/*
 * Supplies a ViewModelProvider with GoldenPointsViewModel instances built around the repository
 * from InjectUtils.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class GoldenPointsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public GoldenPointsViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns a GoldenPointsViewModel regardless of modelClass; the generic cast is unchecked.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new GoldenPointsViewModel(repository);
    }
}
