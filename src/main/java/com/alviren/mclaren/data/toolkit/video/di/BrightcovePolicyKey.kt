/*
 * Koin qualifier marking which injected String is the Brightcove policy key.
 */
package com.alviren.mclaren.data.toolkit.video.di

import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class BrightcovePolicyKey
