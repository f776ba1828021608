/*
 * Stores the arguments of a ContextMenu call so it can run as a Function2 given a Composer and an
 * Integer, of which only the Composer is used. invoke hands the stored state, content, modifier
 * and onDismiss to ContextMenuAreaKt.ContextMenu, together with the converted change mask and the
 * default mask.
 */
package app.compose.lambdas;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaLambda implements Function2 {
    // Selects the branch taken in invoke.
    public final int variant;
    public final ContextMenuState state;
    public final Function0 content;
    public final Modifier modifier;
    public final Function1 onDismiss;
    /**
     * The caller's change mask. It is ORed with 1 and passed through updateChangedFlags on each
     * invoke.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * variant is the last parameter, but the stored arguments are the same whichever value it
     * takes.
     */
    public ContextMenuAreaLambda(ContextMenuState state, Function0 content, Modifier modifier, Function1 onDismiss, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches run identical code, so the value of variant does not affect the call made.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // For example, changed 0 becomes 1 before updateChangedFlags converts it, and
                    // defaultFlags is passed unchanged.
                    int force = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ContextMenuAreaKt.ContextMenu(this.state, this.content, this.modifier, this.onDismiss, composer, force, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int force = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ContextMenuAreaKt.ContextMenu(this.state, this.content, this.modifier, this.onDismiss, composer, force, this.defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
