/*
 * Fourteen commentary kinds, with Unknown as the catch-all. Renaming a constant without renaming
 * the matching card-type constant breaks the by-name conversion.
 */
package com.alviren.mclaren.data.apis.commentary.model

/**
 * The kind of a live commentary element, read from its Evrato content type. The names match
 * LiveCommentaryCardType's constants, which the mapper converts by name.
 */
enum class EvratoCommentaryKind {
    FlagGreen,
    FlagYellow,
    FlagRed,
    SessionStarted,
    SessionFinished,
    SafetyCarVirtual,
    SafetyCar,
    CommunicationPitToDriver,
    CommunicationDriverToPit,
    CommunicationOperationsToCrew,
    GeneralUpdate,
    PitStop,
    TheFifthDriver,
    Unknown,
}
