/*
 * Declares the view references for the requirements layout and the static ways to obtain them.
 * Each public field is a view from that layout, and footer is the binding of an included layout,
 * registered as a contained binding so the parent can drive it. The inflate overloads inflate the
 * layout and return its binding, and the bind overloads wrap a view that is already inflated. The
 * overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevio.mobilebadge.ble20.R;

public abstract class FragmentRequirementsBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView downloadLinkDescriptionDisplay;
    public final android.widget.TextView downloadLinkDisplay;
    public final com.evdevio.mobilebadge.ble20.databinding.FooterBinding footer;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.TextView minFirmware;
    public final android.widget.TextView minFirmwareDescriptionDisplay;
    public final android.widget.TextView supportedHardwareDescriptionDisplay;
    public final android.widget.TextView supportedHardwareDisplay;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observed fields. The view
     * arguments arrive already looked up and are only stored.
     */
    protected FragmentRequirementsBinding(Object _bindingComponent, View _root, int _localFieldCount

        , android.widget.TextView downloadLinkDescriptionDisplay
        , android.widget.TextView downloadLinkDisplay
        , com.evdevio.mobilebadge.ble20.databinding.FooterBinding footer
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView minFirmware
        , android.widget.TextView minFirmwareDescriptionDisplay
        , android.widget.TextView supportedHardwareDescriptionDisplay
        , android.widget.TextView supportedHardwareDisplay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadLinkDescriptionDisplay = downloadLinkDescriptionDisplay;
        this.downloadLinkDisplay = downloadLinkDisplay;
        this.footer = footer;
        // Registers the footer as a child of this binding. It must come after the assignment,
        // otherwise the unset field would be passed.
        setContainedBinding(this.footer);
        this.linearLayout = linearLayout;
        this.minFirmware = minFirmware;
        this.minFirmwareDescriptionDisplay = minFirmwareDescriptionDisplay;
        this.supportedHardwareDescriptionDisplay = supportedHardwareDescriptionDisplay;
        this.supportedHardwareDisplay = supportedHardwareDisplay;
    }

    @NonNull
    public static FragmentRequirementsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRequirementsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is added to root.
        return (FragmentRequirementsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_requirements, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRequirementsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRequirementsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent, so the view comes back detached and without parent layout
        // parameters.
        return (FragmentRequirementsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_requirements, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentRequirementsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRequirementsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes that view is the root of a fragment_requirements layout.
        return (FragmentRequirementsBinding)bind(bindingComponent, view, R.layout.fragment_requirements);
    }
}
