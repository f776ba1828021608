/*
 * Card styles for live commentary. Because kinds convert by constant name, renaming a constant
 * here silently sends its kind to Unknown.
 */
package com.alviren.mclaren.domain.commentary.model

/**
 * Card style of a live commentary entry. The constant names equal the Evrato commentary kinds, so
 * a kind converts by name; a kind without a constant here becomes Unknown.
 */
enum class LiveCommentaryCardType {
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
