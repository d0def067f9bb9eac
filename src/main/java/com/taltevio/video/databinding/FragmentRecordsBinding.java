/*
 * Holds typed references into the fragment_records layout, where the root view is the refresh
 * layout that wraps the records list. Building goes through inflate, then bind: bind finds the
 * list by id, takes the root as the refresh view, and stores both with the root.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecordsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final SmartRefreshLayout srlRecords;

  private FragmentRecordsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvRecords, @NonNull SmartRefreshLayout srlRecords) {
    this.rootView = rootView;
    this.rvRecords = rvRecords;
    this.srlRecords = srlRecords;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is added to parent by hand only
    // when it is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in 'id'.
    int id;
    missingId: {
      id = R.id.rv_records;
      // findViewById searches the root and all its descendants, so the list may sit at any depth
      // below the refresh layout.
      RecyclerView rvRecords = rootView.findViewById(id);
      if (rvRecords == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, so srlRecords and getRoot() are one object.
      // The cast fails with ClassCastException if the layout root is not a SmartRefreshLayout.
      SmartRefreshLayout srlRecords = (SmartRefreshLayout) rootView;

      return new FragmentRecordsBinding((SmartRefreshLayout) rootView, rvRecords, srlRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
