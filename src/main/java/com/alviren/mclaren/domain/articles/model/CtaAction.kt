package com.alviren.mclaren.domain.articles.model

/**
 * Sealed so a when over actions is exhaustive; DeepLink is its only case.
 */
sealed class CtaAction {
    /**
     * @property url The destination URL
     * @property label The display label for the action
     */
    data class DeepLink(
        val url: String,
        val label: String
    ) : CtaAction()
}
