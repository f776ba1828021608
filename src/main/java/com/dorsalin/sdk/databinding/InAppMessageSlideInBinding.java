/*
 * Binds the in_app_message_slide_in layout to typed fields. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up six required children by id under a
 * CoordinatorLayout root and hands them to the private constructor. Lookups run in a fixed order,
 * and the first one that finds nothing ends the search, so the exception names only that id. The
 * object keeps final references to the views found when bind ran.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.InAppMessageSlideInImageView;

public final class InAppMessageSlideInBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to CoordinatorLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonAction1;

  @NonNull
  public final Button buttonAction2;

  @NonNull
  public final InAppMessageSlideInImageView imageViewImage;

  @NonNull
  public final LinearLayout inAppMessageSlideInContainer;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  private InAppMessageSlideInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonAction1, @NonNull Button buttonAction2,
      @NonNull InAppMessageSlideInImageView imageViewImage,
      @NonNull LinearLayout inAppMessageSlideInContainer, @NonNull TextView textViewBody,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAction1 = buttonAction1;
    this.buttonAction2 = buttonAction2;
    this.imageViewImage = imageViewImage;
    this.inAppMessageSlideInContainer = inAppMessageSlideInContainer;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageSlideInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree comes back detached and the caller must add getRoot()
    // to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageSlideInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below. The
    // parent is passed only so the inflater can create LayoutParams that match it. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.in_app_message_slide_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppMessageSlideInBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Labeled block: any lookup that returns null breaks out to the error path below, with id
    // still holding the lookup that failed. Only when all six lookups succeed does control reach
    // the return.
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

      id = R.id.imageViewImage;
      InAppMessageSlideInImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInContainer;
      LinearLayout inAppMessageSlideInContainer = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInContainer == null) {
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

      return new InAppMessageSlideInBinding((CoordinatorLayout) rootView, buttonAction1,
          buttonAction2, imageViewImage, inAppMessageSlideInContainer, textViewBody,
          textViewTitle);
    }
    // getResourceName turns the failed id back into its resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
