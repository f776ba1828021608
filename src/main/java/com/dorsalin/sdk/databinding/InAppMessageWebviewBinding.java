/*
 * Wraps the in_app_message_webview layout. inflate creates the tree and passes it to bind, which
 * requires the content_html child and throws a NullPointerException naming its id if that child is
 * absent.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.DorsalinWebView;

/**
 * Binds the in_app_message_webview layout: a RelativeLayout root holding one DorsalinWebView with
 * id content_html.
 */
public final class InAppMessageWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DorsalinWebView contentHtml;

  private InAppMessageWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull DorsalinWebView contentHtml) {
    this.rootView = rootView;
    this.contentHtml = contentHtml;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams, and attaching is left to addView. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.in_app_message_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppMessageWebviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // There is only one lookup, so any exit from this block means content_html was not found.
    missingId: {
      id = R.id.content_html;
      DorsalinWebView contentHtml = ViewBindings.findChildViewById(rootView, id);
      if (contentHtml == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new InAppMessageWebviewBinding((RelativeLayout) rootView, contentHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
