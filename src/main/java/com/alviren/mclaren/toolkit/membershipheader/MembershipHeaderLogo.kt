/*
 * Shows a drawable resource as an image, with a fixed accessibility label.
 */
package com.alviren.mclaren.toolkit.membershipheader

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun MembershipHeaderLogo(
    @DrawableRes drawableRes: Int,
    modifier: Modifier = Modifier
) {
    // The content description is a fixed string, so screen readers announce the same label
    // whatever drawable is passed.
    Image(
        painter = painterResource(id = drawableRes),
        contentDescription = "Team Logo",
        modifier = modifier
    )
}
