/*
 * Holds typed references to the root LinearLayout and three TextViews of the dialog_login_out
 * layout. inflate builds the view tree and passes it to bind. bind looks up each child by id and,
 * if one is absent, fails with the resource name of the first missing view.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbedor.iReader.bookshelf_cartoon.R;

public final class DialogLoginOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogDeleteCancel;

  @NonNull
  public final TextView tvDialogDeleteContent;

  @NonNull
  public final TextView tvDialogDeleteSure;

  private DialogLoginOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogDeleteCancel, @NonNull TextView tvDialogDeleteContent,
      @NonNull TextView tvDialogDeleteSure) {
    this.rootView = rootView;
    this.tvDialogDeleteCancel = tvDialogDeleteCancel;
    this.tvDialogDeleteContent = tvDialogDeleteContent;
    this.tvDialogDeleteSure = tvDialogDeleteSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params, and
    // the root is added only when asked. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginOutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break out of this labeled block, it still
    // names the view that was not found.
    missingId: {
      id = R.id.tv_dialog_delete_cancel;
      TextView tvDialogDeleteCancel = rootView.findViewById(id);
      if (tvDialogDeleteCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete_content;
      TextView tvDialogDeleteContent = rootView.findViewById(id);
      if (tvDialogDeleteContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete_sure;
      TextView tvDialogDeleteSure = rootView.findViewById(id);
      if (tvDialogDeleteSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new DialogLoginOutBinding((LinearLayout) rootView, tvDialogDeleteCancel,
          tvDialogDeleteContent, tvDialogDeleteSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
