/*
 * Holds one TypeKey for each resource kind. The twelve strings match the keys in JsonApiRegistry's
 * decoder and encoder maps, so a string changed here must be changed there too, or lookups by type
 * value will stop finding an entry.
 */
package generated.feed

import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey

/**
 * Type key definitions for JSON:API resources.
 */
object TypeKeys {
    val zalbeTecSessionDto = TypeKey("race-centre-session")
    val tyreResourceDto = TypeKey("tyres")
    val liveTimingDriverResourceDto = TypeKey("live-timing-driver")
    val activityItemDto = TypeKey("activity-item")
    val sessionResourceDto = TypeKey("session")
    val merchandiseItemResourceDto = TypeKey("merchandise-item-card")
    val featuredLinkDto = TypeKey("featured-link")
    val eventResourceDto = TypeKey("event")
    val likeResourceDto = TypeKey("like")
    val articleResourceDto = TypeKey("article-card")
    val partnerResourceDto = TypeKey("partner")
    val teamResourceDto = TypeKey("team")
}
