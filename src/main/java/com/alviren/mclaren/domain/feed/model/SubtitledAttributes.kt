/*
 * Adds an optional subtitle to titled attributes and restates the title as a required, non-null
 * string.
 */
package com.alviren.mclaren.domain.feed.model

interface SubtitledAttributes : TitledAttributes {
    val subtitle: String?

    override val title: String
}
