/*
 * Runtime-retained Koin qualifier selecting the string wrapped as the article client's base URL.
 */
package com.alviren.mclaren.data.apis.article.di

import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ArticleBaseUrl
