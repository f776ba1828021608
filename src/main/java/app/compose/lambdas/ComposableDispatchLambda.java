/*
 * Re-invokes one of 29 composables with two stored values, so that a single Function2 type can
 * serve as the restart body for many different call sites. The constructor records a branch number
 * (kind), two arguments and the original changed flags. invoke then switches on kind, casts first
 * and second to the types that branch expects, and calls the target. It passes the Composer
 * received as p1 and a flag word derived from the stored flags. The second invoke argument is
 * never read.
 */
package app.compose.lambdas;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import app.ui.composables.BasicTextFieldDecoratorImpl;
import app.ui.composables.FilledTextFieldDecoratorImpl;
import app.ui.composables.OutlinedTextFieldDecoratorImpl;
import app.ui.composables.TextFieldDecoratorImpl;

import com.alviren.mclaren.domain.feed.model.Countdown;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState;
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.ZalbeTecHeaderKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.upcoming.UpcomingHeaderContentKt;
import com.alviren.mclaren.presentation.feed.FeedItemRendererKt;
import com.alviren.mclaren.presentation.feed.MerchandiseCardKt;
import com.alviren.mclaren.presentation.feed.article.RelatedArticleRowsKt;
import com.alviren.mclaren.presentation.feed.herocard.HeroCardCountdownKt;
import com.alviren.mclaren.presentation.feed.herocard.LiveStickyHeaderKt;
import com.alviren.mclaren.presentation.feed.model.FeedItemRenderContext;
import com.alviren.mclaren.presentation.feed.standings.snapshot.racing.RacingStandingsCardKt;
import com.alviren.mclaren.toolkit.richtext.BulletStyle;
import com.alviren.mclaren.toolkit.richtext.RenderListKt;
import com.alviren.mclaren.toolkit.richtext.RenderRichHtmlKt;
import com.alviren.mclaren.toolkit.scroll.ScrollToTopHandlerKt;
import com.alviren.mclaren.toolkit.ui_state.UiState;

import decorators.TextDecoratorImpl;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

import org.koin.compose.KoinApplicationKt;
import org.koin.compose.scope.KoinScopeKt;
import org.koin.core.KoinApplication;
import org.koin.core.scope.Scope;

/**
 * Composable lambda that forwards to one of several composables, chosen by {@code kind},
 * passing its two captured values along with the updated changed flags.
 */
public final class ComposableDispatchLambda implements Function2 {
    /**
     * Branch selector: 0 through 28 each pick one target, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Receiver or first argument of the target. It is stored as Object and cast only inside the
     * chosen branch, so its runtime type must match what that kind expects.
     */
    public final Object first;
    /**
     * Second argument of the target, cast per branch in the same way as first.
     */
    public final Object second;
    /**
     * Flag word captured with the two values. invoke always sets its low bit before passing it
     * through updateChangedFlags.
     */
    public final int changed;

    /**
     * Parameters arrive as (first, second, changed, kind), with kind last. All four fields are
     * final, so one instance always replays the same call.
     */
    public ComposableDispatchLambda(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * p1 must be a Composer. p2 is ignored because the flags come from the stored field. Every
     * branch returns Unit.INSTANCE to satisfy Function2's Object result.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Nothing checks that first and second fit the chosen kind. A mismatch surfaces as a
        // ClassCastException at the branch's cast, before the target is entered.
        switch (kind) {
            // Calls Content on a ContextMenuScope receiver, with the stored ContextMenuColors as
            // its argument.
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((ContextMenuScope) first).Content$foundation_release((ContextMenuColors) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Cases 1 to 4 and case 26 share one shape: first is a decorator whose Decoration
            // method receives second as the inner composable content. Only the cast type differs
            // between them.
            case 1:
                {
                    Composer composer = (Composer) p1;
                    ((OutlinedTextFieldDecoratorImpl) first).Decoration((Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) p1;
                    ((FilledTextFieldDecoratorImpl) first).Decoration((Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) p1;
                    ((BasicTextFieldDecoratorImpl) first).Decoration((Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) p1;
                    ((TextFieldDecoratorImpl) first).Decoration((Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Wraps the content lambda in second with the text style in first.
            case 5:
                {
                    Composer composer = (Composer) p1;
                    ProvidableCompositionLocal localTextStyle = TextKt.LocalTextStyle;
                    TextKt.ProvideTextStyle((TextStyle) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Example: with kind 6, first a FeedItem, second a FeedItemRenderContext and changed
            // 0, this calls Render(item, context, composer, updateChangedFlags(1)). Cases 7 and 8
            // do the same for the hero card and standings subtypes.
            case 6:
                {
                    Composer composer = (Composer) p1;
                    FeedItemRendererKt.Render((FeedItem) first, (FeedItemRenderContext) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) p1;
                    FeedItemRendererKt.RenderHeroCard((FeedItem.HeroCard) first, (FeedItemRenderContext) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) p1;
                    FeedItemRendererKt.RenderStandings((FeedItem.Standings) first, (FeedItemRenderContext) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // first is a merchandise card item, and second is a Function1, presumably the click
            // handler, passed as carouselCta's second argument.
            case 9:
                {
                    Composer composer = (Composer) p1;
                    float cardDimension = MerchandiseCardKt.cardDimension;
                    MerchandiseCardKt.carouselCta((FeedItem.MerchandiseCard) first, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Same pairing as case 9, but for an article row: the item plus a Function1 callback.
            case 10:
                {
                    Composer composer = (Composer) p1;
                    RelatedArticleRowsKt.RelatedArticleRow((FeedItem.Article) first, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Draws one list bullet in the given style, positioned by the Modifier in second.
            case 11:
                {
                    Composer composer = (Composer) p1;
                    RenderListKt.RenderBullet((BulletStyle) first, (Modifier) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // first is the quoted text as an AnnotatedString, and second is the TextStyle applied
            // to it.
            case 12:
                {
                    Composer composer = (Composer) p1;
                    RenderRichHtmlKt.quoteBlock((AnnotatedString) first, (TextStyle) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Standings item plus a Function1 callback, rendered as a racing standings card.
            case 13:
                {
                    Composer composer = (Composer) p1;
                    RacingStandingsCardKt.RacingStandingsCard((FeedItem.Standings) first, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Runs the content in second inside the Koin context built from the KoinApplication in
            // first.
            case 14:
                {
                    Composer composer = (Composer) p1;
                    ProvidableCompositionLocal koinLocal = KoinApplicationKt.a;
                    KoinApplicationKt.KoinIsolatedContext((KoinApplication) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Runs the content in second with the Koin Scope in first.
            case 15:
                {
                    Composer composer = (Composer) p1;
                    KoinScopeKt.OnKoinScope((Scope) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) p1;
                    HeroCardCountdownKt.CountdownDaysFormat((Countdown.DaysFormat) first, (Modifier) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Cases 16 and 17 pick the countdown layout by the Countdown subtype stored in first,
            // with a Modifier in second.
            case 17:
                {
                    Composer composer = (Composer) p1;
                    HeroCardCountdownKt.CountdownHoursFormat((Countdown.HoursFormat) first, (Modifier) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Both values are cast to boxed Integer, so they must be stored as Integer objects and
            // not as other Number types.
            case 18:
                {
                    Composer composer = (Composer) p1;
                    LiveStickyHeaderKt.RaceLapInfo((Integer) first, (Integer) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Pairs a list's scroll state with a SharedFlow of events for the scroll-to-top
            // handler.
            case 19:
                {
                    Composer composer = (Composer) p1;
                    ScrollToTopHandlerKt.ScrollToTopHandler((LazyListState) first, (SharedFlow) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Shows the generic error state. second is a Function1, presumably a retry callback,
            // and is passed straight through.
            case 20:
                {
                    Composer composer = (Composer) p1;
                    float screenDimension = ZalbeTecScreenKt.screenDimension;
                    ZalbeTecScreenKt.ErrorState((UiState.Error.Generic) first, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    Composer composer = (Composer) p1;
                    // Here first is a plain String and second a SessionStateType. The default
                    // branch also takes a String first, but with a ZalbeTecSessionState second.
                    ZalbeTecHeaderKt.nonLivePrimaryInfo((String) first, (SessionStateType) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Cases 22 to 24 call three different CompositionLocalProvider overloads, which Java
            // selects by the cast of first: a single ProvidedValue, a ProvidedValue array, or a
            // whole CompositionLocalContext.
            case 22:
                {
                    Composer composer = (Composer) p1;
                    CompositionLocalKt.CompositionLocalProvider((ProvidedValue) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    Composer composer = (Composer) p1;
                    CompositionLocalKt.CompositionLocalProvider((ProvidedValue[]) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    Composer composer = (Composer) p1;
                    CompositionLocalKt.CompositionLocalProvider((CompositionLocalContext) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Lays out inline content for the AnnotatedString in first, using the List in second.
            case 25:
                {
                    Composer composer = (Composer) p1;
                    Pair emptyInlineContent = AnnotatedStringResolveInlineContentKt.EmptyInlineContent;
                    AnnotatedStringResolveInlineContentKt.InlineChildren((AnnotatedString) first, (List) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    Composer composer = (Composer) p1;
                    ((TextDecoratorImpl) first).Decoration((Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Same Decoration shape as cases 1 to 4, for a TextDecoratorImpl receiver.
            case 27:
                {
                    Composer composer = (Composer) p1;
                    ContextMenu_androidKt.ContextMenuArea((SelectionManager) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Same ContextMenuArea entry point as case 27, but the TextFieldSelectionManager cast
            // selects the text-field overload.
            case 28:
                {
                    Composer composer = (Composer) p1;
                    ContextMenu_androidKt.ContextMenuArea((TextFieldSelectionManager) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Catch-all for every kind not listed above. Any unexpected kind therefore lands here
            // and fails at the String or ZalbeTecSessionState cast unless the values happen to
            // match.
            default:
                {
                    Composer composer = (Composer) p1;
                    float headerDimension = UpcomingHeaderContentKt.headerDimension;
                    UpcomingHeaderContentKt.CollapsibleTitleContent((String) first, (ZalbeTecSessionState) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
