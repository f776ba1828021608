/*
 * Wraps a OneTrust app id string in its own type.
 */
package com.alviren.mclaren.consent.api.di

/**
 * Usually stored as a bare String at runtime.
 */
@JvmInline
value class OneTrustAppId(val value: String)
