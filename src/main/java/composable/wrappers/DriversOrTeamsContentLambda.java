/*
 * Captures a standings item, a modifier and two flag ints, then replays one of two content
 * composables when invoked with a Composer and an int. The id fixed at construction picks the
 * target for every call. Both targets get the same arguments, and only the first flag int is
 * altered on the way through.
 */
package composable.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.DriversContentKt;
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.TeamsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DriversOrTeamsContentLambda implements Function2 {
    // 0 renders the drivers content, anything else the teams content
    public final int id;
    public final FeedItem.Standings standings;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    public DriversOrTeamsContentLambda(FeedItem.Standings standings, Modifier modifier, int flags, int extra, int id) {
        this.id = id;
        this.standings = standings;
        this.modifier = modifier;
        this.changedFlags = flags;
        this.extraFlags = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.id;
        return switch (id) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changedFlags is ORed with 1 and passed through updateChangedFlags, while
                // extraFlags goes on untouched. With changedFlags 2, the value handed on is
                // updateChangedFlags(3).
                DriversContentKt.DriversContent(standings, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                yield Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Any id other than 0 lands here, negative values included.
                TeamsContentKt.TeamsContent(standings, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                yield Unit.INSTANCE;
            }
        };
    }
}
