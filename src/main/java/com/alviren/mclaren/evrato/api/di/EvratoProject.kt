/*
 * Runtime-retained Koin qualifier that marks which injected String is the project id.
 */
package com.alviren.mclaren.evrato.api.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
internal annotation class EvratoProject
