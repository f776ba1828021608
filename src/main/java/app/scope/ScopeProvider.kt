/*
 * Supplies a Koin scope for a component: kind 0 reuses an existing scope if there is one, and any
 * other kind calls createScope.
 */
package app.scope

import android.content.ComponentCallbacks
import org.koin.android.scope.createScope
import org.koin.android.scope.getScopeOrNull
import org.koin.core.scope.Scope

class ScopeProvider(
    val callbacks: ComponentCallbacks,
    val kind: Int,
) : () -> Scope {
    override fun invoke(): Scope =
        when (kind) {
            0 -> callbacks.getScopeOrNull() ?: callbacks.createScope()
            else -> callbacks.createScope()
        }
}
