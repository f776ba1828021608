/*
 * Declares OnboardingStepsStorage to Koin with a KeyValueStorage dependency. With no binds entry,
 * it is registered only under its own class type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.storage.OnboardingStepsStorage",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = ["keyValueStorage:com.alviren.mclaren.data.datastore.KeyValueStorage"])
class _KSP_ComAlvirenMclarenDataApisFeedStorageOnboardingStepsStorage {}
