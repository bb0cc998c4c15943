/*
 * Gives typed access to the six required child views of the add_keyword layout, whose root is a
 * RelativeLayout. Both inflate overloads lead into bind. bind looks up each view by ID in a fixed
 * order, then either passes them all to the private constructor or throws, naming the first ID it
 * could not find. The fields are final, so a binding belongs to the single tree it was built from.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class AddKeywordBinding implements ViewBinding {
  /**
   * Root view, private and returned by getRoot; the six public fields are its descendants found by
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBox;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout relAdClose;

  @NonNull
  public final RelativeLayout relClose;

  @NonNull
  public final RelativeLayout relRoll;

  @NonNull
  public final TextView txCloseTitle;

  /**
   * Private: only bind calls it, after confirming that no argument is null.
   */
  private AddKeywordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBox,
      @NonNull ImageView imgClose, @NonNull RelativeLayout relAdClose,
      @NonNull RelativeLayout relClose, @NonNull RelativeLayout relRoll,
      @NonNull TextView txCloseTitle) {
    this.rootView = rootView;
    this.imgBox = imgBox;
    this.imgClose = imgClose;
    this.relAdClose = relAdClose;
    this.relClose = relClose;
    this.relRoll = relRoll;
    this.txCloseTitle = txCloseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no LayoutParams from a parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches; addView does that afterwards. This way the method returns
    // this binding's root rather than the parent. A true attachToParent needs a non-null parent,
    // or addView fails.
    View root = inflater.inflate(R.layout.add_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddKeywordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it holds the missing ID. For
    // example, if rel_close is absent: img_box, img_close and rel_ad_close are found, the break
    // fires at rel_close, and rel_roll is never searched.
    missingId: {
      id = R.id.img_box;
      ImageView imgBox = ViewBindings.findChildViewById(rootView, id);
      if (imgBox == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rel_ad_close;
      RelativeLayout relAdClose = ViewBindings.findChildViewById(rootView, id);
      if (relAdClose == null) {
        break missingId;
      }

      id = R.id.rel_close;
      RelativeLayout relClose = ViewBindings.findChildViewById(rootView, id);
      if (relClose == null) {
        break missingId;
      }

      id = R.id.rel_roll;
      RelativeLayout relRoll = ViewBindings.findChildViewById(rootView, id);
      if (relRoll == null) {
        break missingId;
      }

      id = R.id.tx_close_title;
      TextView txCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txCloseTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast means bind accepts only a
      // RelativeLayout root.
      return new AddKeywordBinding((RelativeLayout) rootView, imgBox, imgClose, relAdClose,
          relClose, relRoll, txCloseTitle);
    }
    // Turns the failing numeric ID into its resource name, so the thrown NullPointerException
    // names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
