/*
 * Composable lambda that renders one of two headers from the same title and subtitle, picked by
 * role. Role 0 stacks spacing, a GrandPrixTitle and a SessionEndedInfoRow in a full-width,
 * top-start column. Any other role draws a full-width RacingHeader whose progress comes from the
 * argument.
 */
package dynamicpage.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.racing.RacingHeader
import com.alviren.mclaren.presentation.features.race_centre.components.header.review.GrandPrixTitle
import com.alviren.mclaren.presentation.features.race_centre.components.header.review.SessionEndedInfoRow

internal class HeaderComposeLambda(
    private val title: String,
    private val subtitle: String,
    private val role: Int, // 0 -> review header content, otherwise racing top bar header
) : @Composable (Any?) -> Unit {
    // role 0: receives the AnimatedVisibilityScope; otherwise: receives the collapse progress
    @Composable
    override fun invoke(
                arg: Any?
            ) {
                // In this branch the argument is never read, so any value, including null, is
                // accepted.
                if (role == 0) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.fillMaxWidth()
                        ) {
                            // Extra-large spacing above the title and small spacing between the
                            // title and the info row come from the DSTheme dimensions.
                            Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingExtraLarge))
                            GrandPrixTitle(title)
                            Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingSmall))
                            // The subtitle is shown as the info row's text; its second parameter
                            // is passed as null.
                            SessionEndedInfoRow(subtitle, null)
                        }
                    } else {
                        // The argument must be a Float here; null or any other type makes the cast
                        // throw before the header is drawn.
                        RacingHeader(
                            headline = title,
                            supportingText = subtitle,
                            modifier = Modifier.fillMaxWidth(),
                            progress = arg as Float
                            )
                        }
                    }
}
