/*
 * Keeps one shared instance of the sessions UUID generator factory in a static field, created when
 * the class initializes.
 */
package app.sessions;

import com.google.firebase.sessions.FirebaseSessionsComponent_MainModule_Companion_UuidGeneratorFactory;

public abstract class UuidGeneratorHolder {
    public static final FirebaseSessionsComponent_MainModule_Companion_UuidGeneratorFactory uuidGenerator = new FirebaseSessionsComponent_MainModule_Companion_UuidGeneratorFactory();
}
