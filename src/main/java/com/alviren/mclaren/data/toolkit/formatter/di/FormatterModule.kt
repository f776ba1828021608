/*
 * Koin module whose package scan registers the annotated formatter singletons.
 */
package com.alviren.mclaren.data.toolkit.formatter.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@ComponentScan("com.alviren.mclaren**")
@Module
class FormatterModule
