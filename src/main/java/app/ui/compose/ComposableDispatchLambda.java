/*
 * Bundles twenty-one numbered Compose call sites and a default behind one Function2 that takes a
 * Composer and an Integer flag word. The caseIndex fixed at construction picks the branch. The
 * payload is read per case as stored changed flags or as a resource id. Cases 0 to 15, 19, 20 and
 * the default forward to a no-argument composable, passing payload with bit 0 set through
 * updateChangedFlags. Cases 16 to 18 instead draw an icon or image from payload, gated by the
 * composer's skip check and wrapped in optional tracing. Every branch returns Unit.INSTANCE.
 */
package app.ui.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.alviren.mclaren.main.HandleAppUpdatesKt;
import com.alviren.mclaren.presentation.design_system.theme.DSTheme;
import com.alviren.mclaren.presentation.features.appupdate.composable.UpdateLifecycleHandlerKt;
import com.alviren.mclaren.presentation.features.article_detail.components.ArticleDetailShimmerLoaderKt;
import com.alviren.mclaren.presentation.features.race_centre.components.CommentaryShimmerLoaderKt;
import com.alviren.mclaren.presentation.features.race_centre.components.EmptyStateContentKt;
import com.alviren.mclaren.presentation.features.race_centre.components.ZalbeTecShimmerLoaderKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.SessionInfoRowKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.review.ReviewHeaderContentKt;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.CommentaryTabKt;
import com.alviren.mclaren.presentation.features.shop.ShopShimmerLoaderKt;
import com.alviren.mclaren.presentation.feed.racing.RacingMetadataKt;
import com.alviren.mclaren.toolkit.image.IconResource;
import com.alviren.mclaren.toolkit.image.IconResourceKt;
import com.alviren.mclaren.toolkit.image.TCIconKt;
import com.alviren.mclaren.toolkit.richtext.RenderRichHtmlKt;
import com.alviren.mclaren.toolkit.scaffold.system_bars.SystemBarsEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both fields are final, so an instance runs the same branch with the same payload on every
 * invoke.
 */
public final class ComposableDispatchLambda implements Function2 {
    /**
     * Any value outside 0 to 20, negatives included, falls through to the default HandleAppUpdates
     * branch.
     */
    public final int caseIndex;
    /**
     * Read as flag bits in the forwarding branches, as an icon resource id in cases 16 and 18, and
     * as a painter resource id in case 17.
     */
    public final int payload;

    /**
     * Argument order is the reverse of field order: the first int becomes payload and the second
     * becomes caseIndex, so new ComposableDispatchLambda(5, 16) stores payload 5 and runs case 16.
     */
    public ComposableDispatchLambda(int i, int i2) {
        this.caseIndex = i2;
        this.payload = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        int i = this.payload;
        // Each branch casts obj to Composer and unboxes obj2, so a non-Composer first argument
        // throws ClassCastException and a null second argument throws NullPointerException, even
        // in branches that ignore the unboxed value.
        switch (caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before updateChangedFlags, so a stored payload of 6 goes in as 7
                // and 0 goes in as 1; the same step repeats in every forwarding branch.
                ShopShimmerLoaderKt.HeroBannerShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ShopShimmerLoaderKt.HeaderShimmer(composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ShopShimmerLoaderKt.CategoryPillsShimmer(composer3, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                RenderRichHtmlKt.bulletSquare(composer4, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 4 and 5 make the identical ApplyStatusBar call, so either index produces
                // the same result.
                SystemBarsEffectKt.ApplyStatusBar(composer5, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same call as case 4; changing one branch leaves the other as it was.
                SystemBarsEffectKt.ApplyStatusBar(composer6, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                CommentaryShimmerLoaderKt.shimmerImageGalleryItem(composer7, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                EmptyStateContentKt.driverImage(composer8, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ZalbeTecShimmerLoaderKt.tabsShimmer(composer9, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                ZalbeTecShimmerLoaderKt.contentShimmer(composer10, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                ZalbeTecShimmerLoaderKt.headerShimmer(composer11, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                UpdateLifecycleHandlerKt.UpdateLifecycleHandler(composer12, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                SessionInfoRowKt.liveBadge(composer13, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                SessionInfoRowKt.separator(composer14, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReviewHeaderContentKt.SessionEndedBadge(composer15, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                ArticleDetailShimmerLoaderKt.bodyParagraphShimmer(composer16, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                // Unlike the forwarding branches, this one keeps the incoming flag word and tests
                // it: (flags & 3) != 2 is false only when the two low bits are exactly 10, as with
                // 2 or 6, which lets the composer skip; 0, 1, 3 or 7 make it true.
                int intValue2 = ((Integer) obj2).intValue();
                if (composer17.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Tracing runs only while a trace is in progress, and this start is matched by
                    // the end call below in the same branch, so the two must stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-455744394, intValue2, -1, "com.alviren.mclaren.toolkit.error.AppErrorScreen.<anonymous> (AppErrorScreen.kt:53)");
                    }
                    // payload is treated as a resource id here and wrapped as an IconResource
                    // rather than used as flags.
                    IconResource asIconResource = IconResourceKt.getAsIconResource(i);
                    // The tint is read from DSTheme through the current composer, so it follows
                    // whatever theme colours are in scope at this point.
                    long j = DSTheme.INSTANCE.getColors(composer17, DSTheme.$stable | 0).getBlazeOrange_0d7_KjU();
                    // The icon is sized to a 96 dp square; the trailing int arguments are passed
                    // exactly as written.
                    TCIconKt.TCIcon_cf5BqRc(asIconResource, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(96)), j, null, composer17, 3120, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // On the skip path nothing is drawn: the composer moves past this group's
                    // content and the branch still returns Unit.
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer18.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1452955615, intValue3, -1, "com.alviren.mclaren.toolkit.error.AppErrorScreen.<anonymous> (AppErrorScreen.kt:71)");
                    }
                    // Here payload is passed directly to painterResource as a drawable id and
                    // drawn in a 210 dp square; the two trailing ints are passed as given.
                    ImageKt.Image(PainterResources_androidKt.painterResource(i, composer18, 0), "dead-end image res", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(210)), null, null, 0.0f, null, composer18, 432, 120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                // Same skip test as case 16: an incoming flag word of 2 can skip, 3 cannot.
                if (composer19.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(997326498, intValue4, -1, "com.alviren.mclaren.toolkit.error.AppErrorScreen.<anonymous> (AppErrorScreen.kt:114)");
                    }
                    // Renders the same 96 dp tinted icon as case 16, differing only in trace key
                    // and source location, so a change made to one branch does not reach the
                    // other.
                    IconResource asIconResource2 = IconResourceKt.getAsIconResource(i);
                    long j2 = DSTheme.INSTANCE.getColors(composer19, DSTheme.$stable | 0).getBlazeOrange_0d7_KjU();
                    TCIconKt.TCIcon_cf5BqRc(asIconResource2, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(96)), j2, null, composer19, 3120, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipped groups emit nothing but still return Unit.INSTANCE.
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Back to the plain forwarding pattern, with the incoming Integer unboxed and
                // ignored.
                CommentaryTabKt.MediumSpacer(composer20, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                RacingMetadataKt.sessionLiveMetadata(composer21, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Catch-all branch: every caseIndex not matched above, including 21 and beyond,
                // ends here.
                HandleAppUpdatesKt.HandleAppUpdates(composer22, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
