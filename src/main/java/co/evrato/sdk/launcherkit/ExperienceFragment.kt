/*
 * Hosts an ExperienceView from its layout binding and relays the view's events to a fragment-level
 * listener. newInstance stores the core name, an optional URL and the configuration in the
 * fragment's arguments. onCreate restores them, and onViewCreated passes them to the view,
 * attaches the relay listener and starts loading. The view's events reach the fragment's listener
 * with the fragment as their source. loadRequest, requestMoreData and sendRequest hand their work
 * to the bound view, so they need onCreateView to have run.
 */
package co.evrato.sdk.launcherkit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.common.interfaces.Communicable
import co.evrato.sdk.core.Core
import co.evrato.sdk.launcherkit.databinding.FragmentExperienceBinding
import co.evrato.sdk.launcherkit.model.Message

import java.net.URL

class ExperienceFragment : Fragment() {
    /**
     * Null unless the URL was put in arguments or loadRequest was called; onViewCreated passes it
     * on as is.
     */
    private var request: URL? = null
    private lateinit var configuration: ExperienceConfiguration
    /**
     * Assigned by newInstance, which also keeps its name in arguments, so that onCreate finds it
     * again when the system recreates the fragment.
     */
    private lateinit var core: Core
    private var _experienceView: ExperienceView? = null
    private lateinit var binding: FragmentExperienceBinding

    fun getExperienceView(): ExperienceView? {
        return _experienceView
    }

    var listener: ExperienceFragmentListener? = null

    /// - parameter url: the url of the Experience endpoint that will provide the data to power the experience
    fun loadRequest(url: URL) {
        // Keeping the URL here means a recreated view gets it in onViewCreated, but a
        // system-recreated fragment restores the URL from arguments instead.
        this.request = url
        binding.experienceView.request = this.request
        binding.experienceView.loadRequest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be built through newInstance: with null arguments this block is
        // skipped and configuration stays unset until onViewCreated reads it.
        arguments?.let {
            it.getString(REQUEST)?.let {urlString ->
                request = URL(urlString)
            }
            configuration = it.getParcelable<ExperienceConfiguration>(CONFIGURATION) ?: throw Exception("Configuration not provided")
            if (!this::core.isInitialized) {
                // Throws if the arguments have no core name, so a restored fragment can't run
                // without one.
                core = Core.core(it.getString(CORE) ?: throw Exception("Core not provided"))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExperienceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // getExperienceView returns null from here until the next onViewCreated; binding itself
        // keeps its last value.
        _experienceView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _experienceView = binding.experienceView
        // The view is initialized first, then gets the listener before loadRequest, so loading
        // callbacks from that call can be forwarded.
        binding.experienceView.initialize(core, configuration, request)
        binding.experienceView.listener = experienceViewListener
        binding.experienceView.loadRequest()
    }

    /**
     * Relays only start, end, failure and message events, swapping the view for this fragment; the
     * other ExperienceViewListener events keep their empty defaults.
     */
    private val experienceViewListener = object : ExperienceViewListener {

        override fun onStartLoading(experienceView: ExperienceView) {
            listener?.onStartLoading(this@ExperienceFragment)
        }

        override fun onEndLoading(experienceView: ExperienceView) {
            listener?.onEndLoading(this@ExperienceFragment)
        }

        override fun onFailLoading(experienceView: ExperienceView, error: EvratoSdkError) {
            listener?.onFailLoading(this@ExperienceFragment, error)
        }

        override fun onMessage(experienceView: ExperienceView, message: Message) {
            listener?.onMessage(this@ExperienceFragment, message)
        }
    }

    fun requestMoreData() {
        binding.experienceView.requestMoreData()
    }

    /**
     * Passes everything to the view, which then calls completion; the timeout defaults to
     * Communicable.DEFAULT_TIMEOUT.
     */
    fun sendRequest(action: String,
                    payload: Map<String, Any>,
                    timeout: Long = Communicable.DEFAULT_TIMEOUT,
                    completion: (Result<Map<String, Any>>) -> Unit) {

        binding.experienceView.sendRequest(action, payload, timeout, completion)
    }

    /**
     * Both factories assign core directly and also store core.name, so onCreate skips the lookup
     * unless the fragment was recreated.
     */
    companion object {
        // - Parameters:
        //   - core: Core SDK instance
        @JvmStatic
        fun newInstance(core:Core, url: URL, configuration: ExperienceConfiguration) =
            ExperienceFragment().apply {
                this.core = core
                arguments = Bundle().apply {
                    putString(CORE, core.name)
                    // Stored as text and rebuilt with URL(urlString) in onCreate.
                    putString(REQUEST, url.toString())
                    putParcelable(CONFIGURATION, configuration)
                }
                configuration.warnParcelledViewProvidersNotSupported()
            }

        // - Parameters:
        //   - core: Core SDK instance
        @JvmStatic
        fun newInstance(core:Core, configuration: ExperienceConfiguration) =
            ExperienceFragment().apply {
                this.core = core
                arguments = Bundle().apply {
                    putString(CORE, core.name)
                    putParcelable(CONFIGURATION, configuration)
                }
                configuration.warnParcelledViewProvidersNotSupported()
            }
    }

}
