/*
 * Shows the location-off screen and gives its binding a ClickAction, so that a control in the
 * layout can open the system location-source settings.
 */
package com.evdevio.mobilebadge.ble20;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdevio.mobilebadge.ble20.databinding.FragmentLocationOffBinding;

public class LocationOffFragment extends BaseFragment
{
    private View  mRootView;
    private FragmentLocationOffBinding fragmentBinding;

    public static LocationOffFragment newInstance()
    {
        return new LocationOffFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState)
    {
        AppController app = (AppController) getActivity().getApplication();

        // Passing false leaves attaching the root to the fragment host; container is used here
        // only for layout parameters.
        fragmentBinding = FragmentLocationOffBinding.inflate(inflater, container, false);
        // Sets the clickAction binding variable, through which the layout reaches
        // goToLocationSettings.
        fragmentBinding.setClickAction(new ClickAction());

        mRootView = fragmentBinding.getRoot();

        return mRootView;
    }

    /**
     * ClickAction is an inner, non-static class, so it can call the enclosing fragment's
     * startActivity.
     */
    public class ClickAction
    {
        public void goToLocationSettings()
        {
            Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(i);
        }
    }
}
