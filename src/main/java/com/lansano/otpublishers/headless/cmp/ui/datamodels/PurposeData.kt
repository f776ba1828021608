/*
 * Describes one purpose entry through identifiers, a type string, a description type and flags for
 * opt-out, subgroups, illustrations, first-party cookies and an SDK list link. Two extra var
 * fields start with defaults instead of null, so every field is non-null and equals and hashCode
 * need no null branches. equals compares all fields, and hashCode mixes the same fields in the
 * same order, so equal instances always get equal hashes.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

class PurposeData(
    val isAlwaysActive: Boolean,
    var descriptionType: String,
    val hasLegIntOptOut: Boolean,
    val hasConsentOptOut: Boolean,
    val hasSubgroups: Boolean,
    val isIabPurpose: Boolean,
    val groupId: String,
    val showSDKListLink: Boolean,
    val purposeId: String,
    val type: String,
    val hasIllustrations: Boolean,
    val hasFirstPartyCookies: Boolean
) {
    /**
     * Starts as bottom and may be reassigned later. It takes part in equality, so changing it
     * after the instance is stored in a hash-based collection moves its hash.
     */
    var groupDescriptionPosition: String = "bottom"
    /**
     * Non-null by construction, like every field here, so it is hashed directly.
     */
    var generalVendorLinkText: String = ""

    /**
     * Reassigning descriptionType, groupDescriptionPosition or generalVendorLinkText changes the
     * result for an existing instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and other types, and smart-casts other. The class is final, so this is an
        // exact type check.
        if (other !is PurposeData) return false

        if (isAlwaysActive != other.isAlwaysActive) return false
        if (descriptionType != other.descriptionType) return false
        if (hasLegIntOptOut != other.hasLegIntOptOut) return false
        if (hasConsentOptOut != other.hasConsentOptOut) return false
        if (hasSubgroups != other.hasSubgroups) return false
        if (isIabPurpose != other.isIabPurpose) return false
        // Checked out of constructor order, between isIabPurpose and groupId. The order only
        // decides which mismatch ends the check first, not the result.
        if (groupDescriptionPosition != other.groupDescriptionPosition) return false
        if (groupId != other.groupId) return false
        if (showSDKListLink != other.showSDKListLink) return false
        if (purposeId != other.purposeId) return false
        if (type != other.type) return false
        if (hasIllustrations != other.hasIllustrations) return false
        if (hasFirstPartyCookies != other.hasFirstPartyCookies) return false
        if (generalVendorLinkText != other.generalVendorLinkText) return false

        return true
    }

    /**
     * Starts from isAlwaysActive as 1 or 0 and folds in each field as 31 * result + part, with
     * overflow wrapping. Example: isAlwaysActive true gives 1, then a descriptionType of "a"
     * (String hash 97) gives 31 + 97 = 128.
     */
    override fun hashCode(): Int {
        var result = if (isAlwaysActive) 1 else 0
        result = 31 * result + descriptionType.hashCode()
        result = 31 * result + (if (hasLegIntOptOut) 1 else 0)
        result = 31 * result + (if (hasConsentOptOut) 1 else 0)
        result = 31 * result + (if (hasSubgroups) 1 else 0)
        result = 31 * result + (if (isIabPurpose) 1 else 0)
        // Follows the same field order as equals, so a field added to one method should be added
        // to the other in the same place.
        result = 31 * result + groupDescriptionPosition.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + (if (showSDKListLink) 1 else 0)
        result = 31 * result + purposeId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (if (hasIllustrations) 1 else 0)
        result = 31 * result + (if (hasFirstPartyCookies) 1 else 0)
        result = 31 * result + generalVendorLinkText.hashCode()
        return result
    }

    /**
     * Prints every field by interpolation, including the two defaulted vars, in equals order
     * rather than constructor order.
     */
    override fun toString(): String {
        return "PurposeData(isAlwaysActive=$isAlwaysActive, " +
                "descriptionType=$descriptionType, " +
                "hasLegIntOptOut=$hasLegIntOptOut, " +
                "hasConsentOptOut=$hasConsentOptOut, " +
                "hasSubgroups=$hasSubgroups, " +
                "isIabPurpose=$isIabPurpose, " +
                "groupDescriptionPosition=$groupDescriptionPosition, " +
                "groupId=$groupId, " +
                "showSDKListLink=$showSDKListLink, " +
                "purposeId=$purposeId, " +
                "type=$type, " +
                "hasIllustrations=$hasIllustrations, " +
                "hasFirstPartyCookies=$hasFirstPartyCookies, " +
                "generalVendorLinkText=$generalVendorLinkText)"
    }
}
