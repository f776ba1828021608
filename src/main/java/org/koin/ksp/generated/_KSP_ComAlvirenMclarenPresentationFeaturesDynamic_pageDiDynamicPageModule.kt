/*
 * Records DynamicPageModule under id rfcbez, the prefix in DynamicPageViewModel's moduleTagId.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaModule

@StabilityInferred(parameters = 1)
@MetaModule(
    value = "com.alviren.mclaren.presentation.features.dynamic_page.di.DynamicPageModule",
    id = "rfcbez"
)
class _KSP_ComAlvirenMclarenPresentationFeaturesDynamic_pageDiDynamicPageModule
