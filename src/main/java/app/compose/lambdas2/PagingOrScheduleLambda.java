/*
 * Replays one of three composable calls after a scope restart: loaded paging items, appending
 * paging items or a schedule table. Two constructors fill a shared set of fields, and invoke casts
 * them back according to variant. The paging branches pass no defaults mask, while the table
 * branch forwards one alongside its changed flags.
 */
package app.compose.lambdas2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import com.alviren.mclaren.domain.common.model.content.Table;
import com.alviren.mclaren.presentation.shared.session.RaceWeekendScheduleTableKt;
import com.alviren.mclaren.presentation.shared.session.TimeZoneMode;
import com.alviren.mclaren.toolkit.paging.RenderPagingContentKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/*
 * Restarts a paging renderer or the race weekend schedule table; the variant selects which one.
 * For the paging variants intArgument is passed through and flagArgument holds the changed flags,
 * for the schedule table intArgument holds the changed flags and flagArgument the defaults.
 */
public final class PagingOrScheduleLambda implements Function2 {
    /**
     * 0 and 1 pick the loaded and appending paging renderers; 2 and any other value pick the
     * schedule table.
     */
    public final int variant;
    public final Object firstArgument;
    public final int intArgument;
    public final Object secondArgument;
    public final Object thirdArgument;
    public final Object fourthArgument;
    /**
     * Loading and empty content for the paging variants, or two Function1 callbacks for the table.
     */
    public final Function firstCallback;
    public final Function secondCallback;
    public final Modifier modifier;
    public final int flagArgument;

    /**
     * Paging constructor; only branches 0 and 1 read this layout, so the variant passed here must
     * be one of them, or the default branch would cast the paging items to String.
     */
    public PagingOrScheduleLambda(LazyPagingItems items, int intArgument, Function2 failureContent,
            Function4 itemContent, LazyListState listState, Function3 loadingContent, Function3 emptyContent,
            Modifier modifier, int changed, int variant) {
        this.variant = variant;
        firstArgument = items;
        this.intArgument = intArgument;
        secondArgument = failureContent;
        thirdArgument = itemContent;
        fourthArgument = listState;
        firstCallback = loadingContent;
        secondCallback = emptyContent;
        this.modifier = modifier;
        flagArgument = changed;
    }

    /**
     * Table constructor; the variant is always 2, so invoke takes the default branch.
     */
    public PagingOrScheduleLambda(String title, Table table, String label, TimeZoneMode timeZoneMode,
            Function1 firstCallback, Function1 secondCallback, Modifier modifier, int changed, int defaults) {
        variant = 2;
        this.firstArgument = title;
        this.secondArgument = table;
        this.thirdArgument = label;
        this.fourthArgument = timeZoneMode;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.modifier = modifier;
        intArgument = changed;
        this.flagArgument = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    LazyPagingItems items = (LazyPagingItems) this.firstArgument;
                    Function2 failureContent = (Function2) this.secondArgument;
                    Function4 itemContent = (Function4) this.thirdArgument;
                    LazyListState listState = (LazyListState) this.fourthArgument;
                    Function3 loadingContent = (Function3) this.firstCallback;
                    Function3 emptyContent = (Function3) this.secondCallback;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Flags come from flagArgument here, so a captured 2 becomes 3 before
                    // updateChangedFlags, while intArgument goes to the callee as its own int
                    // parameter.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flagArgument | 1);
                    RenderPagingContentKt.RenderLoadedItems(items, intArgument, failureContent, itemContent, listState,
                            loadingContent, emptyContent, modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyPagingItems items = (LazyPagingItems) this.firstArgument;
                    Function2 failureContent = (Function2) this.secondArgument;
                    Function4 itemContent = (Function4) this.thirdArgument;
                    LazyListState listState = (LazyListState) this.fourthArgument;
                    Function3 loadingContent = (Function3) this.firstCallback;
                    Function3 emptyContent = (Function3) this.secondCallback;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Same layout and flag handling as case 0; only the callee differs.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flagArgument | 1);
                    RenderPagingContentKt.RenderAppendingItems(items, intArgument, failureContent, itemContent,
                            listState, loadingContent, emptyContent, modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String title = (String) this.firstArgument;
                    Table table = (Table) this.secondArgument;
                    String label = (String) this.thirdArgument;
                    TimeZoneMode timeZoneMode = (TimeZoneMode) this.fourthArgument;
                    Function1 firstCallback = (Function1) this.firstCallback;
                    Function1 secondCallback = (Function1) this.secondCallback;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The table branch instead takes its changed flags from intArgument, so a
                    // captured 6 becomes 7 before updateChangedFlags, and sends flagArgument as
                    // the defaults mask.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(intArgument | 1);
                    RaceWeekendScheduleTableKt.RaceWeekendScheduleTable(title, table, label, timeZoneMode,
                            firstCallback, secondCallback, modifier, composer, updateChangedFlags, flagArgument);
                    return Unit.INSTANCE;
                }
        }
    }
}
