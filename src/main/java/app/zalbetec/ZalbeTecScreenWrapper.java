/*
 * Keeps a screen state, a shared flow, a callback and the caller's changed flags so that Compose
 * can call the matching composable again on restart. invoke ignores its int argument and forwards
 * the three values with the composer it receives. It also passes the saved flags with bit 0 set.
 */
package app.zalbetec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenKt;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * Restart lambda. Kind 0 recomposes ZalbeTecScreen, while kind 1 and every other value recompose
 * ContentState with the same three arguments.
 */
public final class ZalbeTecScreenWrapper implements Function2 {
    /**
     * Passed through to the target unchanged; the wrapper never reads its contents.
     */
    public final ZalbeTecScreenState state;
    public final SharedFlow flow;
    public final Function1 function;
    /**
     * Changed flags from the original call; each restart reuses them, apart from the forced bit.
     */
    public final int changedFlags;
    // Selects which composable is restarted by invoke.
    public final int kind;

    /**
     * Nothing is computed here; the values are only stored for later restarts.
     */
    public ZalbeTecScreenWrapper(ZalbeTecScreenState zalbeTecScreenState, SharedFlow sharedFlow, Function1 function1, int changedFlags, int kind) {
        this.kind = kind;
        this.state = zalbeTecScreenState;
        this.flow = sharedFlow;
        this.function = function1;
        this.changedFlags = changedFlags;
    }

    /**
     * p1 must be a Composer and p2 a boxed Integer; the casts throw otherwise, even though the
     * integer's value is never used.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                ZalbeTecScreenState zalbeTecScreenState = this.state;
                SharedFlow sharedFlow = this.flow;
                Function1 callback = this.function;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                float minScrollableHeight = ZalbeTecScreenKt.MinScrollableHeight;
                // ORing in 1 forces the restarted ZalbeTecScreen to execute instead of skipping;
                // for example, saved flags 6 become 7 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ZalbeTecScreenKt.ZalbeTecScreen(zalbeTecScreenState, sharedFlow, callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ZalbeTecScreenState zalbeTecScreenState2 = this.state;
                SharedFlow sharedFlow2 = this.flow;
                Function1 callback2 = this.function;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                float minScrollableHeight2 = ZalbeTecScreenKt.MinScrollableHeight;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ZalbeTecScreenKt.ContentState(zalbeTecScreenState2, sharedFlow2, callback2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                ZalbeTecScreenState zalbeTecScreenState3 = this.state;
                SharedFlow sharedFlow3 = this.flow;
                Function1 callback3 = this.function;
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                float minScrollableHeight3 = ZalbeTecScreenKt.MinScrollableHeight;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ZalbeTecScreenKt.ContentState(zalbeTecScreenState3, sharedFlow3, callback3, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
