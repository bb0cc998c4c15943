/*
 * Binds the pay_result layout, a RelativeLayout root holding two required child views, to public
 * final fields. Creation always passes through bind, which looks up both children by id. Unless
 * both are present, bind throws and names the missing id.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class PayResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPayLayout;

  @NonNull
  public final TextView tvPayReault;

  private PayResultBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPayLayout,
      @NonNull TextView tvPayReault) {
    this.rootView = rootView;
    this.llPayLayout = llPayLayout;
    this.tvPayReault = tvPayReault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not turned into
    // layout params until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ll_pay_layout;
      LinearLayout llPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPayLayout == null) {
        break missingId;
      }

      // If ll_pay_layout was found but this lookup fails, id now holds R.id.tv_pay_reault, and
      // that is the name the exception reports.
      id = R.id.tv_pay_reault;
      TextView tvPayReault = ViewBindings.findChildViewById(rootView, id);
      if (tvPayReault == null) {
        break missingId;
      }

      // The cast expects the root to be a RelativeLayout and is applied only after both children
      // were found.
      return new PayResultBinding((RelativeLayout) rootView, llPayLayout, tvPayReault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
