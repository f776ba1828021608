/*
 * Koin qualifier that marks the countdown formatter binding; it is kept in bytecode but not
 * visible to reflection.
 */
package com.alviren.mclaren.domain.toolkit.formatter

import org.koin.core.annotation.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class CountdownFormatter
