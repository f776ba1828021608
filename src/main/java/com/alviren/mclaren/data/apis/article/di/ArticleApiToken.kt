/*
 * Runtime-retained Koin qualifier selecting the string sent as the article subscription-key
 * header.
 */
package com.alviren.mclaren.data.apis.article.di

import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ArticleApiToken
