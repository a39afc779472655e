/*
 * Holds the latest navigation event in LiveData: fragments and menus set it, and the activity
 * observes it to switch screens or dialogs.
 */
package com.evdevio.mobilebadge.ble20.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdevio.mobilebadge.ble20.enums.NavigationEvents;

/**
 * Carries the last navigation event from the fragments and menus to MobileBadgeActivity.
 */
public class NavigationViewModel extends ViewModel {
    private final MutableLiveData<NavigationEvents> navigationLiveData = new MutableLiveData<>();

    public void setNavigationEvent(NavigationEvents navigationEvent) {
        // setValue must run on the main thread; observers get only the latest value, so two quick
        // events can collapse into one.
        navigationLiveData.setValue(navigationEvent);
    }

    public LiveData<NavigationEvents> getNavigationLiveData() {
        return navigationLiveData;
    }
}
