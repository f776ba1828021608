package app.onboarding.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Opens the consent screen; any [variant] other than 0 opens it as the preference center. */
class ConsentContract(val variant: Int) : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        // Both branches start the same activity by class name; only the "mode" extra, added for
        // any nonzero variant, makes it the preference center.
        return when (variant) {
            0 -> Intent()
                .setClassName(context, "com.alviren.mclaren.consent.ConsentActivity")
            else -> Intent()
                .setClassName(context, "com.alviren.mclaren.consent.ConsentActivity")
                .putExtra("mode", "preference_center")
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        // The consent screen returns no data.
    }
}
