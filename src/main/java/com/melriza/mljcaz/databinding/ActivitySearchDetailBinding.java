/*
 * Binds the views of the activity_search_detail layout to typed fields, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate methods
 * or passes an inflated root to bind, and both paths end in bind. bind finds all seventeen child
 * views by ID and hands them to the private constructor. The fields are final, so each binding
 * belongs to one inflated tree and a new tree needs a new binding. A missing view stops
 * construction with an exception that names that ID.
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

public final class ActivitySearchDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is set once by the constructor. Each is non-null once
   * construction succeeds, because bind refuses to build the object if any lookup returns null.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivGif2;

  @NonNull
  public final ImageView ivGif3;

  @NonNull
  public final ImageView ivGift1;

  @NonNull
  public final ImageView ivGift2;

  @NonNull
  public final ImageView ivGift3;

  @NonNull
  public final ImageView ivGift4;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout linMsg;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor just stores the references and does no checks of its own.
   */
  private ActivitySearchDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgShare, @NonNull ImageView ivCollect, @NonNull ImageView ivGif,
      @NonNull ImageView ivGif2, @NonNull ImageView ivGif3, @NonNull ImageView ivGift1,
      @NonNull ImageView ivGift2, @NonNull ImageView ivGift3, @NonNull ImageView ivGift4,
      @NonNull ImageView ivImage, @NonNull LinearLayout linMsg, @NonNull LinearLayout llGift,
      @NonNull RelativeLayout relTop, @NonNull TextView tvCollect, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.ivCollect = ivCollect;
    this.ivGif = ivGif;
    this.ivGif2 = ivGif2;
    this.ivGif3 = ivGif3;
    this.ivGift1 = ivGift1;
    this.ivGift2 = ivGift2;
    this.ivGift3 = ivGift3;
    this.ivGift4 = ivGift4;
    this.ivImage = ivImage;
    this.linMsg = linMsg;
    this.llGift = llGift;
    this.relTop = relTop;
    this.tvCollect = tvCollect;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached. Use the three-argument form when the view will be placed into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attachment in every case. This lets the inflater build
    // LayoutParams suited to parent while still returning this layout's root rather than the
    // parent. Attachment is done by hand below, and a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so bind sees the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block, id names exactly
    // the view that was not found. Lookups run in a fixed order and stop at the first miss. For
    // example, if img_back is present but img_share is absent, the break at img_share skips every
    // later lookup and the exception reports img_share.
    missingId: {
      id = R.id.img_back;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of a different class with this ID throws ClassCastException rather than returning
      // null.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_gif_2;
      ImageView ivGif2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGif2 == null) {
        break missingId;
      }

      id = R.id.iv_gif_3;
      ImageView ivGif3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGif3 == null) {
        break missingId;
      }

      id = R.id.iv_gift1;
      ImageView ivGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift1 == null) {
        break missingId;
      }

      id = R.id.iv_gift2;
      ImageView ivGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift2 == null) {
        break missingId;
      }

      id = R.id.iv_gift3;
      ImageView ivGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift3 == null) {
        break missingId;
      }

      id = R.id.iv_gift4;
      ImageView ivGift4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift4 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lin_msg;
      LinearLayout linMsg = ViewBindings.findChildViewById(rootView, id);
      if (linMsg == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the root passed to
      // bind to be a RelativeLayout; any other root type throws ClassCastException here.
      return new ActivitySearchDetailBinding((RelativeLayout) rootView, imgBack, imgShare, ivCollect,
          ivGif, ivGif2, ivGif3, ivGift1, ivGift2, ivGift3, ivGift4, ivImage, linMsg, llGift,
          relTop, tvCollect, tvInfo, tvTitle);
    }
    // Reachable only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message. The label and this local variable share the name missingId,
    // which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, and a layout that lacks a
    // required view fails at binding time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
