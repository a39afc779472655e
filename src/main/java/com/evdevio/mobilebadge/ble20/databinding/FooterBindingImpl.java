/*
 * Connects three clickable footer views to the FooterViewModel, where each click opens a web link
 * whose address comes from a string resource. The three listeners are created once in the
 * constructor with source ids 1 to 3. They are attached on the first executeBindings after
 * invalidateAll (bit 0x2). _internalCallbackOnClick reads mViewModel at click time, so a new model
 * takes effect without re-attaching listeners, and while the model is null a click does nothing.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevio.mobilebadge.ble20.R;

public class FooterBindingImpl extends FooterBinding implements com.evdevio.mobilebadge.ble20.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id: mapBindings finds all four
        // views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 1, attached to the web-link button.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2, attached to the logo image.
     */
    private final android.view.View.OnClickListener mCallback2;

    public FooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root layout at 0, then the button, the image and the text view at 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.btnWebLink.setTag(null);
        this.evdevioLogoChameleon.setTag(null);
        this.footer.setTag(null);
        this.poweredByEvdevio.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.evdevio.mobilebadge.ble20.generated.callback.OnClickListener(this, 3);
        // Each listener forwards a click to _internalCallbackOnClick with its own source id, which
        // selects the case there.
        mCallback1 = new com.evdevio.mobilebadge.ble20.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.evdevio.mobilebadge.ble20.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since it includes no other layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false.
        if (17 == variableId) {
            setViewModel((com.evdevio.mobilebadge.ble20.MobileBadgeActivity.FooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evdevio.mobilebadge.ble20.MobileBadgeActivity.FooterViewModel ViewModel) {
        // Sets bit 0x1, which executeBindings does not test. The listeners pick up the new model
        // on their next click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, the same as in the other bindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdevio.mobilebadge.ble20.MobileBadgeActivity.FooterViewModel viewModel = mViewModel;
        // Listeners are attached only on a full refresh; a pass with only bit 0x1 set changes no
        // view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnWebLink.setOnClickListener(mCallback1);
            this.evdevioLogoChameleon.setOnClickListener(mCallback2);
            this.poweredByEvdevio.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor. An unknown id does
        // nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evdevio.mobilebadge.ble20.MobileBadgeActivity.FooterViewModel viewModel = mViewModel;

                // With no model set yet, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.openLinkWithBrowser(poweredByEvdevio.getResources().getString(R.string.powered_by_web_link_app_developer))
                    viewModel.openLinkWithBrowser(poweredByEvdevio.getResources().getString(R.string.powered_by_web_link_app_developer));
                }
                break;
            }
            // Source 1, the button, opens the company_web_link string resource.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evdevio.mobilebadge.ble20.MobileBadgeActivity.FooterViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.openLinkWithBrowser(btnWebLink.getResources().getString(R.string.company_web_link))
                    viewModel.openLinkWithBrowser(btnWebLink.getResources().getString(R.string.company_web_link));
                }
                break;
            }
            // Source 2, the logo image, opens the same resource link as source 3.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evdevio.mobilebadge.ble20.MobileBadgeActivity.FooterViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.openLinkWithBrowser(evdevioLogoChameleon.getResources().getString(R.string.powered_by_web_link_app_developer))
                    viewModel.openLinkWithBrowser(evdevioLogoChameleon.getResources().getString(R.string.powered_by_web_link_app_developer));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
