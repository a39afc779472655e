/*
 * Shows the requirements screen through data binding, with its footer bound to the hosting
 * activity's FooterViewModel so footer links open in a browser.
 */
package com.evdevio.mobilebadge.ble20;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdevio.mobilebadge.ble20.databinding.FragmentRequirementsBinding;

public class RequirementsFragment extends BaseFragment {
    private FragmentRequirementsBinding binding;
    private View mRootView;

    public static RequirementsFragment newInstance() {
        return new RequirementsFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentRequirementsBinding.inflate(inflater, container, false);
        // Casts the host to MobileBadgeActivity, so this fragment works only inside that activity.
        binding.footer.setViewModel(((MobileBadgeActivity) getActivity()).footerViewModel);
        mRootView = binding.getRoot();

        return mRootView;
    }
}
