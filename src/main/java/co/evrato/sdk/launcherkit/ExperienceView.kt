package co.evrato.sdk.launcherkit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.common.extensions.URLExtensions.appendQuery
import co.evrato.sdk.common.extensions.URLExtensions.appendQuerySafely
import co.evrato.sdk.common.interfaces.Communicable
import co.evrato.sdk.common.interfaces.IdentifyKitApi
import co.evrato.sdk.common.models.ErrorType
import co.evrato.sdk.core.Core
import co.evrato.sdk.launcherkit.comm.CommunicationBridge
import co.evrato.sdk.launcherkit.comm.CommunicationBridgeListener
import co.evrato.sdk.launcherkit.comm.InternalCommunicationBridgeListener
import co.evrato.sdk.launcherkit.comm.JSEvaluator
import co.evrato.sdk.launcherkit.data.FetchServiceImpl
import co.evrato.sdk.launcherkit.model.Message
import co.evrato.sdk.launcherkit.model.MessageKeys
import co.evrato.sdk.launcherkit.model.MessageResult
import co.evrato.sdk.launcherkit.storage.SharedStorage

import java.net.URL

import kotlin.math.roundToInt

/**
 * Main class to connect with a Evrato embed, as well as handle fullscreen videos and show
 * loading and error states.
 */
@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
class ExperienceView : FrameLayout, Communicable, JSEvaluator, ExperienceViewStateMachine.Listener,
    LifecycleEventObserver {

  /**
   * Listener for basic state information of the embed.
   */
  var listener: ExperienceViewListener? = null

  /**
   * Optional class to handle when the embed passes
   * along the id/unique user ref/etc of the user in embed
   */
  var identify: IdentifyKitApi? = null
    set(value) {
      field = value
      // Keeps the bridge's identify in step with this property.
      communicationBridge.identify = identify
    }

  /**
   * SDK Core instance used to derive the experience id and fetch the embed URL.
   */
  private lateinit var core: Core;

  /**
   * [SharedStorage] instance to handle storing data between Evrato embeds.
   */
  private lateinit var sharedStorage: SharedStorage

  /**
   * Internal [WebView] instance that attempts to perform the loading of the embed.
   */
  internal val webView = WebView(context)

  /**
   * Listener to see if the user interacted with the [WebView] presented in the [ExperienceView].
   */
  var experienceOnTouchListener: OnTouchListener? = null

  /**
   * This class will be able to handle all transitions between different phases of the embed
   * and notify this view about state changes.
   */
  internal val experienceViewStateMachine = ExperienceViewStateMachine()

  /**
   * [ExperienceConfiguration] class with all information related to how the embed should behave.
   */
  var configuration = ExperienceConfiguration()

  /**
   * [LoadingViewHandler] to display loading and failing states when appropriate.
   */
  private var loadingViewHandler: LoadingViewHandler? = null

  /**
   * [CommunicationBridge] to send/receive/deal with messages related to embed data
   * and control.
   */
  private val communicationBridge: CommunicationBridge = CommunicationBridge(this, object :
      CommunicationBridgeListener {
        override fun onReady() {
          listener?.onReady(this@ExperienceView)
        }

        override fun onUILoaded() {
          listener?.onUILoaded(this@ExperienceView)
          // Only this bridge callback moves the state to loaded; onPageFinished does not. A page
          // that finishes without the embed reporting its UI stays in the loading state.
          this@ExperienceView.experienceViewStateMachine.transitionToLoaded()
        }

        override fun onMessage(message: Message) {
          listener?.onMessage(this@ExperienceView, message)
        }

        override fun onIntrinsicSizeChanged(width: Float, height: Float) {
          listener?.onIntrinsicSizeChanged(this@ExperienceView, width, height)
          // The listener is always told the size; the view resizes itself only when
          // autoresizesHeight is set.
          if (configuration.autoresizesHeight) {
            autoresizeHeight(height)
          }
        }

        override fun onMoreDataRequested() {
          listener?.onMoreDataRequested(this@ExperienceView)
        }

        override fun onStorageRead(message: Message, key: String) {
          // Storage failures are caught and sent back to the embed as a failure result with the
          // exception text, so nothing is thrown into the bridge.
          try {
            val contents = sharedStorage.read(key)
            respondToSDKRequest(
                message,
                mapOf(
                    MessageKeys.key to key,
                    MessageKeys.result to MessageResult.success,
                    MessageKeys.value to contents
                ))
          } catch (e: Exception) {
            respondToSDKRequest(
                message,
                mapOf(
                    MessageKeys.key to key,
                    MessageKeys.result to MessageResult.failure,
                    MessageKeys.error to e.toString()
                ))
          }
        }

        override fun onStorageWrite(message: Message, key: String, value: String) {
          try {
            sharedStorage.write(key, value)
            respondToSDKRequest(
                message,
                mapOf(
                    MessageKeys.key to key,
                    MessageKeys.result to MessageResult.success
                ))
          } catch (e: Exception) {
            respondToSDKRequest(
                message,
                mapOf(
                    MessageKeys.key to key,
                    MessageKeys.result to MessageResult.failure,
                    MessageKeys.error to e.toString()
                )
            )
          }
        }

        override fun onStorageRemove(message: Message, key: String) {
          try {
            sharedStorage.remove(key)
            respondToSDKRequest(
                message,
                mapOf(
                    MessageKeys.key to key,
                    MessageKeys.result to MessageResult.success
                ))
          } catch (e: Exception) {
            respondToSDKRequest(
                message,
                mapOf(
                    MessageKeys.key to key,
                    MessageKeys.result to MessageResult.failure,
                    MessageKeys.error to e.toString()
                )
            )
          }
        }

        override fun onStorageClear(message: Message) {
          try {
            sharedStorage.clear()
            respondToSDKRequest(
                message,
                mapOf(
                    MessageKeys.result to MessageResult.success
                ))
          } catch (e: Exception) {
            respondToSDKRequest(
                message,
                mapOf(
                    MessageKeys.result to MessageResult.failure,
                    MessageKeys.error to e.toString()
                )
            )
          }
        }
      });

  /**
   * The url of the request to load. It's automatically modified with some communication
   * parameters after it's updated.
   */
  var request: URL? = null
    set(value) {
      // Every assigned URL, including one fetched in loadRequest, gets this bridge's id as
      // micBridgeId. Null stays null. The configuration parameters are not stored here;
      // prepareRequest adds them at load time.
      field = value?.appendQuery(Pair("micBridgeId", communicationBridge.bridgeId))
    }

  /**
   * An identifier derived from the host and project UUID of the [core] options.
   */
  val experienceId: String
    get() {
      if (!this::core.isInitialized) throw RuntimeException("EvratoSDk Core is not initialized")

      val options = core.options
      // Mixes the host and project UUID hashes, so every view with the same host and project gets
      // the same id and therefore the same shared storage. Int arithmetic wraps on overflow, so
      // the id can be negative. For example, hashes 10 and 5 give 10 * 31 + 5 = 315.
      return (options.host.hashCode() * 31 + options.projectUUID.hashCode()).toString()
    }

  /**
   * Constructor used when inflating the view from XML.
   *
   * @param context of the app
   * @param attrs attributes we should expect in an XML tag.
   *
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  /**
   * Creates a new ExperienceView to load a [ExperienceConfiguration.eventId] with
   * a specific [ExperienceConfiguration].
   *
   * @param context of the app
   * @param configuration holding all [ExperienceConfiguration] values to customize embed loading.
   *
   */
  constructor(
      context: Context,
      core: Core,
      configuration: ExperienceConfiguration) : super(context, null) {
    this.configuration = configuration
    this.core = core
    // Order matters: experienceId needs core, and init reads configuration, so both are assigned
    // first.
    this.sharedStorage = SharedStorage(context, experienceId)
    this.init();
  }

  /**
   * Creates a new ExperienceView to load a specific [request].
   *
   * @param context of the app
   * @param request URL to load
   * @param configuration holding all [ExperienceConfiguration] values to customize embed loading.
   *
   */
  constructor(
      context: Context,
      core: Core,
      request: URL,
      configuration: ExperienceConfiguration) : super(context, null) {
    this.configuration = configuration
    this.core = core
    // Set before request and init, for the same reason as in the other constructor.
    this.sharedStorage = SharedStorage(context, experienceId)
    this.request = request;
    this.init();
  }

  /**
   * Initializes all the basic connectors between the different elements.
   */
  private fun init() {
    // Assign a new dynamic id
    this.id = View.generateViewId()

    // Make experienceViewStateMachine the receiver for state change information
    this.experienceViewStateMachine.setStateMachineListener(this)
    this.communicationBridge.internalListener = (object : InternalCommunicationBridgeListener {
      override fun onJSLoaded() {
        //nothing for the moment
      }
    })

    // Basic JS enablement and communication bridge setup
    with(this.webView.settings) {
      javaScriptEnabled = true
    }
    // Page scripts reach the bridge as the global object evratoSdk. Per the platform behaviour,
    // the interface appears only on pages loaded after this call.
    this.webView.addJavascriptInterface(this.communicationBridge, "evratoSdk")

    // Storage and media playback settings
    with(this.webView.settings) {
      domStorageEnabled = true
      // Lets embedded media start without a tap.
      mediaPlaybackRequiresUserGesture = false
    }

    // Setup loading/error callbacks to know what's happening but also show/hide events
    // of the actual web view
    this.webView.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        listener?.onEndLoading(this@ExperienceView)
      }

      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        logger.log("Embed URL: $url")

        this@ExperienceView.experienceViewStateMachine.transitionToLoading(url)
        listener?.onStartLoading(this@ExperienceView)
      }

      override fun onReceivedError(
          view: WebView?,
          request: WebResourceRequest?,
          error: WebResourceError
      ) {
        super.onReceivedError(view, request, error)

        val exception = EvratoSdkError(
            ErrorType.FAILED_TO_LOAD_RESOURCE, null, mapOf(
            "request" to request?.url,
            "errorCode" to error.errorCode,
            "errorDescription" to error.description
        ))
        // Only a main-frame error is reported as a load failure; a failed subresource is just
        // logged. The state machine still receives every error, together with the main-frame flag.
        if (request != null && request.isForMainFrame) {
          this@ExperienceView.listener?.onFailLoading(this@ExperienceView, exception)
        } else {
          logger.error(exception.toString())
        }

        // A null description falls back to a fixed text, so the error view always has something to
        // show.
        val description: CharSequence = error.description?.toString() ?: "Unknown error"
        this@ExperienceView.loadingViewHandler?.lastKnownError = description.toString()
        this@ExperienceView.experienceViewStateMachine.transitionToError(
            request != null && request.isForMainFrame, request?.url.toString())
      }
    }
    // The external listener sees every event first, but its return value is ignored. Only the
    // WebView's own onTouchEvent decides whether the event is consumed, so the external listener
    // can never block it.
    this.webView.setOnTouchListener(
        fun(view: View, motionEvent: MotionEvent): Boolean {
          // Forward the touch event ASAP
          this.experienceOnTouchListener?.onTouch(view, motionEvent)

          // Only after sending it out we manage the event internally (needed
          // for views to manage allowed behaviors like text selection or
          // opening URLs.)
          view.performClick()

          return view.onTouchEvent(motionEvent)
        }
    )

    // Allow windows and open URL capabilities if the
    // configuration is set for it
    this.webView.settings.setSupportMultipleWindows(
        configuration.launchesURLsWithBlankTargetToChrome);
    this.webView.settings.setJavaScriptCanOpenWindowsAutomatically(
        configuration.launchesURLsWithBlankTargetToChrome);

    // Otherwise a simpler chrome client is used
    if (configuration.launchesURLsWithBlankTargetToChrome) {
      this.webView.webChromeClient = ExperienceWebChromeClient(object :
          ExperienceWebChromeClientListener {
        override fun onError(experienceViewException: ExperienceViewException) {
          this@ExperienceView.listener?.onExperienceError(this@ExperienceView, experienceViewException)
        }
      })
    } else {
      this.webView.webChromeClient = ExperienceSimpleWebChromeClient()
    }

    // Assign background color to the web view
    this.configuration.backgroundColor?.let { backgroundColor ->
      this.webView.setBackgroundColor(backgroundColor)
    }

    // Each of the two elements needs to occupy all the available space and additional
    // views (loading, errors.) will be added above them.
    this.addView(
        this.webView, LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
    )
    )

    // Assign the loading and error bindings
    this.configureLoadingAndErrorViews()

    // The view starts in the loading state before any URL is requested, so the loading view is
    // shown at once.
    this.experienceViewStateMachine.transitionToLoading()
  }

  /**
   * Configures the [LoadingViewHandler] instance.
   */
  private fun configureLoadingAndErrorViews() {
    // Without loading state support no handler exists, and every later use of loadingViewHandler
    // is null-safe for that case.
    if (!configuration.supportsLoadingState) {
      return
    }

    // The colour is read once here; the default view providers keep this value even if the
    // configuration changes later.
    val backgroundColor = this.configuration.backgroundColor
    // Added after the WebView, so in this FrameLayout the loading and error views draw on top of
    // it.
    this.loadingViewHandler = LoadingViewHandler(FrameLayout(context), configuration)
    this.addView(
        this.loadingViewHandler!!.container,
        LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    )

    // Default loading and error views are provided when none are configured.
    if (this.configuration.loadingViewProvider == null) {
      // A default is only installed when the caller gave none. It is stored on this.configuration,
      // so later reads of the configuration see it.
      this.configuration.loadingViewProvider = {
        val loadingView = inflate(context, R.layout.launcher_loading_view, null)

        backgroundColor?.let {
          loadingView.setBackgroundColor(it)
        }

        loadingView
      }
    }
    if (this.configuration.errorViewProvider == null) {
      this.configuration.errorViewProvider = { _ ->
        val loadingView = inflate(context, R.layout.launcher_error_view, null)

        backgroundColor?.let {
          loadingView.setBackgroundColor(it)
        }

        loadingView
      }
    }

    // A retry reloads the embed
    this.loadingViewHandler!!.onRefreshListener = (object : View.OnClickListener {
      override fun onClick(view: View) {
          this@ExperienceView.reload()
      }
    })
  }

  /**
   * On the main thread the block runs inline. Otherwise it is only queued, so the caller returns
   * before it runs.
   */
  internal fun onMainThread(block: Runnable) {
    if (Looper.getMainLooper().thread === Thread.currentThread()) {
      block.run()
    } else {
      // Into the UI thread if we have to
      val handler = Handler(Looper.getMainLooper())
      handler.post(
          block
      )
    }
  }

  /**
   * Appends the query parameters derived from the [configuration].
   */
  internal fun prepareRequest(originalURL: URL): URL {
    // Header/footer hiding option
    var query = originalURL.appendQuery(
        Pair(
            "micHideHeaderAndFooter",
            (if (this.configuration.hidesHeadersAndFooters) 1 else 0)
        ));

    // The event id, if any, is passed as the "e" parameter
    this.configuration.eventId?.let { eventId ->
      query = query.appendQuery(Pair("e", eventId))
    }

    // Configuration parameters can help pass extra information that could be
    // then handled in the embed itself:
    this.configuration.parameters?.let { parameters ->
      for ((key, value) in parameters) {
        // Parameters are appended with the safe variant
        query = query.appendQuerySafely(Pair(key, value))
      }
    }

    return query
  }

  /**
   * Send a built SDK request with the message name and the contents of that
   * message, set as a key/value [Map]
   *
   * @param action The event type
   * @param payload The map that contains any data
   * @param timeout The request timeout
   * @param completion Completion method
   */
  internal fun sendSDKRequest(
      action: String,
      payload: Map<String, Any>,
      timeout: Long = Communicable.DEFAULT_TIMEOUT,
      completion: (result: kotlin.Result<Map<String, Any>>) -> Unit
  ) {
    communicationBridge.sendRequest(action, payload, Message.MessageSource.sdk, timeout, completion)
  }

  /**
   * Replaces the web chrome client with one that can show full screen videos
   * in the given [activity].
   */
  fun allowFullScreenVideosInActivity(activity: Activity) {
    // Posted so the chrome client is replaced on the UI thread.
    this.post {
      this.webView.webChromeClient =
          ExperienceWebChromeClientFullScreen(activity, object :
              ExperienceWebChromeClientListener {
            override fun onDisplayedFullScreenChanged(isFullScreen: Boolean) {
              this@ExperienceView.listener?.onDisplayedFullScreenChanged(
                  this@ExperienceView,
                  isFullScreen
              )
            }
          })
    }
  }

  /**
   * The embed notifies about its intrinsic height; this converts it from dp to pixels
   * and applies it to the web view and the loading view.
   */
  internal fun autoresizeHeight(newHeight: Float) {
    // Converts the embed's dp height to pixels, for example 150.5 dp at density 1.5 gives 225.75,
    // rounded to 226 px.
    val newHeightPixels = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, newHeight, this.resources.displayMetrics
    ).roundToInt()
    // Posted, so the layout params change on the UI thread whatever thread reported the size.
    this.post {
      // Directly apply the desired height to the web view and the loading view
      val newLayoutParams = this.webView.layoutParams
      newLayoutParams.height = newHeightPixels
      this.webView.layoutParams = newLayoutParams

      // The container is null when loading states are unsupported; the height is then applied to
      // the WebView only.
      val newLoadingViewLayoutParams = this.loadingViewHandler?.container?.layoutParams
      newLoadingViewLayoutParams?.height = newHeightPixels

      this.loadingViewHandler?.container?.layoutParams = newLoadingViewLayoutParams
    }
  }

  /**
   * The current state of the [WebView], whether it began loading, has already loaded or
   * has encountered an error.
   */
  fun getState(): ExperienceViewState {
    return this.experienceViewStateMachine.currentState
  }

  /** Resumes the page, as when the screen that shows it comes back. */
  fun onResume() = this.webView.onResume()

  /** Pauses the page while the screen that shows it is away. */
  fun onPause() = this.webView.onPause()

  /**
   * Whether the webview has a way to go back.
   */
  fun canGoBack(): Boolean {
    return this.webView.canGoBack()
  }

  /**
   * Delegates the backwards navigation call to the WebView.
   */
  fun goBack() = this.webView.goBack()

  /**
   * Stops all the loading, associated actions and marks this view for deletion/removal.
   * Call when you will not use the content, past this point it cannot work as expected.
   */
  fun destroy() {
    // The order loads about:blank before destroy; once destroyed the WebView cannot load again, so
    // this view is unusable afterwards.
    this.webView.stopLoading()
    this.webView.clearHistory();
    this.webView.clearFormData();
    this.webView.loadUrl("about:blank");
    this.webView.removeAllViews();
    this.webView.destroy();

    // Logs out before clearing; assigning null through the setter also clears the bridge's
    // identify.
    identify?.logout()
    identify = null
    // Clearing request means a later reload would fetch the embed URL again, but the WebView is
    // already destroyed by then.
    request = null

    // Remove this view from its parent, if any
    (this.parent as? ViewGroup)?.removeView(this)
  }

  /**
   * Enables or disables persistence of the shared storage.
   */
  fun setStoragePersistent(enable: Boolean) {
    this.sharedStorage.setPersistent(enable)
  }

  /**
   * Indicates whether storage is persisted.
   */
  fun isStoragePersistent(): Boolean {
    return this.sharedStorage.isPersistent()
  }

  /**
   * Loads or reloads the current embed.
   */
  internal fun loadRequest() {
    // Throws for a view made from XML until initialize has supplied a core.
    if (!this::core.isInitialized) throw RuntimeException("EvratoSDK Core is not initialized")

    // A configured request is loaded directly, otherwise the embed URL is fetched first
    this.request?.let { request ->
      this.onMainThread(block = Runnable {
        this.webView.loadUrl(this.prepareRequest(request).toString())
      })

      return
    }

    FetchServiceImpl.getEmbedUrl(
        core, completion = fun(result: Result<URL>) {
      if (result.isSuccess) {
        // Stored through the setter, so the fetched URL gets micBridgeId. Later reload() calls
        // then reload the page in place instead of fetching the URL again.
        this.request = result.getOrNull()

        this.onMainThread(block = Runnable {
          this.request?.let { request ->
            this.webView.loadUrl(this.prepareRequest(request).toString())
          }
        })

        return
      }

      // A failed fetch sets the error state and notifies the listener. A Throwable that is not an
      // Exception is wrapped in one.
      result.exceptionOrNull()?.let { error ->
        this.experienceViewStateMachine.transitionToErrorLoadingEmbedUrl()
        this.listener?.onFailLoading(
            this, EvratoSdkError(
            ErrorType.ERROR_FETCHING_EMBED_URL, (error as? Exception
            ?: Exception(error))
        )
        )
      }
    })
  }

  /**
   * Changes the loading state of this component.
   */
  override fun onStateChange(
      previousState: ExperienceViewState,
      newState: ExperienceViewState
  ) {
    // The loading view changes on the main thread whatever thread made the transition.
    this.onMainThread(block = Runnable {
      this.loadingViewHandler?.setState(newState)
    })
  }

  /**
   * Asks the embed to execute a specific string as if it was javascript injected
   * to that environment.
   */
  override fun evaluateJavascript(jsFunction: String, response: (String) -> Unit) {
    // Runs on the UI thread. If evaluation throws, the error is only logged and response is never
    // called.
    this.webView.post(Runnable {
      try {
        this.webView.evaluateJavascript(jsFunction, response)
      } catch (e: Exception) {
        logger.error("Failed to evaluateJavascript = $jsFunction, error message = $e")
      }
    })
  }

  override fun sendMessage(action: String, payload: Map<String, Any>) {
    this.communicationBridge.sendMessage(
        action,
        payload,
        Message.MessageSource.user
    )
  }

  /**
   * Sends a request with the [action] and [payload] to the embed and calls [completion]
   * with its result.
   */
  override fun sendRequest(
      action: String,
      payload: Map<String, Any>,
      timeout: Long,
      completion: (result: kotlin.Result<Map<String, Any>>) -> Unit
  ) {
    this.communicationBridge.sendRequest(action, payload, Message.MessageSource.user, timeout, completion)
  }

  /**
   * Responds to a request [message] received from the embed.
   *
   * @param message The request being responded to.
   * @param payload The data sent back with the response.
   */
  fun respondToRequest(message: Message, payload: Map<String, Any>) {
    this.communicationBridge.respondToRequest(message, payload, Message.MessageSource.user)
  }

  /**
   * Sends an `onMoreDataRequested` message to the embed.
   */
  fun requestMoreData() {
    this.sendSDKMessage("onMoreDataRequested", mapOf())
  }

  /**
   * Asks the [ExperienceView] to load its configured [request]. Useful to refresh the
   * embed state/experience.
   */
  fun reload() {
    // With a known request this reloads whatever page the WebView currently shows; the embed URL
    // is fetched only when none is known yet.
    if (this.request != null) {
      this.onMainThread(block = Runnable {
        this.webView.reload()
      })

      return
    }

    this.loadRequest()
  }

  internal fun sendSDKMessage(message: String, payload: Map<String, Any?>) {
    this.communicationBridge.sendMessage(
        message,
        payload,
        Message.MessageSource.sdk
    )
  }

  /**
   * The embed's own storage requests are answered as SDK responses, separate from user responses.
   */
  internal fun respondToSDKRequest(message: Message, payload: Map<String, String>) {
    this.communicationBridge.respondToRequest(message, payload, Message.MessageSource.sdk)
  }

  /**
   * Sets up a view that was created without a [Core], e.g. when inflated from XML.
   */
  internal fun initialize(core: Core, configuration: ExperienceConfiguration, request: URL?) {
    // Core has to be set before experienceId is read a few lines below, or that getter throws.
    this.core = core
    this.configuration = configuration
    if(request != null) {
      this.request = request
    }
    // The sharedStorage check makes init run only once. A later call still replaces core,
    // configuration and request, but the WebView settings and chrome client keep the values from
    // the first configuration.
    if(!this::sharedStorage.isInitialized) {
      this.sharedStorage = SharedStorage(context, experienceId)
      this.init()
    }

  }

  /**
   * LifecycleEventObserver callback.
   *
   * ON_RESUME and ON_PAUSE events imply calling onResume() or onPause() on the
   * internal [WebView] instance. On ON_DESTROY, the [ExperienceView] will
   * perform destroy actions as well as removing itself as Observer on the [Lifecycle] object.
   */
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      // Resume and pause are forwarded so the WebView follows the owner's lifecycle.
      Lifecycle.Event.ON_RESUME -> this.webView.onResume()
      Lifecycle.Event.ON_PAUSE -> this.webView.onPause()
      Lifecycle.Event.ON_DESTROY -> {
        this.destroy()

        // Removing the observer after destroy means no later lifecycle event reaches the destroyed
        // WebView.
        source.lifecycle.removeObserver(this)
      }
      else -> {
      }
    }
  }
}
