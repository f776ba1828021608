/*
 * Supplies one build value to Koin, chosen by caseIndex and read from the wrapped BuildInfoModule
 * each time invoke runs.
 */
package app.di2

import com.alviren.mclaren.build.BuildInfoModule

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition body; caseIndex selects which build value is provided.
class BuildInfoDefinition(
  val buildInfoModule: BuildInfoModule,
  val caseIndex: Int,
) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Any index other than 0, 1 or 2, negatives included, falls to provideIsDebug.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = when (caseIndex) {
    0 -> buildInfoModule.provideAppVersionCode()
    1 -> buildInfoModule.provideAppVersionString()
    2 -> buildInfoModule.provideBuildConfigEnvironment()
    else -> buildInfoModule.provideIsDebug()
  }
}
