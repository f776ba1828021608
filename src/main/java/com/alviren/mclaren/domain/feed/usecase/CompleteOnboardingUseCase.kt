/*
 * Marks onboarding as finished by storing NOTIFICATION_PERMISSION as the current step, which is
 * the value the completion check compares against.
 */
package com.alviren.mclaren.domain.feed.usecase

import com.alviren.mclaren.domain.feed.model.OnboardingStep
import com.alviren.mclaren.domain.feed.repository.OnboardingRepository
import com.alviren.mclaren.usecase.SuspendingUseCase
import org.koin.core.annotation.Single

@Single
class CompleteOnboardingUseCase(
    private val onboardingRepository: OnboardingRepository,
) : SuspendingUseCase<Unit, Unit> {

    override suspend fun execute(params: Unit) {
        onboardingRepository.setCurrentOnboardingStep(OnboardingStep.NOTIFICATION_PERMISSION)
    }
}
