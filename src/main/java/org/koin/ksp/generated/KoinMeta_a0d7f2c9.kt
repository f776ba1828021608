package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Koin compile-time metadata for the shared Json instance.
@MetaDefinition(
    value = "com.alviren.mclaren.serialization.provideJson",
    moduleTagId = "caiiae:ComAlvirenMclarenSerializationSerializationModule",
    binds = ["kotlinx.serialization.json.Json"]
)
/**
 * This lists no dependencies. Its Json type string is the one provideProfileHttpClient takes as
 * "json".
 */
val `_KSP_KotlinxSerializationJsonJson`: Unit get() = Unit
