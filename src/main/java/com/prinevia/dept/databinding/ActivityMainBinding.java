/*
 * Holds typed references into the activity_main layout under a RelativeLayout root: a MyViewPage,
 * a RelativeLayout, two LinearLayouts, two image views, two text views and two plain Views.
 * Control runs from either inflate overload, through LayoutInflater, into bind, which looks up all
 * eleven IDs before calling the private constructor. A caller therefore gets either a binding
 * whose every field is set or a NullPointerException naming the first ID that was not found.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;
import com.prinevia.dept.view.MyViewPage;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView homeDialog;

  @NonNull
  public final AppCompatImageView itemImgOne;

  @NonNull
  public final AppCompatImageView itemImgTwo;

  @NonNull
  public final AppCompatTextView itemOne;

  @NonNull
  public final AppCompatTextView itemTwo;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final MyViewPage mainPager;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView homeDialog, @NonNull AppCompatImageView itemImgOne,
      @NonNull AppCompatImageView itemImgTwo, @NonNull AppCompatTextView itemOne,
      @NonNull AppCompatTextView itemTwo, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo, @NonNull MyViewPage mainPager,
      @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.homeDialog = homeDialog;
    this.itemImgOne = itemImgOne;
    this.itemImgTwo = itemImgTwo;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.llBottom = llBottom;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.mainPager = mainPager;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: nothing is attached, and the root's layout_ attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the RelativeLayout root that bind needs, not
    // the parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which makes a non-null parent a precondition.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // Each failed lookup leaves id set to that view's ID before breaking; e.g. if the first nine
    // views resolve and view_one does not, id is R.id.view_one at the throw.
    missingId: {
      id = R.id.home_dialog;
      AppCompatImageView homeDialog = ViewBindings.findChildViewById(rootView, id);
      if (homeDialog == null) {
        break missingId;
      }

      id = R.id.item_img_one;
      AppCompatImageView itemImgOne = ViewBindings.findChildViewById(rootView, id);
      if (itemImgOne == null) {
        break missingId;
      }

      id = R.id.item_img_two;
      AppCompatImageView itemImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemImgTwo == null) {
        break missingId;
      }

      id = R.id.item_one;
      AppCompatTextView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_two;
      AppCompatTextView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.main_pager;
      MyViewPage mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.view_one;
      // findChildViewById is generic, so the declared variable type alone decides the cast of the
      // result; declared as View, this lookup and the next one accept any view under those IDs.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even with all children present.
      return new ActivityMainBinding((RelativeLayout) rootView, homeDialog, itemImgOne, itemImgTwo,
          itemOne, itemTwo, llBottom, llOne, llTwo, mainPager, viewOne, viewTwo);
    }
    // Converts the failing numeric ID into its package:type/entry name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
