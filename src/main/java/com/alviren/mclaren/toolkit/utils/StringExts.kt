/*
 * Adds String helpers for an empty value, a null fallback and parsing width/height ratios.
 */
package com.alviren.mclaren.toolkit.utils

val String.Companion.empty
    get() = ""

fun String?.orDefault(default: String): String {
    return this ?: default
}

fun String.toAspectRatioFloat(): Float? {
    val parts = this.split("/")
    if (parts.size != 2) return null
    val width = parts[0].toFloatOrNull()
    val height = parts[1].toFloatOrNull()
    // "16/9" gives about 1.78, while "4/0", "a/b" or "1/2/3" give null.
    return if (width != null && height != null && height != 0f) {
        width / height
    } else null
}
