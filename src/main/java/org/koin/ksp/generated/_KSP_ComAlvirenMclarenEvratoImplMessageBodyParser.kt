/*
 * Records MessageBodyParser in module mcqvit with no binds, so only its own class is listed, and
 * it needs a kotlinx Json instance.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.evrato.impl.MessageBodyParser",
    moduleTagId = "mcqvit:ComAlvirenMclarenEvratoImplDiEvratoModule",
    dependencies = ["json:kotlinx.serialization.json.Json"]
)
class _KSP_ComAlvirenMclarenEvratoImplMessageBodyParser
