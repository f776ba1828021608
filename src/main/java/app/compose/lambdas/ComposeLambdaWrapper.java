/*
 * Packs up to three object arguments and two int flag words with a selector number, so one
 * Function2 class can make any of thirty composable calls when it is invoked with a Composer. Five
 * constructors fill the same six final fields. Two of them fix the selector at 25 or 26, and the
 * other three take it from the caller and differ only in which parameter carries the Modifier or
 * the function. invoke switches on the selector, casts the stored objects to the types that
 * branch's callee takes, and passes them on with the supplied Composer and flags derived from the
 * stored ints. The selector must match the types placed in the fields, because the casts are
 * checked only when invoke runs.
 */
package app.compose.lambdas;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.material.BadgeKt;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.alviren.mclaren.domain.common.model.CardListItem;
import com.alviren.mclaren.domain.common.model.WebExperienceItem;
import com.alviren.mclaren.domain.common.model.content.Heading;
import com.alviren.mclaren.domain.feed.model.Countdown;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.feed.model.MembershipBenefits;
import com.alviren.mclaren.domain.permissions.model.PermissionGroup;
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType;
import com.alviren.mclaren.presentation.features.onboarding.OnboardingScreenKt;
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingRouteKt;
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingViewModel;
import com.alviren.mclaren.presentation.features.privacy.PrivacyScreenKt;
import com.alviren.mclaren.presentation.features.privacy.PrivacyScreenState;
import com.alviren.mclaren.presentation.features.race_centre.components.header.ZalbeTecHeaderKt;
import com.alviren.mclaren.presentation.features.shop.ShopScreenKt;
import com.alviren.mclaren.presentation.features.shop.ShopViewState;
import com.alviren.mclaren.presentation.feed.CompetitionCardKt;
import com.alviren.mclaren.presentation.feed.MerchandiseCardKt;
import com.alviren.mclaren.presentation.feed.UpgradeBannerCardKt;
import com.alviren.mclaren.presentation.feed.article.ArticleCarouselCardKt;
import com.alviren.mclaren.presentation.feed.article.ArticleCarouselItemCardKt;
import com.alviren.mclaren.presentation.feed.article.RelatedArticleRowsKt;
import com.alviren.mclaren.presentation.feed.article.RelatedArticlesCardKt;
import com.alviren.mclaren.presentation.feed.benefits.MemberBenefitsKt;
import com.alviren.mclaren.presentation.feed.herocard.BuildupStickyHeaderKt;
import com.alviren.mclaren.presentation.feed.list.ListCardKt;
import com.alviren.mclaren.presentation.feed.list.ListTagConfig;
import com.alviren.mclaren.presentation.feed.trackmap.TrackMapCardKt;
import com.alviren.mclaren.presentation.feed.video.FeedVideoViewKt;
import com.alviren.mclaren.presentation.permissions.compose.SettingsRationaleDialogKt;
import com.alviren.mclaren.presentation.shared.webexperience.WebExperienceViewKt;
import com.alviren.mclaren.toolkit.richtext.RenderHeadingKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.logger.Level;
import org.koin.dsl.KoinConfiguration;

/**
 * invoke reads the final fields and never writes them, so one instance can be invoked repeatedly
 * with a fresh Composer each time and will make the same call with the same arguments.
 */
public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Holds the Modifier in most branches, but branches 16, 20, 24, 25 and 26 read it as something
     * else: a Function0, a KoinConfiguration, a HeroCard, a LazyLayoutItemProvider or an uncast
     * value.
     */
    public final Object firstArg;
    /**
     * Usually the callee's main data argument, such as a view state, feed item or list; its
     * required type depends entirely on the selector.
     */
    public final Object secondArg;
    /**
     * Usually a callback (Function0 to Function3), but some branches read it as a ListTagConfig, a
     * NotificationOnboardingViewModel or a String, and case 25 forwards it uncast.
     */
    public final Object thirdArg;
    /**
     * In most branches this is OR-ed with 1 and run through updateChangedFlags; in cases 25 and 26
     * it is instead forwarded unchanged as a plain int argument.
     */
    public final int changed;
    /**
     * Passed unchanged as the callee's last int in most branches; cases 25 and 26 use it as the
     * flag word instead, so the two ints swap roles there.
     */
    public final int defaultBits;
    /**
     * Values 0 to 28 pick a matching case and any other value falls to the default branch; the
     * first two constructors hard-code 25 and 26, and the rest accept it from the caller.
     */
    public final int selector;

    /**
     * Fixes the selector at 25, the only branch that casts firstArg to LazyLayoutItemProvider;
     * secondArg and thirdArg are forwarded without casts.
     */
    public ComposeLambdaWrapper(LazyLayoutItemProvider itemProvider, Object secondArg, int changed, Object thirdArg, int defaultBits) {
        this.selector = 25;
        this.firstArg = itemProvider;
        this.secondArg = secondArg;
        this.changed = changed;
        this.thirdArg = thirdArg;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes the selector at 26; firstArg may be any object, defaultBits becomes the flag word, and
     * changed is forwarded as a plain int.
     */
    public ComposeLambdaWrapper(Object firstArg, int changed, LazyLayoutPinnedItemList pinnedItemList, Function2 function2, int defaultBits) {
        this.selector = 26;
        this.firstArg = firstArg;
        this.changed = changed;
        this.secondArg = pinnedItemList;
        this.thirdArg = function2;
        this.defaultBits = defaultBits;
    }

    /**
     * Stores the Modifier in firstArg even though it is the second parameter; this and the next
     * constructor produce identical fields for the same values and differ only in parameter order.
     */
    public ComposeLambdaWrapper(Object secondArg, Modifier modifier, Object thirdArg, int changed, int defaultBits, int selector) {
        this.selector = selector;
        this.secondArg = secondArg;
        this.firstArg = modifier;
        this.thirdArg = thirdArg;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    /**
     * Takes thirdArg as a plain Object, which the default branch needs because its String cannot
     * be passed through the Function-typed constructor.
     */
    public ComposeLambdaWrapper(Object secondArg, Object thirdArg, Modifier modifier, int changed, int defaultBits, int selector) {
        this.selector = selector;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = modifier;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    /**
     * Takes firstArg as a plain Object and thirdArg as a kotlin.Function, so it can build branches
     * without a Modifier, such as 16 (Function0), 20 (KoinConfiguration) and 24 (HeroCard).
     */
    public ComposeLambdaWrapper(Object firstArg, Object secondArg, Function function, int changed, int defaultBits, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = function;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    /**
     * changedArg is ignored and the stored ints supply the flags, so the flags are fixed at
     * construction; a composerArg that is not a Composer fails the cast in every branch, and each
     * branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int selector = this.selector;
        int defaultBits = this.defaultBits;
        int changed = this.changed;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // A mismatch between the selector and the stored types shows up here as a
        // ClassCastException from the branch's casts, never earlier at construction.
        switch (selector) {
            // The Modifier comes before the colors here, the reverse of case 1, although both
            // branches read the same fields.
            case 0:
                ContextMenuUi_androidKt.ContextMenuColumnBuilder(
                        (Modifier) first,
                        (ContextMenuColors) second,
                        ((Function1) third),
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // Takes a Function3 content lambda where case 0 takes a Function1; the flags are
            // derived the same way, for example changed 6 becomes 6 | 1 = 7 before
            // updateChangedFlags.
            case 1:
                ContextMenuUi_androidKt.ContextMenuColumn(
                        (ContextMenuColors) second,
                        (Modifier) first,
                        ((Function3) third),
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // The fields are passed in the order state, Modifier, callback, which most later
            // branches repeat.
            case 2:
                ShopScreenKt.ShopScreen(
                        (ShopViewState) second,
                        (Modifier) first,
                        (Function1) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // Same layout as case 2, but secondArg must be a String.
            case 3:
                ShopScreenKt.ShopWebView(
                        (String) second,
                        (Modifier) first,
                        (Function1) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // Both secondArg and thirdArg are cast to Function3, so neither slot holds plain data
            // here.
            case 4:
                BadgeKt.BadgedBox(
                        (Function3) second,
                        (Modifier) first,
                        ((Function3) third),
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // Passes a List, the Modifier and a Function2 in the usual data, Modifier, lambda
            // order.
            case 5:
                ListItemKt.a(
                        (List) second,
                        (Modifier) first,
                        ((Function2) third),
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // The SnackbarHostState comes from secondArg and the Function3 from thirdArg, after
            // the Modifier.
            case 6:
                SnackbarHostKt.SnackbarHost(
                        (SnackbarHostState) second,
                        (Modifier) first,
                        (Function3) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // Passes a FeedItem, the Modifier and a Function0, with the same flag handling as the
            // other cases.
            case 7:
                OnboardingScreenKt.a(
                        (FeedItem) second,
                        (Modifier) first,
                        (Function0) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // Cases 8 to 10 pass thirdArg before firstArg, so the callback precedes the Modifier,
            // unlike the card branches from case 11 on.
            case 8:
                CompetitionCardKt.CompetitionCard(
                        (FeedItem.CompetitionEntryCard) second,
                        (Function1) third,
                        (Modifier) first,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // Same callback-before-Modifier order as case 8, with a MerchandiseCard in secondArg.
            case 9:
                MerchandiseCardKt.MerchandiseCard(
                        (FeedItem.MerchandiseCard) second,
                        (Function1) third,
                        (Modifier) first,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // Same order again, with an UpgradeBannerCard in secondArg.
            case 10:
                UpgradeBannerCardKt.UpgradeBannerCard(
                        (FeedItem.UpgradeBannerCard) second,
                        (Function1) third,
                        (Modifier) first,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // From here through case 15 the order returns to data, Modifier, Function1.
            case 11:
                ArticleCarouselCardKt.ArticleCarouselCard(
                        (FeedItem.ArticleCarousel) second,
                        (Modifier) first,
                        (Function1) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // secondArg must be a single FeedItem.Article rather than the carousel that case 11
            // expects.
            case 12:
                ArticleCarouselItemCardKt.ArticleCarouselItemCard(
                        (FeedItem.Article) second,
                        (Modifier) first,
                        (Function1) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // The ImmutableList is cast without an element type, so a list holding the wrong
            // elements is not caught by this cast.
            case 13:
                RelatedArticleRowsKt.RelatedArticlesRows(
                        (ImmutableList) second,
                        (Modifier) first,
                        (Function1) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // A RelatedArticles feed item in secondArg, in the same order as case 13.
            case 14:
                RelatedArticlesCardKt.RelatedArticlesCard(
                        (FeedItem.RelatedArticles) second,
                        (Modifier) first,
                        (Function1) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // A Heading in secondArg with a Function1 in thirdArg, the same layout as the feed
            // cards.
            case 15:
                RenderHeadingKt.RenderHeading(
                        (Heading) second,
                        (Modifier) first,
                        (Function1) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // No Modifier here: firstArg is a Function0 and secondArg a PopupPositionProvider, so
            // the instance must come from the constructor that takes firstArg as a plain Object.
            case 16:
                ExposedDropdownMenuPopup_androidKt.ExposedDropdownMenuPopup(
                        (Function0) first,
                        (PopupPositionProvider) second,
                        ((Function2) third),
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // thirdArg is a ListTagConfig passed as data, not a lambda, and it follows the
            // Modifier.
            case 17:
                MemberBenefitsKt.MemberBenefits(
                        (MembershipBenefits) second,
                        (Modifier) first,
                        (ListTagConfig) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // A WebExperienceItem in secondArg in the standard data, Modifier, Function1 order.
            case 18:
                WebExperienceViewKt.WebExperienceView(
                        (WebExperienceItem) second,
                        (Modifier) first,
                        (Function1) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // A TrackMap feed item, with the same layout as case 18.
            case 19:
                TrackMapCardKt.TrackMapCard(
                        (FeedItem.TrackMap) second,
                        (Modifier) first,
                        (Function1) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // firstArg holds a KoinConfiguration and secondArg a Koin logger Level, with the
            // content Function2 in thirdArg; no Modifier is involved.
            case 20:
                KoinApplicationKt.KoinMultiplatformApplication(
                        (KoinConfiguration) first,
                        (Level) second,
                        (Function2) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // The roles are reversed: secondArg holds the Function0 callback and thirdArg the view
            // model object.
            case 21:
                NotificationOnboardingRouteKt.NotificationOnboardingRoute(
                        (Function0) second,
                        (Modifier) first,
                        (NotificationOnboardingViewModel) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // The Video item comes first, then thirdArg's Function0 ahead of the Modifier,
            // matching the callback-first order of cases 8 to 10.
            case 22:
                FeedVideoViewKt.VideoThumbnailError(
                        (FeedItem.Video) second,
                        (Function0) third,
                        (Modifier) first,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // A PrivacyScreenState in secondArg and a callback in thirdArg.
            case 23:
                PrivacyScreenKt.PrivacyScreen(
                        (PrivacyScreenState) second,
                        (Modifier) first,
                        (Function1) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // firstArg holds the HeroCard and secondArg a Countdown, with a Function0 in thirdArg;
            // like cases 16 and 20 there is no Modifier.
            case 24:
                BuildupStickyHeaderKt.BuildupStickyHeader(
                        (FeedItem.HeroCard) first,
                        (Countdown) second,
                        (Function0) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // No default-bits int follows the flags in this call, and secondArg and thirdArg are
            // forwarded uncast; for example, defaultBits 4 becomes 4 | 1 = 5 before
            // updateChangedFlags.
            case 25:
                // Here "defaultBits" carries the changed flags and "changed" the index argument
                LazyLayoutItemContentFactoryKt.a(
                        (LazyLayoutItemProvider) first,
                        second,
                        changed,
                        third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1));
                return unit;
            // Same swap as case 25: changed goes in as the plain int after firstArg, and
            // defaultBits | 1 becomes the flags; firstArg is forwarded uncast, so any object or
            // null passes.
            case 26:
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(
                        first,
                        changed,
                        (LazyLayoutPinnedItemList) second,
                        ((Function2) third),
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1));
                return unit;
            // The ListTagConfig from thirdArg precedes the Modifier from firstArg, unlike case 17,
            // which passes it after the Modifier.
            case 27:
                ListCardKt.ListItemText(
                        (CardListItem) second,
                        (ListTagConfig) third,
                        (Modifier) first,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // A PermissionGroup in secondArg with a Function1 in thirdArg.
            case 28:
                SettingsRationaleDialogKt.SettingsRationaleDialog(
                        (PermissionGroup) second,
                        (Modifier) first,
                        (Function1) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
            // Catches selector 29 and every value outside 0 to 28, including negatives; thirdArg
            // must be a String, which only the two Modifier-taking constructors with a selector
            // parameter can store, since String is not a kotlin.Function.
            default:
                ZalbeTecHeaderKt.SessionStateBadge(
                        (SessionStateType) second,
                        (Modifier) first,
                        (String) third,
                        (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaultBits);
                return unit;
        }
    }
}
