/*
 * Resolves a content-type string to an EvratoCommentaryKind: exact matches in kindsByContentType
 * come first, then the two pit-radio sets, and anything else becomes Unknown.
 */
package com.alviren.mclaren.data.apis.commentary.mapper

import com.alviren.mclaren.data.apis.commentary.model.EvratoCommentaryKind

/**
 * Types are compared as whole strings, so "race-event-pit-element-lando" matches here while
 * "race-event-pit-element-pit-lando" matches only the set below.
 */
private val communicationPitToDriverTypes = setOf(
    "race-event-pit-element-driver",
    "race-event-pit-element-lando",
    "race-event-pit-element-oscar",
)

private val communicationDriverToPitTypes = setOf(
    "race-event-pit-element-pit-driver",
    "race-event-pit-element-pit-lando",
    "race-event-pit-element-pit-oscar",
)

/**
 * For example "race-event-flag-element-red" returns FlagRed from the map, and
 * "race-event-pit-element-foo" matches nothing and returns Unknown.
 */
fun mapContentTypeToEvratoKind(contentType: String): EvratoCommentaryKind {
    kindsByContentType[contentType]?.let { return it }
    if (contentType in communicationPitToDriverTypes) {
        return EvratoCommentaryKind.CommunicationPitToDriver
    }
    if (contentType in communicationDriverToPitTypes) {
        return EvratoCommentaryKind.CommunicationDriverToPit
    }
    return EvratoCommentaryKind.Unknown
}

/**
 * Top-level vals are set when the file's class loads, so this map is filled before any call.
 */
private val kindsByContentType = mapOf(
    "race-event-flag-element-green" to EvratoCommentaryKind.FlagGreen,
    "race-event-flag-element-yellow" to EvratoCommentaryKind.FlagYellow,
    "race-event-flag-element-red" to EvratoCommentaryKind.FlagRed,
    "race-event-session-element-start" to EvratoCommentaryKind.SessionStarted,
    "race-event-session-element-finished" to EvratoCommentaryKind.SessionFinished,
    "race-event-virtual-safety-car-element" to EvratoCommentaryKind.SafetyCarVirtual,
    "race-event-safety-car-element" to EvratoCommentaryKind.SafetyCar,
    "race-event-operations-element" to EvratoCommentaryKind.CommunicationOperationsToCrew,
    "race-event-general-update-element" to EvratoCommentaryKind.GeneralUpdate,
    "race-event-pit-stop-element" to EvratoCommentaryKind.PitStop,
    "race-event-fifth-driver-element" to EvratoCommentaryKind.TheFifthDriver,
)
