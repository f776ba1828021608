/*
 * Five-argument lambda that, chosen by type, either renders an onboarding carousel item or
 * launches a process-text activity. For type 0 it casts the first three arguments to an item, an
 * Int pager value and a modifier and hands them to OnboardingCarouselItemView. Otherwise it casts
 * all five, cuts a span out of the label text, builds a process-text intent for the resolved
 * activity and starts it through the context.
 */
package feed.onboarding.lambdas

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import com.alviren.mclaren.domain.feed.model.OnboardingCarouselItem
import com.alviren.mclaren.presentation.feed.onboarding.OnboardingCarouselItemView

internal class OnboardingCarouselLambda(
    private val type: Int, // 0 -> carousel item content, otherwise process-text action
) : (
     Any?, Any?, Any?, Any?, Any?
) -> Unit {
    override fun invoke(
            p1: Any?,
            p2: Any?,
            p3: Any?,
            p4: Any?,
            p5: Any?
        ) {
            when (type) {
                0 -> {
                    // These are unchecked casts, so wrong types or null fail here with an
                    // exception; p4 and p5 are ignored for type 0.
                    val carouselItem = p1 as OnboardingCarouselItem
                    val currentPagerState = p2 as Int
                    val it = p3 as Modifier
                    OnboardingCarouselItemView(
                        carouselItem = carouselItem,
                        currentPagerState = currentPagerState,
                        modifier = it,
                    )
                }
                else -> {
                    val mContext = p1 as Context
                    val info = p2 as ResolveInfo
                    val readOnly = p3 as Boolean
                    val label = p4 as CharSequence
                    // The TextRange's min and max bound the span that is sent, so a reversed range
                    // such as 7 to 2 still sends characters 2 to 6.
                    val onDismissRequest = p5 as TextRange
                    val labelString = label.subSequence(
                        onDismissRequest.min,
                        onDismissRequest.max
                    ).toString()
                    val intent = ProcessTextApi23Impl.createProcessTextIntentForResolveInfo(
                        info,
                        readOnly
                    )
                    // The chosen text goes out as EXTRA_PROCESS_TEXT, and the readOnly flag was
                    // already passed when the intent was built.
                    intent.putExtra(Intent.EXTRA_PROCESS_TEXT, labelString)
                    mContext.startActivity(intent)
                }
            }
        }
}
