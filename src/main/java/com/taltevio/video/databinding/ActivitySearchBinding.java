/*
 * Wraps the activity_search layout: a search field, back and clear images, a search button text
 * view, a result RecyclerView, a SmartRefreshLayout, and a nested binding for the included block
 * with ID search_normal. inflate creates the tree from the layout and hands it to bind. bind
 * fetches the seven children by ID, builds the nested binding from the included view and returns a
 * holder whose fields never change. If any child is absent, it throws a NullPointerException
 * naming that child, and no holder is built.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * Holds a binding for the included block rather than a raw View, so that block's own children
   * are reached through this object.
   */
  @NonNull
  public final LayoutSearchNormalBinding searchNormal;

  @NonNull
  public final SmartRefreshLayout srlResult;

  @NonNull
  public final TextView tvSearchBtn;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgBack, @NonNull ImageView ivClear, @NonNull RecyclerView rvSearchResult,
      @NonNull LayoutSearchNormalBinding searchNormal, @NonNull SmartRefreshLayout srlResult,
      @NonNull TextView tvSearchBtn) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.ivClear = ivClear;
    this.rvSearchResult = rvSearchResult;
    this.searchNormal = searchNormal;
    this.srlResult = srlResult;
    this.tvSearchBtn = tvSearchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached;
    // the caller adds getRoot wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      // The included block is found by its ID in this tree and then handed to its own binding
      // class. That nested bind runs before srl_result and tv_search_btn are checked, so any
      // exception it raises surfaces before a missing later view would be reported.
      id = R.id.search_normal;
      View searchNormal = rootView.findViewById(id);
      if (searchNormal == null) {
        break missingId;
      }
      LayoutSearchNormalBinding binding_searchNormal = LayoutSearchNormalBinding.bind(searchNormal);

      id = R.id.srl_result;
      SmartRefreshLayout srlResult = rootView.findViewById(id);
      if (srlResult == null) {
        break missingId;
      }

      id = R.id.tv_search_btn;
      TextView tvSearchBtn = rootView.findViewById(id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, imgBack, ivClear,
          rvSearchResult, binding_searchNormal, srlResult, tvSearchBtn);
    }
    // Turns the ID left by the last attempted lookup into its resource name. For example, if
    // iv_clear is absent, et_search and img_back have already been found and the message ends with
    // iv_clear's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
