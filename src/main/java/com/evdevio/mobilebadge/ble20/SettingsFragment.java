/*
 * Builds the settings screen by inflating a data-binding layout and giving it the settings objects
 * held by the AppController: background mode, NFC HCE, and the printer and industrial RSSI
 * thresholds, each as raw and converted values. The binding gets the application's own field
 * objects, so what the screen shows follows those shared fields. It also shows this device's
 * Android ID in upper case.
 */
package com.evdevio.mobilebadge.ble20;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.evdevio.mobilebadge.ble20.databinding.FragmentSettingsBinding;

public class SettingsFragment extends BaseFragment {

    private View mRootView;
    private AppCompatCheckBox checkService;

    private FragmentSettingsBinding fragmentBinding;

    public SettingsFragment() {
        // Required empty public constructor
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The cast requires the hosting application to be AppController.
        AppController applicationData = (AppController) getActivity().getApplication();

        fragmentBinding = FragmentSettingsBinding.inflate(inflater, container, false);
        // The footer view model comes from the hosting activity, so this fragment must be shown
        // inside MobileBadgeActivity.
        fragmentBinding.footer.setViewModel(((MobileBadgeActivity) getActivity()).footerViewModel);
        mRootView = fragmentBinding.getRoot();

        fragmentBinding.setBackgroundModeOn(applicationData.isBackgroundModeSettingOn);
        fragmentBinding.setNfcHceOn(applicationData.isNfcHceSettingOn);
        fragmentBinding.setCurrentThresholdRssiPrinterAt15cm(applicationData.currentThresholdRssiPrinterAt15cm);
        fragmentBinding.setCurrentThresholdRssiPrinterAt15cmConverted(applicationData.currentThresholdRssiPrinterAt15cmConverted);
        fragmentBinding.setCurrentThresholdRssiIndustrialAt15cm(applicationData.currentThresholdRssiIndustrialAt15cm);
        fragmentBinding.setCurrentThresholdRssiIndustrialAt15cmConverted(applicationData.currentThresholdRssiIndustrialAt15cmConverted);
        TextView deviceIdDisplay = mRootView.findViewById(R.id.phone_id_display);
        // The ANDROID_ID secure setting is read straight from the content resolver, and the result
        // is shown in upper case.
        String androidId = Settings.Secure.getString(getActivity().getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceIdDisplay.setText(androidId.toUpperCase());

        return mRootView;
    }
}
