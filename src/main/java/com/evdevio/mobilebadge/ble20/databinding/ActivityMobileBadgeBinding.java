/*
 * Abstract data binding for the activity_mobile_badge layout, exposing its container LinearLayout
 * and its Toolbar. Each inflate and bind overload ends in a ViewDataBinding call with that layout
 * ID; the overloads that take no component pass DataBindingUtil's default one.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevio.mobilebadge.ble20.R;

public abstract class ActivityMobileBadgeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityMobileBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMobileBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot, and
    // returns the binding the library maps to it.
    return ViewDataBinding.<ActivityMobileBadgeBinding>inflateInternal(inflater, R.layout.activity_mobile_badge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<ActivityMobileBadgeBinding>inflateInternal(inflater, R.layout.activity_mobile_badge, null, false, component);
  }

  public static ActivityMobileBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_mobile_badge layout.
    return (ActivityMobileBadgeBinding)bind(component, view, R.layout.activity_mobile_badge);
  }
}
