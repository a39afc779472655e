/*
 * Binds four ObservableInt values to two progress bars and two text views of the main content
 * layout, and passes binding work on to an included footer binding. Each setter registers its
 * observable under a local field id, sets one bit in mDirtyFlags and asks for a rebind.
 * onFieldChange sets the same bit when an observed value later changes. executeBindings takes and
 * clears the flags under the object lock and reads each observable, with null read as 0. It writes
 * only the views whose flag mask overlaps the taken flags, then runs the footer's bindings. Bit
 * 0x20 is the full-refresh bit set by invalidateAll, and it is part of every view mask.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevio.mobilebadge.ble20.R;

public class ContentMainBindingImpl extends ContentMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 12 matches the number of slots in the bindings array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The root at index 0 includes one layout, the footer, tagged "footer" and stored in slot
        // 5 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"footer"},
            new int[] {5},
            new int[] {R.layout.footer});
        // These views are found by id rather than by a binding tag, and each is given a fixed slot
        // from 6 to 11 so the constructor can pick it out of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusDisplay, 6);
        sViewsWithIds.put(R.id.status_line_1, 7);
        sViewsWithIds.put(R.id.status_line_2, 8);
        sViewsWithIds.put(R.id.status_line_3, 9);
        sViewsWithIds.put(R.id.status_line_4, 10);
        sViewsWithIds.put(R.id.companyLogoWide, 11);
    }

    public ContentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array with tagged views,
        // the views listed in sViewsWithIds, and the included footer binding from sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable fields, matching registration ids 0 to 4 used by
        // the setters and onFieldChange. The array indexes here must agree with the tables in the
        // static block, or the casts fail or pick the wrong view.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evdevio.mobilebadge.ble20.databinding.FooterBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The tags were only needed to find these views during mapping, so they are cleared here.
        this.contentMain.setTag(null);
        this.progressBarRssiIndustrial.setTag(null);
        this.progressBarRssiPrinter.setTag(null);
        this.rssiIndustrialValue.setTag(null);
        this.rssiPrinterValue.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Starts with everything stale so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone is enough: every view mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        // The footer keeps its own dirty flags, so it has to be invalidated separately.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is work pending if this binding or the included footer still has unapplied
            // changes.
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
        // The ids are the same numbers each setter passes to notifyPropertyChanged. The value is
        // cast without a check, so anything other than an ObservableInt or null throws
        // ClassCastException. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setCurrentRssiIndustrial((androidx.databinding.ObservableInt) variable);
        }
        else if (8 == variableId) {
            setCurrentThresholdRssiIndustrialAt15cm((androidx.databinding.ObservableInt) variable);
        }
        else if (10 == variableId) {
            setCurrentThresholdRssiPrinterAt15cm((androidx.databinding.ObservableInt) variable);
        }
        else if (7 == variableId) {
            setCurrentRssiPrinter((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentRssiIndustrial(@Nullable androidx.databinding.ObservableInt CurrentRssiIndustrial) {
        // Registers a change listener on the new observable under local field 0, replacing the one
        // for the previous value, so later set() calls on it reach onFieldChange.
        updateRegistration(0, CurrentRssiIndustrial);
        this.mCurrentRssiIndustrial = CurrentRssiIndustrial;
        synchronized(this) {
            // Bit 0x1 marks the industrial progress value and the industrial text as stale.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's property 6, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setCurrentThresholdRssiIndustrialAt15cm(@Nullable androidx.databinding.ObservableInt CurrentThresholdRssiIndustrialAt15cm) {
        // Same pattern with local field 1 and bit 0x2, which affect the industrial progress
        // maximum and the industrial text.
        updateRegistration(1, CurrentThresholdRssiIndustrialAt15cm);
        this.mCurrentThresholdRssiIndustrialAt15cm = CurrentThresholdRssiIndustrialAt15cm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setCurrentThresholdRssiPrinterAt15cm(@Nullable androidx.databinding.ObservableInt CurrentThresholdRssiPrinterAt15cm) {
        // Local field 2 and bit 0x4 affect the printer progress maximum and the printer text.
        updateRegistration(2, CurrentThresholdRssiPrinterAt15cm);
        this.mCurrentThresholdRssiPrinterAt15cm = CurrentThresholdRssiPrinterAt15cm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setCurrentRssiPrinter(@Nullable androidx.databinding.ObservableInt CurrentRssiPrinter) {
        // This setter uses local field 4 and bit 0x10, because field id 3 and bit 0x8 are the
        // footer's.
        updateRegistration(4, CurrentRssiPrinter);
        this.mCurrentRssiPrinter = CurrentRssiPrinter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer is a separate binding and needs the lifecycle owner as well.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable by its local field id. A true result makes
        // the base class schedule a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentRssiIndustrial((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeCurrentThresholdRssiIndustrialAt15cm((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeCurrentThresholdRssiPrinterAt15cm((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                // Id 3 is the footer's slot and maps to bit 0x8, which none of the view masks
                // below test.
                return onChangeFooter((com.evdevio.mobilebadge.ble20.databinding.FooterBinding) object, fieldId);
            case 4 :
                return onChangeCurrentRssiPrinter((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentRssiIndustrial(androidx.databinding.ObservableInt CurrentRssiIndustrial, int fieldId) {
        // Field id 0 is the whole-object change that an ObservableInt reports from set(). Any
        // other field id is ignored and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as above for local field 1 and bit 0x2.
     */
    private boolean onChangeCurrentThresholdRssiIndustrialAt15cm(androidx.databinding.ObservableInt CurrentThresholdRssiIndustrialAt15cm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as above for local field 2 and bit 0x4.
     */
    private boolean onChangeCurrentThresholdRssiPrinterAt15cm(androidx.databinding.ObservableInt CurrentThresholdRssiPrinterAt15cm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x8 when the footer reports field id 0.
     */
    private boolean onChangeFooter(com.evdevio.mobilebadge.ble20.databinding.FooterBinding Footer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as above for local field 4 and bit 0x10.
     */
    private boolean onChangeCurrentRssiPrinter(androidx.databinding.ObservableInt CurrentRssiPrinter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass works with one set of observables,
        // even if a setter runs meanwhile.
        androidx.databinding.ObservableInt currentRssiIndustrial = mCurrentRssiIndustrial;
        androidx.databinding.ObservableInt currentThresholdRssiIndustrialAt15cm = mCurrentThresholdRssiIndustrialAt15cm;
        androidx.databinding.ObservableInt currentThresholdRssiPrinterAt15cm = mCurrentThresholdRssiPrinterAt15cm;
        androidx.databinding.ObservableInt currentRssiPrinter = mCurrentRssiPrinter;
        int currentRssiIndustrialGet = 0;
        int currentThresholdRssiIndustrialAt15cmGet = 0;
        int currentThresholdRssiPrinterAt15cmGet = 0;
        int currentRssiPrinterGet = 0;
        java.lang.String currentRssiPrinterJavaLangObjectNullCurrentRssiPrinterGetJavaLangStringCurrentThresholdRssiPrinterAt15cmJavaLangObjectNullCurrentThresholdRssiPrinterAt15cmGetJavaLangString = null;

        // 0x23 is industrial value (0x1), industrial threshold (0x2) and full refresh (0x20). The
        // text shows both numbers, so a change to either one rebuilds it.
        long dirtyFlagsAndBrCurrentRssiIndustrialAndBrCurrentSyncProgressRssiIndustrialAndBrCurrentThresholdRssiIndustrialAt15cm = dirtyFlags & 0x23L;
        java.lang.String currentRssiIndustrialJavaLangObjectNullCurrentRssiIndustrialGetJavaLangStringCurrentThresholdRssiIndustrialAt15cmJavaLangObjectNullCurrentThresholdRssiIndustrialAt15cmGetJavaLangString = null;
        if (dirtyFlagsAndBrCurrentRssiIndustrialAndBrCurrentSyncProgressRssiIndustrialAndBrCurrentThresholdRssiIndustrialAt15cm != 0) {

                // read currentRssiIndustrial != null
                boolean currentRssiIndustrialJavaLangObjectNull = (currentRssiIndustrial) != (null);
                // read currentThresholdRssiIndustrialAt15cm != null
                boolean currentThresholdRssiIndustrialAt15cmJavaLangObjectNull = (currentThresholdRssiIndustrialAt15cm) != (null);
                // If an observable is null, its value stays 0 and the text shows "0".
                if (currentRssiIndustrialJavaLangObjectNull) {
                    // read currentRssiIndustrial.get()
                    currentRssiIndustrialGet = currentRssiIndustrial.get();
                }
                if (currentThresholdRssiIndustrialAt15cmJavaLangObjectNull) {
                    // read currentThresholdRssiIndustrialAt15cm.get()
                    currentThresholdRssiIndustrialAt15cmGet = currentThresholdRssiIndustrialAt15cm.get();
                }

                // read Integer.toString(currentThresholdRssiIndustrialAt15cm != null ? currentThresholdRssiIndustrialAt15cm.get() : 0)
                java.lang.String currentThresholdRssiIndustrialAt15cmJavaLangStringO = java.lang.Integer.toString(currentThresholdRssiIndustrialAt15cmGet);
                // read (Integer.toString(currentRssiIndustrial != null ? currentRssiIndustrial.get() : 0)) + (" dBm; Long-range connection at ")
                java.lang.String currentRssiIndustrialJavaLangStringOJavaLangString = (java.lang.Integer.toString(currentRssiIndustrialGet)) + (" dBm; Long-range connection at ");

                // read ((Integer.toString(currentRssiIndustrial != null ? currentRssiIndustrial.get() : 0)) + (" dBm; Long-range connection at ")) + (Integer.toString(currentThresholdRssiIndustrialAt15cm != null ? currentThresholdRssiIndustrialAt15cm.get() : 0))
                currentRssiIndustrialJavaLangObjectNullCurrentRssiIndustrialGetJavaLangStringCurrentThresholdRssiIndustrialAt15cmJavaLangObjectNullCurrentThresholdRssiIndustrialAt15cmGetJavaLangString = ((currentRssiIndustrialJavaLangStringOJavaLangString) + (currentThresholdRssiIndustrialAt15cmJavaLangStringO));
        }
        // 0x34 is printer threshold (0x4), printer value (0x10) and full refresh (0x20). For
        // example, with value -60 and threshold -45 the text becomes "-60 dBm; Short-range
        // connection at -45".
        long dirtyFlagsAndBrCurrentThresholdRssiPrinterAt15cmAndBrCurrentRssiPrinterAndBrCurrentThresholdRssiPrinterAt15cm = dirtyFlags & 0x34L;
        if (dirtyFlagsAndBrCurrentThresholdRssiPrinterAt15cmAndBrCurrentRssiPrinterAndBrCurrentThresholdRssiPrinterAt15cm != 0) {

                // read currentThresholdRssiPrinterAt15cm != null
                boolean currentThresholdRssiPrinterAt15cmJavaLangObjectNull = (currentThresholdRssiPrinterAt15cm) != (null);
                // read currentRssiPrinter != null
                boolean currentRssiPrinterJavaLangObjectNull = (currentRssiPrinter) != (null);
                // Same null-to-0 rule for the printer pair.
                if (currentThresholdRssiPrinterAt15cmJavaLangObjectNull) {
                    // read currentThresholdRssiPrinterAt15cm.get()
                    currentThresholdRssiPrinterAt15cmGet = currentThresholdRssiPrinterAt15cm.get();
                }
                if (currentRssiPrinterJavaLangObjectNull) {
                    // read currentRssiPrinter.get()
                    currentRssiPrinterGet = currentRssiPrinter.get();
                }

                // read Integer.toString(currentThresholdRssiPrinterAt15cm != null ? currentThresholdRssiPrinterAt15cm.get() : 0)
                java.lang.String currentThresholdRssiPrinterAt15cmJavaLangObjectNullCurrentThresholdRssiPrinterAt15cmGetJavaLangString2 = java.lang.Integer.toString(currentThresholdRssiPrinterAt15cmGet);
                // read (Integer.toString(currentRssiPrinter != null ? currentRssiPrinter.get() : 0)) + (" dBm; Short-range connection at ")
                java.lang.String currentRssiPrinterJavaLangObjectNullCurrentRssiPrinterGetJavaLangStringCurrentThresholdRssiPrinterAt15cmJavaLangObjectNullCurrentThresholdRssiPrinterAt15cmGetJavaLangString1 = (java.lang.Integer.toString(currentRssiPrinterGet)) + (" dBm; Short-range connection at ");

                // read (((Integer.toString(currentRssiPrinter != null ? currentRssiPrinter.get() : 0)) + (" dBm; Short-range connection at ")) + (Integer.toString(currentThresholdRssiPrinterAt15cm != null ? currentThresholdRssiPrinterAt15cm.get() : 0)))
                currentRssiPrinterJavaLangObjectNullCurrentRssiPrinterGetJavaLangStringCurrentThresholdRssiPrinterAt15cmJavaLangObjectNullCurrentThresholdRssiPrinterAt15cmGetJavaLangString = ((currentRssiPrinterJavaLangObjectNullCurrentRssiPrinterGetJavaLangStringCurrentThresholdRssiPrinterAt15cmJavaLangObjectNullCurrentThresholdRssiPrinterAt15cmGetJavaLangString1) + (currentThresholdRssiPrinterAt15cmJavaLangObjectNullCurrentThresholdRssiPrinterAt15cmGetJavaLangString2));
        }

        // Each view property is written only when one of its own inputs or the full-refresh bit is
        // set. A maximum depends only on its threshold bit, and a progress only on its value bit.
        if ((dirtyFlags & 0x22L) != 0) {
            this.progressBarRssiIndustrial.setMax((int) currentThresholdRssiIndustrialAt15cmGet);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.progressBarRssiIndustrial.setProgress((int) currentRssiIndustrialGet);
        }
        // The printer bar uses masks 0x24 for its threshold and 0x30 for its value.
        if ((dirtyFlags & 0x24L) != 0) {
            this.progressBarRssiPrinter.setMax((int) currentThresholdRssiPrinterAt15cmGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.progressBarRssiPrinter.setProgress((int) currentRssiPrinterGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The text setter uses the string built in the 0x23 block above. Both blocks test the
            // same mask, so the string is never null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rssiIndustrialValue, currentRssiIndustrialJavaLangObjectNullCurrentRssiIndustrialGetJavaLangStringCurrentThresholdRssiIndustrialAt15cmJavaLangObjectNullCurrentThresholdRssiIndustrialAt15cmGetJavaLangString);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rssiPrinterValue, currentRssiPrinterJavaLangObjectNullCurrentRssiPrinterGetJavaLangStringCurrentThresholdRssiPrinterAt15cmJavaLangObjectNullCurrentThresholdRssiPrinterAt15cmGetJavaLangString);
        }
        // Runs the footer's pending bindings in the same pass, after this layout's views.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentRssiIndustrial
        flag 1 (0x2L): currentThresholdRssiIndustrialAt15cm
        flag 2 (0x4L): currentThresholdRssiPrinterAt15cm
        flag 3 (0x8L): footer
        flag 4 (0x10L): currentRssiPrinter
        flag 5 (0x20L): null
    flag mapping end*/
}
