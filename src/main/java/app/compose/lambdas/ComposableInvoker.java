/*
 * Bundles the arguments of one composable call into an immutable object so the call can be
 * replayed later through the two-argument Function2 interface. A constructor stores a
 * Modifier-like value, up to three other arguments, the caller's changed mask, its defaults mask
 * and a kind code; some constructors fix the kind themselves, the rest take it as a parameter.
 * When invoke receives a Composer and an Integer, it switches on kind, casts the stored slots back
 * to the types that target expects, and calls that composable with the stored masks. The Integer
 * handed to invoke is never used, so each replay depends only on what was captured at
 * construction.
 */
package app.compose.lambdas;

import android.content.Context;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;
import androidx.navigation.NavBackStackEntry;

import com.alviren.mclaren.domain.articles.model.Article;
import com.alviren.mclaren.domain.articles.model.ArticleHero;
import com.alviren.mclaren.domain.articles.model.PromoBannerBlock;
import com.alviren.mclaren.domain.articles.model.TextWithMediaBlock;
import com.alviren.mclaren.domain.common.model.Image;
import com.alviren.mclaren.domain.common.model.content.ContentBlock;
import com.alviren.mclaren.domain.common.model.content.Paragraph;
import com.alviren.mclaren.domain.feed.model.DriverStanding;
import com.alviren.mclaren.domain.feed.model.ImageStyle;
import com.alviren.mclaren.domain.feed.model.TeamStanding;
import com.alviren.mclaren.domain.logger.Logger;
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailHeroKt;
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailRouteKt;
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailScreenKt;
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailScreenState;
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailViewModel;
import com.alviren.mclaren.presentation.features.article_detail.RenderContentBlockKt;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderPromoBannerKt;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderTextWithMediaBlockKt;
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageRouteKt;
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageState;
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageViewModel;
import com.alviren.mclaren.presentation.features.dynamic_page.HeadedDynamicPageScreenKt;
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingScreenKt;
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingState;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.ZalbeTecImageCarouselViewKt;
import com.alviren.mclaren.presentation.features.shop.ShopRouteKt;
import com.alviren.mclaren.presentation.features.shop.ShopViewModel;
import com.alviren.mclaren.presentation.feed.CompetitionContentKt;
import com.alviren.mclaren.presentation.feed.PhotoHeroKt;
import com.alviren.mclaren.presentation.feed.model.DynamicFeedContext;
import com.alviren.mclaren.presentation.feed.partnergrid.TierConfig;
import com.alviren.mclaren.presentation.feed.partnergrid.TierSectionKt;
import com.alviren.mclaren.presentation.feed.standings.snapshot.racing.RacingDriverRowKt;
import com.alviren.mclaren.presentation.feed.standings.snapshot.racing.RacingStandingsRowConfig;
import com.alviren.mclaren.presentation.feed.standings.snapshot.racing.RacingTeamRowKt;
import com.alviren.mclaren.presentation.shared.button.StickyBottomButtonKt;
import com.alviren.mclaren.presentation.shared.button.StickyButtonConfig;
import com.alviren.mclaren.presentation.shared.card.QuoteCardContentKt;
import com.alviren.mclaren.toolkit.feed.FeedItemListKt;
import com.alviren.mclaren.toolkit.header.HeaderViewKt;
import com.alviren.mclaren.toolkit.richtext.ParagraphRenderConfig;
import com.alviren.mclaren.toolkit.richtext.RenderParagraphKt;
import com.alviren.mclaren.toolkit.tier.TierOverlayKt;
import com.alviren.mclaren.toolkit.ui_state.UiState;
import com.alviren.mclaren.toolkit.webview.ProvideWebViewEnvironmentKt;

import dev.chrisbanes.haze.HazeState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Implements the raw Function2 type, so invoke takes and returns Object. Every field is final and
 * set once in a constructor, so an instance replays the same call with the same arguments each
 * time it is invoked.
 */
public final class ComposableInvoker implements Function2 {
    /**
     * The caller's changed mask, forwarded with its lowest bit set. For kind 23 it instead holds
     * an ordinary int argument of the target, and the mask lives in defaults.
     */
    public final int changedFlags;
    /**
     * The default-arguments bitmask, forwarded unchanged to the target. For kind 23 it carries the
     * changed mask instead, because that target takes no defaults mask.
     */
    public final int defaults;
    /**
     * Typed Object rather than Modifier because kinds 3 and 27 put a Shapes value or an
     * ImmutableList in this slot. All other branches cast it to Modifier.
     */
    public final Object modifier;
    /**
     * The three argument slots have no fixed meaning. Each switch branch decides which slot feeds
     * which parameter position, and the order differs between branches, so read the matching case
     * before storing into a slot.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Selects the switch branch in invoke. Values 0 through 28 have their own case, and every
     * other value falls to the default branch.
     */
    public final int kind;

    /**
     * Fixes kind 1, the SelectionContainer branch. The selection goes to primary, its change
     * callback to secondary and the content lambda to tertiary, matching the order that branch
     * forwards them.
     */
    public ComposableInvoker(Modifier modifier, Selection selection, Function1 function1, Function2 function2, int changedFlags, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.primary = selection;
        this.secondary = function1;
        this.tertiary = function2;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    /**
     * Generic form for targets that take the Modifier first. The third parameter fills tertiary
     * and the fourth fills secondary, so parameter position does not match field name.
     */
    public ComposableInvoker(Modifier modifier, Object primary, Object tertiary, Object secondary, int changedFlags, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 20. The parameter order mirrors RenderTextWithMediaBlock's own order, block,
     * first callback, Modifier, second callback, and the two callbacks land in secondary and
     * tertiary in that order.
     */
    public ComposableInvoker(TextWithMediaBlock block, Function1 function1, Modifier modifier, Function1 function2, int changedFlags, int defaults) {
        this.kind = 20;
        this.primary = block;
        this.secondary = function1;
        this.modifier = modifier;
        this.tertiary = function2;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 23. The int second parameter is an ordinary argument of imageCarouselItem but is
     * stored in changedFlags. The last parameter, named defaults, is the real changed mask, and
     * the branch ORs it with 1.
     */
    public ComposableInvoker(Image image, int changedFlags, String str, Modifier modifier, Function0 function0, int defaults) {
        this.kind = 23;
        this.primary = image;
        this.changedFlags = changedFlags;
        this.secondary = str;
        this.modifier = modifier;
        this.tertiary = function0;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 17 for RenderContentBlock. The two Function1 callbacks are stored secondary then
     * tertiary, the same order the branch passes them after the Modifier.
     */
    public ComposableInvoker(ContentBlock block, Modifier modifier, Function1 function1, Function1 function2, int changedFlags, int defaults) {
        this.kind = 17;
        this.primary = block;
        this.modifier = modifier;
        this.secondary = function1;
        this.tertiary = function2;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    /**
     * Generic form for targets whose second argument is the Modifier, as in kinds 6, 7, 8, 14 and
     * 15. As in the other generic forms, the third parameter fills tertiary and the fourth fills
     * secondary.
     */
    public ComposableInvoker(Object primary, Modifier modifier, Object tertiary, Object secondary, int changedFlags, int defaults, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.modifier = modifier;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    /**
     * Generic form with the Modifier last. Its slot order primary, tertiary, secondary matches the
     * argument order of kinds 16, 18, 22, 26 and the default branch.
     */
    public ComposableInvoker(Object primary, Object tertiary, Object secondary, Modifier modifier, int changedFlags, int defaults, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    /**
     * The only constructor taking the modifier slot as Object, which lets kinds 3 and 27 store
     * Shapes or an ImmutableList there. Its order primary, tertiary, modifier, secondary also
     * matches kinds 5, 12, 13, 21, 24 and 28.
     */
    public ComposableInvoker(Object primary, Object tertiary, Object modifier, Object secondary, int changedFlags, int defaults, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.tertiary = tertiary;
        this.modifier = modifier;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    /**
     * When the third argument's static type is a Function, Java prefers this overload over the
     * all-Object one with the Modifier last. The third argument then lands in tertiary instead of
     * secondary, so argument order at the call site must account for which overload is chosen. Its
     * layout fits kinds 4, 9 and 19.
     */
    public ComposableInvoker(Object primary, Object secondary, Function tertiary, Modifier modifier, int changedFlags, int defaults, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    /**
     * Fits the LazyLayout branches, kinds 10 and 11. The item provider goes to tertiary, the
     * prefetch state to primary, and the measure policy, either a Function2 or a
     * LazyLayoutMeasurePolicy, is kept as a plain Object in secondary.
     */
    public ComposableInvoker(Function0 function0, Modifier modifier, LazyLayoutPrefetchState lazyLayoutPrefetchState, Object obj, int changedFlags, int defaults, int kind) {
        this.kind = kind;
        this.tertiary = function0;
        this.modifier = modifier;
        this.primary = lazyLayoutPrefetchState;
        this.secondary = obj;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    /**
     * Replays the stored call. composerArg must be a Composer and changedArg an Integer, otherwise
     * the casts throw, and a null changedArg throws when it is dereferenced. The Integer's value
     * is discarded because the captured masks are the ones forwarded. Every branch returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind is final, so an instance takes the same branch on every invocation.
        switch (kind) {
            // Casts run only here, on replay, so a slot holding the wrong type is not caught at
            // construction. It throws ClassCastException the first time the Composer calls invoke.
            case 0:
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) primary;
                Function0 function0 = (Function0) tertiary;
                Modifier modifier = (Modifier) this.modifier;
                Function1 function1 = (Function1) secondary;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PopupProperties popupProperties = ContextMenuUi_androidKt.a;
                // Every branch except kind 23 ORs 1 into the stored changed mask before passing it
                // through updateChangedFlags. For example, a stored 0b110 is sent as
                // updateChangedFlags(0b111), while defaults passes through untouched.
                ContextMenuUi_androidKt.ContextMenuPopup(popupPositionProvider, function0, modifier, function1, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The branch fixed by the Selection constructor. The content lambda from tertiary is
            // passed last, after the selection callback from secondary.
            case 1:
                Modifier modifier2 = (Modifier) this.modifier;
                Selection selection = (Selection) primary;
                Function1 onSelectionChange = (Function1) secondary;
                Function2 function2 = (Function2) tertiary;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SelectionContainerKt.SelectionContainer(modifier2, selection, onSelectionChange, function2, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // ShopRoute takes the Modifier first. Its two strings come from primary and then
            // tertiary, so swapping those slots swaps the route's string arguments.
            case 2:
                Modifier modifier3 = (Modifier) this.modifier;
                String str = (String) primary;
                String str2 = (String) tertiary;
                ShopViewModel shopViewModel = (ShopViewModel) secondary;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ShopRouteKt.ShopRoute(modifier3, str, str2, shopViewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // Here the modifier slot carries Shapes, not a Modifier. The cast succeeds only when
            // the instance was built through the Object-typed modifier constructor.
            case 3:
                Colors colors = (Colors) primary;
                Typography typography = (Typography) tertiary;
                Shapes shapes = (Shapes) this.modifier;
                Function2 themeContent = (Function2) secondary;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MaterialThemeKt.MaterialTheme(colors, typography, shapes, themeContent, composer4, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The second string comes from secondary and the callback from tertiary, the layout
            // produced by the Function-typed constructor.
            case 4:
                String str3 = (String) primary;
                String str4 = (String) secondary;
                Function0 competitionAction = (Function0) tertiary;
                Modifier modifier4 = (Modifier) this.modifier;
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CompetitionContentKt.CompetitionContent(str3, str4, competitionAction, modifier4, composer5, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The Shape passed last is taken from secondary, and the string from tertiary goes
            // second.
            case 5:
                ImageStyle imageStyle = (ImageStyle) primary;
                String str5 = (String) tertiary;
                Modifier modifier5 = (Modifier) this.modifier;
                Shape shape = (Shape) secondary;
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PhotoHeroKt.PhotoHero(imageStyle, str5, modifier5, shape, composer6, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The render config in tertiary is passed third, and the callback in secondary is
            // passed fourth, after the Modifier.
            case 6:
                Paragraph paragraph = (Paragraph) primary;
                Modifier modifier6 = (Modifier) this.modifier;
                ParagraphRenderConfig paragraphRenderConfig = (ParagraphRenderConfig) tertiary;
                Function1 paragraphCallback = (Function1) secondary;
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RenderParagraphKt.RenderParagraph(paragraph, modifier6, paragraphRenderConfig, paragraphCallback, composer7, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // Kinds 7 and 8 share one slot layout and the same RacingStandingsRowConfig type. They
            // differ only in the standing type and the row composable called.
            case 7:
                DriverStanding driverStanding = (DriverStanding) primary;
                Modifier modifier7 = (Modifier) this.modifier;
                RacingStandingsRowConfig racingStandingsRowConfig = (RacingStandingsRowConfig) tertiary;
                Function1 driverRowCallback = (Function1) secondary;
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RacingDriverRowKt.RacingDriverRow(driverStanding, modifier7, racingStandingsRowConfig, driverRowCallback, composer8, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // Mirrors the driver branch with a TeamStanding. A DriverStanding stored under this
            // kind fails the cast.
            case 8:
                TeamStanding teamStanding = (TeamStanding) primary;
                Modifier modifier8 = (Modifier) this.modifier;
                RacingStandingsRowConfig racingStandingsRowConfig2 = (RacingStandingsRowConfig) tertiary;
                Function1 teamRowCallback = (Function1) secondary;
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RacingTeamRowKt.RacingTeamRow(teamStanding, modifier8, racingStandingsRowConfig2, teamRowCallback, composer9, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The Function1 callback from secondary goes second, the Function0 action from
            // tertiary goes third, and the Modifier goes last.
            case 9:
                NotificationOnboardingState notificationOnboardingState = (NotificationOnboardingState) primary;
                Function1 onboardingCallback = (Function1) secondary;
                Function0 onboardingAction = (Function0) tertiary;
                Modifier modifier9 = (Modifier) this.modifier;
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NotificationOnboardingScreenKt.NotificationOnboardingScreen(notificationOnboardingState, onboardingCallback, onboardingAction, modifier9, composer10, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // Kinds 10 and 11 both call LazyLayout. The static type of the secondary cast picks
            // the overload: a Function2 measure policy here, a LazyLayoutMeasurePolicy in kind 11.
            case 10:
                Function0 itemProvider = (Function0) tertiary;
                Modifier modifier10 = (Modifier) this.modifier;
                LazyLayoutPrefetchState lazyLayoutPrefetchState = (LazyLayoutPrefetchState) primary;
                Function2 measurePolicy = (Function2) secondary;
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LazyLayoutKt.LazyLayout(itemProvider, modifier10, lazyLayoutPrefetchState, measurePolicy, composer11, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // Same slots as kind 10, but the object in secondary must implement
            // LazyLayoutMeasurePolicy for this cast to succeed.
            case 11:
                Function0 itemProvider2 = (Function0) tertiary;
                Modifier modifier11 = (Modifier) this.modifier;
                LazyLayoutPrefetchState lazyLayoutPrefetchState2 = (LazyLayoutPrefetchState) primary;
                LazyLayoutMeasurePolicy lazyLayoutMeasurePolicy = (LazyLayoutMeasurePolicy) secondary;
                Composer composer12 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LazyLayoutKt.LazyLayout(itemProvider2, modifier11, lazyLayoutPrefetchState2, lazyLayoutMeasurePolicy, composer12, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The hero image in primary and its Article in tertiary are passed first and second,
            // and the callback from secondary is passed last.
            case 12:
                ArticleHero.ArticleHeroImage articleHeroImage = (ArticleHero.ArticleHeroImage) primary;
                Article article = (Article) tertiary;
                Modifier modifier12 = (Modifier) this.modifier;
                Function1 heroCallback = (Function1) secondary;
                Composer composer13 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ArticleDetailHeroKt.ArticleImageHero(articleHeroImage, article, modifier12, heroCallback, composer13, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The LazyListState reference captured at construction is forwarded on every replay,
            // so the carousel keeps using that same state object.
            case 13:
                ArticleHero.ArticleMediaGallery articleMediaGallery = (ArticleHero.ArticleMediaGallery) primary;
                LazyListState lazyListState = (LazyListState) tertiary;
                Modifier modifier13 = (Modifier) this.modifier;
                Function1 carouselCallback = (Function1) secondary;
                Composer composer14 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ArticleDetailHeroKt.ArticleHeroCarousel(articleMediaGallery, lazyListState, modifier13, carouselCallback, composer14, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The back stack entry from primary is passed first and the string from tertiary
            // third. The view model from secondary is the fourth argument.
            case 14:
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) primary;
                Modifier modifier14 = (Modifier) this.modifier;
                String str6 = (String) tertiary;
                ArticleDetailViewModel articleDetailViewModel = (ArticleDetailViewModel) secondary;
                Composer composer15 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ArticleDetailRouteKt.ArticleDetailRoute_1vNtZOQ(navBackStackEntry, modifier14, str6, articleDetailViewModel, composer15, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The SnackbarHostState reference from tertiary is passed third, and the Function1
            // from secondary comes last before the Composer.
            case 15:
                ArticleDetailScreenState articleDetailScreenState = (ArticleDetailScreenState) primary;
                Modifier modifier15 = (Modifier) this.modifier;
                SnackbarHostState snackbarHostState = (SnackbarHostState) tertiary;
                Function1 screenCallback = (Function1) secondary;
                Composer composer16 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ArticleDetailScreenKt.ArticleDetailScreen(articleDetailScreenState, modifier15, snackbarHostState, screenCallback, composer16, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // Two Function0 actions: tertiary is passed second and secondary third. Which action
            // ends up where therefore depends on the constructor that stored them.
            case 16:
                UiState.Error error = (UiState.Error) primary;
                Function0 errorAction = (Function0) tertiary;
                Function0 errorSecondaryAction = (Function0) secondary;
                Modifier modifier16 = (Modifier) this.modifier;
                Composer composer17 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ArticleDetailScreenKt.ArticleDetailError(error, errorAction, errorSecondaryAction, modifier16, composer17, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // Both callbacks are Function1 and keep the secondary-then-tertiary order fixed by the
            // ContentBlock constructor.
            case 17:
                ContentBlock contentBlock = (ContentBlock) primary;
                Modifier modifier17 = (Modifier) this.modifier;
                Function1 blockCallback = (Function1) secondary;
                Function1 blockSecondaryCallback = (Function1) tertiary;
                Composer composer18 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RenderContentBlockKt.RenderContentBlock(contentBlock, modifier17, blockCallback, blockSecondaryCallback, composer18, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The HazeState comes from secondary and is passed third. The two strings from primary
            // and tertiary go first and second.
            case 18:
                String str7 = (String) primary;
                String str8 = (String) tertiary;
                HazeState hazeState = (HazeState) secondary;
                Modifier modifier18 = (Modifier) this.modifier;
                Composer composer19 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TierOverlayKt.TierOverlay(str7, str8, hazeState, modifier18, composer19, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The banner callbacks go secondary then tertiary, and the Modifier comes last.
            case 19:
                PromoBannerBlock promoBannerBlock = (PromoBannerBlock) primary;
                Function1 bannerCallback = (Function1) secondary;
                Function1 bannerSecondaryCallback = (Function1) tertiary;
                Modifier modifier19 = (Modifier) this.modifier;
                Composer composer20 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RenderPromoBannerKt.RenderPromoBanner(promoBannerBlock, bannerCallback, bannerSecondaryCallback, modifier19, composer20, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The Modifier sits third here, between the two callbacks, matching the
            // TextWithMediaBlock constructor's order.
            case 20:
                TextWithMediaBlock textWithMediaBlock = (TextWithMediaBlock) primary;
                Function1 mediaBlockCallback = (Function1) secondary;
                Modifier modifier20 = (Modifier) this.modifier;
                Function1 mediaBlockSecondaryCallback = (Function1) tertiary;
                Composer composer21 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RenderTextWithMediaBlockKt.RenderTextWithMediaBlock(textWithMediaBlock, mediaBlockCallback, modifier20, mediaBlockSecondaryCallback, composer21, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The ImmutableList in primary and the TierConfig in tertiary are passed first and
            // second, and the Function1 from secondary goes last.
            case 21:
                ImmutableList immutableList = (ImmutableList) primary;
                TierConfig tierConfig = (TierConfig) tertiary;
                Modifier modifier21 = (Modifier) this.modifier;
                Function1 tierCallback = (Function1) secondary;
                Composer composer22 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TierSectionKt.TierSection(immutableList, tierConfig, modifier21, tierCallback, composer22, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The button config comes first, then the Function0 from tertiary and the one from
            // secondary, then the Modifier.
            case 22:
                StickyButtonConfig stickyButtonConfig = (StickyButtonConfig) primary;
                Function0 primaryButtonAction = (Function0) tertiary;
                Function0 secondaryButtonAction = (Function0) secondary;
                Modifier modifier22 = (Modifier) this.modifier;
                Composer composer23 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StickyBottomButtonKt.StickyButtonsContent(stickyButtonConfig, primaryButtonAction, secondaryButtonAction, modifier22, composer23, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            case 23:
                // Here changedFlags carries a plain argument and defaults holds the changed flags.
                Image image = (Image) primary;
                String str9 = (String) secondary;
                Modifier modifier23 = (Modifier) this.modifier;
                Function0 imageAction = (Function0) tertiary;
                Composer composer24 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // This call has no defaults argument. For example, a stored changedFlags of 3 and
                // defaults of 4 produce imageCarouselItem(image, 3, str9, modifier, action,
                // composer, updateChangedFlags(5)).
                ZalbeTecImageCarouselViewKt.imageCarouselItem(image, changedFlags, str9, modifier23, imageAction, composer24, RecomposeScopeImplKt.updateChangedFlags(defaults | 1));
                return Unit.INSTANCE;
            // Also checks changedArg with getClass, but otherwise follows the usual handling:
            // changedFlags ORed with 1, and defaults passed on.
            case 24:
                String str10 = (String) primary;
                String str11 = (String) tertiary;
                Modifier modifier24 = (Modifier) this.modifier;
                Alignment.Horizontal horizontal = (Alignment.Horizontal) secondary;
                Composer composer25 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                QuoteCardContentKt.attributionText(str10, str11, modifier24, horizontal, composer25, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // FeedItemList takes the Modifier first, then the list state from primary, the padding
            // from tertiary and the content lambda from secondary.
            case 25:
                Modifier modifier25 = (Modifier) this.modifier;
                LazyListState lazyListState2 = (LazyListState) primary;
                PaddingValues paddingValues = (PaddingValues) tertiary;
                Function1 feedContent = (Function1) secondary;
                Composer composer26 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                FeedItemListKt.FeedItemList(modifier25, lazyListState2, paddingValues, feedContent, composer26, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The TextStyle from secondary is passed third, just before the Modifier.
            case 26:
                String str12 = (String) primary;
                String str13 = (String) tertiary;
                TextStyle textStyle = (TextStyle) secondary;
                Modifier modifier26 = (Modifier) this.modifier;
                Composer composer27 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                HeaderViewKt.HeaderContent(str12, str13, textStyle, modifier26, composer27, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The modifier slot holds an ImmutableList here, passed third. The Context and Logger
            // come from primary and tertiary, and the content lambda from secondary.
            case 27:
                Context context = (Context) primary;
                Logger logger = (Logger) tertiary;
                ImmutableList immutableList2 = (ImmutableList) this.modifier;
                Function2 webViewContent = (Function2) secondary;
                Composer composer28 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ProvideWebViewEnvironmentKt.ProvideWebViewEnvironment(context, logger, immutableList2, webViewContent, composer28, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // The string from primary goes first and the back stack entry from tertiary second.
            // The view model from secondary follows the Modifier.
            case 28:
                String str14 = (String) primary;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) tertiary;
                Modifier modifier27 = (Modifier) this.modifier;
                DynamicPageViewModel dynamicPageViewModel = (DynamicPageViewModel) secondary;
                Composer composer29 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                DynamicPageRouteKt.DynamicPageRoute(str14, navBackStackEntry2, modifier27, dynamicPageViewModel, composer29, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
            // Handles kind 29 and any other value without its own case. The casts assume a
            // DynamicFeedContext in primary and a DynamicPageState in tertiary, so an unlisted
            // kind with other slot types throws here.
            default:
                DynamicFeedContext dynamicFeedContext = (DynamicFeedContext) primary;
                DynamicPageState dynamicPageState = (DynamicPageState) tertiary;
                Function1 pageCallback = (Function1) secondary;
                Modifier modifier28 = (Modifier) this.modifier;
                Composer composer30 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                HeadedDynamicPageScreenKt.HeadedDynamicPageScreen(dynamicFeedContext, dynamicPageState, pageCallback, modifier28, composer30, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
