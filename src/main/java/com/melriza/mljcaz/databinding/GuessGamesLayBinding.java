/*
 * Gives typed access to the nine required child views of the guess_games_lay layout, which is
 * rooted at a RelativeLayout. The inflate overloads inflate that layout and pass its root to bind.
 * bind resolves img_back through tx_sel_3 in the order written and stops at the first absent id,
 * throwing a NullPointerException that names it. A binding is constructed only after all nine
 * views have been found, and getRoot returns the same root view that bind received.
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

public final class GuessGamesLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView txOk;

  @NonNull
  public final TextView txRefresh;

  @NonNull
  public final TextView txSel1;

  @NonNull
  public final TextView txSel2;

  @NonNull
  public final TextView txSel3;

  /**
   * Private, so instances come only from bind, once every lookup has found its view.
   */
  private GuessGamesLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgPic, @NonNull LinearLayout linBtn, @NonNull RelativeLayout relTop,
      @NonNull TextView txOk, @NonNull TextView txRefresh, @NonNull TextView txSel1,
      @NonNull TextView txSel2, @NonNull TextView txSel3) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgPic = imgPic;
    this.linBtn = linBtn;
    this.relTop = relTop;
    this.txOk = txOk;
    this.txRefresh = txRefresh;
    this.txSel1 = txSel1;
    this.txSel2 = txSel2;
    this.txSel3 = txSel3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessGamesLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes get no parent-built
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessGamesLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens through addView afterwards,
    // so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.guess_games_lay, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuessGamesLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id holding the missing id, and only the code
    // after the block throws, so a successful run never reaches it.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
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

      id = R.id.tx_ok;
      TextView txOk = ViewBindings.findChildViewById(rootView, id);
      if (txOk == null) {
        break missingId;
      }

      id = R.id.tx_refresh;
      TextView txRefresh = ViewBindings.findChildViewById(rootView, id);
      if (txRefresh == null) {
        break missingId;
      }

      // The three selection views are checked separately: if tx_sel_2 and tx_sel_3 are both
      // absent, only tx_sel_2 is reported, because checking stops at the first miss.
      id = R.id.tx_sel_1;
      TextView txSel1 = ViewBindings.findChildViewById(rootView, id);
      if (txSel1 == null) {
        break missingId;
      }

      id = R.id.tx_sel_2;
      TextView txSel2 = ViewBindings.findChildViewById(rootView, id);
      if (txSel2 == null) {
        break missingId;
      }

      id = R.id.tx_sel_3;
      TextView txSel3 = ViewBindings.findChildViewById(rootView, id);
      if (txSel3 == null) {
        break missingId;
      }

      // The root cast happens only after every child has been found, so a root that is not a
      // RelativeLayout fails with a ClassCastException rather than the missing-view message.
      return new GuessGamesLayBinding((RelativeLayout) rootView, imgBack, imgPic, linBtn, relTop,
          txOk, txRefresh, txSel1, txSel2, txSel3);
    }
    // The message carries the resource name in package:id/name form, taken from whichever lookup
    // set id last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
