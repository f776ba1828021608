/*
 * Holds a session summary and its stored change flags and, when invoked with a Composer, re-runs
 * one SessionInfoViewKt section for that summary. The classId given at construction picks the
 * section: 0 runs DriverNameSection, 1 runs FastestLapSection, and any other value runs
 * SessionDetailsSection. Each branch returns Unit.INSTANCE.
 */
package app.feed.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.feed.sessionsummary.SessionInfoViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionInfoViewComposable implements Function2 {
    public final FeedItem.SessionSummary $$summary;
    public final int $$changed;
    /**
     * Selector for invoke's switch. Every value other than 0 and 1 falls to the details branch, so
     * 2 and -1 both render SessionDetailsSection.
     */
    public final int classId;

    public SessionInfoViewComposable(FeedItem.SessionSummary sessionSummary, int changed, int classId) {
        this.classId = classId;
        this.$$summary = sessionSummary;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int changed;
        int id = this.classId;
        switch (id) {
            case 0:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The second invoke argument is unboxed but not used. The flags come from the
                // stored $$changed with bit 0 set, so a stored 4 becomes 5 before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SessionInfoViewKt.DriverNameSection(this.$$summary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer lapComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                changed = this.$$changed;
                int lapChanged = changed | 1;
                composer = lapComposer;
                int lapChangedFlags = RecomposeScopeImplKt.updateChangedFlags(lapChanged);
                SessionInfoViewKt.FastestLapSection(this.$$summary, composer, lapChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer detailsComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                changed = this.$$changed;
                int detailsChanged = changed | 1;
                composer = detailsComposer;
                int detailsChangedFlags = RecomposeScopeImplKt.updateChangedFlags(detailsChanged);
                SessionInfoViewKt.SessionDetailsSection(this.$$summary, composer, detailsChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
