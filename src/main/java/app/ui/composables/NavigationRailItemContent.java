/*
 * Holds every argument of one NavigationRailItem_0S3VyRs call and, when invoked with a Composer,
 * repeats that call with the same values.
 */
package app.ui.composables;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The fields are passed back in constructor order. Adding a parameter to the call means changing
 * the constructor, the field list and invoke together.
 */
public final class NavigationRailItemContent implements Function2 {

    public final boolean alwaysShowLabel;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 icon;
    public final Modifier modifier;
    public final Function2 label;
    public final MutableInteractionSource interactionSource;
    /**
     * Carried as raw longs and passed through untouched; nothing here decodes them.
     */
    public final long iconColor;
    public final long labelColor;
    public final int changedFlags;
    public final int defaultsFlags;

    public NavigationRailItemContent(boolean selected, Function0 onClick, Function2 icon, Modifier modifier, boolean enabled, Function2 label, boolean alwaysShowLabel, MutableInteractionSource interactionSource, long iconColor, long labelColor, int changedFlags, int defaultsFlags) {
        this.selected = selected;
        this.onClick = onClick;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.alwaysShowLabel = alwaysShowLabel;
        this.interactionSource = interactionSource;
        this.iconColor = iconColor;
        this.labelColor = labelColor;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming int is unboxed and dropped, but a null or a non-Integer value there still
        // throws.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TweenSpec tweenSpec = NavigationRailKt.a_5;
        // changedFlags gains bit 0 before updateChangedFlags adjusts it, while defaultsFlags is
        // forwarded exactly as the constructor received it.
        NavigationRailKt.NavigationRailItem_0S3VyRs(selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, interactionSource, iconColor, labelColor, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultsFlags);
        return Unit.INSTANCE;
    }
}
