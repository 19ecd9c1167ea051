package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbedor.iReader.bookshelf_cartoon.R;

/**
 * Holds direct references to the views of the sd layout: a RelativeLayout root, a LinearLayout and
 * four text views. inflate builds the layout and hands it to bind. bind looks up each view by id
 * and throws a NullPointerException naming the first id it cannot find.
 */
public final class SdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linBi;

  @NonNull
  public final TextView txtCharge;

  @NonNull
  public final TextView txtDoubi;

  @NonNull
  public final TextView txtDouquan;

  @NonNull
  public final TextView txtMyAccount;

  private SdBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linBi,
      @NonNull TextView txtCharge, @NonNull TextView txtDoubi, @NonNull TextView txtDouquan,
      @NonNull TextView txtMyAccount) {
    this.rootView = rootView;
    this.linBi = linBi;
    this.txtCharge = txtCharge;
    this.txtDoubi = txtDoubi;
    this.txtDouquan = txtDouquan;
    this.txtMyAccount = txtMyAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the add below happens only when asked. The
    // returned root is the layout's own top view, not the parent.
    View root = inflater.inflate(R.layout.sd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, skipping
    // the constructor. The code after the block runs only on a miss.
    missingId: {
      id = R.id.lin_bi;
      LinearLayout linBi = rootView.findViewById(id);
      if (linBi == null) {
        break missingId;
      }

      id = R.id.txt_charge;
      TextView txtCharge = rootView.findViewById(id);
      if (txtCharge == null) {
        break missingId;
      }

      id = R.id.txt_doubi;
      TextView txtDoubi = rootView.findViewById(id);
      if (txtDoubi == null) {
        break missingId;
      }

      id = R.id.txt_douquan;
      TextView txtDouquan = rootView.findViewById(id);
      if (txtDouquan == null) {
        break missingId;
      }

      id = R.id.txt_my_account;
      TextView txtMyAccount = rootView.findViewById(id);
      if (txtMyAccount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root view of any other type fails here with a
      // ClassCastException.
      return new SdBinding((RelativeLayout) rootView, linBi, txtCharge, txtDoubi, txtDouquan,
          txtMyAccount);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
