/*
 * Binds the views of the vip_central_lay layout to typed fields. The inflate overloads load the
 * layout and pass its root to bind. bind looks up fifteen required child ids one after another and
 * constructs the binding only when none is missing; otherwise it throws with the first missing
 * id's resource name. bind can also be used on a view inflated elsewhere, and the instance is
 * immutable once the private constructor fills its fields.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class VipCentralLayBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it must be a RelativeLayout because bind casts the given
   * view to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so a layout missing both hor_item and any later id reports hor_item.
   */
  @NonNull
  public final HorizontalScrollView horItem;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RelativeLayout relPayLifelong;

  @NonNull
  public final RelativeLayout relPayMonth;

  @NonNull
  public final RelativeLayout relPayYear;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView txL;

  @NonNull
  public final TextView txM;

  @NonNull
  public final TextView txOldpriceLifelong;

  @NonNull
  public final TextView txOldpriceMonth;

  @NonNull
  public final TextView txOldpriceYear;

  @NonNull
  public final TextView txPayBtn;

  @NonNull
  public final TextView txVip;

  @NonNull
  public final TextView txY;

  private VipCentralLayBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView horItem, @NonNull ImageView imgBack, @NonNull ImageView imgIcon,
      @NonNull RelativeLayout relPayLifelong, @NonNull RelativeLayout relPayMonth,
      @NonNull RelativeLayout relPayYear, @NonNull RelativeLayout relTitle, @NonNull TextView txL,
      @NonNull TextView txM, @NonNull TextView txOldpriceLifelong,
      @NonNull TextView txOldpriceMonth, @NonNull TextView txOldpriceYear,
      @NonNull TextView txPayBtn, @NonNull TextView txVip, @NonNull TextView txY) {
    this.rootView = rootView;
    this.horItem = horItem;
    this.imgBack = imgBack;
    this.imgIcon = imgIcon;
    this.relPayLifelong = relPayLifelong;
    this.relPayMonth = relPayMonth;
    this.relPayYear = relPayYear;
    this.relTitle = relTitle;
    this.txL = txL;
    this.txM = txM;
    this.txOldpriceLifelong = txOldpriceLifelong;
    this.txOldpriceMonth = txOldpriceMonth;
    this.txOldpriceYear = txOldpriceYear;
    this.txPayBtn = txPayBtn;
    this.txVip = txVip;
    this.txY = txY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCentralLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with a null parent and no attach step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCentralLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the layout's own root. The
    // addView call below performs the attachment and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vip_central_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCentralLayBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on a null result skips the return, leaving id set to the
    // identifier whose lookup failed for the message below.
    missingId: {
      id = R.id.hor_item;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches; a matching view of a class other than the declared one fails at this assignment.
      HorizontalScrollView horItem = ViewBindings.findChildViewById(rootView, id);
      if (horItem == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rel_pay_lifelong;
      RelativeLayout relPayLifelong = ViewBindings.findChildViewById(rootView, id);
      if (relPayLifelong == null) {
        break missingId;
      }

      id = R.id.rel_pay_month;
      RelativeLayout relPayMonth = ViewBindings.findChildViewById(rootView, id);
      if (relPayMonth == null) {
        break missingId;
      }

      id = R.id.rel_pay_year;
      RelativeLayout relPayYear = ViewBindings.findChildViewById(rootView, id);
      if (relPayYear == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tx_l;
      TextView txL = ViewBindings.findChildViewById(rootView, id);
      if (txL == null) {
        break missingId;
      }

      id = R.id.tx_m;
      TextView txM = ViewBindings.findChildViewById(rootView, id);
      if (txM == null) {
        break missingId;
      }

      id = R.id.tx_oldprice_lifelong;
      TextView txOldpriceLifelong = ViewBindings.findChildViewById(rootView, id);
      if (txOldpriceLifelong == null) {
        break missingId;
      }

      id = R.id.tx_oldprice_month;
      TextView txOldpriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (txOldpriceMonth == null) {
        break missingId;
      }

      id = R.id.tx_oldprice_year;
      TextView txOldpriceYear = ViewBindings.findChildViewById(rootView, id);
      if (txOldpriceYear == null) {
        break missingId;
      }

      id = R.id.tx_pay_btn;
      TextView txPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (txPayBtn == null) {
        break missingId;
      }

      id = R.id.tx_vip;
      TextView txVip = ViewBindings.findChildViewById(rootView, id);
      if (txVip == null) {
        break missingId;
      }

      id = R.id.tx_y;
      TextView txY = ViewBindings.findChildViewById(rootView, id);
      if (txY == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views, so every field passed on is non-null
      // as the annotations state.
      return new VipCentralLayBinding((RelativeLayout) rootView, horItem, imgBack, imgIcon,
          relPayLifelong, relPayMonth, relPayYear, relTitle, txL, txM, txOldpriceLifelong,
          txOldpriceMonth, txOldpriceYear, txPayBtn, txVip, txY);
    }
    // getResourceName maps the int id back to its package:type/name form, making the exception
    // readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
