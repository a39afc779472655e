/*
 * Connects the fragment_tester views to their observable values and to the handlers of two
 * buttons. Each setter call, and each change reported by a watched observable, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a copy of the bits, clears them,
 * and rewrites only the views whose bits are set. Bit 0x100 stands for a full refresh and is part
 * of every mask, so invalidateAll rewrites every view. Clicks arrive in _internalCallbackOnClick,
 * which uses the current tester and running flag. The footer binding is invalidated, checked for
 * pending work, given the lifecycle owner and bound along with this layout.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevio.mobilebadge.ble20.R;

/**
 * Implementing Listener lets both click-callback objects pass clicks back here, each tagged with
 * its own numeric source id.
 */
public class FragmentTesterBindingImpl extends FragmentTesterBinding implements com.evdevio.mobilebadge.ble20.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include: inside view 0 (the root), the "footer" include is stored in
     * slot 12 of the bindings array and built from the footer layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 13–28, so the constructor can
     * still hand them to the base class as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is the running flag, 0x2 the RSSI source text, 0x4 the delay average, 0x8 the
     * threshold, 0x10 the counter, 0x20 the current RSSI, 0x40 the footer, 0x80 the tester and
     * 0x100 a full refresh. It starts at -1 (all bits set) until the constructor's invalidateAll
     * replaces it with 0x100. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mCallback6 carries source id 2 and is attached to buttonSendEmail. mCallback5 carries id 1
     * and goes on buttonTestSequence. Both are attached in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;

    static {
        // The array has 29 slots: 0 is the root, 1–11 are views with expressions, 12 is the footer
        // and 13–28 come from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0,
                new String[]{"footer"},
                new int[]{12},
                new int[]{R.layout.footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutData, 13);
        sViewsWithIds.put(R.id.layoutPhoneManufacturer, 14);
        sViewsWithIds.put(R.id.phone_manufacturer_caption, 15);
        sViewsWithIds.put(R.id.layoutPhoneModel, 16);
        sViewsWithIds.put(R.id.phone_model_caption, 17);
        sViewsWithIds.put(R.id.layoutPhoneRssi, 18);
        sViewsWithIds.put(R.id.phone_rssi_caption, 19);
        sViewsWithIds.put(R.id.layoutPhoneRssiSource, 20);
        sViewsWithIds.put(R.id.phone_rssi_source_caption, 21);
        sViewsWithIds.put(R.id.layoutCalibration, 22);
        sViewsWithIds.put(R.id.LayoutCurrentRssi, 23);
        sViewsWithIds.put(R.id.current_rssi_caption, 24);
        sViewsWithIds.put(R.id.layoutConnectionControl, 25);
        sViewsWithIds.put(R.id.layoutRepeatedConnection, 26);
        sViewsWithIds.put(R.id.textCounterCaption, 27);
        sViewsWithIds.put(R.id.textDelayCaption, 28);
    }

    public FragmentTesterBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 29 slots using tags, the include and
        // ids. The private constructor then unpacks the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentTesterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots: slots 0–5 are used by the setters' updateRegistration calls, and
        // slot 6 is the footer. These match the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (com.evdevio.mobilebadge.ble20.databinding.FooterBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            );
        // These views were found through their layout tags. The tags are cleared once the
        // references are held. The caption and container views listed in sViewsWithIds were found
        // by id and are left alone.
        this.buttonConnect.setTag(null);
        this.buttonSendEmail.setTag(null);
        this.buttonTestSequence.setTag(null);
        this.cbConnectAuto.setTag(null);
        this.contentMain.setTag(null);
        this.currentRssiValueDisplay.setTag(null);
        this.phoneManufacturerDisplay.setTag(null);
        this.phoneModelDisplay.setTag(null);
        this.phoneRssiSourceDisplay.setTag(null);
        this.phoneRssiValueDisplay.setTag(null);
        this.textCounter.setTag(null);
        this.textDelay.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback6 = new com.evdevio.mobilebadge.ble20.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.evdevio.mobilebadge.ble20.generated.callback.OnClickListener(this, 1);
        // The click listeners are created above so that the full refresh scheduled here has them
        // to attach. Until that pass runs, the views show the layout's own values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is a plain assignment, not an OR, because 0x100 already covers every view and makes
        // the individual bits redundant.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The footer is invalidated too, so a full refresh of this layout also redraws the
        // included footer.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is set here or if the footer has its own pending
            // work. The footer is checked after this binding's lock has been released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids dispatch as follows: 14 running flag, 16 RSSI source, 4 delay average, 12
        // tester, 13 threshold, 3 counter, 5 current RSSI. Each setter notifies with the same id
        // it is dispatched on. An unknown id changes nothing and returns false. A value of the
        // wrong type fails with ClassCastException at the cast.
        if (14 == variableId) {
            setIsTestRunning((androidx.databinding.ObservableBoolean) variable);
        }
        else if (16 == variableId) {
            setRssiTresholdValueSource((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (4 == variableId) {
            setConnectionDelayAverage((androidx.databinding.ObservableLong) variable);
        }
        else if (12 == variableId) {
            setDeviceTester((com.evdevio.mobilebadge.ble20.utils.DeviceTester) variable);
        }
        else if (13 == variableId) {
            setDeviceThresholdRssiAt15cm((androidx.databinding.ObservableInt) variable);
        }
        else if (3 == variableId) {
            setConnectionCounter((androidx.databinding.ObservableInt) variable);
        }
        else if (5 == variableId) {
            setCurrentRssi((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTestRunning(@Nullable androidx.databinding.ObservableBoolean IsTestRunning) {
        // Moves slot 0's listener from the previously held observable to the new one, so a later
        // set() on it reaches onFieldChange case 0. Passing null just leaves the slot unwatched.
        updateRegistration(0, IsTestRunning);
        this.mIsTestRunning = IsTestRunning;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone watching this binding that the variable itself was replaced. The rebind
        // request then brings the views up to date.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setRssiTresholdValueSource(@Nullable androidx.databinding.ObservableField<java.lang.String> RssiTresholdValueSource) {
        updateRegistration(1, RssiTresholdValueSource);
        this.mRssiTresholdValueSource = RssiTresholdValueSource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setConnectionDelayAverage(@Nullable androidx.databinding.ObservableLong ConnectionDelayAverage) {
        updateRegistration(2, ConnectionDelayAverage);
        this.mConnectionDelayAverage = ConnectionDelayAverage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDeviceTester(@Nullable com.evdevio.mobilebadge.ble20.utils.DeviceTester DeviceTester) {
        // The tester gets no updateRegistration slot; it is not watched, and only click handling
        // reads it.
        this.mDeviceTester = DeviceTester;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setDeviceThresholdRssiAt15cm(@Nullable androidx.databinding.ObservableInt DeviceThresholdRssiAt15cm) {
        updateRegistration(3, DeviceThresholdRssiAt15cm);
        this.mDeviceThresholdRssiAt15cm = DeviceThresholdRssiAt15cm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setConnectionCounter(@Nullable androidx.databinding.ObservableInt ConnectionCounter) {
        updateRegistration(4, ConnectionCounter);
        this.mConnectionCounter = ConnectionCounter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCurrentRssi(@Nullable androidx.databinding.ObservableInt CurrentRssi) {
        updateRegistration(5, CurrentRssi);
        this.mCurrentRssi = CurrentRssi;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the footer so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. A result of true means a
        // dirty bit was set, and the base class then schedules a rebind. Any other slot number
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsTestRunning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRssiTresholdValueSource((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeConnectionDelayAverage((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onChangeDeviceThresholdRssiAt15cm((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeConnectionCounter((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeCurrentRssi((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeFooter((com.evdevio.mobilebadge.ble20.databinding.FooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsTestRunning(androidx.databinding.ObservableBoolean IsTestRunning, int fieldId) {
        // fieldId 0 is the catch-all id an observable sends when its whole value is set, as with
        // ObservableBoolean.set(true). Any other id is ignored and returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRssiTresholdValueSource(androidx.databinding.ObservableField<java.lang.String> RssiTresholdValueSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionDelayAverage(androidx.databinding.ObservableLong ConnectionDelayAverage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceThresholdRssiAt15cm(androidx.databinding.ObservableInt DeviceThresholdRssiAt15cm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionCounter(androidx.databinding.ObservableInt ConnectionCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentRssi(androidx.databinding.ObservableInt CurrentRssi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(com.evdevio.mobilebadge.ble20.databinding.FooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step. A change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so the whole pass uses one set of values even if a
        // setter replaces one midway.
        androidx.databinding.ObservableBoolean isTestRunning = mIsTestRunning;
        androidx.databinding.ObservableField<java.lang.String> rssiTresholdValueSource = mRssiTresholdValueSource;
        androidx.databinding.ObservableLong connectionDelayAverage = mConnectionDelayAverage;
        com.evdevio.mobilebadge.ble20.utils.DeviceTester deviceTester = mDeviceTester;
        androidx.databinding.ObservableInt deviceThresholdRssiAt15cm = mDeviceThresholdRssiAt15cm;
        androidx.databinding.ObservableInt connectionCounter = mConnectionCounter;
        androidx.databinding.ObservableInt currentRssi = mCurrentRssi;

        java.lang.String androidxDatabindingObservableFieldStringRssiTresholdValueSourceGet = null;
        java.lang.String beansStringBuilderAppendStringConnectionDelayAverageComplesConversionIntegerToStringLongconnectionDelayAverageGet = null;
        java.lang.String beansStringBuilderAppendStringDeviceThresholdRssiAt15cmIntegerToStringDevicethresholdrssiat15cmget = null;
        java.lang.String beansStringBuilderAppendStringConnectionCounterIntegerToStringConnectioncountergetCurrentRssi = null;
        java.lang.String javaLangStringValueOfCurrentRssiGet = null;
        boolean isTestRunningInvert = false;

        java.lang.String isTestRunningJavaLangStringButtonTestSequ = null;
        boolean isTestRunningIsTestRunningGet = false;

        // A null running-flag observable counts as false. For example, when the flag is true the
        // inverted value is false, the three controls are disabled below, and the test button
        // shows stop_test_sequence. When the flag is false or null, the controls are enabled and
        // the button shows start_test_sequence.
        if ((dirtyFlags & 0x101L) != 0) {

                if (isTestRunning != null) {
                    // read isTestRunning.get()
                    isTestRunningIsTestRunningGet = isTestRunning.get();
                }

                // read !isTestRunning.get()
                isTestRunningInvert = !isTestRunningIsTestRunningGet;
            if((dirtyFlags & 0x101L) != 0) {
                if(isTestRunningIsTestRunningGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read isTestRunning.get() ? @string/stop_test_sequence : @string/start_test_sequence
                isTestRunningJavaLangStringButtonTestSequ = ((isTestRunningIsTestRunningGet) ? (buttonTestSequence.getResources().getString(R.string.stop_test_sequence)) : (buttonTestSequence.getResources().getString(R.string.start_test_sequence)));
        }
        // If either the observable or its content is null, the source display receives null text.
        if ((dirtyFlags & 0x102L) != 0) {

                if (rssiTresholdValueSource != null) {
                    // read rssiTresholdValueSource.get()
                    androidxDatabindingObservableFieldStringRssiTresholdValueSourceGet = rssiTresholdValueSource.get();
                }
        }
        // For example, a delay average of 250 gives "250", and a null observable gives "0".
        // Long.toString prints values beyond int range in full.
        if ((dirtyFlags & 0x104L) != 0) {

                if (connectionDelayAverage != null) {
                    // read connectionDelayAverage.get()
                    beansStringBuilderAppendStringConnectionDelayAverageComplesConversionIntegerToStringLongconnectionDelayAverageGet = java.lang.Long.toString(connectionDelayAverage.get());
                }
                else {
                    beansStringBuilderAppendStringConnectionDelayAverageComplesConversionIntegerToStringLongconnectionDelayAverageGet = java.lang.Long.toString(0);
                }
        }
        // The threshold is shown as a plain integer; for example -60 gives "-60", and a null
        // observable gives "0".
        if ((dirtyFlags & 0x108L) != 0) {

                if (deviceThresholdRssiAt15cm != null) {
                    // read deviceThresholdRssiAt15cm.get()
                    beansStringBuilderAppendStringDeviceThresholdRssiAt15cmIntegerToStringDevicethresholdrssiat15cmget = java.lang.Integer.toString(deviceThresholdRssiAt15cm.get());
                }
                else {
                    beansStringBuilderAppendStringDeviceThresholdRssiAt15cmIntegerToStringDevicethresholdrssiat15cmget = java.lang.Integer.toString(0);
                }
        }
        // The connection counter is shown the same way: 12 gives "12", and a null observable gives
        // "0".
        if ((dirtyFlags & 0x110L) != 0) {

                if (connectionCounter != null) {
                    // read connectionCounter.get()
                    beansStringBuilderAppendStringConnectionCounterIntegerToStringConnectioncountergetCurrentRssi = java.lang.Integer.toString(connectionCounter.get());
                }
                else {
                    beansStringBuilderAppendStringConnectionCounterIntegerToStringConnectioncountergetCurrentRssi = java.lang.Integer.toString(0);
                }
        }
        // The current RSSI keeps its sign, so -72 gives "-72". A null observable gives "0".
        if ((dirtyFlags & 0x120L) != 0) {

                if (currentRssi != null) {
                    // read currentRssi.get()
                    javaLangStringValueOfCurrentRssiGet = java.lang.Integer.toString(currentRssi.get());
                }
                else {
                    javaLangStringValueOfCurrentRssiGet = java.lang.Integer.toString(0);
                }
        }
        // The connect button, the send-email button and the auto-connect checkbox are enabled only
        // while no test is running. The test button's label tracks the same flag.
        if ((dirtyFlags & 0x101L) != 0) {

                this.buttonConnect.setEnabled(isTestRunningInvert);
                this.buttonSendEmail.setEnabled(isTestRunningInvert);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTestSequence, isTestRunningJavaLangStringButtonTestSequ);
                this.cbConnectAuto.setEnabled(isTestRunningInvert);
        }
        // These run only on a full refresh. The click listeners are attached, and the manufacturer
        // and model are fetched from PhoneData calls rather than observables, so they are read
        // once per invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

                this.buttonSendEmail.setOnClickListener(mCallback6);
                this.buttonTestSequence.setOnClickListener(mCallback5);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneManufacturerDisplay, com.evdevio.mobilebadge.ble20.utils.PhoneData.getDeviceManufacturer());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneModelDisplay, com.evdevio.mobilebadge.ble20.utils.PhoneData.getDeviceModel());
        }
        // Each text view is written only when its own bit or the full-refresh bit is set, so a
        // change to one value leaves the other displays untouched.
        if ((dirtyFlags & 0x120L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentRssiValueDisplay, javaLangStringValueOfCurrentRssiGet);
        }
        if ((dirtyFlags & 0x102L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneRssiSourceDisplay, androidxDatabindingObservableFieldStringRssiTresholdValueSourceGet);
        }
        if ((dirtyFlags & 0x108L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneRssiValueDisplay, beansStringBuilderAppendStringDeviceThresholdRssiAt15cmIntegerToStringDevicethresholdrssiat15cmget);
        }
        if ((dirtyFlags & 0x110L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCounter, beansStringBuilderAppendStringConnectionCounterIntegerToStringConnectioncountergetCurrentRssi);
        }
        if ((dirtyFlags & 0x104L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDelay, beansStringBuilderAppendStringConnectionDelayAverageComplesConversionIntegerToStringLongconnectionDelayAverageGet);
        }
        // Runs the footer's pending bindings in the same pass, after this layout's views have been
        // updated.
        executeBindingsOn(footer);
    }

    /**
     * sourceId 2 comes from the send-email button and sourceId 1 from the test-sequence button.
     * The tester and the running flag are read from the fields at click time.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // deviceTester != null
        boolean deviceTesterJavaLangObjectNull = false;
        // isTestRunning.get()
        boolean isTestRunningGet = false;
        // deviceTester
        com.evdevio.mobilebadge.ble20.utils.DeviceTester deviceTester = mDeviceTester;
        // deviceTester != null
        boolean deviceTesterJavaLangObjectNull1 = false;
        // isTestRunning != null
        boolean isTestRunningJavaLangObjectNull = false;
        // isTestRunning
        androidx.databinding.ObservableBoolean isTestRunning = mIsTestRunning;
        // deviceTester != null
        boolean deviceTesterJavaLangObjectNull2 = false;

        switch(sourceId) {
            case 2: {
                // deviceTester != null
                deviceTesterJavaLangObjectNull = (deviceTester) != (null);
                // With no tester set, the send-email click is ignored.
                if (deviceTesterJavaLangObjectNull) {

                    deviceTester.sendTestResults();
                }
                break;
            }
            case 1: {
                // deviceTester != null
                deviceTesterJavaLangObjectNull2 = (deviceTester) != (null);
                // isTestRunning != null
                isTestRunningJavaLangObjectNull = (isTestRunning) != (null);
                // If no running-flag observable has been set, a click on the test button does
                // nothing at all.
                if (isTestRunningJavaLangObjectNull) {

                    // deviceTester != null
                    deviceTesterJavaLangObjectNull1 = (deviceTester) != (null);
                    // isTestRunning.get()
                    isTestRunningGet = isTestRunning.get();
                    // The button toggles: when the flag is true the sequence is stopped, otherwise
                    // it is started. A null tester means nothing is called in either branch. The
                    // flag is not changed here, so the label updates only when the observable
                    // itself is set.
                    if (isTestRunningGet) {
                        if (deviceTesterJavaLangObjectNull1) {

                        deviceTester.stopTestSequence();
                        }
                    }
                    else {
                        // This branch uses the null check on the tester made before the flag was
                        // read. It has the same effect as the check in the stop branch.
                        if (deviceTesterJavaLangObjectNull2) {

                            deviceTester.startTestSequence();
                        }
                    }
                }
                break;
            }
        }
    }
}
