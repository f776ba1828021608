/*
 * Inflates and binds the launcher_loading_view layout: a ConstraintLayout root holding a Group, a
 * ProgressBar and a TextView found by id. Both inflate overloads go through bind, which returns a
 * binding only after all three lookups succeed and otherwise throws.
 */
package co.evrato.sdk.launcherkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.evrato.sdk.launcherkit.R;

public final class LauncherLoadingViewBinding implements ViewBinding {
    @NonNull
    public final Group loadingGroup;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView text;

    @NonNull
    public static LauncherLoadingViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LauncherLoadingViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the parent only lends layout params; the manual addView with
        // z true needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.launcher_loading_view, viewGroup, false);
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

    private LauncherLoadingViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Group group, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.loadingGroup = group;
        this.progress = progressBar;
        this.text = textView;
    }

    @NonNull
    public static LauncherLoadingViewBinding bind(@NonNull View view) {
        int i = R.id.loading_group;
        Group group = (Group) ViewBindings.findChildViewById(view, i);
        if (group != null) {
            i = R.id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                i = R.id.text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // Reached only when loading_group, progress and text are all present; the root
                    // cast throws ClassCastException if the root is another view type.
                    return new LauncherLoadingViewBinding((ConstraintLayout) view, group, progressBar, textView);
                }
            }
        }
        // i holds the last id tried: if the group is found but progress is missing, the message
        // carries progress's resource name, not text's.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
