/*
 * Implements the SDK's experience-view listener for diagnostics only. Each overridden callback
 * first runs the interface's default implementation, then writes one debug line through the owning
 * EvratoExperienceListener's logger. Every line starts with the "*M*" tag, followed by the view's
 * string form, the callback name and any arguments. Nothing is stored and no state is shared
 * between callbacks.
 */
package com.alviren.mclaren.presentation.evrato.enviroment

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.launcherkit.ExperienceView
import co.evrato.sdk.launcherkit.ExperienceViewException
import co.evrato.sdk.launcherkit.ExperienceViewListener
import co.evrato.sdk.launcherkit.model.Message

/**
 * Holds the owner rather than a Logger, so the logger is read from the owner on every call.
 */
class LoggingExperienceViewListener(
    private val owner: EvratoExperienceListener,
) : ExperienceViewListener {
    override fun onReady(experienceView: ExperienceView) {
        // Runs the interface default first so its behaviour is kept, then logs. Every override
        // below uses the same order.
        super.onReady(experienceView)
        owner.logger.d("*M*, $experienceView : onReady")
    }

    override fun onMessage(
        experienceView: ExperienceView,
        message: Message,
    ) {
        super.onMessage(experienceView, message)
        owner.logger.d("*M*, $experienceView : onMessage: $message")
    }

    override fun onDisplayedFullScreenChanged(
        experienceView: ExperienceView,
        isFullScreen: Boolean,
    ) {
        super.onDisplayedFullScreenChanged(experienceView, isFullScreen)
        owner.logger.d("*M*, $experienceView : onDisplayedFullScreenChanged: $isFullScreen")
    }

    override fun onIntrinsicSizeChanged(
        experienceView: ExperienceView,
        width: Float,
        height: Float,
    ) {
        super.onIntrinsicSizeChanged(experienceView, width, height)
        owner.logger.d("*M*, $experienceView : onIntrinsicSizeChanged: $width, $height")
    }

    override fun onFailLoading(
        experienceView: ExperienceView,
        error: EvratoSdkError,
    ) {
        super.onFailLoading(experienceView, error)
        // A loading failure is logged at debug level, not error level, like every other callback
        // here.
        owner.logger.d("*M*, $experienceView : onFailLoading: $error")
    }

    override fun onMoreDataRequested(experienceView: ExperienceView) {
        super.onMoreDataRequested(experienceView)
        owner.logger.d("*M*, $experienceView : onMoreDataRequested")
    }

    override fun onExperienceError(
        experienceView: ExperienceView,
        experienceViewException: ExperienceViewException,
    ) {
        super.onExperienceError(experienceView, experienceViewException)
        // Experience errors are also only logged; they are not rethrown or reported anywhere else.
        owner.logger.d("*M*, $experienceView : onExperienceError: $experienceViewException")
    }

    override fun onStartLoading(experienceView: ExperienceView) {
        super.onStartLoading(experienceView)
        owner.logger.d("*M*, $experienceView : onStartLoading")
    }

    override fun onEndLoading(experienceView: ExperienceView) {
        super.onEndLoading(experienceView)
        owner.logger.d("*M*, $experienceView : onEndLoading")
    }

    override fun onUILoaded(experienceView: ExperienceView) {
        super.onUILoaded(experienceView)
        owner.logger.d("*M*, $experienceView : onUILoaded")
    }
}
