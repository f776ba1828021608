/*
 * Registers ImageMapper in DefaultModule as the generic Mapper type, with no declared
 * dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    binds = ["com.alviren.mclaren.mapper.Mapper"],
    moduleTagId = "g9ryox:DefaultModule",
    value = "com.alviren.mclaren.data.common.mapper.ImageMapper"
)
val _KSP_ComAlvirenMclarenMapperMapper = Unit
