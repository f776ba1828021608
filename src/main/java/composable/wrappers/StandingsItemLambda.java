/*
 * Wraps four row or indicator calls that each take one subject object, a long size and a second
 * object, for replay through Function2's invoke with a Composer and an int. The id picks both the
 * target and the type each field is cast back to. The two constructors differ in what the second
 * object is: one stores a String value, the other a Modifier.
 */
package composable.wrappers;

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.RaceResult;
import com.alviren.mclaren.domain.feed.model.TeamStanding;
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.RaceResultRowKt;
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.TeamRowKt;
import com.alviren.mclaren.presentation.feed.standings.snapshot.racing.StandingInfoKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StandingsItemLambda implements Function2 {
    // selects which composable is invoked; 2 is the two-string standing info
    public final int id;
    public final Object subject;
    /**
     * Despite its name, this holds a String value when id is 2 and a Modifier otherwise. invoke
     * casts it according to id.
     */
    public final Object modifier;
    public final long size;
    public final int changedFlags;

    /**
     * Fixes id 2 and stores title in subject and value in the modifier field, the layout that case
     * 2 casts back.
     */
    public StandingsItemLambda(long size, String title, String value, int changedFlags) {
        this.id = 2;
        this.subject = title;
        this.modifier = value;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    /**
     * id comes from the caller and is meant to be 0, 1 or above 2. Passing 2 here makes invoke
     * cast a non-null Modifier to String, which throws ClassCastException.
     */
    public StandingsItemLambda(Object subject, long size, Modifier modifier, int changedFlags, int id) {
        this.id = id;
        this.subject = subject;
        this.size = size;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fields are copied to locals once. Each branch then casts subject and second to what
        // its target takes; for example, id 0 expects a RaceResult and a Modifier.
        int id = this.id;
        int changed = this.changedFlags;
        Object second = this.modifier;
        Object subject = this.subject;
        return switch (id) {
            case 0 -> {
                RaceResult raceResult = (RaceResult) subject;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                RaceResultRowKt.driverInfo(raceResult, this.size, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                yield Unit.INSTANCE;
            }
            case 1 -> {
                TeamStanding teamStanding = (TeamStanding) subject;
                Modifier modifier2 = (Modifier) second;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                TeamRowKt.TeamRow(teamStanding, this.size, modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                yield Unit.INSTANCE;
            }
            case 2 -> {
                String title = (String) subject;
                String value = (String) second;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // StandingInfo_XO_JAsU takes no modifier, and size follows the two strings.
                StandingInfoKt.StandingInfo_XO_JAsU(title, value, this.size, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                yield Unit.INSTANCE;
            }
            // Any id other than 0, 1 or 2 lands here, so subject must then be a PullRefreshState
            // and second a Modifier.
            default -> {
                PullRefreshState pullRefreshState = (PullRefreshState) subject;
                Modifier modifier3 = (Modifier) second;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                PullRefreshIndicatorKt.a(pullRefreshState, this.size, modifier3, composer4, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                yield Unit.INSTANCE;
            }
        };
    }
}
