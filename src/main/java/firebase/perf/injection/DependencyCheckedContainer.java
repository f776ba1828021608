/*
 * Forwards each request to a wrapped delegate only when the key is in the declared set for that
 * kind of request, and otherwise throws DependencyException. Plain, Provider, Deferred, Set and
 * Provider-of-Set requests are each checked against a set of their own. The Class overloads turn
 * the class into an unqualified Qualified key; get(Class) does its own check and also wraps a
 * returned Publisher. Every set field and the delegate must be assigned before any call, or
 * contains and the delegate calls throw. getFirebasePerformance treats the same delegate as a
 * javax.inject.Provider and skips all checks.
 */
package firebase.perf.injection;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.DependencyException;
import com.google.firebase.components.Qualified;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.injection.components.FirebasePerformanceComponent;

import java.util.Set;

import firebase.components.RestrictedPublisher;

public final class DependencyCheckedContainer implements FirebasePerformanceComponent, ComponentContainer {
    /**
     * Qualified keys allowed for plain get calls; each of the next four sets plays the same role
     * for its own kind of request.
     */
    public Object declaredDependencies;
    public Object declaredProviders;
    public Object declaredDeferred;
    public Object declaredSets;
    public Object declaredSetProviders;
    public Object eventDependencies;
    /**
     * Receives every approved request and is cast to ComponentContainer here but to
     * javax.inject.Provider in getFirebasePerformance, so it must support whichever casts are
     * used.
     */
    public Object delegate;

    @Override
    public final Object get(Class cls) {
        // For example, get(Publisher.class) passes only if Qualified.unqualified(Publisher.class)
        // was declared; the publisher the delegate returns is then wrapped below.
        if (!((Set) this.declaredDependencies).contains(Qualified.unqualified(cls))) {
            throw new DependencyException("Attempting to request an undeclared dependency " + cls + ".");
        }
        Object value = ((ComponentContainer) this.delegate).get(cls);
        if (!cls.equals(Publisher.class)) {
            return value;
        }
        // Publishers are wrapped so only the declared event types can be published.
        return new RestrictedPublisher((Set) this.eventDependencies, (Publisher) value);
    }

    @Override
    public final Deferred getDeferred(Class cls) {
        // Hands off to the Qualified overload, which runs the check against declaredDeferred.
        return getDeferred(Qualified.unqualified(cls));
    }

    @Override
    public final Provider getProvider(Class cls) {
        return getProvider(Qualified.unqualified(cls));
    }

    @Override
    public final Provider setOfProvider(Class cls) {
        return setOfProvider(Qualified.unqualified(cls));
    }

    @Override
    public final Object get(Qualified qualified) {
        if (!((Set) this.declaredDependencies).contains(qualified)) {
            throw new DependencyException("Attempting to request an undeclared dependency " + qualified + ".");
        }
        return ((ComponentContainer) this.delegate).get(qualified);
    }

    @Override
    public final Deferred getDeferred(Qualified qualified) {
        if (((Set) this.declaredDeferred).contains(qualified)) {
            return ((ComponentContainer) this.delegate).getDeferred(qualified);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Deferred<" + qualified + ">.");
    }

    @Override
    public final Provider getProvider(Qualified qualified) {
        if (((Set) this.declaredProviders).contains(qualified)) {
            return ((ComponentContainer) this.delegate).getProvider(qualified);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Provider<" + qualified + ">.");
    }

    @Override
    public final Provider setOfProvider(Qualified qualified) {
        if (((Set) this.declaredSetProviders).contains(qualified)) {
            return ((ComponentContainer) this.delegate).setOfProvider(qualified);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Provider<Set<" + qualified + ">>.");
    }

    @Override
    public final FirebasePerformance getFirebasePerformance() {
        // No declared-set check is made for this call.
        return (FirebasePerformance) ((javax.inject.Provider) this.delegate).get();
    }

    @Override
    public final Set setOf(Qualified qualified) {
        if (((Set) this.declaredSets).contains(qualified)) {
            return ((ComponentContainer) this.delegate).setOf(qualified);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Set<" + qualified + ">.");
    }
}
