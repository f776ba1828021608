/*
 * Runs a client for a channel-based message service. open() fetches a JSON Config on a
 * single-thread scheduler, caches it per URL and hands it to a ConnectionManager, whose observer
 * passes raw transport strings back to be parsed as channel/class/timestamp/body and routed. The
 * routes are the auth handshake, poll lifecycle messages, login results, and everything else,
 * which goes to the registered listeners. The subscriptions and the queue of failed sends survive
 * reconnects and are replayed after each authok. close() clears that state and shuts the scheduler
 * down, and a later open() creates a new scheduler.
 */
package co.evrato.sdk.connectkit

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import co.evrato.sdk.common.enums.ConnectionState
import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.common.interfaces.ConnectKitListener
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.utils.LocalStorage
import co.evrato.sdk.common.utils.Misc
import co.evrato.sdk.common.utils.MulticastListener
import co.evrato.sdk.connectkit.core.ConnectionManager
import co.evrato.sdk.connectkit.core.transport.websocket.Websocket
import co.evrato.sdk.connectkit.models.Config
import co.evrato.sdk.connectkit.util.Backoff
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Connect Kit main class
 */
@SuppressLint("LogConditional")
class ConnectKit(val cacheDirPath: String): ConnectKitAPI {

    private val gson: Gson = Gson()
    private val loadConfigBackoff = Backoff()
    private var configUrl: String? = null
    private var connectionManager: ConnectionManager? = null
    private var initialized = false
    private var listeners: MulticastListener<ConnectKitListener> = MulticastListener()
    private var loginResultCallback: ((Boolean) -> Unit)? = null
    /**
     * Config fetches and their retries run on this scheduler. close() shuts it down and sets it to
     * null, and open() creates a new one when it finds null.
     */
    private var scheduler: ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()
    /**
     * Server clock minus local clock in milliseconds, set on each authok. serverTime adds it to
     * Misc.now().
     */
    private var serverLocalTimeShiftMillis: Long = 0
    /**
     * Set only while null, from the first auth hash, and persisted to LocalStorage. Later auth
     * handshakes on reconnect reuse the same value.
     */
    override var sessionId: String? = null
        private set
    /**
     * Learned from the auth message and used as the target channel for login. pollChannel is
     * overwritten with the channel of each newly created poll, so vote() sends to the channel of
     * the most recent poll.
     */
    private var systemChannel: String = ""
    private var pollChannel: String = ""
    private val polls: MutableList<Poll> = mutableListOf()
    private val configs: HashMap<String, Config> = HashMap()
    /**
     * Channel ids replayed by resubscribeToChannels after each authok. subscribe() keeps them free
     * of duplicates.
     */
    private val subscriptions: Queue<String> = LinkedList()
    /**
     * Messages the transport reported as failed. They are resent in order after the next authok.
     */
    private var unsentMessages: Queue<String> = LinkedList()
    private var connectionState: ConnectionState =  ConnectionState.DISCONNECTED

    override var identifier: String = "monterosakit.connect.default"

    override fun add(listener: ConnectKitListener) {
        listeners.add(listener)
    }

    override fun remove(listener: ConnectKitListener) {
        listeners.remove(listener)
    }

    override fun send(message: Message) {
        send(message.toString())
    }

    /**
     * Clears polls, queued messages and subscriptions, so nothing is replayed on a later open.
     * shutdownNow also cancels any pending config retry.
     */
    override fun close() {
        Log.d(TAG, "close")
        polls.clear()
        unsentMessages.clear()
        subscriptions.clear()
        scheduler?.shutdownNow()
        scheduler = null
        connectionManager?.disconnect()
        setConnectionState(ConnectionState.DISCONNECTED)
    }

    override fun setWssSupport(useWss: Boolean) {
        Websocket.mUseWss = useWss
    }

    /**
     * Resetting initialized makes the next authok report a fresh connect rather than a reconnect.
     * The network fetch runs on the scheduler, off the caller's thread.
     */
    override fun open(configUrl: String) {
        Log.d(TAG, "open configUrl=$configUrl")
        initialized = false
        this.configUrl = configUrl
        if(scheduler == null) scheduler = Executors.newSingleThreadScheduledExecutor()
        scheduler?.execute { openOnExecutor(this, configUrl) }
    }

    /**
     * When no connection manager exists yet, the message is dropped rather than queued.
     */
    private fun send(message: String) {
        Log.d(TAG, "send message=$message")
        connectionManager?.send(message)
    }

    /**
     * Recorded so that reconnects replay it. Polls held for this channel are dropped so that polls
     * the server sends on it again are added and reported anew.
     */
    override fun subscribe(channelId: String) {
        Log.d(TAG, "subscribe channelId=$channelId")
        if(!subscriptions.contains(channelId)) subscriptions.add(channelId)
        removePollsByChannel(channelId)
        directSubscribe(channelId)
    }

    /**
     * The unsub message is sent only once and is not queued for replay.
     */
    override fun unsubscribe(channelId: String) {
        Log.d(TAG, "unsubscribe channelId=$channelId")
        subscriptions.remove(channelId)
        send(Message(channelId, "unsub", ""))
        removePollsByChannel(channelId)
    }

    /**
     * The body is pollId, a '|', then the option and vote lists joined by Misc.concatWithSeparator
     * with ':'. It goes to the channel of the most recently created poll.
     */
    override fun vote(pollId: String, options: List<Int>, votes: List<Int>) {
        val body = pollId + "|" + Misc.concatWithSeparator(options.toTypedArray(), votes.toTypedArray(), ":")
        send(Message(pollChannel,"v", body))
    }

    /**
     * The completion is invoked on login_ok or login_fail. A later login replaces any earlier
     * callback. The body is userId|timestamp|signature on the system channel.
     */
    override fun login(signature: Signature, completion: ((Boolean) -> Unit)?) {
        loginResultCallback = completion
        val authBody = signature.userId + "|" + signature.timestamp + "|" + signature.signature
        send(Message(systemChannel, "login", authBody))
    }

    override val serverTime: Long
        get() = Misc.now() + serverLocalTimeShiftMillis

    override val state: ConnectionState
        get() = connectionState

    /**
     * Any existing manager is disconnected before it is replaced.
     */
    internal fun connect(config: Config) {
        Log.d(TAG, "connect " + config.toString())
        connectionManager?.disconnect()
        connectionManager = ConnectionManager(config, connectionManagerObserver)
        connectionManager?.connect()
    }

    private val connectionManagerObserver: ConnectionManager.Observer = object : ConnectionManager.Observer {
        // The message is URI-decoded before parsing. Too few '/' parts or a non-numeric timestamp
        // throw inside stringToMessage, and such messages are logged and dropped.
        override fun onTransportMessageReceived(message: String) {
            val serverMessage = try {
                stringToMessage(Uri.decode(message))
            } catch (e: IndexOutOfBoundsException) {
                Log.d(TAG, "onTransportMessageReceived malformed message=$message")
                return
            } catch (e: NumberFormatException) {
                Log.d(TAG, "onTransportMessageReceived malformed message=$message")
                return
            }
            onMessageReceived(serverMessage)
        }

        // The connecting state carries the backoff delay for listeners.
        override fun onTransportScheduleReconnect(backoffMillis: Long) {
            Log.d(TAG, "onScheduleReinit backoff=" + String.format("%.1fs", backoffMillis / 1000f))
            setConnectionState(ConnectionState.getConnectingState(backoffMillis))
        }

        // Queued here and resent by sendUnsentMessages after the next authok.
        override fun onTransportFailedToSendMessage(message: String) {
            Log.d(TAG, "onTransportFailedToSendMessage message=$message")
            unsentMessages.add(message);
        }
    }

    private fun directSubscribe(channelId: String) {
        send(Message(channelId, "sub", ""))
    }

    private fun findPollById(pollId: String): Poll? {
        for (poll in polls) {
            if (poll.pollId.contentEquals(pollId)) {
                return poll
            }
        }
        return null
    }

    /**
     * Two-step handshake. On "auth", the server's channel becomes the system channel and the
     * client replies "authr" with sessionId|8|android_sdk. On "authok", the connection is
     * finalized.
     */
    private fun handleAuthentication(serverMessage: Message) {
        when (serverMessage.klass) {
            "auth" -> {
                systemChannel = serverMessage.channel
                val hash = serverMessage.body.split("|")[0]
                if (sessionId == null) {
                    sessionId = hash
                    LocalStorage(cacheDirPath).writeString("key_session_id", sessionId)
                }

                val value = StringBuilder()
                value.append(sessionId)
                value.append("|8|android_sdk")
                val loginMessage = Message(serverMessage.channel, "authr", value.toString())
                send(loginMessage)
            }

            "authok" -> {
                // True when an authok was already seen since the last open(), such as after a
                // transport reconnect, so listeners get a connected state marked as a reinit.
                val reinit = initialized
                initialized = true
                Log.d(TAG, "onInit reinit=$reinit")
                // The message timestamp is in seconds and is converted to milliseconds there.
                updateServerLocalTimeShift(serverMessage.timestamp)
                // Subscriptions are replayed and queued messages flushed before the state change
                // is announced, so listeners see connected only after both were sent.
                resubscribeToChannels()
                sendUnsentMessages()
                setConnectionState(ConnectionState.getConnectedState(reinit))
            }
        }
    }

    private fun handlePoll(serverMessage: Message) {
        when (serverMessage.klass) {
            "p" -> {
                val poll = try {
                    messageToPoll(serverMessage)
                } catch (e: IndexOutOfBoundsException) {
                    Log.d(TAG, "malformed poll message=$serverMessage")
                    return
                } catch (e: NumberFormatException) {
                    Log.d(TAG, "malformed poll message=$serverMessage")
                    return
                }
                // Only the first "p" for a poll creates it. A repeat that the list already
                // contains is not applied as an update.
                if(!polls.contains(poll)) {
                    polls.add(poll)
                    pollChannel = serverMessage.channel
                    Log.d(TAG, "onPollCreated poll=" + poll.pollId)
                    listeners.invoke {
                        it?.onPollCreated(
                            poll
                        )
                    }
                }
                else Log.d(TAG, "poll=" + poll.pollId+" ignore update")
            }

            "fb" -> {
                // The body is pollId|fin-flag|options|votes|ts. Messages for unknown polls are
                // ignored. Fewer than five parts, an odd-length options list, non-numeric numbers
                // or too few or too short vote rows end handling silently.
                val bodyParts = serverMessage.body.split("|")
                val poll = findPollById(bodyParts[0])
                if (poll != null) {
                    if (bodyParts.size < 5) return
                    val isFinal = "fin" == bodyParts[1]
                    val options = bodyParts[2]
                    val votes = bodyParts[3]
                    val ts = bodyParts[4].toLongOrNull() ?: return
                    val splittedOptions = HashMap<String, Int>()

                    //Parse options map
                    if (options.isNotEmpty()) {
                        // Options come in key:int pairs. For example, "x:3:y:5" gives {x=3, y=5}.
                        val parts = options.split(":")
                        if (parts.size % 2 != 0) return
                        for (i in parts.indices) {
                            if (i % 2 == 0) {
                                val option = parts[i]
                                val channel = parts[i + 1].toIntOrNull() ?: return
                                splittedOptions[option] = channel
                            }
                        }
                    }

                    //Parse votes map
                    var splittedVotes: Array<out IntArray?>
                    val splittedVotesMap = HashMap<String, IntArray>()

                    // Rows stay null unless both votes and options are non-empty. With empty
                    // options, zero rows are expected, the check below passes and every sum is 0.
                    splittedVotes = arrayOfNulls<IntArray>(splittedOptions.size)
                    if (votes.isNotEmpty() && options.isNotEmpty()) {
                        val strings = votes.split(":")
                        val ints = IntArray(strings.size)
                        for (i in strings.indices) {
                            ints[i] = strings[i].toIntOrNull() ?: return
                        }
                        // The vote numbers are split by Misc.chunkArray using the poll's option
                        // count.
                        splittedVotes = Misc.chunkArray(ints, poll.options.size)
                    }
                    // Requires at least one row per option key, with each row at least as long as
                    // the poll's option count. This guards the !! and indexing below.
                    if (splittedVotes.size < splittedOptions.size ||
                        splittedVotes.any { it == null || it.size < poll.options.size }) return
                    var i = 0
                    for (key in splittedOptions.keys) {
                        splittedVotesMap[key] = splittedVotes[i]!!
                        i++
                    }
                    // Each poll option is summed across all rows. For example, rows [1,2] and
                    // [3,4] give sums [4,6].
                    val sums = IntArray(poll.options.size)
                    for (i in sums.indices) {
                        var sum = 0
                        for (j in splittedVotes.indices) {
                            sum += splittedVotes[j]!![i]
                        }
                        sums[i] = sum
                    }
                    poll.votesBreakdown(sums, splittedVotesMap, splittedOptions, isFinal, ts)
                }
            }

            "reveal" -> {
                // The body is pollId|index|ts. Missing or non-numeric fields drop the message, and
                // unknown polls are ignored.
                val bodyParts = serverMessage.body.split("|")
                if (bodyParts.size < 3) return
                val index = bodyParts[1].toIntOrNull() ?: return
                val ts = bodyParts[2].toLongOrNull() ?: return
                val poll = findPollById(bodyParts[0])
                if (poll != null) {
                    poll.reveal(index, ts)
                }
            }

            "stop" -> {
                // The body is pollId|ts. A missing or non-numeric ts drops the message.
                val bodyParts = serverMessage.body.split("|")
                val poll = findPollById(bodyParts[0])
                if (bodyParts.size < 2) return
                val ts = bodyParts[1].toLongOrNull() ?: return
                if (poll != null) {
                    poll.stop(ts)
                }
            }
        }
    }

    /**
     * Blocking call made on the scheduler thread. The body is read line by line, without newlines,
     * and parsed by Gson into Config. Exceptions thrown inside the try are reported as a failure
     * Result.
     */
    private fun loadConfig(configUrl: String, completion: (Result<Config>) -> Unit) {
        Log.d(TAG, "loadConfig configUrl=$configUrl")

        val url = URL(configUrl)

        try {
            val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            Log.d(TAG, "loadConfig URL : $url")
            urlConnection.readTimeout = TimeUnit.SECONDS.toMillis(5).toInt()
            // Reading responseCode sends the request. The read timeout was set before this, so it
            // applies to it.
            Log.d(TAG, "loadConfig Response Code : ${urlConnection.responseCode}")

            BufferedReader(InputStreamReader(urlConnection.inputStream)).use { inputStream ->
                var line: String?
                val sBuffer = StringBuffer()
                while (inputStream.readLine().also { line = it } != null) {
                    sBuffer.append(line)
                }
                inputStream.close()
                Log.d(TAG, "loadConfig Response : $sBuffer")
                completion(Result.success(gson.fromJson(sBuffer.toString(), Config::class.java)))
            }
        } catch (e: Exception) {
            Log.d(TAG, "loadConfig Exception : ${e.message}")
            completion(Result.failure(e))
        }
    }

    /**
     * Expects pollId|timestamp|count|title|options|displayType|votable|min|max, with options
     * separated by ':' and votable true only for "1". Fewer parts or non-numeric numbers throw,
     * and handlePoll catches that. A non-integer count becomes -1.
     */
    private fun messageToPoll(message: Message): Poll {
        val bodyParts = message.body.split("|")
        val pollId = bodyParts[0]
        val timestamp = bodyParts[1].toLong()
        var optionsCount = -1
        if (Misc.isInteger(bodyParts[2])) {
            optionsCount = bodyParts[2].toInt()
        }
        val title = bodyParts[3]
        val options = bodyParts[4].split(":").toTypedArray()
        val displayTypeOptions = bodyParts[5]
        val isVotable = "1" == bodyParts[6]
        val minChoices = bodyParts[7].toInt()
        val maxChoices = bodyParts[8].toInt()
        val channel = message.channel
        return Poll(
            channel,
            pollId,
            timestamp,
            optionsCount,
            title,
            options,
            displayTypeOptions,
            isVotable,
            minChoices,
            maxChoices,
            this
        )
    }

    /**
     * Poll and auth classes go to their handlers, ping is ignored and login results go to the
     * stored callback. Any other class is forwarded to listeners.
     */
    private fun onMessageReceived(serverMessage: Message) {
        Log.d(TAG, "onMessageReceived message=$serverMessage")
        when (serverMessage.klass) {
            "reveal", "p", "fb", "stop" -> handlePoll(serverMessage)
            "authok", "auth" -> handleAuthentication(serverMessage)
            "ping" -> {}
            "login_ok" -> {
                loginResultCallback?.invoke(true)
            }
            "login_fail" -> {
                loginResultCallback?.invoke(false)
            }
            else -> listeners.invoke { it?.onMessageReceived(serverMessage) }
        }
    }

    /**
     * Only channels starting with "p-" can hold polls here. Other ids leave the list untouched.
     */
    private fun removePollsByChannel(channel: String) {
        if (channel.startsWith("p-")) {
            val forRemoval: MutableList<Poll> = mutableListOf()
            for (poll in polls) {
                if (poll.channel == channel) {
                    forRemoval.add(poll)
                }
            }
            polls.removeAll(forRemoval)
        }
    }

    /**
     * Subscriptions are kept after replay so that later reconnects replay them again.
     */
    private fun resubscribeToChannels() {
        Log.d(TAG, "resubscribeToChannels count=" + subscriptions.size)
        for (channel in subscriptions) {
            directSubscribe(channel)
        }
    }

    /**
     * Each message is removed right after it is handed to send().
     */
    private fun sendUnsentMessages() {
        Log.d(TAG, "sendUnsentMessages count=" + unsentMessages.size)
        val iterator = unsentMessages.iterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            send(message)
            iterator.remove()
        }
    }

    /**
     * Listeners are notified only on an actual change. The value is stored either way.
     */
    internal fun setConnectionState(value: ConnectionState) {
        if (connectionState != value)
            listeners.invoke { it?.onConnectionStateChanged(value) }
        connectionState = value
    }

    /**
     * Splits on '/' into channel, class and timestamp. The body is cut from the original string
     * after the delimiter found by Misc.nthIndexOf with n=3 rather than taken from the split
     * parts. Fewer than three parts or a non-numeric timestamp throw.
     */
    private fun stringToMessage(stringMessage: String): Message {
        val stringArray = stringMessage.split("/")
        val channel = stringArray[0]
        val `class` = stringArray[1]
        val timestamp = stringArray[2].toLong()
        var body = ""
        if (stringArray.size >= 4) {
            val delimiter = "/".toCharArray()
            body = stringMessage.substring(Misc.nthIndexOf(stringMessage, delimiter[0], 3) + 1)
        }
        return Message(channel, `class`, timestamp, body)
    }

    /**
     * For example, a server time of 1000 s against a local 999500 ms gives a shift of +500 ms.
     */
    private fun updateServerLocalTimeShift(serverTimeSeconds: Long) {
        serverLocalTimeShiftMillis = serverTimeSeconds * 1000 - System.currentTimeMillis()
        Log.d(
            TAG,
            "updateServerLocalTimeShift timeShift=" + String.format(
                "%.2fs",
                serverLocalTimeShiftMillis / 1000f
            )
        )
    }

    companion object {
        val TAG: String = ConnectKit::class.java.simpleName

        /**
         * The retry goes through open(), which resets initialized and checks the config cache
         * again.
         */
        private fun reopenConfig(kit: ConnectKit, configUrl: String) {
            kit.open(configUrl)
        }

        private fun openOnExecutor(kit: ConnectKit, configUrl: String) {
            // The config is fetched only while none is cached for this URL. After the first success, open()
            // connects from the cache without using the network.
            if (!kit.configs.containsKey(configUrl)) {
                // On failure, the backoff is advanced, a retry is scheduled after it and listeners
                // get a connecting state carrying the same delay.
                kit.loadConfig(configUrl) { result ->
                    if (result.isSuccess) {
                        val config = result.getOrThrow()
                        kit.loadConfigBackoff.trackSuccess()
                        kit.configs[configUrl] = config
                        kit.connect(config)
                    }
                    if (result.exceptionOrNull() != null) {
                        Log.d(TAG, "failed to load config")
                        kit.loadConfigBackoff.trackFailure()
                        // After close() the scheduler is null, so no retry is scheduled.
                        kit.scheduler?.schedule(
                            Runnable { reopenConfig(kit, configUrl) },
                            kit.loadConfigBackoff.backoff,
                            TimeUnit.MILLISECONDS
                        )
                        kit.setConnectionState(ConnectionState.getConnectingState(kit.loadConfigBackoff.backoff));
                    }
                }
            } else {
                Log.d(TAG, "config already loaded config=" + kit.configs[configUrl] + ")")
                kit.configs[configUrl]?.let { kit.connect(it) }
            }
        }
    }
}
