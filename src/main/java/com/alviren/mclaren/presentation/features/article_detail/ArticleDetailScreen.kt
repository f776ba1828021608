/*
 * Renders the article detail screen as a Scaffold whose top bar and body share one LazyListState,
 * so scrolling the article drives both the app bar colours and the status bar styling. The body
 * passes the screen state's viewState to RenderContent. On success it lays out a hero header and
 * one content section inside the Evrato and web-view environments. When hasHeroImage is true, the
 * bar starts as white at an alpha equal to the collapse value, with white icons that blend toward
 * black; otherwise it keeps an opaque white bar with black icons. Every user interaction goes
 * upward as an ArticleDetailActions value through onAction.
 */
package com.alviren.mclaren.presentation.features.article_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.alviren.mclaren.domain.articles.model.Article
import com.alviren.mclaren.domain.articles.model.ArticleHero
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.evrato.enviroment.ProvideEvratoEnvironment
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.utils.interpolateColor
import com.alviren.mclaren.presentation.shared.utils.rememberCollapseState
import com.alviren.mclaren.toolkit.button.icon.PrimaryIconButton
import com.alviren.mclaren.toolkit.error.AppErrorScreen
import com.alviren.mclaren.toolkit.image.asIconResource
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarIcons
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarScrim
import com.alviren.mclaren.toolkit.ui_state.UiState
import com.alviren.mclaren.toolkit.ui_state.RenderContent
import com.alviren.mclaren.toolkit.video.PlayerAction
import com.alviren.mclaren.toolkit.webview.ExternalUrlInterceptor
import com.alviren.mclaren.toolkit.webview.ProvideWebViewEnvironment
import kotlinx.collections.immutable.persistentListOf
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource

/**
 * Peak alpha of the black scrim behind the status bar over a hero. StatusBar scales it by (1 -
 * collapse): 0.3 at collapse 0, 0.15 at 0.5 and 0 at 1.
 */
const val STATUS_BAR_SCRIM_OPACITY = 0.3f
/**
 * Alpha of the black container behind both app bar buttons, back and share, at every scroll
 * position.
 */
const val BACK_BUTTON_OPACITY = 0.2f

@Composable
fun ArticleDetailScreen(
    screenState: ArticleDetailScreenState,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (ArticleDetailActions) -> Unit = {},
) {
    // Created here and handed to the app bar, the content list and StatusBar, so all three read
    // the same scroll position that the collapse value is derived from.
    val listState = rememberLazyListState()
    val hasHero = screenState.hasHeroImage

    // With a hero image, the share button stays hidden until viewState holds a Success. Without
    // one, it is shown in every state, including loading and error. The body receives innerPadding
    // so its content is laid out below the top bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            ArticleDetailAppBar(
                onBack = { onAction(ArticleDetailActions.OnBackPressed) },
                onShare = { onAction(ArticleDetailActions.OnShareClick) },
                listState = listState,
                expanded = hasHero,
                showShare = !hasHero || screenState.viewState.value is UiState.Success,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = { innerPadding ->
            ArticleDetailBody(
                screenState = screenState,
                listState = listState,
                innerPadding = innerPadding,
                onAction = onAction,
            )
        },
    )
}

/**
 * Fills the screen with the surface colour and lets RenderContent pick a branch from viewState.
 * The positional lambda and onError both reuse ArticleDetailError, but only the error branch wires
 * reload to ArticleDetailActions.Refresh.
 */
@Composable
private fun ArticleDetailBody(
    screenState: ArticleDetailScreenState,
    listState: LazyListState,
    innerPadding: PaddingValues,
    onAction: (ArticleDetailActions) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DSTheme.colors.surfaceBase),
    ) {
        // On success the article is read from screenState again. If it is null, the success branch
        // returns early and the Box shows only its background. Player, partner-link and link
        // events are each wrapped in their matching action before reaching onAction.
        RenderContent(
            state = screenState.viewState,
            {
                // This branch always shows NoContentError, and both of its buttons do nothing.
                ArticleDetailError(
                    error = UiState.Error.NoContentError,
                    onReload = {},
                    onDismiss = {},
                )
            },
            onError = { error ->
                ArticleDetailError(
                    error = error,
                    onReload = { onAction(ArticleDetailActions.Refresh) },
                    onDismiss = { /* no-op */ },
                )
            },
            onSuccess = {
                val article = screenState.article ?: return@RenderContent
                ArticleDetailContent(
                    article = article,
                    scrollState = listState,
                    expanded = screenState.hasHeroImage,
                    modifier = Modifier.padding(innerPadding),
                    onVideoAction = { onAction(ArticleDetailActions.OnPlayerAction(it)) },
                    onWebClick = { onAction(ArticleDetailActions.OnPartnerClick(it)) },
                    onLinkClick = { onAction(ArticleDetailActions.OnLinkClick(it)) },
                )
            },
        )
    }
}

/**
 * Maps reload to the error screen's primary button and dismiss to its secondary one, passing the
 * error through unchanged.
 */
@Composable
fun ArticleDetailError(
    error: UiState.Error,
    onReload: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppErrorScreen(
        error = error,
        modifier = modifier,
        onPrimary = onReload,
        onSecondary = onDismiss,
    )
}

/**
 * Builds the loaded article inside the Evrato environment and a web-view environment whose only
 * interceptor is urlInterceptor. The header slot holds the hero. The list body is a single
 * composable section drawn by ArticleContentRenderer, with no category and no background brush.
 */
@Composable
fun ArticleDetailContent(
    article: Article,
    scrollState: LazyListState,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    onVideoAction: (PlayerAction) -> Unit = {},
    onWebClick: (String) -> Unit = {},
    onLinkClick: (Link) -> Unit,
) {
    // The same interceptor instance goes to the web-view environment and to
    // ArticleContentRenderer, so embedded web views and body content both route URLs through it.
    val urlInterceptor = ExternalUrlInterceptor(LocalContext.current)

    ProvideEvratoEnvironment(
        content = {
            // Social and video embeds, in the hero and in the body, take their web views from here.
            ProvideWebViewEnvironment(interceptors = persistentListOf(urlInterceptor)) {
                // Status bar styling is emitted alongside the list and follows the same scroll
                // state. When this function is called from ArticleDetailBody, it only runs in the
                // success branch.
                StatusBar(
                    listState = scrollState,
                    expanded = expanded,
                )
                // scrollState drives this list, and it is the same state that the app bar and
                // StatusBar read their collapse value from.
                DefaultContentPage(
                    modifier = modifier,
                    state = scrollState,
                    backgroundBrush = null,
                    header = {
                        ArticleHero(
                            article = article,
                            modifier = Modifier,
                            onVideoAction = onVideoAction,
                            onWebClick = onWebClick,
                        )
                    },
                ) {
                    addComposableSection(
                        item = listOf(
                            ArticleContentRenderer(
                                title = article.title,
                                items = article.body,
                                category = null,
                                modifier = Modifier.fillMaxWidth(),
                                creationDate = article.publishedDate,
                                onLinkClicked = onLinkClick,
                                urlInterceptor = urlInterceptor,
                                onPlayerAction = onVideoAction,
                            ),
                        ),
                    )
                }
            }
        },
    )
}

/**
 * Chooses the header from the hero's subtype. Only the video hero adds top padding. The image,
 * video and gallery heroes get the partner-link callback, and video and gallery also get player
 * actions. The web-experience hero gets neither callback and uses a fresh Modifier padded below
 * the status bar instead of the caller's modifier.
 */
@Composable
private fun ArticleHero(
    article: Article,
    modifier: Modifier,
    onVideoAction: (PlayerAction) -> Unit,
    onWebClick: (String) -> Unit,
) {
    when (val hero = article.hero) {
        is ArticleHero.ArticleHeroImage -> ArticleImageHero(
            hero = hero,
            article = article,
            modifier = modifier,
            onPartnerLinkClick = onWebClick,
        )

        is ArticleHero.ArticleHeroVideo -> ArticleVideoHero(
            hero = hero,
            article = article,
            modifier = modifier.padding(top = DSTheme.dimensions.contentSpacingSmall),
            onPlayerAction = onVideoAction,
            onPartnerLinkClick = onWebClick,
        )

        is ArticleHero.ArticleMediaGallery -> ArticleMediaGalleryHero(
            hero = hero,
            article = article,
            modifier = modifier,
            onPlayerAction = onVideoAction,
            onPartnerLinkClick = onWebClick,
        )

        is ArticleHero.ArticleWebExperience -> ArticleWebExperienceHero(
            hero = hero,
            modifier = Modifier.statusBarsPadding(),
        )
    }
}

/**
 * Top bar whose colours follow the list's collapse value. When expanded is false, the fraction is
 * fixed at 1, the background is opaque white and the icon colour starts and ends at black, so
 * scrolling never changes the bar.
 */
@Composable
private fun ArticleDetailAppBar(
    onBack: () -> Unit,
    onShare: () -> Unit,
    listState: LazyListState,
    expanded: Boolean,
    showShare: Boolean,
    modifier: Modifier = Modifier,
) {
    // This value serves below both as the background alpha and as the blend fraction for the icon
    // colour.
    val collapses = rememberCollapseState(listState)
    val appBarBackground = if (expanded) {
        DSTheme.colors.white.copy(alpha = collapses.value)
    } else {
        DSTheme.colors.white
    }

    // Remembered so the same haze state survives recomposition. Both buttons register as haze
    // sources on it.
    val hazeState = remember { HazeState(true) }
    val identityColor = if (expanded) {
        DSTheme.colors.white
    } else {
        DSTheme.colors.black
    }
    // The container stays black at 0.2 alpha whatever the scroll position; only the icon colour
    // changes.
    val containerColor = DSTheme.colors.black.copy(
        alpha = BACK_BUTTON_OPACITY,
    )
    // Example with a hero at collapse 0.4: the background is white at alpha 0.4, and the icons are
    // interpolated from white toward black at fraction 0.4. At 1, the icons are black on opaque
    // white.
    val fraction = if (expanded) collapses.value else 1f
    val whiteToBlack = interpolateColor(
        fromColor = identityColor,
        toColor = DSTheme.colors.black,
        fraction = fraction,
    )

    // The background is applied before statusBarsPadding, so the bar colour also fills the area
    // behind the status bar. SpaceBetween pushes back and share to opposite ends.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(appBarBackground)
            .statusBarsPadding()
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingSmall,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrimaryIconButton(
            icon = Icons.AutoMirrored.Filled.ArrowBack.asIconResource,
            modifier = Modifier.hazeSource(hazeState),
            contentDescription = stringResource(R.string.generic_back_content_description),
            contentColor = whiteToBlack,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = whiteToBlack,
            ),
            onClick = onBack,
        )

        // showShare comes from ArticleDetailScreen, which hides this button on a hero article
        // until it has loaded.
        if (showShare) {
            PrimaryIconButton(
                modifier = Modifier.hazeSource(hazeState),
                icon = ImageVector
                    .vectorResource(R.drawable.ic_link_share)
                    .asIconResource,
                contentDescription = stringResource(R.string.article_share_content_description),
                contentColor = whiteToBlack,
                colors = ButtonDefaults.buttonColors(
                    containerColor = containerColor,
                    contentColor = whiteToBlack,
                ),
                onClick = onShare,
            )
        }
    }
}

/**
 * Sets the status bar icon tint and, over a hero, draws a fading black scrim. It computes its own
 * collapse state from the same listState the app bar uses.
 */
@Composable
private fun StatusBar(
    listState: LazyListState,
    expanded: Boolean,
) {
    val collapses = rememberCollapseState(listState)
    // Icons are dark whenever there is no hero. With a hero, they switch only once the collapse
    // value passes 0.5, so 0.5 still gives light icons and 0.51 gives dark ones.
    val darkIcons = !expanded || collapses.value > 0.5f
    StatusBarIcons(darkIcons)
    // Without a hero, no scrim is drawn at all.
    if (expanded) {
        StatusBarScrim(
            color = Color.Black.copy(alpha = STATUS_BAR_SCRIM_OPACITY * (1f - collapses.value)),
        )
    }
}
