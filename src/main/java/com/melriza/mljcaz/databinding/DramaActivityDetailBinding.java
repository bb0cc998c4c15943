/*
 * Holds typed references to the views of the drama_activity_detail layout, so callers can reach
 * them without doing their own id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child by id in a fixed order and passes them all
 * to the private constructor. The first id that has no matching view ends binding with a
 * NullPointerException naming that id, so a returned binding has every field set. The root must be
 * a RelativeLayout, and it also serves as frameView.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.RingProgressBar;

/**
 * All fields are final and set once in the constructor, so every view reference belongs to the
 * same tree that getRoot returns.
 */
public final class DramaActivityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RingProgressBar circleView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final RelativeLayout frameView;

  @NonNull
  public final FrameLayout framelayoutBanner;

  @NonNull
  public final ImageView imgAdPlay;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final LinearLayout linAll;

  @NonNull
  public final RelativeLayout relBoll;

  @NonNull
  public final RelativeLayout relTx;

  @NonNull
  public final RelativeLayout relTxAll;

  @NonNull
  public final RelativeLayout relTxGold;

  @NonNull
  public final TextView txAllGold;

  @NonNull
  public final TextView txAllMoney;

  @NonNull
  public final TextView txGoldAll;

  @NonNull
  public final TextView txOpenBx;

  @NonNull
  public final TextView txPlayNum;

  @NonNull
  public final TextView txPlayNumAll;

  @NonNull
  public final TextView txTx;

  @NonNull
  public final TextView txTxGold;

  /**
   * Private, so the only way to get an instance is through bind, after all of its lookups have
   * succeeded.
   */
  private DramaActivityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RingProgressBar circleView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout frameLayout2, @NonNull RelativeLayout frameView,
      @NonNull FrameLayout framelayoutBanner, @NonNull ImageView imgAdPlay,
      @NonNull ImageView imgGold, @NonNull LinearLayout linAll, @NonNull RelativeLayout relBoll,
      @NonNull RelativeLayout relTx, @NonNull RelativeLayout relTxAll,
      @NonNull RelativeLayout relTxGold, @NonNull TextView txAllGold, @NonNull TextView txAllMoney,
      @NonNull TextView txGoldAll, @NonNull TextView txOpenBx, @NonNull TextView txPlayNum,
      @NonNull TextView txPlayNumAll, @NonNull TextView txTx, @NonNull TextView txTxGold) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.flContainer = flContainer;
    this.frameLayout2 = frameLayout2;
    this.frameView = frameView;
    this.framelayoutBanner = framelayoutBanner;
    this.imgAdPlay = imgAdPlay;
    this.imgGold = imgGold;
    this.linAll = linAll;
    this.relBoll = relBoll;
    this.relTx = relTx;
    this.relTxAll = relTxAll;
    this.relTxGold = relTxGold;
    this.txAllGold = txAllGold;
    this.txAllMoney = txAllMoney;
    this.txGoldAll = txGoldAll;
    this.txOpenBx = txOpenBx;
    this.txPlayNum = txPlayNum;
    this.txPlayNumAll = txPlayNumAll;
    this.txTx = txTx;
    this.txTxGold = txTxGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DramaActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build LayoutParams from, and the
    // root's layout_ attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches with addView afterwards, because inflating with attach
    // set to true would return the parent instead of the layout root, and bind needs that root.
    View root = inflater.inflate(R.layout.drama_activity_detail, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, and
    // success returns from inside it, so the code after the block runs only on failure. For
    // example, if circle_view is found but fl_container is not, id holds R.id.fl_container and no
    // later lookups run.
    missingId: {
      id = R.id.circle_view;
      RingProgressBar circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      // Casts the root directly, so a root that is not a RelativeLayout throws a
      // ClassCastException here, before the remaining ids are checked.
      RelativeLayout frameView = (RelativeLayout) rootView;

      id = R.id.framelayout_banner;
      FrameLayout framelayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutBanner == null) {
        break missingId;
      }

      id = R.id.img_ad_play;
      ImageView imgAdPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgAdPlay == null) {
        break missingId;
      }

      id = R.id.img_gold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.lin_all;
      LinearLayout linAll = ViewBindings.findChildViewById(rootView, id);
      if (linAll == null) {
        break missingId;
      }

      id = R.id.rel_boll;
      RelativeLayout relBoll = ViewBindings.findChildViewById(rootView, id);
      if (relBoll == null) {
        break missingId;
      }

      id = R.id.rel_tx;
      RelativeLayout relTx = ViewBindings.findChildViewById(rootView, id);
      if (relTx == null) {
        break missingId;
      }

      id = R.id.rel_tx_all;
      RelativeLayout relTxAll = ViewBindings.findChildViewById(rootView, id);
      if (relTxAll == null) {
        break missingId;
      }

      id = R.id.rel_tx_gold;
      RelativeLayout relTxGold = ViewBindings.findChildViewById(rootView, id);
      if (relTxGold == null) {
        break missingId;
      }

      id = R.id.tx_all_gold;
      TextView txAllGold = ViewBindings.findChildViewById(rootView, id);
      if (txAllGold == null) {
        break missingId;
      }

      id = R.id.tx_all_money;
      TextView txAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (txAllMoney == null) {
        break missingId;
      }

      id = R.id.tx_gold_all;
      TextView txGoldAll = ViewBindings.findChildViewById(rootView, id);
      if (txGoldAll == null) {
        break missingId;
      }

      id = R.id.tx_open_bx;
      TextView txOpenBx = ViewBindings.findChildViewById(rootView, id);
      if (txOpenBx == null) {
        break missingId;
      }

      id = R.id.tx_play_num;
      TextView txPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (txPlayNum == null) {
        break missingId;
      }

      id = R.id.tx_play_num_all;
      TextView txPlayNumAll = ViewBindings.findChildViewById(rootView, id);
      if (txPlayNumAll == null) {
        break missingId;
      }

      id = R.id.tx_tx;
      TextView txTx = ViewBindings.findChildViewById(rootView, id);
      if (txTx == null) {
        break missingId;
      }

      id = R.id.tx_tx_gold;
      TextView txTxGold = ViewBindings.findChildViewById(rootView, id);
      if (txTxGold == null) {
        break missingId;
      }

      // The root is cast again here as rootView, so rootView and frameView end up as the same
      // object.
      return new DramaActivityDetailBinding((RelativeLayout) rootView, circleView, flContainer,
          frameLayout2, frameView, framelayoutBanner, imgAdPlay, imgGold, linAll, relBoll, relTx,
          relTxAll, relTxGold, txAllGold, txAllMoney, txGoldAll, txOpenBx, txPlayNum, txPlayNumAll,
          txTx, txTxGold);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
