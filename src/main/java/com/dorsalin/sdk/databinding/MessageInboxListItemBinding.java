/*
 * Holds typed references to the views of one message_inbox_list_item row. The row has a
 * LinearLayout root with a RelativeLayout container, title, content and received-time text views,
 * a read-flag image, an AppCompat image inside a CardView, and a separator view. The inflate
 * overloads create the row detached and pass its root to bind, which looks up the eight children
 * by id in a fixed order. Only when all eight are present does it build the instance; otherwise it
 * throws naming the first absent id, so an instance always has every field set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsalin.sdk.R;

public final class MessageInboxListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout messageItemContainer;

  @NonNull
  public final TextView messageItemContent;

  @NonNull
  public final AppCompatImageView messageItemImage;

  @NonNull
  public final CardView messageItemImageContainer;

  @NonNull
  public final ImageView messageItemReadFlag;

  @NonNull
  public final TextView messageItemReceivedTime;

  @NonNull
  public final TextView messageItemTitle;

  /**
   * Declared as plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View messageSeparator;

  private MessageInboxListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout messageItemContainer, @NonNull TextView messageItemContent,
      @NonNull AppCompatImageView messageItemImage, @NonNull CardView messageItemImageContainer,
      @NonNull ImageView messageItemReadFlag, @NonNull TextView messageItemReceivedTime,
      @NonNull TextView messageItemTitle, @NonNull View messageSeparator) {
    this.rootView = rootView;
    this.messageItemContainer = messageItemContainer;
    this.messageItemContent = messageItemContent;
    this.messageItemImage = messageItemImage;
    this.messageItemImageContainer = messageItemImageContainer;
    this.messageItemReadFlag = messageItemReadFlag;
    this.messageItemReceivedTime = messageItemReceivedTime;
    this.messageItemTitle = messageItemTitle;
    this.messageSeparator = messageSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so the layout_ attributes on the row's root are not turned
    // into layout params until the row is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching happens below, so the row itself is
    // returned either way. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.message_inbox_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message_item_container;
      RelativeLayout messageItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContainer == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      TextView messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_image;
      // The variable's type sets the cast applied to findChildViewById's generic result. A view
      // under this id that is not an AppCompatImageView throws ClassCastException here and never
      // reaches the constructor.
      AppCompatImageView messageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (messageItemImage == null) {
        break missingId;
      }

      id = R.id.message_item_image_container;
      CardView messageItemImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageItemImageContainer == null) {
        break missingId;
      }

      id = R.id.message_item_read_flag;
      ImageView messageItemReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (messageItemReadFlag == null) {
        break missingId;
      }

      id = R.id.message_item_received_time;
      TextView messageItemReceivedTime = ViewBindings.findChildViewById(rootView, id);
      if (messageItemReceivedTime == null) {
        break missingId;
      }

      id = R.id.message_item_title;
      TextView messageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTitle == null) {
        break missingId;
      }

      id = R.id.message_separator;
      View messageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A row layout with another root type fails here, after
      // all eight lookups have already succeeded.
      return new MessageInboxListItemBinding((LinearLayout) rootView, messageItemContainer,
          messageItemContent, messageItemImage, messageItemImageContainer, messageItemReadFlag,
          messageItemReceivedTime, messageItemTitle, messageSeparator);
    }
    // For example, if the separator were absent, id is R.id.message_separator and its full
    // resource name is appended to the message. The seven earlier lookups had already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
