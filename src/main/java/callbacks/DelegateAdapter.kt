/*
 * Lets one object stand in for several callback interfaces by holding a single untyped delegate
 * and casting it inside each method to the type that method needs. The secondary constructors fix
 * kind: 0 for a ValueHandler, 6 with no delegate, 12 for a ValueReference and 13 for a property
 * reference. Only name, toString and trySetWithoutReassigning read kind; every other member casts
 * delegate unconditionally, so calling a member that does not match the stored delegate throws
 * ClassCastException. Each adapter must therefore be used only through the interface its delegate
 * backs.
 */
package callbacks

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import animation.AnimationProvider
import com.google.android.gms.dynamic.DeferredLifecycleHelper
import com.google.android.gms.dynamic.LifecycleDelegate
import com.google.android.gms.dynamic.OnDelegateCreatedListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.b
import com.google.firebase.crashlytics.internal.settings.Settings
import crashreports.CrashMarkerFile
import delegates.ExtraCallback
import handlers.ValueHandler
import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.datetime.internal.format.NamedEnumIntFieldFormatDirective
import kotlinx.datetime.internal.format.NamedUnsignedIntFieldFormatDirective
import kotlinx.datetime.internal.format.parser.AssignableField
import markup.IdentifiedElement
import references.ValueReference

/**
 * Adapter for many callback interfaces; [kind] selects how shared members treat [delegate].
 */
class DelegateAdapter(var delegate: Any?, val kind: Int) :
    OnSuccessListener<Any?>,
    OnApplyWindowInsetsListener,
    AnimationProvider,
    ExtraCallback,
    OnDelegateCreatedListener,
    OnFailureListener,
    IntentSenderForResultStarter,
    SuccessContinuation<Any?, Any?>,
    AssignableField<Any?, String>
{
    /**
     * Kind 6 with a null delegate makes toString return an empty string, because the safe call on
     * delegate short-circuits to the elvis.
     */
    constructor() : this(null, 6)

    constructor(function: ValueHandler) : this(function, 0)

    constructor(reference: MutablePropertyReference0Impl) : this(reference, 13)

    constructor(reference: ValueReference) : this(reference, 12)

    /**
     * Reads the current value through the property reference and casts it to Int?, so a
     * non-integer value throws ClassCastException.
     */
    override fun getValue(property: KProperty<*>): Int? =
        (delegate as MutablePropertyReference0Impl).get() as Int?

    override fun setValue(property: KProperty<*>, value: Int?) {
        // Null skips the range check and is written through; any other value must lie in 0..99
        // inclusive, so 7 and 99 are stored while 100 or -1 throws IllegalArgumentException naming
        // the property before anything is set.
        if (value != null) {
            if (value !in 0..99) {
                throw IllegalArgumentException("${property.name} must be a two-digit number, got '$value'")
            }
        }
        (delegate as MutablePropertyReference0Impl).set(value)
    }

    /**
     * Ignores context and returns the delegate itself, so the same Animation instance is handed
     * out on every call.
     */
    override fun loadAnimation(context: Context): Animation = delegate as Animation

    /**
     * Kind 14 reads the name from an enum-based directive; every other kind assumes an
     * unsigned-int directive.
     */
    override val name: String
        get() = when (kind) {
            14 -> (delegate as NamedEnumIntFieldFormatDirective<*, *>).c
            else -> (delegate as NamedUnsignedIntFieldFormatDirective<*>).c
        }

    override fun onApplyWindowInsets(
        child: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        var _insets = insets
        val view = delegate as CoordinatorLayout
        // Work happens only when the new insets differ from the ones last stored in o; receiving
        // the same insets again returns them untouched without a layout pass.
        if (ObjectsCompat.equals(view.o, _insets) == false) {
            view.o = _insets
            view.p = _insets.systemWindowInsetTop > 0
            // Marks the layout as not drawing itself only when p is false and it has no
            // background; either condition alone turns drawing back on.
            view.setWillNotDraw(if (!view.p && view.background == null) true else false)

            // Now dispatch to the Behaviors
            if (_insets.isConsumed == false) {
                // Children are offered the insets in index order, and each behavior receives the
                // insets returned by the previous one, so an earlier child can reduce what later
                // children see.
                for (i_x in 0 until view.childCount) {
                    val child = view.getChildAt(i_x)
                    // Children that do not fit system windows are skipped even if they have a
                    // behavior.
                    if (!ViewCompat.getFitsSystemWindows(child)) continue

                    val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior
                    if (behavior != null) {
                        // If the view has a behavior, let it try first
                        _insets = behavior.onApplyWindowInsets(view, child, _insets)
                        if (_insets.isConsumed) {
                            // If it consumed the insets, break
                            break
                        }
                    }
                }
            }

            // Now request layout which will propagate the changes to descendant Views
            view.requestLayout()
        }
        // Returns the insets as possibly consumed by a behavior, or the input unchanged when it
        // matched the stored value.
        return _insets
    }

    /**
     * Stores the created delegate in a, then runs each queued entry of c in order; clearing c
     * afterwards keeps those entries from running again on a later callback, and b is reset to
     * null.
     */
    override fun onDelegateCreated(lifecycleDelegate: LifecycleDelegate) {
        (delegate as DeferredLifecycleHelper<LifecycleDelegate>).a = lifecycleDelegate
        for (creator in (delegate as DeferredLifecycleHelper<LifecycleDelegate>).c) {
            creator.run()
        }
        (delegate as DeferredLifecycleHelper<LifecycleDelegate>).c.clear()
        (delegate as DeferredLifecycleHelper<LifecycleDelegate>).b = null
    }

    /**
     * Closes the producer's channel with the exception as its cause, so the stream it feeds ends
     * with that failure.
     */
    override fun onFailure(exception: Exception) { (delegate as ProducerScope<*>).close(exception) }

    override fun onSuccess(p0: Any?) { (delegate as ValueHandler).invoke(p0) }

    /**
     * Forwards every argument unchanged to the fragment, so the result is delivered to that
     * fragment's onActivityResult.
     */
    override fun startIntentSenderForResult(
        p0: IntentSender,
        p1: Int,
        p2: Intent?,
        p3: Int,
        p4: Int,
        p5: Int,
        p6: Bundle?,
    ) { (delegate as Fragment).startIntentSenderForResult(p0, p1, p2, p3, p4, p5, p6) }

    override fun toString(): String = when (kind) {
        // Otherwise renders the element's tag name and id, for example <div id="x">.
        6 -> (delegate as IdentifiedElement?)?.let { "<${it.tagName()} id=\"${(delegate as IdentifiedElement).id}\">" } ?: ""
        else -> super.toString()
    }

    /**
     * For kinds other than 14 the value set is the name's position in b plus minValue: with
     * minValue 1 the third name sets 3, and a returned 3 maps back to b[2]; a name absent from b
     * gives indexOf -1, so minValue - 1 is set.
     */
    override fun trySetWithoutReassigning(thisRef: Any?, newValue: String): String? = when (kind) {
        // Kind 14 turns the name into a value through reverseMapping, where an unknown name fails
        // with NullPointerException from !!; a non-null result from the accessor is mapped back to
        // a name through b.
        14 -> (delegate as NamedEnumIntFieldFormatDirective<*, *>).let {
            (it.field.accessor as AssignableField<Any?, Any?>).trySetWithoutReassigning(
                thisRef,
                it.reverseMapping.get(newValue)!!,
            )
        }?.let {
            (delegate as NamedEnumIntFieldFormatDirective<*, *>).b.get(it) as String?
        }
        else -> (delegate as NamedUnsignedIntFieldFormatDirective<*>).let {
            (it.field.accessor as AssignableField<Any?, Any?>).trySetWithoutReassigning(
                thisRef,
                it.b.indexOf(newValue) + it.field.minValue,
            ) as Int?
        }?.let {
            (delegate as NamedUnsignedIntFieldFormatDirective<*>).b.get(it - (delegate as NamedUnsignedIntFieldFormatDirective<*>).field.minValue) as String?
        }
    }

    /**
     * Null settings only log a warning; both branches return an already completed task with a null
     * result, so this continuation never fails on its own.
     */
    override fun then(p0: Any?): Task<Any?> = (delegate as CrashMarkerFile).let { delegate ->
        (p0 as Settings?)?.let {
            // controller and sameController are the same object, read and cast twice.
            val controller: b = delegate.controller as b
            val sameController: b = delegate.controller as b
            b.a(controller)
            sameController.m.sendReports(sameController.e.common)
            sameController.r.trySetResult(null)
            Tasks.forResult<Any?>(null)
        } ?: run {
            Logger.getLogger().w("Received null app settings at app startup. Cannot send cached reports")
            Tasks.forResult<Any?>(null)
        }
    }
}
