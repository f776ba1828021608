/*
 * Runs the article detail screen as an MVI ViewModel whose state starts in Loading. On creation it
 * tracks the screen view and hands loading to ArticleDetailLoader, which receives this ViewModel.
 * Actions arrive through onAction, which reloads, emits one-off events for back navigation and
 * sharing, logs analytics, or passes links to LinkClickEffect in viewModelScope. Refresh clears
 * the stored article before reloading, so share and partner tracking have no article to act on
 * until the state holds one again.
 */
package com.alviren.mclaren.presentation.features.article_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.events.CommonAnalyticsEvents
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.articles.usecase.ArticleUseCase
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.gating.GatedContentChecker
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import com.alviren.mclaren.toolkit.ui_state.UiState
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder
import com.alviren.mclaren.toolkit.video.PlayerAction
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

/**
 * The dependencies are internal so that same-module helpers given this ViewModel, such as
 * ArticleDetailLoader and LinkClickEffect, can reach them.
 */
@KoinViewModel
class ArticleDetailViewModel(
    internal val articleId: String,
    internal val articleUseCase : ArticleUseCase,
    internal val analytics: Analytics,
    internal val handleNavigation: HandleFeedItemNavigationUseCase,
    internal val userProfileFlowUseCase: UserProfileFlowUseCase,
    internal val gatedContentChecker: GatedContentChecker
) : ViewModel(), MVI<ArticleDetailScreenState, ArticleDetailActions, ArticleDetailEvents> by mvi(
    initialState = ArticleDetailScreenState(viewState = UiStateHolder(UiState.Loading))
) {

    init {
        // The screen view fires once per ViewModel, not again on Refresh; the loader tracks each
        // article view.
        viewModelScope.launch {
            analytics.trackScreenView(ScreenViewData("Article Detail", "/article"))
        }
        // Going through updateUiState rebuilds the holder with null content, the same way the
        // Refresh path does.
        updateUiState(UiState.Loading)
        loadArticle()
    }

    override fun onAction(action: ArticleDetailActions) {
        when (action) {
            is ArticleDetailActions.Refresh -> {
                // The old article is cleared first, so a share or partner tap during the reload
                // does not use stale data.
                updateState { copy(article = null) }
                updateUiState(UiState.Loading)
                loadArticle()
            }
            ArticleDetailActions.OnBackPressed -> {
                viewModelScope.emitEvent(ArticleDetailEvents.NavigateBack)
            }
            // Sharing needs both a loaded article and a non-null shareLink; if either is missing,
            // the tap does nothing.
            ArticleDetailActions.OnShareClick -> state.value.article?.let { article ->
                article.shareLink?.let { link ->
                    viewModelScope.emitEvent(ArticleDetailEvents.ShareArticle(title = article.title, url = link))
                }
            }

            is ArticleDetailActions.OnPartnerClick -> {
                // The partner tap is tracked only when an article is loaded, but the partner URL
                // opens either way.
                state.value.article?.let {
                    analytics.trackEvent(CommonAnalyticsEvents.articlePartnerTapped(id = it.id.id))
                }
                val link = Link.External(action.url)
                // LinkClickEffect receives the launched coroutine's scope and this ViewModel, so
                // its work is cancelled along with viewModelScope.
                viewModelScope.launch { LinkClickEffect(this, this@ArticleDetailViewModel, link) }
            }
            is ArticleDetailActions.OnPlayerAction -> {
                // Three player actions map to their own analytics events, and video errors are
                // ignored.
                when (val playerAction = action.playerAction) {
                    is PlayerAction.OnVideoTapped -> {
                        analytics.trackEvent(CommonAnalyticsEvents.articleVideoTapped(id = playerAction.videoId))
                    }
                    is PlayerAction.EnterFullscreen -> {
                        analytics.trackEvent(CommonAnalyticsEvents.videoEnterFullscreen(videoId = playerAction.videoId))
                    }
                    is PlayerAction.ExitFullscreen -> {
                        analytics.trackEvent(CommonAnalyticsEvents.videoExitFullscreen(videoId = playerAction.videoId))
                    }
                    is PlayerAction.OnVideoError -> Unit
                }
            }
            is ArticleDetailActions.OnLinkClick -> {
                val link = action.link
                viewModelScope.launch { LinkClickEffect(this, this@ArticleDetailViewModel, link) }
            }
        }
    }

    private fun loadArticle() {
        // Each call builds a fresh ArticleDetailLoader and runs it in its own coroutine under
        // viewModelScope.
        viewModelScope.launch { ArticleDetailLoader(this@ArticleDetailViewModel).load(this) }
    }

    // Called when the access blocker hands back access: the article loads again.
    fun onAccessBlockerShown() = onAction(ArticleDetailActions.Refresh)

    // The holder carries Unit only once loading has succeeded
    internal fun updateUiState(uiState: UiState) {
        // For example, Success gives UiStateHolder(Success, Unit), while Loading gives
        // UiStateHolder(Loading, null).
        val content = if (uiState is UiState.Success) Unit else null
        updateState { copy(viewState = UiStateHolder(uiState, content)) }
    }
}
