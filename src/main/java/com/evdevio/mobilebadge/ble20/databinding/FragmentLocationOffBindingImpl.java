/*
 * Binds the location-off screen, where the only dynamic behaviour is sending the button's click to
 * a ClickAction. setClickAction stores the action and sets a dirty bit. executeBindings attaches
 * one shared click listener when the full-invalidate bit is set. _internalCallbackOnClick reads
 * the current action at click time and calls goToLocationSettings on it. Setters and the binding
 * pass share the dirty-flag word and touch it only under the object's lock.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevio.mobilebadge.ble20.R;

public class FragmentLocationOffBindingImpl extends FragmentLocationOffBinding implements com.evdevio.mobilebadge.ble20.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the text view has an id, and slot 2 matches the cast of bindings[2] in the private
        // constructor; slot 0 is the root and slot 1 is the button.
        sViewsWithIds.put(R.id.location_off_text, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listener
    private final android.view.View.OnClickListener mCallback4;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLocationOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLocationOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.buttonGoToLocationSettings.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.evdevio.mobilebadge.ble20.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id that setClickAction passes to notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false.
        if (2 == variableId) {
            setClickAction((com.evdevio.mobilebadge.ble20.LocationOffFragment.ClickAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickAction(@Nullable com.evdevio.mobilebadge.ble20.LocationOffFragment.ClickAction ClickAction) {
        this.mClickAction = ClickAction;
        synchronized(this) {
            // Bit 0x1 marks clickAction as changed, and executeBindings takes no action on it
            // alone, because the listener reads mClickAction at click time rather than capturing
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter that runs during the pass
            // sets fresh bits for the next pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdevio.mobilebadge.ble20.LocationOffFragment.ClickAction clickAction = mClickAction;
        // After construction the flags are 0x2 and the listener is set. A later setClickAction
        // gives 0x1, so this test fails and the existing listener stays, yet it still reaches the
        // new action.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonGoToLocationSettings.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickAction
        com.evdevio.mobilebadge.ble20.LocationOffFragment.ClickAction clickAction = mClickAction;
        // clickAction != null
        boolean clickActionJavaLangObjectNull = false;



        // A null action, as before setClickAction is first called, turns the click into a no-op.
        clickActionJavaLangObjectNull = (clickAction) != (null);
        if (clickActionJavaLangObjectNull) {



            clickAction.goToLocationSettings();
        }
    }

}
