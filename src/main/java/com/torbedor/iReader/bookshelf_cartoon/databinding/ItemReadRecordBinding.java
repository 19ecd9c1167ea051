/*
 * Declares the typed binding for item_read_record: five public view fields, among them
 * imgAddToBookShelf, plus the ReadRecordInfo last set, held in mProgress. Views arrive through the
 * constructor and stay final. setProgress is left to subclasses, and getProgress returns the
 * stored value. The inflate and bind overloads forward to ViewDataBinding with
 * R.layout.item_read_record, filling in DataBindingUtil.getDefaultComponent() where no component
 * is passed.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torbedor.iReader.bookshelf_cartoon.R;
import com.torbedor.iReader.mine.bean.ReadRecordBean;
import com.torbedor.ui.MediumBoldTextView;
import com.torbedor.ui.rc.RCImageView;

public abstract class ItemReadRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAddToBookShelf;

  @NonNull
  public final RCImageView imgCover;

  @NonNull
  public final TextView txtArticle;

  @NonNull
  public final MediumBoldTextView txtCollectionName;

  @NonNull
  public final TextView txtIntroduction;

  /**
   * This holds a ReadRecordInfo and stays null until a setProgress implementation stores one.
   */
  @Bindable
  protected ReadRecordBean.Body.ReadRecordInfo mProgress;

  /**
   * The parameter order is imgAddToBookShelf, imgCover, txtArticle, txtCollectionName,
   * txtIntroduction. A subclass must pass its views in that order, or the fields will point at the
   * wrong views.
   */
  protected ItemReadRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAddToBookShelf, RCImageView imgCover, TextView txtArticle,
      MediumBoldTextView txtCollectionName, TextView txtIntroduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAddToBookShelf = imgAddToBookShelf;
    this.imgCover = imgCover;
    this.txtArticle = txtArticle;
    this.txtCollectionName = txtCollectionName;
    this.txtIntroduction = txtIntroduction;
  }

  /**
   * An implementation must assign mProgress, since getProgress reads that field.
   */
  public abstract void setProgress(@Nullable ReadRecordBean.Body.ReadRecordInfo progress);

  @Nullable
  public ReadRecordBean.Body.ReadRecordInfo getProgress() {
    return mProgress;
  }

  @NonNull
  public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only uses root as the
    // parent during inflation.
    return ViewDataBinding.<ItemReadRecordBinding>inflateInternal(inflater, R.layout.item_read_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached for the caller to place.
    return ViewDataBinding.<ItemReadRecordBinding>inflateInternal(inflater, R.layout.item_read_record, null, false, component);
  }

  @NonNull
  public static ItemReadRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReadRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // bind attaches to a view already inflated from item_read_record instead of creating new
    // views.
    return (ItemReadRecordBinding)bind(component, view, R.layout.item_read_record);
  }
}
