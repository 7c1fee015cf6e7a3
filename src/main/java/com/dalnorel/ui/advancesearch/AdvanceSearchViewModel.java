/*
 * Keeps the current search request in a MutableLiveData so that it lives as long as the ViewModel
 * and can be observed. setSearchPostModel replaces the value.
 */
package com.dalnorel.ui.advancesearch;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalnorel.model.post.SearchPostModel;

public class AdvanceSearchViewModel extends ViewModel {

    private MutableLiveData<SearchPostModel> searchPostModel = new MutableLiveData<>();

    public MutableLiveData<SearchPostModel> getSearchPostModel() {
        return searchPostModel;
    }

    public void setSearchPostModel(SearchPostModel model) {
        // setValue has to be called on the main thread, and it notifies active observers of the
        // new model.
        searchPostModel.setValue(model);
    }
}
