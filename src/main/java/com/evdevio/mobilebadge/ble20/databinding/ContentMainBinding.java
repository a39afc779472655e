/*
 * Abstract data binding for the content_main layout. It holds the views for two RSSI readings,
 * printer and industrial, each shown by a ProgressBar and a TextView, plus four status lines, a
 * logo and the nested footer binding. Four @Bindable ObservableInt fields carry the current RSSI
 * and the At15cm threshold for each reading; subclasses implement the setters, and the getters
 * here return the fields. The inflate and bind overloads all go to ViewDataBinding with the
 * content_main layout ID.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.evdevio.mobilebadge.ble20.R;

public abstract class ContentMainBinding extends ViewDataBinding {
  /**
   * Each bindable field stays null until a subclass setter stores a value; the getters return it
   * unchanged.
   */
  @Bindable
  protected ObservableInt mCurrentRssiIndustrial;

  @Bindable
  protected ObservableInt mCurrentRssiPrinter;

  @Bindable
  protected ObservableInt mCurrentThresholdRssiIndustrialAt15cm;

  @Bindable
  protected ObservableInt mCurrentThresholdRssiPrinterAt15cm;

  @NonNull
  public final ImageView companyLogoWide;

  @NonNull
  public final ConstraintLayout contentMain;

  /**
   * Binding of the included footer layout, not a single view.
   */
  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final ProgressBar progressBarRssiIndustrial;

  @NonNull
  public final ProgressBar progressBarRssiPrinter;

  @NonNull
  public final TextView rssiIndustrialValue;

  @NonNull
  public final TextView rssiPrinterValue;

  @NonNull
  public final LinearLayout statusDisplay;

  @NonNull
  public final TextView statusLine1;

  @NonNull
  public final TextView statusLine2;

  @NonNull
  public final TextView statusLine3;

  @NonNull
  public final TextView statusLine4;

  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView companyLogoWide, ConstraintLayout contentMain, FooterBinding footer,
      ProgressBar progressBarRssiIndustrial, ProgressBar progressBarRssiPrinter,
      TextView rssiIndustrialValue, TextView rssiPrinterValue, LinearLayout statusDisplay,
      TextView statusLine1, TextView statusLine2, TextView statusLine3, TextView statusLine4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyLogoWide = companyLogoWide;
    this.contentMain = contentMain;
    this.footer = footer;
    // Passes footer to the library as a binding contained in this one, right after the field is
    // assigned.
    setContainedBinding(this.footer);
    this.progressBarRssiIndustrial = progressBarRssiIndustrial;
    this.progressBarRssiPrinter = progressBarRssiPrinter;
    this.rssiIndustrialValue = rssiIndustrialValue;
    this.rssiPrinterValue = rssiPrinterValue;
    this.statusDisplay = statusDisplay;
    this.statusLine1 = statusLine1;
    this.statusLine2 = statusLine2;
    this.statusLine3 = statusLine3;
    this.statusLine4 = statusLine4;
  }

  /**
   * Implemented by the subclass; getCurrentRssiIndustrial returns the mCurrentRssiIndustrial
   * field.
   */
  public abstract void setCurrentRssiIndustrial(@Nullable ObservableInt currentRssiIndustrial);

  @Nullable
  public ObservableInt getCurrentRssiPrinter() {
    return mCurrentRssiPrinter;
  }

  public abstract void setCurrentRssiPrinter(@Nullable ObservableInt currentRssiPrinter);

  @Nullable
  public ObservableInt getCurrentRssiIndustrial() {
    return mCurrentRssiIndustrial;
  }

  public abstract void setCurrentThresholdRssiPrinterAt15cm(
      @Nullable ObservableInt currentThresholdRssiPrinterAt15cm);

  @Nullable
  public ObservableInt getCurrentThresholdRssiPrinterAt15cm() {
    return mCurrentThresholdRssiPrinterAt15cm;
  }

  public abstract void setCurrentThresholdRssiIndustrialAt15cm(
      @Nullable ObservableInt currentThresholdRssiIndustrialAt15cm);

  @Nullable
  public ObservableInt getCurrentThresholdRssiIndustrialAt15cm() {
    return mCurrentThresholdRssiIndustrialAt15cm;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates content_main into root, attaching it only if attachToRoot, and returns the mapped
    // binding.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a content_main layout.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
