/*
 * Inline wrapper that keeps element id Strings apart from other Strings.
 */
package com.alviren.mclaren.evrato.api.model

import kotlin.jvm.JvmInline

@JvmInline
value class EvratoElementId(val id: String)
