/*
 * Hosts an experience fragment. It reads a core identifier, an optional configuration and an
 * optional request URL from the launching intent, asks the Launcher built from that core for the
 * fragment, and puts it in the container. The activity registers itself as the fragment's
 * listener, and the dismiss button just finishes it. The companion's extra keys are the names a
 * caller must use when filling the intent.
 */
package co.evrato.sdk.launcherkit

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import co.evrato.sdk.core.Core
import co.evrato.sdk.launcherkit.databinding.ActivityExperienceBinding
import java.net.URL

class ExperienceActivity : AppCompatActivity(), ExperienceFragmentListener {

    // Private ---------------------------------------------------------------------------------------------------------

    private lateinit var configuration: ExperienceConfiguration
    private lateinit var launcher: Launcher
    private lateinit var core: Core
    private lateinit var binding: ActivityExperienceBinding
    private var request: URL? = null

    // Lifecycle -------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityExperienceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The core identifier is the one required extra, and starting the activity without it
        // throws here in onCreate.
        val coreId = intent.getStringExtra(ExperienceActivityCoreIdentifierExtra) ?: throw RuntimeException("EvratoSDK Core was not set for ExperienceActivity")
        val core   = Core.core(coreId)

        this.core      = core
        this.launcher  = Launcher.from(core)

        // A missing configuration extra falls back to a default-constructed
        // ExperienceConfiguration.
        this.configuration = intent.getParcelableExtra(ExperienceActivityConfigExtra) ?: ExperienceConfiguration()

        // A blank or absent request string leaves request null, while a non-blank string that is
        // not a valid URL makes the URL constructor throw MalformedURLException.
        intent.getStringExtra(ExperienceActivityRequestExtra)?.takeUnless { it.isBlank() }?.let {
            request = URL(it)
        }

        val fragment = launcher.getExperienceFragment(
            configuration = configuration,
            request = request
        )
        fragment.listener = this

        binding.dismiss.setOnClickListener {
            onDismissClick(this, it)
        }

        // commitNow adds the fragment synchronously, so it is in place before onCreate returns.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commitNow()
    }

    // Public ----------------------------------------------------------------------------------------------------------

    companion object {
        const val ExperienceActivityCoreIdentifierExtra: String = "experience_activity_core_identifier_extra"
        const val ExperienceActivityConfigExtra: String = "experience_activity_project_config_extra"
        const val ExperienceActivityRequestExtra: String = "experience_activity_request_extra"

        // Private -----------------------------------------------------------------------------------------------------

        private fun onDismissClick(activity: ExperienceActivity, view: View) {
            activity.finish()
        }
    }
}
