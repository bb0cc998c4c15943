/*
 * Binds the setting_lay layout, whose root is a LinearLayout, to nine required child views held in
 * public final fields. Either inflate overload inflates the layout with attachToRoot false,
 * optionally adds the root to a parent by hand, and calls bind. bind resolves the ids one after
 * another in field order and stops at the first absent view, throwing with its resource name. So a
 * returned binding always has every field set.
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

public final class SettingLayBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout. bind casts to that type, so the
   * layout's top element must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView imgTeenager;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final RelativeLayout relAboutUs;

  @NonNull
  public final RelativeLayout relAccount;

  @NonNull
  public final RelativeLayout relAgreementPrivacy;

  @NonNull
  public final RelativeLayout relAgreementUser;

  @NonNull
  public final TextView txLoginout;

  /**
   * Assigns each argument to its field; bind passes them in the same order as the fields are
   * declared.
   */
  private SettingLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgPost, @NonNull ImageView imgTeenager, @NonNull LinearLayout linTop,
      @NonNull RelativeLayout relAboutUs, @NonNull RelativeLayout relAccount,
      @NonNull RelativeLayout relAgreementPrivacy, @NonNull RelativeLayout relAgreementUser,
      @NonNull TextView txLoginout) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgPost = imgPost;
    this.imgTeenager = imgTeenager;
    this.linTop = linTop;
    this.relAboutUs = relAboutUs;
    this.relAccount = relAccount;
    this.relAgreementPrivacy = relAgreementPrivacy;
    this.relAgreementUser = relAgreementUser;
    this.txLoginout = txLoginout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout gets parent's layout params but is never attached by inflate itself. Attaching
    // happens next only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.setting_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // img_back is also an id in loginact_lay. Each binding searches only the views under its own
      // root, so the two never collide.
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

      id = R.id.img_teenager;
      ImageView imgTeenager = ViewBindings.findChildViewById(rootView, id);
      if (imgTeenager == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      // By the time rel_about_us is searched, img_back, img_post, img_teenager and lin_top have
      // been found. If it is absent, id equals R.id.rel_about_us and the later four ids are never
      // checked.
      id = R.id.rel_about_us;
      RelativeLayout relAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (relAboutUs == null) {
        break missingId;
      }

      id = R.id.rel_account;
      RelativeLayout relAccount = ViewBindings.findChildViewById(rootView, id);
      if (relAccount == null) {
        break missingId;
      }

      id = R.id.rel_agreement_privacy;
      RelativeLayout relAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (relAgreementPrivacy == null) {
        break missingId;
      }

      id = R.id.rel_agreement_user;
      RelativeLayout relAgreementUser = ViewBindings.findChildViewById(rootView, id);
      if (relAgreementUser == null) {
        break missingId;
      }

      id = R.id.tx_loginout;
      TextView txLoginout = ViewBindings.findChildViewById(rootView, id);
      if (txLoginout == null) {
        break missingId;
      }

      // Built only after all nine lookups succeeded, so no field is null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new SettingLayBinding((LinearLayout) rootView, imgBack, imgPost, imgTeenager, linTop,
          relAboutUs, relAccount, relAgreementPrivacy, relAgreementUser, txLoginout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
