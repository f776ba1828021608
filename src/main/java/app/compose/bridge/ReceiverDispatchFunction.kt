/*
 * Implements a bound, no-argument function reference whose target is picked by an integer index:
 * invoke casts the bound receiver to the type that index expects and calls one member on it. The
 * seven-argument constructor takes the reflection metadata (owner class, name, signature)
 * directly. The two-argument constructor derives it from companion lookups keyed by the same
 * index. The index is stored once and read on every invoke.
 */
package app.compose.bridge

import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.platform.getContentCaptureSessionCompat
import androidx.paging.PageFetcher
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.features.club.ClubViewModel
import com.alviren.mclaren.presentation.features.onboarding.mrcsignup.MrcSignupViewModel
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel
import dev.chrisbanes.haze.HazeEffectNode
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference; [index] selects which member is called on the bound receiver.
 */
class ReceiverDispatchFunction : FunctionReferenceImpl, Function0<Any?> {
    /**
     * Fixed at construction; the values 0 to 16 each pick one call in invoke, and any other value
     * falls through to the final branch.
     */
    val index: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        index: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.index = index
    }

    /**
     * Uses arity 0 and flags 0; owner, name and signature come from the companion lookups for the
     * given index.
     */
    constructor(receiver: Any?, index: Int) : super(
        0,
        receiver,
        ownerOf(index),
        nameOf(index),
        signatureOf(index),
        0,
    ) {
        this.index = index
    }

    /**
     * Each branch casts with as, so a receiver of the wrong type for its index throws
     * ClassCastException. The selected call's result comes back as Any?, which is Unit for members
     * that return nothing.
     */
    override fun invoke(): Any? = when (index) {
        0 -> (receiver as SelectionManager).toolbarCopy()
        1 -> (receiver as SelectionManager).selectAll()
        2 -> (receiver as PageFetcher<*, *>).refresh()
        3 -> (receiver as PageFetcher<*, *>).invalidate()
        4 -> (receiver as PageFetcher<*, *>).invalidate()
        5 -> getContentCaptureSessionCompat(receiver as View)
        6 -> (receiver as OnBackPressedDispatcher).e()
        7 -> (receiver as OnBackPressedDispatcher).e()
        8 -> (receiver as MrcSignupViewModel).clearError()
        9 -> (receiver as FocusInvalidationManager).invalidateNodes()
        10 -> (receiver as ZalbeTecViewModel).load()
        11 -> (receiver as ZalbeTecViewModel).load()
        12 -> (receiver as SecureTextFieldController).scheduleHide()
        13 -> (receiver as ClubViewModel).clearError()
        14 -> (receiver as TextContextMenuDataProvider).data()
        15 -> (receiver as MainActivity).navigateToSchedule()
        16 -> (receiver as FocusableNode).requestFocus()
        else -> (receiver as HazeEffectNode).e()
    }

    // Reflection metadata used by the two-argument constructor.
    private companion object {
        /**
         * Only indexes 11, 14 and 15 get their own owner; every other index, for example 2,
         * reports PageFetcher.
         */
        fun ownerOf(index: Int): Class<*> = when (index) {
            11 -> ZalbeTecViewModel::class.java
            14 -> TextContextMenuDataProvider::class.java
            15 -> MainActivity::class.java
            else -> PageFetcher::class.java
        }

        fun nameOf(index: Int): String = when (index) {
            11 -> "load"
            14 -> "data"
            15 -> "navigateToSchedule"
            else -> "refresh"
        }

        /**
         * Signatures use the JVM descriptor form: "load()V" means no parameters and a void return,
         * and the index 14 entry names TextContextMenuData as the return type.
         */
        fun signatureOf(index: Int): String = when (index) {
            11 -> "load()V"
            14 -> "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;"
            15 -> "navigateToSchedule()V"
            else -> "refresh()V"
        }
    }
}
