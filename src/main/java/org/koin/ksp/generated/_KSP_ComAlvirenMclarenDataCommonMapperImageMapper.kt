/*
 * Puts ImageMapper in DefaultModule with no constructor dependencies, bound to the Mapper
 * interface.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.common.mapper.ImageMapper",
    moduleTagId = "g9ryox:DefaultModule",
    binds = ["com.alviren.mclaren.mapper.Mapper"])
class _KSP_ComAlvirenMclarenDataCommonMapperImageMapper {}
