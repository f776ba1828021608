/*
 * Captures one call to either FullScreenImageViewer or StandingsCard so Compose can replay it with
 * a new Composer. Which composable runs depends only on the selector, and the constructor used
 * fixes both that selector and the runtime type held in the images field. The shared modifier,
 * index, click callback and flag masks are forwarded to whichever call runs.
 */
package app.imageviewer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.StandingsCardKt;
import com.alviren.mclaren.presentation.shared.fullscreenimage.FullScreenImageViewerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Restart lambda shared by two composables. The images field holds either an ImmutableList or a
 * FeedItem.Standings, depending on which constructor built it.
 */
public final class FullScreenImageLambda implements Function2 {
    // Call-site selector: 0 and 1 restart the image viewer, anything else the standings card.
    public final int selector;
    public final Object images;
    public final Modifier modifier;
    public final int index;
    public final Function1 onClick;
    /**
     * Changed-flag mask of the original call; invoke ORs in 1 before passing it on.
     */
    public final int changed;
    /**
     * Default-argument mask, passed through unchanged to either composable.
     */
    public final int defaultFlags;

    /**
     * The selector is fixed at 2 here, so invoke always takes the default branch and the
     * StandingsCard cast of images succeeds.
     */
    public FullScreenImageLambda(FeedItem.Standings standings, Modifier modifier, int index, Function1 onClick, int changed, int defaultFlags) {
        this.selector = 2;
        this.images = standings;
        this.modifier = modifier;
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Callers must pass 0 or 1 as the selector. Any other value routes to the default branch,
     * which casts images to FeedItem.Standings and would throw ClassCastException for a list.
     */
    public FullScreenImageLambda(ImmutableList list, int index, Function1 onTap, Modifier modifier, int changed, int defaultFlags, int selector) {
        this.selector = selector;
        this.images = list;
        this.index = index;
        this.onClick = onTap;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0: {
                // This cast holds because only the list constructor can produce selectors 0 and 1.
                ImmutableList images = (ImmutableList) this.images;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FullScreenImageViewerKt.FullScreenImageViewer(images, this.index, this.onClick, this.modifier, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ImmutableList images = (ImmutableList) this.images;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FullScreenImageViewerKt.FullScreenImageViewer(images, this.index, this.onClick, this.modifier, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                // StandingsCard takes its arguments in a different order from the viewer: the
                // modifier comes before the index, and the callback comes after the index.
                FeedItem.Standings standings = (FeedItem.Standings) this.images;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For example, a stored changed value of 4 reaches StandingsCard as
                // updateChangedFlags(5).
                StandingsCardKt.StandingsCard(standings, this.modifier, this.index, this.onClick, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
