/*
 * Bundles many small one-argument callbacks into one class: each instance is fixed to a caseIndex,
 * and invoke casts its argument to the type that index expects before using it. The cases build a
 * serial descriptor, restore lazy list and grid scroll positions from two-element lists, clip
 * drawing, set the permission step of the notification onboarding state, give a full-line grid
 * span, negate integers and classify characters. An argument of the wrong type fails at its cast
 * with ClassCastException.
 */
package app.ui.lambda

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import coil3.compose.AsyncImagePainter
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingState
import com.alviren.mclaren.presentation.features.onboarding.notification.PermissionRequestStep
import io.ktor.http.isDelimiter
import io.ktor.http.isNonDelimiter
import io.ktor.util.internal.LockFreeLinkedListHead
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class MixedUiLambda(
    val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Declares two Long elements in order, so the descriptor's element indices are 0
                // for seconds and 1 for the nanosecond part, which alone is optional.
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element(
                    elementName = "epochSeconds",
                    descriptor = Long.serializer().descriptor
                )
                builder.element(
                    elementName = "nanosecondsOfSecond",
                    descriptor = Long.serializer().descriptor,
                    isOptional = true
                )
                Unit
            }

            1 -> Unit
            2 -> null
            3 -> {
                val list = p1 as List<*>
                // Expects at least two Int entries, index then scroll offset, so [4, 120] restores
                // item 4 scrolled by 120 pixels; a shorter list throws IndexOutOfBoundsException.
                LazyListState(list[0] as Int, list[1] as Int)
            }

            4 -> Unit
            5 -> {
                val scope = p1 as ContentDrawScope
                // Clips only above the top edge; content may overflow sideways and downward.
                scope.clipRect(
                    left = -Float.MAX_VALUE,
                    top = 0f,
                    right = Float.MAX_VALUE,
                    bottom = Float.MAX_VALUE,
                    clipOp = ClipOp.Intersect
                ) {
                    scope.drawContent()
                }
                Unit
            }

            // Cases 6, 7 and 10 clear the permission step to null, while 8 and 9 set it to the
            // request or settings-dialog step; copy leaves the other fields unchanged.
            6 -> (p1 as NotificationOnboardingState).copy(permissionRequestStep = null)
            7 -> (p1 as NotificationOnboardingState).copy(permissionRequestStep = null)
            8 -> (p1 as NotificationOnboardingState).copy(
                permissionRequestStep = PermissionRequestStep.RequestPermission
            )

            9 -> (p1 as NotificationOnboardingState).copy(
                permissionRequestStep = PermissionRequestStep.ShowSettingsDialog
            )

            10 -> (p1 as NotificationOnboardingState).copy(permissionRequestStep = null)
            11 -> Unit
            12 -> Unit
            13 -> LockFreeLinkedListHead()
            14 -> Unit
            15 -> Unit
            16 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            17 -> Unit
            18 -> {
                val list = p1 as List<*>
                LazyGridState(list[0] as Int, list[1] as Int)
            }

            19 -> emptyList<Any>()
            20 -> -1
            21 -> p1 as AsyncImagePainter.State
            22 -> Unit
            23 -> Unit
            // Negating 5 gives -5; Int.MIN_VALUE overflows and stays Int.MIN_VALUE.
            24 -> -(p1 as Int)
            25 -> -(p1 as Int)
            // Cases 26 and 29 and every other unmatched index, including negative ones, test for a
            // delimiter, while 27 and 28 test the opposite; a non-Char argument throws at the
            // cast.
            26 -> (p1 as Char).isDelimiter()
            27 -> (p1 as Char).isNonDelimiter()
            28 -> (p1 as Char).isNonDelimiter()
            else -> (p1 as Char).isDelimiter()
        }
    }
}
