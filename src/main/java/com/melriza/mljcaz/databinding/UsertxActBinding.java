/*
 * Binds the views of the usertx_act layout to typed fields so callers can reach them without
 * separate lookups. Either inflate overload loads the layout and hands its root to bind. bind
 * searches the tree for nineteen required ids in a fixed order and builds the instance only if all
 * of them are found; otherwise it throws, naming the first absent id. Callers may also call bind
 * directly on a view that was inflated elsewhere. Every field is final and set once in the private
 * constructor, so a binding never changes after it is created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.TX_RecycleView;

/**
 * Holds one reference per looked-up child plus the root; instances come only from bind, since the
 * constructor is private.
 */
public final class UsertxActBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract. bind casts the
   * given view to RelativeLayout, so a layout with another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView imgTx;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final LinearLayout linCurrentLevel;

  /**
   * Declared with the TX_RecycleView type, so the view carrying list_view must be an instance of
   * it, unlike recycle_view, which only needs to be a RecyclerView.
   */
  @NonNull
  public final TX_RecycleView listView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final LinearLayout relList;

  @NonNull
  public final RelativeLayout relWx;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvMoreM;

  @NonNull
  public final TextView tvTxRecord;

  @NonNull
  public final TextView tvWithdrawal1;

  @NonNull
  public final TextView tvWithdrawal2;

  @NonNull
  public final TextView tvWithdrawal3;

  @NonNull
  public final TextView tvWxWithdrawal;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txSignBtn;

  @NonNull
  public final TextView txZfb;

  /**
   * Only stores references; no lookup or validation happens here, because bind has already checked
   * every argument for null.
   */
  private UsertxActBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView imgTx, @NonNull ImageView imgWx, @NonNull LinearLayout linCurrentLevel,
      @NonNull TX_RecycleView listView, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout relItem, @NonNull LinearLayout relList, @NonNull RelativeLayout relWx,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvMoreM, @NonNull TextView tvTxRecord,
      @NonNull TextView tvWithdrawal1, @NonNull TextView tvWithdrawal2,
      @NonNull TextView tvWithdrawal3, @NonNull TextView tvWxWithdrawal, @NonNull TextView txNum,
      @NonNull TextView txSignBtn, @NonNull TextView txZfb) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgTx = imgTx;
    this.imgWx = imgWx;
    this.linCurrentLevel = linCurrentLevel;
    this.listView = listView;
    this.recycleView = recycleView;
    this.relItem = relItem;
    this.relList = relList;
    this.relWx = relWx;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvMoreM = tvMoreM;
    this.tvTxRecord = tvTxRecord;
    this.tvWithdrawal1 = tvWithdrawal1;
    this.tvWithdrawal2 = tvWithdrawal2;
    this.tvWithdrawal3 = tvWithdrawal3;
    this.tvWxWithdrawal = tvWxWithdrawal;
    this.txNum = txNum;
    this.txSignBtn = txSignBtn;
    this.txZfb = txZfb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsertxActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsertxActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the returned view is the layout root
    // itself rather than the parent. Attaching is then done by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.usertx_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsertxActBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight past the constructor call to the
    // throw below, while id keeps the value of the lookup that failed.
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several ids are absent the
      // exception names only the earliest, for example img_back before tx_zfb.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_tx;
      TextView imgTx = ViewBindings.findChildViewById(rootView, id);
      if (imgTx == null) {
        break missingId;
      }

      id = R.id.img_wx;
      ImageView imgWx = ViewBindings.findChildViewById(rootView, id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.lin_current_level;
      LinearLayout linCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (linCurrentLevel == null) {
        break missingId;
      }

      id = R.id.list_view;
      TX_RecycleView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rel_item;
      RelativeLayout relItem = ViewBindings.findChildViewById(rootView, id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.rel_list;
      LinearLayout relList = ViewBindings.findChildViewById(rootView, id);
      if (relList == null) {
        break missingId;
      }

      id = R.id.rel_wx;
      RelativeLayout relWx = ViewBindings.findChildViewById(rootView, id);
      if (relWx == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_more_m;
      TextView tvMoreM = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreM == null) {
        break missingId;
      }

      id = R.id.tv_tx_record;
      TextView tvTxRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTxRecord == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal1;
      TextView tvWithdrawal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal1 == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal2;
      TextView tvWithdrawal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal2 == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal3;
      TextView tvWithdrawal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal3 == null) {
        break missingId;
      }

      id = R.id.tv_wx_withdrawal;
      TextView tvWxWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWxWithdrawal == null) {
        break missingId;
      }

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.tx_sign_btn;
      TextView txSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (txSignBtn == null) {
        break missingId;
      }

      id = R.id.tx_zfb;
      TextView txZfb = ViewBindings.findChildViewById(rootView, id);
      if (txZfb == null) {
        break missingId;
      }

      return new UsertxActBinding((RelativeLayout) rootView, imgBack, imgTx, imgWx,
          linCurrentLevel, listView, recycleView, relItem, relList, relWx, tvCurrentLevel, tvMoreM,
          tvTxRecord, tvWithdrawal1, tvWithdrawal2, tvWithdrawal3, tvWxWithdrawal, txNum,
          txSignBtn, txZfb);
    }
    // Turns the numeric id into its full resource name, in package:type/name form, so the message
    // identifies the view by its layout name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
