/*
 * Binds the search screen layout, whose top view is a LinearLayout, to typed fields. inflate
 * builds R.layout.activity_search, and bind looks up six children by id in a fixed order. bind
 * throws a NullPointerException naming the first id not found, and only a complete set reaches the
 * private constructor.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvSearch1;

  @NonNull
  public final RecyclerView rvSearch2;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgBack, @NonNull ImageView ivClear, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvSearch1, @NonNull RecyclerView rvSearch2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.ivClear = ivClear;
    this.llSearch = llSearch;
    this.rvSearch1 = rvSearch1;
    this.rvSearch2 = rvSearch2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, not the inflater, so the returned root is the inflated
    // layout and not the parent. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block, skipping the return. id still holds the failed
    // lookup's id for the message below.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_search1;
      RecyclerView rvSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch1 == null) {
        break missingId;
      }

      id = R.id.rv_search2;
      RecyclerView rvSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout, for
      // instance if it were changed to another container type.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, imgBack, ivClear,
          llSearch, rvSearch1, rvSearch2);
    }
    // For a missing rv_search2, the message ends with its resource name, id/rv_search2, rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
