/*
 * Wraps the inflated activity_plan_detail layout, exposing a commit button, eleven SettingBar
 * rows, one LinearLayout and one TextView as non-null final fields. inflate turns the layout
 * resource into a view tree, optionally adds it to a parent, and passes the root to bind. bind
 * resolves the fourteen ids one by one and constructs the binding only if none is missing. A
 * missing id ends in a NullPointerException whose message names it, so the layout and this class
 * must keep the same ids.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.prinevia.dept.R;

/**
 * Holds the views of activity_plan_detail that PlanDetailActivity uses.
 */
public final class ActivityPlanDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the cast in bind requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final SettingBar llAdviser;

  @NonNull
  public final SettingBar llMeetMoney;

  @NonNull
  public final SettingBar llName;

  @NonNull
  public final SettingBar llNumber;

  @NonNull
  public final SettingBar llOrderName;

  @NonNull
  public final SettingBar llOrderNo;

  @NonNull
  public final SettingBar llOrderTime;

  /**
   * Unlike the other ll fields here, llPay is a plain LinearLayout, so the SettingBar methods are
   * not available on it.
   */
  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final SettingBar llPayType;

  @NonNull
  public final SettingBar llPlatform;

  @NonNull
  public final SettingBar llProgramName;

  @NonNull
  public final SettingBar llTotalDebt;

  @NonNull
  public final TextView tvPay;

  /**
   * Private; bind is the only caller and passes each view in the order it was looked up.
   */
  private ActivityPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit,
      @NonNull SettingBar llAdviser,
      @NonNull SettingBar llMeetMoney,
      @NonNull SettingBar llName,
      @NonNull SettingBar llNumber,
      @NonNull SettingBar llOrderName,
      @NonNull SettingBar llOrderNo,
      @NonNull SettingBar llOrderTime,
      @NonNull LinearLayout llPay,
      @NonNull SettingBar llPayType,
      @NonNull SettingBar llPlatform,
      @NonNull SettingBar llProgramName,
      @NonNull SettingBar llTotalDebt,
      @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.llAdviser = llAdviser;
    this.llMeetMoney = llMeetMoney;
    this.llName = llName;
    this.llNumber = llNumber;
    this.llOrderName = llOrderName;
    this.llOrderNo = llOrderNo;
    this.llOrderTime = llOrderTime;
    this.llPay = llPay;
    this.llPayType = llPayType;
    this.llPlatform = llPlatform;
    this.llProgramName = llProgramName;
    this.llTotalDebt = llTotalDebt;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no container-derived layout params and is never attached.
   */
  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the inflated root rather than the parent; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last assigned value can still be read after
    // a break.
    int id;
    missingId: {
      // Each lookup assigns id before searching, and a null result breaks out of the block so the
      // code after it can name that id. If ll_pay is absent, every lookup before it succeeded and
      // the message names ll_pay.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ll_adviser;
      // The generic lookup gives a SettingBar without an explicit cast, but the view under
      // ll_adviser must really be a SettingBar, or this assignment throws ClassCastException.
      SettingBar llAdviser = ViewBindings.findChildViewById(rootView, id);
      if (llAdviser == null) {
        break missingId;
      }

      id = R.id.ll_meet_money;
      SettingBar llMeetMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMeetMoney == null) {
        break missingId;
      }

      id = R.id.ll_name;
      SettingBar llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_number;
      SettingBar llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_name;
      SettingBar llOrderName = ViewBindings.findChildViewById(rootView, id);
      if (llOrderName == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      SettingBar llOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_order_time;
      SettingBar llOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      SettingBar llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      SettingBar llPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.ll_program_name;
      SettingBar llProgramName = ViewBindings.findChildViewById(rootView, id);
      if (llProgramName == null) {
        break missingId;
      }

      id = R.id.ll_total_debt;
      SettingBar llTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (llTotalDebt == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups returned views.
      return new ActivityPlanDetailBinding((LinearLayout) rootView, btnCommit, llAdviser, llMeetMoney, llName, llNumber, llOrderName, llOrderNo, llOrderTime, llPay, llPayType, llPlatform, llProgramName, llTotalDebt, tvPay);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
