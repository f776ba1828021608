/*
 * Creates Firebase components from a ComponentContainer, and an integer id fixed at construction
 * picks the creation routine, so one class can serve as many factories. Ids 0 to 7 pass the
 * container to static registrar methods. Ids 8 to 10 return the result of get() on static
 * ExecutorsRegistrar fields, 11 returns the UiExecutor singleton, and any other id builds a
 * DefaultUserAgentPublisher.
 */
package app.registrars;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

// The id picks which component this factory creates.
public final class RegistrarFactory implements ComponentFactory {
    /**
     * Final, so a given factory instance creates the same kind of component on every create call.
     */
    public final int id;

    public RegistrarFactory(int i) {
        this.id = i;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.id) {
            case 0:
                return TransportRegistrar.c(componentContainer);
            case 1:
                return TransportRegistrar.b(componentContainer);
            case 2:
                return TransportRegistrar.a(componentContainer);
            case 3:
                return FirebaseSessionsRegistrar.b(componentContainer);
            case 4:
                return FirebaseSessionsRegistrar.a(componentContainer);
            case 5:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 6:
                return FirebasePerfRegistrar.a(componentContainer);
            case 7:
                return AbtRegistrar.a(componentContainer);
            case 8:
                // Ids 8 to 10 ignore the container and take their result from ExecutorsRegistrar
                // static fields.
                return ExecutorsRegistrar.a.get();
            case 9:
                return ExecutorsRegistrar.c.get();
            case 10:
                return ExecutorsRegistrar.b.get();
            case 11:
                Lazy executorLazy = ExecutorsRegistrar.a;
                return UiExecutor.INSTANCE;
            // Reached for every id outside 0 to 11, negatives included, so an unexpected id still
            // returns a user agent publisher. That publisher is built from the container's set of
            // zg.a_2 and the global library version registrar.
            default:
                return new DefaultUserAgentPublisher(componentContainer.setOf(zg.a_2.class), GlobalLibraryVersionRegistrar.getInstance());
        }
    }
}
