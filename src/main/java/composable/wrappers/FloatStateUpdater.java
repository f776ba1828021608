package composable.wrappers;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes into one MutableFloatState. The id fixes which argument type invoke expects, and any
 * other type throws ClassCastException.
 */
public final class FloatStateUpdater implements Function1 {
    // 0 stores a Float directly, anything else stores the height of an IntSize
    public final int id;
    public final MutableFloatState floatState;

    public FloatStateUpdater(MutableFloatState floatState, int id) {
        this.id = id;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                float aFloat = ((Number) obj).floatValue();
                this.floatState.setFloatValue(aFloat);
                return Unit.INSTANCE;
            default:
                // For width 1080 and height 600 the packed long is 1080 << 32 | 600. The mask
                // below keeps 600, which is stored as 600f.
                long packedSize = ((IntSize) obj).getPackedValue();
                // the low 32 bits of a packed IntSize hold the height
                float aFloat2 = (int) (packedSize & 4294967295L);
                this.floatState.setFloatValue(aFloat2);
                return Unit.INSTANCE;
        }
    }
}
