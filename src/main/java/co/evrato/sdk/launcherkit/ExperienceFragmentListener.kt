package co.evrato.sdk.launcherkit

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.launcherkit.model.Message

/**
 * Every callback has an empty default, so implementers override only what they need. The fragment
 * calls these from its view listener, passing itself instead of the view.
 */
interface ExperienceFragmentListener {
    /// called when loading begins in the fragment
    fun onStartLoading(experienceFragment: ExperienceFragment) {}

    /// called when loading successfully completes in the fragment
    fun onEndLoading(experienceFragment: ExperienceFragment) {}

    // called when there is an error loading the experience.
    /// - Parameters:
    ///
    ///   - error: an error detailing the result
    fun onFailLoading(experienceFragment: ExperienceFragment, error: EvratoSdkError) {}

    /// This message is routed from the experience fragment to provide you with details of particular UI messages that originate in the javascript of the embedded experience
    fun onMessage(ExperienceFragment: ExperienceFragment, message: Message) {}

}
