/*
 * Wraps the inflated activity_new_dept layout and gives typed, non-null access to its twenty-two
 * child views that have ids. Control runs from inflate to bind to the private constructor. inflate
 * produces the tree; bind looks up each id in a fixed order and either builds the instance or
 * throws NullPointerException with the resource name of the first missing id. The fields are final
 * and set once, so a binding stays tied to the one tree it was created from, and each inflate
 * yields a new instance.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

/**
 * Holds every view of activity_new_dept that has an id (the online-loan debt edit form). All are
 * looked up once in bind, so every field is non-null once an instance exists.
 */
public final class ActivityNewDeptBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; every other field is found among this view's
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Bound from R.id.et_contract_money; each field name is its id in camel case, and the other
   * fields map the same way.
   */
  @NonNull
  public final EditText etContractMoney;

  @NonNull
  public final EditText etGetMoney;

  @NonNull
  public final EditText etLoanTerm;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNotYet;

  @NonNull
  public final EditText etPayBack;

  @NonNull
  public final EditText etRepaid;

  @NonNull
  public final FrameLayout frameAddImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llBackData;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llMonthPay;

  @NonNull
  public final LinearLayout llOverdue;

  @NonNull
  public final LinearLayout llPlatName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBackData;

  @NonNull
  public final TextView tvMonthPay;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvPlatName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after every argument was checked for null. The argument order is the
   * lookup order in bind, so a new view has to be added to the field list, here, and in bind
   * together.
   */
  private ActivityNewDeptBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etContractMoney, @NonNull EditText etGetMoney, @NonNull EditText etLoanTerm,
      @NonNull EditText etName, @NonNull EditText etNotYet, @NonNull EditText etPayBack,
      @NonNull EditText etRepaid, @NonNull FrameLayout frameAddImage, @NonNull ImageView image,
      @NonNull LinearLayout llAddImage, @NonNull LinearLayout llBackData,
      @NonNull LinearLayout llData, @NonNull LinearLayout llMonthPay,
      @NonNull LinearLayout llOverdue, @NonNull LinearLayout llPlatName, @NonNull TitleBar titleBar,
      @NonNull TextView tvBackData, @NonNull TextView tvMonthPay, @NonNull TextView tvOverdue,
      @NonNull TextView tvPlatName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContractMoney = etContractMoney;
    this.etGetMoney = etGetMoney;
    this.etLoanTerm = etLoanTerm;
    this.etName = etName;
    this.etNotYet = etNotYet;
    this.etPayBack = etPayBack;
    this.etRepaid = etRepaid;
    this.frameAddImage = frameAddImage;
    this.image = image;
    this.llAddImage = llAddImage;
    this.llBackData = llBackData;
    this.llData = llData;
    this.llMonthPay = llMonthPay;
    this.llOverdue = llOverdue;
    this.llPlatName = llPlatName;
    this.titleBar = titleBar;
    this.tvBackData = tvBackData;
    this.tvMonthPay = tvMonthPay;
    this.tvOverdue = tvOverdue;
    this.tvPlatName = tvPlatName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no container-derived layout params and is never attached.
   */
  @NonNull
  public static ActivityNewDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false: with true, LayoutInflater would return the parent
    // instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_new_dept, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers only views below the root; if an id appears more than once in the layout,
   * only the first match the search meets is bound.
   */
  @NonNull
  public static ActivityNewDeptBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookup order has no effect on the result when all views exist. It only decides which id is
      // reported when several are missing; with btn_commit and et_name both absent, the message
      // names btn_commit.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_contract_money;
      EditText etContractMoney = ViewBindings.findChildViewById(rootView, id);
      if (etContractMoney == null) {
        break missingId;
      }

      id = R.id.et_get_money;
      EditText etGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (etGetMoney == null) {
        break missingId;
      }

      id = R.id.et_loan_term;
      EditText etLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (etLoanTerm == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_not_yet;
      EditText etNotYet = ViewBindings.findChildViewById(rootView, id);
      if (etNotYet == null) {
        break missingId;
      }

      id = R.id.et_pay_back;
      EditText etPayBack = ViewBindings.findChildViewById(rootView, id);
      if (etPayBack == null) {
        break missingId;
      }

      id = R.id.et_repaid;
      EditText etRepaid = ViewBindings.findChildViewById(rootView, id);
      if (etRepaid == null) {
        break missingId;
      }

      id = R.id.frame_add_image;
      FrameLayout frameAddImage = ViewBindings.findChildViewById(rootView, id);
      if (frameAddImage == null) {
        break missingId;
      }

      // The id and the field are both called image; like every lookup, the view must be of the
      // declared type, here ImageView, or the assignment throws ClassCastException.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_add_image;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.ll_back_data;
      LinearLayout llBackData = ViewBindings.findChildViewById(rootView, id);
      if (llBackData == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_month_pay;
      LinearLayout llMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (llMonthPay == null) {
        break missingId;
      }

      id = R.id.ll_overdue;
      LinearLayout llOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llOverdue == null) {
        break missingId;
      }

      id = R.id.ll_plat_name;
      LinearLayout llPlatName = ViewBindings.findChildViewById(rootView, id);
      if (llPlatName == null) {
        break missingId;
      }

      // TitleBar is a library view rather than a platform widget, yet it is found the same way;
      // only its declared type differs.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_back_data;
      TextView tvBackData = ViewBindings.findChildViewById(rootView, id);
      if (tvBackData == null) {
        break missingId;
      }

      id = R.id.tv_month_pay;
      TextView tvMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPay == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_plat_name;
      TextView tvPlatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All twenty-two views exist at this point; the LinearLayout cast throws ClassCastException
      // if the layout's top element is a different view type.
      return new ActivityNewDeptBinding((LinearLayout) rootView, btnCommit, etContractMoney,
          etGetMoney, etLoanTerm, etName, etNotYet, etPayBack, etRepaid, frameAddImage, image,
          llAddImage, llBackData, llData, llMonthPay, llOverdue, llPlatName, titleBar, tvBackData,
          tvMonthPay, tvOverdue, tvPlatName, tvTime);
    }
    // Only the break statements lead here. The NullPointerException carries the resource name of
    // id, for example ending in id/tv_time when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
