/*
 * Lists the books of a category under a main category, either as observable LiveData or as a plain
 * List, and passes on the repository's status signals.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.database.entities.BookRow;
import com.velrotia.qpretest.database.entities.SuccessResponse;

import java.util.List;

public class BooksViewModel extends ViewModel {

    private QPretestRepository repository;

    /**
     * Package-private; only code in this package, such as BookViewModelFactory, can construct it.
     */
    BooksViewModel(QPretestRepository repository) {
        this.repository = repository;
    }

    public LiveData<Boolean> loading(){
        return repository.loading();
    }


    public LiveData<Boolean> error() {
        return repository.error();
    }

    public LiveData<SuccessResponse> success() {
        return repository.success();
    }

    public LiveData<List<BookRow>> getBooks(String categoryId, String mainCategoryId){
        return repository.getBooks(categoryId, mainCategoryId);
    }

    /**
     * Takes the same inputs as getBooks, but the result is returned when called.
     */
    public List<BookRow> getBooks_(String categoryId, String mainCategoryId){
        return repository.getBooks_(categoryId, mainCategoryId);
    }
}
