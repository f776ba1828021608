/*
 * Koin qualifier that marks the OkHttp client under the profile Ktor client.
 */
package com.alviren.mclaren.data.apis.auth.di

import kotlin.annotation.AnnotationRetention

import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class ProfileOkHttpClient
