/*
 * Declares the data-binding holder for R.layout.item_auto_buy: a cover image, a switch and a
 * collection-name text, plus a bindable AutoBuyBean variable. The static inflate and bind methods
 * route through ViewDataBinding with a binding component, by default DataBindingUtil's, and return
 * an ItemAutoBuyBindingImpl. That subclass writes the bean's fields into the views.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torbedor.iReader.bookshelf_cartoon.R;
import com.torbedor.iReader.mine.bean.AutoBuyBean;
import com.torbedor.ui.rc.RCImageView;

public abstract class ItemAutoBuyBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView imgCover;

  @NonNull
  public final Switch swAutoBuy;

  @NonNull
  public final TextView txtCollectionName;

  /**
   * Written by setAutoBuyBean in the subclass and read back by getAutoBuyBean. Its value is what
   * the next binding pass copies into the views.
   */
  @Bindable
  protected AutoBuyBean mAutoBuyBean;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected ItemAutoBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView imgCover, Switch swAutoBuy, TextView txtCollectionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.swAutoBuy = swAutoBuy;
    this.txtCollectionName = txtCollectionName;
  }

  /**
   * Implemented by the subclass, which stores the bean, marks it dirty and schedules a rebind.
   */
  public abstract void setAutoBuyBean(@Nullable AutoBuyBean autoBuyBean);

  @Nullable
  public AutoBuyBean getAutoBuyBean() {
    return mAutoBuyBean;
  }

  @NonNull
  public static ItemAutoBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component set in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemAutoBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, using root for layout params
    // and attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemAutoBuyBinding>inflateInternal(inflater, R.layout.item_auto_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAutoBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemAutoBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root has no container layout params.
    return ViewDataBinding.<ItemAutoBuyBinding>inflateInternal(inflater, R.layout.item_auto_buy, null, false, component);
  }

  @NonNull
  public static ItemAutoBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemAutoBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind maps the view to the binding class registered for
    // R.layout.item_auto_buy; the cast assumes that mapping yields this type.
    return (ItemAutoBuyBinding)bind(component, view, R.layout.item_auto_buy);
  }
}
