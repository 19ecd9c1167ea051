/*
 * Connects the views of R.layout.fragment_my_recyclerview to typed fields: a back image, a title
 * row, a refresh container around a list, and a no-data panel with an image and text. inflate
 * builds the view tree and hands its root to bind. bind looks up each of the eight children by id
 * and builds the holder only when all of them are found; otherwise it throws, naming the first
 * missing id. Callers then read the public final fields, and getRoot for the root view.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbedor.iReader.bookshelf_cartoon.R;
import com.torbedor.ui.MediumBoldTextView;
import com.torbedor.ui.smartrefresh.SmartRefreshLayout;

public final class FragmentMyRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final SmartRefreshLayout ref;

  @NonNull
  public final LinearLayout relNoData;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final MediumBoldTextView txtTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private FragmentMyRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgNoData, @NonNull LinearLayout linTitle,
      @NonNull RecyclerView rc, @NonNull SmartRefreshLayout ref,
      @NonNull LinearLayout relNoData, @NonNull TextView txtNoData,
      @NonNull MediumBoldTextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgNoData = imgNoData;
    this.linTitle = linTitle;
    this.rc = rc;
    this.ref = ref;
    this.relNoData = relNoData;
    this.txtNoData = txtNoData;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // while still returning the layout's own root, not the parent. The attach is then done by hand
    // with addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this block
    // with id still holding that value. For example, if txt_no_data is absent, id equals
    // R.id.txt_no_data, the ids after it are never checked, and only that one is reported.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = rootView.findViewById(id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.lin_title;
      LinearLayout linTitle = rootView.findViewById(id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = rootView.findViewById(id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.ref;
      SmartRefreshLayout ref = rootView.findViewById(id);
      if (ref == null) {
        break missingId;
      }

      id = R.id.rel_no_data;
      LinearLayout relNoData = rootView.findViewById(id);
      if (relNoData == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MediumBoldTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new FragmentMyRecyclerviewBinding((RelativeLayout) rootView, imgBack, imgNoData,
          linTitle, rc, ref, relNoData, txtNoData, txtTitle);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
