/*
 * A distinct type lets injection find the push self-check flag among booleans.
 */
package com.alviren.mclaren.bloomreach.api.di

@JvmInline
value class BloomreachPushSelfCheck(val value: Boolean)
