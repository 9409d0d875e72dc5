/*
 * Lets a ViewModelProvider create FileViewModel, supplying the repository its constructor needs.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class FileViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public FileViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    /**
     * Builds a FileViewModel no matter which class is passed in, and casts it to T without a
     * check.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new FileViewModel(repository);
    }
}
