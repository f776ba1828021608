package co.evrato.sdk.launcherkit.comm

import android.webkit.JavascriptInterface
import co.evrato.sdk.common.interfaces.IdentifyKitApi
import co.evrato.sdk.common.interfaces.IdentifyKitListener
import co.evrato.sdk.common.models.Credentials
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.models.UserData
import co.evrato.sdk.common.utils.GsonTools
import co.evrato.sdk.launcherkit.logger
import co.evrato.sdk.launcherkit.model.DelayedMessage
import co.evrato.sdk.launcherkit.model.Message
import co.evrato.sdk.launcherkit.model.MessageKeys
import co.evrato.sdk.launcherkit.model.MessageResult
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException

/**
 * CommunicationBridge provides an interface between the native code and the JavaScript code in the WebView.
 * It handles the creation, sending, and receiving of messages between the native code and the JavaScript code.
 *
 * @property jsEvaluator js Evaluator helper class
 * @param _listener listener notified about incoming messages and events
 */
class CommunicationBridge
(private val jsEvaluator: JSEvaluator, _listener: CommunicationBridgeListener?) {
    private var listener: CommunicationBridgeListener? = null

    init {
        listener = _listener
    }

    /**
     * internal listener interface which allows the bridge to communicate with SDK...
     */
    internal var internalListener: InternalCommunicationBridgeListener? = null

    /**
     * Identify class for handling authentication data
     */
    var identify: IdentifyKitApi? = null
        set(value) {
            field = value
            initIdentifyListener()
        }


    /**
     * bridgeId which is used to identify messages...
     */
    val bridgeId = UUID.randomUUID().toString()

    // Keyed by outgoing message id. An entry exists from registration until a matching response or
    // its timeout removes it, whichever comes first.
    private val awaitingResponseMessageActions: MutableMap<String, (Result<Map<String, Any>>) -> Unit> = ConcurrentHashMap()


    // Once set to true it is never reset in this class, so every later message skips the delay
    // queue.
    private var experienceReady: Boolean = false
    // One Timer thread runs every timeout task of this bridge, so timeout completions run on that
    // thread rather than on the caller's.
    private var timer = Timer()

    /**
     * messages that are to be sent when the web experience is ready...
     */
    private val delayedMessagesPool = mutableListOf<DelayedMessage>()

    /**
     * sends all the messages that were delayed in the delay messsage pool..
     */
    private fun fireDelayedMessages() {
        logger.log("Messages delayed until the Experience is ready will now be sent!")
        // Uses send() directly, without the readiness check, so nothing is re-queued while this
        // loop runs. A delayed request's timeout starts counting only now, not when sendRequest
        // was called.
        val messages = synchronized(delayedMessagesPool) {
            val pending = delayedMessagesPool.toList()
            // Cleared in the same locked step as the copy, so a message queued afterwards stays queued.
            delayedMessagesPool.clear()
            pending
        }
        messages.forEach {
            send(it.message)

            val completion = it.completion
            if (completion != null) {
                startAwaitingResponse(it.message.id, completion, it.timeout)
            }
        }
    }

    private fun queueDelayed(delayed: DelayedMessage) {
        val readyNow = synchronized(delayedMessagesPool) {
            delayedMessagesPool.add(delayed)
            experienceReady
        }
        if (readyNow) fireDelayedMessages()
    }

    /**
     * Handles a message sent from the JavaScript code in the WebView.
     *
     * @param message The message that was sent from the JavaScript code.
     */
    private fun handleMessage(message: Message) {
        //ignore messages which aren't for us
        if (!message.bridgeId.contentEquals(bridgeId)) {
            // Only messages echoing this instance's random bridgeId get past here. Responses to
            // pending requests are matched earlier in postMessage by respondingTo alone and never
            // reach this check.
            return
        }

        //first handle user's incoming actions
        if (message.source == Message.MessageSource.user) {
            // User-sourced messages go to the listener whatever their action, so an action name
            // such as "storageRead" from the user source is not handled as a storage request.
            listener?.onMessage(message)
            return
        }

        //handle SDK's incoming actions
        val messePayload = message.payload
        when (message.action) {

            "onBridgeReady" -> {
                // ready signal received, mark the flag.
                experienceReady = true

                // The flag is set first because "onBridgeReady" is not a storage action, so this
                // reply would otherwise be queued instead of sent.
                respondToRequest(message, mapOf(), Message.MessageSource.sdk)

                // after ready, send all messages in the queue
                fireDelayedMessages()

                // Queued messages were flushed just before this call, so they reach the experience
                // ahead of anything the listener sends from onReady.
                listener?.onReady()
            }
            "onJavascriptLoaded" -> {
                internalListener?.onJSLoaded()
            }
            "onMoreDataRequested" -> listener?.onMoreDataRequested()
            "onUILoaded" -> listener?.onUILoaded()
            "onIntrinsicSizeChanged" -> {
                //make sure payload contains width and height values
                if (!messePayload.containsKey(MessageKeys.width) || !messePayload.containsKey(
                        MessageKeys.height
                    )
                ) {
                    // Gson decodes untyped JSON numbers as Double, hence the Double casts below. A
                    // value of another type throws ClassCastException, which postMessage catches
                    // and logs.
                    logger.error("onIntrinsicSizeChanged error, width/height not provided. Message: $message")
                    return
                }
                (listener)?.onIntrinsicSizeChanged(
                    (messePayload[MessageKeys.width] as Double).toFloat(),
                    (messePayload[MessageKeys.height] as Double).toFloat()
                )
            }
            "storageRead" -> {
                //make sure payload contains the key
                if (!messePayload.containsKey(MessageKeys.key)) {
                    logger.error("onStorageRead error, key not provided. Message: $message")
                    return
                }

                // A key present with a JSON null value reaches the listener as the string "null",
                // because Kotlin's toString on null returns that.
                listener?.onStorageRead(message, messePayload[MessageKeys.key].toString())
            }
            "storageWrite" -> {

                //make sure payload contains the key and value
                if (!messePayload.containsKey(MessageKeys.key) || !messePayload.containsKey(
                        MessageKeys.value
                    )
                ) {
                    logger.error("onStorageWrite error, key/value not provided. Message: $message")
                    return
                }

                // Key and value are passed in their toString form, so a nested object or number
                // arrives as its Kotlin string form rather than as JSON.
                listener?.onStorageWrite(
                    message,
                    messePayload[MessageKeys.key].toString(),
                    messePayload[MessageKeys.value].toString()
                )
            }
            "storageRemove" -> {
                if (!messePayload.containsKey(MessageKeys.key)) {
                    logger.error("onStorageRemove error, key not provided. Message: $message")
                    return
                }
                listener?.onStorageRemove(message, messePayload[MessageKeys.key].toString())
            }
            "storageClear" -> {
                listener?.onStorageClear(message)
            }
            "identifyRequestLogin" -> {
                //check if identify exists
                if (identify == null) {
                    respondToRequest(
                        message, mapOf(
                            MessageKeys.message to "Identify was not configured",
                            MessageKeys.result to MessageResult.failure
                        ), Message.MessageSource.sdk
                    )
                    return
                }

                //notify login has been requested
                identify?.listener?.invoke { it?.onLoginRequestedByExperience() }
                // The empty payload only acknowledges the request. It is sent without waiting for
                // any login to happen.
                respondToRequest(message, mapOf(), Message.MessageSource.sdk)
            }
            "identifySetCredentials" -> {
                //check if identify exists
                if (identify == null) {
                    respondToRequest(
                        message, mapOf(
                            MessageKeys.message to "Identify was not configured",
                            MessageKeys.result to MessageResult.failure
                        ), Message.MessageSource.sdk
                    )
                    return
                }

                // The payload is not checked for "token", so an absent token becomes the string
                // "null".
                identify?.credentials = (
                    Credentials(
                        messePayload["token"].toString()
                    )
                )
                respondToRequest(message, mapOf(), Message.MessageSource.sdk)
            }
            "identifyLogout" -> {
                //check if identify exists
                if (identify == null) {
                    respondToRequest(
                        message, mapOf(
                            MessageKeys.message to "Identify was not configured",
                            MessageKeys.result to MessageResult.failure
                        ), Message.MessageSource.sdk
                    )
                    return
                }

                identify?.logout()

                respondToRequest(message, mapOf(), Message.MessageSource.sdk)
            }
            "identifyGetSessionSignature" -> {
                //check if identify exists
                if (identify == null) {
                    respondToRequest(
                        message, mapOf(
                            MessageKeys.message to "Identify was not configured",
                            MessageKeys.result to MessageResult.failure
                        ), Message.MessageSource.sdk
                    )
                    return
                }
                // The reply is sent from the callback, possibly after handleMessage has returned.
                // The captured message supplies the respondingTo id.
                identify?.getSessionSignature {
                    it.onSuccess { s ->
                        val data = listOf(s.userId, s.timestamp, s.signature)
                        // The data is a positional list of userId, timestamp and signature, so the
                        // receiving side depends on that order.
                        respondToRequest(
                            message, mapOf(
                                MessageKeys.data to data,
                                MessageKeys.result to MessageResult.success
                            ), Message.MessageSource.sdk
                        )
                    }
                    it.onFailure { e ->
                        respondToRequest(
                            message, mapOf(
                                MessageKeys.message to e.message,
                                MessageKeys.result to MessageResult.failure
                            ), Message.MessageSource.sdk
                        )
                    }
                }
            }
            "identifyGetUserData" -> {
                //check if identify exists
                if (identify == null) {
                    respondToRequest(
                        message, mapOf(
                            MessageKeys.message to "Identify was not configured",
                            MessageKeys.result to MessageResult.failure
                        ), Message.MessageSource.sdk
                    )
                    return
                }
                identify?.getUserData { r ->
                    r.onSuccess { data ->
                        val dataMap = GsonTools.responseGson.toMap(data.data)
                        // The user data is turned into a map so it serializes as a JSON object
                        // inside the payload.
                        respondToRequest(
                            message, mapOf(
                                MessageKeys.data to dataMap,
                                MessageKeys.result to MessageResult.success
                            ), Message.MessageSource.sdk
                        )
                    }
                    r.onFailure {
                        respondToRequest(
                            message, mapOf(
                                MessageKeys.message to it.message,
                                MessageKeys.result to MessageResult.failure
                            ), Message.MessageSource.sdk
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun initIdentifyListener() {
        // Each assignment to identify registers a new listener on the new value. Nothing here
        // removes one from a previously assigned value.
        identify?.add(object : IdentifyKitListener {
            override fun onCredentialsUpdated(credentials: Credentials?) {
                sendMessage(
                    "identifyOnCredentialsUpdated",
                    mapOf("credentials" to GsonTools.responseGson.toMap(credentials)),
                    Message.MessageSource.sdk
                )
            }

            override fun onCredentialsValidationFailed(exception: Exception) {
                // A null exception message is sent as "unknown", so the payload always carries a
                // string.
                sendMessage(
                    "identifyOnCredentialsValidationFailed",
                    mapOf("error" to (exception.message ?: "unknown")),
                    Message.MessageSource.sdk
                )
            }

            override fun onSessionSignatureUpdated(signature: Signature?) {
                val map = mapOf("signature" to GsonTools.responseGson.toMap(signature))
                sendMessage(
                    "identifyOnSessionSignatureUpdated",
                    map,
                    Message.MessageSource.sdk
                )
            }

            override fun onUserDataUpdated(userData: UserData?) {
                // When userData or its nested data is null, the payload carries "userData": null,
                // which send() keeps because it serializes nulls.
                val data = userData?.data?.data
                sendMessage(
                    "identifyOnUserDataUpdated",
                    mapOf("userData" to data),
                    Message.MessageSource.sdk
                )
            }

        })
    }

    /**
     * Returns true if this message responds to a pending request; the request stops being awaited
     * and its completion block is called with the message payload.
     *
     * @param message Message object to be compared to pending message objects.
     * @return bool that indicates if this message matches a pending one.
     */
    private fun isMessageRespondingToPendingRequest(message: Message): Boolean {
        message.respondingTo?.let { id ->
            val responseBlock = awaitingResponseMessageActions.remove(id)
            if (responseBlock != null) {
                // The entry is removed before the block runs, so the pending timeout task later
                // finds nothing and does nothing.
                stopAwaitingResponse(id)
                responseBlock(Result.success(message.payload))

                return true
            }
        }
        return false
    }

    /**
     * Internal function used to send messages from native app to JS
     *
     * @param message message Object to be sent to the JS
     */
    private fun send(message: Message) {
        //use custom gson object because default one strips values marked as null
        val customGson = GsonBuilder().setLenient().serializeNulls().create()
        // Gson's JSON output is a valid JavaScript expression, so it is embedded directly as the
        // call argument.
        val messageJson = customGson.toJson(message)
        jsEvaluator.evaluateJavascript("window.evratoSdk.receiveMessage($messageJson);") {
            logger.log("Message sent $message")
        }
    }

    /**
     * checks whether the message can be sent or not for a certian type
     * it also handles the message delay logic before the web experience is ready...
     * @return bool that indicates if the message should be sent...
     */
    private fun shouldProcessMessage(action: String): Boolean {
        // These are the actions exempt from delay, not the ones that get delayed.
        val delayedActions = listOf(
            "storageRead",
            "storageWrite",
            "storageRemove",
            "storageClear"
        )

        //if experience is ready send it pronto..
        if (experienceReady) {
            return true
        }


        //storage actions are processed even before the experience is ready
        if (delayedActions.contains(action)) {
            // Responses reuse the request's action, so replies to storage requests also go out
            // before the experience is ready.
            return true
        }

        return false
    }

    /**
     *  Starts awaiting for response to appear for given message id...
     * @param id a Message object id to await for its response...
     * @param completion block to call when response is returned...
     * @param timeout time in milliseconds after which the request fails with a timeout...
     */
    private fun startAwaitingResponse(
        id: String,
        completion: (Result<Map<String, Any>>) -> Unit,
        timeout: Long
    ) {
        awaitingResponseMessageActions[id] = completion

        // The task is never cancelled. If a response already removed the entry, the lookup returns
        // null and the task does nothing.
        timer.schedule(object : TimerTask() {
            override fun run() {
                awaitingResponseMessageActions.remove(id)?.let {
                    stopAwaitingResponse(id)
                    it(Result.failure(TimeoutException("Timeout")))
                }
            }
        }, timeout)
    }


    /**
     * Stops awaiting for response for given message id...
     * @param id a Message object id to stop awaiting for...
     */
    private fun stopAwaitingResponse(
        id: String
    ) {
        awaitingResponseMessageActions.remove(id)
    }


    /* JS Bridge */

    /**
     * postMessage used for JS bridge communication...
     *
     * @param message - a message string in the format of Message JSON model...
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        logger.log("Received message: $message")

        // Runs on a WebView background thread, since JavascriptInterface methods are not called on
        // the main thread. Any exception from parsing, casting or handling is logged here rather
        // than propagated.
        try {
            val gson = Gson()
            val decodedMessage = gson.fromJson(message, Message::class.java)

            // A message whose respondingTo matches a pending request goes only to that completion
            // and is never handled as an action.
            if (!isMessageRespondingToPendingRequest(decodedMessage)) {
                handleMessage(decodedMessage)
            }

        } catch (e: Exception) {
            logger.error("Something went wrong while handling message: $message, Exception: $e")
        }
    }

    /* Handling of delayed messages */

    /**
     * Sends or delays a message responding to a pending request...
     * @param message the message to respond to...
     * @param messagePayload the payload to send with a message...
     */
    internal fun respondToRequest(
        message: Message,
        messagePayload: Map<String, Any?>,
        source: Message.MessageSource
    ) {
        // Keeping the request's action makes shouldProcessMessage judge the reply the same way as
        // the request. respondingTo links the reply to the request id.
        val responseMessage = Message(
            action = message.action,
            bridgeId = bridgeId,
            payload = messagePayload,
            respondingTo = message.id,
            source = source
        )

        val shouldSend = shouldProcessMessage(responseMessage.action)

        if (shouldSend) {
            //send it through... experience is ready
            send(responseMessage)
        } else {
            //delay it for later..
            logger.log("Message delayed until the Experience is ready: $message")
            // Queued without a completion, so flushing it starts no timeout.
            queueDelayed(DelayedMessage(responseMessage))
        }
    }

    /**
     * Sends a plain message without expecting any response
     *
     * @param messagePayload payload which should be sent with the message
     */
    internal fun sendMessage(
        action: String,
        messagePayload: Map<String, Any?>,
        source: Message.MessageSource
    ) {
        val message = Message(
            action = action,
            bridgeId = bridgeId,
            payload = messagePayload,
            source = source
        )

        val shouldSend = shouldProcessMessage(action)

        if (shouldSend) {
            //send it through... experience is ready
            send(message)
        } else {
            //delay it for later..
            logger.log("Message delayed until the Experience is ready: $message")
            queueDelayed(DelayedMessage(message))
        }

    }

    /**
     * Sends plain request expecting a response from Experience side...
     * @param action - Action identifier...
     * @param messagePayload - payload to send with this message...
     * @param timeout - timeout for this request, in milliseconds...
     * @param completion - a completion block, which gets called when Experience responds...
     */
    internal fun sendRequest(
        action: String,
        messagePayload: Map<String, Any?>,
        source: Message.MessageSource,
        timeout: Long,
        completion: (Result<Map<String, Any>>) -> Unit,
    ) {
        val message = Message(
            action = action,
            bridgeId = bridgeId,
            payload = messagePayload,
            source = source
        )

        val shouldSend = shouldProcessMessage(action)

        // When sent now, awaiting is registered only after send(). A reply processed before
        // registration would not be matched and would fall through to handleMessage.
        if (shouldSend) {
            //send it through... experience is ready
            send(message)

            //await response for it..
            startAwaitingResponse(message.id, completion, timeout)
        } else {
            //delay it for later..
            logger.log("Message delayed until the Experience is ready: $message")
            // The completion and timeout travel with the queued message, and awaiting starts only
            // when fireDelayedMessages sends it.
            queueDelayed(DelayedMessage(message, completion, timeout))
        }
    }
}
