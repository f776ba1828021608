package com.alviren.mclaren.data.toolkit.jsonapi.model

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/** ISO 8601 timestamp, kept as a raw string. */
@JvmInline
@Serializable
value class DateTimeISO8601(val value: String)
