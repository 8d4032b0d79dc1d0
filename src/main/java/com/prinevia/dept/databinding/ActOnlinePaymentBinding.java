/*
 * Wraps act_online_payment with typed final fields for a commit button, two checkboxes, an amount
 * field and two LinearLayout rows. Both inflate methods end in bind, which finds all six by id and
 * builds the binding only if none is missing; otherwise it throws, naming the first missing id.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

/**
 * Holds the views of act_online_payment that OnlinePaymentActivity uses.
 */
public final class ActOnlinePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * cbWechat and cbZhi are independent CheckBox views. Nothing in the binding links them, so both
   * can be checked at once unless a caller prevents it.
   */
  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final CheckBox cbZhi;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llZhi;

  private ActOnlinePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit,
      @NonNull CheckBox cbWechat,
      @NonNull CheckBox cbZhi,
      @NonNull EditText etAmount,
      @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llZhi) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbWechat = cbWechat;
    this.cbZhi = cbZhi;
    this.etAmount = etAmount;
    this.llWechat = llWechat;
    this.llZhi = llZhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. Attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.act_online_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOnlinePaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and set before each lookup, so after a break it names
    // the view that failed. Apart from a break, the block's only exit is the return.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.cb_zhi;
      CheckBox cbZhi = ViewBindings.findChildViewById(rootView, id);
      if (cbZhi == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_zhi;
      LinearLayout llZhi = ViewBindings.findChildViewById(rootView, id);
      if (llZhi == null) {
        break missingId;
      }

      // Reached after all six lookups; casting to LinearLayout throws ClassCastException for any
      // other root class.
      return new ActOnlinePaymentBinding((LinearLayout) rootView, btnCommit, cbWechat, cbZhi, etAmount, llWechat, llZhi);
    }
    // Resolves the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
