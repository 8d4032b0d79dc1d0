/*
 * Binds the fragment_home layout: fourteen child views are held in public final fields beside a
 * private RelativeLayout root, including three RecyclerViews, two CardViews, a Toolbar, an XBanner
 * and a DragFloatActionButton. A caller inflates through either overload or passes an already
 * inflated view to bind. bind looks the views up in a fixed order and calls the private
 * constructor only after all fourteen are found, so no field of a returned binding is null. The
 * first missing ID ends the lookups with a NullPointerException that names it.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;
import com.prinevia.dept.widget.DragFloatActionButton;
import com.stx.xhb.androidx.XBanner;

/**
 * Final fields and a private constructor fix each instance to the one view tree that bind was
 * given.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragFloatActionButton circleButton;

  @NonNull
  public final CardView llComplain;

  @NonNull
  public final CardView llConsu;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llPartner;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final RecyclerView recycleExample;

  @NonNull
  public final RecyclerView recyclePartner;

  @NonNull
  public final RecyclerView recycleProduct;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCaseMore;

  @NonNull
  public final TextView tvUnitMore;

  @NonNull
  public final XBanner xbanner;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull DragFloatActionButton circleButton, @NonNull CardView llComplain,
      @NonNull CardView llConsu, @NonNull LinearLayout llExample, @NonNull LinearLayout llFour,
      @NonNull LinearLayout llPartner, @NonNull LinearLayout llProduct,
      @NonNull RecyclerView recycleExample, @NonNull RecyclerView recyclePartner,
      @NonNull RecyclerView recycleProduct, @NonNull Toolbar toolbar, @NonNull TextView tvCaseMore,
      @NonNull TextView tvUnitMore, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.circleButton = circleButton;
    this.llComplain = llComplain;
    this.llConsu = llConsu;
    this.llExample = llExample;
    this.llFour = llFour;
    this.llPartner = llPartner;
    this.llProduct = llProduct;
    this.recycleExample = recycleExample;
    this.recyclePartner = recyclePartner;
    this.recycleProduct = recycleProduct;
    this.toolbar = toolbar;
    this.tvCaseMore = tvCaseMore;
    this.tvUnitMore = tvUnitMore;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; placing getRoot() into a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so LayoutInflater returns the RelativeLayout root that bind
    // requires, rather than the parent it would return with true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens only here, so attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // The order of lookups decides which ID gets reported: if several views are missing, only the
    // first in this sequence, starting at circle_button, is named.
    missingId: {
      id = R.id.circle_button;
      DragFloatActionButton circleButton = ViewBindings.findChildViewById(rootView, id);
      if (circleButton == null) {
        break missingId;
      }

      id = R.id.ll_complain;
      CardView llComplain = ViewBindings.findChildViewById(rootView, id);
      if (llComplain == null) {
        break missingId;
      }

      id = R.id.ll_consu;
      CardView llConsu = ViewBindings.findChildViewById(rootView, id);
      if (llConsu == null) {
        break missingId;
      }

      id = R.id.ll_example;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_partner;
      LinearLayout llPartner = ViewBindings.findChildViewById(rootView, id);
      if (llPartner == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.recycle_example;
      RecyclerView recycleExample = ViewBindings.findChildViewById(rootView, id);
      if (recycleExample == null) {
        break missingId;
      }

      id = R.id.recycle_partner;
      RecyclerView recyclePartner = ViewBindings.findChildViewById(rootView, id);
      if (recyclePartner == null) {
        break missingId;
      }

      id = R.id.recycle_product;
      RecyclerView recycleProduct = ViewBindings.findChildViewById(rootView, id);
      if (recycleProduct == null) {
        break missingId;
      }

      // This is the AppCompat Toolbar, so the view under R.id.toolbar must be that class or a
      // subclass; a framework Toolbar would fail the generic cast at this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_case_more;
      TextView tvCaseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseMore == null) {
        break missingId;
      }

      id = R.id.tv_unit_more;
      TextView tvUnitMore = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMore == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root itself must be a RelativeLayout
      // for this cast to pass.
      return new FragmentHomeBinding((RelativeLayout) rootView, circleButton, llComplain, llConsu,
          llExample, llFour, llPartner, llProduct, recycleExample, recyclePartner, recycleProduct,
          toolbar, tvCaseMore, tvUnitMore, xbanner);
    }
    // id is still the ID that broke out, e.g. R.id.xbanner if every earlier view was found, and
    // getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
