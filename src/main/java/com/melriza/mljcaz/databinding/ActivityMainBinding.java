/*
 * Holds typed references to the views of the main activity layout. inflate builds
 * R.layout.activity_main and passes the root to bind. bind looks up 14 children by id, takes the
 * root itself as the main field, and gives all of them to the private constructor. A missing child
 * makes bind throw a NullPointerException naming the first id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.MyViewPage;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * The same object as rootView: bind fills it by casting the root, so main and getRoot() always
   * refer to one view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout movableview;

  @NonNull
  public final RelativeLayout relProgressBar;

  @NonNull
  public final RelativeLayout relPutUp;

  @NonNull
  public final RelativeLayout relTx;

  @NonNull
  public final RelativeLayout relTxAll;

  @NonNull
  public final RelativeLayout relTxGold;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final TextView txAllGold;

  @NonNull
  public final TextView txAllMoney;

  @NonNull
  public final TextView txTx;

  @NonNull
  public final TextView txTxGold;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final MyViewPage vpViewpage;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull RelativeLayout main, @NonNull RelativeLayout movableview,
      @NonNull RelativeLayout relProgressBar, @NonNull RelativeLayout relPutUp,
      @NonNull RelativeLayout relTx, @NonNull RelativeLayout relTxAll,
      @NonNull RelativeLayout relTxGold, @NonNull TabLayout tlTabs, @NonNull TextView txAllGold,
      @NonNull TextView txAllMoney, @NonNull TextView txTx, @NonNull TextView txTxGold,
      @NonNull ViewPager2 viewPager2, @NonNull MyViewPage vpViewpage) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.main = main;
    this.movableview = movableview;
    this.relProgressBar = relProgressBar;
    this.relPutUp = relPutUp;
    this.relTx = relTx;
    this.relTxAll = relTxAll;
    this.relTxGold = relTxGold;
    this.tlTabs = tlTabs;
    this.txAllGold = txAllGold;
    this.txAllMoney = txAllMoney;
    this.txTx = txTx;
    this.txTxGold = txTxGold;
    this.viewPager2 = viewPager2;
    this.vpViewpage = vpViewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and does not attach; the caller places
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when asked to. parent only shapes the root's layout
    // params, and the addView below does the attaching. A null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the return and falls through to the error lines. id is updated
    // before each lookup, so it names the view that failed.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // There is no lookup for main, because it is the root view itself. Instead of a null check,
      // the cast throws ClassCastException if the top view is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.movableview;
      RelativeLayout movableview = ViewBindings.findChildViewById(rootView, id);
      if (movableview == null) {
        break missingId;
      }

      id = R.id.rel_progress_bar;
      RelativeLayout relProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (relProgressBar == null) {
        break missingId;
      }

      id = R.id.rel_put_up;
      RelativeLayout relPutUp = ViewBindings.findChildViewById(rootView, id);
      if (relPutUp == null) {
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

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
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

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.vp_viewpage;
      // Only the generic return type checks the view's class. A view with this id that is not a
      // MyViewPage would fail with ClassCastException at this assignment.
      MyViewPage vpViewpage = ViewBindings.findChildViewById(rootView, id);
      if (vpViewpage == null) {
        break missingId;
      }

      // Reached only after all 14 lookups found a view, so no field of the result is null.
      return new ActivityMainBinding((RelativeLayout) rootView, imgClose, main, movableview,
          relProgressBar, relPutUp, relTx, relTxAll, relTxGold, tlTabs, txAllGold, txAllMoney,
          txTx, txTxGold, viewPager2, vpViewpage);
    }
    // getResourceName gives the id's full name, for example one ending in id/rel_tx when rel_tx
    // was the missing view, which is clearer than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
