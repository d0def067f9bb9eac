/*
 * Wraps the m_refresh_header layout, a RelativeLayout root holding an image and a text view.
 * inflate creates the tree without attaching it, adds it to the parent only on request, and hands
 * it to bind. bind requires iv_refresh_header and then txt, in that order, before building the
 * holder.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class MRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRefreshHeader;

  @NonNull
  public final TextView txt;

  private MRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRefreshHeader, @NonNull TextView txt) {
    this.rootView = rootView;
    this.ivRefreshHeader = ivRefreshHeader;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the header's own top view. Passing the parent only resolves
    // its layout params until the optional addView.
    View root = inflater.inflate(R.layout.m_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_refresh_header is missing, the exception names it and txt is never looked up. Only
      // when the image is present does a missing txt get reported.
      ImageView ivRefreshHeader = rootView.findViewById(R.id.iv_refresh_header);
      if (ivRefreshHeader == null) {
        id = R.id.iv_refresh_header;
        break missingId;
      }
      TextView txt = rootView.findViewById(R.id.txt);
      if (txt == null) {
        id = R.id.txt;
        break missingId;
      }
      // The cast requires the header's top element to be a RelativeLayout, or bind throws
      // ClassCastException.
      return new MRefreshHeaderBinding((RelativeLayout) rootView, ivRefreshHeader, txt);
    }
    // getResourceName expands the recorded id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
