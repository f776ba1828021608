/*
 * Koin qualifier annotation, retained in the binary, that tags injected definitions.
 */
package com.alviren.mclaren.data.validation.socials.validation

import kotlin.annotation.AnnotationRetention

import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class ShortUrlHttpClient
