/*
 * Binds the tab_art_lay layout. inflate creates the tree and calls bind, which finds the TabLayout
 * tl_tabs and the ViewPager view_pager below a LinearLayout root and wraps all three in one
 * object. If either child is missing, bind throws instead of returning.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melriza.mljcaz.R;

public final class TabArtLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ViewPager viewPager;

  private TabArtLayBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlTabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tlTabs = tlTabs;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabArtLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabArtLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is done by the check below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.tab_art_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabArtLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tl_tabs is checked before view_pager, so when both are missing the message names tl_tabs.
    missingId: {
      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new TabArtLayBinding((LinearLayout) rootView, tlTabs, viewPager);
    }
    // Resolves the id that failed into its full resource name, for example
    // "com.melriza.mljcaz:id/view_pager", and uses it in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
