/*
 * Restartable body for the track map body and the session selector menu item, which share the same
 * shape: a subject, two flags, a payload and a changed mask. A single constructor takes the
 * variant with an untyped subject and payload; invoke casts them back, to TrackLayers and RichText
 * for variant 0 and to the session state and a Function0 callback for any other value.
 */
package app.ui.composables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.domain.common.model.content.ContentBlock;
import com.alviren.mclaren.domain.common.model.content.TrackLayers;
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState;
import com.alviren.mclaren.presentation.features.race_centre.components.header.SessionSelectorKt;
import com.alviren.mclaren.presentation.shared.trackmap.TrackMapViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the track map body and the session selector menu item.

public final class TrackSessionLambda implements Function2 {
   public final int variant;
   /**
    * Holds TrackLayers for variant 0 and ZalbeTecSessionState for any other variant; the
    * constructor takes any object, so a mismatch only fails as ClassCastException in invoke.
    */
   public final Object subject;
   public final boolean firstFlag;
   public final boolean secondFlag;
   /**
    * RichText for variant 0 and a Function0 for any other variant; like subject, a wrong type only
    * surfaces as ClassCastException in invoke.
    */
   public final Object payload;
   public final int changed;

   /**
    * Stores its arguments without checking them against variant.
    */
   public TrackSessionLambda(Object subject, boolean firstFlag, boolean secondFlag, Object payload, int changed, int variant) {
      this.variant = variant;
      this.subject = subject;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.payload = payload;
      this.changed = changed;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0:
            TrackLayers trackLayers = (TrackLayers) this.subject;
            boolean firstFlag = this.firstFlag;
            boolean secondFlag = this.secondFlag;
            ContentBlock.RichText richText = (ContentBlock.RichText) this.payload;
            ((Integer) changedArg).intValue();
            int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            TrackMapViewKt.TrackMapBody(trackLayers, firstFlag, secondFlag, richText, (Composer) composerArg, iUpdateChangedFlags);
            return Unit.INSTANCE;
        default:
            ZalbeTecSessionState zalbeTecSessionState = (ZalbeTecSessionState) this.subject;
            // For the menu item the first flag is passed as selected and the second as enabled, so
            // firstFlag true and secondFlag false give selected = true, enabled = false.
            boolean selected = this.firstFlag;
            boolean enabled = this.secondFlag;
            Function0 function0 = (Function0) this.payload;
            ((Integer) changedArg).intValue();
            float iconSize = SessionSelectorKt.iconSize;
            // The lowest bit forces the item to run again even if its arguments are unchanged.
            int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            SessionSelectorKt.sessionMenuItem(zalbeTecSessionState, selected, enabled, function0, (Composer) composerArg, iUpdateChangedFlags2);
            return Unit.INSTANCE;
    }
    }
}
