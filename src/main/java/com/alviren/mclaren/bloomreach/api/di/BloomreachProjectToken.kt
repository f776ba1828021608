/*
 * A distinct type separates the project token from other injected strings.
 */
package com.alviren.mclaren.bloomreach.api.di

@JvmInline
value class BloomreachProjectToken(val value: String)
