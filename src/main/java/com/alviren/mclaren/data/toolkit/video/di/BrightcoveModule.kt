/*
 * Koin module that builds one shared VideoProvider.Brightcove from the two qualified Strings, and
 * scans the com.alviren.mclaren packages for further annotated components.
 */
package com.alviren.mclaren.data.toolkit.video.di

import com.alviren.mclaren.domain.toolkit.video.model.VideoProvider
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@Module
@ComponentScan("com.alviren.mclaren**")
class BrightcoveModule {

    /**
     * Single, so every consumer shares one credentials object; resolution fails unless both
     * qualified Strings are defined.
     */
    @Single
    fun provideBrightcoveProvider(
        @BrightcoveAccountId accountId: String,
        @BrightcovePolicyKey policyKey: String
    ): VideoProvider.Brightcove {
        return VideoProvider.Brightcove(accountId, policyKey)
    }
}
