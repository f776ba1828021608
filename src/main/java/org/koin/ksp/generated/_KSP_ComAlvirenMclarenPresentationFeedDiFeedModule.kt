/*
 * Marks FeedModule, id s524cv, which HeroCardViewModel is tagged with.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.alviren.mclaren.presentation.feed.di.FeedModule", id = "s524cv")
class _KSP_ComAlvirenMclarenPresentationFeedDiFeedModule
