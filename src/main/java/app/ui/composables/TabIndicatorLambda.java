/*
 * Draws TabRowDefaults.Indicator with a modifier that offsets it to the tab at the stored index,
 * using the positions list the tab row passes on each call. Trace calls bracket it while tracing
 * is active.
 */
package app.ui.composables;

import androidx.compose.material.TabPosition;
import androidx.compose.material.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Indicator slot of a scrollable tab row: draws the default indicator at the captured tab index.
 */
public final class TabIndicatorLambda implements Function3 {

    /**
     * Must lie between 0 and the list size minus one on every call. For example, index 3 with
     * three tabs makes get throw IndexOutOfBoundsException.
     */
    public final int index;

    public TabIndicatorLambda(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object tabPositions, Object composerArg, Object changedArg) {
        // The cast is unchecked, so a list of another element type fails only when get's result is
        // used as a TabPosition.
        List<TabPosition> tabPos = (List<TabPosition>) tabPositions;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-233732148, changed, -1, "androidx.compose.material.ScrollableTabRow.<anonymous> (TabRow.kt:230)");
        }
        TabRowDefaults tabRowDefaults = TabRowDefaults.INSTANCE;
        long color = 0;
        tabRowDefaults.Indicator_9IZ8Weo(tabRowDefaults.tabIndicatorOffset(Modifier.Companion, tabPos.get(index)), 0.0f, color, composer, 3072, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
