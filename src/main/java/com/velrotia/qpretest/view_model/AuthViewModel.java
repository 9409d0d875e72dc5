/*
 * Fronts the sign-in flow for the UI: registering an email, logging in, checking a code, setting a
 * password and fetching the app version, all delegated to the repository. The void actions hand
 * nothing back, so any result has to be read from the LiveData getters, which also come from the
 * repository. RegisterEmail alone returns a ResponseCode to its caller. The class holds no state
 * of its own beyond the repository reference.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.api.retrofit.api_models.SetPasswordRequest;
import com.velrotia.qpretest.database.entities.ResponseCode;
import com.velrotia.qpretest.database.entities.SuccessResponse;

public class AuthViewModel extends ViewModel {

    private QPretestRepository repository;

    /**
     * Package-private, so code outside this package must use AuthViewModelFactory.
     */
    AuthViewModel(QPretestRepository repository) {
        this.repository = repository;
    }

    public LiveData<Boolean> loading(){
        return repository.loading();
    }

    public LiveData<Boolean> error() {
        return repository.error();
    }

    public LiveData<Boolean> VersionError() {
        return repository.VersionError();
    }

    public LiveData<Integer> version() {
        return repository.version();
    }

    public LiveData<SuccessResponse> success(){
        return repository.success();
    }


    /**
     * Unlike the other actions, it returns its ResponseCode straight to the caller instead of
     * leaving it to be observed.
     */
    public ResponseCode RegisterEmail(String email, Boolean isNewUser, String langType){
        return repository.RegisterEmail(email, isNewUser, langType);
    }

    public void LogIn(String email, String pass, String langType){
        repository.LogIn(email, pass, langType);
    }

    public void GetVersion() {
        repository.GetVersion();
    }

    public void CheckCode(String email, String code) {
        repository.CheckCode(email, code);
    }

    public void SetPassword(SetPasswordRequest request) {
        repository.SetPassword(request);
    }

    /**
     * The three response getters map to three different repository LiveData: response(),
     * vResponse() and pResponse().
     */
    public LiveData<ResponseCode> getResponseCode() {
        return repository.response();
    }

    public LiveData<ResponseCode> getVResponseCode() {
        return repository.vResponse();
    }

    public LiveData<ResponseCode> getPResponseCode(){
        return repository.pResponse();
    }




}
