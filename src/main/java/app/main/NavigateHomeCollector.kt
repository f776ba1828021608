/*
 * On each emission, clears the saved shop graph stack, then goes to the home graph through the
 * activity's nav controller, which must already be set.
 */
package app.main

import androidx.navigation.NavController
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.features.home.nav.HomeGraph
import com.alviren.mclaren.presentation.features.shop.nav.ShopGraph
import kotlinx.coroutines.flow.FlowCollector

class NavigateHomeCollector(private val activity: MainActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.navController.clearBackStack(ShopGraph)
        activity.navController.navigate(route = HomeGraph)
    }
}
