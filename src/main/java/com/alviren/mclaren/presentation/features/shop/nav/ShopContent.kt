/*
 * Resolves the shop destination's route arguments from the current back stack entry and hands them
 * to the shop screen.
 */
package com.alviren.mclaren.presentation.features.shop.nav

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.alviren.mclaren.presentation.features.shop.ShopRoute

/**
 * The shop destination's screen. The nav host composes it with its back stack entry as the
 * view-model store owner; the entry's product path (`/shop/{productPath}`) or shop url
 * (`/shop?url=`) goes to the shop's view model, neither for the shop's home.
 */
@Composable
fun ShopContent() {
    // The cast only holds when this is composed as a nav destination, where the back stack entry
    // is the view-model store owner.
    val destination = (LocalViewModelStoreOwner.current as NavBackStackEntry).toRoute<ShopGraph.ShopDestination>()
    ShopRoute(firstViewModelParam = destination.productPath, secondViewModelParam = destination.url)
}
