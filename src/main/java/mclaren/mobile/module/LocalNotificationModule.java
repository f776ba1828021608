/*
 * Exposes a React Native bridge module whose only JavaScript-callable method passes the
 * application context and three caller-supplied strings straight to a_2.b.
 */
package mclaren.mobile.module;

import android.annotation.SuppressLint;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import gf.a_2;

public class LocalNotificationModule extends ReactContextBaseJavaModule {

    /**
     * JavaScript finds the module by this name through getName, so renaming it breaks existing
     * callers.
     */
    private static final String LOCAL_NOTIFICATION_MODULE = "LocalNotificationSender";
    
    public LocalNotificationModule(final ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    @SuppressLint("MissingPermission")
    public void displayNotification(String reference, String callUUID, String from) {
        a_2.b(getReactApplicationContext(), reference, callUUID, from);
    }

    @Override
    public String getName() {
        return LOCAL_NOTIFICATION_MODULE;
    }
    
}
