/*
 * Concrete binding for the requirements layout, which has no variables of its own; its only
 * dynamic part is the included footer. The constructor maps nine view slots, hands them to the
 * base class, then invalidates. Invalidation, pending-binding checks, the lifecycle owner and
 * binding passes are each forwarded to the footer so the child stays in step with the parent. A
 * change reported by the footer sets 0x1 and a full invalidate sets 0x2; a binding pass clears
 * either one and simply runs the footer's bindings.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevio.mobilebadge.ble20.R;

public class FragmentRequirementsBindingImpl extends FragmentRequirementsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total: the included footer occupies slot 1 inside the root at slot 0, and
        // the seven views with ids take slots 2 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"footer"}
            , new int[] {1}
            , new int[] {R.layout.footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.supported_hardware_description_display, 3);
        sViewsWithIds.put(R.id.supported_hardware_display, 4);
        sViewsWithIds.put(R.id.min_firmware_description_display, 5);
        sViewsWithIds.put(R.id.min_firmware, 6);
        sViewsWithIds.put(R.id.download_link_description_display, 7);
        sViewsWithIds.put(R.id.download_link_display, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRequirementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRequirementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the footer, which onFieldChange observes as local field 0.
        // Arguments follow the base constructor's order, so slot numbers are not sequential; for
        // example, the first TextView is bindings[7].
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.evdevio.mobilebadge.ble20.databinding.FooterBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flags clean, the parent reports pending work while the footer has any.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((com.evdevio.mobilebadge.ble20.databinding.FooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(com.evdevio.mobilebadge.ble20.databinding.FooterBinding FooterBinding, int fieldId) {
        // Field id 0 stands for the whole footer object; notifications with other ids set no bit
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(footer);
    }
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): null
    flag mapping end*/
}
