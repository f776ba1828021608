/*
 * Registers Auth0ClaimExtractor under its own type with a Json instance and the same
 * Auth0Domain-qualified String that provideAuth0 receives.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  dependencies = ["domain:kotlin.String_Q_ComAlvirenMclarenDataApisAuthDiAuth0Domain",
    "json:kotlinx.serialization.json.Json"],
  moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
  value = "com.alviren.mclaren.data.apis.auth.helper.Auth0ClaimExtractor"
)
class _KSP_ComAlvirenMclarenDataApisAuthHelperAuth0ClaimExtractor
