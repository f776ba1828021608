/*
 * Re-runs one of two top-level dynamic page screens with a captured state, modifier and action
 * callback, for use as a Function2 taking a Composer and a changed value. The constructor stores
 * the arguments along with a variant number. invoke branches on that number: 0 calls
 * DynamicPageScreenKt.DynamicPageScreen, and any other value calls
 * GrandPrixPageScreenKt.EdgeToEdgeDynamicPageScreen. Both branches pass the same state, modifier,
 * callback and flags.
 */
package app.dynamicpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageScreenKt;
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageState;
import com.alviren.mclaren.presentation.features.dynamic_page.GrandPrixPageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DynamicPageScreenLambda implements Function2 {
    // Selects the regular or the edge-to-edge screen.
    public final int variant;

    /**
     * Callback that receives the actions raised by the screen, passed straight through to
     * whichever screen is called.
     */
    public final Function1 onAction;
    public final Modifier modifier;
    public final DynamicPageState state;
    /**
     * Mask stored at capture time, with bit 0 set on each invoke before Compose adjusts it.
     */
    public final int changedFlags;
    /**
     * Passed through as the final argument without change.
     */
    public final int extraFlags;

    public DynamicPageScreenLambda(DynamicPageState dynamicPageState, Modifier modifier, Function1 onAction, int changedFlags, int extraFlags, int variant) {
        this.variant = variant;
        this.state = dynamicPageState;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only 0 picks the regular screen, so values like 1, 2 or -1 all land in the default
        // branch.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // For example, a stored 4 becomes 5 before being passed to updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DynamicPageScreenKt.DynamicPageScreen(this.state, this.modifier, this.onAction, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            }
            // Same steps as case 0, except that the edge-to-edge screen is called.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GrandPrixPageScreenKt.EdgeToEdgeDynamicPageScreen(this.state, this.modifier, this.onAction, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
