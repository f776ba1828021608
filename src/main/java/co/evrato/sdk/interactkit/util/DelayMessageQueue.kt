/*
 * Holds incoming messages and polls until their own timestamps, pushed later by the current delay,
 * have passed on the server clock, then shifts those timestamps by the same delay and hands the
 * result to the listener. A single-threaded scheduled executor runs process(): once per second
 * after start(), and once right after every add(). Each pass checks readiness with canAdapt,
 * rewrites fields with adaptDelayMessage, delivers through onDelayMessage and removes the entry.
 * The delay is kept between zero and maxDelay, and a listings message resets maxDelay and
 * defaultDelay from its project settings.
 */
package co.evrato.sdk.interactkit.util

import android.annotation.SuppressLint
import android.util.Log
import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.interactkit.core.InteractKit
import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.Listings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import java.io.StringReader
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Queue that holds messages back until their timestamps, shifted by [delay], have been reached
 * on the server clock, and then hands them to the [listener].
 *
 * @property connect is the ConnectKitAPI services.
 * @property listener is the DelayMessageQueueListener.
 */
@SuppressLint("LogConditional")
internal class DelayMessageQueue(var connect: ConnectKitAPI?, val listener: DelayMessageQueueListener, internal val mTickObserver: () -> Unit) : ConcurrentLinkedQueue<DelayMessage>() {
  /**
   * Created lazily by getScheduledExecutorService with one thread, so passes started by the timer
   * and by add() never overlap; stop() shuts it down and nulls it.
   */
  private var mScheduledExecutorService: ScheduledExecutorService? = null

  // Processes the queue and then notifies the tick observer.
  private val mProcessRunnable = Runnable {
    process()
    // Runs after every pass, whether timer- or add-triggered, even when nothing was released or
    // the pass hit an exception.
    mTickObserver()
  }

  /**
   * Upper bound for both defaultDelay and delay; negative values are ignored, though the log line
   * is still written.
   */
  var maxDelay= Long.MAX_VALUE.seconds
    set(value) {
      if (value >= 0.milliseconds) {
        field= value
        if (defaultDelay > field) {
          defaultDelay= field
        }
        // Goes through the delay setter, which clamps against the new maxDelay: lowering maxDelay
        // to 10 s while delay is 30 s leaves delay at 10 s.
        if (delay > field) {
          delay= field
        }
      }
      Log.d(InteractKit.TAG, "setMaxDelay maxDelay=${field}")
    }

  /**
   * Capped at maxDelay; it becomes the live delay only while delay is still zero, e.g.
   * defaultDelay 5 s with delay 0 sets delay to 5 s, but with delay 2 s delay stays 2 s.
   */
  var defaultDelay= 0.seconds
    set(value) {
      if (value >= 0.milliseconds) {
        field= value
        if (field >= maxDelay) {
          field= maxDelay
        }
        if (delay == 0.milliseconds) {
          delay= field
        }
      }
      Log.d(InteractKit.TAG, "setDefaultDelay defaultDelay=${field}")
    }

  /**
   * Current shift applied to every timestamp; values at or below zero become zero and values at or
   * above maxDelay become maxDelay.
   */
  var delay= 0.milliseconds
    set(value) {
      field= when {
        (value <= 0.milliseconds) -> {
          0.milliseconds
        }
        (value >= maxDelay) -> {
          maxDelay
        }
        else -> {
          value
        }
      }
      Log.d(InteractKit.TAG, "setDelay value=$value maxDelay=${maxDelay} delay=${field}")
    }

  //region DelayMessageQueue override methods.
  override val size: Int
    get() = super.size

  override fun contains(element: DelayMessage?): Boolean {
    return super.contains(element)
  }

  override fun remove(element: DelayMessage?): Boolean {
    return super.remove(element)
  }

  /**
   * Triggers an immediate pass so an already-due item is not held up to a full period; because the
   * executor is created on demand, an add() after stop() still runs one pass.
   */
  override fun add(element: DelayMessage): Boolean {
    Log.d(TAG, "add $element")
    val ret = super.add(element)
    getScheduledExecutorService().execute(mProcessRunnable)
    return ret
  }
  //endregion

  private fun adaptCreate(delayMessage: DelayMessage) {
    // Shifts published_at and updated_at (seconds) by the whole-second part of delay and
    // regenerates their ISO strings from milliseconds, e.g. delay 2500 ms adds 2 s here while
    // canAdaptCreate added 2500 ms.
    delayMessage.message?.apply {
      val streamReader = StringReader(body)
      val reader = JsonReader(streamReader)
      reader.isLenient = true
      val jsonObject= JsonParser.parseReader(reader).asJsonObject
      val publishedAt= jsonObject.get("published_at").asLong + delay.inWholeSeconds
      val updatedAt= jsonObject.get("updated_at").asLong + delay.inWholeSeconds
      jsonObject.addProperty("published_at", publishedAt)
      jsonObject.addProperty("published_at_iso", Misc.getFormattedDate(publishedAt * 1000))
      jsonObject.addProperty("updated_at", updatedAt)
      jsonObject.addProperty("updated_at_iso", Misc.getFormattedDate(updatedAt * 1000))
      // The rebuilt Message keeps the original channel and klass with the rewritten body.
      delayMessage.message = Message(channel, klass, jsonObject.toString())
    }
  }

  private fun adaptListings(delayMessage: DelayMessage?){
    delayMessage?.message?.apply {
      val bodyString = body

      val streamReader = StringReader(bodyString)
      val reader = JsonReader(streamReader)
      reader.isLenient = true
      // Parses the listings body, adopts the project's sync limits, then shifts every event.
      var listingsObject=Gson().fromJson<Listings>(reader, Listings::class.java)
      // Limits are set before events are shifted, so the events use a delay already clamped to the
      // new maxDelay or seeded from the new defaultDelay.
      this@DelayMessageQueue.maxDelay= listingsObject.projectSettings.syncMaxDelay.seconds
      this@DelayMessageQueue.defaultDelay= listingsObject.projectSettings.syncDefaultDelay.seconds
      listingsObject.eventsData.forEach{
        adaptEvent(it)
      }
      delayMessage.message = Message(channel, klass, Gson().toJson(listingsObject))
    }

  }

  /**
   * Runs a Listings object through the same adaptation as a queued listings message, without
   * queueing or notifying, and returns a fresh copy parsed from the rewritten JSON.
   */
  fun adaptListings(listings: Listings): Listings{
    val ls= Message("l-${listings.projectSettings.id}", "listings", Gson().toJson(listings))
    val dm= DelayMessage(ls)
    adaptDelayMessage(dm)
    return Gson().fromJson(dm.message?.body ?: ls.body, Listings::class.java)
  }

  private fun adaptDelayMessage(delayMessage: DelayMessage) {
    Log.d(TAG, "adaptDelayMessage $delayMessage")
    // Kind comes from the message when present, otherwise from the wrapper; kinds not listed are
    // delivered unchanged.
    when (delayMessage.message?.klass ?: delayMessage.klass) {
      "create" -> {
        adaptCreate(delayMessage)
      }
      "revoke" -> {
        adaptRevoke(delayMessage)
      }
      "p" -> {
        adaptPollCreate(delayMessage)
      }
      "reveal" -> {
        adaptPollReveal(delayMessage)
      }
      "stop" -> {
        adaptPollStop(delayMessage)
      }
      "listings" -> {
        adaptListings(delayMessage)
      }
    }
  }


  private fun adaptEvent(event: Event) {
    event.apply {
      // Both bounds move by the same whole seconds, so an event's duration is unchanged.
      startAt+=delay.inWholeSeconds
      endAt+=delay.inWholeSeconds
    }
  }

  private fun adaptPollCreate(delayMessage: DelayMessage) {
    delayMessage.apply {
      // The Poll is shifted in place, so anyone holding the same Poll instance sees the new time.
      poll?.let {
        var newStartTime= it.startTime + delay.inWholeSeconds
        it.startTime= newStartTime
        poll= it
      }
    }
  }

  private fun adaptPollReveal(delayMessage: DelayMessage) {
    delayMessage.apply {
      poll?.let {
        var newRevealTime= it.revealTime + delay.inWholeSeconds
        it.revealTime= newRevealTime
        poll= it
      }
    }
  }

  private fun adaptPollStop(delayMessage: DelayMessage) {
    delayMessage.apply {
      poll?.let {
        var newStopTime= it.stopTime + delay.inWholeSeconds
        it.stopTime= newStopTime
        poll= it
      }
    }
  }

  /**
   * Shifts start_at, stop_at and reveal_answer_at inside the nested data object; if data exists,
   * all three keys must be present or asLong throws.
   */
  private fun adaptPredictionSnapshot(predictionSnapshotJson: JsonObject) {
    predictionSnapshotJson.apply {
      if (predictionSnapshotJson.get("data") != null) {
        var dataMessage = predictionSnapshotJson.get("data").asJsonObject
        dataMessage.addProperty("start_at", (dataMessage.get("start_at").asLong+ delay.inWholeSeconds))
        dataMessage.addProperty("stop_at", (dataMessage.get("stop_at").asLong+ delay.inWholeSeconds))
        dataMessage.addProperty("reveal_answer_at", (dataMessage.get("reveal_answer_at").asLong+ delay.inWholeSeconds))
        predictionSnapshotJson.add(
          "data",
          dataMessage
        )
      }
    }
  }

  /**
   * Shifts sent_at by whole seconds of delay and rebuilds the message like adaptCreate.
   */
  private fun adaptRevoke(delayMessage: DelayMessage) {
    delayMessage.message?.apply {
      val jsonObject= JsonParser.parseString(body).asJsonObject
      val sentAt= jsonObject.get("sent_at").asLong + delay.inWholeSeconds
      jsonObject.addProperty("sent_at", sentAt)
      jsonObject.addProperty("sent_at_iso", Misc.getFormattedDate(sentAt * 1000))
      delayMessage.message= Message(channel, klass, jsonObject.toString())
    }
  }

  /**
   * Decides whether an entry is due: its timestamp in milliseconds plus delay must not exceed
   * server time.
   */
  private fun canAdapt(delayMessage: DelayMessage): Boolean {
    when (delayMessage.message?.klass ?: delayMessage.klass) {
      "create" -> {
        return canAdaptCreate(delayMessage.message)
      }
      "revoke" -> {
        return canAdaptRevoke(delayMessage.message)
      }
      "p" -> {
        return canAdaptPollCreate(delayMessage.poll)
      }
      "reveal" -> {
        return canAdaptPollReveal(delayMessage.poll)
      }
      "stop" -> {
        return canAdaptPollStop(delayMessage.poll)
      }
    }
    // Any other kind, listings included, is due at once.
    return canAdaptOther()
  }

  private fun canAdaptCreate(message: Message?): Boolean {
    message?.apply {
      // Example: published_at 1000 s and delay 3 s give 1,003,000 ms, released once server time
      // reaches that value.
      val jsonObject= JsonParser.parseString(body).asJsonObject
      var publishedAt= jsonObject.get("published_at").asLong
      val adaptedPublishedAt=publishedAt*1000 + delay.inWholeMilliseconds
      return adaptedPublishedAt <= getServerTime()
    }
    // A create entry without a message never becomes due and stays queued until stop() clears it.
    return false
  }

  private fun canAdaptOther(): Boolean {
    return true
  }

  private fun canAdaptPollCreate(poll: Poll?): Boolean {
    // Same rule as canAdaptCreate, using the poll's start time in seconds.
    poll?.startTime?.let{
      var startTime= it
      startTime*=1000
      startTime+= delay.inWholeMilliseconds
      return startTime <= getServerTime()
    }
    return false
  }

  private fun canAdaptPollReveal(poll: Poll?): Boolean {
    poll?.revealTime?.let {
      var revealTime = it
      revealTime *= 1000
      revealTime += delay.inWholeMilliseconds
      return revealTime <= getServerTime()
    }
    return false
  }

  private fun canAdaptPollStop(poll: Poll?): Boolean {
    poll?.stopTime?.let{
      var stopTime= it
      stopTime*=1000
      stopTime+= delay.inWholeMilliseconds
      return stopTime <= getServerTime()
    }
    return false
  }

  private fun canAdaptRevoke(message: Message?): Boolean{
    message?.apply {
      val jsonObject = JsonParser.parseString(body).asJsonObject
      var sentAt = jsonObject.get("sent_at").asLong
      val adaptedSentAt = sentAt * 1000 + delay.inWholeMilliseconds
      return adaptedSentAt <= getServerTime()
    }
    return false
  }

  private fun getScheduledExecutorService() = mScheduledExecutorService ?: run {
    Executors.newScheduledThreadPool(1).apply{
      mScheduledExecutorService = this
    }
  }

  /**
   * Gets the timestamp based on de api server.
   */
  private fun getServerTime(): Long {
    // Prefers the connection's server clock in milliseconds; without a connection the device clock
    // is used.
    connect?.let {
      return it.serverTime
    }
    return System.currentTimeMillis()
  }

  private fun onDelayMessage(delayMessage: DelayMessage) {
    Log.d(TAG, "onDelayMessage $delayMessage")
    // Messages go to onDelayedMessage; otherwise a poll with a kind goes to onDelayedPollMessage;
    // an entry with neither is dropped silently.
    delayMessage.message?.let {
      listener.onDelayedMessage(it)
    }?: run {
      delayMessage.poll?.let {
        delayMessage.klass?.let { klass->
          listener.onDelayedPollMessage(klass, it)
        }
      }
    }
  }

  private fun process(){
    try {
      Log.d(TAG, "process queue.size=${size}")
      // The ConcurrentLinkedQueue iterator tolerates concurrent add() calls and supports remove(),
      // so entries can be dropped while walking.
      val iterator = iterator()
      while (iterator.hasNext()) {
        val message = iterator.next()
        // Entries not yet due stay and are checked next pass; each is judged alone, so a later
        // entry can be released before an earlier one.
        if (canAdapt(message)) {
          adaptDelayMessage(message)
          onDelayMessage(message)
          iterator.remove()
        }
      }
    } catch (ex: Exception) {
      Log.d(TAG, "Exception= ${ex.message}")
      ex.printStackTrace()
    }
  }

  /**
   * Shifts a snapshot's timestamps and delivers it immediately, bypassing the queue; it needs a
   * type key, and exceptions reach the caller.
   */
  fun adaptSnapshot(delayMessage: DelayMessage) {
    delayMessage.message?.apply {
      val streamReader = StringReader(body)
      val reader = JsonReader(streamReader)
      reader.isLenient = true
      val jsonObject= JsonParser.parseReader(reader).asJsonObject
      val publishedAt= jsonObject.get("published_at").asLong + delay.inWholeSeconds
      val updatedAt= jsonObject.get("updated_at").asLong + delay.inWholeSeconds
      jsonObject.addProperty("published_at", publishedAt)
      jsonObject.addProperty("published_at_iso", Misc.getFormattedDate(publishedAt * 1000))
      jsonObject.addProperty("updated_at", updatedAt)
      jsonObject.addProperty("updated_at_iso", Misc.getFormattedDate(updatedAt * 1000))
      if ("prediction" == jsonObject.get("type").asString) {
        adaptPredictionSnapshot(jsonObject)
      }
      delayMessage.message = Message(channel, klass, jsonObject.toString())
      onDelayMessage(delayMessage)
    }
  }

  /**
   * Starts the queue processing the elements after a delay determinated by [defaultDelay].
   */
  fun start() {
    Log.d(InteractKit.TAG, "DelayMessageQueue start")
    // First pass after defaultDelay, then every PROCESS_PERIOD_MILLIS; each call schedules another
    // periodic task.
    getScheduledExecutorService().scheduleAtFixedRate(
      mProcessRunnable,
      defaultDelay.inWholeMilliseconds,
      PROCESS_PERIOD_MILLIS,
      TimeUnit.MILLISECONDS
    )
  }

  /**
   * Stops the DelayMessageQueue and clears the queue.
   */
  fun stop() {
    Log.d(InteractKit.TAG, "DelayMessageQueue stop")
    // Pending entries are discarded without delivery; shutdownNow also cancels the periodic task
    // and interrupts a running pass.
    clear()
    mScheduledExecutorService?.apply {
      shutdownNow()
      mScheduledExecutorService = null
    }
  }

  companion object {

    private val TAG = DelayMessageQueue::class.java.simpleName
    /**
     * Interval between timer-driven passes.
     */
    private const val PROCESS_PERIOD_MILLIS = 1000L
  }

}
