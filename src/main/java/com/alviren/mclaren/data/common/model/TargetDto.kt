/*
 * Serializable target whose fields all default to null, so any may be omitted in input.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class TargetDto(
    val sys: SysDto? = null,
    val slug: String? = null,
    val linkedPageSlug: String? = null,
)
