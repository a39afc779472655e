/*
 * Declares the view references and observable state for the settings layout: two switches, two
 * seek bars with value and unit texts, captions, a phone-id area and an included footer binding.
 * Six bindable fields hold observable ints and booleans. Each has a getter here, while the
 * matching setter is abstract and left to the concrete subclass. The static inflate and bind
 * overloads create or wrap the layout and return it typed as this class, filling in
 * DataBindingUtil's default component when none is given.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevio.mobilebadge.ble20.R;

public abstract class FragmentSettingsBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Switch backgroundModeSwitch;
    public final com.evdevio.mobilebadge.ble20.databinding.FooterBinding footer;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.TextView longRangeCaption;
    public final android.widget.Switch nfcHceSwitch;
    public final androidx.appcompat.widget.AppCompatTextView phoneIdCaption;
    public final androidx.appcompat.widget.AppCompatTextView phoneIdDisplay;
    public final androidx.constraintlayout.widget.ConstraintLayout phoneIdLayout;
    public final androidx.appcompat.widget.AppCompatTextView rssiCaption;
    public final androidx.constraintlayout.widget.ConstraintLayout rssiSettingLayout;
    public final androidx.appcompat.widget.AppCompatSeekBar settingRssiIndustrialApplication;
    public final androidx.appcompat.widget.AppCompatSeekBar settingRssiPrinterApplication;
    public final android.widget.TextView shortRangeCaption;
    public final androidx.appcompat.widget.AppCompatTextView textRssiIndustrialApplication;
    public final androidx.appcompat.widget.AppCompatTextView textRssiMax;
    public final androidx.appcompat.widget.AppCompatTextView textRssiMin;
    public final androidx.appcompat.widget.AppCompatTextView textRssiPrinterApplication;
    public final androidx.appcompat.widget.AppCompatTextView textRssiUnitsIndustrialApplication;
    public final androidx.appcompat.widget.AppCompatTextView textRssiUnitsPrinterApplication;
    /**
     * These four ObservableInt holders come in pairs, a plain form and a Converted form. Each
     * stays null until its setter runs. An ObservableInt reports its own value changes, so a value
     * can change while the same holder stays set.
     */
    @androidx.databinding.Bindable
    protected androidx.databinding.ObservableInt mCurrentThresholdRssiPrinterAt15cm;
    @androidx.databinding.Bindable
    protected androidx.databinding.ObservableInt mCurrentThresholdRssiPrinterAt15cmConverted;
    @androidx.databinding.Bindable
    protected androidx.databinding.ObservableInt mCurrentThresholdRssiIndustrialAt15cm;
    @androidx.databinding.Bindable
    protected androidx.databinding.ObservableInt mCurrentThresholdRssiIndustrialAt15cmConverted;
    /**
     * Observable flags that, like the ints above, stay null until set and report their own changes
     * through set().
     */
    @androidx.databinding.Bindable
    protected androidx.databinding.ObservableBoolean mBackgroundModeOn;
    @androidx.databinding.Bindable
    protected androidx.databinding.ObservableBoolean mNfcHceOn;

    /**
     * The view arguments arrive in alphabetical order of their field names, matching the field
     * list, so a subclass must pass them in exactly that order. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Switch backgroundModeSwitch
        , com.evdevio.mobilebadge.ble20.databinding.FooterBinding footer
        , android.widget.LinearLayout linearLayout2
        , android.widget.TextView longRangeCaption
        , android.widget.Switch nfcHceSwitch
        , androidx.appcompat.widget.AppCompatTextView phoneIdCaption
        , androidx.appcompat.widget.AppCompatTextView phoneIdDisplay
        , androidx.constraintlayout.widget.ConstraintLayout phoneIdLayout
        , androidx.appcompat.widget.AppCompatTextView rssiCaption
        , androidx.constraintlayout.widget.ConstraintLayout rssiSettingLayout
        , androidx.appcompat.widget.AppCompatSeekBar settingRssiIndustrialApplication
        , androidx.appcompat.widget.AppCompatSeekBar settingRssiPrinterApplication
        , android.widget.TextView shortRangeCaption
        , androidx.appcompat.widget.AppCompatTextView textRssiIndustrialApplication
        , androidx.appcompat.widget.AppCompatTextView textRssiMax
        , androidx.appcompat.widget.AppCompatTextView textRssiMin
        , androidx.appcompat.widget.AppCompatTextView textRssiPrinterApplication
        , androidx.appcompat.widget.AppCompatTextView textRssiUnitsIndustrialApplication
        , androidx.appcompat.widget.AppCompatTextView textRssiUnitsPrinterApplication
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundModeSwitch = backgroundModeSwitch;
        this.footer = footer;
        // Links the included footer's binding to this one. It comes after the assignment so that
        // the stored reference is registered, not the unset field.
        setContainedBinding(this.footer);
        this.linearLayout2 = linearLayout2;
        this.longRangeCaption = longRangeCaption;
        this.nfcHceSwitch = nfcHceSwitch;
        this.phoneIdCaption = phoneIdCaption;
        this.phoneIdDisplay = phoneIdDisplay;
        this.phoneIdLayout = phoneIdLayout;
        this.rssiCaption = rssiCaption;
        this.rssiSettingLayout = rssiSettingLayout;
        this.settingRssiIndustrialApplication = settingRssiIndustrialApplication;
        this.settingRssiPrinterApplication = settingRssiPrinterApplication;
        this.shortRangeCaption = shortRangeCaption;
        this.textRssiIndustrialApplication = textRssiIndustrialApplication;
        this.textRssiMax = textRssiMax;
        this.textRssiMin = textRssiMin;
        this.textRssiPrinterApplication = textRssiPrinterApplication;
        this.textRssiUnitsIndustrialApplication = textRssiUnitsIndustrialApplication;
        this.textRssiUnitsPrinterApplication = textRssiUnitsPrinterApplication;
    }
    /**
     * The setter is abstract: storing the field and any notification happen in the concrete
     * subclass, so the getter below returns only what that subclass stored.
     */
    public abstract void setCurrentThresholdRssiPrinterAt15cm(@Nullable androidx.databinding.ObservableInt currentThresholdRssiPrinterAt15cm);
    @Nullable
    public androidx.databinding.ObservableInt getCurrentThresholdRssiPrinterAt15cm() {
        return mCurrentThresholdRssiPrinterAt15cm;
    }
    /**
     * The Converted counterpart follows the same pattern, with its own holder and no link to the
     * plain value in this class.
     */
    public abstract void setCurrentThresholdRssiPrinterAt15cmConverted(@Nullable androidx.databinding.ObservableInt currentThresholdRssiPrinterAt15cmConverted);
    @Nullable
    public androidx.databinding.ObservableInt getCurrentThresholdRssiPrinterAt15cmConverted() {
        return mCurrentThresholdRssiPrinterAt15cmConverted;
    }
    /**
     * The industrial pair mirrors the printer pair above: an abstract setter, and a getter that
     * returns the protected field.
     */
    public abstract void setCurrentThresholdRssiIndustrialAt15cm(@Nullable androidx.databinding.ObservableInt currentThresholdRssiIndustrialAt15cm);
    @Nullable
    public androidx.databinding.ObservableInt getCurrentThresholdRssiIndustrialAt15cm() {
        return mCurrentThresholdRssiIndustrialAt15cm;
    }
    public abstract void setCurrentThresholdRssiIndustrialAt15cmConverted(@Nullable androidx.databinding.ObservableInt currentThresholdRssiIndustrialAt15cmConverted);
    @Nullable
    public androidx.databinding.ObservableInt getCurrentThresholdRssiIndustrialAt15cmConverted() {
        return mCurrentThresholdRssiIndustrialAt15cmConverted;
    }
    /**
     * The two boolean flags use the same pattern, and each returns null from its getter before any
     * set.
     */
    public abstract void setBackgroundModeOn(@Nullable androidx.databinding.ObservableBoolean backgroundModeOn);
    @Nullable
    public androidx.databinding.ObservableBoolean getBackgroundModeOn() {
        return mBackgroundModeOn;
    }
    public abstract void setNfcHceOn(@Nullable androidx.databinding.ObservableBoolean nfcHceOn);
    @Nullable
    public androidx.databinding.ObservableBoolean getNfcHceOn() {
        return mNfcHceOn;
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_settings; attachToRoot decides whether the new view is added to root
        // or root only supplies layout parameters.
        return (FragmentSettingsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must add the returned view to a hierarchy itself.
        return (FragmentSettingsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        // Uses the default component, as the single-argument inflate does.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes that view is the root of a fragment_settings layout; this wraps the
        // existing view instead of inflating a new one.
        return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
    }
}
