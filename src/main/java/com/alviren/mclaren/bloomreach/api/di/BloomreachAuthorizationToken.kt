/*
 * A distinct type keeps the authorization token apart from other injected strings.
 */
package com.alviren.mclaren.bloomreach.api.di

@JvmInline
value class BloomreachAuthorizationToken(val value: String)
