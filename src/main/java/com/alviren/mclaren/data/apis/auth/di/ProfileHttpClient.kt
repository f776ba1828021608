/*
 * Koin qualifier, retained in class files, that marks the profile Ktor client.
 */
package com.alviren.mclaren.data.apis.auth.di

import kotlin.annotation.AnnotationRetention

import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class ProfileHttpClient
