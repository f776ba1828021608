/*
 * Renders one Compose element from a single label string, choosing the composable by an index
 * fixed at construction. Most indices hand the label straight to one component. Index 4 instead
 * lays out a row with a bold numeric prefix, the label and a chevron icon. changedFlags is read
 * only by index 4, where it is shown as text.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.di.support.spacedByTheme
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.herocard.PracticeTimer
import com.alviren.mclaren.presentation.feed.profile.CountryFlag
import com.alviren.mclaren.presentation.feed.racing.nonLiveMetadata
import com.alviren.mclaren.presentation.feed.racing.sessionBuildupMetadata
import com.alviren.mclaren.presentation.feed.racing.sessionLabel
import com.alviren.mclaren.presentation.feed.racing.sessionReviewMetadata
import com.alviren.mclaren.presentation.feed.standings.common.StandingsHeader
import com.alviren.mclaren.presentation.features.privacy.errorMessageSection
import com.alviren.mclaren.presentation.features.race_centre.components.messageText
import com.alviren.mclaren.presentation.features.race_centre.components.subtitleText
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.LiveDriverName
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.LiveHeaderText
import com.alviren.mclaren.presentation.features.race_centre.components.header.review.DriverName
import com.alviren.mclaren.presentation.features.race_centre.components.header.review.ReviewHeaderLabel
import com.alviren.mclaren.presentation.features.race_centre.components.header.upcoming.UpcomingHeaderLabel
import com.alviren.mclaren.toolkit.image.IconResource
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.presentation.resources.R

/**
 * Composable content that renders one text-driven element, chosen by [caseIndex].
 */
internal class ComposeLambda(
    private val label: String,
    private val changedFlags: Int,
    private val caseIndex: Int
) : @Composable () -> Unit {
    /**
     * Must be called from a composition. The branch depends only on caseIndex, which cannot change
     * for an instance, so recomposition always renders the same component.
     */
    @Composable
    override fun invoke() {
        when (caseIndex) {
            // Indices 0 and 1 render the same StandingsHeader; the braces around case 0 do not
            // change behavior.
            0 -> {
                StandingsHeader(label)
            }
            1 -> StandingsHeader(label)
            2 -> { errorMessageSection(label) }
            3 -> { PracticeTimer(label) }
            4 -> {
                // Uses extra-large horizontal and medium vertical theme padding. Children are
                // centered vertically and separated by the arrangement from spacedByTheme.
                Row(modifier = Modifier.padding(horizontal = DSTheme.dimensions.contentSpacingExtraLarge, vertical = DSTheme.dimensions.contentSpacingMedium), horizontalArrangement = DSTheme.spacedByTheme(Arrangement), verticalAlignment = Alignment.CenterVertically) {
                    // The number comes first in bold papaya, followed by two spaces and the label.
                    // For example, changedFlags 3 and label "Laps" show "3  Laps", with only the 3
                    // styled.
                    Text(text = buildAnnotatedString {
                        withStyle(SpanStyle(color = DSTheme.colors.papaya, fontWeight = FontWeight.Bold)) {
                            append(changedFlags.toString())
                        }
                        // The label is appended outside withStyle, so it takes the Text's white
                        // color and heading5Medium style rather than the span's bold papaya.
                        append("  ${label}") }, color = DSTheme.colors.white, style = DSTheme.typography.heading5Medium)
                    // The chevron is loaded from a vector resource and wrapped as an IconResource.
                    // A null contentDescription leaves it without a spoken label for accessibility
                    // services.
                    TCIcon(IconResource.Companion.fromImageVector(ImageVector.Companion.vectorResource(R.drawable.ic_chevron)), contentDescription = null, tint = DSTheme.colors.white)
                }
            }

            // Indices 5 through 15 each forward the label unchanged to a single composable.
            5 -> messageText(label)
            6 -> subtitleText(label)
            7 -> LiveDriverName(label)
            8 -> LiveHeaderText(label)
            9 -> DriverName(label)
            10 -> ReviewHeaderLabel(label)
            11 -> UpcomingHeaderLabel(label)
            12 -> { CountryFlag(label) }
            13 -> sessionBuildupMetadata(label)
            14 -> { nonLiveMetadata(label) }
            // This is the last explicit case; every other index, including negatives and values
            // above 15, falls through to sessionLabel below.
            15 -> sessionReviewMetadata(label)
            else -> sessionLabel(label)
        }
    }
}
