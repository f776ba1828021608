package com.alviren.mclaren.data.apis.commentary.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Koin scans every package under com.alviren.mclaren, not just this one, for annotated
 * definitions.
 */
@Module
@ComponentScan("com.alviren.mclaren**")
class CommentaryModule
