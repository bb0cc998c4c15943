/*
 * Binds the customer_dialog layout, a RelativeLayout root with four required descendants, to typed
 * final fields. inflate creates the tree, attaching it if asked, and then calls bind. bind looks
 * up each ID in order and constructs the binding only when every view is present; otherwise it
 * throws, naming the first missing ID.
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

public final class CustomerDialogBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the four public fields are views found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancle;

  /**
   * Typed as LinearLayout here despite its name, so rel_top in this layout must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout relTop;

  @NonNull
  public final TextView tvTipTxt;

  @NonNull
  public final TextView txOk;

  /**
   * Only bind calls this, after checking that each view is non-null.
   */
  private CustomerDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCancle,
      @NonNull LinearLayout relTop, @NonNull TextView tvTipTxt, @NonNull TextView txOk) {
    this.rootView = rootView;
    this.imgCancle = imgCancle;
    this.relTop = relTop;
    this.tvTipTxt = tvTipTxt;
    this.txOk = txOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches with addView only when asked. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.customer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress, so on a break it names the absent view. For example, a
    // missing tv_tip_txt stops the search before tx_ok.
    missingId: {
      id = R.id.img_cancle;
      ImageView imgCancle = ViewBindings.findChildViewById(rootView, id);
      if (imgCancle == null) {
        break missingId;
      }

      id = R.id.rel_top;
      // The generic result is cast to LinearLayout on assignment, so a rel_top of another class
      // throws ClassCastException instead of returning null.
      LinearLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tv_tip_txt;
      TextView tvTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTxt == null) {
        break missingId;
      }

      id = R.id.tx_ok;
      TextView txOk = ViewBindings.findChildViewById(rootView, id);
      if (txOk == null) {
        break missingId;
      }

      return new CustomerDialogBinding((RelativeLayout) rootView, imgCancle, relTop, tvTipTxt,
          txOk);
    }
    // Resolves the failing ID to its name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
