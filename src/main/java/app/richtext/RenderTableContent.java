/*
 * Stores the arguments of one RenderTable call, including the changed and default masks, and
 * replays that call with the Composer given to invoke. A variant code picks a switch branch, yet
 * each branch performs the same replay, so any variant renders the table the same way.
 */
package app.richtext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.common.model.content.Table;
import com.alviren.mclaren.toolkit.richtext.RenderTableKt;
import com.alviren.mclaren.toolkit.richtext.TableConfigurations;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class RenderTableContent implements Function2 {
    /**
     * Taken from the last constructor parameter even though it is assigned first. A value of 0
     * selects the first branch, and every other value selects the default.
     */
    public final int variant;
    public final Table table;
    public final TableConfigurations.TableStyle style;
    public final Modifier modifier;
    /**
     * The cell and row slot lambdas are passed through to RenderTable without being called here.
     */
    public final Function4 cellContent;
    public final Function3 rowContent;
    public final int changedBits;
    public final int defaultBits;

    public RenderTableContent(Table table, TableConfigurations.TableStyle style, Modifier modifier,
                              Function4 cellContent, Function3 rowContent,
                              int changedBits, int defaultBits, int variant) {
        this.variant = variant;
        this.table = table;
        this.style = style;
        this.modifier = modifier;
        this.cellContent = cellContent;
        this.rowContent = rowContent;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Forces the lowest bit of the stored mask before updateChangedFlags
                    // normalises it. The incoming Integer only has to unbox, and its value is not
                    // read.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    RenderTableKt.RenderTable(table, style, modifier, cellContent, rowContent, composer, updateChangedFlags, defaultBits);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    RenderTableKt.RenderTable(table, style, modifier, cellContent, rowContent, composer, updateChangedFlags, defaultBits);
                    return Unit.INSTANCE;
                }
        }
    }
}
