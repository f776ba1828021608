/*
 * Inflates and binds the activity_experience layout, whose root must be a ConstraintLayout holding
 * a FrameLayout with id container and an ImageView with id dismiss. Both inflate overloads end in
 * bind, which looks each child up by id and builds the binding only when all are found.
 */
package co.evrato.sdk.launcherkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.evrato.sdk.launcherkit.R;

public final class ActivityExperienceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView dismiss;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ActivityExperienceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityExperienceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent still supplies layout params, then
        // attaches by hand when asked; z true with a null parent throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_experience, viewGroup, false);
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

    private ActivityExperienceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView) {
        this.rootView = constraintLayout;
        this.container = frameLayout;
        this.dismiss = imageView;
    }

    @NonNull
    public static ActivityExperienceBinding bind(@NonNull View view) {
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.dismiss;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                return new ActivityExperienceBinding((ConstraintLayout) view, frameLayout, imageView);
            }
        }
        // i holds the last id tried, so the message names the first missing child: if container is
        // found but dismiss is not, it reports dismiss's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
