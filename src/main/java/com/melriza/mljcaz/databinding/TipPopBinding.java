/*
 * Binds the tip_pop layout, whose RelativeLayout root holds one required TextView. inflate creates
 * the layout and passes the root to bind. bind looks up that single child and either returns the
 * binding or throws an exception naming the missing ID.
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

public final class TipPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txDesc;

  /**
   * Stores both references as given, because bind has already checked txDesc for null.
   */
  private TipPopBinding(@NonNull RelativeLayout rootView, @NonNull TextView txDesc) {
    this.rootView = rootView;
    this.txDesc = txDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies LayoutParams only. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.tip_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipPopBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block. The failure is handled inline with the same
    // message form the other bindings use.
    int id = R.id.tx_desc;
    TextView txDesc = ViewBindings.findChildViewById(rootView, id);
    if (txDesc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown after the
    // lookup has succeeded.
    return new TipPopBinding((RelativeLayout) rootView, txDesc);
  }
}
