/*
 * Supplies the push icon and accent color, and both are required integers here.
 */
package com.alviren.mclaren.bloomreach.api.di

data class BloomreachNotificationConfig(
    val pushIconRes: Int,
    val pushAccentColor: Int
)
