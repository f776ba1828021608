/*
 * Koin qualifier that selects the gap delta formatter binding; it has binary retention.
 */
package com.alviren.mclaren.domain.toolkit.formatter

import org.koin.core.annotation.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class GapDeltaFormatter
