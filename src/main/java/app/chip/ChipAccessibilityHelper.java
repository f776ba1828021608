/*
 * Exposes a Chip to accessibility services as two virtual views: id 0 for the chip body and id 1
 * for the close icon. Hit-testing, the visible-view list and node population all gate id 1 on
 * chip.c(), and they read the chip's state each time rather than caching it. A click action on
 * either id goes back to the chip's own click methods. Keyboard focus on id 1 is stored in chip.n,
 * followed by a drawable-state refresh.
 */
package app.chip;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.R;
import com.google.android.material.chip.Chip;

import java.util.List;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    /**
     * The first argument is the chip whose state and actions are used; the second becomes the host
     * view for ExploreByTouchHelper. Nothing here requires them to be the same object.
     */
    public ChipAccessibilityHelper(Chip chip2, Chip chip3) {
        super(chip3);
        this.chip = chip2;
    }

    @Override
    public final int getVirtualViewAt(float f, float f2) {
        int i = Chip.x;
        Chip chip2 = this.chip;
        // Never returns the host id: any point outside the Chip.a rectangle, or any point at all
        // while c() is false, maps to the body (0). Example: c() true and a point inside the
        // rectangle gives 1.
        return (chip2.c() && Chip.a(chip2).contains(f, f2)) ? 1 : 0;
    }

    @Override
    public final void getVisibleVirtualViews(List list) {
        // The body is always listed; the close icon joins only when c() holds, the icon is visible
        // and h is non-null.
        list.add(0);
        int i = Chip.x;
        Chip chip2 = this.chip;
        if (chip2.c() && chip2.isCloseIconVisible() && chip2.h != null) {
            list.add(1);
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int i, int i2, Bundle bundle) {
        // 16 is the ACTION_CLICK value. Any other action, or an id other than 0 or 1, returns
        // false, which reports the action unhandled.
        if (i2 == 16) {
            Chip chip2 = this.chip;
            if (i == 0) {
                return chip2.performClick();
            }
            if (i == 1) {
                return chip2.performCloseIconClick();
            }
        }
        return false;
    }

    @Override
    public final void onPopulateNodeForHost(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        Chip chip2 = this.chip;
        accessibilityNodeInfoCompat.setCheckable(chip2.isCheckable());
        accessibilityNodeInfoCompat.setClickable(chip2.isClickable());
        accessibilityNodeInfoCompat.setClassName(chip2.getAccessibilityClassName());
        accessibilityNodeInfoCompat.setText(chip2.getText());
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        String string;
        // ExploreByTouchHelper rejects a virtual node without text or content description and
        // without parent bounds, so the body node gets an empty description and the Chip.y bounds.
        if (i != 1) {
            accessibilityNodeInfoCompat.setContentDescription("");
            accessibilityNodeInfoCompat.setBoundsInParent(Chip.y);
            return;
        }
        Chip chip2 = this.chip;
        CharSequence closeIconContentDescription = chip2.getCloseIconContentDescription();
        // A custom close-icon description wins. Otherwise the format string receives the chip
        // text, or "" when the text is empty. trim() strips whitespace that the empty case can
        // leave at either end.
        if (closeIconContentDescription != null) {
            accessibilityNodeInfoCompat.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip2.getText();
            Context context = chip2.getContext();
            CharSequence charSequence = "";
            int i2 = R.string.mtrl_chip_close_icon_content_description;
            if (TextUtils.isEmpty(text)) {
                string = context.getString(i2, charSequence);
            } else {
                string = context.getString(i2, text);
            }
            accessibilityNodeInfoCompat.setContentDescription(string.trim());
        }
        accessibilityNodeInfoCompat.setBoundsInParent(Chip.b(chip2));
        accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        accessibilityNodeInfoCompat.setEnabled(chip2.isEnabled());
    }

    @Override
    public final void onVirtualViewKeyboardFocusChanged(int i, boolean z) {
        // Only close-icon focus is tracked; refreshDrawableState lets the new chip.n value take
        // effect in the drawable state.
        if (i == 1) {
            Chip chip2 = this.chip;
            chip2.n = z;
            chip2.refreshDrawableState();
        }
    }
}
