package com.alviren.mclaren.data.apis.article.di

import org.koin.core.annotation.Qualifier

/**
 * A dedicated OkHttpClient for article requests.
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class ArticleOkHttpClient
