/*
 * Reapplies a Chip's text after an asynchronously loaded font arrives, then requests layout and a
 * redraw; a failed font load is ignored.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class ChipFontRetrievalCallback extends TextAppearanceFontCallback {
    public final Chip chip;

    public ChipFontRetrievalCallback(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        Chip chip2 = this.chip;
        // Uses chip.e's text when its K0 flag is set, otherwise the chip's own text. Setting it
        // again, followed by requestLayout and invalidate, makes the chip re-measure and redraw.
        chip2.setText(chip2.e.K0 ? chip2.e.getText() : chip2.getText());
        chip2.requestLayout();
        chip2.invalidate();
    }
}
