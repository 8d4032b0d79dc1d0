/*
 * Wraps the act_business_debt_add tree with typed final fields for its nine child views. Both
 * inflate methods end in bind, which finds each view by id in a fixed order and builds the binding
 * only when all nine exist; otherwise the first missing one is named in a NullPointerException.
 * The instance never changes afterwards, and getRoot returns the top LinearLayout.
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
 * Holds every view of act_business_debt_add that has an id (the business debt form). All are
 * looked up once in bind, so every field is non-null once an instance exists.
 */
public final class ActBusinessDebtAddBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout because bind casts the root to that class. A root of any other
   * class throws ClassCastException at the return, after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llLineBackData;

  @NonNull
  public final LinearLayout llWetype;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLineBackData;

  @NonNull
  public final TextView tvWetype;

  /**
   * Reached only from bind, after every lookup returned a view, which is what keeps the non-null
   * fields true.
   */
  private ActBusinessDebtAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etAmount, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull LinearLayout llLineBackData, @NonNull LinearLayout llWetype,
      @NonNull TitleBar titleBar, @NonNull TextView tvLineBackData, @NonNull TextView tvWetype) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etAmount = etAmount;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llLineBackData = llLineBackData;
    this.llWetype = llWetype;
    this.titleBar = titleBar;
    this.tvLineBackData = tvLineBackData;
    this.tvWetype = tvWetype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBusinessDebtAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater for LayoutParams only. Attaching happens through addView, so a
   * true attachToParent with a null parent fails there.
   */
  @NonNull
  public static ActBusinessDebtAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_business_debt_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing view throws with root already attached.
    return bind(root);
  }

  @NonNull
  public static ActBusinessDebtAddBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_commit;
      // The generic result is cast to Button on assignment. A view with this id but another class
      // throws ClassCastException, not the missing-view error.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_line_back_data;
      LinearLayout llLineBackData = ViewBindings.findChildViewById(rootView, id);
      if (llLineBackData == null) {
        break missingId;
      }

      // If both ll_wetype (sixth) and tv_wetype (ninth) are absent, only ll_wetype is named, since
      // the break at the sixth lookup skips the rest.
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

      id = R.id.tv_line_back_data;
      TextView tvLineBackData = ViewBindings.findChildViewById(rootView, id);
      if (tvLineBackData == null) {
        break missingId;
      }

      id = R.id.tv_wetype;
      TextView tvWetype = ViewBindings.findChildViewById(rootView, id);
      if (tvWetype == null) {
        break missingId;
      }

      return new ActBusinessDebtAddBinding((LinearLayout) rootView, btnCommit, etAmount, etName,
          etPhone, llLineBackData, llWetype, titleBar, tvLineBackData, tvWetype);
    }
    // Resolves the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
