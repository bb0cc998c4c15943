/*
 * Wraps the RelativeLayout root of the head_lay layout and seven required descendants in typed
 * final fields. Inflation always goes through bind, which finds each id in the order listed, from
 * img_act_pic to view_rule. It throws a NullPointerException naming the first id that has no view,
 * so a partly filled binding is never returned.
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

public final class HeadLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActPic;

  @NonNull
  public final LinearLayout linHeadRoot;

  @NonNull
  public final LinearLayout linScrolly;

  @NonNull
  public final RelativeLayout relHis;

  @NonNull
  public final RelativeLayout relLoginReward;

  @NonNull
  public final TextView txAll;

  /**
   * Typed as plain View, so any view class under view_rule passes the lookup, and callers need a
   * cast to use anything beyond View methods.
   */
  @NonNull
  public final View viewRule;

  private HeadLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgActPic,
      @NonNull LinearLayout linHeadRoot, @NonNull LinearLayout linScrolly,
      @NonNull RelativeLayout relHis, @NonNull RelativeLayout relLoginReward,
      @NonNull TextView txAll, @NonNull View viewRule) {
    this.rootView = rootView;
    this.imgActPic = imgActPic;
    this.linHeadRoot = linHeadRoot;
    this.linScrolly = linScrolly;
    this.relHis = relHis;
    this.relLoginReward = relLoginReward;
    this.txAll = txAll;
    this.viewRule = viewRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is the layout's own root view,
    // and the attach is done by addView.
    View root = inflater.inflate(R.layout.head_lay, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks here with id set to that id; later ids are not
    // checked.
    missingId: {
      id = R.id.img_act_pic;
      ImageView imgActPic = ViewBindings.findChildViewById(rootView, id);
      if (imgActPic == null) {
        break missingId;
      }

      id = R.id.lin_head_root;
      LinearLayout linHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (linHeadRoot == null) {
        break missingId;
      }

      id = R.id.lin_scrolly;
      LinearLayout linScrolly = ViewBindings.findChildViewById(rootView, id);
      if (linScrolly == null) {
        break missingId;
      }

      id = R.id.rel_his;
      RelativeLayout relHis = ViewBindings.findChildViewById(rootView, id);
      if (relHis == null) {
        break missingId;
      }

      id = R.id.rel_login_reward;
      RelativeLayout relLoginReward = ViewBindings.findChildViewById(rootView, id);
      if (relLoginReward == null) {
        break missingId;
      }

      id = R.id.tx_all;
      TextView txAll = ViewBindings.findChildViewById(rootView, id);
      if (txAll == null) {
        break missingId;
      }

      id = R.id.view_rule;
      View viewRule = ViewBindings.findChildViewById(rootView, id);
      if (viewRule == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException even though
      // every child was found.
      return new HeadLayBinding((RelativeLayout) rootView, imgActPic, linHeadRoot, linScrolly,
          relHis, relLoginReward, txAll, viewRule);
    }
    // The exception names the first missing view in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
