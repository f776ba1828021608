/*
 * Checks which slots RenderPagingContent shows for each mix of load states and loaded rows. Each
 * step swaps in a new PagingData through a Compose state field, waits for idle, and looks for the
 * slot's marker text. Every slot lambda prints a distinct text, and the error slot prints the
 * error's class and message.
 */
package com.alviren.mclaren.toolkit

import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.alviren.mclaren.paging.PagingError
import com.alviren.mclaren.paging.PagingItem
import com.alviren.mclaren.presentation.design_system.theme.DesignSystemTheme
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.toolkit.paging.RenderPagingContent
import java.io.IOException
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

@RunWith(AppTestRunner::class)
class PagingContentTest {

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * The page key is the id, so rows with equal ids share a key.
     */
    private data class Row(val id: String) : PagingItem {
        override val pageKey: Any get() = id
    }

    /**
     * Held in Compose state, so assigning a new value recomposes the content that reads it.
     */
    private var data by mutableStateOf(PagingData.empty<Row>())

    /**
     * Prepend is always finished; only refresh and append vary between steps.
     */
    private fun states(refresh: LoadState, append: LoadState = LoadState.NotLoading(false)) =
        LoadStates(refresh = refresh, prepend = LoadState.NotLoading(true), append = append)

    /**
     * Waits for recomposition, and for the new PagingData to be collected, before the assertions
     * run.
     */
    private fun show(pagingData: PagingData<Row>) {
        data = pagingData
        compose.waitForIdle()
    }

    private fun setContent() = compose.setContent {
        DesignSystemTheme {
            // Keyed on data, so each new PagingData produces a new flow for the items to collect.
            val items = remember(data) { flowOf(data) }.collectAsLazyPagingItems()
            items.RenderPagingContent(
                successContent = { Text("row ${it.id}") },
                loadingContent = { Text("loading") },
                emptyContent = { Text("empty") },
                errorContent = { Text("error ${it::class.simpleName}: ${it.message}") },
                headerContent = { Text("header") },
                footerContent = { Text("footer") },
            )
        }
    }

    @Test
    fun `the refresh state picks loading, empty or the loaded rows`() {
        setContent()
        // With no rows, Loading shows only the loading slot, and no header.
        show(PagingData.empty(states(LoadState.Loading)))
        compose.onNodeWithText("loading").assertExists()
        compose.onNodeWithText("header").assertDoesNotExist()

        // paging ends an empty first load on append: refresh's end of pagination stays false
        show(PagingData.empty(states(LoadState.NotLoading(false), append = LoadState.NotLoading(endOfPaginationReached = true))))
        compose.onNodeWithText("empty").assertExists()

        // a page still appending keeps showing what is loaded, between header and footer
        show(PagingData.from(listOf(Row("a"), Row("b")), states(LoadState.NotLoading(false), append = LoadState.Loading)))
        listOf("header", "row a", "row b", "footer").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("loading").assertDoesNotExist()

        // refreshing over loaded rows keeps them on screen instead of the loading slot
        show(PagingData.from(listOf(Row("a")), states(LoadState.Loading)))
        compose.onNodeWithText("row a").assertExists()
        compose.onNodeWithText("loading").assertDoesNotExist()
    }

    @Test
    fun `a failed refresh keeps loaded rows beside the error, a failed first load shows only the error`() {
        setContent()
        // RefreshError keeps its rows alongside the error.
        show(PagingData.from(listOf(Row("a")), states(LoadState.Error(PagingError.RefreshError("stale")))))
        compose.onNodeWithText("row a").assertExists()
        compose.onNodeWithText("error RefreshError: stale").assertExists()

        // InitialLoadError hides the rows even though some are loaded.
        show(PagingData.from(listOf(Row("a")), states(LoadState.Error(PagingError.InitialLoadError("down")))))
        compose.onNodeWithText("row a").assertDoesNotExist()
        compose.onNodeWithText("error InitialLoadError: down").assertExists()

        // The test expects a plain IOException to be reported as InitialLoadError carrying the
        // original message.
        show(PagingData.empty(states(LoadState.Error(IOException("offline")))))
        compose.onNodeWithText("error InitialLoadError: offline").assertExists()
    }
}
