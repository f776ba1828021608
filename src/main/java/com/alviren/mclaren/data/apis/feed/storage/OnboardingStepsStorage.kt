/*
 * Persists the current onboarding step in a key-value store under one fixed key, saving the enum
 * constant's name and reading it back into OnboardingStep; clearing removes the key, so the getter
 * then returns null.
 */
package com.alviren.mclaren.data.apis.feed.storage

import com.alviren.mclaren.data.datastore.KeyValueStorage
import com.alviren.mclaren.domain.feed.model.OnboardingStep
import org.koin.core.annotation.Single

@Single
class OnboardingStepsStorage(
    private val storage: KeyValueStorage
) {

    suspend fun getCurrentStep(): OnboardingStep? {
        // valueOf throws if the stored name no longer matches any constant, such as after a
        // constant is renamed.
        return storage.get(
            key = KEY_CURRENT_ONBOARDING_STEP,
            clazz = String::class
        )?.let { OnboardingStep.valueOf(it) }
    }

    suspend fun setCurrentStep(step: OnboardingStep) {
        storage.set(
            key = KEY_CURRENT_ONBOARDING_STEP,
            value = step.name
        )
    }

    suspend fun clearCurrentStep() {
        storage.remove(
            key = KEY_CURRENT_ONBOARDING_STEP,
            clazz = String::class
        )
    }

    companion object {
        private const val KEY_CURRENT_ONBOARDING_STEP = "current_onboarding_step"
    }

}
