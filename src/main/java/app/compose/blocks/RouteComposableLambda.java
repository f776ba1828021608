/*
 * Wraps one of six composable calls as a Function2 taking a Composer and a boxed Integer. invoke
 * switches on kind, casts arg to that composable's parameter type and calls it with the given
 * Composer. The Integer is unboxed, but its value is never used; the stored ints supply both the
 * arguments and the flags. For kinds 0 and 2 and the default branch, index is a real argument and
 * changed, ORed with 1, goes through updateChangedFlags. For kinds 1, 3 and 4, index is the value
 * that is ORed and converted, and changed is passed on unaltered as the last int.
 */
package app.compose.blocks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.domain.zalbetec.model.DriverState;
import com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerRouteKt;
import com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerViewModel;
import com.alviren.mclaren.presentation.features.appupdate.UpdateCheckViewModel;
import com.alviren.mclaren.presentation.features.appupdate.composable.UpdateCheckHandlerKt;
import com.alviren.mclaren.presentation.features.race_centre.NewCommentaryUpdateKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.review.ReviewHeaderContentKt;
import com.alviren.mclaren.presentation.feed.standings.StandingsStickyComponentsRendererKt;
import com.alviren.mclaren.presentation.permissions.PermissionViewModel;
import com.alviren.mclaren.presentation.permissions.compose.PermissionsRouteKt;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RouteComposableLambda implements Function2 {
    /**
     * Any value other than 0 to 4, negative ones included, reaches the DriverPosition branch.
     */
    public final int kind;
    public final int index;
    public final Object arg;
    public final int changed;

    /**
     * The two constructors differ only in whether the int or the Object comes first, and both fill
     * the same fields. Nothing checks that kind matches arg's type, so a mismatch surfaces only as
     * a ClassCastException when invoke runs.
     */
    public RouteComposableLambda(int index, Object arg, int changed, int kind) {
        this.kind = kind;
        this.index = index;
        this.arg = arg;
        this.changed = changed;
    }

    public RouteComposableLambda(Object arg, int index, int changed, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kindValue = kind;
        int changedValue = changed;
        Object argValue = arg;
        int indexValue = index;
        switch (kindValue) {
            case 0:
                String str = (String) argValue;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LinkedHashMap linkedHashMap = StandingsStickyComponentsRendererKt.componentMap;
                // Kind 0: arg must be a String and index is the second argument. For example,
                // changed 6 becomes 7 before updateChangedFlags.
                StandingsStickyComponentsRendererKt.standingsStickyTabs(str, indexValue, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
            case 1:
                AccessBlockerViewModel accessBlockerViewModel = (AccessBlockerViewModel) argValue;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kinds 1, 3 and 4 swap the int roles: index ORed with 1 becomes the flags, for
                // example 0 becomes 1, while changed goes unaltered into the final parameter.
                AccessBlockerRouteKt.AccessBlockerRoute(accessBlockerViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(indexValue | 1), changedValue);
                return Unit.INSTANCE;
            case 2:
                Function0 function0 = (Function0) argValue;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // index is the post count, NewPostsContent's first parameter, and changed carries
                // the flags, as in kind 5.
                NewCommentaryUpdateKt.NewPostsContent(indexValue, function0, composer3, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
            case 3:
                PermissionViewModel permissionViewModel = (PermissionViewModel) argValue;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PermissionsRouteKt.PermissionsRoute(permissionViewModel, composer4, RecomposeScopeImplKt.updateChangedFlags(indexValue | 1), changedValue);
                return Unit.INSTANCE;
            case 4:
                UpdateCheckViewModel updateCheckViewModel = (UpdateCheckViewModel) argValue;
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                UpdateCheckHandlerKt.UpdateCheckHandler(updateCheckViewModel, composer5, RecomposeScopeImplKt.updateChangedFlags(indexValue | 1), changedValue);
                return Unit.INSTANCE;
            default:
                DriverState driverState = (DriverState) argValue;
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float f = ReviewHeaderContentKt.headerSize;
                // Default branch: arg must be a DriverState and index is the first argument, with
                // the flags handled as in kind 0.
                ReviewHeaderContentKt.DriverPosition(indexValue, driverState, composer6, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
        }
    }
}
