/*
 * Holds two Compose snapshot states, an int and a float, both starting at zero, which
 * StateValueSetter writes into.
 */
package app.compose.blocks;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class NumericStateHolder {
    public final MutableIntState intState = SnapshotIntStateKt.mutableIntStateOf(0);
    public final MutableFloatState floatState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
}
