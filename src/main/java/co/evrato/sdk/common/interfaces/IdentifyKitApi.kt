package co.evrato.sdk.common.interfaces

import co.evrato.sdk.common.models.Credentials
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.models.UserData
import co.evrato.sdk.common.utils.MulticastListener

/**
 * Interface for identifying and managing user authentication, credentials, and session-related data
 * within the Evrato SDK.
 */
interface IdentifyKitApi : ConfigurableKit {

    /**
     * Retrieves the current user data asynchronously, if available.
     *
     * @param completion A callback to handle the result, which can either be user data
     *                   or an error if the retrieval fails.
     */
    fun getUserData(completion: (Result<UserData>) -> Unit)

    /**
     * Retrieves the current session signature asynchronously, if available.
     *
     * @param completion A callback to handle the session signature or error response.
     */
    fun getSessionSignature(completion: ((Result<Signature>) -> Unit))

    /**
     * Logs out the current user and clears any session-related data.
     */
    fun logout()

    /**
     * Adds a listener to observe changes in user authentication or session state.
     *
     * @param listener The [IdentifyKitListener] to be notified of changes.
     */
    fun add(listener: IdentifyKitListener)

    // Properties

    /**
     * The user data associated with the current session, if available.
     */
    val userData: UserData?

    /**
     * The current credentials used for session authentication.
     */
    var credentials: Credentials?

    /**
     * The session signature used for verifying the current session, if available.
     */
    val signature: Signature?

    /**
     * Multicast listener for handling updates to identify-related events.
     */
    val listener: MulticastListener<IdentifyKitListener>
}
