/*
 * Serves the category screens. It reads category rows from the repository by main category, user,
 * classification or cluster. It also starts repository work such as fetching questions for a
 * category or checking an access code. The methods that start work return nothing, so a screen has
 * to watch the LiveData getters for any result; CheckCodeCategoryforInfo is the exception and
 * returns a ResponseCode directly. setLoading and setResponseNull change state held in the
 * repository, not in this view model.
 */
package com.velrotia.qpretest.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.database.entities.CategoryRow;
import com.velrotia.qpretest.database.entities.ResponseCode;
import com.velrotia.qpretest.database.entities.SuccessResponse;

import java.util.List;

public class CategoryViewModel extends ViewModel {

    private QPretestRepository repository;

    CategoryViewModel(QPretestRepository repository) {
        this.repository = repository;
    }

    public LiveData<Boolean> loading(){
        return repository.loading();
    }

    /**
     * The flag belongs to the repository, so this acts on the same object that loading() reads
     * from.
     */
    public void setLoading(boolean bool) {
        repository.setLoading(bool);
    }

    public LiveData<Boolean> error() {
        return repository.error();
    }

    public LiveData<SuccessResponse> success() {
        return repository.success();
    }

    public LiveData<List<CategoryRow>> getSubCategoryQuestionNull(String mainCategoryId) {
        return repository.getSubCategoryQuestionNull(mainCategoryId);
    }

    public LiveData<List<CategoryRow>> getSubCategoryQuestionFalse(String categoryId, String userId){
        return repository.getSubCategoryQuestionFalse(categoryId, userId);
    }

    public LiveData<List<CategoryRow>> getSubCategoryForGoldenPointByMainCategory(String mainCategoryId) {
        return repository.getSubCategoryForGoldenPointByMainCategory(mainCategoryId);
    }

    public LiveData<List<CategoryRow>> getSubCategoryQuestionTrue(String categoryId, String userId){
        return repository.getSubCategoryQuestionTrue(categoryId, userId);
    }

    public LiveData<List<CategoryRow>> getCategory(String userId, String classification) {
        return repository.getCategory(userId, classification);
    }

    /**
     * Returns a List when called; the LiveData form with the same arguments is getCategory.
     */
    public List<CategoryRow> getCategory_(String userId, String classification) {
        return repository.getCategory_(userId, classification);
    }

    public LiveData<List<CategoryRow>> getCategoryByMainCategory(String mainCategoryId, String userId) {
        return repository.getCategoryByMainCategory(mainCategoryId, userId);
    }

    public List<CategoryRow> getCategoryByMainCategory_(String mainCategoryId, String userId) {
        return repository.getCategoryByMainCategory_(mainCategoryId, userId);
    }

    /**
     * Takes a primitive long, so unlike MainCategoryViewModel.getMainCategory's Long clusterId it
     * cannot receive null.
     */
    public LiveData<List<CategoryRow>> getCategoryByClusterId(long clusterId) {
        return repository.getCategoryByClusterId(clusterId);
    }

    /**
     * Passes the four ids through to repository.GetQuestionsByCategoryId in the same order; the
     * _API suffix appears only in this method's name.
     */
    public void GetQuestionsByCategoryId_API(String categoryId, String userId, String userMainCategoryId, String userCategoryId){
        repository.GetQuestionsByCategoryId(categoryId, userId, userMainCategoryId, userCategoryId);
    }

    /**
     * Takes the same five arguments as CheckCodeCategoryforInfo, but returns nothing, so its
     * result can only be seen through the LiveData getters.
     */
    public void checkCodeCategory(String userId, String code, String categoryId, String mainCategoryId, String userMainCategoryId){
        repository.CheckCodeCategory(userId, code, categoryId, mainCategoryId, userMainCategoryId);
    }

    public ResponseCode CheckCodeCategoryforInfo(String userId, String code, String categoryId, String mainCategoryId, String userMainCategoryId){
        return repository.CheckCodeCategoryforInfo(userId, code, categoryId, mainCategoryId, userMainCategoryId);
    }

    public void FetchCategory(String categoryId){
        repository.FetchCategory(categoryId);
    }

    public LiveData<ResponseCode> getResponseCode(){
        return repository.response();
    }

    /**
     * Acts on the repository, which is also where getResponseCode gets its LiveData.
     */
    public void setResponseNull() {
        repository.setResponseNull();
    }
}
