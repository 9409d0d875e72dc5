/*
 * Gives the notification screens a LiveData count from checkNotification and a user's notification
 * list. It also offers calls to insert a notification and to run UpdateNotificationsSeen. Each is
 * forwarded unchanged to the repository.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.database.entities.NotificationRow;
import com.velrotia.qpretest.database.entities.SuccessResponse;

import java.util.List;

public class NotificationViewModel extends ViewModel {

    private QPretestRepository repository;

    /**
     * Package-private, like the other view models here, so it is meant to be obtained through its
     * factory.
     */
    NotificationViewModel(QPretestRepository repository) {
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

    public LiveData<Integer> checkNotification(){return repository.checkNotification();}

    /**
     * Takes no user id, unlike getNotification, so which rows it touches is left to the
     * repository.
     */
    public void UpdateNotificationsSeen() {repository.UpdateNotificationsSeen();}

    /**
     * The row is handed to the repository as is; this class neither copies nor checks it.
     */
    public void insertNotification(NotificationRow notificationRow) {repository.insertNotification(notificationRow);}

    public LiveData<List<NotificationRow>> getNotification(String userId) {
        return repository.getNotification(userId);
    }
}
