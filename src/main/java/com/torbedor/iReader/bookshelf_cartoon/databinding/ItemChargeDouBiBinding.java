/*
 * Declares the data-binding holder for R.layout.item_charge_dou_bi, which exposes no child view
 * fields and carries one bindable DouBiBean.Body.DouBiPayInfo variable. Static inflate and bind
 * overloads pass a binding component, by default DataBindingUtil's, through ViewDataBinding. Which
 * views show the pay info is left to the concrete subclass that setPayInfo is implemented in.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torbedor.iReader.bookshelf_cartoon.R;
import com.torbedor.iReader.mine.bean.DouBiBean;

public abstract class ItemChargeDouBiBinding extends ViewDataBinding {
  /**
   * Holds the value that setPayInfo stores and getPayInfo returns; it may be null.
   */
  @Bindable
  protected DouBiBean.Body.DouBiPayInfo mPayInfo;

  /**
   * Unlike the item_auto_buy holder, there are no view arguments, so layout views are reached only
   * through the root.
   */
  protected ItemChargeDouBiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract here; the concrete binding stores the value and triggers a rebind.
   */
  public abstract void setPayInfo(@Nullable DouBiBean.Body.DouBiPayInfo payInfo);

  @Nullable
  public DouBiBean.Body.DouBiPayInfo getPayInfo() {
    return mPayInfo;
  }

  @NonNull
  public static ItemChargeDouBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component the app registered, possibly
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemChargeDouBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_charge_dou_bi and binds it, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemChargeDouBiBinding>inflateInternal(inflater, R.layout.item_charge_dou_bi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargeDouBiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemChargeDouBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent layout params and no attach.
    return ViewDataBinding.<ItemChargeDouBiBinding>inflateInternal(inflater, R.layout.item_charge_dou_bi, null, false, component);
  }

  @NonNull
  public static ItemChargeDouBiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemChargeDouBiBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class registered for this layout id; the cast assumes
    // it is this type.
    return (ItemChargeDouBiBinding)bind(component, view, R.layout.item_charge_dou_bi);
  }
}
