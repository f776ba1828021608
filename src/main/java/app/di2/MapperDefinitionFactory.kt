/*
 * Turns one fixed integer index into a single constructor call for a feed component, taking every
 * constructor argument from a Koin scope with scope.get. Each instance holds one index, so it
 * builds the same type each time Koin invokes it. Arguments are resolved left to right, and any of
 * them may in turn resolve further definitions in the same scope. If any argument's type or
 * qualifier has no binding, Koin throws before the constructor runs, and the failure names that
 * argument's type, not this index.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Builds the feed mapper chosen by definitionIndex, resolving its dependencies from the Koin scope.
class MapperDefinitionFactory(val definitionIndex: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Any index not listed here, including negatives and values above 28, falls through to the
     * else branch and yields a ZalbeTecLapsMapper. Nothing in this function rejects an unknown
     * index. The result is typed Any, so the caller must cast it. A cast to a type that does not
     * match the index fails at the caller's cast site, not here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = when (definitionIndex) {
        // Both lookups are unqualified. FeedItemBaseMapper is requested by every branch from 0 to
        // 22 except 8, so changing how that type is bound affects most indexes at once.
        0 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.HeroDriverProfileCardMapper(scope.get(com.alviren.mclaren.data.apis.feed.mapper.DriverMapper::class, null, null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null))
        }
        // Several GenericFormatter bindings are told apart only by their StringQualifier text. The
        // text must match the qualifier used at registration character for character, or this
        // lookup fails even though the class itself is bound.
        1 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.ImageCardItemMapper(scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter"), null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null))
        }
        // This branch requests the same dependencies with the same qualifier as index 1. Only the
        // constructed class differs.
        2 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.ImageCarouselItemMapper(scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter"), null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null))
        }
        // ContentNodeMapperRegistry is requested without a qualifier. The scope must therefore
        // hold an unqualified binding of that type, and index 17 depends on the same binding.
        3 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.InlineArticleItemMapper(scope.get(com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry::class, null, null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null))
        }
        // The argument order here is ImageMapper, TierMapper, FeedItemBaseMapper, the same as
        // index 9. Index 10 puts FeedItemBaseMapper first instead, so a copied branch must follow
        // the target constructor's parameter order.
        4 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.MembershipHeroCardMapper(scope.get(com.alviren.mclaren.data.common.mapper.ImageMapper::class, null, null), scope.get(com.alviren.mclaren.data.common.mapper.TierMapper::class, null, null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null))
        }
        // This branch depends on MerchandiseItemCardMapper, the type that index 6 constructs. The
        // lookup runs whatever definition the scope holds for that type, and that definition may
        // in turn resolve three more arguments.
        5 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.MerchandiseCardMapper(scope.get(com.alviren.mclaren.data.apis.feed.mapper.cards.MerchandiseItemCardMapper::class, null, null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null))
        }
        // This is the only branch that asks for the CurrencyFormatter qualifier.
        6 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.MerchandiseItemCardMapper(scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.CurrencyFormatter"), null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null), scope.get(com.alviren.mclaren.data.common.mapper.ImageMapper::class, null, null))
        }
        // Here the TeamNameFormatter-qualified formatter is the last argument. Indexes 10 and 13
        // request the same qualifier, so all three share whatever is bound under that name.
        7 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.PartnerGridCardMapper(scope.get(com.alviren.mclaren.data.apis.feed.mapper.PartnerMapper::class, null, null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null), scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter"), null))
        }
        // This branch builds a cache instead of a mapper and performs no scope lookups. It and
        // index 26 are the only listed indexes that cannot fail on a missing binding.
        8 -> {
            com.alviren.mclaren.data.apis.feed.cache.InMemoryFeedCache()
        }
        // This branch uses the same three dependency types, in the same order, as index 4.
        9 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.ProfileHeroCardMapper(scope.get(com.alviren.mclaren.data.common.mapper.ImageMapper::class, null, null), scope.get(com.alviren.mclaren.data.common.mapper.TierMapper::class, null, null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null))
        }
        10 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.PromoBannerMapper(scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null), scope.get(com.alviren.mclaren.data.common.mapper.TierMapper::class, null, null), scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter"), null))
        }
        11 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.QuoteCardItemMapper(scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter"), null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null))
        }
        // SessionTimesMapper is requested only by this branch.
        12 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.RaceWeekendSessionsCardItemMapper(scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null), scope.get(com.alviren.mclaren.data.common.mapper.SessionTimesMapper::class, null, null))
        }
        13 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.RelatedArticlesCardItemMapper(scope.get(com.alviren.mclaren.data.apis.feed.mapper.cards.ArticleCardItemMapper::class, null, null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null), scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter"), null))
        }
        // This branch has four unqualified lookups. Logger, TimestampParser and TimeProvider
        // appear in no other branch, so a missing binding for any of them breaks only this index.
        14 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.ScheduleCardItemMapper(scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null), scope.get(com.alviren.mclaren.domain.logger.Logger::class, null, null), scope.get(com.alviren.mclaren.datetime.TimestampParser::class, null, null), scope.get(com.alviren.maclaren.domain.datetime.TimeProvider::class, null, null))
        }
        15 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.SessionSummaryCardItemMapper(scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter"), null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.DriverMapper::class, null, null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null))
        }
        // The platform resolver, the URL validator and the short-URL resolver are needed only
        // here. If any of them is unbound, this index throws while the other indexes still build.
        16 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.SocialMediaCardItemMapper(scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null), scope.get(com.alviren.mclaren.data.validation.socials.validation.SocialPlatformResolver::class, null, null), scope.get(com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidator::class, null, null), scope.get(com.alviren.mclaren.data.validation.socials.validation.TwitterShortUrlResolver::class, null, null))
        }
        17 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.TrackCardItemMapper(scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter"), null), scope.get(com.alviren.mclaren.data.toolkit.preload.ImagePreloader::class, null, null), scope.get(com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry::class, null, null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null))
        }
        // This branch needs StandingsDriverMapper, the type that index 28 builds, along with
        // StandingsTeamMapper. If that type is bound through index 28, building this card also
        // resolves DriverMapper and PositionOrderHelper.
        18 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.standings.StandingsCardItemMapper(scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter"), null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.cards.standings.StandingsDriverMapper::class, null, null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.cards.standings.StandingsTeamMapper::class, null, null))
        }
        // FeedItemBaseMapper is the only dependency here.
        19 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.TrackStatsCardMapper(scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null))
        }
        20 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.UpgradeBannerCardItemMapper(scope.get(com.alviren.mclaren.data.common.mapper.TierMapper::class, null, null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null))
        }
        // Two GenericFormatter lookups differ only in their qualifiers: LikesFormatter first, then
        // DurationFormatter. If the two qualifiers were swapped, the code would still compile and
        // resolve, but each constructor parameter would receive the other formatter.
        21 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.VideoCardItemMapper(scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter"), null), scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.DurationFormatter"), null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null))
        }
        // WebExperiencePreloadRequestSender is requested only by this branch.
        22 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.WebExperienceMapper(scope.get(com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper::class, null, null), scope.get(com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender::class, null, null))
        }
        // The membership mappers at indexes 23 to 25 do not take FeedItemBaseMapper. A scope that
        // binds only ImageMapper is enough for indexes 23 and 25.
        23 -> {
            com.alviren.mclaren.data.apis.feed.mapper.membership.BenefitsMapper(scope.get(com.alviren.mclaren.data.common.mapper.ImageMapper::class, null, null))
        }
        // This branch depends on BenefitsMapper, the type index 23 builds. That type must be
        // resolvable from this scope, so a missing ImageMapper binding makes this index fail as
        // well.
        24 -> {
            com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipBenefitsMapper(scope.get(com.alviren.mclaren.data.apis.feed.mapper.membership.BenefitsMapper::class, null, null))
        }
        25 -> {
            com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipHeroMapper(scope.get(com.alviren.mclaren.data.common.mapper.ImageMapper::class, null, null))
        }
        // This branch takes no constructor arguments and performs no lookups.
        26 -> {
            com.alviren.mclaren.data.apis.feed.mapper.membership.OnboardingImageCarouselMapper()
        }
        // The arguments are the ParseIsoDurationUseCase, then the LapTimeFormatter, then the
        // GapDeltaFormatter. The two formatters share a class, so only the qualifier order keeps
        // them on the correct parameters.
        27 -> {
            com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecDriverMapper(scope.get(com.alviren.mclaren.domain.feed.usecase.ParseIsoDurationUseCase::class, null, null), scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.LapTimeFormatter"), null), scope.get(com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter::class, org.koin.core.qualifier.StringQualifier("com.alviren.mclaren.domain.toolkit.formatter.GapDeltaFormatter"), null))
        }
        // Index 28 is the highest listed index. It resolves DriverMapper and PositionOrderHelper,
        // both without a qualifier.
        28 -> {
            com.alviren.mclaren.data.apis.feed.mapper.cards.standings.StandingsDriverMapper(scope.get(com.alviren.mclaren.data.apis.feed.mapper.DriverMapper::class, null, null), scope.get(com.alviren.mclaren.data.apis.feed.mapper.cards.standings.PositionOrderHelper::class, null, null))
        }
        else -> {
            // ZalbeTecLapsMapper has no index of its own and is reached only here. For example,
            // definitionIndex 29 or -1 both produce it with no scope lookups.
            com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecLapsMapper()
        }
    }
}
