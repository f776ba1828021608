package com.alviren.mclaren.web.launcher

import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.shop.model.ShopPage
import com.alviren.mclaren.domain.shop.usecase.BuildAuthenticatedShopUrlUseCase
import com.alviren.mclaren.web.launcher.tablauncher.ChromeTabsLauncher
import org.koin.core.annotation.Single

/**
 * Navigator for shop-related web pages.
 */
@Single
class ShopWebNavigator(
    private val buildAuthenticatedShopUrlUseCase: BuildAuthenticatedShopUrlUseCase,
    private val chromeTabsLauncher: ChromeTabsLauncher,
    private val logger: Logger,
) {
    /**
     * Navigate to a specific shop page.
     *
     * @param page The shop page to navigate to
     * @return Result indicating success or failure
     */
    suspend fun navigateTo(page: ShopPage): Result<Unit> {
        // Same flow as the settings navigator, but the error log names the page path instead of
        // the error message.
        return buildAuthenticatedShopUrlUseCase(page)
            .onSuccess { url ->
                chromeTabsLauncher.launch(url = url, emptyMap())
            }
            .onFailure { error ->
                val errorMessage = "Failed to build authenticated shop URL for page: ${page.path}"
                logger.e(errorMessage)
            }
            .map { }
    }
}
