/*
 * Watches a ChipGroup's children. A Chip added directly to that group gets an id if it has none
 * and is registered with chipGroup.h; a removed Chip is unregistered. Every event, chip or not, is
 * then passed to the optional delegate, so a listener supplied elsewhere still sees all changes,
 * after the group's own bookkeeping.
 */
package app.chip;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    /**
     * May be null, in which case events are not forwarded.
     */
    public ViewGroup.OnHierarchyChangeListener delegate;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        ChipGroup chipGroup = this.chipGroup;
        // The parent check restricts registration to direct children of this group; events from
        // any other parent are only forwarded.
        if (view == chipGroup && (view2 instanceof Chip)) {
            // -1 is View.NO_ID; a chip without an id receives a generated unique one before it is
            // registered.
            if (view2.getId() == -1) {
                view2.setId(ViewCompat.generateViewId());
            }
            chipGroup.h.addCheckable((Chip) view2);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, view2);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        ChipGroup chipGroup = this.chipGroup;
        if (view == chipGroup && (view2 instanceof Chip)) {
            chipGroup.h.removeCheckable((Chip) view2);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, view2);
        }
    }
}
