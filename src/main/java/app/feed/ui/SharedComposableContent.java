/*
 * Binds one captured value to one of twenty single-argument composables (feed cards, race centre
 * widgets, privacy and navigation pieces, and Compose foundation, image loading and dialog
 * helpers) and replays that call when invoked with a Composer and an Integer. The variant picks
 * the target and also decides the type that content is cast to. A mismatched pair therefore fails
 * with a ClassCastException at invoke time rather than at construction. Every branch passes the
 * stored changed flags with bit 0 set, through updateChangedFlags, and returns Unit.
 */
package app.feed.ui;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import coil3.compose.SingletonImageLoadersKt;

import com.alviren.mclaren.domain.commentary.model.CommentaryItem;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.zalbetec.model.FlagStatus;
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps;
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState;
import com.alviren.mclaren.domain.zalbetec.model.TyreCompound;
import com.alviren.mclaren.presentation.features.privacy.PrivacyScreenKt;
import com.alviren.mclaren.presentation.features.privacy.PrivacyScreenState;
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.FlagStatusIconKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.LiveDriverCardKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.upcoming.UpcomingHeaderContentKt;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.CommentaryTabKt;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.LiveTimingLeaderboardKt;
import com.alviren.mclaren.presentation.feed.MerchandiseItemCardKt;
import com.alviren.mclaren.presentation.feed.racing.driver.DriverProfileCardItemKt;
import com.alviren.mclaren.presentation.feed.racing.driver.HeroDriverProfileCardKt;
import com.alviren.mclaren.presentation.evrato.enviroment.ExperienceViewHolder;
import com.alviren.mclaren.presentation.shared.social.SocialMediaEmbedKt;
import com.alviren.mclaren.presentation.shared.webexperience.WebExperienceViewKt;
import com.alviren.mclaren.toolkit.navigation.NavigationRoute;
import com.alviren.mclaren.toolkit.richtext.ExpandableRichTextKt;
import com.alviren.mclaren.toolkit.scaffold.app_bars.bottom.AppBottomBarKt;
import com.alviren.mclaren.toolkit.webview.WebViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SharedComposableContent implements Function2 {
    // Selects which composable is invoked with the captured content.
    public final int variant;
    /**
     * Kept as Object so one class can carry any of the payloads. Its real type is fixed only by
     * the variant.
     */
    public final Object content;
    /**
     * Flags of the replayed call. For example, 2 is forwarded as updateChangedFlags(3).
     */
    public final int changed;

    public SharedComposableContent(Object content, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Any value outside 0 to 18 reaches the WebViewHolder branch at the end. The Integer
        // argument in each branch is only unboxed, never used.
        switch (this.variant) {
            case 0:
                ((Integer) p2).intValue();
                MerchandiseItemCardKt.merchandiseItemDetailsNoPrice((FeedItem.MerchandiseItemCard) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).intValue();
                // Variants 1 and 10 carry Compose foundation objects: a BoxScope for
                // CollapsedOverlay and a text field selection manager for TextFieldCursorHandle.
                ExpandableRichTextKt.CollapsedOverlay((BoxScope) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) p2).intValue();
                ((composable.ContentSlot) this.content).Content((Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) p2).intValue();
                WebExperienceViewKt.setEvratoLifeCycle((ExperienceViewHolder) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) p2).intValue();
                // Variant 4 passes a navigation route to the bottom bar's fixedSizeLabel, and
                // variant 6 passes the privacy screen state to consentStatusSection.
                AppBottomBarKt.fixedSizeLabel((NavigationRoute) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) p2).intValue();
                // Here content is itself a function, passed as the loader factory to Coil's
                // setSingletonImageLoaderFactory. Variant 7 likewise passes a Function3 as the
                // content of the lazy saveable state holder provider.
                SingletonImageLoadersKt.setSingletonImageLoaderFactory((Function1) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) p2).intValue();
                PrivacyScreenKt.consentStatusSection((PrivacyScreenState) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) p2).intValue();
                LazySaveableStateHolderKt.LazySaveableStateHolderProvider((Function3) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) p2).intValue();
                // Example: new SharedComposableContent(status, 6, 8) casts content to FlagStatus
                // and calls FlagStatusIcon with updateChangedFlags(7).
                FlagStatusIconKt.FlagStatusIcon((FlagStatus) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) p2).intValue();
                LiveDriverCardKt.TyreInfo((TyreCompound) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) p2).intValue();
                CoreTextFieldKt.TextFieldCursorHandle((TextFieldSelectionManager) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) p2).intValue();
                ((TextLinkScope) this.content).LinksComposables((Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                ((Integer) p2).intValue();
                // Variants 12 to 14 feed race centre pieces: session state to SessionInfo, a
                // commentary entry to CommentaryCardContent and lap data to LapCounterRow.
                UpcomingHeaderContentKt.SessionInfo((ZalbeTecSessionState) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                ((Integer) p2).intValue();
                CommentaryTabKt.CommentaryCardContent((CommentaryItem.Commentary) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                ((Integer) p2).intValue();
                LiveTimingLeaderboardKt.LapCounterRow((ZalbeTecLaps) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                ((Integer) p2).intValue();
                ((InfiniteTransition) this.content).run$animation_core((Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                ((Integer) p2).intValue();
                // Variants 16 and 17 take feed driver profile models: a carousel item and a hero
                // card respectively.
                DriverProfileCardItemKt.DriverProfileCarouselItemContent((FeedItem.DriverProfileCarouselItem) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                ((Integer) p2).intValue();
                HeroDriverProfileCardKt.HeroDriverProfileCardContent((FeedItem.HeroDriverProfileCard) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                ((Integer) p2).intValue();
                // Variant 18 passes a navigation DialogNavigator to DialogHost. The final branch
                // passes a WebViewHolder to setLifeCycle, as variant 3 does with an
                // ExperienceViewHolder and setEvratoLifeCycle.
                DialogHostKt.DialogHost((DialogNavigator) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                SocialMediaEmbedKt.setLifeCycle((WebViewHolder) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
