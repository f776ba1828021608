/*
 * Koin metadata for the provideJson function, which supplies the Json binding; its moduleTagId
 * prefix matches the serialization module's id.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.serialization.provideJson", binds=["kotlinx.serialization.json.Json"], moduleTagId="caiiae:ComAlvirenMclarenSerializationSerializationModule")
internal class _KSP_ComAlvirenMclarenSerializationProvideJson
