/*
 * Holds three required header strings: title, label and detail, and implements no interface.
 */
package com.alviren.mclaren.domain.feed.model

data class RacingHeader(
    val title: String,
    val label: String,
    val detail: String
)
