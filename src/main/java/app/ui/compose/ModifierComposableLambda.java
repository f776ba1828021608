/*
 * Re-invokes one of fifteen Modifier-taking composables chosen by caseIndex, forwarding the stored
 * modifier and two int flag words. In every branch except case 5, changedFlags gets bit 0 set and
 * passes through updateChangedFlags while extraFlags goes on unchanged. Case 5 swaps those roles
 * for BenefitItem. A second constructor pins caseIndex to 5, so that constructor and the case 5
 * branch have to stay in step.
 */
package app.ui.compose;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.features.access_blocker.components.BriefMemberBenefitsKt;
import com.alviren.mclaren.presentation.features.article_detail.components.ArticleDetailShimmerLoaderKt;
import com.alviren.mclaren.presentation.features.race_centre.components.CommentaryShimmerLoaderKt;
import com.alviren.mclaren.presentation.features.race_centre.components.ZalbeTecGatedContentKt;
import com.alviren.mclaren.presentation.features.race_centre.components.ZalbeTecShimmerLoaderKt;
import com.alviren.mclaren.presentation.features.shop.ShopShimmerLoaderKt;
import com.alviren.mclaren.presentation.feed.SprintIconKt;
import com.alviren.mclaren.presentation.feed.herocard.HeroGradientKt;
import com.alviren.mclaren.presentation.shared.session.LiveNowBadgeKt;
import com.alviren.mclaren.presentation.shared.session.RaceWeekendScheduleViewKt;
import com.alviren.mclaren.presentation.shared.social.SocialUnavailablePostViewKt;
import com.alviren.mclaren.presentation.shared.video.VideoPlayerKt;
import com.alviren.mclaren.toolkit.membershipheader.MembershipHeaderOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposableLambda implements Function2 {
    /**
     * Values outside 0 to 13 fall to the default SocialUnavailablePostView branch.
     */
    public final int caseIndex;
    public final int changedFlags;
    /**
     * Forwarded to the selected composable as stored; nothing here checks it for null.
     */
    public final Modifier modifier;
    public final int extraFlags;

    /**
     * Parameter order differs from field order: the third int is caseIndex and the Modifier comes
     * last.
     */
    public ModifierComposableLambda(int changedFlags, int extraFlags, int caseIndex, Modifier modifier) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * Always targets case 5. For example, (4, 0, m) later calls BenefitItem(m, composer, 4,
     * updateChangedFlags(1)), with the first int passed raw and the second transformed.
     */
    public ModifierComposableLambda(int changedFlags, int extraFlags, Modifier modifier) {
        this.caseIndex = 5;
        this.extraFlags = extraFlags;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        int extraFlags = this.extraFlags;
        int changedFlags = this.changedFlags;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // The second argument is unboxed in every branch, so a null Integer throws before any
        // composable runs.
        switch (caseIndex) {
            case 0:
                num.intValue();
                // Worked example: changedFlags 0 and extraFlags 2 call ShopShimmerLoader(modifier,
                // composer, updateChangedFlags(1), 2).
                ShopShimmerLoaderKt.ShopShimmerLoader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                SprintIconKt.SprintIcon(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                VideoPlayerKt.VideoPlaceholder(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                HeroGradientKt.HeroBottomGradient(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                HeroGradientKt.HeroTopGradient(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                // The only branch where changedFlags is passed untouched and extraFlags gets bit 0
                // set and goes through updateChangedFlags.
                BriefMemberBenefitsKt.BenefitItem(modifier, composer, changedFlags, RecomposeScopeImplKt.updateChangedFlags(extraFlags | 1));
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                CommentaryShimmerLoaderKt.CommentaryShimmerLoader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                ZalbeTecGatedContentKt.ZalbeTecGatedContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                ZalbeTecShimmerLoaderKt.ZalbeTecShimmerLoader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                // Case 9 forwards to AndroidCursorHandle_androidKt.a with the same flag handling
                // as the other non-5 branches.
                AndroidCursorHandle_androidKt.a(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                ArticleDetailShimmerLoaderKt.ArticleDetailShimmerLoader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                MembershipHeaderOverlayKt.MembershipHeaderOverlay(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                LiveNowBadgeKt.LiveNowBadge(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            case 13:
                num.intValue();
                RaceWeekendScheduleViewKt.RaceWeekendScheduleSkeleton(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            default:
                num.intValue();
                // Catch-all for any caseIndex not matched above, including negatives.
                SocialUnavailablePostViewKt.SocialUnavailablePostView(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
        }
    }
}
