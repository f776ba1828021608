/*
 * Lets Koin pick up annotated components in the consent domain package and its subpackages.
 */
package com.alviren.mclaren.domain.consent.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.domain.consent")
class ConsentDomainModule
