/*
 * Releases the HazeSourceNode's layer for its current area whenever the collected lifecycle state
 * is CREATED or lower. emit never suspends.
 */
package app.haze.internal;

import androidx.lifecycle.Lifecycle;

import dev.chrisbanes.haze.HazeSourceNode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LifecycleStateCollector implements FlowCollector {

    public final HazeSourceNode sourceNode;

    public LifecycleStateCollector(HazeSourceNode sourceNode) {
        this.sourceNode = sourceNode;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        // State order is DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so only STARTED and
        // RESUMED skip the release.
        if (((Lifecycle.State) o).compareTo(Lifecycle.State.CREATED) <= 0) {
            HazeSourceNode node = sourceNode;
            node.releaseLayer$haze_release(node.getArea$haze_release());
        }
        return Unit.INSTANCE;
    }
}
