/*
 * Replays a clickable material Surface call with the onClick, styling, elevation, interaction
 * source and content captured at construction. That call can then run again under whatever
 * Composer invoke receives. Nothing is mutable, so each replay passes identical arguments.
 */
package app.ui.composables;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    /**
     * color and contentColor are packed Color longs; elevation is a raw float in dp, the form the
     * Surface call takes.
     */
    public final long color;
    public final long contentColor;
    public final BorderStroke border;
    public final float elevation;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * Bit masks from the original call: changedFlags for parameter change state, defaultFlags for
     * parameters left at their defaults.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SurfaceContent(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color, long contentColor, BorderStroke borderStroke, float elevation, MutableInteractionSource mutableInteractionSource, Function2 content, int changedFlags, int defaultFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.color = color;
        this.contentColor = contentColor;
        this.border = borderStroke;
        this.elevation = elevation;
        this.interactionSource = mutableInteractionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The lowest bit is set to force the Surface to recompose, and updateChangedFlags adjusts
        // the mask before it is passed; defaultFlags goes through as is.
        SurfaceKt.Surface_LPr_se0(this.onClick, this.modifier, this.enabled, this.shape, this.color, this.contentColor, this.border, this.elevation, this.interactionSource, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
