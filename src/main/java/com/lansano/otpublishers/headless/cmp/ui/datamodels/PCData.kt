/*
 * Bundles layout flags, optional label strings and UI property objects into one value. Three
 * further parts (pcDetailProperty, illustrationProperty, purposeData) start as null at
 * construction and are assigned afterwards. equals, hashCode and toString each walk the same
 * fields in the same order. Two instances compare equal only when every constructor value and
 * every later-set property matches, so reassigning a var changes both equality and hash.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.CmpUiProperties
import com.lansano.otpublishers.headless.UI.UIProperty.PcDetailProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UiProperty

/**
 * The class is not declared open, so it cannot be subclassed, and the `is` check in equals acts as
 * an exact type check.
 */
class PCData(
    val useRTL: Boolean,
    val isIabV2Template: Boolean,
    val consentText: String?,
    val legIntText: String?,
    val illustrationsTitleText: String?,
    val allowAllConsentText: String?,
    val sdkLevelOptOutShow: Boolean,
    val sdkListLabel: String?,
    val buttonBorderShow: Boolean,
    val showOTLogo: Boolean,
    var pcUIProperty: CmpUiProperties
) {
    /**
     * This property is not a constructor parameter but still takes part in equals, hashCode and
     * toString. It stays null until a caller assigns it, and two instances that both leave it null
     * match on it.
     */
    var pcDetailProperty: PcDetailProperty? = null

    var illustrationProperty: UiProperty? = null

    var purposeData: PurposeData? = null

    /**
     * A hash-based collection can lose track of an instance if any var, including pcUIProperty, is
     * reassigned while the instance is stored in it.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same reference counts as equal without any field comparison.
        if (this === other) return true
        // Rejects null and every other type, and smart-casts other so the field reads below need
        // no cast.
        if (other !is PCData) return false

        if (useRTL != other.useRTL) return false
        if (isIabV2Template != other.isIabV2Template) return false
        if (consentText != other.consentText) return false
        if (legIntText != other.legIntText) return false
        if (illustrationsTitleText != other.illustrationsTitleText) return false
        if (allowAllConsentText != other.allowAllConsentText) return false
        if (sdkLevelOptOutShow != other.sdkLevelOptOutShow) return false
        if (sdkListLabel != other.sdkListLabel) return false
        if (buttonBorderShow != other.buttonBorderShow) return false
        if (showOTLogo != other.showOTLogo) return false
        // pcUIProperty is non-null, so this comparison delegates straight to the CmpUiProperties
        // equals.
        if (pcUIProperty != other.pcUIProperty) return false
        if (pcDetailProperty != other.pcDetailProperty) return false
        if (illustrationProperty != other.illustrationProperty) return false
        if (purposeData != other.purposeData) return false

        // Reached only when all fields matched, with nulls matching nulls.
        return true
    }

    /**
     * Starts from useRTL as 1 or 0 and folds in each field as 31 * result + part, with Int
     * overflow wrapping silently. Example: all flags false, all strings and later properties null,
     * and pcUIProperty hashing to h give 0 up to pcUIProperty, then h, 31h, 961h and finally
     * 29791h.
     */
    override fun hashCode(): Int {
        var result = if (useRTL) 1 else 0
        result = 31 * result + (if (isIabV2Template) 1 else 0)
        result = 31 * result + (consentText?.hashCode() ?: 0)
        result = 31 * result + (legIntText?.hashCode() ?: 0)
        result = 31 * result + (illustrationsTitleText?.hashCode() ?: 0)
        result = 31 * result + (allowAllConsentText?.hashCode() ?: 0)
        result = 31 * result + (if (sdkLevelOptOutShow) 1 else 0)
        result = 31 * result + (sdkListLabel?.hashCode() ?: 0)
        result = 31 * result + (if (buttonBorderShow) 1 else 0)
        result = 31 * result + (if (showOTLogo) 1 else 0)
        // The only field hashed without the ?: 0 fallback, because it can never be null.
        result = 31 * result + pcUIProperty.hashCode()
        result = 31 * result + (pcDetailProperty?.hashCode() ?: 0)
        result = 31 * result + (illustrationProperty?.hashCode() ?: 0)
        result = 31 * result + (purposeData?.hashCode() ?: 0)
        return result
    }

    /**
     * Interpolates every field, printing null ones as the text null. Nested property objects and
     * purposeData print through their own toString, so the output is only as detailed as theirs.
     */
    override fun toString(): String {
        return "PCData(useRTL=$useRTL, " +
                "isIabV2Template=$isIabV2Template, " +
                "consentText=$consentText, " +
                "legIntText=$legIntText, " +
                "illustrationsTitleText=$illustrationsTitleText, " +
                "allowAllConsentText=$allowAllConsentText, " +
                "sdkLevelOptOutShow=$sdkLevelOptOutShow, " +
                "sdkListLabel=$sdkListLabel, " +
                "buttonBorderShow=$buttonBorderShow, " +
                "showOTLogo=$showOTLogo, " +
                "pcUIProperty=$pcUIProperty, " +
                "pcDetailProperty=$pcDetailProperty, " +
                "illustrationProperty=$illustrationProperty, " +
                "purposeData=$purposeData)"
    }
}
