/*
 * Lists five definitions in one module: four SDK listener adapters, and a data source that takes
 * all four plus a Context, a logger and a qualified host string. Each listener entry lists its SDK
 * interface in binds. The data source, however, names each listener by its concrete class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.evrato.impl.listener.EvratoConnectListener",
    moduleTagId = "mcqvit:ComAlvirenMclarenEvratoImplDiEvratoModule",
    dependencies = [
        "bodyParser:com.alviren.mclaren.evrato.impl.MessageBodyParser"
    ],
    binds = ["co.evrato.sdk.common.interfaces.ConnectKitListener"]
)
public val _KSP_CoEvratoSdkCommonInterfacesConnectKitListener: Unit get() = Unit

/**
 * With no dependencies array, this listener is recorded as needing nothing from the container, as
 * is the event listener below.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.evrato.impl.listener.EvratoProjectUpdateListener",
    moduleTagId = "mcqvit:ComAlvirenMclarenEvratoImplDiEvratoModule",
    binds = ["co.evrato.sdk.interactkit.data.ProjectUpdateListener"]
)
public val _KSP_CoEvratoSdkInteractkitDataProjectUpdateListener: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.evrato.impl.listener.EvratoElementUpdateListener",
    moduleTagId = "mcqvit:ComAlvirenMclarenEvratoImplDiEvratoModule",
    dependencies = [
        "logger:com.alviren.mclaren.domain.logger.Logger"
    ],
    binds = ["co.evrato.sdk.interactkit.models.elements.ElementUpdateListener"]
)
public val _KSP_CoEvratoSdkInteractkitModelsElementsElementUpdateListener: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.evrato.impl.listener.EvratoEventUpdateListener",
    moduleTagId = "mcqvit:ComAlvirenMclarenEvratoImplDiEvratoModule",
    binds = ["co.evrato.sdk.interactkit.models.EventUpdateListener"]
)
public val _KSP_CoEvratoSdkInteractkitModelsEventUpdateListener: Unit get() = Unit

/**
 * In "kotlin.String_Q_...", the part after _Q_ is the qualifier. This parameter is therefore a
 * String told apart from other String bindings by the host qualifier, and the same _Q_ pattern
 * appears in the property names of qualified bindings.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.evrato.impl.EvratoDataSourceImpl",
    moduleTagId = "mcqvit:ComAlvirenMclarenEvratoImplDiEvratoModule",
    dependencies = [
        "context:android.content.Context",
        "evratoHost:kotlin.String_Q_ComAlvirenMclarenEvratoApiDiEvratoHost",
        "logger:com.alviren.mclaren.domain.logger.Logger",
        "connectListener:com.alviren.mclaren.evrato.impl.listener.EvratoConnectListener",
        "projectListener:com.alviren.mclaren.evrato.impl.listener.EvratoProjectUpdateListener",
        "eventListener:com.alviren.mclaren.evrato.impl.listener.EvratoEventUpdateListener",
        "elementListener:com.alviren.mclaren.evrato.impl.listener.EvratoElementUpdateListener"
    ],
    binds = ["com.alviren.mclaren.evrato.api.datasource.EvratoDataSource"]
)
public val _KSP_ComAlvirenMclarenEvratoApiDatasourceEvratoDataSource: Unit get() = Unit
