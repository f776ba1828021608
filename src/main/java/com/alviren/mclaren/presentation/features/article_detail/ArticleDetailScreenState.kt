/*
 * Holds the immutable state of the article detail screen that the view model exposes. Every field
 * has a default, so ArticleDetailScreenState() is a valid starting state: no article, not loading,
 * and no access blocker shown.
 */
package com.alviren.mclaren.presentation.features.article_detail

import com.alviren.mclaren.domain.articles.model.Article
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.mvi.state.State
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder

data class ArticleDetailScreenState(
    val article: Article? = null,
    val isLoading: Boolean = false,
    val hasHeroImage: Boolean = false,
    val userTier: Tier? = null,
    val hasShownAccessBlocker: Boolean = false,
    val viewState: UiStateHolder<Unit> = UiStateHolder.empty(),
) : State
