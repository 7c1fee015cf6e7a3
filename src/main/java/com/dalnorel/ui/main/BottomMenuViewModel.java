/*
 * Holds the selected bottom-menu position as LiveData; setselectedBottomMenu uses setValue, so it
 * must be called on the main thread.
 */
package com.dalnorel.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BottomMenuViewModel extends ViewModel {
    private MutableLiveData<Integer> selectedBottomMenu = new MutableLiveData<>();

    public void setselectedBottomMenu(int pos) {
        selectedBottomMenu.setValue(pos);
    }

    LiveData<Integer> getselectedBottomMenu() {
        return selectedBottomMenu;
    }

}
