/*
 * Each call converts one fixed Dp length, chosen by kind, to pixels with the density captured at
 * construction, and returns the result through the untyped Function0 signature. Kinds 0 to 2 read
 * their length from library fields, and any other kind uses 125 dp.
 */
package app.ui.composables;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import app.ui.gestures.AnchoredDraggableSpec;

import kotlin.jvm.functions.Function0;

/**
 * Converts a fixed Dp value to pixels with the captured density.
 *
 * kind 0: DrawerKt.c
 * kind 1: BottomSheetScaffoldKt.c
 * kind 2: ModalBottomSheetKt.b
 * any other kind: 125 dp
 */
public final class DensityDpProvider implements Function0 {

    public final int kind;
    public final Density density;

    /**
     * A null density is not caught here and only fails when invoke first dereferences it.
     */
    public DensityDpProvider(Density density, int kind) {
        this.kind = kind;
        this.density = density;
    }

    @Override
    public Object invoke() {
        float px;
        switch (kind) {
            case 0:
                BottomDrawerState.Companion mcCompanion = BottomDrawerState.Companion;
                float maxSwipeThresholdWidthPixels = density.toPx_0680j_4(DrawerKt.c);
                px = maxSwipeThresholdWidthPixels;
                break;
            case 1:
                BottomSheetState.Companion bsCompanion = BottomSheetState.Companion;
                float sMenuOffsetDp = density.toPx_0680j_4(BottomSheetScaffoldKt.c);
                px = sMenuOffsetDp;
                break;
            case 2:
                ModalBottomSheetState.Companion cvCompanion = ModalBottomSheetState.Companion;
                float sheetMaxWidthDp = density.toPx_0680j_4(ModalBottomSheetKt.b);
                px = sheetMaxWidthDp;
                break;
            default:
                AnchoredDraggableSpec acceptsOffset = AnchoredDraggableKt.a;
                // toPx multiplies the Dp value by the density. For example, 125 dp at density 2.0
                // gives 250 px, and at 3.0 it gives 375 px.
                float maxWidthDp = Dp.constructor_impl(125);
                px = density.toPx_0680j_4(maxWidthDp);
                break;
        }
        // Returning through Object autoboxes the float, so callers receive a java.lang.Float.
        float result = px;
        return result;
    }
}
