/*
 * Manages JoinUserCategory records through the repository. It inserts them, starts a repository
 * request keyed by user, category, main category and code, updates and deletes them, and reads
 * them back. Reads come in two forms: LiveData to observe, and plain Lists returned when called.
 * Every write returns nothing, so the caller learns nothing from the call itself and must rely on
 * those reads or on the loading, error and success LiveData.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.database.entities.JoinUserCategory;
import com.velrotia.qpretest.database.entities.SuccessResponse;

import java.util.List;

public class JoinUserCategoryViewModel extends ViewModel {

    private QPretestRepository repository;

    JoinUserCategoryViewModel(QPretestRepository repository) {
        this.repository = repository;
    }

    public LiveData<Boolean> loading(){
        return repository.loading();
    }


    public LiveData<Boolean> error() {return repository.error();}


    public LiveData<SuccessResponse> success() {return repository.success();}

    public void Insert_JoinUserCategory(JoinUserCategory row) {
        repository.InsertJoinUserCategoryTask(row);
    }

    /**
     * Forwards to repository.GetJoinUserCategory despite the request name; the argument order is
     * user, category, main category, code.
     */
    public void requestJoinUserCategory(String userId, String categoryId, String mainCategoryId, String code){
        repository.GetJoinUserCategory(userId, categoryId, mainCategoryId, code);
    }

    /**
     * Arguments go in the order code, isDeleted, status, id; id comes last here but first in
     * getJoinUserCategory.
     */
    public void updateJoinUserCategory(String code, Boolean isDeleted, int status, String id) {
        repository.updateJoinUserCategory(code, isDeleted, status, id);
    }

    public LiveData<List<JoinUserCategory>> getJoinUserCategory(String id, String categoryId) {
        return repository.getJoinUserCategory(id, categoryId);
    }

    public List<JoinUserCategory> getJoinUserCategory_(String id, String categoryId) {
        return repository.getJoinUserCategory_(id, categoryId);
    }

    /**
     * Deletes by category id alone, with no user id involved.
     */
    public void DeleteJoinUserByCategory(String categoryId){
        repository.DeleteJoinUserByCategory(categoryId);
    }

    /**
     * Keyed by user and main category rather than by id and category, and returns a plain List
     * when called.
     */
    public List<JoinUserCategory> getJoinUserCategoryL(String userId, String mainCategoryId) {
        return repository.getJoinUserCategoryL(userId, mainCategoryId);
    }
}
