/*
 * Keeps a settings screen's views in step with observable values in both directions: two switches,
 * two seek bars, two threshold labels and a phone id label. Callers pass ObservableBoolean and
 * ObservableInt objects through the setters or setVariable. Each setter registers the object in a
 * local slot, marks a bit in mDirtyFlags and asks for a rebind. executeBindings later takes a
 * snapshot of those bits and pushes only the affected values into the views. Four inverse
 * listeners write changes the user makes on the switches and seek bars back into the same
 * observables, and the included footer binding is invalidated, given the lifecycle owner and
 * executed alongside this one.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.evdevio.mobilebadge.ble20.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * Describes the footer layout included into the root view at index 0; its binding object lands
     * in slot 8 of a 20-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"footer"},
            new int[] {8},
            new int[] {R.layout.footer});
        // Views listed here are only located and stored in slots 9 to 19; no value is ever bound
        // to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.phoneIdLayout, 10);
        sViewsWithIds.put(R.id.phone_id_caption, 11);
        sViewsWithIds.put(R.id.rssiSettingLayout, 12);
        sViewsWithIds.put(R.id.rssi_caption, 13);
        sViewsWithIds.put(R.id.short_range_caption, 14);
        sViewsWithIds.put(R.id.textRssiUnitsPrinterApplication, 15);
        sViewsWithIds.put(R.id.long_range_caption, 16);
        sViewsWithIds.put(R.id.textRssiUnitsIndustrialApplication, 17);
        sViewsWithIds.put(R.id.textRssiMin, 18);
        sViewsWithIds.put(R.id.textRssiMax, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private InverseBindingListener backgroundModeSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the background switch's checked state changes through the listener installed
        // in executeBindings, and copies the new state into the bound ObservableBoolean.
        @Override
        public void onChange() {
            // Inverse of mBackgroundModeOn.get()
            //         is mBackgroundModeOn.set((boolean) callbackArg_0)
            boolean callbackArg_0 = backgroundModeSwitch.isChecked();
            // localize variables for thread safety
            // mBackgroundModeOn
            androidx.databinding.ObservableBoolean mBackgroundModeOn = FragmentSettingsBindingImpl.this.mBackgroundModeOn;
            // mBackgroundModeOn != null
            boolean mBackgroundModeOnJavaLangObjectNull = false;



            // The field is read once into a local, so a setter that swaps it between the check and
            // the set cannot cause a null dereference; with no observable bound, the toggle is not
            // stored anywhere.
            mBackgroundModeOnJavaLangObjectNull = (mBackgroundModeOn) != (null);
            if (mBackgroundModeOnJavaLangObjectNull) {




                // Setting the observable reaches onChangeBackgroundModeOn, which marks bit 0x1, so
                // the next pass re-applies the same checked state to the switch.
                mBackgroundModeOn.set((callbackArg_0));
            }
        }
    };
    @Nullable
    private InverseBindingListener nfcHceSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same pattern as the background switch, writing the NFC switch state into its
        // ObservableBoolean; a toggle made while none is bound is not stored.
        @Override
        public void onChange() {
            // Inverse of mNfcHceOn.get()
            //         is mNfcHceOn.set((boolean) callbackArg_0)
            boolean callbackArg_0 = nfcHceSwitch.isChecked();
            // localize variables for thread safety
            // mNfcHceOn != null
            boolean mNfcHceOnJavaLangObjectNull = false;
            // mNfcHceOn
            androidx.databinding.ObservableBoolean mNfcHceOn = FragmentSettingsBindingImpl.this.mNfcHceOn;



            mNfcHceOnJavaLangObjectNull = (mNfcHceOn) != (null);
            if (mNfcHceOnJavaLangObjectNull) {




                mNfcHceOn.set((callbackArg_0));
            }
        }
    };
    @Nullable
    private InverseBindingListener settingRssiIndustrialApplicationandroidProgressAttrChanged = new InverseBindingListener() {
        // Copies the industrial seek bar's progress back into the converted observable whenever
        // the bar moves.
        @Override
        public void onChange() {
            // Inverse of mCurrentThresholdRssiIndustrialAt15cmConverted.get()
            //         is mCurrentThresholdRssiIndustrialAt15cmConverted.set((int) callbackArg_0)
            int callbackArg_0 = settingRssiIndustrialApplication.getProgress();
            // localize variables for thread safety
            // mCurrentThresholdRssiIndustrialAt15cmConverted != null
            boolean mCurrentThresholdRssiIndustrialAt15cmConvertedJavaLangObjectNull = false;
            // mCurrentThresholdRssiIndustrialAt15cmConverted
            androidx.databinding.ObservableInt mCurrentThresholdRssiIndustrialAt15cmConverted = FragmentSettingsBindingImpl.this.mCurrentThresholdRssiIndustrialAt15cmConverted;



            mCurrentThresholdRssiIndustrialAt15cmConvertedJavaLangObjectNull = (mCurrentThresholdRssiIndustrialAt15cmConverted) != (null);
            if (mCurrentThresholdRssiIndustrialAt15cmConvertedJavaLangObjectNull) {





                // Dividing by -1 negates the progress and undoes the multiply by -1 in
                // executeBindings: progress 60 is stored as -60, and a stored -60 is shown as
                // progress 60. With max 99, stored values span 0 to -99.
                mCurrentThresholdRssiIndustrialAt15cmConverted.set(((callbackArg_0)/(-1)));
            }
        }
    };
    @Nullable
    private InverseBindingListener settingRssiPrinterApplicationandroidProgressAttrChanged = new InverseBindingListener() {
        // Mirror of the industrial listener, for the printer seek bar and its converted
        // observable.
        @Override
        public void onChange() {
            // Inverse of mCurrentThresholdRssiPrinterAt15cmConverted.get()
            //         is mCurrentThresholdRssiPrinterAt15cmConverted.set((int) callbackArg_0)
            int callbackArg_0 = settingRssiPrinterApplication.getProgress();
            // localize variables for thread safety
            // mCurrentThresholdRssiPrinterAt15cmConverted != null
            boolean mCurrentThresholdRssiPrinterAt15cmConvertedJavaLangObjectNull = false;
            // mCurrentThresholdRssiPrinterAt15cmConverted
            androidx.databinding.ObservableInt mCurrentThresholdRssiPrinterAt15cmConverted = FragmentSettingsBindingImpl.this.mCurrentThresholdRssiPrinterAt15cmConverted;



            mCurrentThresholdRssiPrinterAt15cmConvertedJavaLangObjectNull = (mCurrentThresholdRssiPrinterAt15cmConverted) != (null);
            if (mCurrentThresholdRssiPrinterAt15cmConvertedJavaLangObjectNull) {





                // Uses the same negation, so the stored value runs from 0 down to the negative of
                // this bar's max, which executeBindings derives from
                // PhoneData.RSSI_PRINTER_SETTING_MIN.
                mCurrentThresholdRssiPrinterAt15cmConverted.set(((callbackArg_0)/(-1)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundModeOn
        flag 1 (0x2L): nfcHceOn
        flag 2 (0x4L): currentThresholdRssiIndustrialAt15cm
        flag 3 (0x8L): currentThresholdRssiPrinterAt15cm
        flag 4 (0x10L): currentThresholdRssiPrinterAt15cmConverted
        flag 5 (0x20L): footer
        flag 6 (0x40L): currentThresholdRssiIndustrialAt15cmConverted
        flag 7 (0x80L): null
    flag mapping end*/

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 20-slot array. Slot 0 is the root, slots 1 to
        // 7 are the views this class binds, slot 8 is the footer binding and slots 9 to 19 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, 0 to 6, used by updateRegistration and
        // onFieldChange. The casts fix each slot's view type, so the layout must keep these views
        // at these positions.
        super(bindingComponent, root, 7
            , (android.widget.Switch) bindings[6]
            , (com.evdevio.mobilebadge.ble20.databinding.FooterBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Switch) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Clears the tags that the layout used to locate these views, now that they are held in
        // fields.
        this.backgroundModeSwitch.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nfcHceSwitch.setTag(null);
        this.phoneIdDisplay.setTag(null);
        this.settingRssiIndustrialApplication.setTag(null);
        this.settingRssiPrinterApplication.setTag(null);
        this.textRssiIndustrialApplication.setTag(null);
        this.textRssiPrinterApplication.setTag(null);
        // Ties this binding object to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last so the first pass binds every view, including the one-time listener and max
        // setup that depends on bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value. Every mask in
                // executeBindings includes 0x80, so this single bit forces a full pass and earlier
                // bits need not be kept.
                mDirtyFlags = 0x80L;
        }
        // The footer keeps its own dirty state, so it must be invalidated separately for a full
        // refresh.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this flag read is locked; the footer is checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending here, because executeBindings also executes
        // the footer.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The numeric ids are the ones each setter passes to notifyPropertyChanged, for example 1
        // for the background flag and 15 for the NFC flag. An unknown id returns false and changes
        // nothing, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setBackgroundModeOn((androidx.databinding.ObservableBoolean) variable);
        }
        else if (15 == variableId) {
            setNfcHceOn((androidx.databinding.ObservableBoolean) variable);
        }
        else if (8 == variableId) {
            setCurrentThresholdRssiIndustrialAt15cm((androidx.databinding.ObservableInt) variable);
        }
        else if (10 == variableId) {
            setCurrentThresholdRssiPrinterAt15cm((androidx.databinding.ObservableInt) variable);
        }
        else if (11 == variableId) {
            setCurrentThresholdRssiPrinterAt15cmConverted((androidx.databinding.ObservableInt) variable);
        }
        else if (9 == variableId) {
            setCurrentThresholdRssiIndustrialAt15cmConverted((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundModeOn(@Nullable androidx.databinding.ObservableBoolean BackgroundModeOn) {
        // Registering the object in slot 0 routes its later change notifications to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, BackgroundModeOn);
        this.mBackgroundModeOn = BackgroundModeOn;
        // The bit is set under the same lock that executeBindings uses to snapshot and clear the
        // flags, so a change that arrives during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable object itself was replaced.
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than updating views here, so several setter calls can
        // be applied together in one pass.
        super.requestRebind();
    }
    @Override
    public void setNfcHceOn(@Nullable androidx.databinding.ObservableBoolean NfcHceOn) {
        updateRegistration(1, NfcHceOn);
        this.mNfcHceOn = NfcHceOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setCurrentThresholdRssiIndustrialAt15cm(@Nullable androidx.databinding.ObservableInt CurrentThresholdRssiIndustrialAt15cm) {
        // The raw industrial threshold only drives the label text. The seek bar follows the
        // separate converted observable in slot 6, and nothing here keeps the two in step.
        updateRegistration(2, CurrentThresholdRssiIndustrialAt15cm);
        this.mCurrentThresholdRssiIndustrialAt15cm = CurrentThresholdRssiIndustrialAt15cm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCurrentThresholdRssiPrinterAt15cm(@Nullable androidx.databinding.ObservableInt CurrentThresholdRssiPrinterAt15cm) {
        updateRegistration(3, CurrentThresholdRssiPrinterAt15cm);
        this.mCurrentThresholdRssiPrinterAt15cm = CurrentThresholdRssiPrinterAt15cm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCurrentThresholdRssiPrinterAt15cmConverted(@Nullable androidx.databinding.ObservableInt CurrentThresholdRssiPrinterAt15cmConverted) {
        // Slot 4 with bit 0x10 feeds the printer seek bar's position, not its label.
        updateRegistration(4, CurrentThresholdRssiPrinterAt15cmConverted);
        this.mCurrentThresholdRssiPrinterAt15cmConverted = CurrentThresholdRssiPrinterAt15cmConverted;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setCurrentThresholdRssiIndustrialAt15cmConverted(@Nullable androidx.databinding.ObservableInt CurrentThresholdRssiIndustrialAt15cmConverted) {
        // Uses slot 6 and bit 0x40, not 5, because slot 5 and bit 0x20 belong to the footer
        // binding.
        updateRegistration(6, CurrentThresholdRssiIndustrialAt15cmConverted);
        this.mCurrentThresholdRssiIndustrialAt15cmConverted = CurrentThresholdRssiIndustrialAt15cmConverted;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the footer so it observes under the same lifecycle as
        // this binding.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each case casts the sender back to
        // its registered type and marks its dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeBackgroundModeOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNfcHceOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCurrentThresholdRssiIndustrialAt15cm((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeCurrentThresholdRssiPrinterAt15cm((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeCurrentThresholdRssiPrinterAt15cmConverted((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeFooter((com.evdevio.mobilebadge.ble20.databinding.FooterBinding) object, fieldId);
            case 6 :
                return onChangeCurrentThresholdRssiIndustrialAt15cmConverted((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeBackgroundModeOn(androidx.databinding.ObservableBoolean BackgroundModeOn, int fieldId) {
        // Only fieldId 0, the whole-object notification that ObservableBoolean and ObservableInt
        // send on set, counts as a change. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNfcHceOn(androidx.databinding.ObservableBoolean NfcHceOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentThresholdRssiIndustrialAt15cm(androidx.databinding.ObservableInt CurrentThresholdRssiIndustrialAt15cm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentThresholdRssiPrinterAt15cm(androidx.databinding.ObservableInt CurrentThresholdRssiPrinterAt15cm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentThresholdRssiPrinterAt15cmConverted(androidx.databinding.ObservableInt CurrentThresholdRssiPrinterAt15cmConverted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(com.evdevio.mobilebadge.ble20.databinding.FooterBinding Footer, int fieldId) {
        // The footer's change is recorded as bit 0x20; its views refresh through executeBindingsOn
        // at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentThresholdRssiIndustrialAt15cmConverted(androidx.databinding.ObservableInt CurrentThresholdRssiIndustrialAt15cmConverted, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes marked while this pass runs
        // set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so a setter running mid-pass cannot swap an object between
        // its null check and its use.
        androidx.databinding.ObservableBoolean backgroundModeOn = mBackgroundModeOn;
        androidx.databinding.ObservableBoolean nfcHceOn = mNfcHceOn;
        androidx.databinding.ObservableInt currentThresholdRssiIndustrialAt15cm = mCurrentThresholdRssiIndustrialAt15cm;
        androidx.databinding.ObservableInt currentThresholdRssiPrinterAt15cm = mCurrentThresholdRssiPrinterAt15cm;
        androidx.databinding.ObservableInt currentThresholdRssiPrinterAt15cmConverted = mCurrentThresholdRssiPrinterAt15cmConverted;
        java.lang.String currentThresholdRssiIndustrialAt15cmJavaLangString = null;
        int currentThresholdRssiPrinterAt15cmConvertedGet = 0;
        int currentThresholdRssiIndustrialAt15cmConvertedGet = 0;
        java.lang.String currentThresholdRssiPrinterAt15cmJavaLangString = null;
        boolean backgroundModeOnGet = false;
        java.lang.String phoneIdDisplayJavaLangStringPhoneDataGetExtendedAndroidIdAsHexString = null;
        int currentThresholdRssiIndustrialAt15cmGet = 0;
        int currentThresholdRssiPrinterAt15cmGet = 0;
        boolean nfcHceOnGet = false;
        androidx.databinding.ObservableInt currentThresholdRssiIndustrialAt15cmConverted = mCurrentThresholdRssiIndustrialAt15cmConverted;

        // Every mask includes 0x80, so a full invalidation reads all values; otherwise only
        // sources whose own bit is set are read.
        if ((dirtyFlags & 0x81L) != 0) {
                // A null observable leaves the default false, so the switch ends up unchecked.
                if (backgroundModeOn != null) {
                    // read backgroundModeOn.get()
                    backgroundModeOnGet = backgroundModeOn.get();
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {
                if (nfcHceOn != null) {
                    // read nfcHceOn.get()
                    nfcHceOnGet = nfcHceOn.get();
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {



                // With no observable bound, the default 0 is still formatted and the label shows
                // "0".
                if (currentThresholdRssiIndustrialAt15cm != null) {
                    // read currentThresholdRssiIndustrialAt15cm.get()
                    currentThresholdRssiIndustrialAt15cmGet = currentThresholdRssiIndustrialAt15cm.get();
                }


                // read String.valueOf(currentThresholdRssiIndustrialAt15cm.get())
                currentThresholdRssiIndustrialAt15cmJavaLangString = java.lang.String.valueOf(currentThresholdRssiIndustrialAt15cmGet);
        }
        if ((dirtyFlags & 0x88L) != 0) {



                if (currentThresholdRssiPrinterAt15cm != null) {
                    // read currentThresholdRssiPrinterAt15cm.get()
                    currentThresholdRssiPrinterAt15cmGet = currentThresholdRssiPrinterAt15cm.get();
                }


                // read String.valueOf(currentThresholdRssiPrinterAt15cm.get())
                currentThresholdRssiPrinterAt15cmJavaLangString = java.lang.String.valueOf(currentThresholdRssiPrinterAt15cmGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {



                // The stored value is negated into seek bar progress: a stored -70 gives progress
                // 70, and with no observable the progress is 0.
                if (currentThresholdRssiPrinterAt15cmConverted != null) {
                    // read currentThresholdRssiPrinterAt15cmConverted.get()
                    currentThresholdRssiPrinterAt15cmConvertedGet = currentThresholdRssiPrinterAt15cmConverted.get();
                }


                // read (currentThresholdRssiPrinterAt15cmConverted.get()) * (-1)
                currentThresholdRssiPrinterAt15cmConvertedGet = (currentThresholdRssiPrinterAt15cmConvertedGet) * (-1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {



                if (currentThresholdRssiIndustrialAt15cmConverted != null) {
                    // read currentThresholdRssiIndustrialAt15cmConverted.get()
                    currentThresholdRssiIndustrialAt15cmConvertedGet = currentThresholdRssiIndustrialAt15cmConverted.get();
                }


                // read (currentThresholdRssiIndustrialAt15cmConverted.get()) * (-1)
                currentThresholdRssiIndustrialAt15cmConvertedGet = (currentThresholdRssiIndustrialAt15cmConvertedGet) * (-1);
        }
        // The phone id is read only on full invalidation; nothing else marks it dirty, so it
        // changes only after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {


                // read PhoneData.getExtendedAndroidIdAsHexString()
                phoneIdDisplayJavaLangStringPhoneDataGetExtendedAndroidIdAsHexString = com.evdevio.mobilebadge.ble20.utils.PhoneData.getExtendedAndroidIdAsHexString();
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // View writes start only after all reads are done, and each write uses the same mask
            // as its read, so a view is touched only when its source changed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.backgroundModeSwitch, backgroundModeOnGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are installed only on full invalidation. Passing null as the plain
            // listener leaves only the inverse listener, which writes the user's toggle back to
            // the observable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.backgroundModeSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, backgroundModeSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.nfcHceSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, nfcHceSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneIdDisplay, phoneIdDisplayJavaLangStringPhoneDataGetExtendedAndroidIdAsHexString);
            // The max values are set in this block, which runs before the setProgress calls below;
            // SeekBar clamps progress to its max, so on the first pass the max must be in place
            // before the position.
            this.settingRssiIndustrialApplication.setMax(99);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.settingRssiIndustrialApplication, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, settingRssiIndustrialApplicationandroidProgressAttrChanged);
            // The printer max is the negation of PhoneData.RSSI_PRINTER_SETTING_MIN, matching the
            // negation used between progress and the stored value.
            this.settingRssiPrinterApplication.setMax((com.evdevio.mobilebadge.ble20.utils.PhoneData.RSSI_PRINTER_SETTING_MIN) * (-1));
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.settingRssiPrinterApplication, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, settingRssiPrinterApplicationandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.nfcHceSwitch, nfcHceOnGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // SeekBarBindingAdapter.setProgress skips the call when the bar already shows this
            // value, so a value written back by the inverse listener does not start a loop.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.settingRssiIndustrialApplication, currentThresholdRssiIndustrialAt15cmConvertedGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.settingRssiPrinterApplication, currentThresholdRssiPrinterAt15cmConvertedGet);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Labels show the raw thresholds, not the converted ones; an ObservableInt holding -55
            // displays "-55".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRssiIndustrialApplication, currentThresholdRssiIndustrialAt15cmJavaLangString);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRssiPrinterApplication, currentThresholdRssiPrinterAt15cmJavaLangString);
        }
        // The footer runs its own pending bindings last, after this layout's views are updated.
        executeBindingsOn(footer);
    }
}
