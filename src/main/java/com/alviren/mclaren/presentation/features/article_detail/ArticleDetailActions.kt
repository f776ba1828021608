/*
 * User intents for the article detail screen: refresh, back, share, opening a partner url, a
 * forwarded video player action, and a tapped content link. The object cases carry no data.
 */
package com.alviren.mclaren.presentation.features.article_detail

import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.mvi.action.Action
import com.alviren.mclaren.toolkit.video.PlayerAction

/**
 * Intents for ArticleDetailViewModel, sent by ArticleDetailScreen.
 */
sealed interface ArticleDetailActions : Action {
    data object Refresh : ArticleDetailActions
    data object OnBackPressed : ArticleDetailActions
    data object OnShareClick : ArticleDetailActions
    data class OnPartnerClick(val url: String) : ArticleDetailActions
    data class OnPlayerAction(val playerAction: PlayerAction) : ArticleDetailActions
    data class OnLinkClick(val link: Link) : ArticleDetailActions
}
