package app.dynamicpage

import android.content.res.Resources
import android.util.AttributeSet
import androidx.compose.animation.core.Easing
import androidx.compose.animation.graphics.res.loadInterpolatorResource
import androidx.compose.animation.graphics.vector.Keyframe
import androidx.compose.animation.graphics.vector.compat.AndroidVectorResources
import androidx.compose.animation.graphics.vector.compat.a
import androidx.compose.animation.graphics.vector.compat.c
import androidx.compose.animation.graphics.vector.compat.isAtEnd
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import animator.AnimatorParserHolder
import callbacks.ActionCallback
import collections.CollectionOps
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageState
import com.alviren.mclaren.toolkit.refresh.PullToRefresh
import filetree.FileTreeWalker
import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import org.xmlpull.v1.XmlPullParser

/**
 * Pull-to-refresh wrapper around the dynamic page content.
 */
class PullToRefreshContentLambda(
    private val pageState: DynamicPageState,
    private val onAction: (UiAction) -> Unit,
    private val padding: PaddingValues,
    private val modifier: Modifier,
    private val listState: LazyListState
) {
    @Composable
    operator fun invoke() {
        // The refresh indicator follows isRefresh in the view state, not a local flag.
        val refreshing = pageState.viewState.isRefresh
        // remembered per onAction so the callback keeps its identity across recompositions
        val onRefresh = remember(onAction) { ActionCallback(onAction, 12) }
        // Padding is applied to the refresh container only, so the inner page keeps the caller's
        // modifier unchanged.
        PullToRefresh(refreshing, onRefresh, Modifier.fillMaxWidth().padding(padding)) {
            with(DynamicContentLambda(pageState, modifier, onAction, listState)) {
                // The PullToRefresh content receiver serves as the BoxScope for the member
                // extension, which resolves only inside with().
                this@PullToRefresh.invoke()
            }
        }
    }
}

/**
 * Called after the entries of a directory have been visited.
 * Drops the top of the stack; if an [IOException] occurred, it is handed
 * to [FileTreeWalker.handleError], else the walk continues.
 *
 * @param path The visited directory.
 * @param e IOException that was thrown or `null`.
 * @return Result of this path visit.
 */
class PostVisitDirectoryLambda internal constructor(
    private val stack: ArrayList<*>,
    private val action: Function3<*, *, *, *>,
    private val firstPath: Path,
    private val secondPath: Path,
    private val thirdPath: Path
) : Function2<Path, IOException?, FileVisitResult> {
    override fun invoke(path: Path, e: IOException?): FileVisitResult {
        // The stack entry is popped before the error check, so it shrinks on every post-visit,
        // including failed ones.
        CollectionOps.removeLast(stack)
        return if (e == null) {
            FileVisitResult.CONTINUE
        } else FileTreeWalker.handleError(action, firstPath, secondPath, thirdPath, path, e)
    }
}

/**
 * Parses the keyframe tags of a propertyValuesHolder into [keyframes].
 *
 * @param parserHolder Value holder to use; if null, it is derived from each keyframe.
 * @param keyframes List of Keyframes to add to.
 * @return The holder of the first parsed keyframe, else [parserHolder], else the default one.
 */
class KeyframeListParser internal constructor(
    private val parser: XmlPullParser,
    private val res: Resources,
    private val theme: Resources.Theme?,
    private val attrs: AttributeSet,
    private val easing: Easing
) : Function2<AnimatorParserHolder?, MutableList<Keyframe<*>>, AnimatorParserHolder?> {
    override fun invoke(
        parserHolder: AnimatorParserHolder?,
        keyframes: MutableList<Keyframe<*>>
    ): AnimatorParserHolder? {
        // used when neither the caller nor a keyframe provides a value holder
        val defaultHolder = a
        var tempParserHolder: AnimatorParserHolder? = null
        parser.next() // skip over start tag
        // Stops at the end of the document or at the closing propertyValuesHolder tag; tags other
        // than keyframe are skipped.
        while (!parser.isAtEnd() &&
            !(parser.eventType == XmlPullParser.END_TAG && parser.name == "propertyValuesHolder")
        ) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "keyframe") {
                val styleable = AndroidVectorResources.STYLEABLE_KEYFRAME
                // Attributes are resolved against the theme when there is one, otherwise against
                // the raw resources.
                val array = theme?.obtainStyledAttributes(attrs, styleable, 0, 0)
                    ?: res.obtainAttributes(attrs, styleable)
                // The typed array is recycled in finally, so a failed parse still releases it.
                val parsed = try {
                    // only derive the holder if one wasn't specified
                    val newParserHolder = parserHolder
                        ?: (c(array.getInt(2, 4), array.peekValue(0).type) ?: defaultHolder)
                    val fraction = array.getFloat(3, 0.0f)
                    val resId = array.getResourceId(1, 0)
                    a(
                        array,
                        fraction,
                        if (resId == 0) easing else loadInterpolatorResource(theme, res, resId),
                        newParserHolder,
                        0
                    ) to newParserHolder
                } finally {
                    array.recycle()
                }
                val (keyframe, keyframeHolder) = parsed
                // Only the first keyframe's holder becomes the return value, but every keyframe is
                // still added.
                if (tempParserHolder == null) {
                    tempParserHolder = keyframeHolder
                }
                keyframes.add(keyframe)
            }
            parser.next()
        }

        // With no keyframes, this returns the caller's holder, or the default one if the caller
        // passed null.
        return tempParserHolder ?: (parserHolder ?: defaultHolder)
    }
}
