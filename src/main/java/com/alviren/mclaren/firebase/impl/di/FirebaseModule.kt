package com.alviren.mclaren.firebase.impl.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Scans every package under com.alviren.mclaren for Koin annotations, not just this one.
 */
@ComponentScan("com.alviren.mclaren.**")
@Module
class FirebaseModule
