/*
 * Draws the commentary tab as a Compose content lambda that takes the Composer and a changed-flags
 * int. On each run it asks the composer whether the body must execute. If it must, it reads the
 * commentary items, connection state and expected flag fresh from the captured content. It then
 * remembers a no-argument and a one-argument callback, both built around the captured function,
 * and passes them with the captured article, list state, scroll connection and modifier to
 * CommentaryTab. Otherwise it skips to the group end.
 */
package app.zalbetec;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState;
import com.alviren.mclaren.domain.commentary.model.CommentaryItem;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecContent;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenKt;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.CommentaryTabKt;

import app.ui.compose.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import net.garrobex.ArticleActionLambda;

/**
 * Content lambda that draws CommentaryTab from ZalbeTecContent. The two branches differ only in
 * their trace key and name and in the numbers passed to the callback wrappers. Unlike the restart
 * wrappers, it captures no flags and reads the changed value from p2.
 */
public final class CommentaryTabWrapper implements Function2 {
    /**
     * Read on every execution rather than copied at construction, so the tab shows whatever
     * commentary items, connection state and expectation flag this content object reports at that
     * moment.
     */
    public final ZalbeTecContent content;
    public final FeedItem.InlineArticle article;
    public final LazyListState listState;
    public final NestedScrollConnection connection;
    /**
     * Wrapped by both remembered callbacks. Both remember blocks test this reference with changed,
     * so a new function instance rebuilds both wrappers, while the same instance keeps the stored
     * ones.
     */
    public final Function1 function;
    public final Modifier modifier;
    // Selects which of the two commentary tab call sites this lambda belongs to.
    public final int kind;

    /**
     * Only stores the captured values; no work happens until the composer invokes the lambda.
     */
    public CommentaryTabWrapper(ZalbeTecContent zalbeTecContent, FeedItem.InlineArticle inlineArticle, LazyListState lazyListState, NestedScrollConnection nestedScrollConnection, Function1 function1, Modifier modifier, int kind) {
        this.kind = kind;
        this.content = zalbeTecContent;
        this.article = inlineArticle;
        this.listState = lazyListState;
        this.connection = nestedScrollConnection;
        this.function = function1;
        this.modifier = modifier;
    }

    /**
     * p1 must be the Composer and p2 a boxed Integer of changed flags, or the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                float minScrollableHeight = ZalbeTecScreenKt.MinScrollableHeight;
                // The first argument is false only when the two low bits of the flags equal 2:
                // flags 6 give 6 & 3 = 2 and so false, while 3 gives true. Bit 0 goes in as the
                // second argument, and a false answer leads to skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and end must pair up; the end call below runs under the same
                        // check, so nothing is left open when tracing is off.
                        ComposerKt.traceEventStart(-1871695188, intValue, -1, "com.alviren.mclaren.presentation.features.race_centre.ScrollableContent.<anonymous> (ZalbeTecScreen.kt:318)");
                    }
                    ImmutableList<CommentaryItem> items = this.content.getCommentaryItems();
                    CommentaryConnectionState connectionState = this.content.getCommentaryConnectionState();
                    boolean isCommentaryExpected = this.content.isCommentaryExpected();
                    // Both remember blocks must keep their order and run on every execution,
                    // because the composer matches remembered values by their position in the call
                    // sequence.
                    boolean changed = composer.changed(this.function);
                    Object rememberedValue = composer.rememberedValue();
                    // A new wrapper is built on the first composition, when the slot still holds
                    // the empty marker, or when the function changed; otherwise the stored one is
                    // reused, so CommentaryTab keeps receiving the same callback object.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionCallback(this.function, 17);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    boolean changed2 = composer.changed(this.function);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ArticleActionLambda(this.function, 18);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Passes 0 for both trailing ints, so this call site reports no argument to
                    // CommentaryTab as known unchanged.
                    CommentaryTabKt.CommentaryTab(items, connectionState, isCommentaryExpected, this.article, this.listState, this.connection, function0, (Function1) rememberedValue2, this.modifier, composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the earlier output and the remembered callbacks of this
                    // group in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, not just 1.
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                float minScrollableHeight2 = ZalbeTecScreenKt.MinScrollableHeight;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1865388092, intValue2, -1, "com.alviren.mclaren.presentation.features.race_centre.ScrollableContent.<anonymous>.<anonymous> (ZalbeTecScreen.kt:281)");
                    }
                    ImmutableList<CommentaryItem> items2 = this.content.getCommentaryItems();
                    CommentaryConnectionState connectionState2 = this.content.getCommentaryConnectionState();
                    boolean isCommentaryExpected2 = this.content.isCommentaryExpected();
                    boolean changed3 = composer2.changed(this.function);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new ActionCallback(this.function, 18);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function02 = (Function0) rememberedValue3;
                    boolean changed4 = composer2.changed(this.function);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new ArticleActionLambda(this.function, 19);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    CommentaryTabKt.CommentaryTab(items2, connectionState2, isCommentaryExpected2, this.article, this.listState, this.connection, function02, (Function1) rememberedValue4, this.modifier, composer2, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
