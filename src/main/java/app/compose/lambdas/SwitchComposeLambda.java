/*
 * Acts as a composable lambda taking a scope or Modifier, the Composer and the changed flags, with
 * the body chosen by switchId. Cases 0 and 2 emit UI and return Unit, skipping their work when the
 * flags and the Composer allow it. Cases 1 and 3 run inside a replace group, remember a wrapper
 * object keyed on a value they compute, and return a Modifier or the remembered holder. The
 * two-argument constructor fixes switchId at 1 and matches that case's types.
 */
package app.compose.lambdas;

import app.compose.bridge.StateValueSupplier;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationInstance;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import indication.IndicationInstanceHolder;

/**
 * Three-argument composable lambda shared by several call sites; {@code switchId} selects
 * which body runs and {@code firstArg}/{@code secondArg} hold the captured values.
 */
public final class SwitchComposeLambda implements Function3 {
    /**
     * 0 to 2 pick their own case; 3 and every other value run the indication case.
     */
    public final int switchId;
    public final Object firstArg;
    public final Object secondArg;

    public SwitchComposeLambda(Object firstArg, Object secondArg, int switchId) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public SwitchComposeLambda(Function0 secondArg, Function1 firstArg) {
        // Only case 1 reads a Function1 from firstArg and a Function0 from secondArg, so this
        // constructor always builds that case.
        this.switchId = 1;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.switchId) {
            case 0: {
                ColumnScope density = (ColumnScope) arg1;
                Composer obj = (Composer) arg2;
                int i = (int) ((Number) arg3).intValue();
                // The body runs unless bit 16 is set and bit 1 is clear. Flags of 16 give 16 and
                // may skip, while 17 or 0 give 17 or 0 and run. The low bit also goes in as the
                // force argument.
                if (obj.shouldExecute((i & 17) != 16, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(860259975, i, -1, "androidx.compose.foundation.contextmenu.ContextMenuColumnBuilder.<anonymous> (ContextMenuUi.android.kt:143)");
                    }
                    // The scope is created on first composition and read back afterwards, so later
                    // passes reuse the same ContextMenuScope instance.
                    Object group = obj.rememberedValue();
                    if (group == Composer.Companion.getEmpty()) {
                        group = new ContextMenuScope();
                        obj.updateRememberedValue(group);
                    }
                    ContextMenuScope item = (ContextMenuScope) group;
                    Function1 modifier = (Function1) this.firstArg;
                    ContextMenuColors onPressed = (ContextMenuColors) this.secondArg;
                    // Clearing first means the scope holds only what the builder adds in this
                    // pass. Content then renders those items with the captured colors.
                    item.clear$foundation_release();
                    modifier.invoke(item);
                    item.Content$foundation_release(onPressed, obj, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the composer jumps past the group so its remembered scope
                    // stays in place.
                    obj.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) arg1;
                Composer obj2 = (Composer) arg2;
                int i = (int) ((Number) arg3).intValue();
                // The replace group's start and end must pair up on every path through this case.
                // The trace calls inside run only while tracing is active.
                obj2.startReplaceGroup(759876635);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(759876635, i, -1, "androidx.compose.foundation.text.selection.animatedSelectionMagnifier.<anonymous> (SelectionMagnifier.kt:64)");
                }
                State magnifierPosition$iv = SelectionMagnifierKt._access$rememberAnimatedMagnifierPosition((Function0) this.secondArg, obj2, 0);
                Function1 block = (Function1) this.firstArg;
                // A new StateValueSupplier is remembered on first composition or when the animated
                // position State changes. Otherwise the stored supplier is reused, so the block
                // receives the same Function0 across passes.
                boolean hasChanged = obj2.changed(magnifierPosition$iv);
                Object group = obj2.rememberedValue();
                if (hasChanged || group == Composer.Companion.getEmpty()) {
                    group = new StateValueSupplier(0, magnifierPosition$iv);
                    obj2.updateRememberedValue(group);
                }
                // The block turns the position supplier into the Modifier that this case returns.
                Modifier interactionSource = (Modifier) block.invoke((Function0) group);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                obj2.endReplaceGroup();
                return interactionSource;
            }
            case 2: {
                ColumnScope sliderState = (ColumnScope) arg1;
                Composer hoverInteractionSource = (Composer) arg2;
                int i = (int) ((Number) arg3).intValue();
                if (hoverInteractionSource.shouldExecute((i & 17) != 16, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1088373601, i, -1, "androidx.compose.material.Tab.<anonymous> (Tab.kt:114)");
                    }
                    // Both captured content functions are forwarded with changed flags of 0.
                    TabKt.a((Function2) this.firstArg, (Function2) this.secondArg, hoverInteractionSource, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    hoverInteractionSource.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3:
            default: {
                final Modifier modifier = (Modifier) arg1;
                Composer obj3 = (Composer) arg2;
                int i = (int) ((Number) arg3).intValue();
                obj3.startReplaceGroup(-353972293);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-353972293, i, -1, "androidx.compose.foundation.indication.<anonymous> (Indication.kt:176)");
                }
                // The instance comes from the captured Indication for the captured interaction
                // source. Because the holder is keyed on changed(instance), it is rebuilt for a
                // new instance and kept across recompositions that yield the same one.
                IndicationInstance instance = ((Indication) this.firstArg).rememberUpdatedInstance((InteractionSource) this.secondArg, obj3, 0);
                boolean hasChanged = obj3.changed(instance);
                Object group2 = obj3.rememberedValue();
                if (hasChanged || group2 == Composer.Companion.getEmpty()) {
                    final IndicationInstance indicationInstance = instance;
                    Object object = new IndicationInstanceHolder(
                            indicationInstance
                    );
                    obj3.updateRememberedValue(object);
                    group2 = object;
                }
                IndicationInstanceHolder indicationInstanceHolder = (IndicationInstanceHolder) group2;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                obj3.endReplaceGroup();
                // Returns the remembered holder itself, typed as Object to fit the Function3
                // result.
                final Object obj2 = indicationInstanceHolder;
                return obj2;
            }
        }
    }
}
