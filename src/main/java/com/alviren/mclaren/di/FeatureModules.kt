package com.alviren.mclaren.di

import org.koin.core.module.Module

/**
 * Each entry is the KSP-generated module of a feature's di class. Koin resolves definitions lazily
 * at injection time. List order matters only if two modules declare the same type and qualifier.
 */
val featureModules: List<Module> =
    listOf(
    )
