/*
 * Base binding for the location-off screen: it holds a button and a text view plus a bindable
 * ClickAction variable. The concrete subclass implements setClickAction, storing the value in
 * mClickAction. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding to
 * inflate or bind R.layout.fragment_location_off and cast the result to this type.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevio.mobilebadge.ble20.LocationOffFragment;
import com.evdevio.mobilebadge.ble20.R;

public abstract class FragmentLocationOffBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGoToLocationSettings;

  @NonNull
  public final AppCompatTextView locationOffText;

  /**
   * The action a subclass stores in setClickAction and getClickAction returns. It stays null until
   * one is set.
   */
  @Bindable
  protected LocationOffFragment.ClickAction mClickAction;

  /**
   * The subclass supplies the view references and its count of observed fields.
   */
  protected FragmentLocationOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonGoToLocationSettings, AppCompatTextView locationOffText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGoToLocationSettings = buttonGoToLocationSettings;
    this.locationOffText = locationOffText;
  }

  /**
   * Implemented by the concrete binding; this class only declares the setter and reads the field.
   */
  public abstract void setClickAction(@Nullable LocationOffFragment.ClickAction clickAction);

  @Nullable
  public LocationOffFragment.ClickAction getClickAction() {
    return mClickAction;
  }

  @NonNull
  public static FragmentLocationOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it when attachToRoot is true.
    return ViewDataBinding.<FragmentLocationOffBinding>inflateInternal(inflater, R.layout.fragment_location_off, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return ViewDataBinding.<FragmentLocationOffBinding>inflateInternal(inflater, R.layout.fragment_location_off, null, false, component);
  }

  @NonNull
  public static FragmentLocationOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationOffBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated and casts the binding to this type.
    return (FragmentLocationOffBinding) ViewDataBinding.bind(component, view, R.layout.fragment_location_off);
  }
}
