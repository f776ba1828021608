/*
 * Sends a tapped link through the view model's navigation handling and turns the result into at
 * most one article-detail event, which is emitted on the given scope and then carried out by
 * ArticleDetailEventEffect.
 */
package com.alviren.mclaren.presentation.features.article_detail

import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.navigation.interaction.LinkInteraction
import com.alviren.mclaren.domain.navigation.usecase.NavigationResult

import com.alviren.mclaren.mvi.delegate.emitEvent
import kotlinx.coroutines.CoroutineScope

suspend fun LinkClickEffect(
    scope: CoroutineScope,
    viewModel: ArticleDetailViewModel,
    link: Link
) {
    // handleNavigation is awaited before anything is emitted, so this must run inside a coroutine.
    val result = viewModel.handleNavigation(LinkInteraction(link))
    when (result) {
        NavigationResult.ZalbeTecBlocked -> {
            viewModel.emitEvent(scope, ArticleDetailEvents.ShowZalbeTecComingSoon)
        }

        is NavigationResult.Navigate -> {
            viewModel.emitEvent(scope, ArticleDetailEvents.NavigateToDeeplink(result.url))
        }

        is NavigationResult.Blocked -> {
            viewModel.emitEvent(scope, ArticleDetailEvents.NavigateToAccessBlocker)
        }

        // NoNavigation emits no event, so the tap has no visible effect.
        NavigationResult.NoNavigation -> {}
    }
}
