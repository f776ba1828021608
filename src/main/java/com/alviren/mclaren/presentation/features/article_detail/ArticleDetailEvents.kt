/*
 * One-off outcomes of article handling: navigate back, to the access blocker or to a deep link
 * url; share a title and url; or show an error or the ZalbeTec coming-soon notice.
 */
package com.alviren.mclaren.presentation.features.article_detail

import com.alviren.mclaren.mvi.event.Event

/**
 * Emitted on model.events and turned into side effects by ArticleDetailEventEffect.
 */
sealed interface ArticleDetailEvents : Event {
    data object NavigateBack : ArticleDetailEvents
    data object NavigateToAccessBlocker : ArticleDetailEvents
    data class NavigateToDeeplink(val url: String) : ArticleDetailEvents
    data class ShareArticle(val title: String, val url: String) : ArticleDetailEvents
    data object ShowError : ArticleDetailEvents
    data object ShowZalbeTecComingSoon : ArticleDetailEvents
}
