/*
 * Sets up video playback in one module: a provider function that takes an account id and a policy
 * key, a player registry, an in-memory player state store, and a player manager. The manager asks
 * for the registry and the state store by the interfaces those two entries bind. Those bindings
 * must therefore be resolvable before the manager can be built.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Here value names a provider function rather than a class, and the bound type is nested inside
 * VideoProvider, written with a dot after the outer class name.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.video.di.provideBrightcoveProvider",
    moduleTagId = "teltpn:ComAlvirenMclarenDataToolkitVideoDiBrightcoveModule",
    dependencies = [
        "accountId:kotlin.String_Q_ComAlvirenMclarenDataToolkitVideoDiBrightcoveAccountId",
        "policyKey:kotlin.String_Q_ComAlvirenMclarenDataToolkitVideoDiBrightcovePolicyKey"
    ],
    binds = [
        "com.alviren.mclaren.domain.toolkit.video.model.VideoProvider.Brightcove"
    ]
)
public val _KSP_ComAlvirenMclarenDomainToolkitVideoModelVideoProviderBrightcove: Unit get() = Unit

/**
 * With no dependencies listed, the registry and the state store below need nothing from the
 * container.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.video.BrightcovePlayerRegistry",
    moduleTagId = "teltpn:ComAlvirenMclarenDataToolkitVideoDiBrightcoveModule",
    binds = ["com.alviren.mclaren.domain.toolkit.video.PlayerRegistry"]
)
public val _KSP_ComAlvirenMclarenDomainToolkitVideoPlayerRegistry: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.video.InMemoryPlayerStateStore",
    moduleTagId = "teltpn:ComAlvirenMclarenDataToolkitVideoDiBrightcoveModule",
    binds = ["com.alviren.mclaren.domain.toolkit.video.PlayerStateStore"]
)
public val _KSP_ComAlvirenMclarenDomainToolkitVideoPlayerStateStore: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.video.BrightcovePlayerManagerImpl",
    moduleTagId = "teltpn:ComAlvirenMclarenDataToolkitVideoDiBrightcoveModule",
    dependencies = [
        "catalogLoader:com.alviren.mclaren.data.toolkit.video.utils.BrightcoveCatalogLoader",
        "registry:com.alviren.mclaren.domain.toolkit.video.PlayerRegistry",
        "stateStore:com.alviren.mclaren.domain.toolkit.video.PlayerStateStore"
    ],
    binds = [
        "com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager"
    ]
)
public val _KSP_ComAlvirenMclarenDomainToolkitVideoVideoPlayerManager: Unit get() = Unit
