/*
 * Turns a message body string into a map of plain Kotlin values, or into null. unwrapObject and
 * unwrapElement call each other recursively. JSON nulls are dropped from both objects and arrays.
 */
package com.alviren.mclaren.evrato.impl

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import org.koin.core.annotation.Single

@Single
class MessageBodyParser(private val json: Json) {

    /**
     * Top-level arrays or primitives such as "[1,2]" or "42" yield null, and so does malformed
     * JSON.
     */
    fun parse(body: String): Map<String, Any>? = try {
        val element = json.parseToJsonElement(body)
        if (element is JsonObject) unwrapObject(element) else null
    } catch (e: SerializationException) {
        null
    }

    companion object {
        private fun unwrapElement(element: JsonElement): Any? = when (element) {
            is JsonObject -> unwrapObject(element)
            is JsonArray -> element.mapNotNull { unwrapElement(it) }
            is JsonPrimitive -> when {
                // Order matters: a quoted "42" stays a String. Long is tried before double, so 3
                // becomes Long 3 and 3.5 becomes Double 3.5. true and false match neither number
                // type and so reach booleanOrNull.
                element is JsonNull -> null
                element.isString -> element.content
                element.longOrNull != null -> element.longOrNull
                element.doubleOrNull != null -> element.doubleOrNull
                element.booleanOrNull != null -> element.booleanOrNull
                else -> element.content
            }
        }

        /**
         * A key whose value unwraps to null is omitted, so {"a":null,"b":1} gives {b=1}.
         */
        private fun unwrapObject(obj: JsonObject): Map<String, Any> =
            obj.entries
                .mapNotNull { (key, value) ->
                    unwrapElement(value)?.let { key to it }
                }
                .toMap()
    }
}
