/*
 * Declares the view references and two bindable beans for the fragment_my_home layout, and leaves
 * the setters to a subclass that records changes and refreshes text. The static inflate and bind
 * methods pass the layout id and a binding component to ViewDataBinding, which builds the concrete
 * object. Callers then supply an AmountBean and a VipInfoBean through the setters and read them
 * back through the getters.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torbedor.iReader.bookshelf_cartoon.R;
import com.torbedor.iReader.mine.bean.AmountBean;
import com.torbedor.iReader.mine.bean.VipInfoBean;
import com.torbedor.ui.MediumBoldTextView;
import com.torbedor.ui.rc.RCImageView;

public abstract class FragmentMyHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linAvatar;

  @NonNull
  public final LinearLayout linBi;

  @NonNull
  public final LinearLayout linCon;

  @NonNull
  public final RCImageView rcImg;

  @NonNull
  public final RelativeLayout relCharge;

  @NonNull
  public final RelativeLayout relLicenseInformation;

  @NonNull
  public final RelativeLayout relPay;

  @NonNull
  public final RelativeLayout relReadRecord;

  @NonNull
  public final RelativeLayout relSetting;

  @NonNull
  public final RelativeLayout relTel;

  @NonNull
  public final RelativeLayout relVipPay;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final TextView txtCharge;

  @NonNull
  public final TextView txtDoubi;

  @NonNull
  public final TextView txtDouquan;

  @NonNull
  public final MediumBoldTextView txtLicenseInformation;

  @NonNull
  public final MediumBoldTextView txtMyAccount;

  @NonNull
  public final TextView txtOpenVip;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtVipHint;

  @NonNull
  public final ImageView txtVipText;

  /**
   * Holds the last value passed to setAmountBean and stays null until one is set; a null value
   * makes the subclass pass null text to the two balance views.
   */
  @Bindable
  protected AmountBean mAmountBean;

  /**
   * Follows the same rule as mAmountBean, here for the VIP hint and the open-VIP button text.
   */
  @Bindable
  protected VipInfoBean mVipInfoBean;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0. The view arguments arrive in this order from the subclass's binding array, so a
   * change to one list must be matched in the other.
   */
  protected FragmentMyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linAvatar, LinearLayout linBi, LinearLayout linCon, RCImageView rcImg,
      RelativeLayout relCharge, RelativeLayout relLicenseInformation, RelativeLayout relPay,
      RelativeLayout relReadRecord, RelativeLayout relSetting, RelativeLayout relTel,
      RelativeLayout relVipPay, ScrollView sc, TextView txtCharge, TextView txtDoubi,
      TextView txtDouquan, MediumBoldTextView txtLicenseInformation,
      MediumBoldTextView txtMyAccount, TextView txtOpenVip, TextView txtUserName,
      TextView txtVipHint, ImageView txtVipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linAvatar = linAvatar;
    this.linBi = linBi;
    this.linCon = linCon;
    this.rcImg = rcImg;
    this.relCharge = relCharge;
    this.relLicenseInformation = relLicenseInformation;
    this.relPay = relPay;
    this.relReadRecord = relReadRecord;
    this.relSetting = relSetting;
    this.relTel = relTel;
    this.relVipPay = relVipPay;
    this.sc = sc;
    this.txtCharge = txtCharge;
    this.txtDoubi = txtDoubi;
    this.txtDouquan = txtDouquan;
    this.txtLicenseInformation = txtLicenseInformation;
    this.txtMyAccount = txtMyAccount;
    this.txtOpenVip = txtOpenVip;
    this.txtUserName = txtUserName;
    this.txtVipHint = txtVipHint;
    this.txtVipText = txtVipText;
  }

  /**
   * The implementation shown stores the bean in mAmountBean, marks it dirty and requests a rebind.
   */
  public abstract void setAmountBean(@Nullable AmountBean amountBean);

  @Nullable
  public AmountBean getAmountBean() {
    return mAmountBean;
  }

  public abstract void setVipInfoBean(@Nullable VipInfoBean vipInfoBean);

  @Nullable
  public VipInfoBean getVipInfoBean() {
    return mVipInfoBean;
  }

  @NonNull
  public static FragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent, which is null unless one
    // has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_my_home and passes the result through the binding
    // mapper, where the tag check in DataBinderMapperImpl returns a FragmentMyHomeBindingImpl.
    return ViewDataBinding.<FragmentMyHomeBinding>inflateInternal(inflater, R.layout.fragment_my_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyHomeBinding>inflateInternal(inflater, R.layout.fragment_my_home, null, false, component);
  }

  @NonNull
  public static FragmentMyHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds FragmentMyHomeBindingImpl for this layout id; a
    // view from another layout, or one with a different tag, makes the mapper throw instead.
    return (FragmentMyHomeBinding)bind(component, view, R.layout.fragment_my_home);
  }
}
