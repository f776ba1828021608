package com.alviren.mclaren.consent.api.di

/**
 * Type-safe wrapper for the OneTrust CDN location.
 */
@JvmInline
value class OneTrustCdnLocation(val value: String)
