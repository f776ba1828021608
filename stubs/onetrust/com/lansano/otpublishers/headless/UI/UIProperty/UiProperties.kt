// Stand-in for the consent SDK core (not available here): the UI properties its screens and data models are built from.
package com.lansano.otpublishers.headless.UI.UIProperty

/** One text of a screen and whether it shows ("true", any case, shows it). */
class TextProperties(val text: String?, val show: String?)

/**
 * What the universal-consent purposes screen shows: its [title], main and info texts, whether the
 * SDK's logo line shows, and the [purposes] (the consent categories) in display order.
 */
class UcpProperties(
    val title: String?,
    val mainTextProperty: TextProperties?,
    val mainInfoTextProperty: TextProperties?,
    val showPoweredByLogo: Boolean?,
    val purposes: List<Purpose>?,
) {
    /** One consent category; an always-active one can't be refused. */
    class Purpose(val id: String, val name: String, val description: String, val alwaysActive: Boolean)
}

/** The banner's look; the stand-in's banner has no settings of its own. */
class BannerUIProperty

/** The look shared by all consent screens; the stand-in's screens have no settings of their own. */
class GlobalUIProperty

/** The preference centre's look; the stand-in's screens have no settings of their own. */
class CmpUiProperties

/** The look of the preference centre's detail pages; the stand-in's screens have no settings of their own. */
class PcDetailProperty

/** The look of one detail page; the stand-in's screens have no settings of their own. */
class UiProperty

/** The look of the SDK list; the stand-in's screens have no settings of their own. */
class SdkListUIProperty

/** The look of a search bar; the stand-in's screens have no settings of their own. */
class SearchBarProperty
