/*
 * Koin module scanning every package under com.alviren.mclaren for annotated components.
 */
package com.alviren.mclaren.domain.permissions.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren**")
class PermissionDomainModule
