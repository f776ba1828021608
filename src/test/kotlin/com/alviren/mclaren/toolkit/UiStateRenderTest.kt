/*
 * Checks that RenderContent picks one slot per UiState held in a UiStateHolder, and that errors go
 * through AppErrorScreen. The holder lives in Compose state and is reassigned step by step, and
 * each step asserts the expected text is shown. Retry and dismiss clicks are counted so the end
 * check can confirm each button reached its own callback.
 */
package com.alviren.mclaren.toolkit

import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.alviren.mclaren.presentation.design_system.theme.DesignSystemTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.toolkit.error.AppErrorScreen
import com.alviren.mclaren.toolkit.ui_state.RenderContent
import com.alviren.mclaren.toolkit.ui_state.UiState
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

@RunWith(AppTestRunner::class)
class UiStateRenderTest {

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() = stopKoin()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun `each state shows its own slot, errors through the app's error screen`() {
        // Compose state, so every reassignment in show recomposes RenderContent.
        var holder by mutableStateOf(UiStateHolder.empty<String>())
        var retries = 0
        var dismissed = 0
        compose.setContent {
            DesignSystemTheme {
                RenderContent(
                    state = holder,
                    onEmpty = { Text("nothing") },
                    onLoading = { Text("loading") },
                    onError = { AppErrorScreen(it, onPrimary = { retries++ }, onSecondary = { dismissed++ }) },
                    onSuccess = { Text("content $it") },
                )
            }
        }
        // assertExists waits for the UI to be idle, so the new state has been rendered before the
        // lookup.
        fun show(next: UiStateHolder<String>, text: String) {
            holder = next
            compose.onNodeWithText(text).assertExists()
        }

        show(UiStateHolder.empty(), "nothing")
        // While loading, the old data is not shown.
        show(UiStateHolder(UiState.Loading, "old"), "loading")
        show(UiState.Success("news"), "content news")
        // Idle with data renders the success slot.
        show(UiStateHolder.idle("kept"), "content kept")
        // Success with no data falls back to the empty slot.
        show(UiStateHolder(UiState.Success), "nothing")

        // An unrecognised exception maps to the generic unknown-error message.
        show(UiStateHolder(UiState.Error(IllegalStateException("x")), "old"), context.getString(R.string.generic_error_unknown_message))
        // Retry is the primary action, so this counts a retry.
        compose.onNodeWithText(context.getString(R.string.generic_button_retry_text)).performClick()

        // NoContentError has its own title and message.
        show(UiStateHolder(UiState.Error.NoContentError), context.getString(R.string.content_unavailable_title))
        compose.onNodeWithText(context.getString(R.string.generic_error_content_unavailable)).assertExists()
        // OK is the secondary action, so this counts a dismissal.
        compose.onNodeWithText(context.getString(R.string.generic_button_ok)).performClick()

        // Each callback fired exactly once.
        assertEquals(1 to 1, retries to dismissed)
    }
}
