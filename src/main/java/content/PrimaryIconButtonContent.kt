/*
 * Draws one TCIcon for a primary icon button, using the caller's colour as the tint. The
 * description is forwarded unchanged, null included.
 */
package content

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.toolkit.image.IconResource
import com.alviren.mclaren.toolkit.image.TCIcon

/**
 * Content of PrimaryIconButton: the icon tinted with [contentColor].
 */
@Composable
fun PrimaryIconButtonContent(
    icon: IconResource,
    contentDescription: String?,
    contentColor: Color,
) {
    TCIcon(
        icon = icon,
        tint = contentColor,
        contentDescription = contentDescription,
    )
}
