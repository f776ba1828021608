/*
 * A composable callable whose output depends on kind. Kind 0 draws the notification onboarding
 * header from a NotificationOnboardingState. Any other kind draws up to two racing hero buttons
 * for a FeedItem.HeroCard. In both cases highlighted chooses between two variants of the text,
 * image or color.
 */
package notificationui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.herocard.HeroCardClickAction

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingState
import com.alviren.mclaren.presentation.feed.racing.RacingHeroButton
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.header.HeaderView

import java.util.Locale

import kotlin.Function

/**
 * target and onAction are cast according to kind. Kind 0 needs a NotificationOnboardingState and a
 * () -> Unit, and any other kind needs a FeedItem.HeroCard and a (FeedItem.HeroCard) -> Unit. A
 * mismatch throws ClassCastException when invoke runs.
 */
class ContentLambda(private val target: Any, private val highlighted: Boolean, private val onAction: Function<*>, private val kind: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val state = target as NotificationOnboardingState
                val onClick = onAction as () -> Unit
                val userName = state.userName
                // The personalized title is used only when userName is present, and the name is
                // upper-cased with Locale.ROOT so the result does not depend on the device locale;
                // for example, abc is inserted as ABC. Otherwise the guest title is used.
                var s: String? = null
                if (userName == null) {
                    s = null
                } else {
                    s = stringResource(R.string.onboarding_notification_title_personalized, userName.uppercase(Locale.ROOT))
                }
                if (s == null) {
                    s = stringResource(R.string.onboarding_notification_title_guest)
                }
                // When highlighted, the guest-user subtitle and background are used instead of the
                // standard ones.
                val s1: String = if (highlighted) {
                    stringResource(R.string.onboarding_notification_subtitle_guest_user)
                } else {
                    stringResource(R.string.onboarding_notification_subtitle)
                }
                var r = if (highlighted) {
                    painterResource(R.drawable.header_bg_notification_onboarding_guest_user)
                } else {
                    painterResource(R.drawable.header_bg_notification_onboarding)
                }
                val painter1: Painter = painterResource(R.drawable.header_logo_racing_club)
                HeaderView(s, s1, Modifier.fillMaxWidth(), null, r, null, painter1, null, onClick)
            }
            else -> {
                val hero = target as FeedItem.HeroCard
                val onClick = onAction as (FeedItem.HeroCard) -> Unit
                val primaryLink = hero.primaryLink
                val label: String? = if (primaryLink != null) primaryLink.label else null
                // The primary button appears only if the hero has a primary link with a non-null
                // label. It is blaze orange when highlighted and fuzzy peach otherwise.
                if (label != null) {
                    val color = if (highlighted) {
                        DSTheme.colors.blazeOrange
                    } else {
                        DSTheme.colors.fuzzyPeach
                    }
                    // remember is keyed on onClick and hero, so the click action is rebuilt only
                    // when either one changes.
                    RacingHeroButton(label, remember(onClick, hero) { HeroCardClickAction(onClick, hero, 4) }, color = color)
                }

                val secondaryLink = hero.secondaryLink
                val s1: String? = if (secondaryLink != null) secondaryLink.label else null
                // The secondary button is drawn independently of the primary one, without a color
                // argument. Its action differs from the primary one only in the third argument.
                if (s1 != null) {
                    RacingHeroButton(s1, remember(onClick, hero) { HeroCardClickAction(onClick, hero, 5) })
                }
            }
        }
    }
}
