/*
 * A Koin qualifier that tells apart definitions of the same type; BINARY retention keeps it in
 * class files, where reflection cannot see it.
 */
package com.alviren.mclaren.data.toolkit.apiconfig

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.koin.core.annotation.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IsDebugBuild
