/*
 * Koin qualifier that marks the lap time formatter binding; it is kept in bytecode only.
 */
package com.alviren.mclaren.domain.toolkit.formatter

import org.koin.core.annotation.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class LapTimeFormatter
