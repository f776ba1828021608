/*
 * Wraps the message_inbox_list_fragment layout, whose root LinearLayout is also exposed as
 * container, so both fields refer to the same view. inflate creates the layout detached, and bind
 * does no child lookups, only a check and a cast of the root.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsalin.sdk.R;

public final class MessageInboxListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private MessageInboxListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.message_inbox_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxListFragmentBinding bind(@NonNull View rootView) {
    // Rejects null with the message "rootView", since casting null would succeed and leave both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, not a child found by id. A root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    return new MessageInboxListFragmentBinding((LinearLayout) rootView, container);
  }
}
