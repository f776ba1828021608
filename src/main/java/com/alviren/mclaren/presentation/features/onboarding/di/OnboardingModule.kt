/*
 * Koin module whose definitions come from scanning the onboarding package and its subpackages.
 */
package com.alviren.mclaren.presentation.features.onboarding.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan(value = ["com.alviren.mclaren.presentation.features.onboarding**"])
class OnboardingModule
