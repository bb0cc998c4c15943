/*
 * Binds the img_sel_dialog layout, whose RelativeLayout root holds four required TextViews:
 * tx_background, tx_cancle, tx_head_portrait and tx_save. inflate produces the tree, and bind
 * looks these ids up in that order. It throws a NullPointerException that names the first one
 * missing, so a constructed binding always holds all four.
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

public final class ImgSelDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txBackground;

  @NonNull
  public final TextView txCancle;

  @NonNull
  public final TextView txHeadPortrait;

  @NonNull
  public final TextView txSave;

  private ImgSelDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView txBackground,
      @NonNull TextView txCancle, @NonNull TextView txHeadPortrait, @NonNull TextView txSave) {
    this.rootView = rootView;
    this.txBackground = txBackground;
    this.txCancle = txCancle;
    this.txHeadPortrait = txHeadPortrait;
    this.txSave = txSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgSelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgSelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root, and any attach is done
    // separately below.
    View root = inflater.inflate(R.layout.img_sel_dialog, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgSelDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A miss breaks here with id set to the missing view's id. For example, if tx_cancle is
    // absent, tx_head_portrait and tx_save are never looked up.
    missingId: {
      id = R.id.tx_background;
      TextView txBackground = ViewBindings.findChildViewById(rootView, id);
      if (txBackground == null) {
        break missingId;
      }

      id = R.id.tx_cancle;
      TextView txCancle = ViewBindings.findChildViewById(rootView, id);
      if (txCancle == null) {
        break missingId;
      }

      id = R.id.tx_head_portrait;
      TextView txHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (txHeadPortrait == null) {
        break missingId;
      }

      id = R.id.tx_save;
      TextView txSave = ViewBindings.findChildViewById(rootView, id);
      if (txSave == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new ImgSelDialogBinding((RelativeLayout) rootView, txBackground, txCancle,
          txHeadPortrait, txSave);
    }
    // getResourceName gives the id's package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
