/*
 * Inflates message_inbox_detail_html and binds its web view. inflate builds the tree, attaches it
 * when asked, then calls bind, which looks up message_detail_webview beneath the root. When this
 * layout is nested, the view passed to bind comes from the outer layout's id lookup instead of
 * from inflate.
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
 * Binds message_inbox_detail_html: a RelativeLayout root with one required DorsalinWebView,
 * message_detail_webview. It is also bound as a nested view.
 */
public final class MessageInboxDetailHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DorsalinWebView messageDetailWebview;

  private MessageInboxDetailHtmlBinding(@NonNull RelativeLayout rootView,
      @NonNull DorsalinWebView messageDetailWebview) {
    this.rootView = rootView;
    this.messageDetailWebview = messageDetailWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxDetailHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is detached and the caller must add getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxDetailHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams that match it; attaching
    // happens in the addView call, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.message_inbox_detail_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxDetailHtmlBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.message_detail_webview;
      DorsalinWebView messageDetailWebview = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailWebview == null) {
        break missingId;
      }

      // The cast ties this binding to a RelativeLayout root. When reached through the outer detail
      // binding, the view with id message_detail_html_mode must be that RelativeLayout.
      return new MessageInboxDetailHtmlBinding((RelativeLayout) rootView, messageDetailWebview);
    }
    // The name resolved here is always message_detail_webview's, since that is the only lookup
    // this block can fail on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
