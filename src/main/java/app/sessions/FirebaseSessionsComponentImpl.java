/*
 * Holds the dependency providers for the sessions component and exposes five of its objects by
 * calling get() on the matching provider and casting the result. All fields are public, mutable
 * and start null. Whoever builds this object must assign them before any getter runs, or the
 * getter throws NullPointerException. Whether repeated calls return one shared instance depends on
 * the provider stored in the field.
 */
package app.sessions;

import com.google.firebase.sessions.FirebaseSessions;
import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.google.firebase.sessions.SessionDatastore;
import com.google.firebase.sessions.SessionFirelogPublisher;
import com.google.firebase.sessions.SessionGenerator;
import com.google.firebase.sessions.dagger.internal.Factory;
import com.google.firebase.sessions.settings.SessionsSettings;

import javax.inject.Provider;

public final class FirebaseSessionsComponentImpl implements FirebaseSessionsComponent {
    /**
     * Of these fields, the getters below read only firebaseSessions, sessionDatastore,
     * sessionFirelogPublisher, sessionGenerator and sessionsSettings.
     */
    public Factory appFactory;
    public Factory datastoreFactory;
    public Provider timeProvider;
    public Factory settingsFactory;
    public Factory uuidGeneratorFactory;
    public Provider settingsInputProvider;
    public Provider settingsSourceProvider;
    public Provider settingsStoreProvider;
    public Provider settingsFetchProvider;
    public Provider settingsConfigProvider;
    public Provider sessionsSettings;
    public Provider sessionsSettingsInitProvider;
    public Provider firebaseSessions;
    public Provider datastoreInputProvider;
    public Provider sessionDatastore;
    public Factory publisherInputFactory;
    public Provider publisherSourceProvider;
    public Provider sessionFirelogPublisher;
    public Provider generatorInputProvider;
    public Provider generatorSourceProvider;
    public Provider sessionGenerator;

    @Override // com.google.firebase.sessions.FirebaseSessionsComponent
    public final FirebaseSessions getFirebaseSessions() {
        // The cast fails with ClassCastException if the provider yields an object of another type.
        return (FirebaseSessions) this.firebaseSessions.get();
    }

    @Override // com.google.firebase.sessions.FirebaseSessionsComponent
    public final SessionDatastore getSessionDatastore() {
        return (SessionDatastore) this.sessionDatastore.get();
    }

    @Override // com.google.firebase.sessions.FirebaseSessionsComponent
    public final SessionFirelogPublisher getSessionFirelogPublisher() {
        return (SessionFirelogPublisher) this.sessionFirelogPublisher.get();
    }

    @Override // com.google.firebase.sessions.FirebaseSessionsComponent
    public final SessionGenerator getSessionGenerator() {
        return (SessionGenerator) this.sessionGenerator.get();
    }

    @Override // com.google.firebase.sessions.FirebaseSessionsComponent
    public final SessionsSettings getSessionsSettings() {
        return (SessionsSettings) this.sessionsSettings.get();
    }
}
