/*
 * Koin qualifier marking which injected String is the Brightcove account id.
 */
package com.alviren.mclaren.data.toolkit.video.di

import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class BrightcoveAccountId
