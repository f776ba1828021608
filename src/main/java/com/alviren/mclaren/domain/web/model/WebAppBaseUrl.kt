/*
 * Wraps a base URL string in an inline value class so it gets its own type.
 */
package com.alviren.mclaren.domain.web.model

import kotlin.jvm.JvmInline

@JvmInline
value class WebAppBaseUrl(
    val value: String,
)
