/*
 * Binds UserProfileMapper to the generic Mapper interface in the auth module, with a
 * UiDateTimeFormatter injected as uiDateTimeFormatter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.mapper.Mapper"],
  dependencies = ["uiDateTimeFormatter:com.alviren.mclaren.datetime.UiDateTimeFormatter"],
  moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
  value = "com.alviren.mclaren.data.apis.auth.mapper.UserProfileMapper"
)
class _KSP_ComAlvirenMclarenDataApisAuthMapperUserProfileMapper
