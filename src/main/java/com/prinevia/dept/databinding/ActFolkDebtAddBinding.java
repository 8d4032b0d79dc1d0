/*
 * Wraps the act_folk_debt_add tree with typed final fields for its fifteen child views, and both
 * inflate methods lead into bind. bind looks each id up in a fixed order and calls the private
 * constructor only after all fifteen are found; otherwise it throws, naming the first missing id.
 * The fields are set once, and getRoot returns the root LinearLayout.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

/**
 * Holds every view of act_folk_debt_add that has an id (the folk mediation form). All are looked
 * up once in bind, so every field is non-null once an instance exists.
 */
public final class ActFolkDebtAddBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etAmount;

  /**
   * etOthername and etWename are separate EditText views held live, so their text is read at the
   * moment a caller asks.
   */
  @NonNull
  public final EditText etOthername;

  @NonNull
  public final EditText etWename;

  @NonNull
  public final LinearLayout llOtherbelongtype;

  @NonNull
  public final LinearLayout llOthertype;

  @NonNull
  public final LinearLayout llOverdue;

  @NonNull
  public final LinearLayout llWebelongtype;

  @NonNull
  public final LinearLayout llWetype;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvOtherbelongtype;

  @NonNull
  public final TextView tvOthertype;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvWebelongtype;

  @NonNull
  public final TextView tvWetype;

  /**
   * Private: only bind constructs, and only after every lookup succeeded, so the constructor
   * performs no checks of its own.
   */
  private ActFolkDebtAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etAmount, @NonNull EditText etOthername, @NonNull EditText etWename,
      @NonNull LinearLayout llOtherbelongtype, @NonNull LinearLayout llOthertype,
      @NonNull LinearLayout llOverdue, @NonNull LinearLayout llWebelongtype,
      @NonNull LinearLayout llWetype, @NonNull TitleBar titleBar,
      @NonNull TextView tvOtherbelongtype, @NonNull TextView tvOthertype,
      @NonNull TextView tvOverdue, @NonNull TextView tvWebelongtype, @NonNull TextView tvWetype) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etAmount = etAmount;
    this.etOthername = etOthername;
    this.etWename = etWename;
    this.llOtherbelongtype = llOtherbelongtype;
    this.llOthertype = llOthertype;
    this.llOverdue = llOverdue;
    this.llWebelongtype = llWebelongtype;
    this.llWetype = llWetype;
    this.titleBar = titleBar;
    this.tvOtherbelongtype = tvOtherbelongtype;
    this.tvOthertype = tvOthertype;
    this.tvOverdue = tvOverdue;
    this.tvWebelongtype = tvWebelongtype;
    this.tvWetype = tvWetype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root's layout_ attributes are
   * dropped, and the root is returned unattached.
   */
  @NonNull
  public static ActFolkDebtAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFolkDebtAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams. Attaching is done by addView below, so a true
    // attachToParent needs a non-null parent or it fails with NullPointerException.
    View root = inflater.inflate(R.layout.act_folk_debt_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActFolkDebtAddBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view; id then names it in the exception.
    int id;
    // The return inside the block is the only success path; any break skips it and reaches the
    // throw below.
    missingId: {
      // id is set before each lookup and declared outside the block, so after a break it still
      // holds the failing id.
      id = R.id.btn_commit;
      // The generic result is cast to Button here. A view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_othername;
      EditText etOthername = ViewBindings.findChildViewById(rootView, id);
      if (etOthername == null) {
        break missingId;
      }

      id = R.id.et_wename;
      EditText etWename = ViewBindings.findChildViewById(rootView, id);
      if (etWename == null) {
        break missingId;
      }

      id = R.id.ll_otherbelongtype;
      LinearLayout llOtherbelongtype = ViewBindings.findChildViewById(rootView, id);
      if (llOtherbelongtype == null) {
        break missingId;
      }

      id = R.id.ll_othertype;
      LinearLayout llOthertype = ViewBindings.findChildViewById(rootView, id);
      if (llOthertype == null) {
        break missingId;
      }

      // Order decides what is reported: if ll_overdue (seventh) and tv_wetype (fifteenth) are both
      // absent, only ll_overdue is named.
      id = R.id.ll_overdue;
      LinearLayout llOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llOverdue == null) {
        break missingId;
      }

      id = R.id.ll_webelongtype;
      LinearLayout llWebelongtype = ViewBindings.findChildViewById(rootView, id);
      if (llWebelongtype == null) {
        break missingId;
      }

      id = R.id.ll_wetype;
      LinearLayout llWetype = ViewBindings.findChildViewById(rootView, id);
      if (llWetype == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_otherbelongtype;
      TextView tvOtherbelongtype = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherbelongtype == null) {
        break missingId;
      }

      id = R.id.tv_othertype;
      TextView tvOthertype = ViewBindings.findChildViewById(rootView, id);
      if (tvOthertype == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_webelongtype;
      TextView tvWebelongtype = ViewBindings.findChildViewById(rootView, id);
      if (tvWebelongtype == null) {
        break missingId;
      }

      id = R.id.tv_wetype;
      TextView tvWetype = ViewBindings.findChildViewById(rootView, id);
      if (tvWetype == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups, so a missing view is reported before a wrong
      // root class. A root that is not a LinearLayout then throws ClassCastException.
      return new ActFolkDebtAddBinding((LinearLayout) rootView, btnCommit, etAmount, etOthername,
          etWename, llOtherbelongtype, llOthertype, llOverdue, llWebelongtype, llWetype, titleBar,
          tvOtherbelongtype, tvOthertype, tvOverdue, tvWebelongtype, tvWetype);
    }
    // Turns the int id into its package:type/entry name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
