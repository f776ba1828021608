/*
 * Koin qualifier that tags the duration formatter binding; it is kept in class files only.
 */
package com.alviren.mclaren.domain.toolkit.formatter

import org.koin.core.annotation.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class DurationFormatter
