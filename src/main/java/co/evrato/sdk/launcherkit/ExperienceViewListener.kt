package co.evrato.sdk.launcherkit

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.launcherkit.model.Message

/**
 * Every method has an empty default body, so implementers override only the events they need.
 * ExperienceFragment relays only onStartLoading, onEndLoading, onFailLoading and onMessage to its
 * own listener. The other events reach only a listener set directly on the view. onExperienceError
 * reports errors raised inside a running experience, whereas onFailLoading reports a failed load.
 */
interface ExperienceViewListener {

    /// - Parameters:
    ///   - experienceView: view the event originated from
    fun onEndLoading(experienceView: ExperienceView) {}

    /// - Parameters:
    ///   - experienceView: view the event originated from
    ///   - fullscreen: whether full screen is displayed
    fun onDisplayedFullScreenChanged(
        experienceView: ExperienceView,
        fullscreen: Boolean
    ) {}

    /// - Parameters:
    ///   - experienceView: view the event originated from
    ///   - width: the new intrinsic width
    ///   - height: the new intrinsic height
    fun onIntrinsicSizeChanged(experienceView: ExperienceView,
                               width: Float, height: Float) {}

    /// called when an error happens in the experience, example JS errors
    /// - Parameters:
    ///   - experienceView: view the event originated from
    ///   - experienceViewException: the error that originated from the experience
    fun onExperienceError(experienceView: ExperienceView,
                          experienceViewException: ExperienceViewException) {}

    /// called when loading successfully completes (complete data load)
    /// - Parameters:
    ///   - experienceView: view the event originated from
    fun onReady(experienceView: ExperienceView) {}

    /// Triggered when the experience has effectively rendered content in the view.
    /// - Parameters:
    ///   - experienceView: view the event originated from
    fun onUILoaded(experienceView: ExperienceView) {}

    /// called when loading begins in the view
    fun onStartLoading(experienceView: ExperienceView)  {}

    /// called when there is an error loading the experience.
    /// - Parameters:
    ///   - experienceView: view the event originated from
    ///   - error: an error detailing the result
    fun onFailLoading(experienceView: ExperienceView,
                      error: EvratoSdkError) {}

    /// This message is routed from the experience view to provide you with details of particular UI messages that originate in the javascript of the embedded experience
    /// - Parameters:
    ///   - experienceView: view the event originated from
    ///   - message: the message received from the experience
    fun onMessage(experienceView: ExperienceView,
                  message: Message) {}

    /// Triggered when the ExperienceView is requesting more data to continue loading
    /// - Parameters:
    ///   - experienceView: view the event originated from
    fun onMoreDataRequested(experienceView: ExperienceView) {}
}
