/*
 * Inline wrapper that gives a content-type String its own type.
 */
package com.alviren.mclaren.evrato.api.model

import kotlin.jvm.JvmInline

@JvmInline
value class EvratoElementContentType(val value: String)
