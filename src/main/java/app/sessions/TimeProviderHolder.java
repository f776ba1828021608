/*
 * Keeps one shared instance of the sessions time provider factory in a static field, created when
 * the class initializes.
 */
package app.sessions;

import com.google.firebase.sessions.FirebaseSessionsComponent_MainModule_Companion_TimeProviderFactory;

public abstract class TimeProviderHolder {
    public static final FirebaseSessionsComponent_MainModule_Companion_TimeProviderFactory timeProvider = new FirebaseSessionsComponent_MainModule_Companion_TimeProviderFactory();
}
