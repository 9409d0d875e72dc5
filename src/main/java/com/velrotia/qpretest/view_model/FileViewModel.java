/*
 * Gives a screen the file rows of a category and a call that passes a file id to the repository's
 * Update_Set_DownloadTask. Both are forwarded along with the repository's loading, error and
 * success signals.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.database.entities.FileRow;
import com.velrotia.qpretest.database.entities.SuccessResponse;

import java.util.List;

public class FileViewModel extends ViewModel {

    private QPretestRepository repository;

    /**
     * Package-private, so creation outside this package goes through FileViewModelFactory.
     */
    FileViewModel(QPretestRepository repository) {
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

    public LiveData<List<FileRow>> getFile(String categoryId) {
        return repository.getFile(categoryId);
    }

    /**
     * The name differs from the repository method it calls, and nothing is returned to the caller.
     */
    public void Update_Set_Download(String id) {
        repository.Update_Set_DownloadTask(id);
    }
}
