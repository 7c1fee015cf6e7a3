/*
 * Holds gallery screen state in a ViewModel: a flag for whether an image view is open, false at
 * construction, a list of Cloth objects kept by reference, and country and state values exposed as
 * read-only LiveData.
 */
package com.dalnorel.ui.main.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalnorel.model.models.Cloth;

import java.util.ArrayList;
import java.util.List;

public class GalleryViewModel extends ViewModel {

    private boolean isViewImageOpen;

    public boolean isViewImageOpen() {
        return isViewImageOpen;
    }

    public void setViewImageOpen(boolean viewImageOpen) {
        isViewImageOpen = viewImageOpen;
    }

    private List<Cloth> clothArrayList = new ArrayList<>();

    public GalleryViewModel() {
        isViewImageOpen = false;
    }

    public List<Cloth> getClothArrayList() {
        return clothArrayList;
    }

    public void setClothArrayList(List<Cloth> clothArrayList) {
        // Stores the caller's list itself, so later changes the caller makes to it show here too.
        this.clothArrayList = clothArrayList;
    }


//--------------------------country data--------------------//

    private MutableLiveData<String> country = new MutableLiveData<>();
    private MutableLiveData<Integer> state = new MutableLiveData<>();

    public LiveData<String> getCountry() {
        return country;
    }

    public void setCountry(String country) {
        // setValue must be called on the main thread, and active observers are notified at once.
        this.country.setValue(country);
    }

    public LiveData<Integer> getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state.setValue(state);
    }


}
