/*
 * Opens a web app page in a Custom Tab once an authenticated URL has been built for the page's
 * path.
 */
package com.alviren.mclaren.web.launcher

import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.web.model.WebAppPage
import com.alviren.mclaren.domain.web.usecase.BuildAuthenticatedWebAppUrlUseCase
import com.alviren.mclaren.web.launcher.tablauncher.ChromeTabsLauncher
import org.koin.core.annotation.Single

@Single
class SettingsWebNavigator(
    private val buildAuthenticatedWebAppUrlUseCase: BuildAuthenticatedWebAppUrlUseCase,
    private val chromeTabsLauncher: ChromeTabsLauncher,
    private val logger: Logger,
) {
    suspend fun navigateTo(page: WebAppPage): Result<Unit> {
        // The tab opens only on success; a failure is logged with its message, and map drops the
        // URL so the caller gets Result<Unit> with the original error.
        return buildAuthenticatedWebAppUrlUseCase(page.path)
            .onSuccess { url ->
                chromeTabsLauncher.launch(url = url, emptyMap())
            }
            .onFailure { error ->
                val errorMessage = "Failed to build authenticated web app URL: ${error.message}"
                logger.e(errorMessage)
            }
            .map { }
    }
}
