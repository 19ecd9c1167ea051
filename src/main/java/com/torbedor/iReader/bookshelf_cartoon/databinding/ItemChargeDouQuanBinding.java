/*
 * Declares the typed binding for the item_charge_dou_quan layout: it keeps the DouQuanPayInfo last
 * set in mDouQuanPayInfo and offers inflate and bind entry points. The three-argument inflate and
 * the single-argument bind fill in DataBindingUtil.getDefaultComponent(). They then forward to the
 * overloads that take a component, which pass R.layout.item_charge_dou_quan to the ViewDataBinding
 * helpers.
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
import com.torbedor.iReader.mine.bean.DouQuanBean;

/**
 * Base for the item_charge_dou_quan layout. It holds the DouQuanPayInfo variable, and the concrete
 * subclass supplies the setter.
 */
public abstract class ItemChargeDouQuanBinding extends ViewDataBinding {
  @Bindable
  protected DouQuanBean.Body.DouQuanPayInfo mDouQuanPayInfo;

  protected ItemChargeDouQuanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mDouQuanPayInfo, or getDouQuanPayInfo will not see it.
   */
  public abstract void setDouQuanPayInfo(@Nullable DouQuanBean.Body.DouQuanPayInfo douQuanPayInfo);

  @Nullable
  public DouQuanBean.Body.DouQuanPayInfo getDouQuanPayInfo() {
    return mDouQuanPayInfo;
  }

  @NonNull
  public static ItemChargeDouQuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChargeDouQuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargeDouQuanBinding>inflateInternal(inflater, R.layout.item_charge_dou_quan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargeDouQuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChargeDouQuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and attachToRoot false, so the returned root is
    // detached and the caller must add it to a container.
    return ViewDataBinding.<ItemChargeDouQuanBinding>inflateInternal(inflater, R.layout.item_charge_dou_quan, null, false, component);
  }

  @NonNull
  public static ItemChargeDouQuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChargeDouQuanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChargeDouQuanBinding)bind(component, view, R.layout.item_charge_dou_quan);
  }
}
