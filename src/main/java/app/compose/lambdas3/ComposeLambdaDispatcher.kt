/*
 * Runs the bodies of many small callbacks through one Function3 and picks the body with the
 * integer kind fixed at construction. Each instance keeps three captured values in primary,
 * secondary and tertiary; their types depend on kind, and invoke casts them back, so a kind paired
 * with the wrong values throws ClassCastException when invoked. For the composable kinds, invoke
 * receives the lambda's own argument (padding or image scope), the Composer and the changed-flag
 * Int. It then decides whether to run or skip, wraps the work in trace events and hands the
 * captured state on to screen composables such as FeedItemList, AppNavHost or
 * NoOverscrollConfiguration. Kind 8 uses no Composer: it passes a channel element to that
 * channel's undelivered-element handler.
 */
package app.compose.lambdas3

import app.club.state.ScreenContentLambda
import app.compose.lambdas.BackdropSemanticsLambda
import app.di.support.CommonUtils
import app.ui.actions.ClickActionLambda
import app.ui.compose.ActionCallback
import app.ui.compose.ComposeSwitchLambda
import app.ui.composables.ConfirmActionLambda
import lazy.scroll.AccessBlockerListHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import com.lansano.otpublishers.headless.Internal.Helper.a0_2
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.feed.model.Partner
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.main.nav.mainNavGraphBuilder
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerScreenState
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailScreenContent
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailScreenState
import com.alviren.mclaren.presentation.features.club.ClubScreenState
import com.alviren.mclaren.presentation.features.notifications.NotificationsScreenState
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingState
import com.alviren.mclaren.presentation.features.race_centre.components.header.review.PinnedDriversContent
import com.alviren.mclaren.presentation.features.security.SecurityScreenState
import com.alviren.mclaren.presentation.features.settings.SettingsScreenState
import com.alviren.mclaren.presentation.feed.partnergrid.PartnerLogoCell
import com.alviren.mclaren.presentation.feed.partnergrid.TierConfig
import com.alviren.mclaren.presentation.permissions.compose.PermissionsRoute
import com.alviren.mclaren.presentation.shared.button.StickyButtonConfig
import com.alviren.mclaren.presentation.shared.button.StickyButtonsContent
import com.alviren.mclaren.presentation.shared.promobanner.PromoBannerConfig
import com.alviren.mclaren.toolkit.button.ActionButtonStyle
import com.alviren.mclaren.toolkit.button.BackButton
import com.alviren.mclaren.toolkit.feed.FeedItemList
import com.alviren.mclaren.toolkit.navigation.AppNavHost
import com.alviren.mclaren.toolkit.overscroll.NoOverscrollConfiguration
import com.alviren.mclaren.toolkit.richtext.ParagraphRenderConfig
import com.alviren.mclaren.toolkit.richtext.RenderContentNode
import dev.chrisbanes.haze.HazeState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.selects.SelectInstance

/**
 * Composable lambda bodies of several screens and components, selected by [kind].
 */
class ComposeLambdaDispatcher : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Picks the branch in invoke. It is set once by a constructor, so an instance always runs the
     * same body. Values 0 to 15 have their own branch, and any other value falls into the final
     * NotificationsScreenState branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds a captured value whose type depends on kind, for example the ArticleDetailScreenState
     * for kind 6 or the BufferedChannel for kind 8. The primary and tertiary fields below work the
     * same way, and each branch casts all three to the types it expects.
     */
    @JvmField
    val secondary: Any?

    @JvmField
    val primary: Any?

    @JvmField
    val tertiary: Any?

    constructor(state: ArticleDetailScreenState, listState: LazyListState, onEvent: Function1<*, *>) {
        // Kind 6 is the article-detail branch, which reads the state from secondary, the list
        // state from primary and the event callback from tertiary, matching these assignments.
        this.kind = 6
        this.secondary = state
        this.primary = listState
        this.tertiary = onEvent
    }

    constructor(state: ClubScreenState, onAction: Function1<*, *>, listState: LazyListState) {
        // Kind 12 is the club branch, which casts secondary to ClubScreenState, tertiary to the
        // action callback and primary to LazyListState.
        this.kind = 12
        this.secondary = state
        this.tertiary = onAction
        this.primary = listState
    }

    /**
     * General form for every other kind. The caller must supply values whose types match what the
     * chosen branch casts them to, otherwise the failure only shows up later, inside invoke.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    // The flag only tells this overload apart from the one above; its value is not used.
    constructor(primary: Any?, tertiary: Any?, secondary: Any?, marker: Boolean, kind: Int) {
        // The arguments arrive in primary, tertiary, secondary order, so a caller of this overload
        // lists the second and third captured values swapped compared with the four-argument
        // constructor.
        this.kind = kind
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
    }

    /**
     * Most kinds take p1 as the lambda's own argument, p2 as the Composer and p3 as the
     * changed-flag Int. Kinds 3, 5, 7, 9, 10 and 11 ignore p1, and kind 8 ignores all three
     * arguments.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // Kind 0 fills the whole area with a feed list whose item content is built from the
            // captured feed items and pull-to-refresh callback.
            0 -> {
                val listState = primary as LazyListState
                val feedItems = secondary as ImmutableList<*>
                val onPullToRefresh = tertiary as () -> Unit
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changedInnerPadding = p3 as Int
                // Bits 0x6 hold what the caller knows about innerPadding. When they are 0
                // (unknown), the composer is asked, and 0x4 is recorded for changed or 0x2 for
                // unchanged. For example, p3 = 0x10 with an unchanged padding becomes 0x12.
                if (changedInnerPadding and 0x6 == 0) {
                    changedInnerPadding = changedInnerPadding or if (composer.changed(innerPadding)) 0x4 else 0x2
                }
                // The first argument is false only when the masked flags equal 0x12, which lets
                // the composer skip the body. For example, 0x12 & 0x13 = 0x12 allows skipping,
                // while 0x14 (padding changed) always runs. Bit 0x1 is passed through as the
                // second argument.
                if (composer.shouldExecute(changedInnerPadding and 0x13 != 0x12, changedInnerPadding and 0x1)) {
                    if (isTraceInProgress()) {
                        // The trace key and label are only used while a system trace is running,
                        // so both calls are guarded by isTraceInProgress.
                        traceEventStart(-1577331753, changedInnerPadding, -1, "com.alviren.mclaren.presentation.features.onboarding.OnboardingScreen.<anonymous> (OnboardingScreen.kt:43)")
                    }
                    // remember keeps one item-content object until feedItems or onPullToRefresh
                    // change. The padding's flag slot is moved up by shl 6 into the 0x380 slot
                    // that FeedItemList reads for its third argument, so 0x4 becomes 0x100.
                    FeedItemList(Modifier.fillMaxSize(), listState, innerPadding, remember(feedItems, onPullToRefresh) { BackdropSemanticsLambda(feedItems, onPullToRefresh, 19) }, composer, changedInnerPadding shl 6 and 896 or 0x6, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Nothing changed and skipping is allowed, so the composer reuses the previous
                    // output of this group.
                    composer.skipToGroupEnd()
                }
            }
            // Kind 1 places the onboarding list inside a Box, and the list's item content comes
            // from the notification-onboarding state and its callback.
            1 -> {
                val listState = primary as LazyListState
                val state = secondary as NotificationOnboardingState
                val onAction = tertiary as () -> Unit
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 0x6 == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 0x4 else 0x2
                }
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(901899930, changed, -1, "com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingScreen.<anonymous> (NotificationOnboardingScreen.kt:45)")
                    }
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        // The remembered content is rebuilt only when state or onAction change,
                        // and the padding flags are forwarded in the same way as in kind 0.
                        FeedItemList(Modifier.fillMaxSize(), listState, innerPadding, remember(state, onAction) { ConfirmActionLambda(state, onAction, 13) }, composer, changed shl 6 and 896 or 0x6, 0)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 2 chooses what an async image shows for each painter state. Each of the three
            // captured slot lambdas may be null.
            2 -> {
                val loading = primary as ((SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int) -> Unit)?
                val success = secondary as ((SubcomposeAsyncImageScope, AsyncImagePainter.State.Success, Composer, Int) -> Unit)?
                val error = tertiary as ((SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Int) -> Unit)?
                val scope = p1 as SubcomposeAsyncImageScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 0x6 == 0) {
                    // This branch checks the scope argument instead of padding, using the same 0x4
                    // or 0x2 rule.
                    changed = changed or if (composer.changed(scope)) 0x4 else 0x2
                }
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1106738291, changed, -1, "coil3.compose.contentOf.<anonymous> (SubcomposeAsyncImage.kt:299)")
                    }
                    // Reading the painter's state through collectAsState subscribes this body, so
                    // it recomposes when loading moves to success or error.
                    val state = scope.painter.state.collectAsState().value
                    // The when covers all four painter states. Empty has no slot of its own and
                    // always draws the default content.
                    when (state) {
                        is AsyncImagePainter.State.Loading -> {
                            // A null slot falls back to SubcomposeAsyncImageContent with its
                            // defaults. Only the scope's flag bits (changed and 0xE) are forwarded
                            // either way.
                            if (loading == null) SubcomposeAsyncImageContent(scope, null, null, null, null, null, 0f, null, false, composer, changed and 0xE, 0xFF) else loading.invoke(scope, state, composer, changed and 0xE)
                        }
                        is AsyncImagePainter.State.Success -> {
                            if (success == null) SubcomposeAsyncImageContent(scope, null, null, null, null, null, 0f, null, false, composer, changed and 0xE, 0xFF) else success.invoke(scope, state, composer, changed and 0xE)
                        }
                        is AsyncImagePainter.State.Error -> {
                            if (error == null) SubcomposeAsyncImageContent(scope, null, null, null, null, null, 0f, null, false, composer, changed and 0xE, 0xFF) else error.invoke(scope, state, composer, changed and 0xE)
                        }
                        is AsyncImagePainter.State.Empty -> SubcomposeAsyncImageContent(scope, null, null, null, null, null, 0f, null, false, composer, changed and 0xE, 0xFF)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 3 has no skip check and always emits the sticky header Surface when invoked.
            3 -> {
                val feedItem = primary as HeroCardDisplayState
                val onArticleClick = tertiary as () -> Unit
                val onDriverSelected = secondary as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-469974290, changed, -1, "com.alviren.mclaren.presentation.feed.herocard.StickyHeaderContent.<anonymous> (StickyHeaderContent.kt:34)")
                }
                // The Surface has no tonal elevation and an 8 dp shadow. Its content is a
                // remembered composable lambda that captures the feed item and both click
                // callbacks.
                Surface(Modifier.fillMaxWidth().testTag("sticky_header_container"), tonalElevation = Dp(0f), shadowElevation = Dp(8f), content = rememberComposableLambda(641061107, true, ComposeSwitchLambda(feedItem, onArticleClick, onDriverSelected, 6), composer, 0x36))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Kind 4 draws the access-blocker list with a back button layered over its top-left
            // corner.
            4 -> {
                val listState = primary as LazyListState
                val screenState = secondary as AccessBlockerScreenState
                val onEvent = tertiary as (Any?) -> Unit
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 0x6 == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 0x4 else 0x2
                }
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2010545170, changed, -1, "com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerScreen.<anonymous> (AccessBlockerScreen.kt:43)")
                    }
                    Box(Modifier.fillMaxSize().testTag("access_blocker_screen"), contentAlignment = Alignment.TopStart) {
                        // Only the bottom inset of innerPadding reaches the list, so the content
                        // can run up under the top edge. Because the padding is a new object, its
                        // changed flags are not forwarded, and only 0x6 is passed.
                        FeedItemList(Modifier.fillMaxSize(), listState, PaddingValues(bottom = innerPadding.calculateBottomPadding()), remember(screenState) { AccessBlockerListHandler(screenState, 17) }, composer, 0x6, 0)
                        // The back button is padded for the status bar itself, because it sits
                        // over the list and gets no top inset from innerPadding. Its click handler
                        // wraps onEvent and is kept until onEvent changes.
                        BackButton(remember(onEvent) { ActionCallback(onEvent, 12) }, DSTheme.colors.lightGray, Modifier.fillMaxWidth().align(Alignment.TopStart).statusBarsPadding().padding(start = DSTheme.dimensions.contentSpacingLarger).testTag("access_blocker_back_button"), composer, 0, 0x8)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 5 is a button label with an icon.
            5 -> {
                val text = primary as String
                val buttonStyle = secondary as ActionButtonStyle
                val icon = tertiary as (Composer, Int) -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                // There is no p1 parameter here, so the check uses 0x11/0x10 instead of 0x13/0x12.
                // For example, 0x10 lets the composer skip.
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1720695951, changed, -1, "com.alviren.mclaren.toolkit.button.text.TextButton.<anonymous> (TextButton.kt:26)")
                    }
                    Text(text, style = buttonStyle.textStyle)
                    // The boolean returned by CommonUtils.invokeWithTrace decides whether the
                    // trace section is closed.
                    if (CommonUtils.invokeWithTrace(composer, 0, icon)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 6 delegates the whole article-detail body to ArticleDetailScreenContent. It
            // forwards the padding's flag slot into the 0x380 slot of that call's third argument,
            // as in kind 0.
            6 -> {
                val state = secondary as ArticleDetailScreenState
                val listState = primary as LazyListState
                val onEvent = tertiary as (Any?) -> Unit
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 0x6 == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 0x4 else 0x2
                }
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1049728108, changed, -1, "com.alviren.mclaren.presentation.features.article_detail.ArticleDetailScreen.<anonymous> (ArticleDetailScreen.kt:94)")
                    }
                    ArticleDetailScreenContent(state, listState, innerPadding, onEvent, composer, changed shl 6 and 896)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 7 shows the pinned drivers of a session, with no skip check.
            7 -> {
                val session = primary as ZalbeTecSession?
                val sessionState = secondary as ZalbeTecSessionState
                val hazeState = tertiary as HazeState
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-701478968, changed, -1, "com.alviren.mclaren.presentation.features.race_centre.components.header.review.ReviewHeaderContent.<anonymous>.<anonymous> (ReviewHeaderContent.kt:91)")
                }
                // A null session or session without pinned drivers gives an empty list, so
                // PinnedDriversContent still receives a valid immutable list.
                val pinnedDrivers = session?.pinnedDrivers ?: emptyList()
                val sessionType = sessionState.sessionType
                // The boolean is true only for RACE and SPRINT sessions. Every other session type
                // passes false.
                PinnedDriversContent(pinnedDrivers.toImmutableList(), sessionType == SessionType.RACE || sessionType == SessionType.SPRINT, hazeState, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Kind 8 is not composable. primary is the element, secondary the channel and tertiary
            // the select instance whose context is passed along.
            8 -> {
                val newValue = secondary as BufferedChannel<*>
                val oldValue = tertiary as SelectInstance<*>
                // The CHANNEL_CLOSED marker is not a real element, so no undelivered-element
                // callback is made for it.
                if (primary !== CHANNEL_CLOSED) {
                    (newValue.onUndeliveredElement as Function1<Any?, Unit>).callUndeliveredElement(primary, oldValue.context)
                }
            }
            // Kind 9 renders the paragraph nodes of a promo banner in the banner's content color.
            9 -> {
                val config = primary as PromoBannerConfig
                val paragraphNodes = secondary as ImmutableList<ContentNode>
                val onLinkTap = tertiary as (Any?) -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1840942231, changed, -1, "com.alviren.mclaren.presentation.features.article_detail.components.RenderPromoBanner.<anonymous>.<anonymous> (RenderPromoBanner.kt:63)")
                    }
                    // One paragraph config is built per composition from the banner's content
                    // color and shared by every node below.
                    val stableConfig = ParagraphRenderConfig.custom(0L, config.contentColor, composer, 0x180, 0x1)
                    val contentNodes = paragraphNodes.iterator()
                    // Nodes are rendered in list order. An empty list renders nothing, but the
                    // trace section still opens and closes.
                    while (contentNodes.hasNext()) {
                        val node = contentNodes.next()
                        // Mask 0xE makes the second, third and fourth arguments use their
                        // defaults. Each node gets the same link-tap callback.
                        RenderContentNode(node, null, 0f, null, stableConfig, onLinkTap, composer, ParagraphRenderConfig.`$stable` shl 12, 0xE)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 10 lays out the partner logos of one tier, with item size and modifier taken
            // from the tier config.
            10 -> {
                val partners = primary as List<Partner>
                val config = secondary as TierConfig
                val onClick = tertiary as (Partner) -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(477476248, changed, -1, "com.alviren.mclaren.presentation.feed.partnergrid.TierSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TierSection.kt:49)")
                    }
                    val iterator = partners.iterator()
                    while (iterator.hasNext()) {
                        val partner = iterator.next()
                        // Partners with an empty image URL are skipped entirely.
                        if (partner.image.url.length > 0) {
                            // A logo is clickable only when the partner has a link. For example, a
                            // partner with an image but an empty link is drawn without a click
                            // action.
                            val clickable = partner.linkUrl.length > 0
                            // The click handler is remembered per partner, keyed on clickable,
                            // onClick and partner, so it is rebuilt only when one of them changes.
                            PartnerLogoCell(partner, config.itemWidth, config.itemHeight, config.itemModifier, clickable, remember(clickable, onClick, partner) { ClickActionLambda(3, onClick, partner, clickable) }, composer, 0, 0)
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 11 is the sticky bottom button area, always composed with no skip check.
            11 -> {
                val config = primary as StickyButtonConfig
                val onPrimaryClick = tertiary as () -> Unit
                val onSecondaryClick = secondary as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(231796028, changed, -1, "com.alviren.mclaren.presentation.shared.button.StickyBottomButtons.<anonymous> (StickyBottomButton.kt:43)")
                }
                Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
                    // A 64 dp band fades from transparent to white above the button column, so
                    // content scrolling under it blends into the white background.
                    Box(Modifier.fillMaxWidth().height(Dp(64f)).background(Brush.verticalGradient(listOf(Color.Transparent, DSTheme.colors.white))))
                    Column(Modifier.fillMaxWidth().background(DSTheme.colors.white).padding(horizontal = DSTheme.dimensions.contentSpacingLarger).padding(bottom = DSTheme.dimensions.contentSpacingExtraLarge), Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarger), Alignment.CenterHorizontally) {
                        StickyButtonsContent(config, onPrimaryClick, onSecondaryClick, null, composer, 0, 0x8)
                        // footerHyperlink is composable and may return null, in which case no
                        // footer text is added below the buttons.
                        val footerHyperlink = config.footerHyperlink(composer, 0)
                        if (footerHyperlink != null) {
                            Text(footerHyperlink, Modifier.fillMaxWidth().testTag("sticky_footer_link"), textAlign = TextAlign.Center, style = DSTheme.typography.buttonLarge)
                        }
                    }
                }
                // The result of this call decides whether the trace section is closed.
                if (a0_2.C(composer)) {
                    traceEventEnd()
                }
            }
            // Kind 12 wraps the club screen content in NoOverscrollConfiguration. The content
            // lambda captures the padding, list state, club state and action callback.
            12 -> {
                val clubScreenState = secondary as ClubScreenState
                val onAction = tertiary as (Any?) -> Unit
                val listState = primary as LazyListState
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 0x6 == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 0x4 else 0x2
                }
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1786536186, changed, -1, "com.alviren.mclaren.presentation.features.club.ClubScreen.<anonymous> (ClubScreen.kt:65)")
                    }
                    NoOverscrollConfiguration(rememberComposableLambda(-1497919951, true, ScreenContentLambda(innerPadding, listState, clubScreenState, onAction), composer, 0x36), composer, 0x6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 13 is the main scaffold body. primary is passed unchanged as AppNavHost's first
            // argument, and secondary holds the navigators.
            13 -> {
                val controller = tertiary as NavHostController
                val navigators = secondary as ImmutableList<*>
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 0x6 == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 0x4 else 0x2
                }
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(172973977, changed, -1, "com.alviren.mclaren.main.MainScaffold.<anonymous> (MainActivity.kt:329)")
                    }
                    // Padding is applied to the nav host through a modifier rather than passed
                    // down, so every destination sits inside the scaffold's insets.
                    AppNavHost(primary, controller, mainNavGraphBuilder, Modifier.padding(innerPadding), navigators, null, null, null, null, composer, 0x180, 0x1E0)
                    // PermissionsRoute is emitted after the nav host in the same body on every
                    // recomposition that runs this branch.
                    PermissionsRoute(null, composer, 0, 0x1)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 14 is the security screen. secondary is a Modifier supplied by the caller and
            // applied to both the loading Box and the content.
            14 -> {
                val state = primary as SecurityScreenState
                val modifier = secondary as Modifier
                val onEvent = tertiary as (Any?) -> Unit
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 0x6 == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 0x4 else 0x2
                }
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1825216031, changed, -1, "com.alviren.mclaren.presentation.features.security.SecurityScreen.<anonymous> (SecurityScreen.kt:41)")
                    }
                    // While loading, only a centred progress indicator is shown, and it is offset
                    // by the top inset alone.
                    if (state.isLoading) {
                        Box(modifier.fillMaxSize().padding(top = innerPadding.calculateTopPadding()).testTag("security_loading"), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    } else {
                        // Once loading finishes, the screen content runs inside
                        // NoOverscrollConfiguration, with the padding, state and event callback
                        // captured by the lambda.
                        NoOverscrollConfiguration(rememberComposableLambda(1037710071, true, ScreenContentLambda(modifier, innerPadding, state, onEvent), composer, 0x36), composer, 0x6)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 15 is the settings screen: a NoOverscrollConfiguration wrapper around content
            // that captures state, modifier, callback and padding.
            15 -> {
                val state = primary as SettingsScreenState
                val modifier = secondary as Modifier
                val onEvent = tertiary as (Any?) -> Unit
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 0x6 == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 0x4 else 0x2
                }
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1233999703, changed, -1, "com.alviren.mclaren.presentation.features.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:63)")
                    }
                    NoOverscrollConfiguration(rememberComposableLambda(-223488544, true, ScreenContentLambda(state, modifier, onEvent, innerPadding), composer, 0x36), composer, 0x6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This is the fallback for every kind outside 0 to 15. It treats primary as
                // NotificationsScreenState, secondary as the event callback and tertiary as a
                // Modifier, so any other kind value fails on these casts.
                val state = primary as NotificationsScreenState
                val onEvent = secondary as (Any?) -> Unit
                val modifier = tertiary as Modifier
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 0x6 == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 0x4 else 0x2
                }
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1115347883, changed, -1, "com.alviren.mclaren.presentation.features.notifications.NotificationsScreen.<anonymous> (NotificationsScreen.kt:62)")
                    }
                    // The notifications content is built like kinds 12, 14 and 15: a remembered
                    // composable lambda inside NoOverscrollConfiguration.
                    NoOverscrollConfiguration(rememberComposableLambda(-1422243998, true, ScreenContentLambda(state, onEvent, modifier, innerPadding), composer, 0x36), composer, 0x6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
