/*
 * Holds a session summary, a modifier, change flags and a default mask and, when invoked with a
 * Composer, calls one of two session summary composables with them. classId 0 calls
 * SessionInfoViewKt.SessionInfoView, and any other value calls
 * SessionSummaryContentKt.SessionSummaryContent. Both branches get the same arguments and return
 * Unit.INSTANCE.
 */
package app.feed.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.feed.sessionsummary.SessionInfoViewKt;
import com.alviren.mclaren.presentation.feed.sessionsummary.SessionSummaryContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionSummaryComposable implements Function2 {
    public final int classId;
    public final int $changed;
    public final int $default;
    public final Modifier $modifier;
    public final FeedItem.SessionSummary $summary;

    public SessionSummaryComposable(FeedItem.SessionSummary sessionSummary, Modifier modifier, int changed, int defaults, int classId) {
        this.classId = classId;
        this.$summary = sessionSummary;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // All captured fields and the Composer cast are read before the switch, so both branches
        // share them. The second argument is unboxed and then ignored.
        int id = this.classId;
        int defaults = this.$default;
        int changed = this.$changed;
        Modifier modifier = this.$modifier;
        FeedItem.SessionSummary sessionSummary = this.$summary;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                // Bit 0 is set on the stored flags before updateChangedFlags, so 0 becomes 1.
                // $default is passed through unchanged as the last argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SessionInfoViewKt.SessionInfoView(sessionSummary, modifier, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            default:
                // Reading the field initializes SessionSummaryContentKt
                float papayaDividerTone = SessionSummaryContentKt.PapayaDividerTone;
                SessionSummaryContentKt.SessionSummaryContent(sessionSummary, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
