/*
 * Restartable body for composables that take two strings: it keeps both strings and the caller's
 * changed mask, and on invoke it casts the composer, checks the second argument, then calls the
 * composable that variant selects with the strings in the same order. Variant 0 is the track map
 * header, 1 the empty-state column, 2 the live driver image, 3 the review driver image, 4 the
 * upcoming countdown unit, and any other value the hero countdown unit.
 */
package app.ui.composables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.presentation.features.race_centre.components.EmptyStateContentKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.LiveDriverCardKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.review.ReviewHeaderContentKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.upcoming.UpcomingHeaderContentKt;
import com.alviren.mclaren.presentation.feed.racing.gp.GPHeroKt;
import com.alviren.mclaren.presentation.shared.trackmap.TrackMapViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for composables taking two strings; the variant picks the composable.

public final class HeaderContentLambda implements Function2 {
   public final int variant;
   public final String primaryText;
   public final String secondaryText;
   /**
    * Caller's changed mask; each branch ORs in the lowest bit, the forced-recomposition flag,
    * before passing it through updateChangedFlags.
    */
   public final int changed;

   public HeaderContentLambda(String primaryText, String secondaryText, int changed, int variant) {
      this.variant = variant;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.changed = changed;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      switch (this.variant) {
            case 0:
                TrackMapViewKt.TrackMapHeader(this.primaryText, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                float driverImageSize = EmptyStateContentKt.driverImageSize;
                EmptyStateContentKt.contentColumn(this.primaryText, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                float liveDriverImageSize = LiveDriverCardKt.DriverImageSize;
                LiveDriverCardKt.LiveDriverImage(this.primaryText, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                float headshotSize = ReviewHeaderContentKt.HeadshotSize;
                ReviewHeaderContentKt.DriverImage(this.primaryText, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                float unitLabelSpacing = UpcomingHeaderContentKt.UnitLabelSpacing;
                UpcomingHeaderContentKt.CountdownUnit(this.primaryText, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Catches 5 and every value outside 0 to 4, so a variant of 9 still draws the hero
            // countdown unit with primaryText passed first.
            default:
                GPHeroKt.CountdownUnit(this.primaryText, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
