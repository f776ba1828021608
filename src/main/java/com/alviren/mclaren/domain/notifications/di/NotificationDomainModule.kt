package com.alviren.mclaren.domain.notifications.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Koin scans every package under com.alviren.mclaren, not just the notifications package.
 */
@Module
@ComponentScan("com.alviren.mclaren**")
class NotificationDomainModule
