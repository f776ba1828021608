/*
 * Koin module that collects annotated definitions, such as PrivacyViewModel, from the privacy
 * package and all its subpackages.
 */
package com.alviren.mclaren.presentation.features.privacy.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan(value = ["com.alviren.mclaren.presentation.features.privacy**"])
class PrivacyModule
