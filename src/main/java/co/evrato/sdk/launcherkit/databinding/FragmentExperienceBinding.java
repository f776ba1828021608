/*
 * Inflates and binds the fragment_experience layout, whose root is itself the ExperienceView, so
 * no child lookups happen and rootView and experienceView hold the same object. Inflation goes
 * through bind like the other bindings.
 */
package co.evrato.sdk.launcherkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.evrato.sdk.launcherkit.ExperienceView;
import co.evrato.sdk.launcherkit.R;

public final class FragmentExperienceBinding implements ViewBinding {
    @NonNull
    public final ExperienceView experienceView;
    @NonNull
    private final ExperienceView rootView;

    @NonNull
    public static FragmentExperienceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentExperienceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent's layout params apply without attaching; with z true
        // the parent must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_experience, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ExperienceView getRoot() {
        return this.rootView;
    }

    private FragmentExperienceBinding(@NonNull ExperienceView experienceView, @NonNull ExperienceView experienceView2) {
        this.rootView = experienceView;
        this.experienceView = experienceView2;
    }

    @NonNull
    public static FragmentExperienceBinding bind(@NonNull View view) {
        if (view != null) {
            // A root that is not an ExperienceView fails here with ClassCastException; a null view
            // throws NullPointerException naming rootView.
            ExperienceView experienceView = (ExperienceView) view;
            return new FragmentExperienceBinding(experienceView, experienceView);
        }
        throw new NullPointerException("rootView");
    }
}
