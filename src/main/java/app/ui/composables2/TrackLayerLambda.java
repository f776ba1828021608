/*
 * Restartable body for three composables that share two flags, a modifier, the changed mask and a
 * default-arguments mask: the track layer image and the track map image container, both given
 * TrackLayers, and the app top bar, given a callback. invoke casts subject by variant and calls
 * the composable again with the stored values, passing the changed mask through updateChangedFlags
 * and the defaults mask unchanged.
 */
package app.ui.composables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.common.model.content.TrackLayers;
import com.alviren.mclaren.presentation.shared.trackmap.TrackLayerImageKt;
import com.alviren.mclaren.presentation.shared.trackmap.TrackMapImageContainerKt;
import com.alviren.mclaren.toolkit.scaffold.app_bars.top.AppTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the track layer image, the track map image container and the app top bar.
// The subject holds TrackLayers for variants 0 and 1 and a Function0 for variant 2.

public final class TrackLayerLambda implements Function2 {
   public final int variant;
   public final Object subject;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final Modifier modifier;
   public final int changed;
   /**
    * Bitmask of parameters the caller left at their defaults; forwarded as-is on every re-run so
    * the same defaults apply.
    */
   public final int defaults;

   /**
    * Always sets variant 2 and stores the callback in subject, matching the cast in the default
    * branch.
    */
   public TrackLayerLambda(boolean firstFlag, boolean secondFlag, Modifier modifier, Function0 action, int changed, int defaults) {
      this.variant = 2;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.modifier = modifier;
      this.subject = action;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Variant must be 0 or 1: given 2, the default branch would cast the TrackLayers subject to
    * Function0 and throw ClassCastException.
    */
   public TrackLayerLambda(TrackLayers trackLayers, boolean firstFlag, boolean secondFlag, Modifier modifier, int changed, int defaults, int variant) {
      this.variant = variant;
      this.subject = trackLayers;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0:
            TrackLayers trackLayers = (TrackLayers) this.subject;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            TrackLayerImageKt.TrackLayerImage(trackLayers, this.firstFlag, this.secondFlag, this.modifier, composer, iUpdateChangedFlags, this.defaults);
            return Unit.INSTANCE;
        case 1:
            TrackLayers trackLayers2 = (TrackLayers) this.subject;
            Composer composer2 = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            TrackMapImageContainerKt.TrackMapImageContainer(trackLayers2, this.firstFlag, this.secondFlag, this.modifier, composer2, iUpdateChangedFlags2, this.defaults);
            return Unit.INSTANCE;
        // Reached for variant 2 from the callback constructor, or for any value other than 0 and 1
        // passed to the layers constructor.
        default:
            Function0 action = (Function0) this.subject;
            Composer composer3 = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            AppTopBarKt.AppTopBar(this.firstFlag, this.secondFlag, this.modifier, action, composer3, iUpdateChangedFlags3, this.defaults);
            return Unit.INSTANCE;
    }
    }
}
