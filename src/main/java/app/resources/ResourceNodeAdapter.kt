/*
 * Serves as a FocusStrategy adapter over a SparseArrayCompat of AccessibilityNodeInfoCompat, as a
 * wall-clock Clock, and as a SuccessContinuation that turns any result into a Task holding true.
 * Companion helpers filter okio resource paths by extension and relativize them against
 * ResourceFileSystem.d.
 */
package app.resources

import android.graphics.Rect
import androidx.collection.SparseArrayCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.FocusStrategy.BoundsAdapter
import androidx.customview.widget.FocusStrategy.CollectionAdapter
import com.auth0.android.util.Clock
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import okio.Path
import okio.internal.ResourceFileSystem

class ResourceNodeAdapter(@JvmField val index: Int) : BoundsAdapter<Any?>,
    CollectionAdapter<Any?, Any?>,
    SuccessContinuation<Any?, Boolean>,
    Clock {

    /**
     * index is a position from 0 until size, not a sparse key.
     */
    override fun get(collection: Any?, index: Int): Any? {
        return (collection as SparseArrayCompat<*>).valueAt(index) as AccessibilityNodeInfoCompat?
    }

    override fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Fills rect with the node's bounds in its parent's coordinates.
     */
    override fun obtainBounds(node: Any?, rect: Rect) {
        node as AccessibilityNodeInfoCompat
        node.getBoundsInParent(rect)
    }

    override fun size(collection: Any?): Int {
        collection as SparseArrayCompat<*>
        return collection.size()
    }

    companion object {
        /**
         * The check ignores case, so A.CLASS gives false and a.txt gives true.
         */
        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            val jarRoot = ResourceFileSystem.d
            return !path.name.endsWith(".class", ignoreCase = true)
        }

        // Strips the base prefix and resolves the rest, with forward slashes, against the resource root.
        @JvmStatic
        fun relativeResourcePath(path: Path, base: Path): Path {
            // If path does not start with base, the whole string is kept. Example: base C:\res and
            // path C:\res\img\a.png give \img\a.png, which becomes /img/a.png before resolving.
            val relative = path.toString().removePrefix(base.toString())
            val normalized = relative.replace('\\', '/')
            return ResourceFileSystem.d.resolve(normalized)
        }
    }

    /**
     * Uses the value only for the cast and returns an already completed task holding true.
     */
    override fun then(value: Any?): Task<Boolean> {
        value as Void?
        return Tasks.forResult(true)
    }
}
