/*
 * Exposes the companion's validateValue check as a SaverScope, so saveable state is tested against
 * what SavedStateHandle accepts.
 */
package savedstate

import androidx.compose.runtime.saveable.SaverScope
import androidx.lifecycle.SavedStateHandle

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * equals and hashCode both come from the same function reference, so equal adapters hash alike.
 */
class SavedStateValidatorAdapter(
    val validator: SavedStateHandle.Companion
) : SaverScope, FunctionAdapter {

    override fun canBeSaved(value: Any): Boolean {
        return validator.validateValue(value)
    }

    override fun equals(other: Any?): Boolean {
        // The other object must be both a SaverScope and a FunctionAdapter; anything else is
        // unequal even if it checks values the same way.
        if (other is SaverScope && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        // A new reference is built on each call, so equality rests on the reference's receiver,
        // owner, name and signature rather than on identity.
        return FunctionReferenceImpl(
            1, validator, SavedStateHandle.Companion::class.java, "validateValue",
            "validateValue(Ljava/lang/Object;)Z", 0
        )
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
