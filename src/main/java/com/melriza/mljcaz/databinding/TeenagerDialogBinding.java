/*
 * Binds the teenager_dialog layout's RelativeLayout root and five child views to typed fields.
 * Callers use an inflate overload, which inflates the layout and passes the root to bind, or call
 * bind on an existing root. bind looks up the children in a fixed order and throws on the first
 * one that is missing, so a returned binding holds non-null references for all of them.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class TeenagerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView keepOn;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txNo;

  @NonNull
  public final TextView txTip;

  /**
   * Stores references without checks, because bind has already rejected null for each one. Several
   * parameters are TextView, so the argument order in bind must match this list.
   */
  private TeenagerDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView keepOn,
      @NonNull RelativeLayout relTop, @NonNull TextView txContent, @NonNull TextView txNo,
      @NonNull TextView txTip) {
    this.rootView = rootView;
    this.keepOn = keepOn;
    this.relTop = relTop;
    this.txContent = txContent;
    this.txNo = txNo;
    this.txTip = txTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenagerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent. The caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams. Attaching is left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.teenager_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenagerDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Setting id before each lookup lets a break leave it naming the first missing view. For
      // example, if keep_on exists but rel_top does not, the message names rel_top and tx_content
      // onward are not looked up.
      id = R.id.keep_on;
      TextView keepOn = ViewBindings.findChildViewById(rootView, id);
      if (keepOn == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tx_content;
      TextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.tx_no;
      TextView txNo = ViewBindings.findChildViewById(rootView, id);
      if (txNo == null) {
        break missingId;
      }

      id = R.id.tx_tip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new TeenagerDialogBinding((RelativeLayout) rootView, keepOn, relTop, txContent, txNo,
          txTip);
    }
    // The ID is converted to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
