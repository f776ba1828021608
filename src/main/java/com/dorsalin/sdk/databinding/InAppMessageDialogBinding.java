/*
 * Holds direct references to the views of the in_app_message_dialog layout, so callers reach them
 * without their own lookups. Both inflate overloads build the view tree and pass it to bind, which
 * looks up each required child by id in a fixed order and throws, naming the first one that is
 * absent. All fields are final and set once in the private constructor, and the layout's root
 * fills both rootView and inAppMessageDialogContainer.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.InAppMessageDialogImageView;

public final class InAppMessageDialogBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind stores this same object in
   * inAppMessageDialogContainer as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAction1;

  @NonNull
  public final Button buttonAction2;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Space buttonSpace;

  @NonNull
  public final InAppMessageDialogImageView imageViewImage;

  /**
   * Not looked up by id like the other views: bind fills it with the root view itself, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout inAppMessageDialogContainer;

  @NonNull
  public final ConstraintLayout inAppMessageDialogRoot;

  @NonNull
  public final LinearLayout linearLayoutBackground;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  private InAppMessageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAction1, @NonNull Button buttonAction2, @NonNull Button buttonClose,
      @NonNull Space buttonSpace, @NonNull InAppMessageDialogImageView imageViewImage,
      @NonNull ConstraintLayout inAppMessageDialogContainer,
      @NonNull ConstraintLayout inAppMessageDialogRoot,
      @NonNull LinearLayout linearLayoutBackground, @NonNull TextView textViewBody,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAction1 = buttonAction1;
    this.buttonAction2 = buttonAction2;
    this.buttonClose = buttonClose;
    this.buttonSpace = buttonSpace;
    this.imageViewImage = imageViewImage;
    this.inAppMessageDialogContainer = inAppMessageDialogContainer;
    this.inAppMessageDialogRoot = inAppMessageDialogRoot;
    this.linearLayoutBackground = linearLayoutBackground;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree stays detached and the root's layout attributes have no
    // parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the parent's
    // type while the add is left to the next step; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.in_app_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, every path goes through bind, so a layout missing a required id throws
    // before any binding is returned.
    return bind(root);
  }

  @NonNull
  public static InAppMessageDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches; a null result breaks out with that id still set,
    // while full success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.buttonAction1;
      Button buttonAction1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction1 == null) {
        break missingId;
      }

      id = R.id.buttonAction2;
      Button buttonAction2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction2 == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSpace;
      Space buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.imageViewImage;
      InAppMessageDialogImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only beneath the given view and cannot
      // return the root itself; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout inAppMessageDialogContainer = (ConstraintLayout) rootView;

      id = R.id.inAppMessageDialogRoot;
      ConstraintLayout inAppMessageDialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogRoot == null) {
        break missingId;
      }

      id = R.id.linearLayoutBackground;
      LinearLayout linearLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBackground == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new InAppMessageDialogBinding((ConstraintLayout) rootView, buttonAction1, buttonAction2,
          buttonClose, buttonSpace, imageViewImage, inAppMessageDialogContainer,
          inAppMessageDialogRoot, linearLayoutBackground, textViewBody, textViewTitle);
    }
    // Turns the numeric id into its package:type/entry resource name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported even when several are absent, and the type is
    // NullPointerException, so callers that guard bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
