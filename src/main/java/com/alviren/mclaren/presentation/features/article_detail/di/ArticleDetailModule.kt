/*
 * Koin module that picks up the annotated components in the article detail package and all its
 * subpackages.
 */
package com.alviren.mclaren.presentation.features.article_detail.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.presentation.features.article_detail**")
class ArticleDetailModule
