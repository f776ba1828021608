/*
 * Defines the string preferences key session_id for storing a session id in a preferences
 * DataStore.
 */
package app.sessions;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class SessionDatastoreKeys {
    public static final Preferences.Key sessionIdKey = PreferencesKeys.stringKey("session_id");
}
