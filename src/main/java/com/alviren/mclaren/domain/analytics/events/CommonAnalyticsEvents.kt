/*
 * Factory functions that turn UI interactions into AnalyticsEvent values. Each pairs one name,
 * taken from AnalyticsEventNames or, for conversion taps, from ConversionAction, with a parameter
 * list of key-value pairs. Parameters keep the order written in listOf or buildList, so the same
 * call always yields the same payload. The functions only build events and do not send them.
 */
package com.alviren.mclaren.domain.analytics.events

import com.alviren.mclaren.domain.analytics.model.AnalyticsEvent

object CommonAnalyticsEvents {
    fun tabOpen(title: String) = AnalyticsEvent(
        name = AnalyticsEventNames.TAB_OPEN,
        parameters = listOf(AnalyticsParamKeys.TITLE to title),
    )

    /**
     * blockId goes first, then each metadata entry in the map's iteration order. Null or empty
     * metadata yields only the blockId pair. Metadata keys are not checked, so an entry keyed
     * blockId adds a second blockId pair rather than replacing the first.
     */
    fun productCarouselPageChange(blockId: String, metadata: Map<String, Any>? = null) = AnalyticsEvent(
        name = AnalyticsEventNames.PRODUCT_CAROUSEL_PAGE_CHANGE,
        parameters = buildList {
            add(AnalyticsParamKeys.BLOCK_ID to blockId)
            metadata?.forEach { add(it.toPair()) }
        },
    )

    fun productCarouselShown(blockId: String, carouselTitle: String) = AnalyticsEvent(
        name = AnalyticsEventNames.PRODUCT_CAROUSEL_SHOWN,
        parameters = listOf(
            AnalyticsParamKeys.BLOCK_ID to blockId,
            AnalyticsParamKeys.CAROUSEL_TITLE to carouselTitle,
        ),
    )

    fun imageCarouselPageChange(blockId: String, pageId: String) = AnalyticsEvent(
        name = AnalyticsEventNames.IMAGE_CAROUSEL_PAGE_CHANGE,
        parameters = listOf(
            AnalyticsParamKeys.BLOCK_ID to blockId,
            AnalyticsParamKeys.PAGE_ID to pageId,
        ),
    )

    /**
     * The id and tab are reported as given; the tab string is not checked against any known set.
     */
    fun feedItemStandingsSwitchTab(id: String, tab: String) = AnalyticsEvent(
        name = AnalyticsEventNames.FEED_ITEM_STANDINGS_SWITCH_TAB,
        parameters = listOf(
            AnalyticsParamKeys.ID to id,
            AnalyticsParamKeys.TAB to tab,
        ),
    )

    fun attemptedBlockedContent(id: String) = AnalyticsEvent(
        name = AnalyticsEventNames.ATTEMPTED_BLOCKED_CONTENT,
        parameters = listOf(AnalyticsParamKeys.ID to id),
    )

    /**
     * Reports under the image carousel page-change name. Only the carouselId and driverId keys, in
     * place of blockId and pageId, tell these events apart from imageCarouselPageChange.
     */
    fun driverCarouselPageChange(carouselId: String, driverId: String) = AnalyticsEvent(
        name = AnalyticsEventNames.IMAGE_CAROUSEL_PAGE_CHANGE,
        parameters = listOf(
            AnalyticsParamKeys.CAROUSEL_ID to carouselId,
            AnalyticsParamKeys.DRIVER_ID to driverId,
        ),
    )

    /**
     * The event name comes from the action's eventName, so one function covers several kinds of
     * tap. The only parameter is source, for example an AnalyticsSources constant.
     */
    fun conversionTap(action: ConversionAction, source: String) = AnalyticsEvent(
        name = action.eventName,
        parameters = listOf(AnalyticsParamKeys.SOURCE to source),
    )

    /**
     * Carries both id and title, while the partner and video taps below report only the article id
     * under the same ID key.
     */
    fun articleView(id: String, title: String) = AnalyticsEvent(
        name = AnalyticsEventNames.ARTICLE_VIEW,
        parameters = listOf(
            AnalyticsParamKeys.ID to id,
            AnalyticsParamKeys.TITLE to title,
        ),
    )

    fun articlePartnerTapped(id: String) = AnalyticsEvent(
        name = AnalyticsEventNames.ARTICLE_PARTNER_TAPPED,
        parameters = listOf(AnalyticsParamKeys.ID to id),
    )

    fun articleVideoTapped(id: String) = AnalyticsEvent(
        name = AnalyticsEventNames.ARTICLE_VIDEO_TAPPED,
        parameters = listOf(AnalyticsParamKeys.ID to id),
    )

    /**
     * Uses the VIDEO_ID key rather than ID, as does videoExitFullscreen, so the two fullscreen
     * events share one parameter key.
     */
    fun videoEnterFullscreen(videoId: String) = AnalyticsEvent(
        name = AnalyticsEventNames.VIDEO_ENTER_FULLSCREEN,
        parameters = listOf(AnalyticsParamKeys.VIDEO_ID to videoId),
    )

    fun videoExitFullscreen(videoId: String) = AnalyticsEvent(
        name = AnalyticsEventNames.VIDEO_EXIT_FULLSCREEN,
        parameters = listOf(AnalyticsParamKeys.VIDEO_ID to videoId),
    )
}
