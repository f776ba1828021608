/*
 * Attaches the inapp_content_block_placeholder layout into a caller's container and binds two
 * required children beneath that container: a CardView and a DorsalinWebView. bind checks the card
 * first, so when both are absent the exception names the card's id.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.DorsalinWebView;

/**
 * The layout is inflated straight into the caller's ViewGroup, so rootView is that parent. The
 * binding exposes the placeholder CardView and its DorsalinWebView.
 */
public final class InappContentBlockPlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView contentBlockPlaceholder;

  @NonNull
  public final DorsalinWebView contentBlockWebview;

  private InappContentBlockPlaceholderBinding(@NonNull View rootView,
      @NonNull CardView contentBlockPlaceholder, @NonNull DorsalinWebView contentBlockWebview) {
    this.rootView = rootView;
    this.contentBlockPlaceholder = contentBlockPlaceholder;
    this.contentBlockWebview = contentBlockWebview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InappContentBlockPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflation, so nothing is inflated when no container is given.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.inapp_content_block_placeholder, parent);
    // Binding against parent works because the inflated views now live inside it.
    return bind(parent);
  }

  @NonNull
  public static InappContentBlockPlaceholderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A failed lookup leaves id on that view, so the message below names the first missing child
    // in lookup order: card, then web view.
    missingId: {
      id = R.id.content_block_placeholder;
      CardView contentBlockPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (contentBlockPlaceholder == null) {
        break missingId;
      }

      id = R.id.content_block_webview;
      DorsalinWebView contentBlockWebview = ViewBindings.findChildViewById(rootView, id);
      if (contentBlockWebview == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root as long as both
      // children are found under it.
      return new InappContentBlockPlaceholderBinding(rootView, contentBlockPlaceholder,
          contentBlockWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
