/*
 * Puts TierMapper in DefaultModule with no dependencies, bound to the Mapper interface.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.common.mapper.TierMapper",
    moduleTagId = "g9ryox:DefaultModule",
    binds = ["com.alviren.mclaren.mapper.Mapper"])
class _KSP_ComAlvirenMclarenDataCommonMapperTierMapper {}
