/*
 * Renders one of five sections, each taking a single typed value plus a boolean flag, and picks
 * the target composable by the variant fixed at construction. The value is stored as a plain
 * Object and cast to the type its branch expects. Whoever builds an instance must therefore choose
 * the variant and the value's type together.
 */
package app.zalbetec.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailScreenKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.LiveHeaderContentKt;
import com.alviren.mclaren.presentation.feed.racing.gp.GPHeroKt;
import com.alviren.mclaren.presentation.feed.sessionsummary.SessionSummaryCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class SectionContent implements Function2 {
    public final int variant;
    public final boolean flag;
    public final int changed;
    /**
     * This field holds an immutable list, a lazy list state, a text selection manager, a string or
     * a session summary, depending on the variant. A mismatched type fails with ClassCastException
     * when invoke runs.
     */
    public final Object content;

    public SectionContent(int changed, boolean flag, int variant, Object content) {
        this.variant = variant;
        this.content = content;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Variants 0 to 3 each expect a specific type. Any other value, including negatives,
        // reaches the default branch and must be a session summary.
        switch (this.variant) {
            case 0:
                ImmutableList immutableList = (ImmutableList) this.content;
                LiveHeaderContentKt.DriverCardsRow(immutableList, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                LazyListState lazyListState = (LazyListState) this.content;
                ArticleDetailScreenKt.ArticleContent(lazyListState, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.content;
                // The selection manager and the flag go to CoreTextFieldKt.b, together with the
                // forced changed word.
                CoreTextFieldKt.b(textFieldSelectionManager, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                String str = (String) this.content;
                GPHeroKt.EventDate(str, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // The cast runs before the draw call, so a wrong type stops this branch before
                // anything is composed.
                FeedItem.SessionSummary sessionSummary = (FeedItem.SessionSummary) this.content;
                float contentMaxHeight = SessionSummaryCardKt.contentMaxHeight;
                SessionSummaryCardKt.SessionSummaryEngagementBar(sessionSummary, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
