/*
 * Holds typed references to the views of the message_inbox_detail_push layout: a RelativeLayout
 * root, a LinearLayout for actions, an image and three text views. Both inflate overloads create
 * the layout detached and pass its root to bind. bind looks up each child by id in a fixed order
 * and builds the object only when all five are found. Otherwise it throws, naming the first id
 * that was absent. The fields are set once in the private constructor and never change, so an
 * instance stays tied to the one inflated tree it was built from.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsalin.sdk.R;

public final class MessageInboxDetailPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout messageDetailActionsContainer;

  @NonNull
  public final TextView messageDetailContent;

  @NonNull
  public final ImageView messageDetailImage;

  @NonNull
  public final TextView messageDetailReceivedTime;

  @NonNull
  public final TextView messageDetailTitle;

  private MessageInboxDetailPushBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout messageDetailActionsContainer, @NonNull TextView messageDetailContent,
      @NonNull ImageView messageDetailImage, @NonNull TextView messageDetailReceivedTime,
      @NonNull TextView messageDetailTitle) {
    this.rootView = rootView;
    this.messageDetailActionsContainer = messageDetailActionsContainer;
    this.messageDetailContent = messageDetailContent;
    this.messageDetailImage = messageDetailImage;
    this.messageDetailReceivedTime = messageDetailReceivedTime;
    this.messageDetailTitle = messageDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxDetailPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root gets no layout params from a parent and
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxDetailPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is the literal false, so parent only supplies layout params and the
    // inflated root, not parent, is returned. Attaching is done separately below. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.message_inbox_detail_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxDetailPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message_detail_actions_container;
      LinearLayout messageDetailActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailActionsContainer == null) {
        break missingId;
      }

      id = R.id.message_detail_content;
      TextView messageDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContent == null) {
        break missingId;
      }

      id = R.id.message_detail_image;
      ImageView messageDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailImage == null) {
        break missingId;
      }

      id = R.id.message_detail_received_time;
      TextView messageDetailReceivedTime = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailReceivedTime == null) {
        break missingId;
      }

      id = R.id.message_detail_title;
      TextView messageDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout; any other root type throws ClassCastException here.
      return new MessageInboxDetailPushBinding((RelativeLayout) rootView,
          messageDetailActionsContainer, messageDetailContent, messageDetailImage,
          messageDetailReceivedTime, messageDetailTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if the image was
    // absent it is R.id.message_detail_image, and that id's full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
