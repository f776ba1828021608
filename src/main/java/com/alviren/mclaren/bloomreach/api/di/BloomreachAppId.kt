/*
 * A distinct type lets injection tell the app id apart from other strings.
 */
package com.alviren.mclaren.bloomreach.api.di

@JvmInline
value class BloomreachAppId(val value: String)
