/*
 * Hosts the React Native UI in an Android activity. It supplies the JS component name and a custom
 * delegate, and at creation it shows the boot splash and registers fonts. Launch and new intents
 * are forwarded to Branch deep-link handling. Back presses send the task to the background, and
 * configuration changes are rebroadcast.
 */
package mclaren.mobile

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.views.text.ReactFontManager
import com.zoontek.rnbootsplash.RNBootSplash
import delegate.MainActivityDelegate
import io.branch.rnbranch.RNBranchModule

class MainActivity : ReactActivity() {

    /**
    * Returns the name of the main component registered from JavaScript. This is used to schedule
    * rendering of the component.
    */
    override protected fun getMainComponentName(): String = "mclaren"

    /**
    * Returns the instance of the [ReactActivityDelegate], with Fabric enabled according to
    * [DefaultNewArchitectureEntryPoint.fabricEnabled].
    */
    override protected fun createReactActivityDelegate(): ReactActivityDelegate {
        // The Fabric flag comes from DefaultNewArchitectureEntryPoint, so the delegate follows the
        // app's new-architecture setting.
        return MainActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)
    }

    override protected fun onStart() {
        super.onStart()
        // intent?.data is null when the activity starts without a URI. This runs on every start,
        // including returns from the background.
        RNBranchModule.initSession(intent?.data, this);
    }

    // Branch onNewIntent
    override public fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Hands the newly delivered intent to Branch so a link arriving while the activity already
        // exists is processed.
        RNBranchModule.onNewIntent(intent)
    }

    override protected fun onCreate(savedInstanceState: Bundle?) {
        // The splash is initialised before super.onCreate so it is in place before React content
        // loads.
        RNBootSplash.init(this); 
        // Passing null discards any saved instance state, so the activity always starts fresh.
        super.onCreate(null)

        setTheme(R.style.AppTheme)

        // Register the custom fonts by font family name
        val fontManager = ReactFontManager.getInstance()
        // Each family name must match the fontFamily string used in JS styles.
        fontManager.addCustomFont(this, "Noto Sans", R.font.noto_sans) 
        fontManager.addCustomFont(this, "MCL-StandardRegular", R.font.mcl_standard_regular) 
        fontManager.addCustomFont(this, "MCL-StandardBold", R.font.mcl_standard_bold) 
        fontManager.addCustomFont(this, "MCL-StandardMedium", R.font.mcl_standard_medium) 
        fontManager.addCustomFont(this, "MCL-StandardLight", R.font.mcl_standard_light) 
    
    }

    override public fun invokeDefaultOnBackPressed() {
        // Backing out of the root moves the whole task to the background instead of finishing the
        // activity.
        moveTaskToBack(true)
    }

    override public fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Receivers registered for this action get the Configuration in the "newConfig" extra.
        val intent: Intent = Intent("onConfigurationChanged")
        intent.putExtra("newConfig", newConfig)
        sendBroadcast(intent)
      }                                              
}
