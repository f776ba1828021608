/*
 * Records the category mapper in the consent module, bound as CategoryMapper and listing no
 * dependencies, so nothing else must be resolved first.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.consent.onetrust.OneTrustCategoryMapper",
    moduleTagId = "ba5m6j:ComAlvirenMclarenConsentOnetrustDiOneTrustConsentModule",
    binds = ["com.alviren.mclaren.consent.onetrust.CategoryMapper"]
)
public class _KSP_ComAlvirenMclarenConsentOnetrustOneTrustCategoryMapper
