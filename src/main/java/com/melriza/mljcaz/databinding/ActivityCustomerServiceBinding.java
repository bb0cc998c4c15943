/*
 * Gives typed access to the child views of the customer service layout. inflate builds
 * R.layout.activity_customer_service and hands the root to bind. bind looks up all 24 required
 * children by id and passes them, with the root, to the private constructor. If any child is
 * absent, bind stops at the first one and throws a NullPointerException naming that id, so an
 * instance exists only with every field filled. getRoot returns the layout's top view, cast to a
 * RelativeLayout.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  /**
   * The inflated top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and set once in the constructor. bind never passes null into them,
   * so they need no null checks.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llInputPhone;

  @NonNull
  public final LinearLayout llNoInput;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RecyclerView rvAddImage;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final ScrollView svScroll;

  @NonNull
  public final TextView tvAddCode;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvMyFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView txDesc;

  @NonNull
  public final TextView txService;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument unchanged.
   */
  private ActivityCustomerServiceBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull EditText etDescribe, @NonNull EditText etPhoneNumber,
      @NonNull EditText etVerificationCode, @NonNull ImageView imgBack,
      @NonNull LinearLayout linBtn, @NonNull LinearLayout linTop, @NonNull LinearLayout llAddImage,
      @NonNull LinearLayout llInputPhone, @NonNull LinearLayout llNoInput,
      @NonNull RelativeLayout relTop, @NonNull RecyclerView rvAddImage,
      @NonNull RecyclerView rvService, @NonNull ScrollView svScroll, @NonNull TextView tvAddCode,
      @NonNull TextView tvInputCount, @NonNull TextView tvMyFeedback, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvUserName, @NonNull TextView txDesc,
      @NonNull TextView txService) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etDescribe = etDescribe;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.imgBack = imgBack;
    this.linBtn = linBtn;
    this.linTop = linTop;
    this.llAddImage = llAddImage;
    this.llInputPhone = llInputPhone;
    this.llNoInput = llNoInput;
    this.relTop = relTop;
    this.rvAddImage = rvAddImage;
    this.rvService = rvService;
    this.svScroll = svScroll;
    this.tvAddCode = tvAddCode;
    this.tvInputCount = tvInputCount;
    this.tvMyFeedback = tvMyFeedback;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserName = tvUserName;
    this.txDesc = txDesc;
    this.txService = txService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view every time: the view inflate produced, or the one passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent is then
    // used only to build layout params, and the inflated root is returned rather than the parent.
    // The next lines attach it by hand, and passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so a layout missing any required id fails here with the
    // NullPointerException from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call straight to the
    // error code. id always holds the id of the lookup in progress, so after a break it names the
    // view that was not found.
    missingId: {
      // Lookups run in field order and stop at the first miss. If both cb_agree and tv_name were
      // absent, only cb_agree would be reported.
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_describe;
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lin_btn;
      LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.ll_add_image;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.ll_input_phone;
      LinearLayout llInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (llInputPhone == null) {
        break missingId;
      }

      id = R.id.ll_no_input;
      LinearLayout llNoInput = ViewBindings.findChildViewById(rootView, id);
      if (llNoInput == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rv_add_image;
      RecyclerView rvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (rvAddImage == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.sv_scroll;
      ScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      id = R.id.tv_add_code;
      TextView tvAddCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCode == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_my_feedback;
      TextView tvMyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFeedback == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tx_desc;
      TextView txDesc = ViewBindings.findChildViewById(rootView, id);
      if (txDesc == null) {
        break missingId;
      }

      id = R.id.tx_service;
      TextView txService = ViewBindings.findChildViewById(rootView, id);
      if (txService == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ActivityCustomerServiceBinding((RelativeLayout) rootView, cbAgree, etDescribe,
          etPhoneNumber, etVerificationCode, imgBack, linBtn, linTop, llAddImage, llInputPhone,
          llNoInput, relTop, rvAddImage, rvService, svScroll, tvAddCode, tvInputCount, tvMyFeedback,
          tvName, tvPhone, tvPrivacyAgreement, tvUserAgreement, tvUserName, txDesc, txService);
    }
    // Turns the numeric id into its full resource name, so the message ends in something like
    // id/tv_name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
