/*
 * Re-runs one of three composables that each take two strings and a modifier, chosen by kind: 0
 * draws a default video thumbnail, 1 a countdown unit, and any other value a text-with-media
 * header. Each branch derives the same adjusted changed flags from the captured value; the first
 * two also pass a zero default mask, while the header call takes no mask at all.
 */
package app.ui.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.features.article_detail.components.RenderTextWithMediaBlockKt;
import com.alviren.mclaren.presentation.feed.herocard.StickyCountdownComponentsKt;
import com.alviren.mclaren.presentation.shared.video.VideoPlayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaBlockLambda implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final int changed;

    public MediaBlockLambda(String title, String subtitle, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind is read once into a local and the Composer is cast before the switch, so every
        // branch shares them.
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        switch (kind) {
            case 0: {
                // A captured 4 goes in as 5. The last argument is the default mask: no parameter is
                // left at its default.
                int updated = changed | 1;
                int finalChanged = RecomposeScopeImplKt.updateChangedFlags(updated);
                VideoPlayerKt.DefaultVideoThumbnail(
                        this.title,
                        this.subtitle,
                        this.modifier,
                        composer,
                        finalChanged,
                        0
                );
                return Unit.INSTANCE;
            }
            case 1: {
                // Same flag handling and zero default mask as kind 0; only the callee differs.
                int updated = changed | 1;
                int finalChanged = RecomposeScopeImplKt.updateChangedFlags(updated);
                StickyCountdownComponentsKt.CountdownUnit(
                        this.title,
                        this.subtitle,
                        this.modifier,
                        composer,
                        finalChanged,
                        0
                );
                return Unit.INSTANCE;
            }
            default: {
                int updated = changed | 1;
                int finalChanged = RecomposeScopeImplKt.updateChangedFlags(updated);
                // Reached for every kind other than 0 and 1, such as 2 or -1; this call ends at
                // the flags argument.
                RenderTextWithMediaBlockKt.renderTextWithMediaHeader(
                        this.title,
                        this.subtitle,
                        this.modifier,
                        composer,
                        finalChanged
                );
                return Unit.INSTANCE;
            }
        }
    }
}
