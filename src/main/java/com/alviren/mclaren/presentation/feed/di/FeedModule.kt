/*
 * Declares a Koin module that picks up annotated components under the feed presentation package.
 */
package com.alviren.mclaren.presentation.feed.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.presentation.feed")
class FeedModule
