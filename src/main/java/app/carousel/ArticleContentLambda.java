/*
 * Restarts one of two article composables with the values it captured, so Compose can run that
 * piece of UI again on its own. invoke receives a Composer and a boxed int; kind 0 re-calls
 * ArticleContent and every other kind re-calls RenderEngagementFooter, both with the same item,
 * click handler, modifier, enabled flag and masks. Only the captured changed value is altered
 * before the call; changed2 is passed through as stored.
 */
package app.carousel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.feed.article.ArticleContentKt;
import com.alviren.mclaren.presentation.feed.common.TraitBasedComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArticleContentLambda implements Function2 {
    public final int kind;
    public final FeedItem item;
    /**
     * Receives the events of the re-called composable; it is forwarded unchanged in every branch.
     */
    public final Function1 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int changed2;

    public ArticleContentLambda(FeedItem item, Function1 onClick, Modifier modifier, boolean enabled, int changed, int changed2, int kind) {
        this.kind = kind;
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Bit 0 is forced on before updateChangedFlags adjusts the rest: a captured 6
                // becomes 7, while 7 stays 7.
                int updated = changed | 1;
                int finalChanged = RecomposeScopeImplKt.updateChangedFlags(updated);
                ArticleContentKt.ArticleContent(
                        this.item,
                        this.onClick,
                        this.modifier,
                        this.enabled,
                        composer,
                        finalChanged,
                        changed2
                );
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int updated = changed | 1;
                int finalChanged = RecomposeScopeImplKt.updateChangedFlags(updated);
                TraitBasedComponentsKt.RenderEngagementFooter(
                        this.item,
                        this.onClick,
                        this.modifier,
                        this.enabled,
                        composer,
                        finalChanged,
                        changed2
                );
                return Unit.INSTANCE;
            }
            // Kinds other than 0 and 1 render the same footer as kind 1.
            default: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int updated = changed | 1;
                int finalChanged = RecomposeScopeImplKt.updateChangedFlags(updated);
                TraitBasedComponentsKt.RenderEngagementFooter(
                        this.item,
                        this.onClick,
                        this.modifier,
                        this.enabled,
                        composer,
                        finalChanged,
                        changed2
                );
                return Unit.INSTANCE;
            }
        }
    }
}
