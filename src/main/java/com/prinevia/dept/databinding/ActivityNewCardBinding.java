/*
 * Wraps the inflated activity_new_card layout. inflate creates the view tree from the layout
 * resource, optionally attaches it, and passes the root to bind. bind resolves twenty child ids in
 * a fixed order and hands the views to the private constructor, so an instance exists only when
 * every view was found; otherwise it throws NullPointerException carrying the resource name of the
 * first absent id. Callers then read the public final fields directly, and nothing here changes
 * after construction.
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
 * Holds every view of activity_new_card that has an id (the credit-card debt edit form). All are
 * looked up once in bind, so every field is non-null once an instance exists.
 */
public final class ActivityNewCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; the cast in bind
   * requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout frameAddImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llCardBottom;

  @NonNull
  public final LinearLayout llCs;

  @NonNull
  public final LinearLayout llLawyer;

  @NonNull
  public final LinearLayout llOverdue;

  @NonNull
  public final LinearLayout llSue;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCuishou;

  @NonNull
  public final TextView tvLawyer;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvSue;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null; the
   * parameters follow the same order as the lookups in bind.
   */
  private ActivityNewCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etMoney, @NonNull EditText etName, @NonNull FrameLayout frameAddImage,
      @NonNull ImageView image, @NonNull LinearLayout llAddImage, @NonNull LinearLayout llBank,
      @NonNull LinearLayout llCardBottom, @NonNull LinearLayout llCs,
      @NonNull LinearLayout llLawyer, @NonNull LinearLayout llOverdue, @NonNull LinearLayout llSue,
      @NonNull LinearLayout llTime, @NonNull TitleBar titleBar, @NonNull TextView tvBank,
      @NonNull TextView tvCuishou, @NonNull TextView tvLawyer, @NonNull TextView tvOverdue,
      @NonNull TextView tvSue, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etMoney = etMoney;
    this.etName = etName;
    this.frameAddImage = frameAddImage;
    this.image = image;
    this.llAddImage = llAddImage;
    this.llBank = llBank;
    this.llCardBottom = llCardBottom;
    this.llCs = llCs;
    this.llLawyer = llLawyer;
    this.llOverdue = llOverdue;
    this.llSue = llSue;
    this.llTime = llTime;
    this.titleBar = titleBar;
    this.tvBank = tvBank;
    this.tvCuishou = tvCuishou;
    this.tvLawyer = tvLawyer;
    this.tvOverdue = tvOverdue;
    this.tvSue = tvSue;
    this.tvTime = tvTime;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the LinearLayout without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree: with a null parent, no layout params come from a container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own here; with a non-null parent the root still gets that
    // parent's layout params, and addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path runs whether or not the root was attached, so the lookups behave
    // identically in both cases.
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout and searches only below it via
   * findChildViewById, so views with these ids elsewhere in the window are not found.
   */
  @NonNull
  public static ActivityNewCardBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so when a lookup returns null the id
      // variable already names the failing view; for example, a layout without btn_commit fails
      // here and the message reports btn_commit.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.frame_add_image;
      FrameLayout frameAddImage = ViewBindings.findChildViewById(rootView, id);
      if (frameAddImage == null) {
        break missingId;
      }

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

      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_card_bottom;
      LinearLayout llCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCardBottom == null) {
        break missingId;
      }

      id = R.id.ll_cs;
      LinearLayout llCs = ViewBindings.findChildViewById(rootView, id);
      if (llCs == null) {
        break missingId;
      }

      id = R.id.ll_lawyer;
      LinearLayout llLawyer = ViewBindings.findChildViewById(rootView, id);
      if (llLawyer == null) {
        break missingId;
      }

      id = R.id.ll_overdue;
      LinearLayout llOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llOverdue == null) {
        break missingId;
      }

      id = R.id.ll_sue;
      LinearLayout llSue = ViewBindings.findChildViewById(rootView, id);
      if (llSue == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The generic lookup returns a TitleBar without an explicit cast, but the view under
      // title_bar must really be a TitleBar, or this assignment throws ClassCastException.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_cuishou;
      TextView tvCuishou = ViewBindings.findChildViewById(rootView, id);
      if (tvCuishou == null) {
        break missingId;
      }

      id = R.id.tv_lawyer;
      TextView tvLawyer = ViewBindings.findChildViewById(rootView, id);
      if (tvLawyer == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views, so no field of the new instance can
      // be null.
      return new ActivityNewCardBinding((LinearLayout) rootView, btnCommit, etMoney, etName,
          frameAddImage, image, llAddImage, llBank, llCardBottom, llCs, llLawyer, llOverdue, llSue,
          llTime, titleBar, tvBank, tvCuishou, tvLawyer, tvOverdue, tvSue, tvTime);
    }
    // Reached only by a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
