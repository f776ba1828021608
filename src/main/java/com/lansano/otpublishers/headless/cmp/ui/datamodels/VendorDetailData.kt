/*
 * Carries the flags, optional label and title strings and one optional UiProperty for a vendor
 * detail view. Apart from useRTL, isIabV2Template, generalVendorToggleShow and
 * vendorDetailProperty, every value is a nullable String. equals, hashCode and toString all treat
 * null as an ordinary value rather than an error. The three methods walk all fields in constructor
 * order, so a field added to the constructor must be added to all three, or equal instances may
 * differ in hash or printed form.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.UiProperty

/**
 * The class is final, and vendorDetailProperty is its only var. Reassigning that field is the only
 * way to change an instance's equals and hashCode results after construction.
 */
class VendorDetailData(
    val useRTL: Boolean,
    val isIabV2Template: Boolean,
    val vendorPolicyText: String?,
    val legIntPolicyText: String?,
    val consentPurposesTitle: String?,
    val legitimateInterestPurposesTitle: String?,
    val specialPurposesTitle: String?,
    val specialFeaturesTitle: String?,
    val featuresTitle: String?,
    val lifespanText: String?,
    val lifespanDayText: String?,
    val lifespanDaysText: String?,
    val lifespanMonthText: String?,
    val lifespanMonthsText: String?,
    val disclosureTitle: String?,
    val cookieUsageDescription: String?,
    val storagePurposesText: String?,
    val storageDomainText: String?,
    val storageIdentifierText: String?,
    val storageIdentifierType: String?,
    val dataRetentionText: String?,
    val dataDeclarationText: String?,
    val dataStdRetentionText: String?,
    val domainsUsed: String?,
    val domainUse: String?,
    val sdkListTitle: String?,
    val generalVendorPolicyText: String?,
    val generalVendorToggleShow: Boolean,
    var vendorDetailProperty: UiProperty?
) {
    /**
     * Compares every field in constructor order and returns false at the first mismatch. Two nulls
     * match, and a null never matches a non-null String.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same reference is equal without comparing fields.
        if (this === other) return true
        // Rejects null and any other type, and smart-casts other for the field reads below.
        if (other !is VendorDetailData) return false

        if (useRTL != other.useRTL) return false
        if (isIabV2Template != other.isIabV2Template) return false
        if (vendorPolicyText != other.vendorPolicyText) return false
        if (legIntPolicyText != other.legIntPolicyText) return false
        if (consentPurposesTitle != other.consentPurposesTitle) return false
        if (legitimateInterestPurposesTitle != other.legitimateInterestPurposesTitle) return false
        if (specialPurposesTitle != other.specialPurposesTitle) return false
        if (specialFeaturesTitle != other.specialFeaturesTitle) return false
        if (featuresTitle != other.featuresTitle) return false
        // Lifespan labels come in separate singular and plural fields for day and month. Each is
        // compared on its own, so instances differing in only one of them are unequal.
        if (lifespanText != other.lifespanText) return false
        if (lifespanDayText != other.lifespanDayText) return false
        if (lifespanDaysText != other.lifespanDaysText) return false
        if (lifespanMonthText != other.lifespanMonthText) return false
        if (lifespanMonthsText != other.lifespanMonthsText) return false
        if (disclosureTitle != other.disclosureTitle) return false
        if (cookieUsageDescription != other.cookieUsageDescription) return false
        if (storagePurposesText != other.storagePurposesText) return false
        if (storageDomainText != other.storageDomainText) return false
        if (storageIdentifierText != other.storageIdentifierText) return false
        if (storageIdentifierType != other.storageIdentifierType) return false
        if (dataRetentionText != other.dataRetentionText) return false
        if (dataDeclarationText != other.dataDeclarationText) return false
        if (dataStdRetentionText != other.dataStdRetentionText) return false
        // domainsUsed and domainUse are distinct fields despite their similar names, and both must
        // match.
        if (domainsUsed != other.domainsUsed) return false
        if (domainUse != other.domainUse) return false
        if (sdkListTitle != other.sdkListTitle) return false
        if (generalVendorPolicyText != other.generalVendorPolicyText) return false
        // The only Boolean after the two leading flags; it is compared by value.
        if (generalVendorToggleShow != other.generalVendorToggleShow) return false
        // A nullable UiProperty uses its own equals when both sides are non-null, and two nulls
        // match.
        if (vendorDetailProperty != other.vendorDetailProperty) return false

        // Reached only when every field, nullable ones included, matched.
        return true
    }

    /**
     * Each step computes 31 * result + part, where true is 1, false and null are 0, and overflow
     * wraps silently. Example: useRTL true, isIabV2Template true and vendorPolicyText null give 1,
     * then 31 + 1 = 32, then 32 * 31 + 0 = 992.
     */
    override fun hashCode(): Int {
        var result = if (useRTL) 1 else 0
        result = 31 * result + (if (isIabV2Template) 1 else 0)
        // The elvis fallback makes a null string contribute 0 instead of throwing, which matches
        // equals treating two nulls as equal.
        result = 31 * result + (vendorPolicyText?.hashCode() ?: 0)
        result = 31 * result + (legIntPolicyText?.hashCode() ?: 0)
        result = 31 * result + (consentPurposesTitle?.hashCode() ?: 0)
        result = 31 * result + (legitimateInterestPurposesTitle?.hashCode() ?: 0)
        result = 31 * result + (specialPurposesTitle?.hashCode() ?: 0)
        result = 31 * result + (specialFeaturesTitle?.hashCode() ?: 0)
        result = 31 * result + (featuresTitle?.hashCode() ?: 0)
        result = 31 * result + (lifespanText?.hashCode() ?: 0)
        result = 31 * result + (lifespanDayText?.hashCode() ?: 0)
        result = 31 * result + (lifespanDaysText?.hashCode() ?: 0)
        result = 31 * result + (lifespanMonthText?.hashCode() ?: 0)
        result = 31 * result + (lifespanMonthsText?.hashCode() ?: 0)
        result = 31 * result + (disclosureTitle?.hashCode() ?: 0)
        result = 31 * result + (cookieUsageDescription?.hashCode() ?: 0)
        result = 31 * result + (storagePurposesText?.hashCode() ?: 0)
        result = 31 * result + (storageDomainText?.hashCode() ?: 0)
        result = 31 * result + (storageIdentifierText?.hashCode() ?: 0)
        result = 31 * result + (storageIdentifierType?.hashCode() ?: 0)
        result = 31 * result + (dataRetentionText?.hashCode() ?: 0)
        result = 31 * result + (dataDeclarationText?.hashCode() ?: 0)
        result = 31 * result + (dataStdRetentionText?.hashCode() ?: 0)
        result = 31 * result + (domainsUsed?.hashCode() ?: 0)
        result = 31 * result + (domainUse?.hashCode() ?: 0)
        result = 31 * result + (sdkListTitle?.hashCode() ?: 0)
        result = 31 * result + (generalVendorPolicyText?.hashCode() ?: 0)
        // Folded in as 1 or 0, the same way useRTL and isIabV2Template seed the result.
        result = 31 * result + (if (generalVendorToggleShow) 1 else 0)
        // Hashes vendorDetailProperty through its own hashCode. If a caller mutates or reassigns
        // that property while the instance is in a hash-based collection, the stored hash no
        // longer matches.
        result = 31 * result + (vendorDetailProperty?.hashCode() ?: 0)
        // Equal instances get equal results, because every field hashed here is also checked in
        // equals.
        return result
    }

    /**
     * Builds one string naming every field in constructor order. Null strings print as the text
     * null, and vendorDetailProperty prints through its own toString. Every label text is
     * included, so the result can be long.
     */
    override fun toString(): String {
        return "VendorDetailData(useRTL=$useRTL, " +
                "isIabV2Template=$isIabV2Template, " +
                "vendorPolicyText=$vendorPolicyText, " +
                "legIntPolicyText=$legIntPolicyText, " +
                "consentPurposesTitle=$consentPurposesTitle, " +
                "legitimateInterestPurposesTitle=$legitimateInterestPurposesTitle, " +
                "specialPurposesTitle=$specialPurposesTitle, " +
                "specialFeaturesTitle=$specialFeaturesTitle, " +
                "featuresTitle=$featuresTitle, " +
                "lifespanText=$lifespanText, " +
                "lifespanDayText=$lifespanDayText, " +
                "lifespanDaysText=$lifespanDaysText, " +
                "lifespanMonthText=$lifespanMonthText, " +
                "lifespanMonthsText=$lifespanMonthsText, " +
                "disclosureTitle=$disclosureTitle, " +
                "cookieUsageDescription=$cookieUsageDescription, " +
                "storagePurposesText=$storagePurposesText, " +
                "storageDomainText=$storageDomainText, " +
                "storageIdentifierText=$storageIdentifierText, " +
                "storageIdentifierType=$storageIdentifierType, " +
                "dataRetentionText=$dataRetentionText, " +
                "dataDeclarationText=$dataDeclarationText, " +
                "dataStdRetentionText=$dataStdRetentionText, " +
                "domainsUsed=$domainsUsed, " +
                "domainUse=$domainUse, " +
                "sdkListTitle=$sdkListTitle, " +
                "generalVendorPolicyText=$generalVendorPolicyText, " +
                "generalVendorToggleShow=$generalVendorToggleShow, " +
                "vendorDetailProperty=$vendorDetailProperty)"
    }

}
