/*
 * Replays a position change indicator call. invoke checks that its second argument is a number,
 * then calls LiveTimingRowKt.PositionChangeIndicator with the stored change, color and the given
 * Composer.
 */
package app.zalbetec.livetiming;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.domain.zalbetec.model.PositionChange;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.LiveTimingRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PositionChangeContent implements Function2 {
    public final PositionChange positionChange;
    public final long color;
    /**
     * The only flag mask for this call. It is sent with bit 0 set, so a stored 0 goes out as 1.
     */
    public final int changedFlags;

    public PositionChangeContent(PositionChange positionChange, long color, int changedFlags) {
        this.positionChange = positionChange;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        LiveTimingRowKt.PositionChangeIndicator(this.positionChange, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
