/*
 * Maps the answer_err_dialog layout to a binding with five required views under a RelativeLayout
 * root. inflate creates the tree, attaching it if asked, and then defers to bind. bind finds each
 * view by ID in a set order and either builds the binding or throws, naming the first missing ID.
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

public final class AnswerErrDialogBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the five public fields are descendants located by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Private, so construction goes only through bind, which supplies only non-null views.
   */
  private AnswerErrDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linBtn,
      @NonNull RelativeLayout relTop, @NonNull TextView txContent, @NonNull TextView txNo,
      @NonNull TextView txTip) {
    this.rootView = rootView;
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
  public static AnswerErrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent, so any LayoutParams must be set by whoever adds the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerErrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater, so the returned binding's root is the layout's own root.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.answer_err_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerErrDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so on a break it names the missing view. For example, if
    // tx_no is absent: lin_btn, rel_top and tx_content succeed, the break fires at tx_no, and
    // tx_tip is skipped.
    missingId: {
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

      // Reached only when all five views exist. The cast requires a RelativeLayout root.
      return new AnswerErrDialogBinding((RelativeLayout) rootView, linBtn, relTop, txContent, txNo,
          txTip);
    }
    // Resolves the failing ID to its resource name for an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
