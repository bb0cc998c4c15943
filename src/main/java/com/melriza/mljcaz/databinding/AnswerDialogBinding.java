/*
 * Wraps the answer_dialog layout, a RelativeLayout root with six required descendants, in an
 * object that exposes each one as a typed final field. Callers go through inflate or bind. Either
 * way, bind searches for every ID in turn and builds the binding only if all are present.
 * Otherwise it throws, naming the first absent ID.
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

public final class AnswerDialogBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; the public fields hold the views bind found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView keepOn;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txNo;

  @NonNull
  public final TextView txTip;

  /**
   * Only bind calls this, so each argument has already been checked as non-null.
   */
  private AnswerDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView keepOn,
      @NonNull LinearLayout linBtn, @NonNull RelativeLayout relTop, @NonNull TextView txContent,
      @NonNull TextView txNo, @NonNull TextView txTip) {
    this.rootView = rootView;
    this.keepOn = keepOn;
    this.linBtn = linBtn;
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
  public static AnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and does not attach it; the caller adds getRoot to a
    // container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to the inflater only for layout parameters; attachment, when requested, happens
    // through addView next. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.answer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early means a lookup failed, and id then holds that lookup's ID. For
    // example, with tx_content absent: keep_on, lin_btn and rel_top are found, id becomes
    // tx_content, the break fires, and tx_no and tx_tip are never searched.
    missingId: {
      id = R.id.keep_on;
      TextView keepOn = ViewBindings.findChildViewById(rootView, id);
      if (keepOn == null) {
        break missingId;
      }

      id = R.id.lin_btn;
      LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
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

      // Only reached after all six lookups return non-null. Casting rootView requires the bound
      // root to be a RelativeLayout.
      return new AnswerDialogBinding((RelativeLayout) rootView, keepOn, linBtn, relTop, txContent,
          txNo, txTip);
    }
    // Resolves the failing ID to its resource name and reports it in an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
