/*
 * A distinct type separates the base URL from other injected strings.
 */
package com.alviren.mclaren.bloomreach.api.di

@JvmInline
value class BloomreachBaseUrl(val value: String)
