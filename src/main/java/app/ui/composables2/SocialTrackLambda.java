/*
 * Restartable body shared by two composables with different argument shapes, stored in the same
 * generic fields and cast back in invoke. One constructor fixes variant 0 for the track map
 * filters, with the layers as subject and two callbacks as extras; the other fixes variant 1 for
 * the social embed content, with the platform as subject and a web view holder and a modifier as
 * extras. Because only these two constructors exist, variant is always 0 or 1.
 */
package app.ui.composables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.common.model.SocialPlatform;
import com.alviren.mclaren.domain.common.model.content.TrackLayers;
import com.alviren.mclaren.presentation.shared.social.SocialMediaEmbedKt;
import com.alviren.mclaren.presentation.shared.trackmap.TrackMapViewKt;
import com.alviren.mclaren.toolkit.webview.WebViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the track map filters and the social media embed content.

public final class SocialTrackLambda implements Function2 {
    public final int variant;
    /**
     * TrackLayers under variant 0, SocialPlatform under variant 1; invoke casts according to
     * variant, so the constructor chosen decides the type.
     */
    public final Object subject;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object firstExtra;
    public final Object secondExtra;
    public final int changed;

    /**
     * Parameters keep the filters' order, layers and flags before the two callbacks, matching the
     * call made in invoke.
     */
    public SocialTrackLambda(TrackLayers trackLayers, boolean firstFlag, boolean secondFlag, Function0 firstAction, Function0 secondAction, int changed) {
        this.variant = 0;
        this.subject = trackLayers;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstExtra = firstAction;
        this.secondExtra = secondAction;
        this.changed = changed;
    }

    /**
     * Flags come first here, as in the embed composable, and are stored in the same fields the
     * filters constructor uses.
     */
    public SocialTrackLambda(boolean firstFlag, boolean secondFlag, SocialPlatform socialPlatform, WebViewHolder webViewHolder, Modifier modifier, int changed) {
        this.variant = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.subject = socialPlatform;
        this.firstExtra = webViewHolder;
        this.secondExtra = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                TrackLayers trackLayers = (TrackLayers) this.subject;
                Function0 function0 = (Function0) this.firstExtra;
                Function0 function02 = (Function0) this.secondExtra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TrackMapViewKt.TrackMapFilters(trackLayers, this.firstFlag, this.secondFlag, function0, function02, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            // Reached only for variant 1, set by the social embed constructor.
            default:
                SocialPlatform socialPlatform = (SocialPlatform) this.subject;
                WebViewHolder webViewHolder = (WebViewHolder) this.firstExtra;
                Modifier modifier = (Modifier) this.secondExtra;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SocialMediaEmbedKt.socialEmbedContent(this.firstFlag, this.secondFlag, socialPlatform, webViewHolder, modifier, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
