/*
 * Loads one article for the detail screen through the view model's use case, then turns the
 * response into screen state, access-blocker navigation, error states and a view analytics event.
 * The loader keeps no state of its own and reads and writes everything through the view model. The
 * hasShownAccessBlocker flag in that state lets the loader emit the blocker navigation only while
 * the flag is false.
 */
package com.alviren.mclaren.presentation.features.article_detail

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.dataflow.isNotFound
import com.alviren.mclaren.dataflow.isUnauthorized
import com.alviren.mclaren.domain.analytics.events.CommonAnalyticsEvents
import com.alviren.mclaren.domain.articles.model.ArticleHero
import com.alviren.mclaren.domain.gating.ContentGatingRule
import com.alviren.mclaren.domain.gating.GatedContentResult
import com.alviren.mclaren.mvi.delegate.emitEvent
import com.alviren.mclaren.toolkit.ui_state.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Encapsulates the logic for loading an article from the use case
 * and handling gating, error states, and state updates.
 */
internal class ArticleDetailLoader(private val viewModel: ArticleDetailViewModel) {

    suspend fun load(scope: CoroutineScope) {
        val response = viewModel.articleUseCase(viewModel.articleId)

        // Handle unauthorized access
        if (response.isUnauthorized && !viewModel.state.value.hasShownAccessBlocker) {
            // The flag is set before the event is emitted. Once it is true, a later unauthorized
            // response skips this branch and continues to the checks below.
            viewModel.updateState { copy(hasShownAccessBlocker = true) }
            viewModel.emitEvent(scope, ArticleDetailEvents.NavigateToAccessBlocker)
            return
        }

        // A tier already in state is reused; otherwise this suspends until the profile flow emits
        // once. This lookup runs for every response that gets past the unauthorized check,
        // failures included.
        val tier = viewModel.state.value.userTier
            ?: viewModel.userProfileFlowUseCase.execute(Unit).first().tier


        // Handle successful response
        if (response is ApiResponse.Success) {
            if (viewModel.gatedContentChecker.check(
                    ContentGatingRule.BLOCK_AT_ENTRY,
                    response.data.tiers,
                    tier
                ) is GatedContentResult.Gated
            ) {
                // A gated article whose blocker was already shown is not blocked again: it falls
                // through and is displayed like an ungated one.
                if (!viewModel.state.value.hasShownAccessBlocker) {
                    // Block access
                    viewModel.updateState { copy(hasShownAccessBlocker = true) }
                    viewModel.emitEvent(scope, ArticleDetailEvents.NavigateToAccessBlocker)
                    return
                }
            }
            val article = response.data
            // hasHeroImage is true only for an image hero with a non-empty URL. A non-image hero,
            // or an image hero whose URL is empty, gives false.
            viewModel.updateState {
                copy(
                    article = article,
                    hasHeroImage = article.hero is ArticleHero.ArticleHeroImage && article.hero.url.isNotEmpty(),
                )
            }
            viewModel.updateUiState(UiState.Success)
            viewModel.analytics.trackEvent(
                CommonAnalyticsEvents.articleView(
                    response.data.id.id,
                    response.data.title
                )
            )
        }

        // Handle errors
        if (response is ApiResponse.Failure.Error) {
            viewModel.updateUiState(
                if (response.isNotFound) UiState.Error.NotFound("Article not found")
                else UiState.Error.Generic("Article not found")
            )
        }

        // Handle generic failure
        if (response is ApiResponse.Failure) {
            viewModel.updateUiState(
                if (response.isNotFound) UiState.Error.NotFound("Article not found")
                else UiState.Error.Generic("Article not found")
            )
        }
    }

}
