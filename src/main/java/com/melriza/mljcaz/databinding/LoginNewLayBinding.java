/*
 * Binds the login_new_lay layout, whose RelativeLayout root holds six required child views, to
 * public final fields. inflate inflates the layout without attaching, optionally adds the root to
 * a parent, and hands it to bind. bind resolves each id in turn and either builds the binding or
 * throws, naming the first id not found.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class LoginNewLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final LinearLayout linXy;

  @NonNull
  public final TextView txLogin;

  @NonNull
  public final TextView txPayTxt;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * Stores the views as given. The values are non-null because bind, the only caller, constructs
   * only after every lookup succeeded.
   */
  private LoginNewLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSel,
      @NonNull LinearLayout linXy, @NonNull TextView txLogin, @NonNull TextView txPayTxt,
      @NonNull TextView txt1, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.imgSel = imgSel;
    this.linXy = linXy;
    this.txLogin = txLogin;
    this.txPayTxt = txPayTxt;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginNewLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginNewLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent, while
    // inflate still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.login_new_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginNewLayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.img_sel;
      ImageView imgSel = ViewBindings.findChildViewById(rootView, id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.lin_xy;
      LinearLayout linXy = ViewBindings.findChildViewById(rootView, id);
      if (linXy == null) {
        break missingId;
      }

      id = R.id.tx_login;
      TextView txLogin = ViewBindings.findChildViewById(rootView, id);
      if (txLogin == null) {
        break missingId;
      }

      id = R.id.tx_pay_txt;
      TextView txPayTxt = ViewBindings.findChildViewById(rootView, id);
      if (txPayTxt == null) {
        break missingId;
      }

      // For example, if txt_1 is missing, the four earlier lookups have succeeded, id is
      // R.id.txt_1 at the break, and txt_2 is never searched.
      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast then needs the root to be a
      // RelativeLayout or it throws ClassCastException.
      return new LoginNewLayBinding((RelativeLayout) rootView, imgSel, linXy, txLogin, txPayTxt,
          txt1, txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
