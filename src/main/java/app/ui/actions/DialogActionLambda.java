/*
 * Restartable body for composables that take a string and a click callback: it captures the text,
 * the callback and the caller's changed mask, and when Compose invokes it with a composer it calls
 * the composable chosen by variant again with those same arguments. Variants 0 and 1 both lead to
 * the standings action button, 2 to the track map call to action, 3 to the security error dialog,
 * and every other value to the settings error dialog.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.presentation.features.security.SecurityErrorDialogKt;
import com.alviren.mclaren.presentation.features.settings.components.SettingsErrorDialogKt;
import com.alviren.mclaren.presentation.feed.standings.common.StandingsActionButtonKt;
import com.alviren.mclaren.presentation.shared.trackmap.TrackMapViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for composables taking a text and a callback; the variant picks the composable.

public final class DialogActionLambda implements Function2 {
   /**
    * Selects the composable in invoke; any value outside 0 to 3, such as 4 or -1, falls through to
    * the settings error dialog.
    */
   public final int variant;
   public final String text;
   public final Function0 onClick;
   /**
    * Changed-flags mask from the original call, reused on every re-run instead of the mask passed
    * to invoke.
    */
   public final int changed;

   public DialogActionLambda(String text, Function0 onClick, int changed, int variant) {
      this.variant = variant;
      this.text = text;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0:
            ((Integer) changedArg).intValue();
            // OR-ing in the lowest bit marks the re-run as forced, so the composable executes
            // again even if its arguments compare equal; updateChangedFlags then adapts the stored
            // mask for reuse.
            int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            StandingsActionButtonKt.StandingsActionButton(this.text, this.onClick, (Composer) composerArg, iUpdateChangedFlags);
            return Unit.INSTANCE;
        case 1:
            ((Integer) changedArg).intValue();
            int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            StandingsActionButtonKt.StandingsActionButton(this.text, this.onClick, (Composer) composerArg, iUpdateChangedFlags2);
            return Unit.INSTANCE;
        case 2:
            ((Integer) changedArg).getClass();
            int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            TrackMapViewKt.TrackMapCta(this.text, this.onClick, (Composer) composerArg, iUpdateChangedFlags3);
            return Unit.INSTANCE;
        case 3:
            ((Integer) changedArg).intValue();
            int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            SecurityErrorDialogKt.SecurityErrorDialog(this.text, this.onClick, (Composer) composerArg, iUpdateChangedFlags4);
            return Unit.INSTANCE;
        default:
            ((Integer) changedArg).intValue();
            int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            SettingsErrorDialogKt.SettingsErrorDialog(this.text, this.onClick, (Composer) composerArg, iUpdateChangedFlags5);
            return Unit.INSTANCE;
    }
    }
}
