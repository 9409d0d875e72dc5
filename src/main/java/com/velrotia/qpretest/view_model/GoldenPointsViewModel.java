/*
 * Supplies golden-point data as LiveData taken straight from the repository. It offers integer
 * counts keyed by category or by main category, and lists of GoldenPointsRow for a main category
 * and category pair. The lists come in a random and a non-random variant. Each count has a form
 * that takes an id and a form that takes none.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.database.entities.GoldenPointsRow;
import com.velrotia.qpretest.database.entities.SuccessResponse;

import java.util.List;

public class GoldenPointsViewModel extends ViewModel {

    private QPretestRepository repository;

    GoldenPointsViewModel(QPretestRepository repository) {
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

    public LiveData<Integer> getGoldenPointNumberByCategoryId_CNN(String categoryId) {
        return repository.getGoldenPointNumberByCategoryId_CNN(categoryId);
    }

    /**
     * Takes no id, unlike getGoldenPointNumberByCategoryId_CNN, so the repository alone decides
     * which rows are counted.
     */
    public LiveData<Integer> getGoldenPointNumberByCategoryId_CN() {
        return repository.getGoldenPointNumberByCategoryId_CN();
    }

    public LiveData<Integer> getGoldenPointNumberByMainCategoryId_MCNN(String mainCategoryId) {
        return repository.getGoldenPointNumberByMainCategoryId_MCNN(mainCategoryId);
    }

    /**
     * Takes no argument, unlike the _MCNN form, so selection is left entirely to the repository.
     */
    public LiveData<Integer> getGoldenPointNumberByMainCategoryId_MCN() {
        return repository.getGoldenPointNumberByMainCategoryId_MCN();
    }

    /**
     * Both list methods take the main category id first and the category id second; swapping them
     * still compiles, since both are Strings.
     */
    public LiveData<List<GoldenPointsRow>> getGoldenPointsCategoryNotNullNotRandom(String mainCategoryId, String categoryId) {
        return repository.getGoldenPointsCategoryNotNullNotRandom(mainCategoryId, categoryId);
    }

    public LiveData<List<GoldenPointsRow>> getGoldenPointsCategoryNotNullRandom(String mainCategoryId, String categoryId) {
        return repository.getGoldenPointsCategoryNotNullRandom(mainCategoryId, categoryId);
    }
}
