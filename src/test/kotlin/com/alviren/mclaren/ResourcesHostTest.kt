/*
 * Robolectric check that the app package's R and the presentation resources module's R resolve
 * app_name to the same text. It also checks that the application's package name is
 * com.alviren.mclaren.
 */
package com.alviren.mclaren

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import com.alviren.mclaren.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import com.alviren.mclaren.presentation.resources.R as ResourcesR

@RunWith(AppTestRunner::class)
class ResourcesHostTest {

    /**
     * Koin is process-global. Stopping it after each test lets the next test's application start
     * it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the app's R package resolves through the resource apk`() {
        val context = RuntimeEnvironment.getApplication()
        // Compares the resolved strings, not the resource ids of the two R classes.
        assertEquals(context.getString(R.string.app_name), context.getString(ResourcesR.string.app_name))
        assertEquals("com.alviren.mclaren", context.packageName)
    }
}
