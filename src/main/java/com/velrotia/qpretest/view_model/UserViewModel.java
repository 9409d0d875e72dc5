/*
 * Sends a user's id, name, email and image URL to the repository's GetUser and lets a screen
 * observe stored user rows by id. It also exposes the repository's loading, error and success
 * streams.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.database.entities.SuccessResponse;
import com.velrotia.qpretest.database.entities.UserRow;

import java.util.List;

public class UserViewModel extends ViewModel {

    private QPretestRepository repository;

    UserViewModel(QPretestRepository repository){
        this.repository = repository;
    }

    public LiveData<Boolean> loading() {
        return repository.loading();
    }

    public LiveData<Boolean> error() {
        return repository.error();
    }

    public LiveData<SuccessResponse> success() {
        return repository.success();
    }

    /**
     * Returns nothing; this class exposes user rows only through getMyUserFromData.
     */
    public void requestMyUser(String userId, String userName, String userEmail, String userImageUrl) {
        repository.GetUser(userId, userName, userEmail, userImageUrl);
    }

    /**
     * Forwards to the repository's getUser_Me with userId unchanged.
     */
    public LiveData<List<UserRow>> getMyUserFromData(String userId) {
        return repository.getUser_Me(userId);
    }
}
