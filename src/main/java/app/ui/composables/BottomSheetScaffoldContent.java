/*
 * Replays the body of a bottom sheet scaffold each time the composer invokes it with a composer
 * and a changed mask. It either skips its group, or it does four things in order: it reads the
 * sheet state, wraps the sheet, body and snackbar slots in remembered composable lambdas, caches a
 * SwitchInvoker keyed on the scaffold state, and passes everything to BottomSheetScaffoldLayout.
 * Every input is captured once in final fields, so each run sees the same arguments until a new
 * instance is built.
 */
package app.ui.composables;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetScaffoldState;
import androidx.compose.material.BottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;

import app.ui.SwitchInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content lambda of a bottom sheet scaffold: builds the composable slots from the captured
 * arguments and lays them out with BottomSheetScaffoldLayout.
 */
public final class BottomSheetScaffoldContent implements Function2 {

    /**
     * Shared by several children: its bottom sheet state goes to the layout, and the same object
     * is captured by the body lambda, the snackbar wrapper and the cached invoker.
     */
    public final BottomSheetScaffoldState scaffoldState;
    public final Function2 topBar;
    public final Function2 snackbarHost;
    public final float sheetPeekHeight;
    public final int floatingActionButtonPosition;
    public final Function3 sheetContent;
    public final boolean sheetGesturesEnabled;
    public final Shape sheetShape;
    public final float sheetElevation;
    public final long sheetBackgroundColor;
    public final long sheetContentColor;
    public final Function3 bodyContent;
    public final Function3 snackbar;

    public BottomSheetScaffoldContent(BottomSheetScaffoldState scaffoldState,
                                      Function2 topBar, Function2 snackbarHost, float sheetPeekHeight,
                                      int floatingActionButtonPosition, Function3 sheetContent,
                                      boolean sheetGesturesEnabled, Shape sheetShape,
                                      float sheetElevation, long sheetBackgroundColor,
                                      long sheetContentColor, Function3 bodyContent,
                                      Function3 snackbar) {
        this.scaffoldState = scaffoldState;
        this.topBar = topBar;
        this.snackbarHost = snackbarHost;
        this.sheetPeekHeight = sheetPeekHeight;
        this.floatingActionButtonPosition = floatingActionButtonPosition;
        this.sheetContent = sheetContent;
        this.sheetGesturesEnabled = sheetGesturesEnabled;
        this.sheetShape = sheetShape;
        this.sheetElevation = sheetElevation;
        this.sheetBackgroundColor = sheetBackgroundColor;
        this.sheetContentColor = sheetContentColor;
        this.bodyContent = bodyContent;
        this.snackbar = snackbar;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body runs unless the low two bits of the mask equal 2 and the composer agrees to
        // skip. For example, a mask of 2 gives false, so the else branch may run, while 0 or 1
        // give true. Bit 0 is forwarded as the second argument.
        boolean shouldExecute = composer.shouldExecute((intValue & 3) != 2, intValue & 1);
        if (shouldExecute) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-747577963, intValue, -1, "androidx.compose.material.BottomSheetScaffold.<anonymous> (BottomSheetScaffold.kt:338)");
            }
            BottomSheetState bottomSheetState = scaffoldState.getBottomSheetState();
            // Each call uses its own fixed key, so the same lambda instance is reused across
            // recompositions and only its captured block is refreshed. Reordering these calls
            // changes the slot order the composer expects.
            ComposableLambda designAccess1 = ComposableLambdaKt.rememberComposableLambda(601061661, true, new SheetContentLambda(sheetContent, sheetPeekHeight), composer, 54);
            ComposableLambda designAccess2 = ComposableLambdaKt.rememberComposableLambda(1835125948, true, new BottomSheetBodyLambda(
                    sheetGesturesEnabled, scaffoldState, sheetPeekHeight, sheetShape, sheetElevation,
                    sheetBackgroundColor, sheetContentColor, bodyContent), composer, 54);
            ComposableLambda designAccess3 = ComposableLambdaKt.rememberComposableLambda(8287226, true,
                    new FunctionLambdaWrapper(snackbar, scaffoldState, 0), composer, 54);
            // The invoker is rebuilt on the first composition, when the slot still holds the Empty
            // sentinel, or when the scaffold state differs from the last run.
            boolean cr = composer.changed(scaffoldState);
            Object remembered = composer.rememberedValue();
            if (cr || remembered == Composer.Companion.getEmpty()) {
                Object switchInvoker = new SwitchInvoker(scaffoldState, 8);
                remembered = switchInvoker;
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            Function2 function2 = snackbarHost;
            float f = sheetPeekHeight;
            int fabPos = floatingActionButtonPosition;
            // Several of these arguments are Function2 slots of one type, so swapping topBar,
            // snackbarHost or a wrapped lambda still compiles but draws content in the wrong
            // place.
            BottomSheetScaffoldKt._access$BottomSheetScaffoldLayout_HJHHjMs(topBar, designAccess1, designAccess2, function2, designAccess3, f, function0,
                    fabPos, bottomSheetState, composer, (int) 25008);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
