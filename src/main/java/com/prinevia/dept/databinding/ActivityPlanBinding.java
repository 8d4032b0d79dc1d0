/*
 * Wraps the inflated activity_plan layout and exposes its ExpandableListView and the llEmpty
 * container as non-null fields. inflate builds the tree and delegates to bind. bind looks up list
 * first and then ll_empty, returns an instance only when both exist, and otherwise throws
 * NullPointerException with the missing id's name.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

/**
 * Holds the views of activity_plan that PlanActivity uses.
 */
public final class ActivityPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Private: instances come only from bind, after both views were found.
   */
  private ActivityPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView list,
      @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.list = list;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root itself can be returned; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.activity_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      ExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      return new ActivityPlanBinding((LinearLayout) rootView, list, llEmpty);
    }
    // Reached by a break only, with id still holding list or ll_empty, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
