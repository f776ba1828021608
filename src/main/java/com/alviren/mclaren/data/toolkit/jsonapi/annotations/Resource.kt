/*
 * Serializable base for resources exposing a nullable id and a nullable TypeKey type.
 */
package com.alviren.mclaren.data.toolkit.jsonapi.annotations

import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import kotlinx.serialization.Serializable

@Serializable
abstract class Resource {
    abstract val id: String?
    abstract val type: TypeKey?
}
