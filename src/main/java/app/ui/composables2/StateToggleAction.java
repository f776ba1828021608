/*
 * Wraps one MutableState as a no-argument callback whose variant picks the action: flip a Boolean,
 * write true or false, hand the state to a route helper with true, or read the value back as a
 * list or as non-null layout coordinates. Write variants return Unit and read variants return the
 * value, so callers must know which variant they built.
 */
package app.ui.composables2;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.alviren.mclaren.presentation.features.club.ClubRouteKt;
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageRouteKt;
import com.alviren.mclaren.presentation.features.home.HomeRouteKt;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenKt;
import com.alviren.mclaren.presentation.features.racing.RacingRouteKt;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda over a single mutable state; the variant picks whether it toggles, sets or reads the value.
public final class StateToggleAction implements Function0 {
   /**
    * Values 0 to 15 have their own cases; any other value runs the home route helper.
    */
   public final int variant;
   /**
    * Its held type must match the variant: Boolean for the toggles and writes, a List for 5,
    * LayoutCoordinates for 8 and 9.
    */
   public final MutableState state;

   public StateToggleAction(MutableState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // Reads then writes the negation, so false becomes true and true becomes false; a null
            // value fails when unboxed.
            this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
            return Unit.INSTANCE;
        case 1:
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        case 2:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        case 3:
            float minScrollableHeight = ZalbeTecScreenKt.MinScrollableHeight;
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        case 4:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        case 5:
            MutableState mutableState2 = this.state;
            // Only this case tolerates a null state object, returning null instead of calling
            // getValue.
            if (mutableState2 != null) {
                return (List) mutableState2.getValue();
            }
            return null;
        case 6:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        case 7:
            ClubRouteKt._access$ClubRoute$lambda$3(this.state, true);
            return Unit.INSTANCE;
        case 8:
            // A null value is treated as a broken precondition rather than returned to the caller.
            LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.state.getValue();
            if (layoutCoordinates != null) {
                return layoutCoordinates;
            }
            InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
            // Reached only if the helper above returns; it keeps a null from ever leaving this
            // case.
            throw new KotlinNothingValueException();
        case 9:
            LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) this.state.getValue();
            if (layoutCoordinates2 != null) {
                return layoutCoordinates2;
            }
            InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
            throw new KotlinNothingValueException();
        case 10:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        case 11:
            RacingRouteKt._access$RacingRoute$lambda$3(this.state, true);
            return Unit.INSTANCE;
        case 12:
            // Same non-null contract as 8 and 9, but the value is read through the context-menu
            // provider's accessor instead of getValue.
            LayoutCoordinates layoutCoordinates3 = BasicTextContextMenuProviderKt._access$ProvideBasicTextContextMenu$lambda$2(this.state);
            if (layoutCoordinates3 != null) {
                return layoutCoordinates3;
            }
            InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
            throw new KotlinNothingValueException();
        case 13:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        case 14:
            DynamicPageRouteKt._access$DynamicPageRoute$lambda$3(this.state, true);
            return Unit.INSTANCE;
        case 15:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        default:
            // Covers 16 and every other unlisted variant.
            HomeRouteKt._access$HomeRoute$lambda$3(this.state, true);
            return Unit.INSTANCE;
    }
    }
}
