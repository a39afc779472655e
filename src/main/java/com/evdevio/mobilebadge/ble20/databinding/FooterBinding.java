/*
 * Base for the footer layout's binding. It holds four views and the FooterViewModel variable that
 * the click handlers use, and provides static factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call ViewDataBinding to
 * inflate or bind R.layout.footer. The concrete object returned, such as FooterBindingImpl,
 * implements setViewModel.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevio.mobilebadge.ble20.MobileBadgeActivity;
import com.evdevio.mobilebadge.ble20.R;

public abstract class FooterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWebLink;

  @NonNull
  public final ImageView evdevioLogoChameleon;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView poweredByEvdevio;

  /**
   * The bindable variable that getViewModel returns and subclasses assign in setViewModel. It is
   * null until one is set.
   */
  @Bindable
  protected MobileBadgeActivity.FooterViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass registers; FooterBindingImpl passes
   * 0.
   */
  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWebLink, ImageView evdevioLogoChameleon, ConstraintLayout footer,
      TextView poweredByEvdevio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWebLink = btnWebLink;
    this.evdevioLogoChameleon = evdevioLogoChameleon;
    this.footer = footer;
    this.poweredByEvdevio = poweredByEvdevio;
  }

  /**
   * Implemented by the concrete binding, which stores the model and notifies observers.
   */
  public abstract void setViewModel(@Nullable MobileBadgeActivity.FooterViewModel viewModel);

  @Nullable
  public MobileBadgeActivity.FooterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed straight through, unlike the view-binding classes, which always add
    // the view by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.footer and returns the binding created for it, already
    // cast to this type.
    return ViewDataBinding.<FooterBinding>inflateInternal(inflater, R.layout.footer, root, attachToRoot, component);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root itself.
    return ViewDataBinding.<FooterBinding>inflateInternal(inflater, R.layout.footer, null, false, component);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated and casts the result to this type.
    return (FooterBinding) ViewDataBinding.bind(component, view, R.layout.footer);
  }
}
