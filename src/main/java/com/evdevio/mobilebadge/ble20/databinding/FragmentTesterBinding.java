/*
 * Holds typed references to the views of the fragment_tester layout and to the observable values
 * those views show, and creates instances by inflating that layout or by wrapping a view already
 * built from it. The setters are abstract and FragmentTesterBindingImpl implements them: it stores
 * each value in the matching protected m-field and schedules a rebind. The getters here only
 * return those fields. The expected order is to inflate or bind first, then hand over the
 * observables and the DeviceTester. After that the views follow changes to those observables.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.evdevio.mobilebadge.ble20.R;
import com.evdevio.mobilebadge.ble20.utils.DeviceTester;

/**
 * Every view field is final and assigned once in the constructor, so views are looked up only when
 * the binding is built and not on later updates.
 */
public abstract class FragmentTesterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout LayoutCurrentRssi;
    @NonNull
    public final Button buttonConnect;
    @NonNull
    public final Button buttonSendEmail;
    @NonNull
    public final Button buttonTestSequence;
    @NonNull
    public final CheckBox cbConnectAuto;
    @NonNull
    public final ConstraintLayout contentMain;
    @NonNull
    public final TextView currentRssiCaption;
    @NonNull
    public final TextView currentRssiValueDisplay;
    /**
     * This is the binding of the included footer layout, not a plain view. The constructor
     * registers it as a contained binding so the footer's own updates run together with this
     * layout's.
     */
    @NonNull
    public final FooterBinding footer;
    @NonNull
    public final LinearLayout layoutCalibration;
    @NonNull
    public final LinearLayout layoutConnectionControl;
    @NonNull
    public final LinearLayout layoutData;
    @NonNull
    public final LinearLayout layoutPhoneManufacturer;
    @NonNull
    public final LinearLayout layoutPhoneModel;
    @NonNull
    public final LinearLayout layoutPhoneRssi;
    @NonNull
    public final LinearLayout layoutPhoneRssiSource;
    @NonNull
    public final LinearLayout layoutRepeatedConnection;
    @NonNull
    public final TextView phoneManufacturerCaption;
    @NonNull
    public final TextView phoneManufacturerDisplay;
    @NonNull
    public final TextView phoneModelCaption;
    @NonNull
    public final TextView phoneModelDisplay;
    @NonNull
    public final TextView phoneRssiCaption;
    @NonNull
    public final TextView phoneRssiSourceCaption;
    @NonNull
    public final TextView phoneRssiSourceDisplay;
    @NonNull
    public final TextView phoneRssiValueDisplay;
    @NonNull
    public final TextView textCounter;
    @NonNull
    public final TextView textCounterCaption;
    @NonNull
    public final TextView textDelay;
    @NonNull
    public final TextView textDelayCaption;
    @Bindable
    protected ObservableInt mCurrentRssi;
    @Bindable
    protected ObservableInt mDeviceThresholdRssiAt15cm;
    @Bindable
    protected ObservableField<String> mRssiTresholdValueSource;
    @Bindable
    protected ObservableInt mConnectionCounter;
    @Bindable
    protected ObservableLong mConnectionDelayAverage;
    /**
     * Unlike the other bindable values this is a plain object, not an observable. Nothing watches
     * it for changes; it is read only at the moment a button is clicked.
     */
    @Bindable
    protected DeviceTester mDeviceTester;
    @Bindable
    protected ObservableBoolean mIsTestRunning;

    /**
     * _localFieldCount tells the base class how many slots to reserve for watched observables. The
     * subclass passes 7: six observable variables plus the footer binding.
     */
    protected FragmentTesterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout LayoutCurrentRssi, Button buttonConnect, Button buttonSendEmail,
            Button buttonTestSequence, CheckBox cbConnectAuto, ConstraintLayout contentMain,
            TextView currentRssiCaption, TextView currentRssiValueDisplay, FooterBinding footer,
            LinearLayout layoutCalibration, LinearLayout layoutConnectionControl,
            LinearLayout layoutData, LinearLayout layoutPhoneManufacturer,
            LinearLayout layoutPhoneModel, LinearLayout layoutPhoneRssi,
            LinearLayout layoutPhoneRssiSource, LinearLayout layoutRepeatedConnection,
            TextView phoneManufacturerCaption, TextView phoneManufacturerDisplay,
            TextView phoneModelCaption, TextView phoneModelDisplay, TextView phoneRssiCaption,
            TextView phoneRssiSourceCaption, TextView phoneRssiSourceDisplay,
            TextView phoneRssiValueDisplay, TextView textCounter, TextView textCounterCaption,
            TextView textDelay, TextView textDelayCaption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LayoutCurrentRssi = LayoutCurrentRssi;
        this.buttonConnect = buttonConnect;
        this.buttonSendEmail = buttonSendEmail;
        this.buttonTestSequence = buttonTestSequence;
        this.cbConnectAuto = cbConnectAuto;
        this.contentMain = contentMain;
        this.currentRssiCaption = currentRssiCaption;
        this.currentRssiValueDisplay = currentRssiValueDisplay;
        this.footer = footer;
        // Links the footer binding to this one, so rebind requests raised inside the footer go
        // through this binding instead of being handled on their own.
        setContainedBinding(this.footer);
        this.layoutCalibration = layoutCalibration;
        this.layoutConnectionControl = layoutConnectionControl;
        this.layoutData = layoutData;
        this.layoutPhoneManufacturer = layoutPhoneManufacturer;
        this.layoutPhoneModel = layoutPhoneModel;
        this.layoutPhoneRssi = layoutPhoneRssi;
        this.layoutPhoneRssiSource = layoutPhoneRssiSource;
        this.layoutRepeatedConnection = layoutRepeatedConnection;
        this.phoneManufacturerCaption = phoneManufacturerCaption;
        this.phoneManufacturerDisplay = phoneManufacturerDisplay;
        this.phoneModelCaption = phoneModelCaption;
        this.phoneModelDisplay = phoneModelDisplay;
        this.phoneRssiCaption = phoneRssiCaption;
        this.phoneRssiSourceCaption = phoneRssiSourceCaption;
        this.phoneRssiSourceDisplay = phoneRssiSourceDisplay;
        this.phoneRssiValueDisplay = phoneRssiValueDisplay;
        this.textCounter = textCounter;
        this.textCounterCaption = textCounterCaption;
        this.textDelay = textDelay;
        this.textDelayCaption = textDelayCaption;
    }

    /**
     * Null is accepted here and by the other numeric setters; the subclass then displays "0" for
     * the value instead of failing.
     */
    public abstract void setCurrentRssi(@Nullable ObservableInt currentRssi);

    /**
     * Returns the last observable passed to the setter, not its current number. Callers must call
     * get() on it and must handle null.
     */
    @Nullable
    public ObservableInt getCurrentRssi() {
        return mCurrentRssi;
    }

    public abstract void setDeviceThresholdRssiAt15cm(@Nullable ObservableInt deviceThresholdRssiAt15cm);

    @Nullable
    public ObservableInt getDeviceThresholdRssiAt15cm() {
        return mDeviceThresholdRssiAt15cm;
    }

    public abstract void setRssiTresholdValueSource(@Nullable ObservableField<String> rssiTresholdValueSource);

    @Nullable
    public ObservableField<String> getRssiTresholdValueSource() {
        return mRssiTresholdValueSource;
    }

    public abstract void setConnectionCounter(@Nullable ObservableInt connectionCounter);

    @Nullable
    public ObservableInt getConnectionCounter() {
        return mConnectionCounter;
    }

    public abstract void setConnectionDelayAverage(@Nullable ObservableLong connectionDelayAverage);

    @Nullable
    public ObservableLong getConnectionDelayAverage() {
        return mConnectionDelayAverage;
    }

    /**
     * Replacing the tester changes only what later clicks act on, because no view text is computed
     * from it.
     */
    public abstract void setDeviceTester(@Nullable DeviceTester deviceTester);

    @Nullable
    public DeviceTester getDeviceTester() {
        return mDeviceTester;
    }

    public abstract void setIsTestRunning(@Nullable ObservableBoolean isTestRunning);

    @Nullable
    public ObservableBoolean getIsTestRunning() {
        return mIsTestRunning;
    }

    /**
     * Inflates fragment_tester using the default binding component. With attachToRoot false, root
     * only supplies layout parameters, and the caller must add the returned root view itself.
     */
    @NonNull
    public static FragmentTesterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above, but the caller passes an explicit component; the overload above
     * passes the default one.
     */
    @NonNull
    @Deprecated
    public static FragmentTesterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTesterBinding>inflateInternal(inflater, R.layout.fragment_tester, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout parameters
     * from a container.
     */
    @NonNull
    public static FragmentTesterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTesterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentTesterBinding>inflateInternal(inflater, R.layout.fragment_tester, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_tester, using the default binding
     * component.
     */
    public static FragmentTesterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTesterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding is built for the view, and the result is cast to
        // this type. Passing a view from another layout therefore cannot yield a working
        // FragmentTesterBinding.
        return (FragmentTesterBinding)bind(component, view, R.layout.fragment_tester);
    }
}
