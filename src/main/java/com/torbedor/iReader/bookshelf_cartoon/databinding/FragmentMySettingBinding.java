/*
 * Connects the views of R.layout.fragment_my_setting, a vertical list of tappable rows plus two
 * switches, a back image and a title, to typed fields. inflate creates the tree and delegates to
 * bind. bind resolves all thirteen children by id in a fixed order and constructs the holder only
 * if none is missing; otherwise it throws, naming the first id that failed. The root is exposed as
 * a LinearLayout through getRoot.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbedor.iReader.bookshelf_cartoon.R;

public final class FragmentMySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout relAutoBuy;

  /**
   * Its name does not match its id: this field and the next are filled from R.id.rel_dg_config and
   * R.id.rel_dg_config_container.
   */
  @NonNull
  public final RelativeLayout relDalbeRix;

  @NonNull
  public final LinearLayout relDalbeRixContainer;

  @NonNull
  public final RelativeLayout relExit;

  @NonNull
  public final RelativeLayout relOut;

  @NonNull
  public final RelativeLayout relPersonalInformationCollection;

  @NonNull
  public final RelativeLayout relPluginsInfo;

  @NonNull
  public final RelativeLayout relPrivacyPolicy;

  @NonNull
  public final RelativeLayout relUserAgreement;

  @NonNull
  public final Switch swRecommend;

  @NonNull
  public final Switch swTeenager;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; instances come only from bind, after all thirteen views have been found.
   */
  private FragmentMySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout relAutoBuy, @NonNull RelativeLayout relDalbeRix,
      @NonNull LinearLayout relDalbeRixContainer, @NonNull RelativeLayout relExit,
      @NonNull RelativeLayout relOut, @NonNull RelativeLayout relPersonalInformationCollection,
      @NonNull RelativeLayout relPluginsInfo, @NonNull RelativeLayout relPrivacyPolicy,
      @NonNull RelativeLayout relUserAgreement, @NonNull Switch swRecommend,
      @NonNull Switch swTeenager, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.relAutoBuy = relAutoBuy;
    this.relDalbeRix = relDalbeRix;
    this.relDalbeRixContainer = relDalbeRixContainer;
    this.relExit = relExit;
    this.relOut = relOut;
    this.relPersonalInformationCollection = relPersonalInformationCollection;
    this.relPluginsInfo = relPluginsInfo;
    this.relPrivacyPolicy = relPrivacyPolicy;
    this.relUserAgreement = relUserAgreement;
    this.swRecommend = swRecommend;
    this.swTeenager = swTeenager;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params; attach is false so the returned
    // view is the layout root, which is then added manually. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. The first null leaves this block with id
    // set to that view's id, so a layout missing both sw_recommend and sw_teenager reports only
    // sw_recommend.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rel_auto_buy;
      RelativeLayout relAutoBuy = rootView.findViewById(id);
      if (relAutoBuy == null) {
        break missingId;
      }

      // The ids here carry different names from the fields they fill, so renaming either side
      // needs care to keep the pairing.
      id = R.id.rel_dg_config;
      RelativeLayout relDalbeRix = rootView.findViewById(id);
      if (relDalbeRix == null) {
        break missingId;
      }

      id = R.id.rel_dg_config_container;
      LinearLayout relDalbeRixContainer = rootView.findViewById(id);
      if (relDalbeRixContainer == null) {
        break missingId;
      }

      id = R.id.rel_exit;
      RelativeLayout relExit = rootView.findViewById(id);
      if (relExit == null) {
        break missingId;
      }

      id = R.id.rel_out;
      RelativeLayout relOut = rootView.findViewById(id);
      if (relOut == null) {
        break missingId;
      }

      id = R.id.rel_personal_information_collection;
      RelativeLayout relPersonalInformationCollection = rootView.findViewById(id);
      if (relPersonalInformationCollection == null) {
        break missingId;
      }

      id = R.id.rel_plugins_info;
      RelativeLayout relPluginsInfo = rootView.findViewById(id);
      if (relPluginsInfo == null) {
        break missingId;
      }

      id = R.id.rel_privacy_policy;
      RelativeLayout relPrivacyPolicy = rootView.findViewById(id);
      if (relPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rel_user_agreement;
      RelativeLayout relUserAgreement = rootView.findViewById(id);
      if (relUserAgreement == null) {
        break missingId;
      }

      id = R.id.sw_recommend;
      Switch swRecommend = rootView.findViewById(id);
      if (swRecommend == null) {
        break missingId;
      }

      id = R.id.sw_teenager;
      Switch swTeenager = rootView.findViewById(id);
      if (swTeenager == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root type throws
      // ClassCastException.
      return new FragmentMySettingBinding((LinearLayout) rootView, imgBack, relAutoBuy, relDalbeRix,
          relDalbeRixContainer, relExit, relOut, relPersonalInformationCollection, relPluginsInfo,
          relPrivacyPolicy, relUserAgreement, swRecommend, swTeenager, txtTitle);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
