/*
 * View binding for the row_toolbar layout, whose root is a Toolbar. Both inflate overloads end in
 * bind, which wraps the root view without looking up any child.
 */
package com.example.aioeprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.example.aioeprep.R;

/**
 * Bindings for row_toolbar, the bar at the top of each screen. It has no child views with ids, so
 * only the root is held.
 */
public final class RowToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private RowToolbarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static RowToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the Toolbar itself. When attachToParent is
    // true, the view is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.row_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowToolbarBinding bind(@NonNull View rootView) {
    // @NonNull is only a hint, so a null view is stopped here rather than stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a Toolbar fails here with a ClassCastException.
    return new RowToolbarBinding((Toolbar) rootView);
  }
}
