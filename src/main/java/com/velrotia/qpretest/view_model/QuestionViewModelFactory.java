/*
 * Creates QuestionsViewModel instances for ViewModelProvider, each wrapping the repository given
 * to this factory's constructor.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class QuestionViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public QuestionViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Whatever class is requested, a QuestionsViewModel is returned via an unchecked cast, so
        // only request that type.
        return (T) new QuestionsViewModel(repository);
    }
}
