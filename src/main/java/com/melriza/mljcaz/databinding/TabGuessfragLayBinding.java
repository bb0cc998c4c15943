/*
 * Wraps the views of tab_guessfrag_lay: a RelativeLayout root with five badge images, a rule
 * image, the rel_top container and two text views. inflate builds the tree and passes its root to
 * bind. bind finds the nine children by id in a fixed order and constructs the binding only after
 * all nine are found; otherwise it throws a NullPointerException naming the first missing id. The
 * fields are final, so a binding points at the same views for its whole life, and a new tree needs
 * a new bind call.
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

public final class TabGuessfragLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * imgBadge1 to imgBadge5 are separate fields rather than an array, so code that treats the
   * badges as a set has to name all five.
   */
  @NonNull
  public final ImageView imgBadge1;

  @NonNull
  public final ImageView imgBadge2;

  @NonNull
  public final ImageView imgBadge3;

  @NonNull
  public final ImageView imgBadge4;

  @NonNull
  public final ImageView imgBadge5;

  @NonNull
  public final ImageView imgRule;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView txGuessStart;

  @NonNull
  public final TextView txGuessTimes;

  /**
   * Only bind calls this, and bind has checked every argument for null first.
   */
  private TabGuessfragLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBadge1,
      @NonNull ImageView imgBadge2, @NonNull ImageView imgBadge3, @NonNull ImageView imgBadge4,
      @NonNull ImageView imgBadge5, @NonNull ImageView imgRule, @NonNull RelativeLayout relTop,
      @NonNull TextView txGuessStart, @NonNull TextView txGuessTimes) {
    this.rootView = rootView;
    this.imgBadge1 = imgBadge1;
    this.imgBadge2 = imgBadge2;
    this.imgBadge3 = imgBadge3;
    this.imgBadge4 = imgBadge4;
    this.imgBadge5 = imgBadge5;
    this.imgRule = imgRule;
    this.relTop = relTop;
    this.txGuessStart = txGuessStart;
    this.txGuessTimes = txGuessTimes;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabGuessfragLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and has no parent
    // LayoutParams against which its layout_ attributes could be applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabGuessfragLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_guessfrag_lay, parent, false);
    // attachToParent true requires a non-null parent; the LayoutParams were already built from it
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabGuessfragLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from badge 1 to 5, then img_rule, rel_top, tx_guess_start and tx_guess_times. A
    // layout that lacks both img_rule and tx_guess_start therefore fails on img_rule.
    missingId: {
      id = R.id.img_badge_1;
      ImageView imgBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge1 == null) {
        break missingId;
      }

      id = R.id.img_badge_2;
      ImageView imgBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge2 == null) {
        break missingId;
      }

      id = R.id.img_badge_3;
      ImageView imgBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge3 == null) {
        break missingId;
      }

      id = R.id.img_badge_4;
      ImageView imgBadge4 = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge4 == null) {
        break missingId;
      }

      id = R.id.img_badge_5;
      ImageView imgBadge5 = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge5 == null) {
        break missingId;
      }

      id = R.id.img_rule;
      ImageView imgRule = ViewBindings.findChildViewById(rootView, id);
      if (imgRule == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tx_guess_start;
      TextView txGuessStart = ViewBindings.findChildViewById(rootView, id);
      if (txGuessStart == null) {
        break missingId;
      }

      id = R.id.tx_guess_times;
      TextView txGuessTimes = ViewBindings.findChildViewById(rootView, id);
      if (txGuessTimes == null) {
        break missingId;
      }

      // Only the children were looked up. The type of the root view is first checked by this cast,
      // which throws ClassCastException if the root is not a RelativeLayout.
      return new TabGuessfragLayBinding((RelativeLayout) rootView, imgBadge1, imgBadge2, imgBadge3,
          imgBadge4, imgBadge5, imgRule, relTop, txGuessStart, txGuessTimes);
    }
    // For example, a missing tx_guess_times gives "Missing required view with ID:
    // com.melriza.mljcaz:id/tx_guess_times".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
