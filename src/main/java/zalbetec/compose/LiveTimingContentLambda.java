/*
 * Restart lambda that Compose calls when a recomposition scope must run again; it calls
 * LiveTimingTab or LiveTimingLeaderboard again with the arguments captured when it was built. The
 * composer comes from the first argument of invoke. The second argument is unboxed but its value
 * is not used, because the stored change masks are sent instead.
 */
package zalbetec.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import com.alviren.mclaren.domain.common.model.session.SessionType;
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps;
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.LiveTimingTabKt;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.LiveTimingLeaderboardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class LiveTimingContentLambda implements Function2 {
    // 0 restarts LiveTimingTab, any other value LiveTimingLeaderboard.
    public final int variant;
    /**
     * Change mask captured from the first call; it is forwarded with bit 0 forced on.
     */
    public final int changed;
    public final int changed1;
    /**
     * The captured arguments are passed to either callee in the same order as the constructor
     * declares them.
     */
    public final Modifier modifier;
    public final LazyListState scrollState;
    public final NestedScrollConnection nestedScrollConnection;
    public final ImmutableList entries;
    public final ZalbeTecLaps laps;
    public final SessionStateType sessionState;
    public final SessionType sessionType;

    /**
     * Parameters follow the order the callees expect; variant comes last and is never forwarded.
     */
    public LiveTimingContentLambda(ImmutableList entries, ZalbeTecLaps laps, SessionStateType sessionState, SessionType sessionType, LazyListState scrollState, NestedScrollConnection nestedScrollConnection, Modifier modifier, int changed, int changed1, int variant) {
        this.variant = variant;
        this.entries = entries;
        this.laps = laps;
        this.sessionState = sessionState;
        this.sessionType = sessionType;
        this.scrollState = scrollState;
        this.nestedScrollConnection = nestedScrollConnection;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Both branches build identical argument lists, so a new captured value must be added to
        // both calls.
        switch (this.variant) {
            case 0:
                // Setting bit 0 of the change mask makes the callee run its body instead of
                // skipping; changed1 is passed through as is.
                LiveTimingTabKt.LiveTimingTab(this.entries, this.laps, this.sessionState, this.sessionType, this.scrollState, this.nestedScrollConnection, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            default:
                // Same arguments and mask handling as the LiveTimingTab branch.
                LiveTimingLeaderboardKt.LiveTimingLeaderboard(this.entries, this.laps, this.sessionState, this.sessionType, this.scrollState, this.nestedScrollConnection, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
        }
    }
}
