/*
 * Restarts MainContent with the thirteen values captured at construction and the composer it is
 * handed. That call takes two changed-flag words, so both saved words go through
 * updateChangedFlags, and only the first one gets the force bit.
 */
package app.zalbetec;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecContent;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenKt;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenState;

import dev.chrisbanes.haze.HazeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ZalbeTecScreenLambda implements Function2 {
    public final ZalbeTecScreenState state;
    public final ZalbeTecContent content;
    public final ZalbeTecSessionState sessionState;
    public final HazeState hazeState;
    public final boolean expanded;
    public final boolean enabled;
    public final LazyListState listState;
    public final LazyListState secondListState;
    public final NestedScrollConnection connection;
    public final float offset;
    public final PagerState pagerState;
    public final Function1 function;
    public final Function1 secondFunction;
    /**
     * The first changed-flags word of the original call; bit 0 of this word is the one that forces
     * recomposition.
     */
    public final int changedFlags;
    /**
     * The second changed-flags word, covering the arguments that do not fit in the first.
     */
    public final int secondChangedFlags;

    /**
     * Every argument is stored as given, in the same order in which MainContent receives it.
     */
    public ZalbeTecScreenLambda(ZalbeTecScreenState zalbeTecScreenState, ZalbeTecContent zalbeTecContent, ZalbeTecSessionState zalbeTecSessionState, HazeState hazeState, boolean expanded, boolean enabled, LazyListState lazyListState, LazyListState secondListState, NestedScrollConnection nestedScrollConnection, float offset, PagerState pagerState, Function1 function, Function1 secondFunction, int changedFlags, int secondChangedFlags) {
        this.state = zalbeTecScreenState;
        this.content = zalbeTecContent;
        this.sessionState = zalbeTecSessionState;
        this.hazeState = hazeState;
        this.expanded = expanded;
        this.enabled = enabled;
        this.listState = lazyListState;
        this.secondListState = secondListState;
        this.connection = nestedScrollConnection;
        this.offset = offset;
        this.pagerState = pagerState;
        this.function = function;
        this.secondFunction = secondFunction;
        this.changedFlags = changedFlags;
        this.secondChangedFlags = secondChangedFlags;
    }

    /**
     * p2 is unboxed and ignored, so the saved words decide how MainContent treats each argument.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        float minScrollableHeight = ZalbeTecScreenKt.MinScrollableHeight;
        // Setting bit 0 forces MainContent to run; for example, flags 8 become 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // No force bit is added to the second word, because Compose reads that bit from the first
        // word only.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.secondChangedFlags);
        ZalbeTecScreenKt.MainContent(this.state, this.content, this.sessionState, this.hazeState, this.expanded, this.enabled, this.listState, this.secondListState, this.connection, this.offset, this.pagerState, this.function, this.secondFunction, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
