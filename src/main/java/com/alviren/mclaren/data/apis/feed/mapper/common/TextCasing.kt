package com.alviren.mclaren.data.apis.feed.mapper.common

/**
 * How a name is cased for display.
 */
enum class TextCasing { ORIGINAL, UPPERCASE, LOWERCASE }

/**
 * uppercase() and lowercase() use the invariant locale, not the device's.
 */
fun String.applyCasing(casing: TextCasing): String {
    return when (casing) {
        TextCasing.ORIGINAL -> this
        TextCasing.UPPERCASE -> this.uppercase()
        TextCasing.LOWERCASE -> this.lowercase()
    }
}
