/*
 * Wraps the inflated activity_about_me layout and exposes its three required child views as final
 * fields. inflate builds the view tree and hands it to bind. bind looks up each child by id and
 * either returns a fully populated instance or throws NullPointerException naming the first id it
 * could not find.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.prinevia.dept.R;

/**
 * Holds the views of activity_about_me: the two protocol rows and the web view (id webView).
 */
public final class ActivityAboutMeBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar llInfo;

  @NonNull
  public final SettingBar llUser;

  @NonNull
  public final WebView webView;

  private ActivityAboutMeBinding(@NonNull LinearLayout rootView, @NonNull SettingBar llInfo,
      @NonNull SettingBar llUser, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.llUser = llUser;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when a parent is given, so the parent only supplies layout
    // params; the view is added explicitly below only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_info;
      SettingBar llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_user;
      SettingBar llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAboutMeBinding((LinearLayout) rootView, llInfo, llUser, webView);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
