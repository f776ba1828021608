/*
 * Icon kinds for commentary entries, resolved from API codes by fromCode, which never throws.
 */
package com.alviren.mclaren.domain.commentary.model

/**
 * Icon shown beside a live commentary entry.
 */
enum class CommentaryIconType {
    GREEN_FLAG,
    YELLOW_FLAG,
    RED_FLAG,
    SESSION_START,
    SESSION_FINISHED,
    VIRTUAL_SAFETY_CAR,
    SAFETY_CAR,
    DRIVER_PIT,
    PIT_DRIVER,
    OPERATIONS,
    PIT_STOP,
    FIFTH_DRIVER,
    GENERAL_UPDATE,
    UNKNOWN;

    companion object {

        /**
         * Matches the code against the constant names ignoring case, with '-' read as '_', so
         * "green-flag" gives GREEN_FLAG. A missing or unknown code gives UNKNOWN.
         */
        fun fromCode(code: String?): CommentaryIconType {
            // Trims first, so " pit-stop " becomes "pit_stop" and then matches PIT_STOP; a blank
            // code matches nothing.
            val normalized = code?.trim()?.replace('-', '_') ?: return UNKNOWN
            // Scans entries in declaration order. Names are unique, so at most one constant
            // matches, and "unknown" itself maps to UNKNOWN.
            return entries.firstOrNull { it.name.equals(normalized, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
