/*
 * Wraps the message_inbox_button layout, where the root view and the field messageInboxButton are
 * the same Button object. inflate builds the button from the layout and can attach it to a parent.
 * bind then checks it for null and wraps it.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsalin.sdk.R;

public final class MessageInboxButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * bind assigns the root itself to this field, so changes made through it or through getRoot()
   * act on one Button.
   */
  @NonNull
  public final Button messageInboxButton;

  private MessageInboxButtonBinding(@NonNull Button rootView, @NonNull Button messageInboxButton) {
    this.rootView = rootView;
    this.messageInboxButton = messageInboxButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_inbox_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed. The root is cast once for this field and again for rootView, and a
    // root that is not a Button throws ClassCastException at the first cast.
    Button messageInboxButton = (Button) rootView;

    return new MessageInboxButtonBinding((Button) rootView, messageInboxButton);
  }
}
