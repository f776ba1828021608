/*
 * Inline wrapper that gives a Long millis value its own Date type.
 */
package com.alviren.mclaren.model

import kotlin.jvm.JvmInline

@JvmInline
public value class Date(
    public val millis: Long,
)
