/*
 * Holds the arguments of one DriverRow call so that the call can be replayed later as a
 * two-argument function taking a Composer and an int. Each invoke passes the stored driver, label,
 * spacing and modifier back to DriverRow, along with the stored flags.
 */
package composable.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.common.model.Driver;
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.DriverRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DriverRowLambda implements Function2 {
    public final Driver driver;
    public final String label;
    public final long spacing;
    public final Modifier modifier;
    public final int changedFlags;

    public DriverRowLambda(Driver driver, String label, long spacing, Modifier modifier, int changedFlags) {
        this.driver = driver;
        this.label = label;
        this.spacing = spacing;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags get bit 0 set before updateChangedFlags, so 4 becomes 5. The int given
        // to invoke is unboxed but its value is not used.
        DriverRowKt.DriverRow(this.driver, this.label, this.spacing, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
