/*
 * Stores the arguments of a position display call and replays it through Function2's invoke with a
 * Composer and an int. The id picks the race result version or the team version. Both take count,
 * selected, size, text and modifier in the same order, so one set of fields feeds either.
 */
package composable.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.feed.standings.snapshot.home.RaceResultRowKt;
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.TeamRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RaceOrTeamRowLambda implements Function2 {
    // 0 renders the race result position, anything else the team position
    public final int id;
    public final Integer count;
    public final boolean selected;
    public final long size;
    public final String text;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * count is a boxed Integer and is passed on still boxed, so whatever reference is stored here,
     * null included, reaches the target function as is.
     */
    public RaceOrTeamRowLambda(Integer count, boolean selected, long size, String text, Modifier modifier, int changedFlags, int id) {
        this.id = id;
        this.count = count;
        this.selected = selected;
        this.size = size;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        int changed = this.changedFlags;
        return switch (id) {
            case 0 -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // changedFlags with bit 0 set goes through updateChangedFlags. These targets take
                // no second flag int, unlike the content wrappers.
                RaceResultRowKt.positionDisplay(this.count, this.selected, this.size, this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                yield Unit.INSTANCE;
            }
            default -> {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Every id other than 0 ends up here.
                TeamRowKt.teamPositionDisplay(this.count, this.selected, this.size, this.text, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                yield Unit.INSTANCE;
            }
        };
    }
}
