/*
 * Wraps one of several composable calls, or an insets animation step, in a single Function2 so it
 * can be stored and invoked later. Each constructor fixes a kind, except the feed-item one, which
 * takes it as an argument. Each constructor fills the shared slots first, second, third, firstInt,
 * secondInt and flag in its own order, so the same slot holds different things per kind. For
 * composable kinds invoke takes the Composer from its first argument and forwards the stored
 * parameters. For kind 4 it takes a value and a velocity and either moves the insets or ends the
 * animation.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.composables

import android.graphics.Insets
import android.view.WindowInsetsAnimationController
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.feed.DriverQuoteCard
import com.alviren.mclaren.presentation.feed.imagecarousel.ImageCarouselItem
import com.alviren.mclaren.presentation.feed.video.FeedVideoView
import com.alviren.mclaren.toolkit.richtext.InlineArticleCard
import com.alviren.mclaren.toolkit.toast.AppSnackBar
import com.alviren.mclaren.toolkit.toast.AppSnackBarStyle
import insets.AnimationCancelledException
import insets.InsetsAnimationState
import kotlin.jvm.internal.Ref

/**
 * Shared two-argument lambda; [kind] selects which body runs.
 */
class FeedItemContent : Function2<Any?, Any?, Unit> {
    /**
     * Kinds 0 to 6 have explicit branches in invoke; any other value, including the 7 set by the
     * snackbar constructor, calls AppSnackBar.
     */
    val kind: Int
    /**
     * For most composable kinds firstInt holds the changed mask and secondInt the defaults mask.
     * Kind 6 keeps its index here and its mask in secondInt, and kind 4 stores its lower and upper
     * bounds in the two slots.
     */
    val firstInt: Int
    val secondInt: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean

    constructor(
        lowerBound: Int,
        upperBound: Int,
        state: InsetsAnimationState,
        velocityRef: Ref.FloatRef,
        controller: WindowInsetsAnimationController,
        shown: Boolean
    ) {
        // Kind 4 keeps the range outside of which the insets animation ends, the flag passed to
        // controller.finish, and a ref that receives the final velocity.
        kind = 4
        firstInt = lowerBound
        secondInt = upperBound
        first = state
        second = velocityRef
        third = controller
        flag = shown
    }

    constructor(
        modifier: Modifier,
        alignment: Alignment,
        propagateMinConstraints: Boolean,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int
    ) {
        kind = 3
        second = modifier
        first = alignment
        flag = propagateMinConstraints
        third = content
        firstInt = changed
        secondInt = defaults
    }

    constructor(
        image: Image,
        index: Int,
        modifier: Modifier,
        enabled: Boolean,
        onClick: Function0<*>,
        changed: Int
    ) {
        kind = 6
        first = image
        firstInt = index
        second = modifier
        flag = enabled
        third = onClick
        secondInt = changed
    }

    constructor(
        quote: FeedItem.DriverQuote,
        modifier: Modifier,
        onClick: Function1<*, *>,
        enabled: Boolean,
        changed: Int,
        defaults: Int
    ) {
        kind = 1
        third = quote
        second = modifier
        first = onClick
        flag = enabled
        firstInt = changed
        secondInt = defaults
    }

    /**
     * invoke reads these slots for kinds 2 and 5, casting third to FeedItem.InlineArticle or
     * FeedItem.Video, so the item must match the kind given here or invoke throws.
     */
    constructor(
        item: FeedItem,
        function: Function1<*, *>,
        modifier: Modifier,
        enabled: Boolean,
        changed: Int,
        defaults: Int,
        kind: Int
    ) {
        this.kind = kind
        third = item
        first = function
        second = modifier
        flag = enabled
        firstInt = changed
        secondInt = defaults
    }

    constructor(
        message: String,
        modifier: Modifier,
        style: AppSnackBarStyle,
        enabled: Boolean,
        changed: Int,
        defaults: Int
    ) {
        kind = 7
        first = message
        second = modifier
        third = style
        flag = enabled
        firstInt = changed
        secondInt = defaults
    }

    constructor(
        expanded: Boolean,
        onExpandedChange: Function1<*, *>,
        modifier: Modifier,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int
    ) {
        kind = 0
        flag = expanded
        first = onExpandedChange
        second = modifier
        third = content
        firstInt = changed
        secondInt = defaults
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val onExpandedChange = first as (Boolean) -> Unit
                val modifier = second as Modifier
                val content = third as @Composable ExposedDropdownMenuBoxScope.() -> Unit
                val composer = p1 as Composer
                // OR-ing 1 sets the lowest bit of the changed mask, the same bit MenuContentLambda
                // passes to shouldExecute. The result of updateChangedFlags is forwarded together
                // with the defaults mask from secondInt, which is left as it was.
                val changedFlags = updateChangedFlags(firstInt or 1)
                ExposedDropdownMenuBox(flag, onExpandedChange, modifier, content, composer, changedFlags, secondInt)
            }
            1 -> {
                val quote = third as FeedItem.DriverQuote
                val modifier = second as Modifier
                val onClick = first as Function1<Any?, Unit>
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(firstInt or 1)
                DriverQuoteCard(quote, modifier, onClick, flag, composer, changedFlags, secondInt)
            }
            2 -> {
                val article = third as FeedItem.InlineArticle
                val onClick = first as Function1<Any?, Unit>
                val modifier = second as Modifier
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(firstInt or 1)
                InlineArticleCard(article, onClick, modifier, flag, composer, changedFlags, secondInt)
            }
            3 -> {
                val modifier = second as Modifier
                val alignment = first as Alignment
                val content = third as @Composable BoxWithConstraintsScope.() -> Unit
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(firstInt or 1)
                BoxWithConstraints(modifier, alignment, flag, content, composer, changedFlags, secondInt)
            }
            4 -> {
                val state = first as InsetsAnimationState
                val velocityRef = second as Ref.FloatRef
                val controller = third as WindowInsetsAnimationController
                val value = p1 as Float
                val velocity = p2 as Float
                val lowerBound = firstInt.toFloat()
                // The insets follow value only while it lies in [firstInt, secondInt], both ends
                // included. With bounds 0 and 300, a value of 150.4 sets the insets from 150,
                // while 300.5 ends the animation.
                if (value <= secondInt && lowerBound <= value) {
                    val animationController = state.animationController
                    // With no controller held in state, this frame changes nothing and does not
                    // end the animation.
                    if (animationController != null) {
                        val currentInsets: Insets = animationController.currentInsets
                        // New insets come from the current ones through the side calculator with
                        // the rounded value, at alpha 1 and fraction 0.
                        animationController.setInsetsAndAlpha(
                            state.sideCalculator.adjustInsets(currentInsets, Math.round(value)),
                            1.0f,
                            0.0f
                        )
                    }
                } else {
                    // Outside the range, the last velocity is handed back through the ref and the
                    // controller finishes shown or hidden according to flag. The state's
                    // controller is then cleared and its job cancelled with
                    // AnimationCancelledException.
                    velocityRef.element = velocity
                    controller.finish(flag)
                    state.animationController = null
                    state.animationJob?.cancel(AnimationCancelledException())
                }
            }
            5 -> {
                val video = third as FeedItem.Video
                val onClick = first as Function1<Any?, Unit>
                val modifier = second as Modifier
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(firstInt or 1)
                FeedVideoView(video, onClick, modifier, flag, composer, changedFlags, secondInt)
            }
            6 -> {
                val image = first as Image
                val modifier = second as Modifier
                val onClick = third as () -> Unit
                val composer = p1 as Composer
                // Kind 6 keeps its changed mask in secondInt because firstInt holds the carousel
                // index; ImageCarouselItem gets no defaults mask.
                val changedFlags = updateChangedFlags(secondInt or 1)
                ImageCarouselItem(image, firstInt, modifier, flag, onClick, composer, changedFlags)
            }
            else -> {
                val message = first as String
                val modifier = second as Modifier
                val style = third as AppSnackBarStyle
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(firstInt or 1)
                AppSnackBar(message, modifier, style, flag, composer, changedFlags, secondInt)
            }
        }
    }
}
