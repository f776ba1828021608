/*
 * Koin qualifier, retained in the binary but not at runtime, naming the article Ktor client.
 */
package com.alviren.mclaren.data.apis.article.di

import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class ArticleHttpClient
