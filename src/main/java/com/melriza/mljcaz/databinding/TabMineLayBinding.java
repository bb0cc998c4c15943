/*
 * Gives typed access to the tab_mine_lay layout: a RelativeLayout root and twenty-nine child
 * views, made up of sixteen ImageViews, three LinearLayouts, seven RelativeLayouts and three
 * TextViews. inflate turns the layout into a view tree and passes its root to bind. bind looks up
 * each child by id in the order the fields are declared and calls the private constructor only
 * after all of them are found. If any lookup fails, bind throws a NullPointerException naming the
 * first missing id, so a binding with a null field never exists. Views are found once, at bind
 * time; after that, every field read is a plain reference with no search.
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

/**
 * The constructor is private, so bind, directly or through inflate, is the only way to get an
 * instance.
 */
public final class TabMineLayBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * img1 to img7 use the ids img_1 to img_7, the same ids the settings layout binding uses. Each
   * binding resolves them only against the root it was given.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView imgBackground;

  /**
   * The badge ids img_badge_1 to img_badge_5 also appear in the guess tab layout. Each binding
   * holds the badge views inside its own root, not shared instances.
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
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout linGuess;

  @NonNull
  public final LinearLayout linLike;

  @NonNull
  public final LinearLayout linName;

  @NonNull
  public final RelativeLayout relAboutUs;

  @NonNull
  public final RelativeLayout relMsg;

  @NonNull
  public final RelativeLayout relPrivacypolicy;

  @NonNull
  public final RelativeLayout relRequestCustomer;

  @NonNull
  public final RelativeLayout relRequestLike;

  @NonNull
  public final RelativeLayout relRequestPost;

  @NonNull
  public final TextView txGuessTimes;

  @NonNull
  public final TextView txId;

  @NonNull
  public final TextView txLikeNum;

  @NonNull
  public final RelativeLayout userAgreement;

  /**
   * Takes thirty parameters in field declaration order. Many share a type, such as the sixteen
   * ImageViews, so swapping two arguments would still compile and store the wrong views. The call
   * in bind has to match this order exactly.
   */
  private TabMineLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView img7,
      @NonNull ImageView imgBackground, @NonNull ImageView imgBadge1, @NonNull ImageView imgBadge2,
      @NonNull ImageView imgBadge3, @NonNull ImageView imgBadge4, @NonNull ImageView imgBadge5,
      @NonNull ImageView imgIcon, @NonNull ImageView imgPost, @NonNull ImageView imgSetting,
      @NonNull LinearLayout linGuess, @NonNull LinearLayout linLike, @NonNull LinearLayout linName,
      @NonNull RelativeLayout relAboutUs, @NonNull RelativeLayout relMsg,
      @NonNull RelativeLayout relPrivacypolicy, @NonNull RelativeLayout relRequestCustomer,
      @NonNull RelativeLayout relRequestLike, @NonNull RelativeLayout relRequestPost,
      @NonNull TextView txGuessTimes, @NonNull TextView txId, @NonNull TextView txLikeNum,
      @NonNull RelativeLayout userAgreement) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.imgBackground = imgBackground;
    this.imgBadge1 = imgBadge1;
    this.imgBadge2 = imgBadge2;
    this.imgBadge3 = imgBadge3;
    this.imgBadge4 = imgBadge4;
    this.imgBadge5 = imgBadge5;
    this.imgIcon = imgIcon;
    this.imgPost = imgPost;
    this.imgSetting = imgSetting;
    this.linGuess = linGuess;
    this.linLike = linLike;
    this.linName = linName;
    this.relAboutUs = relAboutUs;
    this.relMsg = relMsg;
    this.relPrivacypolicy = relPrivacypolicy;
    this.relRequestCustomer = relRequestCustomer;
    this.relRequestLike = relRequestLike;
    this.relRequestPost = relRequestPost;
    this.txGuessTimes = txGuessTimes;
    this.txId = txId;
    this.txLikeNum = txLikeNum;
    this.userAgreement = userAgreement;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMineLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached, and the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMineLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams for the root.
    // attachToRoot stays false, and attaching is done by the check below.
    View root = inflater.inflate(R.layout.tab_mine_lay, parent, false);
    // This branch calls addView on parent directly, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMineLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Runs twenty-nine lookups in field order, and the first null ends the block. For example, if
    // img_icon and tx_id are both missing, only img_icon is reported; tx_id shows up as missing
    // only after img_icon exists.
    missingId: {
      id = R.id.img_1;
      // findChildViewById returns null when no descendant of rootView has the id. For a root that
      // is not a ViewGroup, every lookup returns null, so img_1 is the id reported.
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img_7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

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

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_post;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.lin_guess;
      // The result is cast to LinearLayout when it is assigned. If lin_guess exists in the layout
      // as a different view type, bind fails here with a ClassCastException rather than a
      // NullPointerException.
      LinearLayout linGuess = ViewBindings.findChildViewById(rootView, id);
      if (linGuess == null) {
        break missingId;
      }

      id = R.id.lin_like;
      LinearLayout linLike = ViewBindings.findChildViewById(rootView, id);
      if (linLike == null) {
        break missingId;
      }

      id = R.id.lin_name;
      LinearLayout linName = ViewBindings.findChildViewById(rootView, id);
      if (linName == null) {
        break missingId;
      }

      id = R.id.rel_aboutUs;
      RelativeLayout relAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (relAboutUs == null) {
        break missingId;
      }

      id = R.id.rel_msg;
      RelativeLayout relMsg = ViewBindings.findChildViewById(rootView, id);
      if (relMsg == null) {
        break missingId;
      }

      id = R.id.rel_privacypolicy;
      RelativeLayout relPrivacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (relPrivacypolicy == null) {
        break missingId;
      }

      id = R.id.rel_request_customer;
      RelativeLayout relRequestCustomer = ViewBindings.findChildViewById(rootView, id);
      if (relRequestCustomer == null) {
        break missingId;
      }

      id = R.id.rel_request_like;
      RelativeLayout relRequestLike = ViewBindings.findChildViewById(rootView, id);
      if (relRequestLike == null) {
        break missingId;
      }

      id = R.id.rel_request_post;
      RelativeLayout relRequestPost = ViewBindings.findChildViewById(rootView, id);
      if (relRequestPost == null) {
        break missingId;
      }

      // tx_guess_times is also bound by the guess tab layout's binding, but each binding points at
      // the view inside its own root. Text set through one does not appear in the other.
      id = R.id.tx_guess_times;
      TextView txGuessTimes = ViewBindings.findChildViewById(rootView, id);
      if (txGuessTimes == null) {
        break missingId;
      }

      id = R.id.tx_id;
      TextView txId = ViewBindings.findChildViewById(rootView, id);
      if (txId == null) {
        break missingId;
      }

      id = R.id.tx_like_num;
      TextView txLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (txLikeNum == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      RelativeLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // All twenty-nine children were found, but the root itself is checked only by this cast. A
      // layout whose root is not a RelativeLayout throws ClassCastException here.
      return new TabMineLayBinding((RelativeLayout) rootView, img1, img2, img3, img4, img5, img6,
          img7, imgBackground, imgBadge1, imgBadge2, imgBadge3, imgBadge4, imgBadge5, imgIcon,
          imgPost, imgSetting, linGuess, linLike, linName, relAboutUs, relMsg, relPrivacypolicy,
          relRequestCustomer, relRequestLike, relRequestPost, txGuessTimes, txId, txLikeNum,
          userAgreement);
    }
    // Turns the failing id into its resource name, for example "com.melriza.mljcaz:id/img_badge_3".
    // The failure surfaces as a NullPointerException, never as a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
