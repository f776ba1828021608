/*
 * Supplies the fixed benefit content shown when no membership benefits are available. It holds six
 * entries, each pairing a title string, a description string and an image.
 */
package com.alviren.mclaren.presentation.feed.benefits

import com.alviren.mclaren.presentation.resources.R

object MembershipBenefitsResourceMapper {
    /**
     * Builds a new list on each call. The entries keep this order, and MemberBenefits preserves it
     * when mapping them into list items. Every entry here sets an image, although the field allows
     * null.
     */
    fun getResources(): MemberBenefitResources =
        MemberBenefitResources(
            benefitResources =
                listOf(
                    BenefitResources(
                        R.string.benefit_title_1,
                        R.string.benefit_description_1,
                        R.drawable.benefits_events_image,
                    ),
                    BenefitResources(
                        R.string.benefit_title_2,
                        R.string.benefit_description_2,
                        R.drawable.benefits_competitions_image,
                    ),
                    BenefitResources(
                        R.string.benefit_title_3,
                        R.string.benefit_description_3,
                        R.drawable.benefits_live_commentary_image,
                    ),
                    BenefitResources(
                        R.string.benefit_title_4,
                        R.string.benefit_description_4,
                        R.drawable.benefits_discounts_image,
                    ),
                    BenefitResources(
                        R.string.benefit_title_5,
                        R.string.benefit_description_5,
                        R.drawable.benefits_content_image,
                    ),
                    BenefitResources(
                        R.string.benefit_title_6,
                        R.string.benefit_description_6,
                        R.drawable.benefits_early_access_image,
                    ),
                ),
        )
}
