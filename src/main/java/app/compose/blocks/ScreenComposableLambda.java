/*
 * Wraps one of thirty composable calls as a Function2 taking a Composer and a boxed Integer.
 * invoke switches on kind, casts first and second to the target's parameter types and calls the
 * target with the given Composer. The Integer argument is dereferenced, but its value is never
 * read; the stored ints drive the call. Most kinds pass flags ORed with 1 through
 * updateChangedFlags and forward changed unaltered as a trailing int. Kinds 0, 14, 16, 24, 26 and
 * 28 instead pass flags as an ordinary int argument and feed changed, ORed with 1, into
 * updateChangedFlags.
 */
package app.compose.blocks;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import com.alviren.mclaren.domain.articles.model.ArticleHero;
import com.alviren.mclaren.domain.common.model.Image;
import com.alviren.mclaren.domain.common.model.content.ContentNode;
import com.alviren.mclaren.domain.feed.model.Countdown;
import com.alviren.mclaren.domain.feed.model.DriverStanding;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.feed.model.RaceResult;
import com.alviren.mclaren.domain.feed.model.Sponsor;
import com.alviren.mclaren.domain.feed.model.TeamStanding;
import com.alviren.mclaren.domain.zalbetec.model.TyreCompound;
import com.alviren.mclaren.presentation.design_system.theme.library.preview.PreviewHelpersKt;
import com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerScreenKt;
import com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerScreenState;
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailHeroKt;
import com.alviren.mclaren.presentation.features.onboarding.OnboardingRouteKt;
import com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation.GuestUserConfirmationRouteKt;
import com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation.GuestUserConfirmationViewModel;
import com.alviren.mclaren.presentation.features.onboarding.landing.LandingViewModel;
import com.alviren.mclaren.presentation.features.onboarding.mrcsignup.MrcSignupRouteKt;
import com.alviren.mclaren.presentation.features.onboarding.mrcsignup.MrcSignupViewModel;
import com.alviren.mclaren.presentation.features.privacy.PrivacyRouteKt;
import com.alviren.mclaren.presentation.features.privacy.PrivacyViewModel;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecRouteKt;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel;
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.LiveDriverCardKt;
import com.alviren.mclaren.presentation.feed.FeedShimmerLoaderKt;
import com.alviren.mclaren.presentation.feed.LoaderMode;
import com.alviren.mclaren.presentation.feed.PromoBannerCardKt;
import com.alviren.mclaren.presentation.feed.SponsorHeaderKt;
import com.alviren.mclaren.presentation.feed.UpgradeBannerCardKt;
import com.alviren.mclaren.presentation.feed.herocard.HeroCardCountdownKt;
import com.alviren.mclaren.presentation.feed.herocard.HeroCardLiveBadgeKt;
import com.alviren.mclaren.presentation.feed.herocard.HeroCardTopContentKt;
import com.alviren.mclaren.presentation.feed.herocard.LiveStickyHeaderKt;
import com.alviren.mclaren.presentation.feed.standings.StandingsStickyComponentsRendererKt;
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.DriverRowKt;
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.RaceResultRowKt;
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.TeamRowKt;
import com.alviren.mclaren.toolkit.richtext.RenderTableKt;
import com.alviren.mclaren.toolkit.scaffold.app_bars.top.AppTopBarKt;
import com.alviren.mclaren.toolkit.statistics.TrackStatsCardKt;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lazy.scroll.LazyListItemProviderImpl;

import lazygrid.LazyGridFocusState;

import lazyitems.LazyItemProvider;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.Koin;

public final class ScreenComposableLambda implements Function2 {
    /**
     * Kinds 0 to 28 each have their own case; every other value, negative ones included, reaches
     * the ArticleWebExperienceHero default.
     */
    public final int kind;
    /**
     * Cast per kind to a feed model, a Modifier, a callback, a Koin instance or an item provider
     * whose Item method is called.
     */
    public final Object first;
    /**
     * In most kinds this holds the flags word that is ORed with 1. In kinds 0, 14, 16, 24, 26 and
     * 28 it is a plain int argument, placed before second in the target's parameter list.
     */
    public final int flags;
    /**
     * Usually a Modifier, callback or view model cast per kind. The Item branches pass it on with
     * no cast, so any object, null included, reaches Item.
     */
    public final Object second;
    /**
     * Forwarded unaltered as the final int in most kinds. In the kinds that use flags as an
     * argument, it is instead ORed with 1 and becomes the flags.
     */
    public final int changed;

    /**
     * The overloads differ only in whether flags comes before or after second, and both store the
     * same five fields. Nothing ties kind to the argument types, so a mismatch fails only at the
     * cast in invoke.
     */
    public ScreenComposableLambda(Object first, int flags, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flags = flags;
        this.second = second;
        this.changed = changed;
    }

    public ScreenComposableLambda(Object first, Object second, int flags, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * composerArg must be a Composer and changedArg an Integer, or the cast in the chosen branch
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kindValue = kind;
        int changedValue = changed;
        int flagsValue = flags;
        Object secondValue = second;
        Object firstValue = first;
        // Every branch returns Unit.INSTANCE, so the result carries no data and the call matters
        // only for the composable it invokes.
        switch (kindValue) {
            case 0:
                FeedItem.Standings standings = (FeedItem.Standings) firstValue;
                Function1 function1 = (Function1) secondValue;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LinkedHashMap linkedHashMap = StandingsStickyComponentsRendererKt.componentMap;
                // Kind 0: a FeedItem.Standings first and a Function1 second, with flags passed
                // between them as an int. For example, changed 4 reaches updateChangedFlags as 5.
                StandingsStickyComponentsRendererKt.standingsContentSection(standings, flagsValue, function1, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) firstValue;
                LandingViewModel landingViewModel = (LandingViewModel) secondValue;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kinds 1, 2, 11 and 25 share one shape: a Function0 first, a view model second,
                // and a route composable called with both. For example, flags 0 becomes
                // updateChangedFlags(1) and changed is the trailing int.
                OnboardingRouteKt.OnboardingRoute(function0, landingViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 2:
                Function0 function02 = (Function0) firstValue;
                GuestUserConfirmationViewModel guestUserConfirmationViewModel = (GuestUserConfirmationViewModel) secondValue;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                GuestUserConfirmationRouteKt.GuestUserConfirmationRoute(function02, guestUserConfirmationViewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 3:
                Modifier modifier = (Modifier) firstValue;
                LoaderMode loaderMode = (LoaderMode) secondValue;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kinds 3, 12, 15 and 17 put the Modifier first; here it is followed by the
                // LoaderMode for FeedShimmerLoader.
                FeedShimmerLoaderKt.FeedShimmerLoader(modifier, loaderMode, composer4, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 4:
                Image image = (Image) firstValue;
                Modifier modifier2 = (Modifier) secondValue;
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kinds 4 to 9, 18 to 20, 23, 27 and the default share one shape: a model object
                // first, a Modifier second, and the usual flags handling.
                PromoBannerCardKt.PromoBannerImageSection(image, modifier2, composer5, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 5:
                Sponsor sponsor = (Sponsor) firstValue;
                Modifier modifier3 = (Modifier) secondValue;
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SponsorHeaderKt.SponsorHeader(sponsor, modifier3, composer6, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 6:
                FeedItem.UpgradeBannerCard upgradeBannerCard = (FeedItem.UpgradeBannerCard) firstValue;
                Modifier modifier4 = (Modifier) secondValue;
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The cast is to the narrower FeedItem.UpgradeBannerCard, so a FeedItem of another
                // subtype throws here, whereas kind 23 accepts any FeedItem.
                UpgradeBannerCardKt.UpgradeMessageContent(upgradeBannerCard, modifier4, composer7, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 7:
                DriverStanding driverStanding = (DriverStanding) firstValue;
                Modifier modifier5 = (Modifier) secondValue;
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                DriverRowKt.DriverRow(driverStanding, modifier5, composer8, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 8:
                RaceResult raceResult = (RaceResult) firstValue;
                Modifier modifier6 = (Modifier) secondValue;
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RaceResultRowKt.RaceResultRow(raceResult, modifier6, composer9, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 9:
                TeamStanding teamStanding = (TeamStanding) firstValue;
                Modifier modifier7 = (Modifier) secondValue;
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TeamRowKt.TeamRow(teamStanding, modifier7, composer10, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 10:
                ContentNode contentNode = (ContentNode) firstValue;
                Color color = (Color) secondValue;
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 10 passes a Color object, not a Modifier, as the second argument to
                // RenderTable.
                RenderTableKt.RenderTable(contentNode, color, composer11, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 11:
                Function0 function03 = (Function0) firstValue;
                MrcSignupViewModel mrcSignupViewModel = (MrcSignupViewModel) secondValue;
                Composer composer12 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MrcSignupRouteKt.MrcSignupRoute(function03, mrcSignupViewModel, composer12, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 12:
                Modifier modifier8 = (Modifier) firstValue;
                Function3 function3 = (Function3) secondValue;
                Composer composer13 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 12 hands the Function3 in second to ThemedSurfaceWithColumn without
                // wrapping it.
                PreviewHelpersKt.ThemedSurfaceWithColumn(modifier8, function3, composer13, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 13:
                Koin koin = (Koin) firstValue;
                Function2 function2 = (Function2) secondValue;
                Composer composer14 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ProvidableCompositionLocal providableCompositionLocal = KoinApplicationKt.a;
                // Kind 13 passes a Koin instance and a Function2 to KoinContext, with the flags
                // handled as in the other two-object kinds.
                KoinApplicationKt.KoinContext(koin, function2, composer14, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 14:
                ((Integer) changedArg).intValue();
                ((LazyListItemProviderImpl) firstValue).Item(flagsValue, secondValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
            case 15:
                Modifier modifier9 = (Modifier) firstValue;
                Function0 function04 = (Function0) secondValue;
                Composer composer15 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 15 passes the Modifier first and the Function0 second, in that order, to
                // ScheduleTopBarButton.
                AppTopBarKt.ScheduleTopBarButton(modifier9, function04, composer15, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 16:
                ((Integer) changedArg).intValue();
                ((LazyGridFocusState) firstValue).Item(flagsValue, secondValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
            case 17:
                Modifier modifier10 = (Modifier) firstValue;
                PrivacyViewModel privacyViewModel = (PrivacyViewModel) secondValue;
                Composer composer16 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 17 takes the Modifier first and the view model second, the reverse of the
                // callback-then-view-model route kinds.
                PrivacyRouteKt.PrivacyRoute(modifier10, privacyViewModel, composer16, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 18:
                Countdown countdown = (Countdown) firstValue;
                Modifier modifier11 = (Modifier) secondValue;
                Composer composer17 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                HeroCardCountdownKt.HeroCardCountdown(countdown, modifier11, composer17, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 19:
                TextStyle textStyle = (TextStyle) firstValue;
                Modifier modifier12 = (Modifier) secondValue;
                Composer composer18 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                HeroCardLiveBadgeKt.LiveBadge(textStyle, modifier12, composer18, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 20:
                FeedItem.HeroCard heroCard = (FeedItem.HeroCard) firstValue;
                Modifier modifier13 = (Modifier) secondValue;
                Composer composer19 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kinds 20 and 21 both cast first to FeedItem.HeroCard; only the second object and
                // the target composable differ.
                HeroCardTopContentKt.HeroCardTopContent(heroCard, modifier13, composer19, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 21:
                FeedItem.HeroCard heroCard2 = (FeedItem.HeroCard) firstValue;
                Function0 function05 = (Function0) secondValue;
                Composer composer20 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 21 pairs the HeroCard with a Function0 rather than a Modifier.
                LiveStickyHeaderKt.LiveStickyHeader(heroCard2, function05, composer20, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 22:
                AccessBlockerScreenState accessBlockerScreenState = (AccessBlockerScreenState) firstValue;
                Function1 function12 = (Function1) secondValue;
                Composer composer21 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 22 pairs an AccessBlockerScreenState with a Function1, while kind 23
                // renders a single FeedItem through AccessBlockerItemView.
                AccessBlockerScreenKt.AccessBlockerScreen(accessBlockerScreenState, function12, composer21, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 23:
                FeedItem feedItem = (FeedItem) firstValue;
                Modifier modifier14 = (Modifier) secondValue;
                Composer composer22 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AccessBlockerScreenKt.AccessBlockerItemView(feedItem, modifier14, composer22, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 24:
                ((Integer) changedArg).intValue();
                ((LazyItemProvider) firstValue).Item(flagsValue, secondValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
            case 25:
                Function0 function06 = (Function0) firstValue;
                ZalbeTecViewModel zalbeTecViewModel = (ZalbeTecViewModel) secondValue;
                Composer composer23 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ZalbeTecRouteKt.ZalbeTecRoute(function06, zalbeTecViewModel, composer23, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 26:
                ((Integer) changedArg).intValue();
                ((PagerLazyLayoutItemProvider) firstValue).Item(flagsValue, secondValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
            case 27:
                FeedItem.TrackStats trackStats = (FeedItem.TrackStats) firstValue;
                Modifier modifier15 = (Modifier) secondValue;
                Composer composer24 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The cast is to FeedItem.TrackStats, so, as in kind 6, other FeedItem subtypes
                // fail here.
                TrackStatsCardKt.TrackStatsCard(trackStats, modifier15, composer24, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
            case 28:
                TyreCompound tyreCompound = (TyreCompound) firstValue;
                Modifier m = (Modifier) secondValue;
                Composer composer25 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                float f = LiveDriverCardKt.cardSize;
                // Kind 28 mixes the two shapes: TyreCompound and Modifier come from first and
                // second, but flags is inserted between them as an int and changed becomes the
                // flags. changedArg is only dereferenced via getClass, so null still throws here.
                LiveDriverCardKt.TyrePitStats(tyreCompound, flagsValue, m, composer25, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
            default:
                ArticleHero.ArticleWebExperience articleWebExperience = (ArticleHero.ArticleWebExperience) firstValue;
                Modifier modifier16 = (Modifier) secondValue;
                Composer composer26 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // A kind outside 0 to 28, for example 29 or -1, arrives here and throws
                // ClassCastException unless first is an ArticleWebExperience.
                ArticleDetailHeroKt.ArticleWebExperienceHero(articleWebExperience, modifier16, composer26, RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), changedValue);
                return Unit.INSTANCE;
        }
    }
}
