package com.alviren.mclaren

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.alviren.mclaren.presentation.resources.R as ResourcesR

@RunWith(RobolectricTestRunner::class)
class ResourcesHostTest {

    @Test
    fun `the app's R package resolves through the resource apk`() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(R.string.app_name), context.getString(ResourcesR.string.app_name))
        assertEquals("com.alviren.mclaren", context.packageName)
    }
}
