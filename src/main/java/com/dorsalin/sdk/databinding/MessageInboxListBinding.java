/*
 * Holds typed references to the views of the message_inbox_list layout: a RecyclerView for the
 * list, a status LinearLayout with a ProgressBar, and title and message text views for the empty
 * and error states. Unlike the other bindings in this package, it has no detached inflate. The
 * layout is always inflated into a required parent, and that parent becomes the root that bind
 * searches. bind checks the seven ids in a fixed order and throws, naming the first one it cannot
 * find, so all seven must exist under the root.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsalin.sdk.R;

public final class MessageInboxListBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent or view was passed in, not a view of a
   * fixed class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView messageInboxEmptyStatusMessage;

  @NonNull
  public final TextView messageInboxEmptyStatusTitle;

  @NonNull
  public final TextView messageInboxErrorStatusMessage;

  @NonNull
  public final TextView messageInboxErrorStatusTitle;

  @NonNull
  public final RecyclerView messageInboxList;

  @NonNull
  public final LinearLayout messageInboxStatusContainer;

  @NonNull
  public final ProgressBar messageInboxStatusProgress;

  private MessageInboxListBinding(@NonNull View rootView,
      @NonNull TextView messageInboxEmptyStatusMessage,
      @NonNull TextView messageInboxEmptyStatusTitle,
      @NonNull TextView messageInboxErrorStatusMessage,
      @NonNull TextView messageInboxErrorStatusTitle, @NonNull RecyclerView messageInboxList,
      @NonNull LinearLayout messageInboxStatusContainer,
      @NonNull ProgressBar messageInboxStatusProgress) {
    this.rootView = rootView;
    this.messageInboxEmptyStatusMessage = messageInboxEmptyStatusMessage;
    this.messageInboxEmptyStatusTitle = messageInboxEmptyStatusTitle;
    this.messageInboxErrorStatusMessage = messageInboxErrorStatusMessage;
    this.messageInboxErrorStatusTitle = messageInboxErrorStatusTitle;
    this.messageInboxList = messageInboxList;
    this.messageInboxStatusContainer = messageInboxStatusContainer;
    this.messageInboxStatusProgress = messageInboxStatusProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at run time, failing with the message "parent" before
    // inflation touches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent and returns parent, so the
    // return value is not needed and parent is bound instead.
    inflater.inflate(R.layout.message_inbox_list, parent);
    // Lookups search under parent, so any views parent already held before this call are searched
    // along with the new ones.
    return bind(parent);
  }

  @NonNull
  public static MessageInboxListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message_inbox_empty_status_message;
      TextView messageInboxEmptyStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxEmptyStatusMessage == null) {
        break missingId;
      }

      id = R.id.message_inbox_empty_status_title;
      TextView messageInboxEmptyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxEmptyStatusTitle == null) {
        break missingId;
      }

      id = R.id.message_inbox_error_status_message;
      TextView messageInboxErrorStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxErrorStatusMessage == null) {
        break missingId;
      }

      id = R.id.message_inbox_error_status_title;
      TextView messageInboxErrorStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxErrorStatusTitle == null) {
        break missingId;
      }

      id = R.id.message_inbox_list;
      RecyclerView messageInboxList = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxList == null) {
        break missingId;
      }

      id = R.id.message_inbox_status_container;
      LinearLayout messageInboxStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxStatusContainer == null) {
        break missingId;
      }

      id = R.id.message_inbox_status_progress;
      ProgressBar messageInboxStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxStatusProgress == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type can serve as the root, as long as all seven
      // ids were found beneath it.
      return new MessageInboxListBinding(rootView, messageInboxEmptyStatusMessage,
          messageInboxEmptyStatusTitle, messageInboxErrorStatusMessage, messageInboxErrorStatusTitle,
          messageInboxList, messageInboxStatusContainer, messageInboxStatusProgress);
    }
    // For example, if the RecyclerView were absent, id is R.id.message_inbox_list at this point
    // and the exception names that resource. The two status views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
