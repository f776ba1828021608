/*
 * Holds direct references to the views of the in_app_message_richstyle_dialog layout, whose root
 * is a RelativeLayout. The inflate overloads build the view tree and hand it to bind, which looks
 * up thirteen required children by id in a fixed order and throws on the first one that is absent.
 * The root itself is not looked up but cast, and the same object is kept both as rootView and as
 * inAppMessageDialogWindow. All fields are final and set once in the private constructor.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.component.InAppCloseButtonView;
import com.dorsalin.sdk.view.component.InAppImageView;
import com.dorsalin.sdk.view.component.InAppLabelView;
import com.dorsalin.sdk.view.layout.FrameLayoutWithoutOverflow;
import com.dorsalin.sdk.view.layout.RelativeLayoutWithMaxWidth;
import com.dorsalin.sdk.view.layout.RowFlexLayout;

public final class InAppMessageRichstyleDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind places the same object in inAppMessageDialogWindow.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InAppCloseButtonView buttonClose;

  @NonNull
  public final RowFlexLayout buttonsContainer;

  @NonNull
  public final FrameLayoutWithoutOverflow inAppMessageDialogBackground;

  @NonNull
  public final InAppImageView inAppMessageDialogBackgroundImage;

  @NonNull
  public final LinearLayout inAppMessageDialogBody;

  @NonNull
  public final InAppImageView inAppMessageDialogBottomImage;

  @NonNull
  public final CardView inAppMessageDialogContainer;

  @NonNull
  public final ScrollView inAppMessageDialogContent;

  @NonNull
  public final View inAppMessageDialogSpacer;

  @NonNull
  public final InAppImageView inAppMessageDialogTopImage;

  @NonNull
  public final RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter;

  /**
   * Filled by bind with the root view itself rather than with a child found by id.
   */
  @NonNull
  public final RelativeLayout inAppMessageDialogWindow;

  @NonNull
  public final InAppLabelView textViewBody;

  @NonNull
  public final InAppLabelView textViewTitle;

  private InAppMessageRichstyleDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull InAppCloseButtonView buttonClose, @NonNull RowFlexLayout buttonsContainer,
      @NonNull FrameLayoutWithoutOverflow inAppMessageDialogBackground,
      @NonNull InAppImageView inAppMessageDialogBackgroundImage,
      @NonNull LinearLayout inAppMessageDialogBody,
      @NonNull InAppImageView inAppMessageDialogBottomImage,
      @NonNull CardView inAppMessageDialogContainer,
      @NonNull ScrollView inAppMessageDialogContent,
      @NonNull View inAppMessageDialogSpacer,
      @NonNull InAppImageView inAppMessageDialogTopImage,
      @NonNull RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter,
      @NonNull RelativeLayout inAppMessageDialogWindow, @NonNull InAppLabelView textViewBody,
      @NonNull InAppLabelView textViewTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonsContainer = buttonsContainer;
    this.inAppMessageDialogBackground = inAppMessageDialogBackground;
    this.inAppMessageDialogBackgroundImage = inAppMessageDialogBackgroundImage;
    this.inAppMessageDialogBody = inAppMessageDialogBody;
    this.inAppMessageDialogBottomImage = inAppMessageDialogBottomImage;
    this.inAppMessageDialogContainer = inAppMessageDialogContainer;
    this.inAppMessageDialogContent = inAppMessageDialogContent;
    this.inAppMessageDialogSpacer = inAppMessageDialogSpacer;
    this.inAppMessageDialogTopImage = inAppMessageDialogTopImage;
    this.inAppMessageDialogWidthLimiter = inAppMessageDialogWidthLimiter;
    this.inAppMessageDialogWindow = inAppMessageDialogWindow;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageRichstyleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageRichstyleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's LayoutParams here; attaching happens below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.in_app_message_richstyle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the fresh tree, so a layout lacking any required id throws here.
    return bind(root);
  }

  @NonNull
  public static InAppMessageRichstyleDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Success returns inside this block; the lines after it run only when a break left id at the
    // first lookup that returned null.
    missingId: {
      // The lookup order fixes which id the error reports when several are absent: buttonClose is
      // checked first and textViewTitle last.
      id = R.id.buttonClose;
      InAppCloseButtonView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      RowFlexLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogBackground;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view that has this id but a different class throws ClassCastException instead of breaking
      // out.
      FrameLayoutWithoutOverflow inAppMessageDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogBackground == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogBackgroundImage;
      InAppImageView inAppMessageDialogBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogBackgroundImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogBody;
      LinearLayout inAppMessageDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogBody == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogBottomImage;
      InAppImageView inAppMessageDialogBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogBottomImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogContainer;
      CardView inAppMessageDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogContainer == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogContent;
      ScrollView inAppMessageDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogContent == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogSpacer;
      // Declared as plain View, so a view of any class with this id satisfies the lookup.
      View inAppMessageDialogSpacer = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogSpacer == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogTopImage;
      InAppImageView inAppMessageDialogTopImage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogTopImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogWidthLimiter;
      RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogWidthLimiter == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById looks only beneath rootView; a root of another
      // class throws ClassCastException here, before the last two lookups run.
      RelativeLayout inAppMessageDialogWindow = (RelativeLayout) rootView;

      id = R.id.textViewBody;
      InAppLabelView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      InAppLabelView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView and inAppMessageDialogWindow receive the same object.
      return new InAppMessageRichstyleDialogBinding((RelativeLayout) rootView, buttonClose,
          buttonsContainer, inAppMessageDialogBackground, inAppMessageDialogBackgroundImage,
          inAppMessageDialogBody, inAppMessageDialogBottomImage, inAppMessageDialogContainer,
          inAppMessageDialogContent, inAppMessageDialogSpacer, inAppMessageDialogTopImage,
          inAppMessageDialogWidthLimiter, inAppMessageDialogWindow, textViewBody, textViewTitle);
    }
    // Converts the int id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing view; the exception type is NullPointerException, so callers
    // guarding bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
