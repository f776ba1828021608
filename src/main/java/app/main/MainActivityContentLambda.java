/*
 * Re-runs one of the activity's composables with a recomputed changed mask, and is used as a
 * Function2 over a Composer and a changed value. The stored variant picks the method on the
 * captured MainActivity: ShopBackHandler for 0 or 1, MainContent for 2, and AuthSideEffect for any
 * other value. Every branch passes the same composer and the stored flags with bit 0 set.
 */
package app.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainActivityContentLambda implements Function2 {
    // Selects which composable of the activity is recomposed.
    public final int variant;

    public final MainActivity activity;
    /**
     * Changed mask from the first call, reused when the chosen composable runs again.
     */
    public final int flags;

    public MainActivityContentLambda(MainActivity activity, int flags, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        int flags = this.flags;
        MainActivity mainActivity = this.activity;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int stable = MainActivity.$stable;
        // Cases 0 and 1 lead to the same call, so both rebuild the back handler.
        switch (variant) {
            case 0:
                // For example, flags 8 becomes 9 before updateChangedFlags.
                mainActivity.ShopBackHandler(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                mainActivity.ShopBackHandler(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                mainActivity.MainContent(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // Any variant other than 0, 1 or 2 runs AuthSideEffect.
            default:
                mainActivity.AuthSideEffect(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
