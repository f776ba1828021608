/*
 * Provides seven shared composable lambdas, each a ComposableLambdaSet3 with a fixed kind, for use
 * as slot content. Kinds 0 and 1 take a RowScope and emit nothing but optional trace events. Kinds
 * 2 to 5 take a SnackbarHostState and pass it to SnackbarHost, and the default branch takes
 * SnackbarData and passes it to Snackbar_sPrSdHI. Every branch reads the changed mask from the
 * third argument and asks Composer.shouldExecute whether to run. When the answer is no, it calls
 * skipToGroupEnd instead.
 */
package app.ui.composables;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda singletons for Material app bar slots and snackbar hosts, selected by kind.
 */
public final class ComposableLambdaSet3 implements Function3 {

    /**
     * The kind numbers are not in declaration order. Each field must keep the kind that matches
     * the argument type its caller passes, because invoke casts the first argument according to
     * kind.
     */
    public static final ComposableLambdaSet3 bottomSheetSnackbarHost = new ComposableLambdaSet3(3);
    public static final ComposableLambdaSet3 scaffoldBodySnackbarHost = new ComposableLambdaSet3(5);
    public static final ComposableLambdaSet3 snackbarDataSlot = new ComposableLambdaSet3(6);
    public static final ComposableLambdaSet3 backdropSnackbarHost = new ComposableLambdaSet3(2);
    public static final ComposableLambdaSet3 scaffoldTopSnackbarHost = new ComposableLambdaSet3(4);
    public static final ComposableLambdaSet3 appBarRowSlot = new ComposableLambdaSet3(0);
    public static final ComposableLambdaSet3 appBarSlot = new ComposableLambdaSet3(1);

    /**
     * Values 0 to 5 select an explicit case. 6 and any other value reach the default branch, which
     * casts the first argument to SnackbarData.
     */
    public final int kind;

    public ComposableLambdaSet3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Mask 17 keeps bits 0 and 4, so the first argument to shouldExecute is false only
                // when bit 4 is set and bit 0 is clear. For example, a mask of 16 gives 16 & 17 =
                // 16, which is false, while 17 and 0 both give true. Bit 0 itself is passed as the
                // second argument.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Start and end are each guarded by isTraceInProgress and nothing runs
                        // between them, so this branch emits no content.
                        ComposerKt.traceEventStart(1260131259, intValue, -1, "androidx.compose.material.ComposableSingletons$AppBarKt.lambda$1260131259.<anonymous> (AppBar.kt:164)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Same test as kind 0, and this lambda also emits no content.
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(269254275, intValue2, -1, "androidx.compose.material.ComposableSingletons$AppBarKt.lambda$269254275.<anonymous> (AppBar.kt:88)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SnackbarHostState it = (SnackbarHostState) obj;
                Composer composer3 = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                int intValue;
                // When bits 1 and 2 are both clear, the caller gave no change information for the
                // host state, so the composer compares it. A change sets bit 2 (value 4) and no
                // change sets bit 1 (value 2). If either bit was already set, the incoming mask is
                // used as given.
                if ((i & 6) == 0) {
                    intValue = i;
                    if (composer3.changed(it)) {
                        intValue |= 4;
                    } else {
                        intValue |= 2;
                    }
                } else {
                    intValue = i;
                }
                // Mask 19 keeps bits 0, 1 and 4, and 18 is bits 1 and 4. Traced from an input of
                // 16: an unchanged state gives 18, and 18 & 19 = 18, so the first argument is
                // false. A changed state gives 20, and 20 & 19 = 16, so it is true.
                if (composer3.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2057676608, intValue, -1, "androidx.compose.material.ComposableSingletons$BackdropScaffoldKt.lambda$2057676608.<anonymous> (BackdropScaffold.kt:350)");
                    }
                    // intValue & 14 forwards only bits 1 to 3, the host state's part of the mask.
                    // Defaults mask 6 sets bits 1 and 2, one for each of the two null arguments.
                    SnackbarHostKt.SnackbarHost(it, null, null, composer3, intValue & 14, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SnackbarHostState snackbarHostState = (SnackbarHostState) obj;
                Composer composer4 = (Composer) obj2;
                int i2 = ((Number) obj3).intValue();
                int intValue2;
                // Same change check and execute test as kind 2, used by the
                // bottomSheetSnackbarHost singleton.
                if ((i2 & 6) == 0) {
                    intValue2 = i2;
                    if (composer4.changed(snackbarHostState)) {
                        intValue2 |= 4;
                    } else {
                        intValue2 |= 2;
                    }
                } else {
                    intValue2 = i2;
                }
                if (composer4.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(937349512, intValue2, -1, "androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt.lambda$937349512.<anonymous> (BottomSheetScaffold.kt:324)");
                    }
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer4, intValue2 & 14, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                SnackbarHostState it2 = (SnackbarHostState) obj;
                Composer composer5 = (Composer) obj2;
                int i3 = ((Number) obj3).intValue();
                int intValue3;
                // Same as kind 2, used by scaffoldTopSnackbarHost; only the trace key differs.
                if ((i3 & 6) == 0) {
                    intValue3 = i3;
                    if (composer5.changed(it2)) {
                        intValue3 |= 4;
                    } else {
                        intValue3 |= 2;
                    }
                } else {
                    intValue3 = i3;
                }
                if (composer5.shouldExecute((intValue3 & 19) != 18, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1836397928, intValue3, -1, "androidx.compose.material.ComposableSingletons$ScaffoldKt.lambda$-1836397928.<anonymous> (Scaffold.kt:182)");
                    }
                    SnackbarHostKt.SnackbarHost(it2, null, null, composer5, intValue3 & 14, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                SnackbarHostState snackbarHostState2 = (SnackbarHostState) obj;
                Composer composer6 = (Composer) obj2;
                int i4 = ((Number) obj3).intValue();
                int intValue4;
                // Same as kind 2, used by scaffoldBodySnackbarHost.
                if ((i4 & 6) == 0) {
                    intValue4 = i4;
                    if (composer6.changed(snackbarHostState2)) {
                        intValue4 |= 4;
                    } else {
                        intValue4 |= 2;
                    }
                } else {
                    intValue4 = i4;
                }
                if (composer6.shouldExecute((intValue4 & 19) != 18, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(939725476, intValue4, -1, "androidx.compose.material.ComposableSingletons$ScaffoldKt.lambda$939725476.<anonymous> (Scaffold.kt:307)");
                    }
                    SnackbarHostKt.SnackbarHost(snackbarHostState2, null, null, composer6, intValue4 & 14, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                SnackbarData it3 = (SnackbarData) obj;
                Composer composer7 = (Composer) obj2;
                int i5 = ((Number) obj3).intValue();
                int intValue5;
                if ((i5 & 6) == 0) {
                    intValue5 = i5;
                    // Bit 3 of the incoming mask picks the comparison. When it is clear, changed
                    // compares by equality; when it is set, changedInstance compares by identity.
                    // The result then sets bit 2 or bit 1 as in kind 2.
                    if ((i5 & 8) == 0 ? composer7.changed(it3) : composer7.changedInstance(it3)) {
                        intValue5 |= 4;
                    } else {
                        intValue5 |= 2;
                    }
                } else {
                    intValue5 = i5;
                }
                // The same test of 19 against 18 as in kind 2 decides whether Snackbar_sPrSdHI
                // runs.
                if (composer7.shouldExecute((intValue5 & 19) != 18, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1890101041, intValue5, -1, "androidx.compose.material.ComposableSingletons$SnackbarHostKt.lambda$1890101041.<anonymous> (SnackbarHost.kt:154)");
                    }
                    // Defaults mask 254 sets bits 1 to 7, one for each of the seven placeholder
                    // arguments after the data. Only bits 1 to 3 of the mask are forwarded.
                    SnackbarKt.Snackbar_sPrSdHI(it3, null, false, null, 0L, 0L, 0L, 0.0f, composer7, intValue5 & 14, 254);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
    }
}
