/*
 * A suspending block whose job depends on kind. Kind 0 runs the view model's complete-onboarding
 * use case once. Any other kind collects the user profile flow into a SwitchingCollector built
 * from the same view model, and it suspends until that flow completes or the caller is cancelled.
 */
package notificationui

import app.coroutines.SwitchingCollector

import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnboardingLambda(private val model: NotificationOnboardingViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                this.model.completeOnboardingUseCase.execute(Unit)
            }
            else -> {
                val flow = this.model.userProfileFlowUseCase.execute(Unit) as Flow<Any?>
                val collector = SwitchingCollector(this.model, 9) as FlowCollector<Any?>
                flow.collect(collector)
            }
        }
    }
}
