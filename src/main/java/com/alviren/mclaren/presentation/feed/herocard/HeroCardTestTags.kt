package com.alviren.mclaren.presentation.feed.herocard

/**
 * Test-tag constants for the Hero Card and Sticky Header surfaces.
 *
 * Components consume the tags via `Modifier.testTag(TAG)`.
 */

// === Hero Card (non-live) test tags ===

/** Bottom CTA composite container. */
const val HERO_CARD_NON_LIVE_CTA = "hero_non_live_cta"

/** Non-live title. */
const val HERO_CARD_NON_LIVE_TITLE = "hero_non_live_title"

/** Non-live tags. */
const val HERO_CARD_NON_LIVE_TAGS = "hero_non_live_tags"

// === Hero Card test tags ===

/** Welcome message (Top Content). */
const val HERO_CARD_WELCOME = "hero_welcome"

/** Up-next event title (Top Content). */
const val HERO_CARD_EVENT_TITLE = "hero_event_title"

/** Live badge container. */
const val HERO_CARD_LIVE_BADGE = "hero_live_badge"

/** Hero image background. */
const val HERO_CARD_BACKGROUND_IMAGE = "hero_background_image"

/** Root container of the Hero Card. */
public const val HERO_CARD_CONTAINER = "hero_card_container"

/** Countdown container. */
const val HERO_CARD_COUNTDOWN = "hero_countdown"

/** Countdown individual elements, one per time unit. */
const val HERO_CARD_COUNTDOWN_DAYS = "hero_countdown_days"
/**
 * Tests find nodes by these literal values, so renaming a value detaches any test matching the old
 * string even though the code still compiles.
 */
const val HERO_CARD_COUNTDOWN_HOURS = "hero_countdown_hours"
/**
 * Each unit needs its own value; if two nodes share a tag, a lookup that expects exactly one node
 * for that tag fails.
 */
const val HERO_CARD_COUNTDOWN_MINUTES = "hero_countdown_minutes"
/**
 * Each value is the HERO_CARD_COUNTDOWN value plus a unit suffix, for example "hero_countdown" and
 * "_seconds".
 */
const val HERO_CARD_COUNTDOWN_SECONDS = "hero_countdown_seconds"

/** Partner card. */
const val HERO_CARD_PARTNER = "hero_partner"

// === Sticky Header test tags ===

/** Sticky Header root container. */
const val STICKY_HEADER_CONTAINER = "sticky_header_container"

/** Sticky Header Live surface. */
const val STICKY_HEADER_LIVE = "sticky_header_live"

/** Sticky Header Build-Up surface. */
const val STICKY_HEADER_BUILDUP = "sticky_header_buildup"

/** Sticky Header Live — live indicator segment. */
const val STICKY_HEADER_LIVE_INDICATOR = "sticky_header_live_indicator"

/** Sticky Header Live — session segment. */
const val STICKY_HEADER_LIVE_SESSION = "sticky_header_live_session"

/** Sticky Header Live — GP name segment. */
const val STICKY_HEADER_LIVE_GP_NAME = "sticky_header_live_gp_name"

/** Sticky Header Live — CTA segment. */
const val STICKY_HEADER_LIVE_CTA = "sticky_header_live_cta"

/** Sticky Header Live — info segment. */
const val STICKY_HEADER_LIVE_INFO = "sticky_header_live_info"

/** Sticky Header Build-Up — session segment. */
const val STICKY_HEADER_BUILDUP_SESSION = "sticky_header_buildup_session"

/** Sticky Header Build-Up — title segment. */
const val STICKY_HEADER_BUILDUP_TITLE = "sticky_header_buildup_title"

/** Sticky Header Build-Up — countdown segment. */
const val STICKY_HEADER_BUILDUP_COUNTDOWN = "sticky_header_buildup_countdown"
