/*
 * Gives the activity_login layout a typed handle: ten child views, among them two EditText fields,
 * a checkbox, a button and a CountdownView, are held in final public fields next to a private
 * LinearLayout root. Both inflate overloads inflate the layout and hand its root to bind, and
 * callers that already have an inflated view call bind directly. bind finds every view first and
 * constructs the object last, so a returned binding never carries a null field. A layout lacking
 * any of the IDs fails with a NullPointerException that names the missing one.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.widget.view.CountdownView;
import com.prinevia.dept.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final AppCompatTextView llInfo;

  @NonNull
  public final AppCompatTextView llUser;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOneLogin;

  @NonNull
  public final CountdownView tvSendCode;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatCheckBox checkbox, @NonNull EditText edNum, @NonNull EditText edPhone,
      @NonNull AppCompatTextView llInfo, @NonNull AppCompatTextView llUser,
      @NonNull TitleBar titleBar, @NonNull TextView tvError, @NonNull TextView tvOneLogin,
      @NonNull CountdownView tvSendCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.edNum = edNum;
    this.edPhone = edPhone;
    this.llInfo = llInfo;
    this.llUser = llUser;
    this.titleBar = titleBar;
    this.tvError = tvError;
    this.tvOneLogin = tvOneLogin;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout_ attributes are not resolved
   * against a parent, and the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because LayoutInflater with attachToRoot true returns the
    // parent rather than the new root, and bind needs the root. A non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done by hand here, so passing true needs a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // id lives outside the labeled block so the throw below still sees the last ID tried; e.g. if
    // btn_login resolves but checkbox does not, id holds R.id.checkbox after the break.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_num;
      EditText edNum = ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ll_info;
      AppCompatTextView llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_user;
      AppCompatTextView llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_one_login;
      TextView tvOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      CountdownView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast then requires the layout root to be a
      // LinearLayout, or a ClassCastException is thrown here.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, checkbox, edNum, edPhone,
          llInfo, llUser, titleBar, tvError, tvOneLogin, tvSendCode);
    }
    // getResourceName yields the full name in package:type/entry form, such as one ending in
    // id/checkbox for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
