/*
 * Binds the views of the tabfragment_mine layout to typed fields so callers can skip repeated ID
 * lookups. Callers use one of the inflate overloads, which inflates the layout and passes its root
 * to bind, or call bind directly on a root that was inflated elsewhere. bind looks up 32 child IDs
 * in a fixed order, builds the binding from the results and throws on the first ID it cannot find.
 * A returned binding therefore holds a non-null reference for every view it exposes.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * layout. Instances can only come from bind, because the constructor is private.
 */
public final class TabfragmentMineBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. It is the same object
   * that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view below is final and set once in the constructor from a lookup in bind that was
   * checked for null. Callers can read these fields without null checks.
   */
  @NonNull
  public final FrameLayout fraBanner;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView ivLevelFrame;

  @NonNull
  public final LinearLayout linActivity;

  @NonNull
  public final LinearLayout linCollectList;

  @NonNull
  public final LinearLayout linCustomer;

  @NonNull
  public final LinearLayout linHistory;

  @NonNull
  public final LinearLayout linListNo;

  @NonNull
  public final LinearLayout linOrder;

  @NonNull
  public final LinearLayout linOrderYj;

  /**
   * This SwipeRefreshLayout is a descendant found by ID, not the root. The root is the
   * RelativeLayout held in rootView.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLay;

  @NonNull
  public final RelativeLayout relBanner;

  @NonNull
  public final RelativeLayout relCash;

  @NonNull
  public final RelativeLayout relGold;

  @NonNull
  public final RelativeLayout relHistoryList;

  @NonNull
  public final RelativeLayout relMsg;

  @NonNull
  public final RelativeLayout relVip;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvCashAll;

  @NonNull
  public final TextView tvGoldAll;

  @NonNull
  public final TextView tvMyBox;

  @NonNull
  public final TextView tvWxWithdrawal;

  @NonNull
  public final TextView txCashNum;

  @NonNull
  public final TextView txGoldNum;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txUserID;

  @NonNull
  public final TextView txVipBtn;

  @NonNull
  public final TextView txVipBtnPast;

  @NonNull
  public final TextView txVipEntime;

  @NonNull
  public final TextView txVipEntimePast;

  @NonNull
  public final TextView txVipPay;

  /**
   * Stores references without checking them, because bind has already rejected null for each one.
   * Many parameters share a type, so a swapped pair would still compile; the argument order in
   * bind must match this list exactly.
   */
  private TabfragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fraBanner,
      @NonNull ImageView imgIcon, @NonNull ImageView imgSetting, @NonNull ImageView ivLevelFrame,
      @NonNull LinearLayout linActivity, @NonNull LinearLayout linCollectList,
      @NonNull LinearLayout linCustomer, @NonNull LinearLayout linHistory,
      @NonNull LinearLayout linListNo, @NonNull LinearLayout linOrder,
      @NonNull LinearLayout linOrderYj, @NonNull SwipeRefreshLayout refreshLay,
      @NonNull RelativeLayout relBanner, @NonNull RelativeLayout relCash,
      @NonNull RelativeLayout relGold, @NonNull RelativeLayout relHistoryList,
      @NonNull RelativeLayout relMsg, @NonNull RelativeLayout relVip, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvCashAll, @NonNull TextView tvGoldAll, @NonNull TextView tvMyBox,
      @NonNull TextView tvWxWithdrawal, @NonNull TextView txCashNum, @NonNull TextView txGoldNum,
      @NonNull TextView txName, @NonNull TextView txUserID, @NonNull TextView txVipBtn,
      @NonNull TextView txVipBtnPast, @NonNull TextView txVipEntime,
      @NonNull TextView txVipEntimePast, @NonNull TextView txVipPay) {
    this.rootView = rootView;
    this.fraBanner = fraBanner;
    this.imgIcon = imgIcon;
    this.imgSetting = imgSetting;
    this.ivLevelFrame = ivLevelFrame;
    this.linActivity = linActivity;
    this.linCollectList = linCollectList;
    this.linCustomer = linCustomer;
    this.linHistory = linHistory;
    this.linListNo = linListNo;
    this.linOrder = linOrder;
    this.linOrderYj = linOrderYj;
    this.refreshLay = refreshLay;
    this.relBanner = relBanner;
    this.relCash = relCash;
    this.relGold = relGold;
    this.relHistoryList = relHistoryList;
    this.relMsg = relMsg;
    this.relVip = relVip;
    this.rlHead = rlHead;
    this.tvCashAll = tvCashAll;
    this.tvGoldAll = tvGoldAll;
    this.tvMyBox = tvMyBox;
    this.tvWxWithdrawal = tvWxWithdrawal;
    this.txCashNum = txCashNum;
    this.txGoldNum = txGoldNum;
    this.txName = txName;
    this.txUserID = txUserID;
    this.txVipBtn = txVipBtn;
    this.txVipBtnPast = txVipBtnPast;
    this.txVipEntime = txVipEntime;
    this.txVipEntimePast = txVipEntimePast;
    this.txVipPay = txVipPay;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static TabfragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabfragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit it. attachToRoot is
    // false so the view is not added yet; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.tabfragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. bind runs after attaching, so it sees the same subtree in either case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree contains these IDs. The root must be a RelativeLayout, or the
   * cast at the end throws ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  public static TabfragmentMineBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block is the single exit for failures. Each failed check breaks out of it with
    // id still set to the lookup that failed. Only a pass in which every lookup succeeds reaches
    // the return inside the block.
    missingId: {
      // id is assigned before each lookup, not after, so when findChildViewById returns null the
      // shared variable already names the missing view. For example, if img_icon is absent, the
      // break leaves id equal to R.id.img_icon, the message names img_icon, and no later IDs are
      // looked up.
      id = R.id.fra_banner;
      // The result takes its type from the local variable it is assigned to. A view that has this
      // ID but a different class therefore fails with ClassCastException here rather than
      // producing null.
      FrameLayout fraBanner = ViewBindings.findChildViewById(rootView, id);
      if (fraBanner == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.iv_level_frame;
      ImageView ivLevelFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelFrame == null) {
        break missingId;
      }

      id = R.id.lin_activity;
      LinearLayout linActivity = ViewBindings.findChildViewById(rootView, id);
      if (linActivity == null) {
        break missingId;
      }

      id = R.id.lin_collect_list;
      LinearLayout linCollectList = ViewBindings.findChildViewById(rootView, id);
      if (linCollectList == null) {
        break missingId;
      }

      id = R.id.lin_customer;
      LinearLayout linCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linCustomer == null) {
        break missingId;
      }

      id = R.id.lin_history;
      LinearLayout linHistory = ViewBindings.findChildViewById(rootView, id);
      if (linHistory == null) {
        break missingId;
      }

      id = R.id.lin_list_no;
      LinearLayout linListNo = ViewBindings.findChildViewById(rootView, id);
      if (linListNo == null) {
        break missingId;
      }

      id = R.id.lin_order;
      LinearLayout linOrder = ViewBindings.findChildViewById(rootView, id);
      if (linOrder == null) {
        break missingId;
      }

      id = R.id.lin_order_yj;
      LinearLayout linOrderYj = ViewBindings.findChildViewById(rootView, id);
      if (linOrderYj == null) {
        break missingId;
      }

      id = R.id.refresh_lay;
      SwipeRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.rel_banner;
      RelativeLayout relBanner = ViewBindings.findChildViewById(rootView, id);
      if (relBanner == null) {
        break missingId;
      }

      id = R.id.rel_cash;
      RelativeLayout relCash = ViewBindings.findChildViewById(rootView, id);
      if (relCash == null) {
        break missingId;
      }

      id = R.id.rel_gold;
      RelativeLayout relGold = ViewBindings.findChildViewById(rootView, id);
      if (relGold == null) {
        break missingId;
      }

      id = R.id.rel_history_list;
      RelativeLayout relHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (relHistoryList == null) {
        break missingId;
      }

      id = R.id.rel_msg;
      RelativeLayout relMsg = ViewBindings.findChildViewById(rootView, id);
      if (relMsg == null) {
        break missingId;
      }

      id = R.id.rel_vip;
      RelativeLayout relVip = ViewBindings.findChildViewById(rootView, id);
      if (relVip == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_cash_all;
      TextView tvCashAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAll == null) {
        break missingId;
      }

      id = R.id.tv_gold_all;
      TextView tvGoldAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldAll == null) {
        break missingId;
      }

      id = R.id.tv_my_box;
      TextView tvMyBox = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBox == null) {
        break missingId;
      }

      id = R.id.tv_wx_withdrawal;
      TextView tvWxWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWxWithdrawal == null) {
        break missingId;
      }

      id = R.id.tx_cashNum;
      TextView txCashNum = ViewBindings.findChildViewById(rootView, id);
      if (txCashNum == null) {
        break missingId;
      }

      id = R.id.tx_goldNum;
      TextView txGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (txGoldNum == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_userID;
      TextView txUserID = ViewBindings.findChildViewById(rootView, id);
      if (txUserID == null) {
        break missingId;
      }

      id = R.id.tx_vip_btn;
      TextView txVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (txVipBtn == null) {
        break missingId;
      }

      id = R.id.tx_vip_btn_past;
      TextView txVipBtnPast = ViewBindings.findChildViewById(rootView, id);
      if (txVipBtnPast == null) {
        break missingId;
      }

      id = R.id.tx_vip_entime;
      TextView txVipEntime = ViewBindings.findChildViewById(rootView, id);
      if (txVipEntime == null) {
        break missingId;
      }

      id = R.id.tx_vip_entime_past;
      TextView txVipEntimePast = ViewBindings.findChildViewById(rootView, id);
      if (txVipEntimePast == null) {
        break missingId;
      }

      id = R.id.tx_vipPay;
      TextView txVipPay = ViewBindings.findChildViewById(rootView, id);
      if (txVipPay == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The arguments follow the constructor's
      // parameter order.
      return new TabfragmentMineBinding((RelativeLayout) rootView, fraBanner, imgIcon, imgSetting,
          ivLevelFrame, linActivity, linCollectList, linCustomer, linHistory, linListNo, linOrder,
          linOrderYj, refreshLay, relBanner, relCash, relGold, relHistoryList, relMsg, relVip,
          rlHead, tvCashAll, tvGoldAll, tvMyBox, tvWxWithdrawal, txCashNum, txGoldNum, txName,
          txUserID, txVipBtn, txVipBtnPast, txVipEntime, txVipEntimePast, txVipPay);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so callers need no try block. A layout that lacks a
    // required view fails here, at bind time, rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
