/*
 * Sealed base for standing entries, whose McLaren flag defaults to false unless a subclass
 * overrides it.
 */
package com.alviren.mclaren.domain.feed.model

sealed class Standing(open val isMcLaren: Boolean = false)
