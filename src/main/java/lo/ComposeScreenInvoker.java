/*
 * Stores the arguments of one composable call so the Compose runtime can run it again. Each
 * instance holds a kind selector, three untyped argument slots and two int flag words, and invoke
 * switches on kind to reach one of 29 numbered targets or a fallback. The runtime calls invoke
 * with a Composer and an Integer. The Integer is unboxed but its value is not used; the stored
 * flags are used instead. For every kind except 22, the stored changedFlags gets its low bit set,
 * passes through updateChangedFlags, and is handed on together with defaultBits as the last two
 * arguments.
 */
package lo;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.graphics.vector.Animator;
import androidx.compose.animation.graphics.vector.StateVectorConfig;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.alviren.mclaren.domain.articles.model.Article;
import com.alviren.mclaren.domain.articles.model.MediaCarouselBlock;
import com.alviren.mclaren.domain.articles.model.Partner;
import com.alviren.mclaren.domain.articles.model.VideoBlock;
import com.alviren.mclaren.domain.commentary.model.CommentaryItem;
import com.alviren.mclaren.domain.common.model.content.FaqBlock;
import com.alviren.mclaren.domain.common.model.content.RaceWeekendBlock;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.feed.model.MembershipHeader;
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps;
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailHeroKt;
import com.alviren.mclaren.presentation.features.article_detail.components.ArticlePartnerSectionKt;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderFaqKt;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderMediaCarouselKt;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderRaceWeekendKt;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderVideoKt;
import com.alviren.mclaren.presentation.features.club.ClubScreenKt;
import com.alviren.mclaren.presentation.features.club.ClubScreenState;
import com.alviren.mclaren.presentation.features.discover.DiscoverScreenKt;
import com.alviren.mclaren.presentation.features.discover.DiscoverScreenState;
import com.alviren.mclaren.presentation.features.home.HomeRouteKt;
import com.alviren.mclaren.presentation.features.home.HomeViewModel;
import com.alviren.mclaren.presentation.features.notifications.NotificationsScreenKt;
import com.alviren.mclaren.presentation.features.notifications.NotificationsScreenState;
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.SessionInfoRowKt;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.ZalbeTecImageCarouselViewKt;
import com.alviren.mclaren.presentation.features.racing.RacingScreenKt;
import com.alviren.mclaren.presentation.features.racing.RacingScreenState;
import com.alviren.mclaren.presentation.features.security.SecurityScreenKt;
import com.alviren.mclaren.presentation.features.security.SecurityScreenState;
import com.alviren.mclaren.presentation.features.settings.SettingsScreenKt;
import com.alviren.mclaren.presentation.features.settings.SettingsScreenState;
import com.alviren.mclaren.presentation.feed.partnergrid.PartnerGridCardKt;
import com.alviren.mclaren.presentation.feed.raceweekend.RaceWeekendSessionsCardKt;
import com.alviren.mclaren.presentation.feed.racing.driver.DriverProfileCardItemKt;
import com.alviren.mclaren.presentation.feed.racing.driver.DriverProfileCarouselCardKt;
import com.alviren.mclaren.presentation.feed.racing.driver.HeroDriverProfileCardKt;
import com.alviren.mclaren.presentation.shared.accessblocker.HandleAccessBlockerResultKt;
import com.alviren.mclaren.presentation.shared.promobanner.PromoBannerCtaButtonKt;
import com.alviren.mclaren.toolkit.header.HeaderViewKt;
import com.alviren.mclaren.toolkit.membershipheader.MembershipHeaderViewKt;
import com.alviren.mclaren.toolkit.toast.AppSnackBarKt;
import com.alviren.mclaren.toolkit.toast.AppSnackBarStyle;
import com.alviren.mclaren.toolkit.utils.HandleEventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;

// Recompose callback: re-invokes the composable selected by kind with the captured arguments.
public final class ComposeScreenInvoker implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 through 28 each name a target, and any other value,
     * negatives included, reaches the default branch that draws the notifications screen.
     */
    public final int kind;
    /**
     * First captured argument. Its runtime type must match what the branch for kind casts it to,
     * or invoke throws ClassCastException when the runtime calls it.
     */
    public final Object arg1;
    /**
     * Second slot. Depending on kind it holds a Modifier, a callback or another typed value. For
     * kind 12 it is an object forwarded to HandleEvents without any cast.
     */
    public final Object arg2;
    /**
     * Third slot. Its position in the target call is not fixed: most branches pass it third, but
     * kinds 10 and 24 pass it as the second argument.
     */
    public final Object arg3;
    /**
     * The changed word the call site passed. In most branches invoke sets its low bit and runs it
     * through updateChangedFlags before handing it on. In kind 22 it travels instead as an
     * ordinary int argument to Configure.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument of every target except kind 22. There it is the word
     * that gets bit 0 set and becomes the changed flags.
     */
    public final int defaultBits;

    /**
     * Fills all three slots directly. The parameter order differs from the field order: kind is
     * the fifth argument and arg3 the last, so callers must line values up with this signature,
     * not with the fields.
     */
    public ComposeScreenInvoker(int changedFlags, Object arg1, int defaultBits, Object arg2, int kind, Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
        this.defaultBits = defaultBits;
    }

    /**
     * Alternate constructor whose third parameter is typed Function0 and lands in arg2. It fits
     * branches that cast arg2 to Function0, such as kinds 0, 10, 24 and 28. Here arg3 is the
     * second parameter and kind comes last.
     */
    public ComposeScreenInvoker(Object arg1, Object arg3, Function0 function, int changedFlags, int defaultBits, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = function;
        this.changedFlags = changedFlags;
        this.defaultBits = defaultBits;
    }

    /**
     * Called by the Compose runtime with the current Composer and a boxed changed int. Every
     * branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Copies the fields into locals once and the branches read these locals. Kind 12 reads
        // this.arg2 and kind 22 reads this.changedFlags directly; these hold the same values as
        // the locals.
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        Object arg1 = this.arg1;
        // Each branch casts its slots and casts changedArg to Integer, so a non-Integer there
        // throws. It then forwards everything to exactly one target.
        switch (kind) {
            // Kind 0: arg2 and arg3 are both Function0 callbacks, passed in slot order after the
            // back stack entry.
            case 0: {
                NavBackStackEntry entry = (NavBackStackEntry) arg1;
                Function0 function = (Function0) arg2;
                Function0 function1 = (Function0) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Worked example: with changedFlags 6, 6 | 1 gives 7, which updateChangedFlags
                // then adjusts before the target receives it. defaultBits goes through untouched.
                HandleAccessBlockerResultKt.HandleAccessBlockerResult(entry, function, function1, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 1: the String in arg2 sits between the laps data and the Modifier in the call.
            case 1: {
                ZalbeTecLaps laps = (ZalbeTecLaps) arg1;
                String s = (String) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float itemSpacing = SessionInfoRowKt.itemSpacing;
                SessionInfoRowKt.CollapsedSessionInfo(laps, s, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 2: content, then Modifier, then a one-argument callback, in slot order. Many
            // later branches repeat this layout.
            case 2: {
                Article article = (Article) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ArticleDetailHeroKt.HeroDefaultHeader(article, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 3: same slot layout as kind 2, with a Partner as the content.
            case 3: {
                Partner partner = (Partner) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float logoSize = ArticlePartnerSectionKt.logoSize;
                ArticlePartnerSectionKt.ArticlePartnerSection(partner, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 4: FAQ block with the content, Modifier, callback layout.
            case 4: {
                FaqBlock block = (FaqBlock) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RenderFaqKt.RenderFaq(block, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 5: here arg2 is the callback and arg3 the Modifier, the reverse of kinds 2 to
            // 4. The instance must be built with that order or the casts fail.
            case 5: {
                MediaCarouselBlock block = (MediaCarouselBlock) arg1;
                Function1 function = (Function1) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RenderMediaCarouselKt.RenderMediaCarousel(block, function, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 6: shares kind 5's layout, with the callback in arg2 and the Modifier in arg3.
            case 6: {
                RaceWeekendBlock block = (RaceWeekendBlock) arg1;
                Function1 function = (Function1) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RenderRaceWeekendKt.RenderRaceWeekend(block, function, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 7: returns to the content, Modifier, callback layout.
            case 7: {
                VideoBlock block = (VideoBlock) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RenderVideoKt.RenderVideo(block, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 8: the content must be the nested FeedItem.PartnerGrid type, so any other
            // FeedItem subtype in arg1 fails the cast.
            case 8: {
                FeedItem.PartnerGrid block = (FeedItem.PartnerGrid) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PartnerGridCardKt.PartnerGridCard(block, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 9: arg3 is a style object rather than a callback, and it is passed last.
            case 9: {
                SnackbarHostState state = (SnackbarHostState) arg1;
                Modifier modifier = (Modifier) arg2;
                AppSnackBarStyle style = (AppSnackBarStyle) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppSnackBarKt.AppSnackBarHost(state, modifier, style, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 10: arg3 holds the LifecycleOwner and arg2 the Function0. The call swaps them
            // so the owner becomes the second argument.
            case 10: {
                Lifecycle.Event event = (Lifecycle.Event) arg1;
                LifecycleOwner owner = (LifecycleOwner) arg3;
                Function0 function = (Function0) arg2;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LifecycleEffectKt.LifecycleEventEffect(event, owner, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 11: image gallery commentary item with the content, Modifier, callback layout.
            case 11: {
                CommentaryItem.ImageGallery block = (CommentaryItem.ImageGallery) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ZalbeTecImageCarouselViewKt.ZalbeTecImageCarouselView(block, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 12: arg2 is handed over as a plain Object, so any type is accepted there. arg3
            // must be a three-argument function.
            case 12: {
                Flow flow = (Flow) arg1;
                Function3 function = (Function3) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Computes the same flags value the other branches build inline, just stored in a
                // local first.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                HandleEventKt.HandleEvents(flow, this.arg2, function, composer, updateChangedFlags, defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 13, like kinds 17, 18, 27 and the default, takes a screen state object, a
            // Modifier and a callback in that order.
            case 13: {
                ClubScreenState state = (ClubScreenState) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ClubScreenKt.ClubScreen(state, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 14: String, Painter and Modifier, all passed in slot order.
            case 14: {
                String s = (String) arg1;
                Painter painter = (Painter) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                HeaderViewKt.HeaderLogo(s, painter, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 15: the Modifier is in arg1 rather than arg2, and arg3 is a two-argument
            // function passed last.
            case 15: {
                Modifier modifier = (Modifier) arg1;
                Function1 function = (Function1) arg2;
                Function2 function1 = (Function2) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(modifier,
                        function, function1, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 16: like kinds 5 and 6, the callback is in arg2 and the Modifier in arg3.
            case 16: {
                FeedItem.RaceWeekendSessions block = (FeedItem.RaceWeekendSessions) arg1;
                Function1 function = (Function1) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RaceWeekendSessionsCardKt.RaceWeekendSessionsCard(block, function, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 17: discover screen, using the screen layout described at kind 13.
            case 17: {
                DiscoverScreenState state = (DiscoverScreenState) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                DiscoverScreenKt.DiscoverScreen(state, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 18: racing screen, same screen layout.
            case 18: {
                RacingScreenState state = (RacingScreenState) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RacingScreenKt.RacingScreen(state, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kinds 19, 20 and 21 each expect a different FeedItem subtype in arg1. Otherwise they
            // share the content, Modifier, callback layout.
            case 19: {
                FeedItem.DriverProfileCarouselItem block = (FeedItem.DriverProfileCarouselItem) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                DriverProfileCardItemKt.DriverProfileCardItem(block, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            case 20: {
                FeedItem.DriverProfileCarouselCard block = (FeedItem.DriverProfileCarouselCard) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                DriverProfileCarouselCardKt.DriverProfileCarouselCard(block, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 21: the hero card variant, distinct from the carousel item and carousel card
            // types of the two branches above.
            case 21: {
                FeedItem.HeroDriverProfileCard block = (FeedItem.HeroDriverProfileCard) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                HeroDriverProfileCardKt.HeroDriverProfileCard(block, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 22 swaps the flag roles: defaultBits gets bit 0 set and becomes the changed
            // word, while changedFlags goes to Configure as an ordinary int just before the
            // composer. Configure is an instance method called on the Animator in arg1, not a
            // static function.
            case 22: {
                Animator animator = (Animator) arg1;
                Transition transition = (Transition) arg2;
                StateVectorConfig config = (StateVectorConfig) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Example: defaultBits 4 becomes 5 here before updateChangedFlags, while
                // changedFlags reaches Configure as it is.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1);
                animator.Configure(transition, config, this.changedFlags, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Kind 23: unlike the other screen branches, the Modifier is in arg1 and the state in
            // arg2, and they are passed in that order.
            case 23: {
                Modifier modifier = (Modifier) arg1;
                SecurityScreenState state = (SecurityScreenState) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SecurityScreenKt.SecurityScreen(modifier, state, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 24: arg3 holds the Modifier and arg2 the Function0. The call passes the
            // Modifier second and the callback third.
            case 24: {
                MembershipHeader header = (MembershipHeader) arg1;
                Modifier modifier = (Modifier) arg3;
                Function0 function = (Function0) arg2;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MembershipHeaderViewKt.MembershipHeaderView(header, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 25: navigation controller, graph and Modifier, each passed in slot order.
            case 25: {
                NavHostController controller = (NavHostController) arg1;
                NavGraph graph = (NavGraph) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NavHostKt.NavHost(controller, graph, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 26: the third slot holds a HomeViewModel instance, which is passed through as
            // it is.
            case 26: {
                NavBackStackEntry entry = (NavBackStackEntry) arg1;
                Modifier modifier = (Modifier) arg2;
                HomeViewModel model = (HomeViewModel) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                HomeRouteKt.HomeRoute(entry, modifier, model, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 27: settings screen with state, Modifier and callback.
            case 27: {
                SettingsScreenState state = (SettingsScreenState) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SettingsScreenKt.SettingsScreen(state, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Kind 28: text, Function0 and Modifier, in slot order.
            case 28: {
                String s = (String) arg1;
                Function0 function = (Function0) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PromoBannerCtaButtonKt.PromoBannerCtaButton(s, function, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 28 lands here. A wrong kind therefore does not fail at
            // dispatch, but only at the casts below if the slots hold other types.
            default: {
                NotificationsScreenState state = (NotificationsScreenState) arg1;
                Modifier modifier = (Modifier) arg2;
                Function1 function = (Function1) arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NotificationsScreenKt.NotificationsScreen(state, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
