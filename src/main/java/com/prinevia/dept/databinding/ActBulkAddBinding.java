/*
 * Wraps the act_bulk_add view tree so callers reach its views through typed, final fields instead
 * of repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or hands bind an already inflated root. bind finds each required view by
 * its R.id in a fixed order and only then builds the instance through the private constructor, so
 * a binding exists only when all forty-five child views were found. The fields never change after
 * that, and getRoot returns the top LinearLayout for the caller to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

/**
 * Holds the views of act_bulk_add that BulkAddActivity uses: the saved-debt list, the card and
 * online-loan forms, the screenshot picker and the two buttons. All are required.
 */
public final class ActBulkAddBinding implements ViewBinding {
  /**
   * Top view handed to bind; it is kept private and exposed through getRoot, and it is typed
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a root that lacks every one of these ids, such as an unrelated
   * layout, is reported as missing btn_commit.
   */
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnContinue;

  /**
   * The EditText fields hold the live views, not copies of their text, so reading one gives
   * whatever the user has typed at that moment.
   */
  @NonNull
  public final EditText etCardMoney;

  @NonNull
  public final EditText etCardName;

  @NonNull
  public final EditText etLineContractMoney;

  @NonNull
  public final EditText etLineGetMoney;

  @NonNull
  public final EditText etLineLoanTerm;

  @NonNull
  public final EditText etLineName;

  @NonNull
  public final EditText etLineNotYet;

  @NonNull
  public final EditText etLinePayBack;

  @NonNull
  public final EditText etLineRepaid;

  /**
   * frameAddImage, image, llAddImage and llPhoto are four separate lookups; the binding records no
   * nesting among them, only each view found under the root.
   */
  @NonNull
  public final FrameLayout frameAddImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llAddTop;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCardBank;

  @NonNull
  public final LinearLayout llCardBottom;

  @NonNull
  public final LinearLayout llCardCs;

  @NonNull
  public final LinearLayout llCardLawyer;

  @NonNull
  public final LinearLayout llCardSue;

  @NonNull
  public final LinearLayout llCardTime;

  @NonNull
  public final LinearLayout llLineBackData;

  @NonNull
  public final LinearLayout llLineData;

  @NonNull
  public final LinearLayout llLineMonthPay;

  @NonNull
  public final LinearLayout llLineOverdue;

  @NonNull
  public final LinearLayout llLinePlatName;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llOverdue;

  @NonNull
  public final LinearLayout llPhoto;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it, so the list
   * shows nothing until a caller supplies them.
   */
  @NonNull
  public final RecyclerView recycle;

  /**
   * TitleBar comes from the com.hjq.bar library and is found by id like the platform widgets, so
   * that class must be present for bind to succeed.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCardBank;

  @NonNull
  public final TextView tvCardTime;

  @NonNull
  public final TextView tvCuishou;

  @NonNull
  public final TextView tvDeleteNew;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvLawyer;

  @NonNull
  public final TextView tvLineBackData;

  @NonNull
  public final TextView tvLineMonthPay;

  @NonNull
  public final TextView tvLineOverdue;

  @NonNull
  public final TextView tvLinePlatName;

  @NonNull
  public final TextView tvLineTime;

  @NonNull
  public final TextView tvOverdue;

  /**
   * Looked up last, so it is named in the exception only when the other forty-four views were all
   * found.
   */
  @NonNull
  public final TextView tvSue;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all
   * forty-five lookups succeeded; the constructor itself checks nothing.
   */
  private ActBulkAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull Button btnContinue, @NonNull EditText etCardMoney, @NonNull EditText etCardName,
      @NonNull EditText etLineContractMoney, @NonNull EditText etLineGetMoney,
      @NonNull EditText etLineLoanTerm, @NonNull EditText etLineName,
      @NonNull EditText etLineNotYet, @NonNull EditText etLinePayBack,
      @NonNull EditText etLineRepaid, @NonNull FrameLayout frameAddImage, @NonNull ImageView image,
      @NonNull LinearLayout llAddImage, @NonNull LinearLayout llAddTop,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llCardBank,
      @NonNull LinearLayout llCardBottom, @NonNull LinearLayout llCardCs,
      @NonNull LinearLayout llCardLawyer, @NonNull LinearLayout llCardSue,
      @NonNull LinearLayout llCardTime, @NonNull LinearLayout llLineBackData,
      @NonNull LinearLayout llLineData, @NonNull LinearLayout llLineMonthPay,
      @NonNull LinearLayout llLineOverdue, @NonNull LinearLayout llLinePlatName,
      @NonNull LinearLayout llOnline, @NonNull LinearLayout llOverdue,
      @NonNull LinearLayout llPhoto, @NonNull RecyclerView recycle, @NonNull TitleBar titleBar,
      @NonNull TextView tvCardBank, @NonNull TextView tvCardTime, @NonNull TextView tvCuishou,
      @NonNull TextView tvDeleteNew, @NonNull TextView tvImage, @NonNull TextView tvLawyer,
      @NonNull TextView tvLineBackData, @NonNull TextView tvLineMonthPay,
      @NonNull TextView tvLineOverdue, @NonNull TextView tvLinePlatName,
      @NonNull TextView tvLineTime, @NonNull TextView tvOverdue, @NonNull TextView tvSue) {
    // These are plain reference copies: the views stay in the inflated tree, and the binding
    // neither owns nor detaches them.
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnContinue = btnContinue;
    this.etCardMoney = etCardMoney;
    this.etCardName = etCardName;
    this.etLineContractMoney = etLineContractMoney;
    this.etLineGetMoney = etLineGetMoney;
    this.etLineLoanTerm = etLineLoanTerm;
    this.etLineName = etLineName;
    this.etLineNotYet = etLineNotYet;
    this.etLinePayBack = etLinePayBack;
    this.etLineRepaid = etLineRepaid;
    this.frameAddImage = frameAddImage;
    this.image = image;
    this.llAddImage = llAddImage;
    this.llAddTop = llAddTop;
    this.llCard = llCard;
    this.llCardBank = llCardBank;
    this.llCardBottom = llCardBottom;
    this.llCardCs = llCardCs;
    this.llCardLawyer = llCardLawyer;
    this.llCardSue = llCardSue;
    this.llCardTime = llCardTime;
    this.llLineBackData = llLineBackData;
    this.llLineData = llLineData;
    this.llLineMonthPay = llLineMonthPay;
    this.llLineOverdue = llLineOverdue;
    this.llLinePlatName = llLinePlatName;
    this.llOnline = llOnline;
    this.llOverdue = llOverdue;
    this.llPhoto = llPhoto;
    this.recycle = recycle;
    this.titleBar = titleBar;
    this.tvCardBank = tvCardBank;
    this.tvCardTime = tvCardTime;
    this.tvCuishou = tvCuishou;
    this.tvDeleteNew = tvDeleteNew;
    this.tvImage = tvImage;
    this.tvLawyer = tvLawyer;
    this.tvLineBackData = tvLineBackData;
    this.tvLineMonthPay = tvLineMonthPay;
    this.tvLineOverdue = tvLineOverdue;
    this.tvLinePlatName = tvLinePlatName;
    this.tvLineTime = tvLineTime;
    this.tvOverdue = tvOverdue;
    this.tvSue = tvSue;
  }

  /**
   * Narrows ViewBinding's View return to LinearLayout, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is created but left unattached, for the
   * caller to place.
   */
  @NonNull
  public static ActBulkAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * The only method that inflates; the one-argument inflate also ends here and then in bind.
   */
  @NonNull
  public static ActBulkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so it can build the root's LayoutParams from its layout_
    // attributes. Attaching is always left to the step below, which is why false is passed
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.act_bulk_add, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      // addView places root after parent's existing children, keeping the LayoutParams made during
      // inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so when a view is missing the exception leaves root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActBulkAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // Every lookup sits in this labelled block. Reaching its end means the return; a break skips
    // the return and falls through to the throw, so no partly filled binding can be returned.
    missingId: {
      // id is declared outside the block and set before each lookup, so after a break it still
      // holds the id that failed.
      id = R.id.btn_commit;
      // findChildViewById is generic, so the result is cast to Button on this assignment. A view
      // that has this id but another class throws ClassCastException here instead of the
      // missing-view error.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // Each later lookup repeats the same steps: set id, search, break on null. A new required
      // view needs a field, a constructor parameter and assignment, one more such step, and its
      // argument in the same position in the constructor call.
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_card_money;
      EditText etCardMoney = ViewBindings.findChildViewById(rootView, id);
      if (etCardMoney == null) {
        break missingId;
      }

      // Order decides what is reported: if both et_card_name (fourth lookup) and tv_sue
      // (forty-fifth) are absent, the break at the fourth lookup means only et_card_name is named.
      id = R.id.et_card_name;
      EditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.et_line_contract_money;
      EditText etLineContractMoney = ViewBindings.findChildViewById(rootView, id);
      if (etLineContractMoney == null) {
        break missingId;
      }

      id = R.id.et_line_get_money;
      EditText etLineGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (etLineGetMoney == null) {
        break missingId;
      }

      id = R.id.et_line_loan_term;
      EditText etLineLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (etLineLoanTerm == null) {
        break missingId;
      }

      id = R.id.et_line_name;
      EditText etLineName = ViewBindings.findChildViewById(rootView, id);
      if (etLineName == null) {
        break missingId;
      }

      id = R.id.et_line_not_yet;
      EditText etLineNotYet = ViewBindings.findChildViewById(rootView, id);
      if (etLineNotYet == null) {
        break missingId;
      }

      id = R.id.et_line_pay_back;
      EditText etLinePayBack = ViewBindings.findChildViewById(rootView, id);
      if (etLinePayBack == null) {
        break missingId;
      }

      id = R.id.et_line_repaid;
      EditText etLineRepaid = ViewBindings.findChildViewById(rootView, id);
      if (etLineRepaid == null) {
        break missingId;
      }

      id = R.id.frame_add_image;
      FrameLayout frameAddImage = ViewBindings.findChildViewById(rootView, id);
      if (frameAddImage == null) {
        break missingId;
      }

      // If the layout held two views with this id, the search would return the first one it
      // reaches and leave the other unbound; the same holds for every id here.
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

      id = R.id.ll_add_top;
      LinearLayout llAddTop = ViewBindings.findChildViewById(rootView, id);
      if (llAddTop == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_card_bank;
      LinearLayout llCardBank = ViewBindings.findChildViewById(rootView, id);
      if (llCardBank == null) {
        break missingId;
      }

      id = R.id.ll_card_bottom;
      LinearLayout llCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCardBottom == null) {
        break missingId;
      }

      id = R.id.ll_card_cs;
      LinearLayout llCardCs = ViewBindings.findChildViewById(rootView, id);
      if (llCardCs == null) {
        break missingId;
      }

      id = R.id.ll_card_lawyer;
      LinearLayout llCardLawyer = ViewBindings.findChildViewById(rootView, id);
      if (llCardLawyer == null) {
        break missingId;
      }

      id = R.id.ll_card_sue;
      LinearLayout llCardSue = ViewBindings.findChildViewById(rootView, id);
      if (llCardSue == null) {
        break missingId;
      }

      id = R.id.ll_card_time;
      LinearLayout llCardTime = ViewBindings.findChildViewById(rootView, id);
      if (llCardTime == null) {
        break missingId;
      }

      id = R.id.ll_line_back_data;
      LinearLayout llLineBackData = ViewBindings.findChildViewById(rootView, id);
      if (llLineBackData == null) {
        break missingId;
      }

      id = R.id.ll_line_data;
      LinearLayout llLineData = ViewBindings.findChildViewById(rootView, id);
      if (llLineData == null) {
        break missingId;
      }

      id = R.id.ll_line_month_pay;
      LinearLayout llLineMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (llLineMonthPay == null) {
        break missingId;
      }

      id = R.id.ll_line_overdue;
      LinearLayout llLineOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llLineOverdue == null) {
        break missingId;
      }

      id = R.id.ll_line_plat_name;
      LinearLayout llLinePlatName = ViewBindings.findChildViewById(rootView, id);
      if (llLinePlatName == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_overdue;
      LinearLayout llOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llOverdue == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_card_bank;
      TextView tvCardBank = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBank == null) {
        break missingId;
      }

      id = R.id.tv_card_time;
      TextView tvCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTime == null) {
        break missingId;
      }

      id = R.id.tv_cuishou;
      TextView tvCuishou = ViewBindings.findChildViewById(rootView, id);
      if (tvCuishou == null) {
        break missingId;
      }

      id = R.id.tv_delete_new;
      TextView tvDeleteNew = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteNew == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_lawyer;
      TextView tvLawyer = ViewBindings.findChildViewById(rootView, id);
      if (tvLawyer == null) {
        break missingId;
      }

      id = R.id.tv_line_back_data;
      TextView tvLineBackData = ViewBindings.findChildViewById(rootView, id);
      if (tvLineBackData == null) {
        break missingId;
      }

      id = R.id.tv_line_month_pay;
      TextView tvLineMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMonthPay == null) {
        break missingId;
      }

      id = R.id.tv_line_overdue;
      TextView tvLineOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvLineOverdue == null) {
        break missingId;
      }

      id = R.id.tv_line_plat_name;
      TextView tvLinePlatName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinePlatName == null) {
        break missingId;
      }

      id = R.id.tv_line_time;
      TextView tvLineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTime == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_sue;
      TextView tvSue = ViewBindings.findChildViewById(rootView, id);
      if (tvSue == null) {
        break missingId;
      }

      // Only a LinearLayout root is accepted; any other root throws ClassCastException.
      return new ActBulkAddBinding((LinearLayout) rootView, btnCommit, btnContinue, etCardMoney,
          etCardName, etLineContractMoney, etLineGetMoney, etLineLoanTerm, etLineName, etLineNotYet,
          etLinePayBack, etLineRepaid, frameAddImage, image, llAddImage, llAddTop, llCard,
          llCardBank, llCardBottom, llCardCs, llCardLawyer, llCardSue, llCardTime, llLineBackData,
          llLineData, llLineMonthPay, llLineOverdue, llLinePlatName, llOnline, llOverdue, llPhoto,
          recycle, titleBar, tvCardBank, tvCardTime, tvCuishou, tvDeleteNew, tvImage, tvLawyer,
          tvLineBackData, tvLineMonthPay, tvLineOverdue, tvLinePlatName, tvLineTime, tvOverdue,
          tvSue);
    }
    // Turns the numeric id back into its resource name, in package:type/entry form, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return, so callers of bind and of both inflate methods get
    // either a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
