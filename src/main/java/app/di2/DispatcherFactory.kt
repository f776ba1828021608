/*
 * Exposes the coroutine scope and dispatchers from DataFlowModule as a Koin definition function,
 * with one value per instance chosen by caseIndex.
 */
package app.di2

import com.alviren.mclaren.di.DataFlowModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DispatcherFactory(private val dataFlowModule: DataFlowModule, private val caseIndex: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        // Neither argument is read, and indexes above 3 or below 0 give the main-immediate
        // dispatcher.
        return when (caseIndex) {
            0 -> dataFlowModule.provideApplicationScope()
            1 -> dataFlowModule.provideDefaultDispatcher()
            2 -> dataFlowModule.provideIODispatcher()
            3 -> dataFlowModule.provideMainDispatcher()
            else -> dataFlowModule.provideMainImmediateDispatcher()
        }
    }
}
