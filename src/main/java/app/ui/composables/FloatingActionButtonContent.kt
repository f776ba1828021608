/*
 * Wraps FAB content in a Box that enforces a minimum size and centres the content inside it.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.FloatingActionButtonKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 悬浮按钮内容容器，提供最小尺寸约束与居中对齐。
 *
 * @param content FAB 内部内容
 */
@Composable
internal fun FloatingActionButtonContent(content: @Composable () -> Unit) {
    // Width and height share one minimum value, so the box is at least square, while larger
    // content can still grow past it.
    Box(
        modifier = Modifier.defaultMinSize(
            minWidth = FloatingActionButtonKt.a,
            minHeight = FloatingActionButtonKt.a,
        ),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
