/*
 * Hosts the consent UI. On creation it registers a dismiss callback that finishes the activity,
 * then reads the mode extra to choose between the preference center and the banner, and shows it
 * in a coroutine tied to the activity lifecycle. A failed show also finishes the activity, and the
 * callback is cleared on destroy.
 */
package com.alviren.mclaren.consent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.alviren.mclaren.consent.api.ConsentDataSource
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

@StabilityInferred(parameters = 0)
class ConsentActivity : AppCompatActivity() {

    private val consentDataSource: ConsentDataSource by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        consentDataSource.setOnDismissCallback {
            finish()
        }

        val mode = intent.getStringExtra(EXTRA_MODE)

        // Any mode other than the preference center value shows the banner, including a missing
        // extra and MODE_BANNER.
        when (mode) {
            MODE_PREFERENCE_CENTER -> {
                lifecycleScope.launch {
                    consentDataSource.showPreferenceCenter(this@ConsentActivity).onFailure { finish() }
                }
            }

            else -> {
                lifecycleScope.launch {
                    consentDataSource.showConsentBanner(this@ConsentActivity).onFailure { finish() }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes null so the data source is not left with a finish action for this destroyed
        // activity.
        consentDataSource.setOnDismissCallback(null)
    }

    companion object {
        const val EXTRA_MODE = "mode"
        const val MODE_PREFERENCE_CENTER = "preference_center"
        const val MODE_BANNER = "banner"
    }
}
