/*
 * An inline value class that gives the base URL string its own compile-time type.
 */
package com.alviren.mclaren.data.toolkit.apiconfig

@JvmInline
value class BaseUrl(val value: String)
