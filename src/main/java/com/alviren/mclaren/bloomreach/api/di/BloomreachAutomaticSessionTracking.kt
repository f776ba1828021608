/*
 * A distinct type lets injection find the session-tracking flag among booleans.
 */
package com.alviren.mclaren.bloomreach.api.di

@JvmInline
value class BloomreachAutomaticSessionTracking(val value: Boolean)
