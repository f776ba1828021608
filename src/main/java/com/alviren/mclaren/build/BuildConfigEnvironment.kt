/*
 * Runtime-retained Koin qualifier marking the build-environment String that ConfigDecoder receives
 * as its encoded configuration.
 */
package com.alviren.mclaren.build

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class BuildConfigEnvironment
