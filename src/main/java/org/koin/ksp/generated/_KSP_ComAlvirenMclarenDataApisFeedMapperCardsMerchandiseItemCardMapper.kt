/*
 * Records Koin metadata for MerchandiseItemCardMapper: its module tag, an ActivityItemMapper
 * binding, and three dependencies, which are a currency formatter, the base mapper and an image
 * mapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * This definition plays two roles. It is bound to ActivityItemMapper, and MerchandiseCardMapper
 * also names it as a dependency, so any change to this value string has to match that entry.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.MerchandiseItemCardMapper", 
    dependencies = [
    "currencyFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterCurrencyFormatter", 
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper", 
    "imageMapper:com.alviren.mclaren.data.common.mapper.ImageMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsMerchandiseItemCardMapper
