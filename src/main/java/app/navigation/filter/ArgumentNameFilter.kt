package app.navigation.filter

import androidx.navigation.NavDeepLink

/**
 * Name matching is exact and case-sensitive, checked on every call.
 */
internal class ArgumentNameFilter(
    private val kind: Int,
    private val deepLink: NavDeepLink,
) : (String) -> Boolean {
    // true when the deep link has no argument with this name
    override fun invoke(argumentName: String) =
       !deepLink.argumentsNames.contains(argumentName)
}
