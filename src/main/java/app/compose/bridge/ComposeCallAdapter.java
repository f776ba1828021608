/*
 * Replays one captured composable call when Compose restarts its scope. An instance stores three
 * arguments, the caller's changed flags and an integer kind. When invoke is called with a Composer
 * and an int, it casts the stored arguments to the types the chosen composable expects and calls
 * that composable with the same Composer. Kinds 0 through 23 each map to one call, and every other
 * value falls to the notifications content call. Every branch returns Unit, which invoke hands
 * back as its Object result.
 */
package app.compose.bridge;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.window.PopupProperties;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import androidx.paging.compose.LazyPagingItems;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.feed.model.ScheduleEvent;
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType;
import com.alviren.mclaren.main.MainActivity;
import com.alviren.mclaren.main.MainUiState;
import com.alviren.mclaren.main.nav.NavigationState;
import com.alviren.mclaren.paging.PagingError;
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageContent;
import com.alviren.mclaren.presentation.features.dynamic_page.HeadedDynamicPageScreenKt;
import com.alviren.mclaren.presentation.features.home.HomeScreenKt;
import com.alviren.mclaren.presentation.features.notifications.NotificationsScreenKt;
import com.alviren.mclaren.presentation.features.notifications.NotificationsScreenState;
import com.alviren.mclaren.presentation.features.race_centre.components.header.ZalbeTecHeaderKt;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.CommentaryTabKt;
import com.alviren.mclaren.presentation.feed.PromoBannerCardKt;
import com.alviren.mclaren.presentation.feed.article.ArticleHeroKt;
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewKt;
import com.alviren.mclaren.presentation.feed.list.ListTagConfig;
import com.alviren.mclaren.presentation.feed.schedule.ScheduleCardItemKt;
import com.alviren.mclaren.toolkit.header.HeaderViewKt;

import dev.chrisbanes.haze.HazeState;

import saveable.SaveableRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import stateholder.SaveableStateHolderAdapter;

/**
 * Recomposition callback that re-invokes a captured three-argument composable call, chosen by
 * {@link #kind}, with the captured changed flags.
 */
public final class ComposeCallAdapter implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 23 pick a specific call, and any other value picks the
     * default branch.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Changed flags captured from the original call. invoke sets their lowest bit before passing
     * them on, so the value received at replay time is not what the callee gets.
     */
    public final int changed;

    /**
     * Stores each argument in the field of the same name. The parameter order differs from the
     * field order, so callers must pass changed second and kind last.
     */
    public ComposeCallAdapter(Object firstArg, int changed, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changed = changed;
    }

    // The first function is stored as the third argument, the second one as the second argument.
    public ComposeCallAdapter(Object firstArg, Function2 thirdArg, Function2 secondArg, int changed, int kind) {
        // Through this constructor both function-typed parameters land in Object fields. Kinds 1
        // and 2 then pass thirdArg before secondArg, so the Function2 listed first here is also
        // the first one the callee receives.
        this.kind = kind;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        final int kind = this.kind;
        final int i = this.changed;
        final Object thirdArg = this.thirdArg;
        final Object secondArg = this.secondArg;
        final Object firstArg = this.firstArg;
        // The runtime passes the Composer first and the changed value second, both boxed as
        // Object.
        final Composer composer = (Composer) obj;
        final int intValue = ((Integer) obj2).intValue();
        // OR-ing 1 sets the force bit before the runtime's updateChangedFlags rewrites the flags,
        // so the replayed call does not treat itself as skippable. For example, captured 0 becomes
        // 1 before the update. This value goes to every branch except kind 17.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        // Each branch casts the stored arguments to the callee's parameter types. A stored value
        // of another type throws ClassCastException at the cast, before the composable runs.
        switch (kind) {
            case 0: {
                // Kind 0 shows the selection handle popup at the offset from firstArg, aligned by
                // secondArg, with the content function stored in thirdArg.
                AndroidSelectionHandles_androidKt.HandlePopup((OffsetProvider) firstArg, (Alignment) secondArg, (Function2) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier m = AlertDialogKt.a;
                AlertDialogKt.AlertDialogBaselineLayout((ColumnScope) firstArg, (Function2) thirdArg, (Function2) secondArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                float f = BackdropScaffoldKt.a;
                BackdropScaffoldKt.a((BackdropValue) firstArg, (Function2) thirdArg, (Function2) secondArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                SnackbarHostKt.a((SnackbarData) firstArg, (Modifier) secondArg, (Function3) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                PromoBannerCardKt.PromoBannerLayout((FeedItem.PromoBanner) firstArg, (Function1) secondArg, (Modifier) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                ArticleHeroKt.ArticleHero((FeedItem.Article) firstArg, (Function1) secondArg, (Function0) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                HeroCardViewKt.SponsorImage((BoxScope) firstArg, (FeedItem.HeroCard) secondArg, (Modifier) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Kind 7 calls the provider method on the stored registry instance itself, passing
            // secondArg untyped as the key and thirdArg as the content.
            case 7: {
                ((SaveableRegistry) firstArg).SaveableStateProvider(secondArg, (Function2) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Kind 8 draws a header background for a session state, taking a HazeState as its
            // third argument.
            case 8: {
                ZalbeTecHeaderKt.headerBackground((BoxScope) firstArg, (SessionStateType) secondArg, (HazeState) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                CoreTextFieldKt.a((Modifier) firstArg, (TextFieldSelectionManager) secondArg, (Function2) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Kind 10 calls a member of the stored TextLinkScope, with secondArg cast to an Object
            // array and thirdArg to a Function1.
            case 10: {
                ((TextLinkScope) firstArg).a((Object[]) secondArg, (Function1) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                // Kinds 11 and 12 take the same owner and Function1 but different effect scopes:
                // resume/pause for 11 and start/stop for 12. Each calls its own function on
                // LifecycleEffectKt.
                LifecycleEffectKt.a((LifecycleOwner) firstArg, (LifecycleResumePauseEffectScope) secondArg, (Function1) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                LifecycleEffectKt.b((LifecycleOwner) firstArg, (LifecycleStartStopEffectScope) secondArg, (Function1) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                float f = CommentaryTabKt.ItemSpacing;
                // Kind 13 renders the commentary error state from a message string, a Function0
                // callback and a modifier.
                CommentaryTabKt.ErrorState((String) firstArg, (Function0) secondArg, (Modifier) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                HeaderViewKt.HeaderBackground((String) firstArg, (Painter) secondArg, (Modifier) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                PopupProperties properties = DefaultTextContextMenuDropdownProvider_androidKt.a;
                // Kind 15 passes the context menu session, its data provider and a Function0 to
                // the dropdown provider's function.
                DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuSession) firstArg, (TextContextMenuDataProvider) secondArg, (Function0) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                // Kind 16 supplies the composition local, a five-argument function and the content
                // in thirdArg to ProvideBasicTextContextMenu.
                BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu((ProvidableCompositionLocal) firstArg, (Function5) secondArg, (Function2) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                ((ComposableLambdaImpl) firstArg).invoke(secondArg, thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(i) | 1);
                return Unit.INSTANCE;
            }
            case 18: {
                ((SaveableStateHolderAdapter) firstArg).SaveableStateProvider(secondArg, (Function2) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                int stable = MainActivity.$stable;
                ((MainActivity) firstArg).SplashDismissEffect((MainUiState) secondArg, (NavigationState) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                HeadedDynamicPageScreenKt.DynamicScreenTopBar((DynamicPageContent) firstArg, (LazyListState) secondArg, (Function1) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                // Kind 21 provides the back stack entry's owners around the content in thirdArg,
                // using the state holder in secondArg.
                NavBackStackEntryProviderKt.LocalOwnersProvider((NavBackStackEntry) firstArg, (SaveableStateHolder) secondArg, (Function2) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                // Kind 22 renders home error content from the paging error, the snackbar host
                // state and the paging items.
                HomeScreenKt.HomeScreenErrorContent((PagingError) firstArg, (SnackbarHostState) secondArg, (LazyPagingItems) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                float f = ScheduleCardItemKt.ImageSize;
                ScheduleCardItemKt.ScheduleCardImage((BoxScope) firstArg, (ScheduleEvent) secondArg, (ListTagConfig) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Every kind outside 0 to 23 (for example 24 or -1) reaches this branch. Its
                // arguments are cast to the notifications content types.
                NotificationsScreenKt.NotificationsContent((NotificationsScreenState) firstArg, (Function1) secondArg, (Modifier) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
