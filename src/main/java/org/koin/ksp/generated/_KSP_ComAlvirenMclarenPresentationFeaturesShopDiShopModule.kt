/*
 * Marks ShopModule, id we064o, the module that ShopViewModel's definition is tagged with.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.alviren.mclaren.presentation.features.shop.di.ShopModule", id =
    "we064o")
class _KSP_ComAlvirenMclarenPresentationFeaturesShopDiShopModule
