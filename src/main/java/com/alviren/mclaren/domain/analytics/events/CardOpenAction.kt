/*
 * Allowed values for CardOpenEvent.action; only START and LINK are fixed by the ArticleCardEvents
 * factories.
 */
package com.alviren.mclaren.domain.analytics.events

object CardOpenAction {
    const val START = "start"
    const val LINK = "link"
    const val SEE_MORE = "see_more"
    const val PAGE_TAP = "page_tap"
    const val CTA = "cta"
    const val LIVE_CTA = "live_cta"
    const val NON_LIVE_CTA = "non_live_cta"
    const val BUILDUP_CTA = "buildup_cta"
    const val PARTNER = "partner"
}
