/*
 * Builds a state transform that copies login status or tier from a user profile into one of three
 * screen state types.
 */
package app.zalbetec

import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.domain.user.model.isLoggedIn
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailScreenState
import com.alviren.mclaren.presentation.features.club.ClubScreenState
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenState

// selector 0 updates the race centre state, 1 the article detail state, anything else the club state
class UserProfileStateUpdater<T>(
    private val selector: Int,
    private val profile: UserProfile,
) : (T) -> T {
    /**
     * If the selector does not match the real state type, the cast fails with a ClassCastException
     * when the transform runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: T): T = when (selector) {
        0 -> (state as ZalbeTecScreenState).copy(isLoggedIn = profile.isLoggedIn) as T
        // Only the tier is copied here; login status is left as it was.
        1 -> (state as ArticleDetailScreenState).copy(tier = profile.tier) as T
        else -> (state as ClubScreenState).copy(isUserNameLoading = false, isLoggedIn = profile.isLoggedIn, error = null) as T
    }
}
