/*
 * Maps the settings screen layout to typed, final view fields so callers reach each control
 * without their own id lookups. Both inflate overloads inflate R.layout.activity_settings and hand
 * the resulting root to bind, and bind is the only caller of the private constructor. bind fetches
 * every expected view by id under the root, wraps the two included layouts (llNoData and
 * toolbar_main) in their own binding types, and casts the root to RelativeLayout. If any expected
 * view is absent, no object is built; instead a NullPointerException is thrown that names the
 * first missing id.
 */
package com.example.aioeprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.aioeprep.R;

/**
 * Holds direct references that are fixed at bind time; the fields are final, so a binding stays
 * tied to the one view tree it was built from.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View object that was passed to bind,
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArwClearCache;

  @NonNull
  public final ImageView ivArwDark;

  @NonNull
  public final ImageView ivArwMoreApp;

  @NonNull
  public final ImageView ivArwNotificationHistory;

  @NonNull
  public final ImageView ivArwRateApp;

  @NonNull
  public final ImageView ivArwShareApp;

  @NonNull
  public final ImageView ivSettingClearCache;

  @NonNull
  public final ImageView ivSettingDark;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final ImageView ivSettingMoreApp;

  @NonNull
  public final ImageView ivSettingNotificationHistory;

  @NonNull
  public final ImageView ivSettingRateApp;

  @NonNull
  public final ImageView ivSettingShareApp;

  /**
   * Not a plain view: this is the include found under id llNoData, wrapped in NoDataFoundBinding,
   * so its own children are reached through this object rather than through rootView.
   */
  @NonNull
  public final NoDataFoundBinding llNoData;

  @NonNull
  public final NestedScrollView nsSettingScroll;

  /**
   * Filled from R.id.progress_home; the field name is the camel-cased form of that underscored id,
   * so search the layout for progress_home, not progressHome.
   */
  @NonNull
  public final ProgressBar progressHome;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlDarkMode;

  @NonNull
  public final RelativeLayout rlMoreApp;

  @NonNull
  public final RelativeLayout rlNotificationHistory;

  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final RelativeLayout rlRateApp;

  @NonNull
  public final RelativeLayout rlShareApp;

  @NonNull
  public final RecyclerView rvSettingList;

  @NonNull
  public final SwitchCompat scNotification;

  /**
   * Like llNoData, this is a nested binding over the include found under R.id.toolbar_main.
   */
  @NonNull
  public final RowToolbarBinding toolbarMain;

  @NonNull
  public final TextView tvNotificationHistoryBadge;

  @NonNull
  public final TextView tvSettingClearCache;

  @NonNull
  public final TextView tvSettingClearCacheSize;

  @NonNull
  public final TextView tvSettingDark;

  @NonNull
  public final TextView tvSettingMoreApp;

  @NonNull
  public final TextView tvSettingNotificationHistory;

  @NonNull
  public final TextView tvSettingRateApp;

  @NonNull
  public final TextView tvSettingShareApp;

  @NonNull
  public final TextView tvSettingTitle;

  /**
   * Private, so bind is the only way in, and every argument has already passed a null check there;
   * the constructor only stores the arguments, in the same order as the field list.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArwClearCache,
      @NonNull ImageView ivArwDark, @NonNull ImageView ivArwMoreApp,
      @NonNull ImageView ivArwNotificationHistory, @NonNull ImageView ivArwRateApp,
      @NonNull ImageView ivArwShareApp, @NonNull ImageView ivSettingClearCache,
      @NonNull ImageView ivSettingDark, @NonNull ImageView ivSettingIcon,
      @NonNull ImageView ivSettingMoreApp, @NonNull ImageView ivSettingNotificationHistory,
      @NonNull ImageView ivSettingRateApp, @NonNull ImageView ivSettingShareApp,
      @NonNull NoDataFoundBinding llNoData, @NonNull NestedScrollView nsSettingScroll,
      @NonNull ProgressBar progressHome, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlDarkMode, @NonNull RelativeLayout rlMoreApp,
      @NonNull RelativeLayout rlNotificationHistory, @NonNull RelativeLayout rlPush,
      @NonNull RelativeLayout rlRateApp, @NonNull RelativeLayout rlShareApp,
      @NonNull RecyclerView rvSettingList, @NonNull SwitchCompat scNotification,
      @NonNull RowToolbarBinding toolbarMain, @NonNull TextView tvNotificationHistoryBadge,
      @NonNull TextView tvSettingClearCache, @NonNull TextView tvSettingClearCacheSize,
      @NonNull TextView tvSettingDark, @NonNull TextView tvSettingMoreApp,
      @NonNull TextView tvSettingNotificationHistory, @NonNull TextView tvSettingRateApp,
      @NonNull TextView tvSettingShareApp, @NonNull TextView tvSettingTitle) {
    this.rootView = rootView;
    this.ivArwClearCache = ivArwClearCache;
    this.ivArwDark = ivArwDark;
    this.ivArwMoreApp = ivArwMoreApp;
    this.ivArwNotificationHistory = ivArwNotificationHistory;
    this.ivArwRateApp = ivArwRateApp;
    this.ivArwShareApp = ivArwShareApp;
    this.ivSettingClearCache = ivSettingClearCache;
    this.ivSettingDark = ivSettingDark;
    this.ivSettingIcon = ivSettingIcon;
    this.ivSettingMoreApp = ivSettingMoreApp;
    this.ivSettingNotificationHistory = ivSettingNotificationHistory;
    this.ivSettingRateApp = ivSettingRateApp;
    this.ivSettingShareApp = ivSettingShareApp;
    this.llNoData = llNoData;
    this.nsSettingScroll = nsSettingScroll;
    this.progressHome = progressHome;
    this.rlClearCache = rlClearCache;
    this.rlDarkMode = rlDarkMode;
    this.rlMoreApp = rlMoreApp;
    this.rlNotificationHistory = rlNotificationHistory;
    this.rlPush = rlPush;
    this.rlRateApp = rlRateApp;
    this.rlShareApp = rlShareApp;
    this.rvSettingList = rvSettingList;
    this.scNotification = scNotification;
    this.toolbarMain = toolbarMain;
    this.tvNotificationHistoryBadge = tvNotificationHistoryBadge;
    this.tvSettingClearCache = tvSettingClearCache;
    this.tvSettingClearCacheSize = tvSettingClearCacheSize;
    this.tvSettingDark = tvSettingDark;
    this.tvSettingMoreApp = tvSettingMoreApp;
    this.tvSettingNotificationHistory = tvSettingNotificationHistory;
    this.tvSettingRateApp = tvSettingRateApp;
    this.tvSettingShareApp = tvSettingShareApp;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; with a null parent, the layout_ attributes on the
   * layout's root element are not turned into layout params, so the caller supplies them when
   * adding the view.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attachment are split: the tree is built first, optionally added to parent, then
   * bound, so when attachToParent is true a bind failure happens after the view is already
   * attached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the inflated root itself rather than parent;
    // parent is still used to produce layout params for that root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from activity_settings: rootView must be a RelativeLayout and must
   * contain every id looked up below, or an exception is thrown and nothing is returned.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // id is overwritten just before each lookup, so after a break it still holds the failing id.
    // For example, if only rlPush is absent, every lookup up to rlNotificationHistory succeeds, id
    // is R.id.rlPush at the break, and later views such as rvSettingList are never searched.
    missingId: {
      id = R.id.ivArwClearCache;
      ImageView ivArwClearCache = ViewBindings.findChildViewById(rootView, id);
      if (ivArwClearCache == null) {
        break missingId;
      }

      id = R.id.ivArwDark;
      ImageView ivArwDark = ViewBindings.findChildViewById(rootView, id);
      if (ivArwDark == null) {
        break missingId;
      }

      id = R.id.ivArwMoreApp;
      ImageView ivArwMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (ivArwMoreApp == null) {
        break missingId;
      }

      id = R.id.ivArwNotificationHistory;
      ImageView ivArwNotificationHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivArwNotificationHistory == null) {
        break missingId;
      }

      id = R.id.ivArwRateApp;
      ImageView ivArwRateApp = ViewBindings.findChildViewById(rootView, id);
      if (ivArwRateApp == null) {
        break missingId;
      }

      id = R.id.ivArwShareApp;
      ImageView ivArwShareApp = ViewBindings.findChildViewById(rootView, id);
      if (ivArwShareApp == null) {
        break missingId;
      }

      id = R.id.ivSettingClearCache;
      ImageView ivSettingClearCache = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingClearCache == null) {
        break missingId;
      }

      id = R.id.ivSettingDark;
      ImageView ivSettingDark = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingDark == null) {
        break missingId;
      }

      id = R.id.ivSettingIcon;
      ImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.ivSettingMoreApp;
      ImageView ivSettingMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingMoreApp == null) {
        break missingId;
      }

      id = R.id.ivSettingNotificationHistory;
      ImageView ivSettingNotificationHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingNotificationHistory == null) {
        break missingId;
      }

      id = R.id.ivSettingRateApp;
      ImageView ivSettingRateApp = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingRateApp == null) {
        break missingId;
      }

      id = R.id.ivSettingShareApp;
      ImageView ivSettingShareApp = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingShareApp == null) {
        break missingId;
      }

      // The include is fetched as a plain View and then handed to NoDataFoundBinding.bind, which
      // reads the included layout's children.
      id = R.id.llNoData;
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so any exception thrown by the nested bind
      // propagates before nsSettingScroll and later views are checked.
      NoDataFoundBinding binding_llNoData = NoDataFoundBinding.bind(llNoData);

      id = R.id.nsSettingScroll;
      NestedScrollView nsSettingScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsSettingScroll == null) {
        break missingId;
      }

      // Looked up by R.id.progress_home; renaming either the layout id or this reference on its
      // own breaks the match.
      id = R.id.progress_home;
      ProgressBar progressHome = ViewBindings.findChildViewById(rootView, id);
      if (progressHome == null) {
        break missingId;
      }

      id = R.id.rlClearCache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rlDarkMode;
      RelativeLayout rlDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (rlDarkMode == null) {
        break missingId;
      }

      id = R.id.rlMoreApp;
      RelativeLayout rlMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreApp == null) {
        break missingId;
      }

      id = R.id.rlNotificationHistory;
      RelativeLayout rlNotificationHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationHistory == null) {
        break missingId;
      }

      id = R.id.rlPush;
      RelativeLayout rlPush = ViewBindings.findChildViewById(rootView, id);
      if (rlPush == null) {
        break missingId;
      }

      id = R.id.rlRateApp;
      RelativeLayout rlRateApp = ViewBindings.findChildViewById(rootView, id);
      if (rlRateApp == null) {
        break missingId;
      }

      id = R.id.rlShareApp;
      RelativeLayout rlShareApp = ViewBindings.findChildViewById(rootView, id);
      if (rlShareApp == null) {
        break missingId;
      }

      id = R.id.rvSettingList;
      RecyclerView rvSettingList = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingList == null) {
        break missingId;
      }

      id = R.id.scNotification;
      SwitchCompat scNotification = ViewBindings.findChildViewById(rootView, id);
      if (scNotification == null) {
        break missingId;
      }

      // Handled like llNoData: it is located as a View, then wrapped by RowToolbarBinding.bind
      // before the remaining text views are checked.
      id = R.id.toolbar_main;
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      RowToolbarBinding binding_toolbarMain = RowToolbarBinding.bind(toolbarMain);

      id = R.id.tvNotificationHistoryBadge;
      TextView tvNotificationHistoryBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationHistoryBadge == null) {
        break missingId;
      }

      id = R.id.tvSettingClearCache;
      TextView tvSettingClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingClearCache == null) {
        break missingId;
      }

      id = R.id.tvSettingClearCacheSize;
      TextView tvSettingClearCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingClearCacheSize == null) {
        break missingId;
      }

      id = R.id.tvSettingDark;
      TextView tvSettingDark = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDark == null) {
        break missingId;
      }

      id = R.id.tvSettingMoreApp;
      TextView tvSettingMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingMoreApp == null) {
        break missingId;
      }

      id = R.id.tvSettingNotificationHistory;
      TextView tvSettingNotificationHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNotificationHistory == null) {
        break missingId;
      }

      id = R.id.tvSettingRateApp;
      TextView tvSettingRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingRateApp == null) {
        break missingId;
      }

      id = R.id.tvSettingShareApp;
      TextView tvSettingShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingShareApp == null) {
        break missingId;
      }

      id = R.id.tvSettingTitle;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast throws ClassCastException if rootView is
      // some other kind of view, a case the missing-id path does not report.
      return new ActivitySettingsBinding((RelativeLayout) rootView, ivArwClearCache, ivArwDark,
          ivArwMoreApp, ivArwNotificationHistory, ivArwRateApp, ivArwShareApp, ivSettingClearCache,
          ivSettingDark, ivSettingIcon, ivSettingMoreApp, ivSettingNotificationHistory,
          ivSettingRateApp, ivSettingShareApp, binding_llNoData, nsSettingScroll, progressHome,
          rlClearCache, rlDarkMode, rlMoreApp, rlNotificationHistory, rlPush, rlRateApp, rlShareApp,
          rvSettingList, scNotification, binding_toolbarMain, tvNotificationHistoryBadge,
          tvSettingClearCache, tvSettingClearCacheSize, tvSettingDark, tvSettingMoreApp,
          tvSettingNotificationHistory, tvSettingRateApp, tvSettingShareApp, tvSettingTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message shows the failing
    // id as written in the layout rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that no longer matches this class; callers get an exception rather than a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
