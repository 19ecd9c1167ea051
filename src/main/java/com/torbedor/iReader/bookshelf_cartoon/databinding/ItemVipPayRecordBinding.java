/*
 * Declares the binding type for the item_vip_pay_record layout, holding one bindable VipBuyInfo
 * and leaving the setter, setVipBuyInfo, to a subclass. Every inflate overload ends in
 * inflateInternal with that layout id, and the overloads without a component pass
 * DataBindingUtil's default component. bind looks up the binding for an existing view by the same
 * layout id.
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
import com.torbedor.iReader.mine.bean.VipBuyBean;

public abstract class ItemVipPayRecordBinding extends ViewDataBinding {
  @Bindable
  protected VipBuyBean.Body.VipBuyInfo mVipBuyInfo;

  protected ItemVipPayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVipBuyInfo(@Nullable VipBuyBean.Body.VipBuyInfo vipBuyInfo);

  @Nullable
  public VipBuyBean.Body.VipBuyInfo getVipBuyInfo() {
    return mVipBuyInfo;
  }

  @NonNull
  public static ItemVipPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipPayRecordBinding>inflateInternal(inflater, R.layout.item_vip_pay_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated unattached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ItemVipPayRecordBinding>inflateInternal(inflater, R.layout.item_vip_pay_record, null, false, component);
  }

  public static ItemVipPayRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipPayRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on item_vip_pay_record, and its result is narrowed to this type by the
    // cast.
    return (ItemVipPayRecordBinding)bind(component, view, R.layout.item_vip_pay_record);
  }
}
