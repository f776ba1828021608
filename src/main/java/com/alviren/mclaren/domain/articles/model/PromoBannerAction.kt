/*
 * Models promo banner actions; the only case is a deep link with an optional label.
 */
package com.alviren.mclaren.domain.articles.model

sealed class PromoBannerAction {
    data class DeepLink(val url: String, val label: String?) : PromoBannerAction()
}
