/*
 * Base for fragments that request navigation: onCreate fetches the NavigationViewModel scoped to
 * the host activity, so the fragments of one activity share one instance, and setNavigationEvent
 * forwards events to it once onCreate has run.
 */
package com.evdevio.mobilebadge.ble20;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evdevio.mobilebadge.ble20.enums.NavigationEvents;
import com.evdevio.mobilebadge.ble20.models.NavigationViewModel;

public abstract class BaseFragment extends Fragment {
    private NavigationViewModel navigationViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigationViewModel = ViewModelProviders.of(getActivity()).get(NavigationViewModel.class);
    }

    protected void setNavigationEvent(NavigationEvents navigationEvent) {
        navigationViewModel.setNavigationEvent(navigationEvent);
    }
}
