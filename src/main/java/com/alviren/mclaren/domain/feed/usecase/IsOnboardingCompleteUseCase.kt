package com.alviren.mclaren.domain.feed.usecase

import com.alviren.mclaren.domain.feed.model.OnboardingStep
import com.alviren.mclaren.domain.feed.repository.OnboardingRepository
import com.alviren.mclaren.usecase.SuspendingUseCase
import org.koin.core.annotation.Single

/**
 * UseCase for checking if the user has already completed onboarding.
 * Returns true if the current onboarding step is NOTIFICATION_PERMISSION.
 */
@Single
class IsOnboardingCompleteUseCase(
    private val onboardingRepository: OnboardingRepository
) : SuspendingUseCase<Unit, Boolean> {

    /**
     * Only exact equality with NOTIFICATION_PERMISSION reports true. That is the step
     * CompleteOnboardingUseCase writes. Every other step returns false.
     */
    override suspend fun execute(params: Unit): Boolean {
        val currentStep = onboardingRepository.getCurrentOnboardingStep()
        return currentStep == OnboardingStep.NOTIFICATION_PERMISSION
    }
}
