/*
 * Inflates and binds the launcher_error_view layout: a ConstraintLayout root holding a Group, an
 * icon, header and body TextViews and a refresh AppCompatButton, each found by id. The inflate
 * overloads funnel into bind, which checks the five children in a fixed order and builds the
 * binding only when every one is present, so callers never see a partly filled binding.
 */
package co.evrato.sdk.launcherkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.evrato.sdk.launcherkit.R;

public final class LauncherErrorViewBinding implements ViewBinding {
    @NonNull
    public final Group errorGroup;
    @NonNull
    public final AppCompatImageView errorIcon;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView errorTextHeader;
    @NonNull
    public final AppCompatButton refresh;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static LauncherErrorViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LauncherErrorViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params; attaching happens afterwards and only when
        // z is true, which then requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.launcher_error_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private LauncherErrorViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Group group, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AppCompatButton appCompatButton) {
        this.rootView = constraintLayout;
        this.errorGroup = group;
        this.errorIcon = appCompatImageView;
        this.errorText = textView;
        this.errorTextHeader = textView2;
        this.refresh = appCompatButton;
    }

    @NonNull
    public static LauncherErrorViewBinding bind(@NonNull View view) {
        // Lookups run error_group, error_icon, error_text, error_text_header, refresh; each
        // success advances i to the next id before its lookup.
        int i = R.id.error_group;
        Group group = (Group) ViewBindings.findChildViewById(view, i);
        if (group != null) {
            i = R.id.error_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.error_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.error_text_header;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.refresh;
                        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                        if (appCompatButton != null) {
                            // Reached only when all five lookups succeed; a root that is not a
                            // ConstraintLayout throws ClassCastException here.
                            return new LauncherErrorViewBinding((ConstraintLayout) view, group, appCompatImageView, textView, textView2, appCompatButton);
                        }
                    }
                }
            }
        }
        // i still holds the failing id, so the message names the first missing child: with group,
        // icon and error_text found but error_text_header absent, it reports that header's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
