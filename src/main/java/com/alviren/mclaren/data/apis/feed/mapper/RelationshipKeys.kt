/*
 * Holds relationship key strings: singular and plural forms for events, drivers and sessions, plus
 * three plural-only keys.
 */
package com.alviren.mclaren.data.apis.feed.mapper

object RelationshipKeys {
    const val EVENT = "event"
    const val EVENTS = "events"

    const val DRIVER = "driver"
    const val DRIVERS = "drivers"

    const val SESSION = "session"
    const val SESSIONS = "sessions"

    const val ARTICLES = "articles"
    const val FEATURED_LINKS = "featuredLinks"
    const val ACTIVITY_ITEMS = "activityItems"
}
