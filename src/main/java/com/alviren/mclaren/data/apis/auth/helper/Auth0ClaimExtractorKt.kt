/*
 * Turns a parsed claim into the caller's requested type. The reified T chooses which primitive
 * reader is applied.
 */
@file:JvmName("Auth0ClaimExtractorKt")

package com.alviren.mclaren.data.apis.auth.helper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

// Unsupported target types get the raw JsonElement.
@PublishedApi
internal inline fun <reified T> JsonElement.claimValue(): T? {
    // JSON null gives null for every T, before any primitive read.
    if (this is JsonNull) return null

    @Suppress("UNCHECKED_CAST")
    return when (T::class) {
        // content gives the text unquoted. A non-primitive element makes jsonPrimitive throw, and
        // int on "3.5" throws as well.
        String::class -> jsonPrimitive.content as T
        Int::class -> jsonPrimitive.int as T
        Long::class -> jsonPrimitive.long as T
        Double::class -> jsonPrimitive.double as T
        Boolean::class -> jsonPrimitive.boolean as T
        else -> this as T
    }
}
