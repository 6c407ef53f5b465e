/*
 * Binds the notification history layout to typed fields: inflate builds
 * R.layout.activity_notification_history and passes its root to bind. bind finds the empty-state
 * include, the progress bar, the RecyclerView and the toolbar include by ID and stores them in one
 * holder. The two includes are wrapped in their own NoDataFoundBinding and RowToolbarBinding, so
 * their children are reached through those.
 */
package com.example.aioeprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.aioeprep.R;

public final class ActivityNotificationHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the llNoData include, built from that subtree in bind.
   */
  @NonNull
  public final NoDataFoundBinding llNoData;

  @NonNull
  public final ProgressBar progressHome;

  @NonNull
  public final RecyclerView rvNotificationHistory;

  @NonNull
  public final RowToolbarBinding toolbarMain;

  private ActivityNotificationHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDataFoundBinding llNoData, @NonNull ProgressBar progressHome,
      @NonNull RecyclerView rvNotificationHistory, @NonNull RowToolbarBinding toolbarMain) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.progressHome = progressHome;
    this.rvNotificationHistory = rvNotificationHistory;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_notification_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run llNoData, progress_home, rvNotificationHistory, then toolbar_main. The first one
    // absent leaves its ID in id and breaks out to the throw below, so only that view is named.
    missingId: {
      id = R.id.llNoData;
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      NoDataFoundBinding binding_llNoData = NoDataFoundBinding.bind(llNoData);

      id = R.id.progress_home;
      ProgressBar progressHome = ViewBindings.findChildViewById(rootView, id);
      if (progressHome == null) {
        break missingId;
      }

      id = R.id.rvNotificationHistory;
      RecyclerView rvNotificationHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationHistory == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      RowToolbarBinding binding_toolbarMain = RowToolbarBinding.bind(toolbarMain);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityNotificationHistoryBinding((RelativeLayout) rootView, binding_llNoData,
          progressHome, rvNotificationHistory, binding_toolbarMain);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
