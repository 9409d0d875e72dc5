/*
 * Supplies a ViewModelProvider with BooksViewModel instances, built around the repository given to
 * the constructor.
 */
package com.velrotia.qpretest.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.qpretest.QPretestRepository;

public class BookViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    QPretestRepository repository;

    public BookViewModelFactory(QPretestRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns a BooksViewModel whatever class is requested, despite the factory's singular Book
     * name.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new BooksViewModel(repository);
    }
}
