/*
 * Lets a ViewModelProvider build AnswersViewModel, which has no no-argument constructor, using the
 * repository supplied by InjectUtils.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class AnswersViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public AnswersViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    /**
     * Always returns an AnswersViewModel whatever modelClass asks for, so callers must request
     * that class.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new AnswersViewModel(repository);
    }
}
