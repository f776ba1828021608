/*
 * Captures the arguments of one of sixteen composable calls and, when invoked with a Composer,
 * calls the one chosen by branch again with them. Five untyped slots (first, second, third, fourth
 * and modifier) and two ints carry the arguments. Four constructors fix branch and four take it
 * from the caller. invoke casts each slot back to the type its case expects, so a slot filled with
 * the wrong type throws ClassCastException only at invoke time. Every case except 5 passes
 * changedFlags with bit 0 set through updateChangedFlags, plus defaultFlags.
 */
package app.compose.lambdas;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.material.MenuKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.alviren.mclaren.domain.articles.model.Article;
import com.alviren.mclaren.domain.articles.model.ArticleHero;
import com.alviren.mclaren.domain.common.model.Attribution;
import com.alviren.mclaren.domain.common.model.content.ListItem;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.features.appupdate.composable.AppUpdateBottomSheetKt;
import com.alviren.mclaren.presentation.features.appupdate.composable.AppUpdateType;
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailHeroKt;
import com.alviren.mclaren.presentation.features.onboarding.OnboardingScreenKt;
import com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation.GuestUserConfirmationScreenKt;
import com.alviren.mclaren.presentation.features.settings.components.SettingsCardItemKt;
import com.alviren.mclaren.presentation.feed.MerchandiseItemCardKt;
import com.alviren.mclaren.presentation.feed.common.DriverTagImageKt;
import com.alviren.mclaren.presentation.feed.partnergrid.PartnerGridContentKt;
import com.alviren.mclaren.presentation.feed.profile.ProfileHeroCardKt;
import com.alviren.mclaren.presentation.shared.button.StickyButtonConfig;
import com.alviren.mclaren.presentation.shared.card.QuoteCardContentKt;
import com.alviren.mclaren.toolkit.navigation.extension.NavigationExtensionsKt;
import com.alviren.mclaren.toolkit.navigation.navigator.NavigatorActions;
import com.alviren.mclaren.toolkit.richtext.BulletStyle;
import com.alviren.mclaren.toolkit.richtext.ListRenderConfig;
import com.alviren.mclaren.toolkit.richtext.RenderListKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;

/**
 * Restart lambda that re-invokes one of several composables, chosen by {@code branch},
 * with the captured arguments and updated changed flags.
 */
public final class ScreenContentLambda implements Function2 { public final int branch; 
    /**
     * Slot names do not give argument positions: case 6 passes first, second, fourth, modifier,
     * third, while case 11 passes first, second, fourth, third, modifier; modifier is typed Object
     * because cases 2 and 14 store other types there.
     */
    public final Object first, second, modifier, fourth, third;
    /**
     * In every case except 5, changedFlags is the saved changed mask and defaultFlags the
     * default-argument mask; case 5 uses these two fields for the list index and the changed mask
     * instead.
     */
    public final int changedFlags, defaultFlags;

    /**
     * Serves the hero cases: case 8 casts first to ArticleHeroVideo and case 9 to
     * ArticleMediaGallery, so the hero subtype must match the branch passed in.
     */
    public ScreenContentLambda(ArticleHero hero, Article article, Modifier modifier, Function1 third, Function1 fourth, int changedFlags,
            int defaultFlags, int branch) {
        this.branch = branch;
        this.first = hero;
        this.second = article;
        this.modifier = modifier;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes branch 5 and stores index in changedFlags and the changed mask in defaultFlags; case 5
     * reads them back in the same swapped roles, so any change here must be matched there.
     */
    public ScreenContentLambda(ListItem item, Modifier modifier, int index, ListRenderConfig config, BulletStyle style, Function1 third, int changed) {
        this.branch = 5;
        this.first = item;
        this.modifier = modifier;
        this.changedFlags = index;
        this.second = config;
        this.fourth = style;
        this.third = third;
        this.defaultFlags = changed;
    }

    /**
     * Fixes branch 4; the two strings go into second and fourth, and case 4 passes them in that
     * order after the modifier.
     */
    public ScreenContentLambda(FeedItem.MerchandiseItemCard card, Function1 third, Modifier modifier, String second, String fourth, int changedFlags, int defaultFlags) {
        this.branch = 4;
        this.first = card;
        this.third = third;
        this.modifier = modifier;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Generic constructor whose modifier parameter is typed Modifier; Java chooses among this one
     * and the next two by the static types of the arguments.
     */
    public ScreenContentLambda(Object first, Object second, Object fourth, Modifier modifier, Object third, int changedFlags, int defaultFlags, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.modifier = modifier;
        this.third = third;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Same as the previous constructor except that the Modifier parameter comes fifth instead of
     * fourth.
     */
    public ScreenContentLambda(Object first, Object second, Object fourth, Object third, Modifier modifier, int changedFlags, int defaultFlags, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * All-Object constructor; it is the only one that can put a SnackbarHostState into the
     * modifier slot under a caller-chosen branch, which case 14 needs.
     */
    public ScreenContentLambda(Object first, Object second, Object modifier, Object fourth, Object third, int changedFlags, int defaultFlags, int branch) {
            this.branch = branch;
            this.first = first;
            this.second = second;
            this.modifier = modifier;
            this.fourth = fourth;
            this.third = third;
            this.changedFlags = changedFlags;
            this.defaultFlags = defaultFlags;
        }

    /**
     * Fixes branch 15, which no case lists, so invoke takes the default GuestSignInCard call; that
     * call passes first, fourth, second, third, modifier, the same order as these parameters.
     */
    public ScreenContentLambda(String first, String fourth, Function0 second, Function0 third, Modifier modifier, int changedFlags, int defaultFlags) {
        this.branch = 15;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes branch 2 and puts the StickyButtonConfig into the modifier slot; case 2 casts that
     * slot back to StickyButtonConfig, not to Modifier.
     */
    public ScreenContentLambda(ImmutableList pages, StickyButtonConfig config, Function0 second, Function0 fourth, Function0 third, int changedFlags, int defaultFlags) {
        this.branch = 2;
        this.first = pages;
        this.modifier = config;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Compose calls this with the Composer and a boxed changed int; each case casts the slots,
     * calls its composable with the saved masks and returns Unit.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int branch = this.branch;
        int changedFlags = this.changedFlags;
        Object third = this.third;
        Object second = this.second;
        Object fourth = this.fourth;
        Object first = this.first;
        // An unlisted branch value reaches the default GuestSignInCard case, whose casts throw
        // ClassCastException if the slots hold other types.
        switch (branch) {
            case 0:
                PopupPositionProvider positionProvider = (PopupPositionProvider) first;
                Function0 onDismissRequest = (Function0) second;
                Modifier modifier = (Modifier) this.modifier;
                ContextMenuColors colors = (ContextMenuColors) fourth;
                Function1 content = (Function1) third;
                Composer $composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Reads a static field, which initializes the owning class.
                PopupProperties popupProperties = ContextMenuUi_androidKt.a;
                // Example: a saved changedFlags of 0 becomes 1 before updateChangedFlags, so the
                // popup gets bit 0 set even when no argument was recorded as changed.
                ContextMenuUi_androidKt.ContextMenuPopup(positionProvider, onDismissRequest, modifier, colors, content, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                MutableTransitionState transitionState = (MutableTransitionState) first;
                MutableState offset = (MutableState) second;
                ScrollState scrollState = (ScrollState) fourth;
                Modifier modifier2 = (Modifier) this.modifier;
                Function3 content2 = (Function3) third;
                Composer $composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Reads a static field, which initializes the owning class.
                float menuValue = MenuKt.a;
                MenuKt.DropdownMenuContent(transitionState, offset, scrollState, modifier2, content2, $composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                // Reads the config from the modifier slot and passes the three actions in the
                // order second, fourth, third.
                OnboardingScreenKt.OnboardingScreen((ImmutableList) first, (StickyButtonConfig) this.modifier, (Function0) second, (Function0) fourth, (Function0) third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                // Unlike case 2, this case holds the StickyButtonConfig in first and a real
                // Modifier in the modifier slot.
                GuestUserConfirmationScreenKt.GuestUserConfirmationScreen((StickyButtonConfig) first, (Function0) second, (Function0) fourth, (Function0) third, (Modifier) this.modifier, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 4:
                MerchandiseItemCardKt.MerchandiseItemCard((FeedItem.MerchandiseItemCard) first, (Function1) third, (Modifier) this.modifier, (String) second, (String) fourth, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // Example: index 2 with a changed mask of 4 calls RenderListItem with index 2 and
            // updateChangedFlags(5); no default mask is passed in this case.
            case 5:
                // Here changedFlags carries the item index and defaultFlags the changed flags.
                RenderListKt.RenderListItem((ListItem) first, (Modifier) this.modifier, this.changedFlags, (ListRenderConfig) second, (BulletStyle) fourth, (Function1) third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1));
                return Unit.INSTANCE;
            case 6:
                DriverTagImageKt.DriverTagImage((String) first, (String) second, (String) fourth, (Modifier) this.modifier, (ColorFilter) third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 7:
                // second and fourth go before the modifier, and third goes after it, cast to
                // SheetState.
                AppUpdateBottomSheetKt.AppUpdateBottomSheet((AppUpdateType) first, (Function0) second, (Function0) fourth, (Modifier) this.modifier, (SheetState) third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 8:
                ArticleDetailHeroKt.ArticleVideoHero((ArticleHero.ArticleHeroVideo) first, (Article) second, (Modifier) this.modifier, (Function1) third, (Function1) fourth, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 9:
                // Same slot layout as case 8; only the cast of first differs.
                ArticleDetailHeroKt.ArticleMediaGalleryHero((ArticleHero.ArticleMediaGallery) first, (Article) second, (Modifier) this.modifier, (Function1) third, (Function1) fourth, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 10:
                // fourth is cast to ImmutableMap here, unlike the neighbouring string cases.
                PartnerGridContentKt.PartnerGridContent((String) first, (String) second, (ImmutableMap) fourth, (Modifier) this.modifier, (Function1) third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 11:
                ProfileHeroCardKt.UserDetails((String) first, (String) second, (String) fourth, (String) third, (Modifier) this.modifier, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 12:
                QuoteCardContentKt.QuoteCardContent((String) first, (Attribution) second, (Modifier) this.modifier, (String) fourth, (String) third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 13:
                NavHostKt.NavHost((NavHostController) first, (String) second, (Modifier) this.modifier, (String) fourth, (Function1) third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 14:
                // Casts the modifier slot to SnackbarHostState and fourth to java.util.Map, a
                // layout that only the all-Object constructor can build.
                NavigationExtensionsKt.NavHostControllerActions((NavigatorActions) first, (NavHostController) second, (SnackbarHostState) this.modifier, (Map) fourth, (Function1) third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                // Reached by the branch-15 constructor and by any other unlisted branch; both
                // strings and both actions must be present in their slots, or the casts fail.
                SettingsCardItemKt.GuestSignInCard((String) first, (String) fourth, (Function0) second, (Function0) third, (Modifier) this.modifier, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
