/*
 * Groups the generated Koin modules of domain-layer classes into one list, including
 * DataFlowModule, which supplies the qualified scope and dispatchers.
 */
package com.alviren.mclaren.di

import com.alviren.mclaren.dependencies.bloomreach.di.BloomreachDomainModule
import com.alviren.mclaren.dependencies.evrato.di.EvratoDomainModule
import com.alviren.mclaren.domain.auth.di.AuthModule
import com.alviren.mclaren.domain.consent.di.ConsentDomainModule
import com.alviren.mclaren.domain.navigation.di.NavigationDomainModule
import com.alviren.mclaren.domain.notifications.di.NotificationDomainModule
import com.alviren.mclaren.domain.permissions.di.PermissionDomainModule
import com.alviren.mclaren.domain.standings.di.StandingsModule
import com.alviren.mclaren.domain.web.di.WebDomainModule
import org.koin.core.module.Module
import org.koin.ksp.generated.module

/**
 * DataFlowModule sits in this list, so its scope and dispatchers are registered only when
 * domainModules is loaded. AuthModule here is the domain.auth.di class, not the data-layer class
 * of the same simple name.
 */
val domainModules: List<Module> =
    listOf(
        BloomreachDomainModule().module,
        ConsentDomainModule().module,
        DataFlowModule().module,
        EvratoDomainModule().module,
        PermissionDomainModule().module,
        NotificationDomainModule().module,
        WebDomainModule().module,
        NavigationDomainModule().module,
        AuthModule().module,
        StandingsModule().module,
    )
