/*
 * Gives typed access to the views of the setting_vest_lay layout. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up sixteen child views by id in a fixed
 * order and passes them, with the root, to the private constructor. Either every field is filled
 * or bind throws, so a caller never holds a partly filled binding. The object only stores
 * references; reading and changing the views is left to whoever holds it.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

/**
 * Instances come only from bind, either called directly on an existing view or through inflate,
 * because the constructor is private.
 */
public final class SettingVestLayBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and handed out by getRoot, whose return type narrows
   * ViewBinding's View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the other public fields are final and assigned once in the constructor. bind has
   * already checked each one for null, so the NonNull annotations hold for every instance.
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
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final RelativeLayout relAboutUs;

  @NonNull
  public final RelativeLayout relPrivacypolicy;

  @NonNull
  public final RelativeLayout relRequestCustomer;

  @NonNull
  public final RelativeLayout relRequestPost;

  @NonNull
  public final RelativeLayout relRequestVip;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout userAgreement;

  /**
   * Arguments arrive in the order bind looks them up. The constructor only stores them and does no
   * checking of its own.
   */
  private SettingVestLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView img7,
      @NonNull ImageView imgBack, @NonNull ImageView imgPost, @NonNull RelativeLayout relAboutUs,
      @NonNull RelativeLayout relPrivacypolicy, @NonNull RelativeLayout relRequestCustomer,
      @NonNull RelativeLayout relRequestPost, @NonNull RelativeLayout relRequestVip,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout userAgreement) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.imgBack = imgBack;
    this.imgPost = imgPost;
    this.relAboutUs = relAboutUs;
    this.relPrivacypolicy = relPrivacypolicy;
    this.relRequestCustomer = relRequestCustomer;
    this.relRequestPost = relRequestPost;
    this.relRequestVip = relRequestVip;
    this.relTop = relTop;
    this.userAgreement = userAgreement;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is not attached and the root's layout_ attributes have no
   * parent LayoutParams to be resolved against. Use the three-argument form when the container is
   * known.
   */
  @NonNull
  public static SettingVestLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingVestLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // that fit the parent's type, without adding the root. Adding happens only in the step below,
    // so the root is never added twice.
    View root = inflater.inflate(R.layout.setting_vest_lay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the sixteen children under rootView in the order written and returns a binding only
   * when all are found. The first missing one stops the search: if img_3 and img_back are both
   * absent, the exception names img_3.
   */
  @NonNull
  public static SettingVestLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the id that was
    // not found. The code after the block turns that id into the message.
    missingId: {
      id = R.id.img_1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id.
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

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_post;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.rel_aboutUs;
      RelativeLayout relAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (relAboutUs == null) {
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

      id = R.id.rel_request_post;
      RelativeLayout relRequestPost = ViewBindings.findChildViewById(rootView, id);
      if (relRequestPost == null) {
        break missingId;
      }

      id = R.id.rel_request_vip;
      RelativeLayout relRequestVip = ViewBindings.findChildViewById(rootView, id);
      if (relRequestVip == null) {
        break missingId;
      }

      // rel_top is an app-wide id that the guess tab layout also uses. The lookup only searches
      // below this rootView, so a view with the same id in another tree is never picked up.
      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      RelativeLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout. Any other root type ends in a
      // ClassCastException here, even after all sixteen lookups succeeded.
      return new SettingVestLayBinding((RelativeLayout) rootView, img1, img2, img3, img4, img5,
          img6, img7, imgBack, imgPost, relAboutUs, relPrivacypolicy, relRequestCustomer,
          relRequestPost, relRequestVip, relTop, userAgreement);
    }
    // The message names the view in "package:id/name" form, for example
    // "com.melriza.mljcaz:id/img_1". Callers get a NullPointerException rather than a binding with
    // null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
