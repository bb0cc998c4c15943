/*
 * Binds the teenager_set_lay layout to typed fields: four EditText fields, two images and four
 * text views, each found by ID beneath a RelativeLayout root. inflate inflates the layout and
 * forwards its root to bind, and bind can also be called on a root inflated elsewhere. Lookups run
 * in declaration order, and the first missing ID stops the process with an exception naming it. A
 * returned binding therefore has every field set.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

/**
 * Instances can only come from bind, because the constructor is private. getRoot returns the
 * RelativeLayout so the caller can add it to a hierarchy or use it as content.
 */
public final class TeenagerSetLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txPwd;

  @NonNull
  public final TextView txPwd1;

  @NonNull
  public final TextView txPwd2;

  @NonNull
  public final TextView txPwdCancle;

  /**
   * Stores references without checks, because bind has already rejected null for each one. The
   * four EditText parameters share a type, so their order must match the call in bind, or the
   * fields would silently point at the wrong inputs.
   */
  private TeenagerSetLayBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText1,
      @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4,
      @NonNull ImageView imgBack, @NonNull ImageView imgIcon, @NonNull TextView txPwd,
      @NonNull TextView txPwd1, @NonNull TextView txPwd2, @NonNull TextView txPwdCancle) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.imgBack = imgBack;
    this.imgIcon = imgIcon;
    this.txPwd = txPwd;
    this.txPwd1 = txPwd1;
    this.txPwd2 = txPwd2;
    this.txPwdCancle = txPwdCancle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenagerSetLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent. The caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenagerSetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams. Attaching happens below,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.teenager_set_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenagerSetLayBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before the lookup so a break reports this view. editText1 through editText4 are
      // checked in turn, so if editText3 is missing the message names editText3 and later IDs are
      // never looked up.
      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The img_icon ID also appears in the tabfragment_mine binding. Lookup is scoped to this
      // root's subtree, so the two layouts do not interfere.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tx_pwd;
      TextView txPwd = ViewBindings.findChildViewById(rootView, id);
      if (txPwd == null) {
        break missingId;
      }

      id = R.id.tx_pwd_1;
      TextView txPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (txPwd1 == null) {
        break missingId;
      }

      id = R.id.tx_pwd_2;
      TextView txPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (txPwd2 == null) {
        break missingId;
      }

      id = R.id.tx_pwd_cancle;
      TextView txPwdCancle = ViewBindings.findChildViewById(rootView, id);
      if (txPwdCancle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the root to be a
      // RelativeLayout, or ClassCastException is thrown.
      return new TeenagerSetLayBinding((RelativeLayout) rootView, editText1, editText2, editText3,
          editText4, imgBack, imgIcon, txPwd, txPwd1, txPwd2, txPwdCancle);
    }
    // getResourceName turns the numeric ID into a readable name for the message, and throws if the
    // ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
