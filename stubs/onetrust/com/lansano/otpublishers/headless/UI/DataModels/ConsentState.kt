// Stand-in for the consent SDK core (not available here): the type of an item's consent state in its lists.
package com.lansano.otpublishers.headless.UI.DataModels

/** Consent for one item of a list; nothing in the app reads its values. */
enum class ConsentState
