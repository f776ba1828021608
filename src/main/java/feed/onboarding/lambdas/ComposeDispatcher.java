/*
 * Replays one of twenty-two composables with arguments captured earlier, in the shape Compose uses
 * for restart lambdas: a Function2 taking a Composer and an int flag. A constructor stores a
 * selector kind, two arguments, the caller's changed flags and a defaults mask. When invoke is
 * later called with a Composer, the switch on kind casts the two stored arguments to the chosen
 * composable's parameter types. It then forwards them with the composer, the updated flags and the
 * unchanged mask. All fields are final, so one instance repeats the same call each time it is
 * invoked.
 */
package feed.onboarding.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;

import com.alviren.mclaren.domain.articles.model.ImageBlock;
import com.alviren.mclaren.domain.articles.model.PollBlock;
import com.alviren.mclaren.domain.articles.model.QuizBlock;
import com.alviren.mclaren.domain.articles.model.QuoteBlock;
import com.alviren.mclaren.domain.articles.model.SocialBlock;
import com.alviren.mclaren.domain.commentary.model.CommentaryItem;
import com.alviren.mclaren.domain.common.model.SocialPlatform;
import com.alviren.mclaren.domain.common.model.content.AccordionImageBlock;
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderAccordionImageKt;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderImageKt;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderPollKt;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderQuizKt;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderQuoteKt;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderSocialKt;
import com.alviren.mclaren.presentation.features.club.ClubRouteKt;
import com.alviren.mclaren.presentation.features.club.ClubViewModel;
import com.alviren.mclaren.presentation.features.discover.DiscoverRouteKt;
import com.alviren.mclaren.presentation.features.discover.DiscoverViewModel;
import com.alviren.mclaren.presentation.features.notifications.NotificationsRouteKt;
import com.alviren.mclaren.presentation.features.notifications.NotificationsViewModel;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.CommentaryItemRendererKt;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.ZalbeTecImageGalleryKt;
import com.alviren.mclaren.presentation.features.race_centre.nav.ZalbeTecNavigationKt;
import com.alviren.mclaren.presentation.features.racing.RacingRouteKt;
import com.alviren.mclaren.presentation.features.racing.RacingViewModel;
import com.alviren.mclaren.presentation.features.security.SecurityRouteKt;
import com.alviren.mclaren.presentation.features.security.SecurityViewModel;
import com.alviren.mclaren.presentation.features.settings.SettingsRouteKt;
import com.alviren.mclaren.presentation.features.settings.SettingsViewModel;
import com.alviren.mclaren.presentation.feed.onboarding.OnboardingImageCarouselViewKt;
import com.alviren.mclaren.presentation.feed.poll.PollCardKt;
import com.alviren.mclaren.presentation.feed.quiz.QuizCardKt;
import com.alviren.mclaren.presentation.feed.racing.driver.DriverProfileCardItemKt;
import com.alviren.mclaren.presentation.feed.racing.driver.HeroDriverProfileCardKt;
import com.alviren.mclaren.presentation.feed.social.SocialMediaCardContentKt;
import com.alviren.mclaren.presentation.feed.social.SocialMediaCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for composables: re-invokes the composable selected by kind with its saved arguments.
 */
public final class ComposeDispatcher implements Function2 {
    /**
     * Selects the composable in invoke. The values 0 to 20 each map to their own case, and every
     * other value, negative ones included, falls to the default branch and renders
     * SocialMediaCard.
     */
    public final int kind;
    /**
     * Holds the Modifier for every kind except 12, where it holds the IsFeatureEnabledUseCase
     * passed to ZalbeTecFeatureGate.
     */
    public final Object first;
    /**
     * The composable's main argument: a feed item, content block, commentary item or platform for
     * most kinds, a view model for the route kinds 10, 13, 14, 17, 18 and 19, and a Function0 for
     * kind 12. It is cast only when invoke runs, so a mismatch with kind surfaces there as a
     * ClassCastException, not at construction.
     */
    public final Object target;
    /**
     * Changed flags from the original call. invoke sets bit 0 and passes a copy through
     * updateChangedFlags before forwarding, so the stored value itself is never altered between
     * replays.
     */
    public final int changed;
    /**
     * Forwarded untouched as the composable's last argument; in Compose's calling convention it
     * marks which parameters take their default values.
     */
    public final int defaultsMask;

    /**
     * Chosen when the caller's static types are Modifier and ViewModel. For example, new
     * ComposeDispatcher(m, vm, 0, 0, 10) binds here, giving first = m and target = vm. The same
     * two arguments typed as Object would bind to the other constructor instead and swap them, so
     * case 10's casts would then fail.
     */
    public ComposeDispatcher(Modifier modifier, ViewModel model, int changed, int defaultsMask, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.target = model;
        this.changed = changed;
        this.defaultsMask = defaultsMask;
    }

    /**
     * General form: the first parameter becomes target and the second becomes first, the reverse
     * of the other constructor's positions. For the block and card kinds, target is the content
     * item and first the Modifier.
     */
    public ComposeDispatcher(Object target, Object first, int changed, int defaultsMask, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.changed = changed;
        this.defaultsMask = defaultsMask;
    }

    /**
     * Called with the Composer as the first argument. The second argument is ignored because the
     * flags are taken from the stored changed field instead.
     */
    @Override
    public final Object invoke(Object composer, Object changedParam) {
        // The cast is unchecked, so anything other than a Composer throws here before any branch
        // runs.
        Composer c = (Composer) composer;
        // Each branch casts target and first to the parameter types of a single composable and
        // passes them in that composable's own order, followed by the composer, the updated flags
        // and defaultsMask.
        switch (kind) {
            // Cases 0 to 9, 11, 15, 16, 20 and the default all pass target ahead of the Modifier
            // held in first.
            case 0:
                // changed | 1 sets the lowest bit, which Compose reads as forcing the call; for
                // example, a stored changed of 6 becomes 7 before updateChangedFlags adjusts it.
                OnboardingImageCarouselViewKt.OnboardingImageCarouselView(
                    (FeedItem.OnboardingImageCarousel) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 1:
                RenderAccordionImageKt.RenderAccordionImage(
                    (AccordionImageBlock) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 2:
                RenderImageKt.RenderImage(
                    (ImageBlock) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 3:
                RenderPollKt.RenderPoll(
                    (PollBlock) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 4:
                RenderQuizKt.RenderQuiz(
                    (QuizBlock) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 5:
                RenderQuoteKt.RenderQuote(
                    (QuoteBlock) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 6:
                RenderSocialKt.RenderSocial(
                    (SocialBlock) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 7:
                PollCardKt.PollCard(
                    (FeedItem.Poll) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            // Kind 8 takes the general CommentaryItem while kind 9 takes its ImageGallery subtype,
            // so a gallery item stored with kind 8 still passes this cast.
            case 8:
                CommentaryItemRendererKt.Render(
                    (CommentaryItem) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 9:
                ZalbeTecImageGalleryKt.ZalbeTecImageGallery(
                    (CommentaryItem.ImageGallery) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            // Route kinds 10, 13, 14, 17, 18 and 19 reverse the order: the Modifier in first goes
            // ahead of the view model in target.
            case 10:
                ClubRouteKt.ClubRoute(
                    (androidx.compose.ui.Modifier) first,
                    (ClubViewModel) target,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 11:
                QuizCardKt.QuizCard(
                    (FeedItem.Quiz) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            // The only branch whose arguments include no Modifier; the Function0 in target is
            // passed ahead of the use case in first.
            case 12:
                ZalbeTecNavigationKt.ZalbeTecFeatureGate(
                    (Function0) target,
                    (IsFeatureEnabledUseCase) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 13:
                DiscoverRouteKt.DiscoverRoute(
                    (androidx.compose.ui.Modifier) first,
                    (DiscoverViewModel) target,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 14:
                RacingRouteKt.RacingRoute(
                    (androidx.compose.ui.Modifier) first,
                    (RacingViewModel) target,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            // Kinds 15 and 16 each cast target to a different FeedItem subtype, so an item stored
            // under one of these kinds fails if replayed under the other.
            case 15:
                DriverProfileCardItemKt.DriverInfo(
                    (FeedItem.DriverProfileCarouselItem) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 16:
                HeroDriverProfileCardKt.DriverMetadata(
                    (FeedItem.HeroDriverProfileCard) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 17:
                SecurityRouteKt.SecurityRoute(
                    (androidx.compose.ui.Modifier) first,
                    (SecurityViewModel) target,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 18:
                SettingsRouteKt.SettingsRoute(
                    (androidx.compose.ui.Modifier) first,
                    (SettingsViewModel) target,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            case 19:
                NotificationsRouteKt.NotificationsRoute(
                    (androidx.compose.ui.Modifier) first,
                    (NotificationsViewModel) target,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            // Kind 20 casts target to SocialPlatform rather than a FeedItem, while the default
            // branch expects FeedItem.SocialMediaCard, so the two kinds cannot share a stored
            // target.
            case 20:
                SocialMediaCardContentKt.SocialMediaCardContent(
                    (SocialPlatform) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
            // Catches every kind outside 0 to 20, not just 21. An out-of-range kind such as 22 or
            // -1 therefore renders SocialMediaCard, then fails at the cast if target is not a
            // FeedItem.SocialMediaCard.
            default:
                SocialMediaCardKt.SocialMediaCard(
                    (FeedItem.SocialMediaCard) target,
                    (androidx.compose.ui.Modifier) first,
                    c,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                    defaultsMask);
                break;
        }
        // Reached after every branch, since each one ends in break; the Unit return only satisfies
        // Function2 and carries no information.
        return Unit.INSTANCE;
    }
}
