/*
 * Declares the typed binding for item_pay_record: four public view fields and, in mPayRecordInfo,
 * the PayRecordInfo last set. A subclass constructor hands in the views, which stay final, and the
 * subclass implements setPayRecordInfo. The static inflate and bind overloads load or attach the
 * layout, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torbedor.iReader.bookshelf_cartoon.R;
import com.torbedor.iReader.mine.bean.PayRecordBean;
import com.torbedor.ui.MediumBoldTextView;
import com.torbedor.ui.rc.RCImageView;

public abstract class ItemPayRecordBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and let callers reach the row's cover
   * image and text views directly.
   */
  @NonNull
  public final RCImageView imgCover;

  @NonNull
  public final TextView txtArticle;

  @NonNull
  public final MediumBoldTextView txtCollectionName;

  @NonNull
  public final TextView txtIntroduction;

  /**
   * This stays null until setPayRecordInfo runs; ItemPayRecordBindingImpl writes it there and
   * reads it when binding.
   */
  @Bindable
  protected PayRecordBean.Body.PayRecordInfo mPayRecordInfo;

  /**
   * Views arrive in this fixed parameter order, which ItemPayRecordBindingImpl matches when it
   * casts its view array.
   */
  protected ItemPayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView imgCover, TextView txtArticle, MediumBoldTextView txtCollectionName,
      TextView txtIntroduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.txtArticle = txtArticle;
    this.txtCollectionName = txtCollectionName;
    this.txtIntroduction = txtIntroduction;
  }

  public abstract void setPayRecordInfo(@Nullable PayRecordBean.Body.PayRecordInfo payRecordInfo);

  @Nullable
  public PayRecordBean.Body.PayRecordInfo getPayRecordInfo() {
    return mPayRecordInfo;
  }

  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root or only uses root as the parent
    // during inflation.
    return ViewDataBinding.<ItemPayRecordBinding>inflateInternal(inflater, R.layout.item_pay_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPayRecordBinding>inflateInternal(inflater, R.layout.item_pay_record, null, false, component);
  }

  @NonNull
  public static ItemPayRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayRecordBinding)bind(component, view, R.layout.item_pay_record);
  }
}
